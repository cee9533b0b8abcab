/*
 * Moves a view in step with the soft keyboard animation instead of letting it jump to its new
 * layout position. onPrepare records the view's on-screen Y before the insets change. onStart
 * measures the Y after layout and uses translationY to draw the view back at the old spot.
 * onProgress then eases that offset to zero as the keyboard animation runs, and onEnd clears any
 * translation that is left.
 */
package app.insets.anim;

import android.view.View;

import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

/**
 * Keeps the view at its screen position from before the change, then moves it through the
 * animations passed to onProgress.
 */
public class ImeTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public int screenYStart;
    public final int[] location = new int[2];
    public int translationOffset;

    public ImeTranslationCallback(View view) {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation is not passed on to this view's
        // children.
        super(0);
        this.view = view;
    }

    @Override
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        view.getLocationOnScreen(location);
        screenYStart = location[1];
    }

    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation,
            WindowInsetsAnimationCompat.BoundsCompat bounds) {
        view.getLocationOnScreen(location);
        int screenYEnd = location[1];

        // For example, a Y of 1500 before and 900 after gives 600, which draws the view back at
        // 1500 when the animation starts.
        translationOffset = screenYStart - screenYEnd;
        view.setTranslationY(translationOffset);

        return bounds;
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> list) {
        // Only the first animation whose type mask includes the IME moves the view; if none does,
        // the last translation stays.
        for (WindowInsetsAnimationCompat imeAnimation : list) {
            if ((imeAnimation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                // With an offset of 600 and a fraction of 0.5 this gives 300, halfway to the new
                // layout position.
                float translationY = AnimationUtils.lerp(
                        translationOffset,
                        0,
                        imeAnimation.getInterpolatedFraction()
                );
                view.setTranslationY(translationY);
                break;
            }
        }

        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        view.setTranslationY(0f);
    }
}

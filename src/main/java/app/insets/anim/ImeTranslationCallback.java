package app.insets.anim;

import android.view.View;

import java.util.List;

import s0.d3_2;
import s0.u2_2;

/**
 * Keeps the view at its screen position from before the change, then moves it through the
 * animations passed to d.
 */
public class ImeTranslationCallback extends u2_2.b_2 {
    public final View view;
    public int screenYStart;
    public final int[] location = new int[2];
    public int translationOffset;

    public ImeTranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public void c(u2_2 animation) {
        view.getLocationOnScreen(location);
        screenYStart = location[1];
    }

    @Override
    public u2_2.a_2 e(u2_2 animation, u2_2.a_2 bounds) {
        view.getLocationOnScreen(location);
        int screenYEnd = location[1];

        // Example: the view sat at y=1200 and now sits at y=700, so the offset is 500 and pushes
        // it back to where it started.
        translationOffset = screenYStart - screenYEnd;
        view.setTranslationY(translationOffset);

        return bounds;
    }

    @Override
    public d3_2 d(d3_2 insets, List<u2_2> list) {
        for (u2_2 imeAnimation : list) {
            if ((imeAnimation.c() & d3_2.m_2.a()) != 0) {
                float translationY = x5.b_2.c(
                        translationOffset,
                        0,
                        imeAnimation.b()
                );
                view.setTranslationY(translationY);
                break;
            }
        }

        return insets;
    }

    @Override
    public void b(u2_2 animation) {
        // Clears any leftover translation so the view rests at its laid-out position.
        view.setTranslationY(0f);
    }
}

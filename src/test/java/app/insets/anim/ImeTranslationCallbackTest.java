/*
 * Drives ImeTranslationCallback by hand through one IME animation and checks the translationY it
 * sets after each step. The test gives it the view's layout before and after the change. The
 * prepare and start calls fix an offset, progress calls shrink that offset with the IME fraction
 * and skip other inset types, and the end call clears it.
 */
package app.insets.anim;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** J13: the view keeps its pre-change position, then eases back to 0 with the IME animation only. */
@RunWith(RobolectricTestRunner.class)
public class ImeTranslationCallbackTest {

    @Test
    public void followsOnlyTheImeAnimationBackToItsLaidOutPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view);
        activity.setContentView(root);
        ImeTranslationCallback callback = new ImeTranslationCallback(view);
        WindowInsetsAnimationCompat ime = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.ime(), null, 300);
        WindowInsetsAnimationCompat bars =
                new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.statusBars(), null, 300);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().build();

        // onPrepare sees the view at top 400, and the relayout to top 150 stands for where the
        // change moves it, 250 px higher.
        view.layout(0, 400, 100, 450);
        callback.onPrepare(ime);
        view.layout(0, 150, 100, 200);
        // The expected 250 matches both the 400 − 150 shift and the bottom bound of 250, so this
        // step alone does not show which of the two the callback uses.
        callback.onStart(ime, new WindowInsetsAnimationCompat.BoundsCompat(Insets.NONE, Insets.of(0, 0, 0, 250)));
        assertEquals(250f, view.getTranslationY(), 0f);

        ime.setFraction(0.4f);
        callback.onProgress(insets, Collections.singletonList(ime));
        // With the IME at fraction 0.4 the expected offset is 250 × (1 − 0.4) = 150.
        assertEquals(150f, view.getTranslationY(), 0f);

        bars.setFraction(1f);
        callback.onProgress(insets, Collections.singletonList(bars));
        // A status-bar animation at fraction 1 still leaves 150, so a list without the IME type
        // moves nothing.
        assertEquals(150f, view.getTranslationY(), 0f);

        callback.onEnd(ime);
        assertEquals(0f, view.getTranslationY(), 0f);
    }
}

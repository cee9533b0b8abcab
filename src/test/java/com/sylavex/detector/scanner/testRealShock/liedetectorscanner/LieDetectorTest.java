/*
 * Puts the lie-detector screen under a controlled clock and replays touches on its fingerprint
 * view. It checks the five-second scan, early release, volume-key rigging of the outcome and the
 * two looks of the result screen. scanner() makes the window visible and then pauses frame
 * callbacks, so after that only waitFor moves time, in 10 ms steps, and the one-second countdown
 * ticks land when expected. The outcome reaches the result screen only through the boolean
 * DetectResult extra of the started intent.
 */
package com.sylavex.detector.scanner.testRealShock.liedetectorscanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_LieDetectorActivityLD;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_LieDitectorResultActivityLD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** J4-J6: scan, rigging and result. */
@RunWith(RobolectricTestRunner.class)
public class LieDetectorTest {

    /** The Lottie animation loads on the calling thread. */
    @Before
    public void loadLottieInPlace() {
        // Replacing Lottie's executor runs composition loading inline. The animation is then ready
        // when the test asserts isAnimating, instead of arriving later from a background thread.
        LottieTask.EXECUTOR = Runnable::run;
    }

    static LD_LieDetectorActivityLD scanner() {
        LD_LieDetectorActivityLD activity = Robolectric.buildActivity(LD_LieDetectorActivityLD.class).setup().get();
        // The window manager shows the window, as on a device, so that the Lottie view can play.
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Runs every task already posted to the main looper while frames still advance, so
        // start-up work is done before the clock is frozen.
        shadowOf(Looper.getMainLooper()).idle();
        // From here frames move the clock only as the test does: the scan's animations repeat forever.
        ShadowChoreographer.setPaused(true);
        return activity;
    }

    static void touch(LD_LieDetectorActivityLD activity, int action) {
        activity.findViewById(R.id.fingerprint).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        // The 100 ms after each touch counts toward the scan, and a later waitFor adds to it:
        // pressing and then waiting 1 s puts the scan at 1.1 s.
        waitFor(Duration.ofMillis(100));
    }

    /** Moves the clock in frame-sized steps, so each timer tick runs on time. */
    static void waitFor(Duration duration) {
        // Each pass advances 10 ms, so 6 s takes 600 passes. A duration below 10 ms still runs one
        // pass, and a zero duration runs none.
        for (long ms = 0; ms < duration.toMillis(); ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Holds the fingerprint for the whole scan and returns the result screen's intent. */
    static Intent fullScan(LD_LieDetectorActivityLD activity) {
        touch(activity, MotionEvent.ACTION_DOWN);
        // Holding for 6 s outlasts the 5 s scan, so the result screen has already been started
        // before the release.
        waitFor(Duration.ofSeconds(6));
        touch(activity, MotionEvent.ACTION_UP);
        // Returns null if the scan started no screen, and popping the intent leaves the queue
        // empty for the next scan.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void holdingScansForFiveSecondsThenShowsResult() {
        LD_LieDetectorActivityLD activity = scanner();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        touch(activity, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, activity.scanningBar.getVisibility());
        assertTrue(activity.scanningBar.getAnimation() != null);
        assertEquals("5", text(activity, R.id.tv_text_timer));
        assertEquals("Analyzing heartbeat", text(activity, R.id.analyzing));
        assertTrue(activity.lottieView.isAnimating());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertArrayEquals(new long[] {500}, shadowOf(vibrator).getPattern());

        // The scan clock now stands at 1.1 s, so one whole second has passed: the timer reads 4
        // and the stage text has moved on.
        waitFor(Duration.ofSeconds(1));
        assertEquals("4", text(activity, R.id.tv_text_timer));
        assertEquals("Checking body temperature", text(activity, R.id.analyzing));
        // After 3.2 s more the scan stands at 4.3 s, so the timer reads 1 and no result screen has
        // been started yet.
        waitFor(Duration.ofMillis(3200));
        assertEquals("1", text(activity, R.id.tv_text_timer));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // One more second brings the scan to 5.3 s, past the 5 s mark, so the result intent is now
        // queued.
        waitFor(Duration.ofSeconds(1));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(LD_LieDitectorResultActivityLD.class.getName(), result.getComponent().getClassName());
        assertTrue(result.hasExtra("DetectResult"));
        assertEquals(View.INVISIBLE, activity.scanningBar.getVisibility());
        // The release after a finished scan keeps the result and resets nothing.
        touch(activity, MotionEvent.ACTION_UP);
        // This prompt differs from the Wait 5 Seconds text that an early release shows, which is
        // how the test tells the two release paths apart.
        assertEquals("Please Press, Speaking And Scanning", text(activity, R.id.analyzing));
    }

    @Test
    public void releaseOrCancelBeforeTheEndResetsWithoutResult() {
        LD_LieDetectorActivityLD activity = scanner();
        // The same activity serves both passes, so the second pass also shows that a scanner reset
        // by a release can start a new scan.
        for (int action : new int[] {MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL}) {
            touch(activity, MotionEvent.ACTION_DOWN);
            waitFor(Duration.ofSeconds(2));
            touch(activity, action);
            assertEquals("Wait 5 Seconds to scan", text(activity, R.id.analyzing));
            assertEquals(View.INVISIBLE, activity.scanningBar.getVisibility());
            assertFalse(activity.lottieView.isAnimating());
            // Ten more seconds is twice the scan length, so any timer still running after the
            // reset would have started the result screen by now.
            waitFor(Duration.ofSeconds(10));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void volumeKeysRigTheResult() {
        LD_LieDetectorActivityLD activity = scanner();
        // A true return means the activity consumed the volume key, which rigs the next scan.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(fullScan(activity).getBooleanExtra("DetectResult", false));

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        // The default of true makes sure that the false seen here comes from the extra itself.
        assertFalse(fullScan(activity).getBooleanExtra("DetectResult", true));

        // Other keys go to super and rig nothing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        // Null here means no rig is pending after the two rigged scans and the A key.
        assertNull(activity.pressedUp);
    }

    static LD_LieDitectorResultActivityLD result(Intent intent) {
        return Robolectric.buildActivity(LD_LieDitectorResultActivityLD.class, intent).setup().get();
    }

    static int drawableOf(Activity activity, int id) {
        // getCreatedFromResId returns the resource id the drawable was loaded from, so the tests
        // compare ids instead of pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void resultShowsTruthOrLieAndOffersANewScan() {
        Intent intent = new Intent().putExtra("DetectResult", true);
        LD_LieDitectorResultActivityLD truth = result(intent);
        int colorTrue = truth.getResources().getColor(R.color.colorTrue);
        int colorLie = truth.getResources().getColor(R.color.colorLie);
        int colorDefault = truth.getResources().getColor(R.color.colorDefault);
        assertEquals(colorTrue, truth.truthText.getCurrentTextColor());
        assertEquals(colorDefault, truth.liedText.getCurrentTextColor());
        assertEquals(R.drawable.light_green, drawableOf(truth, R.id.truelight));
        assertEquals("Lie Detector", text(truth, R.id.txtTitle));

        // The second intent carries no extra at all, and the test expects it to show a lie, the
        // same as false.
        for (Intent lieIntent : new Intent[] {new Intent().putExtra("DetectResult", false), new Intent()}) {
            LD_LieDitectorResultActivityLD lie = result(lieIntent);
            assertEquals(colorDefault, lie.truthText.getCurrentTextColor());
            assertEquals(colorLie, lie.liedText.getCurrentTextColor());
            assertEquals(R.drawable.light_red, drawableOf(lie, R.id.liedlight));
        }

        truth.findViewById(R.id.txtTryAgain).performClick();
        assertEquals(LD_LieDetectorActivityLD.class.getName(),
                shadowOf(truth).getNextStartedActivity().getComponent().getClassName());
        truth.findViewById(R.id.img_back).performClick();
        assertTrue(truth.isFinishing());
    }
}

/*
 * Counts down a press-and-hold scan for the scanner activity, which it reaches through the touch
 * listener. Each tick lowers secondsLeft and shows it; the tick at phase 1 changes the prompt
 * text, and every other tick vibrates for 500 ms. When time runs out it stops the scan visuals,
 * opens one of two result screens and sets finished for the release handler.
 */
package app.lie.scanner;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

public class ScanCountdownTimer extends CountDownTimer {

    public int phase = 0;
    /**
     * Starts one above the first shown value because each tick decrements before calling
     * showCountdown, so the first tick shows 5.
     */
    public int secondsLeft = 6;
    public final ScanTouchListener listener;

    public ScanCountdownTimer(ScanTouchListener listener, long duration, long interval) {
        super(duration, interval);
        this.listener = listener;
    }

    public void onTick(long millisUntilFinished) {
        // Every tick increments phase from 0, so phase is 1 only on the second tick; that tick
        // swaps the prompt text and skips the vibration.
        if (phase == 1) {
            listener.activity.analyzingText.setText("Checking body temperature");
            phase++;
            secondsLeft--;
            listener.activity.showCountdown(secondsLeft);
        } else {
            phase++;
            secondsLeft--;
            Vibrator vibrator = (Vibrator) listener.activity.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26; older devices use the vibrate call that takes a
            // duration in milliseconds.
            if (Build.VERSION.SDK_INT >= 26)
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            else
                vibrator.vibrate(500);
            listener.activity.showCountdown(secondsLeft);
        }
    }

    // Shows the result once the countdown ends.
    public void onFinish() {
        listener.activity.scanningBar.setVisibility(View.INVISIBLE);
        listener.activity.lottieView.cancelAnimation();
        listener.activity.analyzingText.setVisibility(View.VISIBLE);
        listener.activity.scanningBar.clearAnimation();

        // If no value is already set, the result is a 50/50 random pick.
        if (listener.activity.pressedUp == null)
            listener.activity.pressedUp = Math.random() < 0.5;

        if (listener.activity.pressedUp)
            listener.activity.openTruthResult();
        else
            listener.activity.openFailResult();

        // Reset so the next scan draws again. finished tells the release handler to keep the result
        // screen.
        listener.activity.pressedUp = null;
        listener.activity.finished = true;
    }
}

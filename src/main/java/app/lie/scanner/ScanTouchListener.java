/*
 * Turns pressing and holding the scan area into a timed scan. A press starts the scan animations
 * and a fresh ScanCountdownTimer; releasing or cancelling before the timer finishes stops it and
 * restores the waiting prompt. The release and cancel branches expect countDownTimer to have been
 * set by an earlier press. The timer sets the shared finished flag, so the first release after a
 * completed scan keeps the result.
 */
package app.lie.scanner;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_LieDetectorActivityLD;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.R;

public class ScanTouchListener implements View.OnTouchListener {

    public final LD_LieDetectorActivityLD activity;

    public ScanTouchListener(LD_LieDetectorActivityLD activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // For animation
                activity.scanningBar.setVisibility(View.VISIBLE);
                activity.lottieView.playAnimation();
                activity.lottieView.setVisibility(View.VISIBLE);
                activity.scanningBar.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.scan_anim));

                activity.analyzingText.setTextColor(Color.WHITE);
                activity.analyzingText.setText("Analyzing heartbeat");

                // for counter
                activity.countDownTimer = new ScanCountdownTimer(this, 5000, 1000);
                activity.countDownTimer.start();
            }
            // Returning true on ACTION_DOWN is what makes the view deliver the later ACTION_UP and
            // ACTION_CANCEL events to this listener.
            return true;

            case MotionEvent.ACTION_UP: {
                // finished is set by the timer's onFinish. A release after a finished scan only
                // clears that flag, so the result stays instead of the UI being reset.
                if (activity.finished) {
                    activity.finished = false;
                } else {
                    activity.scanningBar.setVisibility(View.INVISIBLE);
                    activity.lottieView.cancelAnimation();
                    activity.analyzingText.setVisibility(View.VISIBLE);
                    activity.scanningBar.clearAnimation();
                    activity.analyzingText.setText("Wait 5 Seconds to scan");
                    // Cancelling stops further ticks and onFinish, so no result screen opens when
                    // the finger lifts during the countdown.
                    activity.countDownTimer.cancel();
                }
            }
            return true;

            // Unlike ACTION_UP, a cancel always resets the UI and stops the timer, whatever
            // finished holds.
            case MotionEvent.ACTION_CANCEL: {
                activity.scanningBar.setVisibility(View.INVISIBLE);
                activity.lottieView.cancelAnimation();
                activity.analyzingText.setVisibility(View.VISIBLE);
                activity.scanningBar.clearAnimation();
                activity.analyzingText.setText("Wait 5 Seconds to scan");
                activity.countDownTimer.cancel();
            }
            return true;
        }
        // Other actions, such as ACTION_MOVE, are also consumed without any change.
        return true;
    }
}

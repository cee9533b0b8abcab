/*
 * Provides two UI helpers. The static setupToolbar wires an activity's back button and title, and
 * animateClick, reached through the lazily created shared instance, gives a view a quick press
 * bounce.
 */
package app.lie.scanner;

import android.app.Activity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.R;

public class UiHelper {
        // Singleton instance
    public static volatile UiHelper instance;

    // Static method to get the instance of this class
    public static UiHelper getInstance() {
        if (instance == null) {
            instance = new UiHelper();
        }
        return instance;
    }


    public static void setupToolbar(Activity activity, String title) {
        // The activity's current layout must contain both img_back and txtTitle, since neither
        // lookup is checked for null.
        activity.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        ((TextView) activity.findViewById(R.id.txtTitle)).setText(title);
    }

    public void animateClick(View v) {
        if (v != null) {
            v.setScaleY(0.9f);
            v.setScaleX(0.9f);
            // The view starts at 90% scale and returns to full size over 40 ms, briefly
            // overshooting full size before settling.
            v.animate().scaleY(1f).scaleX(1f).setDuration(40).setInterpolator(new OvershootInterpolator()).start();
        }
    }

}

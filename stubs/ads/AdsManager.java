// Stand-in for the ad service that the screens call: it loads and shows no ad, so the banner
// container stays empty. Only the members that the activities call are here.
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdsManager {

    public AdsManager(Activity activity) {
    }

    public void initAds(Activity activity) {
    }

    public void showBanner(RelativeLayout container, Activity activity) {
        container.removeAllViews();
    }
}

/*
 * Starts the app from its manifest launcher entry and checks the home screen. The application's
 * static instance and preferences must be set and both tiles shown. Each tile starts its own
 * screen, while the banner's click starts none, and back opens the exit screen without finishing
 * home. Each check pops started intents from the shadow's queue in order, so a null pop proves
 * that nothing more was started.
 */
package com.sylavex.detector.scanner.testRealShock.liedetectorscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_LieDetectorActivityLD;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_MainActivityLD;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity.LD_SoundActivityLD;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Adsapp.Ads_Exit_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J1-J3: start, home tiles and home back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Launches the manifest's launcher activity, as the app's start does. */
    @SuppressWarnings("unchecked")
    static Activity launchHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest instead of named here, so the test
        // follows whichever class the manifest marks. If there is no launcher entry this intent is
        // null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void startSetsApplicationAndShowsHome() throws Exception {
        Activity home = launchHome();
        assertSame(RuntimeEnvironment.getApplication(), LD_MyApplication.instance);
        assertNotNull(LD_MyApplication.preferences);
        assertTrue(home instanceof LD_MainActivityLD);
        // isShown is true only when the view and every ancestor are visible and attached to a
        // window, so a tile hidden by any parent fails here.
        assertTrue(home.findViewById(R.id.ll_lie).isShown());
        assertTrue(home.findViewById(R.id.ll_sound).isShown());
        assertNotNull(home.findViewById(R.id.banner));
    }

    @Test
    public void tilesOpenTheirScreensAndOtherViewsOpenNone() throws Exception {
        Activity home = launchHome();
        home.findViewById(R.id.ll_lie).performClick();
        assertEquals(LD_LieDetectorActivityLD.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ll_sound).performClick();
        assertEquals(LD_SoundActivityLD.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ((LD_MainActivityLD) home).onClick(home.findViewById(R.id.banner));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backOpensExitScreenWhoseExitFinishesIt() throws Exception {
        Activity home = launchHome();
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(Ads_Exit_Activity.class.getName(), exit.getComponent().getClassName());
        assertTrue(!home.isFinishing());

        // A fresh instance is built from the same intent for each button, because the first one is
        // already finishing after Stay.
        Activity exitScreen = Robolectric.buildActivity(Ads_Exit_Activity.class, exit).setup().get();
        exitScreen.findViewById(R.id.btn_stay).performClick();
        assertTrue(exitScreen.isFinishing());
        exitScreen = Robolectric.buildActivity(Ads_Exit_Activity.class, exit).setup().get();
        exitScreen.findViewById(R.id.btn_exit).performClick();
        assertTrue(exitScreen.isFinishing());
    }
}

/*
 * Home screen with two entries, the lie detector scanner and the sound menu, each opened after a
 * click animation. Back starts Ads_Exit_Activity instead of closing this screen.
 */
package com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Adsapp.Ads_Exit_Activity;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.R;

import ads.AdsManager;

import app.lie.scanner.UiHelper;

public class LD_MainActivityLD extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both items share this activity as listener; onClick tells them apart by view id.
     */
    public final void bindClicks() {
        findViewById(R.id.ll_lie).setOnClickListener(this);
        findViewById(R.id.ll_sound).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_activity_main);

        AdsManager ads = new AdsManager(this);
        ads.initAds(this);

        RelativeLayout adContainer = findViewById(R.id.banner);
        ads.showBanner(adContainer, this);

        bindClicks();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A single place where onClick starts the chosen screen.
     */
    public void openScreen(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // finish is not called here, so this screen stays under the exit activity.
        startActivity(new Intent(this, Ads_Exit_Activity.class));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Any other id returns early, so openScreen only runs once an intent is set.
        switch (view.getId()) {
            case R.id.ll_lie:
                UiHelper.getInstance().animateClick(view);
                intent = new Intent(this, LD_LieDetectorActivityLD.class);
                break;
            case R.id.ll_sound:
                UiHelper.getInstance().animateClick(view);
                intent = new Intent(this, LD_SoundActivityLD.class);
                break;
            default:
                return;
        }
        openScreen(intent);
    }
}

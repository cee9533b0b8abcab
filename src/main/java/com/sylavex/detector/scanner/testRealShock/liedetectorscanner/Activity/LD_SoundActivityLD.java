/*
 * Sound menu that opens one of four screens: funny sounds, hair clipper, hilarious sounds or
 * piano. onCreate sets the layout, banner ad and toolbar, then binds all four items to onClick,
 * which animates the tapped item and starts the matching activity. Back finishes this screen.
 */
package com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.R;

import ads.AdsManager;

import app.lie.scanner.UiHelper;

public class LD_SoundActivityLD extends AppCompatActivity implements View.OnClickListener {

    /**
     * All four items share this activity as listener, so onClick needs a case for each id.
     */
    public final void bindClicks() {
        findViewById(R.id.ll_hair).setOnClickListener(this);
        findViewById(R.id.ll_funny).setOnClickListener(this);
        findViewById(R.id.ll_piano).setOnClickListener(this);
        findViewById(R.id.ll_hilirous).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_activity_sound_main);
        AdsManager ads = new AdsManager(this);
        ads.initAds(this);

        // The banner goes into the layout's banner container, so this must follow setContentView.
        RelativeLayout adContainer = findViewById(R.id.banner);
        ads.showBanner(adContainer, this);

        UiHelper.setupToolbar(this, "Sounds");
        bindClicks();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void openScreen(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_funny:
                UiHelper.getInstance().animateClick(view);
                intent = new Intent(this, LD_FunnySoundActivityLD.class);
                break;
            case R.id.ll_hair:
                UiHelper.getInstance().animateClick(view);
                intent = new Intent(this, LD_HairCliperActivityLD.class);
                break;
            case R.id.ll_hilirous:
                UiHelper.getInstance().animateClick(view);
                intent = new Intent(this, LD_HilariousSoundActivityLD.class);
                break;
            case R.id.ll_piano:
                UiHelper.getInstance().animateClick(view);
                intent = new Intent(this, LD_PianoActivity.class);
                break;
            // Unknown ids return before openScreen, so intent is always set when it runs.
            default:
                return;
        }
        openScreen(intent);
    }
}

/*
 * Scanner screen that binds its views, attaches a ScanTouchListener built with this activity to
 * the fingerprint image, and exposes public fields and methods for the scan flow. openTruthResult
 * and openFailResult both go through launchResult, which starts the result screen with the boolean
 * DetectResult extra and resets the timer and prompt texts. Volume keys are consumed and only
 * recorded in pressedUp.
 */
package com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.R;

import ads.AdsManager;

import app.lie.scanner.ScanTouchListener;

public class LD_LieDetectorActivityLD extends AppCompatActivity {

    public LottieAnimationView lottieView;
    public ImageView scanningBar;
    public TextView analyzingText;
    public ImageView fingerprintView;
    public TextView timerText;
    public CountDownTimer countDownTimer;
    public boolean finished = false;
    /**
     * Stays null until a volume key is pressed; after that, true means the last key was up and
     * false means down.
     */
    public Boolean pressedUp = null;

    public void showCountdown(int count) {
        // Fades the timer text from fully opaque to transparent over 1000 ms while showing count,
        // so a count of 3 shows 3 and fades out.
        AlphaAnimation animate = new AlphaAnimation(1.0f, 0.0f);
        animate.setDuration(1000);
        this.timerText.startAnimation(animate);
        this.timerText.setText("" + count);
    }

    public void bindViews() {
        this.timerText = (TextView) findViewById(R.id.tv_text_timer);
        this.lottieView = (LottieAnimationView) findViewById(R.id.lottie_anim);
        this.fingerprintView = (ImageView) findViewById(R.id.fingerprint);
        this.analyzingText = (TextView) findViewById(R.id.analyzing);
        this.scanningBar = (ImageView) findViewById(R.id.scanning_bar);

        // Starting and at once cancelling leaves the Lottie view stopped until something else
        // plays it.
        this.lottieView.playAnimation();
        this.lottieView.cancelAnimation();
    }

    public void openFailResult() {
        // An extra of false makes the result screen show the lie state.
        launchResult(new Intent(this, LD_LieDitectorResultActivityLD.class).putExtra("DetectResult", false));
    }

    // Opens the result screen and resets the scanner texts
    public final void launchResult(Intent intent) {
        // This activity is not finished, so the resets below leave it ready for another scan when
        // the user comes back.
        startActivity(intent);
        this.timerText.setText("5");
        this.analyzingText.setText("Please Press, Speaking And Scanning");
    }

    public void openTruthResult() {
        launchResult(new Intent(this, LD_LieDitectorResultActivityLD.class).putExtra("DetectResult", true));
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_activity_liedetectoe);

        AdsManager ads = new AdsManager(this);
        ads.initAds(this);

        RelativeLayout adContainer = findViewById(R.id.banner);
        ads.showBanner(adContainer, this);

        bindViews();
        this.fingerprintView.setOnTouchListener(new ScanTouchListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Remembers the last volume key pressed: down -> false, up -> true
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            this.pressedUp = false;
            // Returning true consumes the key, so the volume does not change on this screen.
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            return super.onKeyDown(keyCode, event);
        } else {
            this.pressedUp = true;
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

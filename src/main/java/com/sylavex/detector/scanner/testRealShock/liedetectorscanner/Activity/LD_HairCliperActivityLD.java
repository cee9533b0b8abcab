/*
 * Simulates a hair clipper: the power button toggles a looping shaving clip and the button image,
 * and a Handler loop vibrates while the clipper is on. setupControls creates the player, vibrator,
 * handler and runnable and posts the first run. The runnable re-posts itself every 250 ms whether
 * on or off, vibrating only when powerOn is true. onPause removes the loop and pauses the clip,
 * onResume restarts both, and onDestroy releases the player.
 */
package com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.R;

import ads.AdsManager;

import app.lie.scanner.UiHelper;

public class LD_HairCliperActivityLD extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read by the vibrate loop, onPause and onResume; only onClick and setupControls change it.
     */
    public boolean powerOn;

    public MediaPlayer mediaPlayer;

    public ImageView powerButton;
    public Vibrator vibrator;
    public Handler handler;
    public VibrateRunnable vibrateRunnable;

    // Vibrates every 250 ms while the clipper is switched on
    public class VibrateRunnable implements Runnable {

        @Override
        public void run() {
            if (LD_HairCliperActivityLD.this.powerOn) {
                LD_HairCliperActivityLD.this.vibrator.vibrate(250);
            }
            // Re-posting even when off keeps the loop alive, so switching on starts vibrating
            // within 250 ms without posting again.
            LD_HairCliperActivityLD.this.handler.postDelayed(this, 250);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_activity_hair_clipper);

        AdsManager ads = new AdsManager(this);
        ads.initAds(this);

        RelativeLayout adContainer = findViewById(R.id.banner);
        ads.showBanner(adContainer, this);

        UiHelper.setupToolbar(this, "Hair Clipper");
        setupControls();
    }

    @Override
    public void onPause() {
        // Removing the pending run stops the loop while the screen is hidden; onResume posts it
        // again.
        this.handler.removeCallbacks(this.vibrateRunnable);
        if (this.powerOn) {
            this.mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // When on, vibrate at once instead of waiting for the first 250 ms run.
        if (this.powerOn) {
            this.vibrator.vibrate(250);
        }
        this.handler.postDelayed(this.vibrateRunnable, 250);
        if (this.powerOn) {
            this.mediaPlayer.start();
        }
        super.onResume();
    }

    public final void setupControls() {
        // The hardware volume keys change this clip's volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.mediaPlayer = MediaPlayer.create(this, R.raw.shaving);
        this.mediaPlayer.setLooping(true);
        this.powerOn = false;
        this.powerButton = (ImageView) findViewById(R.id.powerbutton);
        this.powerButton.setOnClickListener(this);
        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        this.handler = new Handler();
        this.vibrateRunnable = new VibrateRunnable();
        // powerOn was set false just above, so this branch does not vibrate here.
        if (this.powerOn) {
            this.vibrator.vibrate(250);
        }
        this.handler.postDelayed(this.vibrateRunnable, 250);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.powerbutton) {
            if (!this.powerOn) {
                this.powerButton.setImageResource(R.drawable.razer_on);
                this.mediaPlayer.start();
                this.powerOn = true;
                return;
            }
            this.powerButton.setImageResource(R.drawable.razer_off);
            // Pausing rather than stopping keeps the player prepared, so the next start resumes
            // the loop.
            this.mediaPlayer.pause();
            this.powerOn = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mediaPlayer.release();
    }
}

/*
 * Result screen: reads the DetectResult boolean from the launching intent and highlights either
 * the truth or the lie text and light. onCreate sets the layout, banner ad and toolbar, then
 * setupViews looks up the views and picks showTruthResult or showLieResult. Try Again starts a new
 * scanner activity on top without finishing this one.
 */
package com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.R;

import ads.AdsManager;

import app.lie.scanner.UiHelper;

public class LD_LieDitectorResultActivityLD extends AppCompatActivity {

    public TextView liedText;
    public TextView truthText;
    /**
     * Set from the intent before setupViews reads it; an intent without the extra counts as false,
     * the lie result.
     */
    public boolean truthDetected = false;
    public ImageView liedLight;
    public ImageView truthLight;

    public final void setupViews() {
        findViewById(R.id.txtTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiHelper.getInstance().animateClick(v);
                // The tapped view gets the click animation before the scanner opens again.
                launchIntent(new Intent(LD_LieDitectorResultActivityLD.this, LD_LieDetectorActivityLD.class));
            }
        });
        this.truthText = (TextView) findViewById(R.id.txtTruth);
        this.liedText = (TextView) findViewById(R.id.txtLied);
        this.truthLight = (ImageView) findViewById(R.id.truelight);
        this.liedLight = (ImageView) findViewById(R.id.liedlight);
        // Only the chosen light gets a new image; the other keeps the image from the layout.
        if (this.truthDetected) {
            showTruthResult();
        } else {
            showLieResult();
        }
    }

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    public void showLieResult() {
        this.truthText.setTextColor(getResources().getColor(R.color.colorDefault));
        this.liedText.setTextColor(getResources().getColor(R.color.colorLie));
        this.liedLight.setImageResource(R.drawable.light_red);
    }

    public void showTruthResult() {
        this.truthText.setTextColor(getResources().getColor(R.color.colorTrue));
        this.liedText.setTextColor(getResources().getColor(R.color.colorDefault));
        this.truthLight.setImageResource(R.drawable.light_green);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lie_ditector_result);

        AdsManager ads = new AdsManager(this);
        ads.initAds(this);

        RelativeLayout adContainer = findViewById(R.id.banner);
        ads.showBanner(adContainer, this);

        // Must come before setupViews, which branches on this value.
        this.truthDetected = getIntent().getBooleanExtra("DetectResult", false);
        UiHelper.setupToolbar(this, "Lie Detector");
        setupViews();
    }
}

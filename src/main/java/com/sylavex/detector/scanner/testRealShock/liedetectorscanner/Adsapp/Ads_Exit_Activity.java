/*
 * Inflates a two-button layout and gives each button a different way to close. Exit calls
 * finishAffinity, which finishes this activity and the activities beneath it in the task that
 * share its affinity. Stay calls finish on this screen alone, which shows again whatever started
 * it.
 */
package com.sylavex.detector.scanner.testRealShock.liedetectorscanner.Adsapp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.detector.scanner.testRealShock.liedetectorscanner.R;

/**
 * Exit screen opened by back on the home screen: Exit closes the app, Stay returns home.
 */
public class Ads_Exit_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_exit_activity);

        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        findViewById(R.id.btn_stay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

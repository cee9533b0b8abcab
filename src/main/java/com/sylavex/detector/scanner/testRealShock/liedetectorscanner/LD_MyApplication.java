package com.sylavex.detector.scanner.testRealShock.liedetectorscanner;

import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

public class LD_MyApplication extends MultiDexApplication {

    public static LD_MyApplication instance;
    public static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Mode 0 is MODE_PRIVATE, and the preferences file is named after the package.
        preferences = getSharedPreferences(getPackageName(), 0);
    }
}

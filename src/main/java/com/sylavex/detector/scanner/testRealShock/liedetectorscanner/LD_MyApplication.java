/*
 * Application on a multidex base that, when created, stores itself in the static instance field
 * and opens a private SharedPreferences file into the static preferences field. Both statics are
 * null until onCreate runs.
 */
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
        // The preferences file is named after the package.
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }
}

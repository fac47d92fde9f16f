package com.bravovex.mibdsx.ui.activity;

import android.os.Bundle;

import app.base.BaseActivity;

import com.bravovex.miband6faceapp.R;

/**
 * The launcher: shows the splash, then SplashCountdownTimer moves on to MainActivity.
 */
public class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SplashCountdownTimer(this, 2000, 1000).start();
    }
}

/*
 * Launch activity that shows the splash layout and starts the countdown. startMainActivity opens
 * MainActivity and finishes the splash, so Back does not return to it.
 */
package com.briredex.iossoftware.launcher.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.briredex.iossoftware.R;
import com.briredex.iossoftware.ui.activities.MainActivity;

import app.launcher.home.SplashCountDownTimer;

/**
 * Shows the app name while the countdown runs; the timer then offers the app-open ad and opens
 * MainActivity.
 */
public class SplashScreen extends AppCompatActivity {
    public static final long COUNTER_TIME_MILLIS = 3000;
    public long secondsRemaining;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The countdown runs for 3000 ms and ticks every 1000 ms.
        new SplashCountDownTimer(this, COUNTER_TIME_MILLIS, 1000).start();
    }

    public void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

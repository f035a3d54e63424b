package com.briredex.iossoftware.launcher.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    public long secondsRemaining;

    public void startMainActivity() {
    }
}

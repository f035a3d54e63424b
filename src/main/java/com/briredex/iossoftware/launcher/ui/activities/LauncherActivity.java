package com.briredex.iossoftware.launcher.ui.activities;

import android.content.Context;
import android.view.GestureDetector;

import androidx.appcompat.app.AppCompatActivity;

import com.briredex.iossoftware.launcher.swipelistner.OnSwipeListiner;

public class LauncherActivity extends AppCompatActivity implements OnSwipeListiner {
    public static LauncherActivity instance;
    public GestureDetector gestureDetector;

    public static LauncherActivity getInstance() {
        return instance;
    }

    public void getAllApps(Context context) {
    }

    public void setAdapter(Context context) {
    }

    @Override
    public void onSwipeUp() {
    }

    @Override
    public void onSwipDown() {
    }
}

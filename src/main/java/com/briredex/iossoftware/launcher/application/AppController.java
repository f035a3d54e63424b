package com.briredex.iossoftware.launcher.application;

import android.app.Activity;

import com.briredex.iossoftware.launcher.utils.MyApplication;

public class AppController extends MyApplication {
    public int foregroundCount;

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        listener.onShowAdComplete();
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public class AppOpenAdManager {
        public AppController appController = AppController.this;
    }
}

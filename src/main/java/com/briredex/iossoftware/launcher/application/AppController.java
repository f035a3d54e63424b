/*
 * Sets up Prefs and Mobile Ads, preloads one app-open ad, and watches activities start and stop.
 * startedActivities counts the started activities; when it falls to zero the app is marked as
 * backgrounded. The next start that raises the count from zero counts as a return, and the manager
 * is asked to show its ad with an AdDismissListener built on it. The manager holds one ad at a
 * time and loads a new one after each show, or at once when a show is asked for with none ready.
 */
package com.briredex.iossoftware.launcher.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.briredex.iossoftware.R;
import com.briredex.iossoftware.launcher.utils.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pixplicity.easyprefs.library.Prefs;

import app.ads.AdDismissListener;

/**
 * The application. It sets up Prefs and the ad service at start, and offers an app-open ad each
 * time the app comes back to the foreground, counting those returns in foregroundCount.
 */
public class AppController extends MyApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of returns to the foreground since launch; it only ever goes up.
     */
    public int foregroundCount;
    /**
     * Started activities minus stopped ones; zero means none is visible.
     */
    public int startedActivities;
    /**
     * Set the first time the count reaches zero and never cleared, so every later rise from zero
     * counts as a return.
     */
    public boolean wentToBackground;
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.initPrefs(this);
        // The completion callback does nothing; the ad load below starts without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        appOpenAdManager = new AppOpenAdManager();
        appOpenAdManager.loadAd(this);
        registerActivityLifecycleCallbacks(this);
    }

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        appOpenAdManager.showAdIfAvailable(activity, listener);
    }

    /**
     * The first activity started after all of them stopped brings the app back to the foreground.
     * The first start of all is the launch itself, where the splash screen offers the ad.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count. Going from 0 to 1 after everything stopped is
        // a return; going from 1 to 2, while one activity starts another, is not.
        if (startedActivities++ == 0 && wentToBackground) {
            foregroundCount++;
            showAdIfAvailable(activity, new AdDismissListener(appOpenAdManager));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement compares the new count, so the last activity to stop is the one that
        // marks the background.
        if (--startedActivities == 0) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Keeps at most one loaded app-open ad. An ad can be shown once, so the next one is loaded
     * after it.
     */
    public class AppOpenAdManager {
        public AppController appController = AppController.this;
        public AppOpenAd appOpenAd;

        public void loadAd(Context context) {
            AppOpenAd.load(context, context.getString(R.string.app_open_ad_unit_id), new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        /**
         * Without a loaded ad the listener is told at once, so the caller goes on.
         */
        public void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener listener) {
            if (appOpenAd == null) {
                listener.onShowAdComplete();
                // A missing ad also starts a fresh request, so a later return may find one ready.
                loadAd(activity);
                return;
            }
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Cleared before the listener runs, as a shown app-open ad cannot be shown
                    // again.
                    appOpenAd = null;
                    listener.onShowAdComplete();
                    loadAd(activity);
                }
            });
            appOpenAd.show(activity);
        }
    }
}

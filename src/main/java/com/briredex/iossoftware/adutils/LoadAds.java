/*
 * Keeps one Google Mobile Ads interstitial loaded and shows it from whichever activity last called
 * getInstance. getInstance creates the shared instance and starts the first load only once, but
 * replaces context on every call. showintersitialwithoutcounter uses up the loaded ad and asks for
 * the next one after it is closed, or at once when none was ready. Callers must therefore call
 * getInstance with an Activity before showing.
 */
package com.briredex.iossoftware.adutils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.briredex.iossoftware.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One interstitial for the whole app, kept loaded between the screens that show it. context is
 * the activity that asked last, which is where the ad is shown.
 */
public class LoadAds {
    public static LoadAds instance;
    public Context context;
    public InterstitialAd interstitialAd;

    public static LoadAds getInstance(Context context) {
        if (instance == null) {
            instance = new LoadAds();
            // Only the first caller's context starts a load; later calls just replace context.
            instance.loadInterstitial(context);
        }
        instance.context = context;
        return instance;
    }

    public void loadInterstitial(Context context) {
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Holds the ad until it is shown. A failed load only logs and leaves the
                        // field as it was.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("LoadAds", "onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Shows the loaded ad and reports onAdDismis when it is closed. With none loaded it reports
     * onAdFailded at once and asks for the next.
     */
    public void showintersitialwithoutcounter(final OnIntersitialAdListener listener) {
        if (interstitialAd == null) {
            listener.onAdFailded();
            loadInterstitial(context);
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // An interstitial can be shown only once, so it is dropped before the listener
                // runs and a new one is requested.
                interstitialAd = null;
                listener.onAdDismis();
                loadInterstitial(context);
            }
        });
        // context must be an Activity here, because the cast fails for any other Context.
        interstitialAd.show((Activity) context);
    }
}

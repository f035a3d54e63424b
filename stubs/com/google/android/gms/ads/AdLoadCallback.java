/* Stand-in for Google Mobile Ads, which no registry here serves: an ad service that never fills. */
package com.google.android.gms.ads;

/** Told how an ad request ended: with an ad, or with an error. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

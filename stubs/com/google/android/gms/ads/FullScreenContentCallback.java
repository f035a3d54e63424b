/* Stand-in for Google Mobile Ads, which no registry here serves: an ad service that never fills. */
package com.google.android.gms.ads;

/** Told when a full-screen ad is closed. */
public abstract class FullScreenContentCallback {
    /**
     * Only this callback exists here; the library has more.
     */
    public void onAdDismissedFullScreenContent() {
    }
}

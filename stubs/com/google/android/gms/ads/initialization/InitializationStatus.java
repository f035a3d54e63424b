/* Stand-in for Google Mobile Ads, which no registry here serves: an ad service that never fills. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}

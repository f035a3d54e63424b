package com.briredex.iossoftware.adutils;

import android.content.Context;

public class LoadAds {
    public static LoadAds getInstance(Context context) {
        return new LoadAds();
    }

    public void showintersitialwithoutcounter(OnIntersitialAdListener listener) {
        listener.onAdFailded();
    }
}

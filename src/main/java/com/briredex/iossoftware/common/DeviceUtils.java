package com.briredex.iossoftware.common;

import android.content.Context;

public class DeviceUtils {
    public static void changeLang(Context context, String code) {
    }
}

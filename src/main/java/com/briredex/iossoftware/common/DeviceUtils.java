/*
 * Switches the app's resource locale while it runs, so later resource lookups use the chosen
 * language qualifier.
 */
package com.briredex.iossoftware.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class DeviceUtils {
    /**
     * Sets the locale of the context's resources to the given language code, so values from the
     * matching values-<code> folder are used from now on (the theme codes pick the keyboard's
     * colours this way). An empty code sets no language, so the plain values folder is used
     * whatever the device's language.
     */
    public static void changeLang(Context context, String code) {
        Locale locale = new Locale(code);
        Resources resources = context.getResources();
        // Works on a copy of the current configuration, so only the locale changes and every other
        // setting stays as it was.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}

/*
 * Static helpers that read and write keyboard settings in one private SharedPreferences file named
 * ios_keyboard, so every caller shares the same store. String entries go through the generic
 * saveData, getData and hasData. Each boolean setting and the custom color have their own getter
 * and setter, with a fixed key and default. Writes use apply, which updates the in-memory values
 * at once and writes to disk asynchronously, so a read right after a write already sees the new
 * value.
 */
package com.briredex.iossoftware.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class is used to save values in shared prefrences
 */

public class SharedPref {

    /**
     * Overwrites any existing value under key; by SharedPreferences.Editor rules, a null val
     * removes the entry instead.
     */
    public static void saveData(Context ctx, String key, String val) {
        // Every method opens the file by name; the platform caches the instance, so repeated
        // lookups return the same object.
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, val);
        editor.apply();
    }

    /**
     * Returns an empty string when the key is absent; callers that must tell a missing key from a
     * stored empty string need hasData.
     */
    public static String getData(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * True for any stored value under key, including an empty string.
     */
    public static boolean hasData(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static void setAutoCapitalisation(Context ctx, boolean val) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("auto_capitalisation", val);
        editor.apply();
    }

    /**
     * Defaults to true when never set, so auto capitalisation is on until it is turned off
     * explicitly.
     */
    public static boolean isAutoCapitalisation(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        return sp.getBoolean("auto_capitalisation", true);
    }

    public static void setDoubleSpaceFullStop(Context ctx, boolean val) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("double_space_full_stop", val);
        editor.apply();
    }

    /**
     * Defaults to true when the setting has never been written.
     */
    public static boolean isDoubleSpaceFullStop(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        return sp.getBoolean("double_space_full_stop", true);
    }

    public static void setVibrateOnKeyPress(Context ctx, boolean val) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("vibrate_on_key_press", val);
        editor.apply();
    }

    /**
     * Unlike the sound and popup settings, vibration defaults to false when never set.
     */
    public static boolean isVibrateOnKeyPress(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        return sp.getBoolean("vibrate_on_key_press", false);
    }

    public static void setSoundOnKeyPress(Context ctx, boolean val) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("sound_on_key_press", val);
        editor.apply();
    }

    public static boolean isSoundOnKeyPress(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        return sp.getBoolean("sound_on_key_press", true);
    }

    public static void setPopupOnKeyPress(Context ctx, boolean val) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("popup_on_key_press", val);
        editor.apply();
    }

    public static boolean isPopupOnKeyPress(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        return sp.getBoolean("popup_on_key_press", true);
    }

    /**
     * Stores only the on or off flag; the color value itself is kept under a separate key by
     * saveCustomBgColor.
     */
    public static void setCustomBgColorBoolean(Context ctx, boolean val) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("Is_Custom_Color", val);
        editor.apply();
    }

    public static boolean isCustomBgColor(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        return sp.getBoolean("Is_Custom_Color", false);
    }

    /**
     * Saving a color does not set the Is_Custom_Color flag, so the two must be written separately.
     */
    public static void saveCustomBgColor(Context ctx, int value) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Custom_Color", value);
        editor.apply();
    }

    /**
     * Returns -1 when no color was saved; read as an ARGB int, -1 is 0xFFFFFFFF, which is opaque
     * white.
     */
    public static int getCustomBgColor(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
        return sp.getInt("Custom_Color", -1);
    }
}

/*
 * Stores two launcher flags, screen rotation and system sound mute, as booleans in one private
 * SharedPreferences file, and each setter commits at once. Each new instance, direct or from
 * getInstance, reassigns the static preferences and editor that all instances share, so the latest
 * Context is the one used.
 */
package com.briredex.iossoftware.launcher.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public AppPreference(Context context) {
        preferences = context.getSharedPreferences("Launcher Preference", Context.MODE_PRIVATE);
        editor = AppPreference.preferences.edit();
    }

    public static synchronized AppPreference getInstance(Context context) {
        return new AppPreference(context);
    }

    public void setScreenRotation(boolean flag) {
        editor.putBoolean("SCREEN LOCK", flag);
        editor.commit();
    }

    /**
     * The rotation flag is kept under the key "SCREEN LOCK" and reads false until it is first set.
     */
    public boolean isScreenRotationEnable() {
        return preferences.getBoolean("SCREEN LOCK", false);
    }


    public void setSystemSound(boolean flag) {
        editor.putBoolean("SOUND_MUTE_UNMUTE", flag);
        editor.commit();
    }

    public boolean isSystemSoundMute() {
        return preferences.getBoolean("SOUND_MUTE_UNMUTE", false);
    }


}

/*
 * Shared constants: short string codes that name each theme, preference keys, and integer ids for
 * the entries of the settings screen.
 */
package com.briredex.iossoftware.common;

public class Const {
    public static final String THEME_LIGHT = "light";
    public static final String THEME_DARK = "da";
    public static final String THEME_BLUE = "be";
    public static final String THEME_GREEN = "gn";
    public static final String THEME_PINK = "pi";
    public static final String THEME_ORNG = "or";
    public static final String THEME_PARROT = "gv";

    public static final String THEME_RED = "ru";
    public static final String THEME_CUSTOMCOLOR = "ik";

    /**
     * Preference key under which SharedPref stores the current theme code; ThemeUtils reads and
     * overwrites it.
     */
    public static final String THEME = "theme";
    public static final String THEME_CHANGED = "pref_101";

    /**
     * The setting ids are not contiguous, because the numbering skips 2 and 8.
     */
    public static final int SETTING_THEMES = 1;
    public static final int SETTING_AUTO_CAP = 3;
    public static final int SETTING_DOUBLE_SPACE_FULL_STOP = 4;
    public static final int SETTING_VIBRATE_ON_KEY_PRESS = 5;
    public static final int SETTING_SOUND_ON_KEY_PRESS = 6;
    public static final int SETTING_POPUP_ON_KEY_PRESS = 7;
    public static final int SETTING_ABOUT = 9;
    public static final int SETTING_MORE_APPS = 10;

    public static final String SETTING_CHANGED = "pref_102";


}

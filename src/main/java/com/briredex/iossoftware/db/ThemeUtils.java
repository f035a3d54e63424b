/*
 * Turns the stored theme code into checks and setters. getCurrentTheme reads the Const.THEME entry
 * through SharedPref and falls back to the light code when nothing is stored. Each isX check
 * compares that code with one Const value, and each saveX method overwrites the same entry, so
 * only one theme code is kept at a time. setTheme reads the code and passes a matching value to
 * DeviceUtils.changeLang.
 */
package com.briredex.iossoftware.db;

import android.content.Context;

import com.briredex.iossoftware.common.Const;
import com.briredex.iossoftware.common.DeviceUtils;

public class ThemeUtils {

    /**
     * Uses hasData rather than relying on getData's empty default, so a stored empty string is
     * returned as is instead of becoming the light code.
     */
    public static String getCurrentTheme(Context ctx)
    {
        if (SharedPref.hasData(ctx, Const.THEME)) {
            return SharedPref.getData(ctx, Const.THEME);
        } else {
            return Const.THEME_LIGHT;
        }
    }


    /**
     * Also true when no theme was ever saved, because getCurrentTheme then returns THEME_LIGHT.
     */
    public static boolean isLightTheme(Context ctx)
    {
        return getCurrentTheme(ctx).equals(Const.THEME_LIGHT);
    }
    public static boolean isRedTheme(Context ctx)
    {
        return getCurrentTheme(ctx).equals(Const.THEME_RED);
    }

    public static boolean isGreenTheme(Context ctx)
    {
        return getCurrentTheme(ctx).equals(Const.THEME_GREEN);
    }

    public static boolean isDarkTheme(Context ctx)
    {
        return getCurrentTheme(ctx).equals(Const.THEME_DARK);
    }

    public static boolean isBlueTheme(Context ctx)
    {
        return getCurrentTheme(ctx).equals(Const.THEME_BLUE);
    }

    public static boolean isOrngTheme(Context ctx)
    {
        return getCurrentTheme(ctx).equals(Const.THEME_ORNG);
    }

    public static boolean isPinkTheme(Context ctx)
    {
        return getCurrentTheme(ctx).equals(Const.THEME_PINK);
    }

    public static boolean isParrotTheme(Context ctx)
    {
        return getCurrentTheme(ctx).equals(Const.THEME_PARROT);
    }
    public static void saveRedTheme(Context ctx)
    {
        SharedPref.saveData(ctx, Const.THEME, Const.THEME_RED);
    }

    public static void saveGreenTheme(Context ctx)
    {
        SharedPref.saveData(ctx, Const.THEME, Const.THEME_GREEN);
    }
    public static void savePinkTheme(Context ctx)
    {
        SharedPref.saveData(ctx, Const.THEME, Const.THEME_PINK);
    }

    public static void saveOrngTheme(Context ctx)
    {
        SharedPref.saveData(ctx, Const.THEME, Const.THEME_ORNG);
    }
   public static void saveParrotTheme(Context ctx)
    {
        SharedPref.saveData(ctx, Const.THEME, Const.THEME_PARROT);
    }
    public static void saveBlueTheme(Context ctx)
    {
        SharedPref.saveData(ctx, Const.THEME, Const.THEME_BLUE);
    }

    /**
     * The custom color code has no matching isX check in this class, so setTheme sends it to its
     * final else branch.
     */
    public static void saveCustomColorTheme(Context ctx)
    {
        SharedPref.saveData(ctx, Const.THEME, Const.THEME_CUSTOMCOLOR);
    }

    public static void saveDarkTheme(Context ctx)
    {
        SharedPref.saveData(ctx, Const.THEME, Const.THEME_DARK);
    }

    public static void saveLightTheme(Context ctx)
    {
        SharedPref.saveData(ctx, Const.THEME, Const.THEME_LIGHT);
    }

    /**
     * Each branch rereads the preference through its isX call; the order of the checks does not
     * change the result because all the codes are distinct.
     */
    public static void setTheme(Context context){
        if(isDarkTheme(context)){
            DeviceUtils.changeLang(context,Const.THEME_DARK);
        }else if(isRedTheme(context)){
            DeviceUtils.changeLang(context,Const.THEME_RED);
        }else if(isBlueTheme(context)){
            DeviceUtils.changeLang(context,Const.THEME_BLUE);
        } else if(isGreenTheme(context)){
            DeviceUtils.changeLang(context,Const.THEME_GREEN);
        }else if(isOrngTheme(context)){
            DeviceUtils.changeLang(context,Const.THEME_ORNG);
        }    else if(isPinkTheme(context)){
            DeviceUtils.changeLang(context,Const.THEME_PINK);
        }  else if(isParrotTheme(context)){
            DeviceUtils.changeLang(context,Const.THEME_PARROT);
        }else {
            // Reached for the light code, the custom color code and any unknown code; for example,
            // after saveCustomColorTheme no branch matches and changeLang receives an empty
            // string.
            DeviceUtils.changeLang(context,"");
        }
    }
}

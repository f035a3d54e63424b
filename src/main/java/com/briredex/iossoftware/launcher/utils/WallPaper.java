/*
 * Sets the system wallpaper from a resource id through WallpaperManager, using one lazily created
 * shared instance; getInstance ignores its Context. If setResource throws an IOException, the
 * trace is printed and the wallpaper stays as it was.
 */
package com.briredex.iossoftware.launcher.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.util.Log;

import java.io.IOException;

public class WallPaper {
    public static WallPaper wallPaper;




    public static synchronized WallPaper getInstance(Context context) {
        if (wallPaper == null) {
            wallPaper = new WallPaper();
        }

        return wallPaper;
    }

    public void setWallPaper(int id, Context context) {
        try {
            Log.e("tk", "---context--"+context);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            wallpaperManager.setResource(id);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


}

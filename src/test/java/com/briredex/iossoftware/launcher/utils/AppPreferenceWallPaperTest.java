/*
 * Checks that AppPreference keeps the screen-rotation and system-sound flags apart, and that
 * WallPaper hands a drawable resource to the system WallpaperManager.
 */
package com.briredex.iossoftware.launcher.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Context;

import com.briredex.iossoftware.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferenceWallPaperTest {

    @Test
    public void flagsAreKeptApartAndWallPaperIsSet() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AppPreference.getInstance(context).isScreenRotationEnable());
        AppPreference.getInstance(context).setScreenRotation(true);
        AppPreference.getInstance(context).setSystemSound(true);
        // Writing sound twice after rotation checks that the last sound write wins and that
        // neither sound write touches the rotation value.
        AppPreference.getInstance(context).setSystemSound(false);
        assertTrue(AppPreference.getInstance(context).isScreenRotationEnable());
        assertFalse(AppPreference.getInstance(context).isSystemSoundMute());

        WallPaper.getInstance(context).setWallPaper(R.drawable.system_weather, context);
        // The question goes to the system WallpaperManager itself, so the check covers what
        // WallPaper handed over, not any state WallPaper keeps.
        assertTrue(WallpaperManager.getInstance(context).hasResourceWallpaper(R.drawable.system_weather));
    }
}

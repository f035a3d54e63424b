/*
 * Writes each slider value straight into the system screen brightness setting, and ignores the
 * start and end of a drag.
 */
package app.launcher.home;

import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.briredex.iossoftware.launcher.BoxedVerticalUI;
import com.briredex.iossoftware.launcher.ui.activities.LauncherActivity;

/**
 * Listens to brightness changes inside the slider
 */
public class BrightnessChangeListener implements BoxedVerticalUI.OnValuesChangeListener {
    public final LauncherActivity activity;

    public BrightnessChangeListener(
            LauncherActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onPointsChanged(
            BoxedVerticalUI multiSlider,
            int value
    ) {

        // Before API 23 (M) there is no runtime check for writing system settings. From M on,
        // Settings.System.canWrite must be true; otherwise a toast is shown and the value is
        // dropped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The slider value is stored unscaled as the raw brightness setting.
            Settings.System.putInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS,
                    value);
        } else if (Settings.System.canWrite(activity)) {
            Settings.System.putInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS,
                    value);
        } else {
            Toast.makeText(activity, "Apply Ios Control Center", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onStartTrackingTouch(
            BoxedVerticalUI multiSlider
    ) {
    }

    @Override
    public void onStopTrackingTouch(
            BoxedVerticalUI multiSlider
    ) {
    }
}

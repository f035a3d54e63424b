/*
 * Drives device volume from a slider. Each value change sets the ring stream and shows the system
 * volume panel, and the start of a drag sets the notification stream to the slider's current
 * value.
 */
package app.launcher.home;

import android.media.AudioManager;

import com.briredex.iossoftware.launcher.BoxedVerticalUI;
import com.briredex.iossoftware.launcher.ui.activities.LauncherActivity;

public class VolumeChangeListener implements BoxedVerticalUI.OnValuesChangeListener {
    public final AudioManager audioManager;

    public VolumeChangeListener(LauncherActivity activity, AudioManager audioManager) {
        this.audioManager = audioManager;
    }


    @Override
    public void onPointsChanged(BoxedVerticalUI multiSlider, int value) {
        audioManager.setStreamVolume(AudioManager.STREAM_RING,
                value,
                AudioManager.FLAG_SHOW_UI);
    }

    @Override
    public void onStartTrackingTouch(BoxedVerticalUI multiSlider) {
        // Flag 0 changes the notification volume without showing the panel.
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,
                multiSlider.getValue(),
                0);
    }

    @Override
    public void onStopTrackingTouch(BoxedVerticalUI multiSlider) {
    }

}

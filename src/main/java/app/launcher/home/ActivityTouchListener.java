/*
 * Forwards every touch on the view it is attached to into the launcher activity's gestureDetector,
 * and always reports the touch as consumed.
 */
package app.launcher.home;

import android.view.MotionEvent;
import android.view.View;

import com.briredex.iossoftware.launcher.ui.activities.LauncherActivity;

/**
 * Custom activity touch listener implementation
 */
public class ActivityTouchListener implements View.OnTouchListener {

   public final LauncherActivity activity;

    public ActivityTouchListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(
            View view,
            MotionEvent event
    ) {
            activity.gestureDetector.onTouchEvent(event);
            // Returning true claims every event, so the view's own touch handling never runs.
            return true;
    }
}

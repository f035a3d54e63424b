/*
 * Exercises the home-screen activity under Robolectric. Fake apps are registered in the shadow
 * package manager before the start, then the activity is created and the main looper drained. The
 * tests then touch real views and inspect the pager's adapter, the started intents, toasts,
 * settings and audio state. Gestures are built as down, move and up events sent straight to a
 * view. Install, uninstall and boot flows are driven by sending broadcasts or by calling the
 * receiver directly.
 */
package com.briredex.iossoftware.launcher.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.briredex.iossoftware.R;
import com.briredex.iossoftware.launcher.BoxedVerticalUI;
import com.briredex.iossoftware.launcher.model.AppModel;
import com.briredex.iossoftware.launcher.receiver.ReBootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import app.launcher.home.AppGridAdapter;
import app.launcher.home.AppPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    static void installApp(String label, String pkg) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        // The label set on the shadow's activity info is what the launcher shows as the app name.
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        // Without a MAIN filter in the LAUNCHER category, a launcher query would not return the
        // activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    static LauncherActivity start() {
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        // Idling runs work posted during setup, so pages built by that work exist before a test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void touch(View view, float x, float y1, float y2) {
        touch(view, x, y1, x, y2);
    }

    static void touch(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        // All three events share one down time. The move and the up come 10 and 20 ms later at the
        // end point, and then the looper is idled so that posted handlers run.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* a swipe on the strip at the bottom of the home screen, which no child takes */
    static void swipe(LauncherActivity activity, float dy) {
        swipe(activity, 0, dy);
    }

    static void swipe(LauncherActivity activity, float dx, float dy) {
        View root = activity.findViewById(R.id.layoutLauncher);
        // Starts at x 50, 10 px above the root's bottom; a dy of -200 moves the finger up by 200
        // px.
        touch(root, 50, root.getHeight() - 10, 50 + dx, root.getHeight() - 10 + dy);
    }

    static View appRow(GridView grid, String name) {
        // Only rows the grid has laid out as children are searched, and a missing name returns
        // null.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_app_label)).getText().toString().equals(name)) {
                // The item layout, not the row root, takes the taps and long presses.
                return row.findViewById(R.id.layoutAppItem);
            }
        }
        return null;
    }

    static int iconRes(GridView grid, String name) {
        // The resource id the app icon's drawable was loaded from; the name must be shown in the
        // grid.
        return shadowOf(((ImageView) appRow(grid, name).findViewById(R.id.imageViewApp)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void appsShowInPagesOfTwentyTapLaunchesLongPressUninstalls() {
        for (int i = 0; i < 20; i++) {
            installApp(i == 0 ? "Camera" : "App " + i, "com.example.app" + i);
        }
        LauncherActivity activity = start();
        // Drops the intro start that a first run makes, so the next started activity is the app
        // launch.
        shadowOf(activity).clearNextStartedActivities();

        // 20 installed apps and this app's own splash make a full page and one more
        AppPagerAdapter pages = (AppPagerAdapter) activity.viewPagerApps.getAdapter();
        assertEquals(2, pages.getCount());
        assertEquals(20, pages.pages.get(0).getAppObject().size());
        assertEquals(1, pages.pages.get(1).getAppObject().size());

        GridView grid = activity.viewPagerApps.getChildAt(0).findViewById(R.id.appGridView);
        View camera = appRow(grid, "Camera");
        // A tap starts the app's launcher component.
        camera.performClick();
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.app0", launched.getComponent().getPackageName());

        // A long press asks for confirmation, and the positive button sends the uninstall request.
        camera.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:com.example.app0"), delete.getData());
        // the entry stays while the system prompt asks, as the user may cancel there
        assertEquals(20, ((AppGridAdapter) grid.getAdapter()).getCount());

        // uninstalled, the entry has nothing to launch until the broadcast removes it
        shadowOf(activity.getPackageManager()).deletePackage("com.example.app0");
        // With the package gone, the tap starts nothing.
        appRow(grid, "Camera").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The removal broadcast rebuilds the list: 19 installed apps plus the splash now fit one
        // page of 20.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.app0")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, ((AppPagerAdapter) activity.viewPagerApps.getAdapter()).pages.get(0).getAppObject().size());
        assertEquals(1, ((AppPagerAdapter) activity.viewPagerApps.getAdapter()).getCount());
    }

    @Test
    public void swipesShowAndHideControlCentreWhoseSlidersSetBrightnessAndVolume() {
        LauncherActivity activity = start();
        // An upward swipe opens the control centre.
        swipe(activity, -200);
        assertEquals(View.VISIBLE, activity.layoutControlCenter.getVisibility());

        BoxedVerticalUI brightness = activity.findViewById(R.id.sliderBrightness);
        // Dragging to a quarter of the height sets 75 percent, because the slider's top is its
        // maximum: round(255 × 0.75) = 191. The same value is written to the system brightness
        // setting.
        touch(brightness, 10, brightness.getHeight() / 4f, brightness.getHeight() / 4f);
        assertEquals(Math.round(255 * 0.75f), brightness.getValue());
        assertEquals(brightness.getValue(), Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, -1));

        AudioManager audio = activity.getSystemService(AudioManager.class);
        BoxedVerticalUI volume = activity.findViewById(R.id.sliderVolume);
        // a drag past the top is held at the ring stream's maximum
        touch(volume, 10, volume.getHeight() / 2f, -50);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING), volume.getValue());
        // The slider drives the ring stream.
        assertEquals(volume.getValue(), audio.getStreamVolume(AudioManager.STREAM_RING));
        // and one past the bottom at 0
        touch(volume, 10, volume.getHeight() / 2f, volume.getHeight() + 50);
        assertEquals(0, volume.getValue());

        // A downward swipe closes it.
        swipe(activity, 200);
        assertEquals(View.GONE, activity.layoutControlCenter.getVisibility());
    }

    @Test
    public void brightnessWithoutWritePermissionOnlyToasts() {
        LauncherActivity activity = start();
        swipe(activity, -200);
        // the user has not let the app write system settings
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        // A known starting value, so an unchanged 7 afterwards shows nothing was written.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 7);
        BoxedVerticalUI brightness = activity.findViewById(R.id.sliderBrightness);
        // A touch at the very top would ask for full brightness; without permission only the toast
        // appears.
        touch(brightness, 10, 0, 0);
        assertEquals("Apply Ios Control Center", ShadowToast.getTextOfLatestToast());
        assertEquals(7, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    @Test
    public void installBroadcastRefreshesPagesAndBootStartsLauncher() {
        LauncherActivity activity = start();
        installApp("Weather", "com.example.weather");
        // The added-package broadcast makes the activity reload its pages.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.weather")));
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (AppModel app : ((AppPagerAdapter) activity.viewPagerApps.getAdapter()).pages.get(0).getAppObject()) {
            shown |= app.getName().equals("Weather");
        }
        assertTrue(shown);

        // Robolectric does not deliver broadcasts to manifest receivers: find it, then run it
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Confirms the manifest declares ReBootReceiver for boot completion before calling it by
        // hand.
        assertEquals(ReBootReceiver.class.getName(),
                activity.getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);
        shadowOf(activity).clearNextStartedActivities();
        new ReBootReceiver().onReceive(RuntimeEnvironment.getApplication(), boot);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), started.getComponent().getClassName());
        // NEW_TASK is required when an activity is started from a receiver's non-activity context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void introOpensOnFirstRunOnlyAndPagesItsTwoSlidesToDone() {
        LauncherActivity first = start();
        // The first run opens the intro.
        assertEquals(IntroActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        LauncherActivity second = start();
        // The first-run state outlives the first activity, so a second start opens nothing.
        assertNull(shadowOf(second).getNextStartedActivity());

        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, intro.pager.getAdapter().getCount());
        // Skip is hidden; Next turns into Done on the last slide, and Done finishes the intro.
        assertEquals(View.GONE, intro.skipButton.getVisibility());
        assertEquals("Next", intro.nextButton.getText().toString());
        intro.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Done", intro.nextButton.getText().toString());
        TextView title = (TextView) ((ViewGroup) intro.slides.get(1).getView()).getChildAt(0);
        assertEquals("Control Centre", title.getText().toString());
        assertFalse(intro.isFinishing());
        intro.nextButton.performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void sidewaysFlingsWithTenPixelsUpOrDownLeaveControlCentreAsItIs() {
        LauncherActivity activity = start();
        // 10 px up or down is no swipe, however far the finger goes sideways
        swipe(activity, 150, -10);
        swipe(activity, -150, -10);
        // Both nearly flat swipes leave it closed.
        assertEquals(View.GONE, activity.layoutControlCenter.getVisibility());
        swipe(activity, -200);
        swipe(activity, 150, 10);
        swipe(activity, -150, 10);
        // Once it is open, the same nearly flat swipes leave it open.
        assertEquals(View.VISIBLE, activity.layoutControlCenter.getVisibility());
    }

    @Test
    public void bundledIconsGoByNameInAnyCaseOtherAppsKeepTheirOwn() {
        // Bundled icons match the label in any case, so CAMERA gets the camera icon, and both
        // file-manager names map to one icon.
        installApp("CAMERA", "com.example.camera");
        installApp("My Files", "com.example.files");
        installApp("File Manager", "com.example.manager");
        installApp("Notepad", "com.example.notepad");
        // Notepad has no bundled match, so the icon set on its activity info must be the one
        // shown.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.example.notepad", "com.example.notepad.Main")).icon = android.R.drawable.ic_menu_edit;
        LauncherActivity activity = start();
        GridView grid = activity.viewPagerApps.getChildAt(0).findViewById(R.id.appGridView);
        assertEquals(R.drawable.ic_camera, iconRes(grid, "CAMERA"));
        assertEquals(R.drawable.system_filemanager, iconRes(grid, "My Files"));
        assertEquals(R.drawable.system_filemanager, iconRes(grid, "File Manager"));
        assertEquals(android.R.drawable.ic_menu_edit, iconRes(grid, "Notepad"));
    }

    @Test
    public void draggedPagesScaleAndMoveByTheirPosition() {
        for (int i = 0; i < 20; i++) {
            installApp("App " + i, "com.example.app" + i);
        }
        ViewPager pager = start().viewPagerApps;
        View first = pager.getChildAt(0), second = pager.getChildAt(1);
        float w = pager.getWidth();
        // A fake drag moves the pages without touch events; each page's position is its offset in
        // page widths.
        pager.beginFakeDrag();
        // page 0 at -0.2 keeps its size and moves with the drag; page 1 at 0.8 is held at half
        // size and moved back a quarter of 0.8 widths
        pager.fakeDragBy(-0.2f * w);
        assertEquals(1f, first.getScaleX(), 0.01f);
        assertEquals(-0.2f * w, first.getTranslationX(), 1);
        assertEquals(0.5f, second.getScaleY(), 0.01f);
        assertEquals(-0.2f * w, second.getTranslationX(), 1);
        // page 1 at 0.3 is at 0.7 size
        pager.fakeDragBy(-0.5f * w);
        // Scale is 1 minus the position (1 − 0.3 = 0.7) but never below 0.5, which is why 0.8 gave
        // 0.5. Translation is minus a quarter of the position in widths: −0.3 / 4 = −0.075.
        assertEquals(0.7f, second.getScaleX(), 0.01f);
        assertEquals(-0.075f * w, second.getTranslationX(), 1);
    }
}

/*
 * Home-screen activity that shows the launchable apps in paged grids and holds a control centre
 * with brightness and volume sliders. onCreate reloads the app list into
 * MyApplication.installedApps and splits it into pages for an AppPagerAdapter. It registers a
 * receiver for package installs and removals, which onDestroy unregisters, and opens IntroActivity
 * only the first time, tracked by intro_shown. The root layout's touch listener feeds a gesture
 * detector that ends in onSwipeUp and onSwipDown.
 */
package com.briredex.iossoftware.launcher.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.briredex.iossoftware.R;
import com.briredex.iossoftware.launcher.BackgroundAsyncTask;
import com.briredex.iossoftware.launcher.BoxedVerticalUI;
import com.briredex.iossoftware.launcher.model.AppModel;
import com.briredex.iossoftware.launcher.model.PagerModel;
import com.briredex.iossoftware.launcher.receiver.AppInstallReceiver;
import com.briredex.iossoftware.launcher.swipelistner.OnSwipeListiner;
import com.briredex.iossoftware.launcher.utils.MyApplication;
import com.briredex.iossoftware.launcher.utils.SwipGestureDetector;
import com.briredex.iossoftware.launcher.viewpagertransformers.BackgroundToForegroundTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.launcher.home.ActivityTouchListener;
import app.launcher.home.AppPagerAdapter;
import app.launcher.home.BrightnessChangeListener;
import app.launcher.home.VolumeChangeListener;

/**
 * The home screen: the launchable apps in pages, and a control centre that a swipe up shows and a
 * swipe down hides.
 */
public class LauncherActivity extends AppCompatActivity implements OnSwipeListiner {
    /* apps on one page, and the columns of its grid */
    public static final int APPS_PER_PAGE = 20;
    public static final int COLUMNS = 4;

    /**
     * Set in onCreate to the most recently created activity and returned by getInstance.
     */
    public static LauncherActivity instance;
    public GestureDetector gestureDetector;
    public ViewPager viewPagerApps;
    public View layoutControlCenter;
    public AppInstallReceiver appInstallReceiver;

    public static LauncherActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        instance = this;

        viewPagerApps = findViewById(R.id.viewPagerApps);
        // true reverses the order in which pages are drawn while the transformer runs.
        viewPagerApps.setPageTransformer(true, new BackgroundToForegroundTransformer());
        layoutControlCenter = findViewById(R.id.layoutControlCenter);

        // Touches that no child takes (the bottom strip, the panel around the sliders) reach the
        // root, whose listener hands them to the swipe detector.
        gestureDetector = new GestureDetector(this, new SwipGestureDetector(this));
        findViewById(R.id.layoutLauncher).setOnTouchListener(new ActivityTouchListener(this));

        BoxedVerticalUI brightness = findViewById(R.id.sliderBrightness);
        // Settings.System.SCREEN_BRIGHTNESS runs from 0 to 255, so slider values map to it one to
        // one.
        brightness.setMax(255);
        // The default 0 is used when the setting cannot be read.
        brightness.setValue(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        brightness.setOnBoxedPointsChangeListener(new BrightnessChangeListener(this));

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        BoxedVerticalUI volume = findViewById(R.id.sliderVolume);
        // The volume slider works in the ring stream's own steps, so its max is that stream's
        // maximum.
        volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        volume.setValue(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        volume.setOnBoxedPointsChangeListener(new VolumeChangeListener(this, audioManager));

        // Apps may have changed since the application loaded its list.
        getAllApps(this);
        setAdapter(this);

        appInstallReceiver = new AppInstallReceiver();
        // Package add and remove broadcasts carry a package: URI, so the filter needs the
        // "package" data scheme to match them.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        registerReceiver(appInstallReceiver, filter);

        SharedPreferences preferences = getSharedPreferences("launcher", MODE_PRIVATE);
        // The flag is written before the intro starts, so the intro shows once per app data even
        // if it is left early.
        if (!preferences.getBoolean("intro_shown", false)) {
            preferences.edit().putBoolean("intro_shown", true).apply();
            startActivity(new Intent(this, IntroActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(appInstallReceiver);
        super.onDestroy();
    }

    /**
     * Reloads the launchable apps into the application's list, waiting for the task as the
     * application does at start.
     */
    public void getAllApps(Context context) {
        try {
            // get() blocks this thread until the task returns its list. On interruption or failure
            // the stack trace is printed and the previous list stays.
            MyApplication.installedApps = new BackgroundAsyncTask(context).execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the application's list into pages of APPS_PER_PAGE and shows them on the pager.
     */
    public void setAdapter(Context context) {
        List<AppModel> apps = MyApplication.getAllInstallAppList();
        List<PagerModel> pages = new ArrayList<>();
        // A null list gives no pages, and the pager is still given an empty adapter.
        if (apps != null) {
            for (int i = 0; i < apps.size(); i += APPS_PER_PAGE) {
                // Each page takes up to APPS_PER_PAGE apps, so 45 apps give pages of 20, 20 and 5.
                // subList is only a view of the list, so each page copies its slice into its own
                // ArrayList.
                pages.add(new PagerModel(new ArrayList<>(apps.subList(i, Math.min(i + APPS_PER_PAGE, apps.size())))));
            }
        }
        // COLUMNS tells the adapter how wide each page's grid is.
        viewPagerApps.setAdapter(new AppPagerAdapter(context, pages, COLUMNS));
    }

    @Override
    public void onSwipeUp() {
        layoutControlCenter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSwipDown() {
        layoutControlCenter.setVisibility(View.GONE);
    }
}

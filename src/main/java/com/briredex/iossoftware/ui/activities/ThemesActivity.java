/*
 * Lets the user pick one of eight keyboard themes and shows an adaptive banner ad under the
 * choices. onCreate binds the eight radio buttons, starts the ad load, wires each theme row to a
 * handler, then checks the button for the theme that ThemeUtils reports as stored. Each row tap
 * saves its theme through ThemeUtils, raises the change flags in setDefaultPrefs and calls the
 * matching select method, which writes all eight buttons so that only one stays checked. The ad
 * view follows the activity's lifecycle through onPause, onResume and onDestroy.
 */
package com.briredex.iossoftware.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.briredex.iossoftware.R;
import com.briredex.iossoftware.common.Const;
import com.briredex.iossoftware.db.SharedPref;
import com.briredex.iossoftware.db.ThemeUtils;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

public class ThemesActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and null before then.
     */
    public Context context;
    private List<Object> mRecyclerViewItems = new ArrayList<>();

    /**
     * Created in onCreate and added to bannerLayout; the lifecycle methods null-check it before
     * they pause, resume or destroy it.
     */
    public AdView adView;
    public FrameLayout bannerLayout;
    /**
     * Assigned by findViewById in onCreate, so any select method throws NullPointerException if it
     * is called before that point.
     */
    public RadioButton lightThemeButton, darkThemeButton, blueThemeButton, greenThemeButton, purpleThemeButton, redThemeButton, pinkThemeButton, orangeThemeButton;

    /**
     * Checks the light button and unchecks the other seven. Every select method writes all eight
     * buttons, so the one that ran last decides the visible choice, whatever the earlier state
     * was.
     */
    public final void selectLightTheme() {

        lightThemeButton.setChecked(true);

        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);
    }

    public final void selectDarkTheme() {

        lightThemeButton.setChecked(false);

        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(true);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);
    }

    public final void selectBlueTheme() {

        lightThemeButton.setChecked(false);

        blueThemeButton.setChecked(true);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);
    }

    public final void selectGreenTheme() {

        lightThemeButton.setChecked(false);

        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(true);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);
    }

    public final void selectRedTheme() {

        lightThemeButton.setChecked(false);

        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(true);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);
    }

    public final void selectPurpleTheme() {

        lightThemeButton.setChecked(false);

        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(true);
        orangeThemeButton.setChecked(false);
    }

    public final void selectPinkTheme() {

        lightThemeButton.setChecked(false);

        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(true);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(false);
    }

    public final void selectOrangeTheme() {

        lightThemeButton.setChecked(false);

        blueThemeButton.setChecked(false);
        greenThemeButton.setChecked(false);
        darkThemeButton.setChecked(false);
        redThemeButton.setChecked(false);
        pinkThemeButton.setChecked(false);
        purpleThemeButton.setChecked(false);
        orangeThemeButton.setChecked(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.fragment_themes);
        context=this;

        lightThemeButton=findViewById(R.id.rbLightTheme);
        darkThemeButton=findViewById(R.id.rbDarkTheme);
        blueThemeButton=findViewById(R.id.rbBluTheme);
        greenThemeButton=findViewById(R.id.rbGreenTheme);
        purpleThemeButton=findViewById(R.id.rbPurpleTheme);
        redThemeButton=findViewById(R.id.rbRedTheme);
        pinkThemeButton=findViewById(R.id.rbPinkTheme);
        orangeThemeButton=findViewById(R.id.rbOrngeTheme);

        // The ad view is built in code rather than inflated, then placed inside the banner
        // container from the layout.
        bannerLayout = findViewById(R.id.banner_ad_layout);
        adView = new AdView(context);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        bannerLayout.addView(adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Reads the default display's metrics so the banner can span the full screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, the width the adaptive size call takes,
        // and the cast truncates: 1080 px at density 3.0 gives 360, and 1080 px at density 2.75
        // gives 392.7, stored as 392.
        int adWidth = (int) (widthPixels / density);
        // The returned size depends on the current orientation, so the banner is sized once for
        // the orientation in effect when onCreate runs.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // The size is set before loadAd because the ad view needs a size in order to load an ad.
        adView.loadAd(adRequest);

        // Each row handler runs the same three steps in order: store the theme, raise the change
        // flags, then refresh the radio buttons, so the display changes only after the choice is
        // saved.
        findViewById(R.id.rlLight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeUtils.saveLightTheme(ThemesActivity.this);
                setDefaultPrefs(ThemesActivity.this);
                selectLightTheme();
            }
        });

        findViewById(R.id.rlDark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeUtils.saveDarkTheme(ThemesActivity.this);
                setDefaultPrefs(ThemesActivity.this);
                selectDarkTheme();
            }
        });

        findViewById(R.id.rlBlue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeUtils.saveBlueTheme(ThemesActivity.this);
                setDefaultPrefs(ThemesActivity.this);
                selectBlueTheme();
            }
        });

        findViewById(R.id.rlGreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeUtils.saveGreenTheme(ThemesActivity.this);
                setDefaultPrefs(ThemesActivity.this);
                selectGreenTheme();
            }
        });

        findViewById(R.id.rlOrange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeUtils.saveOrngTheme(ThemesActivity.this);
                setDefaultPrefs(ThemesActivity.this);
                selectOrangeTheme();
            }
        });

        findViewById(R.id.rlPink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeUtils.savePinkTheme(ThemesActivity.this);
                setDefaultPrefs(ThemesActivity.this);
                selectPinkTheme();
            }
        });

        // The purple row stores its choice through saveParrotTheme and is read back through
        // isParrotTheme below; both calls must stay paired with selectPurpleTheme.
        findViewById(R.id.rlPurple).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeUtils.saveParrotTheme(ThemesActivity.this);
                setDefaultPrefs(ThemesActivity.this);
                selectPurpleTheme();
            }
        });

        findViewById(R.id.rlRed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeUtils.saveRedTheme(ThemesActivity.this);
                setDefaultPrefs(ThemesActivity.this);
                selectRedTheme();
            }
        });

        // These checks are separate ifs, not an else chain. If more than one predicate returned
        // true, the last match in this order (light, dark, green, red, blue, orange, pink, parrot)
        // would be the button left checked. If none matches, all eight buttons keep their layout
        // defaults.
        if (ThemeUtils.isLightTheme(context)) {
            selectLightTheme();
        }

        if (ThemeUtils.isDarkTheme(context)) {
            selectDarkTheme();
        }

        if (ThemeUtils.isGreenTheme(context)) {
            selectGreenTheme();
        }

        if (ThemeUtils.isRedTheme(context)) {
            selectRedTheme();
        }

        if (ThemeUtils.isBlueTheme(context)) {
            selectBlueTheme();
        }

        if (ThemeUtils.isOrngTheme(context)) {
            selectOrangeTheme();
        }

        if (ThemeUtils.isPinkTheme(context)) {
            selectPinkTheme();
        }

        if (ThemeUtils.isParrotTheme(context)) {
            selectPurpleTheme();
        }

    }

    /**
     * Called after each theme is saved. Raises both change flags through Prefs and turns off the
     * custom background color setting through SharedPref, using the activity only as its context.
     */
    public static void setDefaultPrefs(ThemesActivity themesActivity) {
        Prefs.putBoolean(Const.THEME_CHANGED, true);
        Prefs.putBoolean(Const.SETTING_CHANGED, true);
        SharedPref.setCustomBgColorBoolean(themesActivity, false);
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity is torn down; adView is null only if onCreate
        // did not get as far as creating it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the ad view while the activity is out of the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    public void onResume() {
        // super.onResume runs first here, the reverse of onPause and onDestroy, which handle the
        // ad before calling super.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}

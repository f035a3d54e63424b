/*
 * Lets the user pick a keyboard background colour and save it, or turn the custom colour off, with
 * an adaptive banner at the foot of the screen. The picker listener copies each change into
 * selectedColor. Save reads that field only when the interstitial call reports back through either
 * callback, and then writes the colour, the on flag, the theme record and the change flag. Cancel
 * touches only the flags. The banner is built in onCreate and is then paused, resumed and
 * destroyed along with the activity.
 */
package com.briredex.iossoftware.ui.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.briredex.iossoftware.R;
import com.briredex.iossoftware.adutils.LoadAds;
import com.briredex.iossoftware.adutils.OnIntersitialAdListener;
import com.briredex.iossoftware.common.Const;
import com.briredex.iossoftware.db.SharedPref;
import com.briredex.iossoftware.db.ThemeUtils;
import com.pixplicity.easyprefs.library.Prefs;

public class CustomzeThemeActivity extends AppCompatActivity {
    /**
     * Both fields start at -1. selectedColor changes only when the picker reports a change, so
     * tapping Save without touching the picker stores -1.
     */
    public int initialColor = -1, selectedColor = -1;
    public AdView adView;
    public FrameLayout adContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customze_theme);
        ColorPickerView colorPickerView=findViewById(R.id.color_picker_view);
        colorPickerView.setInitialColor(initialColor, true);
        colorPickerView.addOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                // Integer.toHexString prints the int as unsigned hex, so a colour of -1 logs as
                // 0xffffffff.
                Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
               // The outer field is named in full because the callback parameter has the same name
               // and shadows it.
               CustomzeThemeActivity.this.selectedColor=selectedColor;
            }
        });

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both callbacks run the same four steps, so the theme is saved whether or not an
                // ad is shown, and the running keyboard rebuilds its view at its next start of input.
                LoadAds.getInstance(CustomzeThemeActivity.this).showintersitialwithoutcounter( new OnIntersitialAdListener() {
                    @Override
                    public void onAdDismis() {
                        // selectedColor is read when this callback runs, not when Save was tapped,
                        // so a change made while the ad is up is the one stored.
                        SharedPref.saveCustomBgColor(CustomzeThemeActivity.this, selectedColor);
                        SharedPref.setCustomBgColorBoolean(CustomzeThemeActivity.this, true);
                        ThemeUtils.saveCustomColorTheme(CustomzeThemeActivity.this);
                        Prefs.putBoolean(Const.THEME_CHANGED, true);
                    }

                    @Override
                    public void onAdFailded() {
                        SharedPref.saveCustomBgColor(CustomzeThemeActivity.this, selectedColor);
                        SharedPref.setCustomBgColorBoolean(CustomzeThemeActivity.this, true);
                        ThemeUtils.saveCustomColorTheme(CustomzeThemeActivity.this);
                        Prefs.putBoolean(Const.THEME_CHANGED, true);
                    }
                });
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears only the flag, for the running keyboard too. The stored color is
                // left as it was.
                SharedPref.setCustomBgColorBoolean(CustomzeThemeActivity.this, false);
                Prefs.putBoolean(Const.THEME_CHANGED, true);
            }
        });

        // The banner is made in code and added to the container. Its unit id and size are both set
        // before loadAd, which the ads library requires.
        adContainer = findViewById(R.id.banner_ad_layout);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
        AdRequest request = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        // Converts pixels to dp, truncating the fraction. A 1080 px wide screen at density 2.75
        // gives 392.7, so 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Sized for the current orientation, as the width is.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(request);

    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity itself is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {
            // The banner pauses before super and resumes after super, so it is inactive whenever
            // the activity is not in the foreground.
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}

/*
 * Shows five on/off keyboard options as check boxes backed by SharedPref, plus an adaptive banner.
 * onCreate first fills each box from its stored value, then adds a click handler on each row
 * layout. Every handler writes the opposite of its box's current state to SharedPref and then
 * flips the box, so the store and the display stay in step. The banner follows the activity's
 * pause, resume and destroy.
 */
package com.briredex.iossoftware.ui.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.briredex.iossoftware.R;
import com.briredex.iossoftware.db.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AppCompatActivity {
    public CheckBox capitalizeCheckBox, doubleSpaceCheckBox, vibrateCheckBox, soundCheckBox, popupCheckBox;
    List<Integer> mList = new ArrayList<>();
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_settings);

        capitalizeCheckBox = findViewById(R.id.cbCaptilize);
        doubleSpaceCheckBox = findViewById(R.id.cbDoubleSpace);
        vibrateCheckBox = findViewById(R.id.cbVibrate);
        soundCheckBox = findViewById(R.id.cbSound);
        popupCheckBox = findViewById(R.id.cbPopup);
        // The boxes are filled before any handler exists, so this initial fill writes nothing
        // back.
        capitalizeCheckBox.setChecked(SharedPref.isAutoCapitalisation(this));
        doubleSpaceCheckBox.setChecked(SharedPref.isDoubleSpaceFullStop(this));
        vibrateCheckBox.setChecked(SharedPref.isVibrateOnKeyPress(this));
        soundCheckBox.setChecked(SharedPref.isSoundOnKeyPress(this));
        popupCheckBox.setChecked(SharedPref.isPopupOnKeyPress(this));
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
        // Pixels to dp, truncated. For example, 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(request);
        findViewById(R.id.rlCaptilize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the new value is computed from the box before it flips. If the
                // box is checked, false is stored and then the box unchecks. Flipping first would
                // store the old value again.
                SharedPref.setAutoCapitalisation(SettingsActivity.this, !capitalizeCheckBox.isChecked());
                capitalizeCheckBox.setChecked(!capitalizeCheckBox.isChecked());
            }
        });
        findViewById(R.id.rlDoubleSpace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same negate-then-flip order as the capitalisation row.
                SharedPref.setDoubleSpaceFullStop(SettingsActivity.this, !doubleSpaceCheckBox.isChecked());
                doubleSpaceCheckBox.setChecked(!doubleSpaceCheckBox.isChecked());

            }
        });
        findViewById(R.id.rlVibrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Vibration follows the same order: store first, then flip the box.
                SharedPref.setVibrateOnKeyPress(SettingsActivity.this, !vibrateCheckBox.isChecked());
                vibrateCheckBox.setChecked(!vibrateCheckBox.isChecked());

            }
        });
        findViewById(R.id.rlSound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sound follows the same order.
                SharedPref.setSoundOnKeyPress(SettingsActivity.this, !soundCheckBox.isChecked());
                soundCheckBox.setChecked(!soundCheckBox.isChecked());

            }
        });
        findViewById(R.id.rlPopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup row follows the same order, so the stored value changes before the box
                // does.
                SharedPref.setPopupOnKeyPress(SettingsActivity.this, !popupCheckBox.isChecked());
                popupCheckBox.setChecked(!popupCheckBox.isChecked());

            }
        });

    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            // Destroys the banner before super so its resources are freed with the screen.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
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

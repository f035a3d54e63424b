/*
 * Acts as a home screen with four tiles, each opening another screen: the theme list, settings,
 * the colour picker or the test screen. Every tile first asks the shared LoadAds instance for an
 * interstitial. It then starts its screen from whichever callback comes back, dismissed or failed,
 * so the target opens in both cases. The dashboard is not finished, so Back from any target
 * returns here. The banner is built once in onCreate and follows the activity's pause, resume and
 * destroy.
 */
package com.briredex.iossoftware.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.briredex.iossoftware.R;
import com.briredex.iossoftware.adutils.LoadAds;
import com.briredex.iossoftware.adutils.OnIntersitialAdListener;

public class DashboardActivity extends AppCompatActivity {
    public AdView adView;
    public FrameLayout adContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The banner is set up the same way as on the other screens: unit id and size are set
        // before loadAd.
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
        // Width in dp, truncated. For example, 720 px at density 2.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Sized for the current orientation, as the width is.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(request);

        findViewById(R.id.ll_changetheme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation waits for the ad call to report back, and happens only inside one of
                // the two callbacks.
                LoadAds.getInstance(DashboardActivity.this).showintersitialwithoutcounter(new OnIntersitialAdListener() {
                    @Override
                    public void onAdDismis() {
                        startActivity(new Intent(DashboardActivity.this, ThemesActivity.class));
                    }

                    @Override
                    public void onAdFailded() {
                        startActivity(new Intent(DashboardActivity.this, ThemesActivity.class));
                    }
                });

            }
        });
        findViewById(R.id.ll_changesettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Settings opens by the same ad-then-open pattern; the dismissed and failed paths
                // start the same screen.
                LoadAds.getInstance(DashboardActivity.this).showintersitialwithoutcounter(new OnIntersitialAdListener() {
                    @Override
                    public void onAdDismis() {
                        startActivity(
                                new Intent(DashboardActivity.this, SettingsActivity.class));

                    }

                    @Override
                    public void onAdFailded() {
                        startActivity(
                                new Intent(DashboardActivity.this, SettingsActivity.class));
                    }
                });


            }
        });
        findViewById(R.id.ll_customizetheme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the colour picker screen. Saving the colour happens there, not here.
                LoadAds.getInstance(DashboardActivity.this).showintersitialwithoutcounter(new OnIntersitialAdListener() {
                    @Override
                    public void onAdDismis() {
                        startActivity(
                                new Intent(DashboardActivity.this, CustomzeThemeActivity.class));

                    }

                    @Override
                    public void onAdFailded() {
                        startActivity(
                                new Intent(DashboardActivity.this, CustomzeThemeActivity.class));
                    }
                });

            }
        });
        findViewById(R.id.ll_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the test screen, again from either callback.
                LoadAds.getInstance(DashboardActivity.this).showintersitialwithoutcounter(new OnIntersitialAdListener() {
                    @Override
                    public void onAdDismis() {
                        startActivity(
                                new Intent(DashboardActivity.this, TestKeyboard.class));
                    }

                    @Override
                    public void onAdFailded() {
                        startActivity(
                                new Intent(DashboardActivity.this, TestKeyboard.class));

                    }
                });

            }
        });
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            // Destroys the banner before super so it is released while the activity is still
            // valid.
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner before super, and onResume resumes it only after super.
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

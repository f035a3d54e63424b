/*
 * Walks the user through two setup steps before the dashboard: first enabling this app's keyboard
 * in system settings, then choosing it as the current input method. isKeyboardEnabled and
 * isKeyboardDefault query the system afresh on each call. onWindowFocusChanged uses them to show
 * one step's layout at a time, and hands off to the dashboard once both checks hold. Each step's
 * button opens the matching system screen. The switch button instead goes straight on when the
 * keyboard is already the default. An adaptive banner is set up in onCreate and follows the
 * lifecycle.
 */
package com.briredex.iossoftware.ui.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.briredex.iossoftware.KeyboardIME;
import com.briredex.iossoftware.R;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public SharedPreferences sharedPreferences;
    public AppCompatTextView tvEnableKeyboard, tvSwitchKeyboard;
    public LinearLayout llEnableLayout, llSwitchLayout;
    public AppCompatImageView ivSwitch;
    public AdView adView;
    public FrameLayout adContainer;


    /**
     * Matches by prefix: any enabled input method whose service class name begins with this app's
     * package name counts. An empty list returns false.
     */
    public final boolean isKeyboardEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabledImes = imm.getEnabledInputMethodList();
        for (int i = 0, enabledImesCount = enabledImes.size(); i < enabledImesCount; i++) {
            InputMethodInfo enabledIme = enabledImes.get(i);
            if (enabledIme.getServiceName().startsWith(this.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public final boolean isKeyboardDefault() {
        // The setting holds a flattened component: package and class name joined by a slash.
        String activeKeyboard = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        final ComponentName keyboardComponent = new ComponentName(this, KeyboardIME.class);

        // unflattenFromString returns null when the string has no slash. equals(null) is false, so
        // such a value counts as not default.
        return keyboardComponent.equals(ComponentName.unflattenFromString(activeKeyboard));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_switch);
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
        // Pixels to dp, truncated. For example, 1440 px at density 3.5 gives 411.4, so 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Uses the current orientation, as the other screens do.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(request);


        tvEnableKeyboard = findViewById(R.id.tvEnableKeyboard);
        tvSwitchKeyboard = findViewById(R.id.tvSwitchKeyboard);
        llEnableLayout = findViewById(R.id.llEnableLayout);
        llSwitchLayout = findViewById(R.id.llSwitchLayout);
        ivSwitch = findViewById(R.id.ivSwitch);

        // The completion callback is empty; the banner above has already been asked to load.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        tvSwitchKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the keyboard is already default, the picker is skipped. finish() keeps Back
                // on the dashboard from returning to this setup screen.
                if (!isKeyboardDefault()) {
                    showInputMethodPicker();
                } else {
                    startActivity(new Intent(MainActivity.this, DashboardActivity.class));
                    finish();
                }
            }
        });
        tvEnableKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the keyboard is enabled, onWindowFocusChanged also makes this button
                // unclickable; this branch only logs.
                if (!isKeyboardEnabled()) {
                    Log.d("MainActivity", "onClick: notenablekeyboard");
                    openLanguageAndInput();
                } else {
                    Log.d("MainActivity", "onClick: enablekeyboard");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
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

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Focus returns after the system settings screen or the input method picker closes, so both
     * steps are re-checked here. The dashboard opens only when focus is gained, so losing focus to
     * the dashboard or to finish() does not open it again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d("MainActivity", "onWindowFocusChanged: "+hasFocus);
        // Loaded on every focus change, so each call starts a fresh animation instance on the
        // button of the visible step.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);
        // This check also runs when focus is lost. The layouts are then updated without opening
        // the dashboard, since that needs hasFocus.
        if (isKeyboardEnabled()) {
            if (hasFocus && isKeyboardDefault()) {
                tvSwitchKeyboard.clearAnimation();
            ivSwitch.setImageResource(R.drawable.img_selected_theme);
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
            }
            // Also runs right after finish() above. When the keyboard is enabled but not default,
            // this is what shows the switch step.
            tvEnableKeyboard.clearAnimation();
            tvEnableKeyboard.setClickable(false);
            llEnableLayout.setVisibility(View.GONE);
            llSwitchLayout.setVisibility(View.VISIBLE);
            tvSwitchKeyboard.startAnimation(animation);
        } else {
            // Not yet enabled: the enable step shows and the switch step hides, whatever the
            // default setting holds.
            llEnableLayout.setVisibility(View.VISIBLE);
            llSwitchLayout.setVisibility(View.GONE);
            tvEnableKeyboard.startAnimation(animation);
        }

    }

    public void openLanguageAndInput() {
        // Opens the system list of input methods, where the user turns the keyboard on.
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        startActivityForResult(intent, 511);
    }

    public void showInputMethodPicker() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the picker is shown only when the manager exists.
        if (imm != null) {
            imm.showInputMethodPicker();
        }
    }


}

/*
 * Robolectric tests that walk the app's screens end to end. They cover MainActivity's two-step
 * keyboard onboarding, driven by window focus and by input-method settings faked through
 * Robolectric's shadows, and where each dashboard row leads. They also check that theme and
 * settings rows persist through SharedPref, ThemeUtils and Prefs, and that the custom-colour
 * screen's Save and Cancel are seen by a running KeyboardIME. The tests share no objects; each
 * builds its own activities. nextStarted consumes queued intents, so every check sees only the
 * starts made since the previous call.
 */
package com.briredex.iossoftware.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;

import com.briredex.iossoftware.KeyboardIME;
import com.briredex.iossoftware.R;
import com.briredex.iossoftware.common.Const;
import com.briredex.iossoftware.db.SharedPref;
import com.briredex.iossoftware.db.ThemeUtils;
import com.flask.colorpicker.ColorPickerView;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Pops the oldest intent the activity started, or returns null if none is queued; because each
     * call consumes one, a null right after a hit proves there was no second start.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void onboardingEnablesThenSwitchesThenOpensDashboard() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // As on a device, some other keyboard is the default at first.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
        // The test relies on focus gain to make MainActivity re-read the keyboard state, so every
        // step below ends with windowFocusChanged(true) after changing the settings.
        controller.windowFocusChanged(true);
        // With the keyboard not yet enabled, only the enable step shows and the switch layout
        // stays gone.
        assertEquals(View.GONE, main.llSwitchLayout.getVisibility());
        main.tvEnableKeyboard.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted(main).getAction());

        // The user enables the keyboard in the system settings and comes back.
        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The entry names this package and KeyboardIME, the pair that MainActivity's enabled check
        // has to find in the list.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(main.getPackageName(), KeyboardIME.class.getName(), "Keyboard", null)));
        controller.windowFocusChanged(true);
        assertEquals(View.GONE, main.llEnableLayout.getVisibility());
        // Once the keyboard is enabled but another one is still default, the enable layout hides
        // and the switch layout shows.
        assertEquals(View.VISIBLE, main.llSwitchLayout.getVisibility());
        main.tvSwitchKeyboard.performClick();
        // While another keyboard is default, Switch starts no activity of its own.
        assertNull(nextStarted(main));

        // The user picks it as the default input method.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.briredex.iossoftware/.KeyboardIME");
        // The default id is given in package/.Class form for KeyboardIME; with it in place, a
        // focus gain alone, with no click, opens the dashboard.
        controller.windowFocusChanged(true);
        assertEquals(DashboardActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The dashboard takes the focus; that opens no second one.
        controller.windowFocusChanged(false);
        // The focus loss comes after finish, so this also checks that a finishing MainActivity
        // queues nothing more.
        assertNull(nextStarted(main));
    }

    @Test
    public void onceEnabledAndDefaultEnableDoesNothingAndSwitchOpensDashboard() {
        // Here both settings are in place before any click and no focus event is sent, so the
        // click handlers must read the settings themselves.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(main.getPackageName(), KeyboardIME.class.getName(), "Keyboard", null)));
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.briredex.iossoftware/.KeyboardIME");
        main.tvEnableKeyboard.performClick();
        // Enable starts nothing when the keyboard is already enabled.
        assertNull(nextStarted(main));
        main.tvSwitchKeyboard.performClick();
        // Switch goes straight to the dashboard when KeyboardIME is already the default.
        assertEquals(DashboardActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachDashboardRowOpensItsScreen() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // rows and screens are parallel arrays: rows[i] must open screens[i], so the two change
        // together.
        int[] rows = {R.id.ll_changetheme, R.id.ll_changesettings, R.id.ll_customizetheme, R.id.ll_test};
        Class<?>[] screens = {ThemesActivity.class, SettingsActivity.class, CustomzeThemeActivity.class, TestKeyboard.class};
        for (int i = 0; i < rows.length; i++) {
            dashboard.findViewById(rows[i]).performClick();
            // Each row's intent is popped here, so the next iteration sees only the start made by
            // its own row.
            Intent intent = nextStarted(dashboard);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Starting the target with the very intent the row sent checks that the screen gets
            // through create, start and resume without throwing.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
    }

    @Test
    public void themeRowStoresThemeAndMovesCheck() {
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        // With nothing stored, the light row is the checked one.
        assertTrue(themes.lightThemeButton.isChecked());
        // The custom-colour flag is set first so the dark click can be seen to clear it: picking a
        // stock theme turns the custom colour off.
        SharedPref.setCustomBgColorBoolean(themes, true);

        themes.findViewById(R.id.rlDark).performClick();
        assertTrue(ThemeUtils.isDarkTheme(themes));
        // Besides ThemeUtils, the dark click must also leave both raw Prefs keys true.
        assertTrue(Prefs.getBoolean("pref_101", false) && Prefs.getBoolean("pref_102", false));
        assertFalse(SharedPref.isCustomBgColor(themes));
        assertTrue(themes.darkThemeButton.isChecked());
        // Choosing dark moves the check rather than adding a second one, so light is cleared.
        assertFalse(themes.lightThemeButton.isChecked());

        // A new instance has only stored values to go by, so its checked row proves the choice was
        // saved.
        ThemesActivity reopened = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        assertTrue(reopened.darkThemeButton.isChecked());
        assertFalse(reopened.lightThemeButton.isChecked());
    }

    @Test
    public void settingsRowFlipsStoredValue() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Vibrate starts unchecked when nothing is stored.
        assertFalse(settings.vibrateCheckBox.isChecked());
        // The click goes to the row, not the checkbox; the handler flips the stored value and the
        // box follows it.
        settings.findViewById(R.id.rlVibrate).performClick();
        assertTrue(SharedPref.isVibrateOnKeyPress(settings));
        assertTrue(settings.vibrateCheckBox.isChecked());
    }

    @Test
    public void saveStoresPickedColourAndCancelClearsOnlyFlagBothReachingTheRunningKeyboard() {
        // The keyboard service is created and given its input view first, so keyboardView exists
        // when onStartInput later applies the background.
        KeyboardIME ime = Robolectric.buildService(KeyboardIME.class).create().get();
        ime.setInputView(ime.onCreateInputView());
        CustomzeThemeActivity customize = Robolectric.buildActivity(CustomzeThemeActivity.class).setup().get();
        ColorPickerView picker = customize.findViewById(R.id.color_picker_view);
        long now = SystemClock.uptimeMillis();
        // A press at one third of the width and half the height. The picker maps x/width to hue
        // and 1 − y/height to brightness, so this picks hue 120° at brightness 0.5, a dark green.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                picker.getWidth() / 3f, picker.getHeight() / 2f, 0));
        // -1 is Color.WHITE, the picker's colour before any touch (the next test saves white
        // without picking), so this proves the touch changed it.
        assertNotEquals(-1, picker.color);

        customize.findViewById(R.id.btnSave).performClick();
        assertEquals(picker.color, SharedPref.getCustomBgColor(customize));
        assertTrue(SharedPref.isCustomBgColor(customize));
        // Save writes three things: the colour, the flag and the current theme.
        assertEquals(Const.THEME_CUSTOMCOLOR, ThemeUtils.getCurrentTheme(customize));
        // onStartInput is called again on the service that is already running, so the keyboard
        // must re-read the stored colour at each input start, not only when it is created.
        ime.onStartInput(new EditorInfo(), false);
        assertEquals(picker.color, ((ColorDrawable) ime.keyboardView.getBackground()).getColor());

        customize.findViewById(R.id.btnCancel).performClick();
        // Cancel clears only the flag; the stored colour is left untouched.
        assertFalse(SharedPref.isCustomBgColor(customize));
        assertEquals(picker.color, SharedPref.getCustomBgColor(customize));
        ime.onStartInput(new EditorInfo(), false);
        // With the flag off, the keyboard drops the custom colour and shows its fixed background
        // 0xFFD1D4DA, even though the colour is still stored.
        assertEquals(0xFFD1D4DA, ((ColorDrawable) ime.keyboardView.getBackground()).getColor());
    }

    @Test
    public void saveWithoutPickingStoresWhiteAndThemesScreenThenChecksNoRow() {
        CustomzeThemeActivity customize = Robolectric.buildActivity(CustomzeThemeActivity.class).setup().get();
        // Red is stored after the screen is built, so the white saved next shows that Save writes
        // the screen's own colour, not the stored one.
        SharedPref.saveCustomBgColor(customize, Color.RED);
        customize.findViewById(R.id.btnSave).performClick();
        assertEquals(Color.WHITE, SharedPref.getCustomBgColor(customize));
        assertTrue(SharedPref.isCustomBgColor(customize));

        // With the custom-colour flag on, the themes screen checks none of its eight stock rows.
        ThemesActivity t = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        for (RadioButton b : new RadioButton[]{t.lightThemeButton, t.darkThemeButton, t.blueThemeButton, t.greenThemeButton,
                t.purpleThemeButton, t.redThemeButton, t.pinkThemeButton, t.orangeThemeButton}) {
            assertFalse(b.isChecked());
        }
    }
}

/*
 * Command-line viewer that boots one app entry point under Robolectric and prints every visible,
 * non-empty text in its view tree. The entry comes from the entry system property. On the splash
 * path it prints the splash, lets its timers run, then starts whichever activity the splash asked
 * for, with that same intent, and prints it too.
 */
package com.briredex.iossoftware;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briredex.iossoftware.launcher.ui.activities.LauncherActivity;
import com.briredex.iossoftware.launcher.ui.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts one entry of the app in Robolectric as Android does and prints the texts it shows:
 * mvn test -Dtest=Start -Dentry=splash|home|keyboard (splash: the launcher icon, then the screen
 * it opens; home: the home screen; keyboard: the input method's view).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Any value other than keyboard or home falls through to the splash path.
        String entry = System.getProperty("entry", "splash");
        View shown;
        if (entry.equals("keyboard")) {
            KeyboardIME ime = Robolectric.buildService(KeyboardIME.class).create().get();
            // The keyboard's view is built directly and printed without being attached to a
            // window.
            shown = ime.onCreateInputView();
        } else if (entry.equals("home")) {
            shown = Robolectric.buildActivity(LauncherActivity.class).setup().get().getWindow().getDecorView();
        } else {
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            print("SplashScreen", splash.getWindow().getDecorView());
            // Ten seconds of main-looper time lets a delayed start from the splash fire; no real
            // time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            entry = next.getComponent().getShortClassName();
            shown = startedBy(next).getWindow().getDecorView();
        }
        print(entry, shown);
    }

    @SuppressWarnings("unchecked")
    private static Activity startedBy(Intent intent) {
        try {
            // The intent names the class as a string, so it is loaded by name. The cast is
            // unchecked because buildActivity needs an Activity class.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String entry, View root) {
        System.out.println("== " + entry + " shows:");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden or gone view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their labels and contents print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Checks that the splash screen's countdown, run on Robolectric's paused main looper, opens
 * MainActivity exactly once. Virtual time is advanced in two steps, and the countdown field and
 * the started-activity queue are read between them.
 */
package com.briredex.iossoftware.launcher.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.briredex.iossoftware.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void countdownOpensMainActivityOnce() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);

        // idleFor runs only the delayed messages due within the span, so this looks at the splash
        // partway through its countdown rather than after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(2, splash.secondsRemaining);
        assertNull(shadow.getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes what it returns, so a second null shows only one
        // MainActivity start was queued across the whole 6.5 s.
        assertNull(shadow.getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}

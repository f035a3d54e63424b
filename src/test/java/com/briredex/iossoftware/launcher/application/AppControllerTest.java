/*
 * Checks when the application object offers an ad on coming to the foreground. foregroundCount is
 * preset to 5, and a first launch must leave it unchanged. A stop followed by a restart and a
 * resume must bring it to 0.
 */
package com.briredex.iossoftware.launcher.application;

import static org.junit.Assert.assertEquals;

import com.briredex.iossoftware.ui.activities.TestKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {
    @Test
    public void returnToForegroundOffersAdWhoseCompletionResetsCount() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        app.foregroundCount = 5;
        ActivityController<TestKeyboard> screen = Robolectric.buildActivity(TestKeyboard.class).setup();
        // The launch is no return: nothing is offered.
        assertEquals(5, app.foregroundCount);

        // A stop followed by a restart is what counts as a return to the foreground.
        screen.pause().stop();
        screen.restart().resume();
        // Counted, offered, and the (unfilled) ad's completion reset the count.
        assertEquals(0, app.foregroundCount);
    }
}

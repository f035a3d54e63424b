/*
 * Shows a two-slide introduction built on the AppIntro library, with the window drawn edge to edge
 * and the skip button hidden.
 */
package com.briredex.iossoftware.launcher.ui.activities;

import android.os.Bundle;
import android.view.WindowManager;

import com.github.paolorotolo.appintro.AppIntro;
import com.briredex.iossoftware.launcher.introfragments.FirstIntro;
import com.briredex.iossoftware.launcher.introfragments.SecondIntro;

public class IntroActivity extends AppIntro {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen's decor areas, such as
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Slides appear in the order they are added.
        addSlide(new FirstIntro());
        addSlide(new SecondIntro());
        showSkipButton(false);
    }
}

/* Stand-in for AppIntro: the served 4.1.0 is built on the old support library and cannot start beside AndroidX. */
package com.github.paolorotolo.appintro;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class AppIntro extends AppCompatActivity {
    public void addSlide(Fragment fragment) {
    }

    public void showSkipButton(boolean show) {
    }
}

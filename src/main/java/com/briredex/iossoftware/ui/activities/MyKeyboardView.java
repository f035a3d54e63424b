/*
 * Hosts the keyboard in a FrameLayout. Whichever of its three constructors runs, it applies the
 * saved custom background colour when the custom-colour flag is on.
 */
package com.briredex.iossoftware.ui.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.briredex.iossoftware.db.SharedPref;

public class MyKeyboardView extends FrameLayout {
    public MyKeyboardView(Context context) {
        super(context);
        Log.i("MyKeyboardView", "MyKeyboardView_1");
        init();
    }

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i("MyKeyboardView", "MyKeyboardView_2");
        init();
    }

    public MyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.i("MyKeyboardView", "MyKeyboardView_3");
        init();
    }

    /**
     * Reads the preferences once, at construction, so a colour saved later appears only on a newly
     * built view.
     */
    public final void init() {
        // A colour saved on the Customize theme screen replaces the theme's background.
        if (SharedPref.isCustomBgColor(getContext()))
            setBackgroundColor(SharedPref.getCustomBgColor(getContext()));
    }
}

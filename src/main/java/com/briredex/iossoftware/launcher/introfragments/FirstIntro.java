/*
 * Fragment for one intro slide. It inflates its layout against the container only for layout
 * params and does not attach it, since a fragment's view is added by the FragmentManager.
 */
package com.briredex.iossoftware.launcher.introfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.briredex.iossoftware.R;

/**
 * Intro slide: a title and a line of text.
 */
public class FirstIntro extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first_intro, container, false);
    }
}

/*
 * Routes ViewPager's per-page transform callback to onTransform, so a subclass implements only
 * that, given the page and its position offset.
 */
package com.briredex.iossoftware.launcher.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BaseTransformer implements ViewPager.PageTransformer {
    public abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}

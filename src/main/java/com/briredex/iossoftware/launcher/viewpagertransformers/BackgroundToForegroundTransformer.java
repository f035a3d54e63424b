/*
 * Page transformer: pages left of centre keep full size and slide by their full offset, while
 * entering pages shrink toward half size.
 */
package com.briredex.iossoftware.launcher.viewpagertransformers;

import android.view.View;

public class BackgroundToForegroundTransformer extends BaseTransformer {
    @Override
    public void onTransform(View view, float position) {
        final float height = view.getHeight();
        final float width = view.getWidth();
        // Example: position 0.3 gives scale 0.7; position 0.6 gives 0.4, raised to the 0.5 floor.
        final float scale = Math.max(position < 0 ? 1f : Math.abs(1f - position), 0.5f);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(width * 0.5f);
        view.setPivotY(height * 0.5f);
        view.setTranslationX(position < 0 ? width * position : -width * position * 0.25f);


    }
}

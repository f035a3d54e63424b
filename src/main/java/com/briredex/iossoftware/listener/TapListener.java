package com.briredex.iossoftware.listener;

import android.view.View;

public abstract class TapListener implements View.OnClickListener {
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        // A click less than 300 ms after the previous one fires onDoubleTap. The first click of
        // the pair has already fired onSingleTap, and the next click starts a new pair.
        if ((clickTime - lastClickTime) < 300) {
            onDoubleTap(v);
            lastClickTime = 0;
            return;
        } else {
            onSingleTap(v);
        }

        lastClickTime = clickTime;
    }

    public abstract void onSingleTap(View v);

    public abstract void onDoubleTap(View v);

}

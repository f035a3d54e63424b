/*
 * Callback for vertical swipe gestures, one method per direction.
 */
package com.briredex.iossoftware.launcher.swipelistner;

public interface OnSwipeListiner {
    void onSwipeUp();

    void onSwipDown();
}

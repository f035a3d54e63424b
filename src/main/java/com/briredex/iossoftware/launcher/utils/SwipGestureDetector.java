/*
 * Turns flings into vertical swipe callbacks on an OnSwipeListiner, checking vertical travel
 * before horizontal. For example, e1.y 500 and e2.y 480 is 20 px up, over 10, so onSwipeUp is
 * called; a purely horizontal fling calls nothing.
 */
package com.briredex.iossoftware.launcher.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.briredex.iossoftware.launcher.swipelistner.OnSwipeListiner;

public class SwipGestureDetector extends GestureDetector.SimpleOnGestureListener {

    public OnSwipeListiner listener;

    public SwipGestureDetector(OnSwipeListiner listiner){
        this.listener = listiner;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        if (e1.getY() - e2.getY() > 10) {
            //Top Swipe
            listener.onSwipeUp();
            return true;
        } else if (e2.getY() - e1.getY() > 10) {
            //Down Swipe
            listener.onSwipDown();
            return true;
        } else if (e1.getX() - e2.getX() > 50) {
            //Left Swipe
            return true;
        } else if (e2.getX() - e1.getX() > 50) {
            //Right Swipe
            return true;
        }
        // A fling that matches no branch is still reported as consumed.
        return true;
    }
}

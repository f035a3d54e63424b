/*
 * Keeps an int value in the range 0 to max and draws it as a white fill over a grey rounded box.
 * Vertical drags are turned into new values. setValue clamps the value and redraws, and setMax
 * clamps the current value again. A listener must be set before the first touch, as onTouchEvent
 * calls it with no null check.
 */
package com.briredex.iossoftware.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical slider drawn as a box filled from the bottom up to its value. The top edge is max and
 * the bottom edge 0; a drag reports start, every new value and stop to the listener.
 */
public class BoxedVerticalUI extends View {
    public int value;
    public int max = 100;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnValuesChangeListener listener;

    public BoxedVerticalUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // Clamps to 0..max. With max 100, 150 becomes 100 and -5 becomes 0.
        this.value = Math.max(0, Math.min(max, value));
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        // Clamps the value under the new bound. A value of 200 with max lowered to 100 becomes
        // 100.
        setValue(value);
    }

    public void setOnBoxedPointsChangeListener(OnValuesChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The top of the fill in pixels. With a height of 400, value 25 and max 100, top = 400 -
        // 100 = 300, so the bottom quarter is filled.
        float top = getHeight() - getHeight() * (float) value / max;
        paint.setColor(Color.GRAY);
        // The grey box with corners of radius 24 is drawn first, then the white fill over it.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), 24, 24, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStartTrackingTouch(this);
                updateOnTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                updateOnTouch(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onStopTrackingTouch(this);
                break;
        }
        // Returning true claims the gesture, so the MOVE and UP events that follow reach this
        // view.
        return true;
    }

    /**
     * Turns the touch height into a value, clamped to 0..max, and reports it.
     */
    public void updateOnTouch(MotionEvent event) {
        // Example: height 400, a touch at y 100 and max 100 give round(100 * 300 / 400) = 75. A
        // drag above or below the view gives a value outside 0..max, which setValue clamps.
        setValue(Math.round(max * (getHeight() - event.getY()) / getHeight()));
        listener.onPointsChanged(this, value);
    }

    public interface OnValuesChangeListener {
        void onPointsChanged(BoxedVerticalUI boxedPoints, int points);

        void onStartTrackingTouch(BoxedVerticalUI boxedPoints);

        void onStopTrackingTouch(BoxedVerticalUI boxedPoints);
    }
}

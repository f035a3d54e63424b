package com.briredex.iossoftware.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BoxedVerticalUI extends View {
    public int value;

    public BoxedVerticalUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getValue() {
        return value;
    }

    public interface OnValuesChangeListener {
        void onPointsChanged(BoxedVerticalUI boxedPoints, int points);

        void onStartTrackingTouch(BoxedVerticalUI boxedPoints);

        void onStopTrackingTouch(BoxedVerticalUI boxedPoints);
    }
}

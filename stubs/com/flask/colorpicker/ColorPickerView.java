/* Stand-in for the colour picker library, which no registry here serves. */
package com.flask.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    public final List<OnColorChangedListener> listeners = new ArrayList<>();
    public int color;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialColor(int color, boolean updateViews) {
        this.color = color;
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }
}

/* Stand-in for the colour picker library, which no registry here serves: hue runs across the width,
   brightness down the height, and a touch picks the colour under the finger. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    public final List<OnColorChangedListener> listeners = new ArrayList<>();
    public final Paint paint = new Paint();
    public int color;

    /**
     * Reads none of the picker's custom XML attributes, such as initial colour or wheel type,
     * which the library applies.
     */
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * updateViews is ignored; the library uses it to refresh attached sliders and colour text too.
     */
    public void setInitialColor(int color, boolean updateViews) {
        this.color = color;
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float hue = 360f * Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        float value = 1f - Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        color = Color.HSVToColor(new float[]{hue, 1f, value});
        for (OnColorChangedListener listener : listeners) {
            listener.onColorChanged(color);
        }
        invalidate();
        return true;
    }

    /**
     * The hue rainbow, darkened towards the bottom, with the picked colour in the top left corner.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        paint.setShader(new LinearGradient(0, 0, w, 0, new int[]{Color.RED, Color.YELLOW, Color.GREEN,
                Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);
        paint.setColor(color);
        canvas.drawRect(0, 0, w / 8f, w / 8f, paint);
    }
}

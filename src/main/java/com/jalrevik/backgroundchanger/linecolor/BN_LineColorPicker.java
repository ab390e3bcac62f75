/*
 * Draws colors as equal-width cells across the view and maps a touch's x position to a cell index.
 * selected indexes colors, so setBN_colors resets it to 0, and getColor and onDraw need colors to
 * be non-empty.
 */
package com.jalrevik.backgroundchanger.linecolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.common.ColorChangedListener;

/**
 * A strip of colour cells. Touching a cell selects its colour, drawn taller than the others, and
 * reports it to the listener.
 */
public class BN_LineColorPicker extends View {
    public int[] colors = {0xFFFFFFFF};
    public int selected;
    public ColorChangedListener listener;
    public final Paint paint = new Paint();

    public BN_LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBN_colors(int[] colors) {
        this.colors = colors;
        selected = 0;
        invalidate();
    }

    /**
     * Selects the cell of this colour, if the strip has one.
     */
    public void setBN_selectedColor(int color) {
        // There is no break, so if the colour occurs twice the last matching cell is selected.
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                selected = i;
                invalidate();
            }
        }
    }

    public int getColor() {
        return colors[selected];
    }

    public void setOnColorChangedListener(ColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Unselected cells start a quarter of the height down, so the selected one stands
            // taller.
            canvas.drawRect(i * cell, i == selected ? 0 : getHeight() / 4f, (i + 1) * cell, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Width 500 with 5 colours and x 230 gives 230 * 5 / 500 = 2; the clamp keeps touches
        // outside the view on an end cell, and Math.max avoids dividing by zero before layout.
        int index = Math.max(0, Math.min(colors.length - 1, (int) (event.getX() * colors.length / Math.max(1, getWidth()))));
        // Reports only changes while moving, but always on lift, so releasing on the current cell
        // reports it again.
        if (index != selected || event.getActionMasked() == MotionEvent.ACTION_UP) {
            selected = index;
            invalidate();
            if (listener != null) {
                listener.onColorChanged(colors[index]);
            }
        }
        return true;
    }
}

package com.jalrevik.backgroundchanger.autobgchanger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BN_NewSquareFrameLayout extends FrameLayout {
    public BN_NewSquareFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Both measured dimensions come from the width spec i, so the layout is square with its side
     * taken from the width. The height spec i2 only affects the superclass pass.
     */
    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        setMeasuredDimension(i, i);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        // The width is passed as the new height as well, which keeps size-change handling in line
        // with the square measure.
        super.onSizeChanged(i, i, i3, i4);
    }
}

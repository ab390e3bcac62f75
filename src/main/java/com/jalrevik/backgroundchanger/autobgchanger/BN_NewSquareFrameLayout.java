package com.jalrevik.backgroundchanger.autobgchanger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BN_NewSquareFrameLayout extends FrameLayout {
    public BN_NewSquareFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The width spec is used for the height too, so the children are measured for the square
     * and the layout is square with its side taken from the width.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The width is passed as the new height as well, which keeps size-change handling in line
        // with the square measure.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}

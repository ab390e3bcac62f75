/*
 * Frame layout that measures as usual, then sets both measured width and height to the height
 * measure spec, and reports size changes with the width standing in for the height.
 */
package com.jalrevik.backgroundchanger.demo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BN_SquareFrameLayoutList extends FrameLayout {

    public BN_SquareFrameLayoutList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super, so these values replace the size the frame layout just measured.
        setMeasuredDimension(heightMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Super receives the new width as both the width and the height.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}

package com.jalrevik.backgroundchanger.autobgchanger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BN_NewSquareImageView extends ImageView {
    public BN_NewSquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The height follows the width spec, giving a square view. heightMeasureSpec is ignored after
     * the superclass pass.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}

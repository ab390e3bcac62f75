package com.jalrevik.backgroundchanger.autobgchanger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BN_NewSquareImageView extends ImageView {
    public BN_NewSquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The height follows the width spec, giving a square view. i2 is ignored after the superclass
     * pass.
     */
    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        setMeasuredDimension(i, i);
    }
}

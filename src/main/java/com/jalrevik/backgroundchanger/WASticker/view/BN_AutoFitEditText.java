/*
 * An EditText that refits its text size with the shared search in BN_AutoResizeTextView.fit each
 * time its size or text changes.
 */
package com.jalrevik.backgroundchanger.WASticker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text input whose text shrinks, down to minTextSize, so that what is typed stays inside the box.
 */
public class BN_AutoFitEditText extends EditText {
    public final float maxTextSize;

    public BN_AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size from the layout attributes at construction becomes the upper bound, so
        // later fits never make the text larger than it.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        BN_AutoResizeTextView.fit(this, BN_AutoResizeTextView.minTextSize, maxTextSize);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // onTextChanged can run inside the superclass constructor, before maxTextSize is assigned
        // and while it is still 0, so the fit is skipped then.
        if (maxTextSize > 0) {
            BN_AutoResizeTextView.fit(this, BN_AutoResizeTextView.minTextSize, maxTextSize);
        }
    }
}

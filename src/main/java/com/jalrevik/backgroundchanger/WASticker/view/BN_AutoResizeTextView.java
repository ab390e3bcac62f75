package com.jalrevik.backgroundchanger.WASticker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text size changes so the text fills its box, never below minTextSize. It can
 * draw an outline of outlineWidth around the letters.
 */
public class BN_AutoResizeTextView extends TextView {
    public static float minTextSize = 10.0F;
    public float maxTextSize = 400.0F;
    public int outlineWidth;
    public int outlineColor = Color.BLACK;
    public boolean drawingOutline;

    public BN_AutoResizeTextView(Context context) {
        super(context);
    }

    public BN_AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resizeText() {
        fit(this, minTextSize, maxTextSize);
    }

    /**
     * Sets the largest text size between min and max at which the view's text fits inside it with
     * no word broken across lines.
     */
    public static void fit(TextView view, float min, float max) {
        int width = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        int height = view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom();
        CharSequence text = view.getTransformationMethod() == null ? view.getText()
                : view.getTransformationMethod().getTransformation(view.getText(), view);
        if (width <= 0 || height <= 0 || text.length() == 0) {
            return;
        }
        TextPaint paint = new TextPaint(view.getPaint());
        while (max - min > 0.5f) {
            float size = (min + max) / 2;
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                    .setBreakStrategy(view.getBreakStrategy()).setHyphenationFrequency(view.getHyphenationFrequency())
                    .setIncludePad(view.getIncludeFontPadding()).build();
            if (layout.getHeight() <= height && keepsWords(layout, text)) {
                min = size;
            } else {
                max = size;
            }
        }
        if (view.getTextSize() != min) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, min);
        }
    }

    /**
     * Whether every line but the last ends at a space or line break, so each word stays whole.
     */
    public static boolean keepsWords(Layout layout, CharSequence text) {
        for (int line = 0; line < layout.getLineCount() - 1; line++) {
            if (!Character.isWhitespace(text.charAt(layout.getLineEnd(line) - 1))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        resizeText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        resizeText();
    }

    /**
     * Colour changes made while drawing the outline do not ask for another drawing.
     */
    @Override
    public void invalidate() {
        if (!drawingOutline) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (outlineWidth > 0) {
            drawingOutline = true;
            int color = getCurrentTextColor();
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(outlineWidth);
            setTextColor(outlineColor);
            super.onDraw(canvas);
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(color);
            drawingOutline = false;
        }
        super.onDraw(canvas);
    }
}

/*
 * A movable text layer that keeps its look in a StickerStyle and pushes each change onto its
 * background and text children through applyColors or applyTypeface. setTextStyle loads a saved
 * style. getTextStyle writes the current position, size, rotation and shadow offsets back into
 * that same object before returning it. Bold, italic, capital and shadow opacity live only in this
 * view's fields, not in the style.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jalrevik.backgroundchanger.WASticker.view.BN_AutoResizeTextView;

/**
 * A text layer of the editors: child 0 is the background behind the text, child 2 the text, which
 * fills its box. A double tap asks to edit the text.
 */
public class TextStickerView extends StickerFrame {
    public interface TouchCallback extends StickerFrame.TouchCallback {
        void onTextEdit();
    }

    /**
     * What is drawn behind the text: a drawable by name, or ("0") the colour.
     */
    public static class TextBackground {
        public int color;
        public int alpha;
        public String drawableName;
    }

    public final ImageView background;
    public final BN_AutoResizeTextView textView;
    /**
     * setTextStyle stores a clone of the style it is given, but getTextStyle returns this object
     * itself, not a copy.
     */
    public StickerStyle textStyle = new StickerStyle();
    public Typeface typeface = Typeface.DEFAULT;
    public boolean bold;
    public boolean italic;
    public boolean capital;
    public int shadowOpacity = 255;
    public int shadowDx;
    public int shadowDy;

    public TextStickerView(Context context) {
        super(context);
        background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        textView = new BN_AutoResizeTextView(context);
        textView.setGravity(Gravity.CENTER);
        // The order sets the drawing stack: the background is at the bottom, the border is child
        // 1, and the text is on top.
        addLayers(background, border, textView);
    }

    /**
     * A touched text comes to the top: the editors' Edit and text controls act on the layer's last
     * child.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an unlocked layer is raised, and only at the start of a gesture, not on each move.
        if (unlocked && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            bringToFront();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDoubleTapped() {
        ((TouchCallback) callback).onTextEdit();
    }

    public void setTextStyle(StickerStyle style) {
        // The style is cloned first, so later edits to this layer leave the caller's style
        // unchanged.
        textStyle = style.clone();
        place(style.posX, style.posY, style.width, style.height, style.rotation);
        textView.setText(style.text);
        // The offsets are truncated to whole numbers, so 2.7 becomes 2.
        shadowDx = (int) style.leftRightShadow;
        shadowDy = (int) style.topBottomShadow;
        // setTextFont also writes the font name back into textStyle. Colours are applied last,
        // after the shadow offsets are known.
        setTextFont(style.fontName);
        applyColors();
    }

    /**
     * The layer's style with its current place, size and turn.
     */
    public StickerStyle getTextStyle() {
        textStyle.posX = getX();
        textStyle.posY = getY();
        // The size comes from the layout params, not from the measured size.
        textStyle.width = getLayoutParams().width;
        textStyle.height = getLayoutParams().height;
        textStyle.rotation = getRotation();
        textStyle.leftRightShadow = shadowDx;
        textStyle.topBottomShadow = shadowDy;
        return textStyle;
    }

    public void setBorderVisibility(boolean visible) {
        setFrameVisible(visible);
    }

    public boolean getBorderVisibility() {
        return isFrameVisible();
    }

    public boolean setUnlocked(boolean unlocked) {
        // Returns the new value, because the assignment expression yields it.
        return this.unlocked = unlocked;
    }

    public TextBackground getTextBackground() {
        // Each call builds a new snapshot, so changing it does not change the layer.
        TextBackground textBackground = new TextBackground();
        textBackground.color = textStyle.bgColor;
        textBackground.alpha = textStyle.bgAlpha;
        textBackground.drawableName = textStyle.bgDrawable;
        return textBackground;
    }

    /**
     * name is a font file in the assets; "" or null is the default font.
     */
    public void setTextFont(String name) {
        textStyle.fontName = name;
        // createFromAsset throws when no asset has that name.
        typeface = name == null || name.length() == 0 ? Typeface.DEFAULT : Typeface.createFromAsset(getContext().getAssets(), name);
        applyTypeface();
    }

    public void applyTypeface() {
        // Bold and italic combine as flags: both set gives BOLD|ITALIC, which is 3, the same as
        // BOLD_ITALIC.
        textView.setTypeface(typeface, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0));
        // A new typeface changes the text's width, so the auto-resizing view refits the text to
        // its box.
        textView.resizeText();
    }

    public void toggleBold() {
        bold = !bold;
        applyTypeface();
    }

    public void toggleItalic() {
        italic = !italic;
        applyTypeface();
    }

    public void toggleUnderline() {
        // XOR flips only the underline bit and leaves the other paint flags as they were.
        textView.setPaintFlags(textView.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
    }

    public void toggleCapital() {
        capital = !capital;
        textView.setAllCaps(capital);
        textView.resizeText();
    }

    public void setTextColor(int color) {
        textStyle.textColor = color;
        applyColors();
    }

    /**
     * 0..100.
     */
    public void setTextAlpha(int alpha) {
        textStyle.textAlpha = alpha;
        applyColors();
    }

    public void setTextShadowColor(int color) {
        textStyle.shadowColor = color;
        applyColors();
    }

    /**
     * Blur radius of the shadow; 0 is no shadow.
     */
    public void setTextShadowProg(int radius) {
        textStyle.shadowProgress = radius;
        applyColors();
    }

    /**
     * 0..255.
     */
    public void setTextShadowOpacity(int opacity) {
        shadowOpacity = opacity;
        applyColors();
    }

    public void setBN_leftRightShadow(int offset) {
        shadowDx = offset;
        applyColors();
    }

    public void setBN_topBottomShadow(int offset) {
        shadowDy = offset;
        applyColors();
    }

    public void setTextOutlLine(int width) {
        textView.outlineWidth = width;
        textView.invalidate();
    }

    public void setTextOutlineColor(int color) {
        textView.outlineColor = color;
        textView.invalidate();
    }

    public void setBN_bgColor(int color) {
        textStyle.bgColor = color;
        // Picking a colour clears any named drawable, so applyColors takes the colour branch.
        textStyle.bgDrawable = "0";
        applyColors();
    }

    /**
     * 0..255.
     */
    public void setBN_bgAlpha(int alpha) {
        textStyle.bgAlpha = alpha;
        applyColors();
    }

    /**
     * Extra space between letters, in tenths of the text size.
     */
    public void setLetterSpacing(float spacing) {
        // setLetterSpacing takes ems, so a spacing of 5 becomes 0.5 em.
        textView.setLetterSpacing(spacing / 10f);
        textView.resizeText();
    }

    public void applyColors() {
        // Keeps the RGB of textColor and replaces its alpha with textAlpha scaled from 0..100 to
        // 0..255. For example, 50 gives 50*255/100 = 127, so white becomes 0x7FFFFFFF.
        textView.setTextColor((textStyle.textColor & 0xFFFFFF) | (textStyle.textAlpha * 255 / 100 << 24));
        // The shadow's alpha comes from shadowOpacity as it stands (0..255), not from the style. A
        // blur radius of 0 removes the shadow layer.
        textView.setShadowLayer(textStyle.shadowProgress, shadowDx, shadowDy, (textStyle.shadowColor & 0xFFFFFF) | (shadowOpacity << 24));
        // getIdentifier returns 0 when no drawable has that name, so an unknown name also falls
        // back to the colour.
        int resId = getResources().getIdentifier(textStyle.bgDrawable, "drawable", getContext().getPackageName());
        if (!"0".equals(textStyle.bgDrawable) && resId != 0) {
            background.setImageResource(resId);
        } else {
            background.setImageDrawable(new ColorDrawable(textStyle.bgColor));
        }
        // The alpha applies to whichever image was chosen, drawable or colour.
        background.setImageAlpha(textStyle.bgAlpha);
    }
}

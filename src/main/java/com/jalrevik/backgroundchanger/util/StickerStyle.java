package com.jalrevik.backgroundchanger.util;

import android.graphics.Color;

/**
 * A text layer of the editors.
 */
public class StickerStyle implements Cloneable {
    public int itemKey;
    public float posX;
    public float posY;
    public int width;
    public int height;
    public String text = "";
    /**
     * Asset file of the font; "" is the default font.
     */
    public String fontName = "";
    public int textColor = Color.WHITE;
    /**
     * 0..100.
     */
    public int textAlpha = 100;
    public int shadowColor;
    public int shadowProgress;
    public int bgColor;
    /**
     * Name of a drawable behind the text; "0" is none, bgColor is used then.
     */
    public String bgDrawable = "0";
    public int bgAlpha;
    public float rotation;
    public String fieldTwo = "";
    public float leftRightShadow;
    public float topBottomShadow;

    /**
     * A copy, so that a duplicated layer is styled on its own.
     */
    @Override
    public StickerStyle clone() {
        try {
            return (StickerStyle) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

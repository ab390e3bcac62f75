package com.jalrevik.backgroundchanger.util;

/**
 * The font file (in assets) last picked on one of the text screen's font pages.
 */
public class FontSelector {
    public static String selectedFont;

    public static void selectFont(String fontName) {
        selectedFont = fontName;
    }
}

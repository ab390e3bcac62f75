/*
 * Fixed integer resource ids for the CardView style variants: base, default, dark and light.
 */
package com.jalrevik.backgroundchanger.util;

public final class CardViewStyles {
    public static final int Base_CardView = 2131951632;
    public static final int CardView;
    public static final int CardView_Dark = 2131951893;
    public static final int CardView_Light = 2131951894;

    static {
        CardView = 2131951892;
    }
}

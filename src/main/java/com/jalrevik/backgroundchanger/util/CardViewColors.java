/*
 * Fixed integer resource ids for CardView background and shadow colors, kept as constants for
 * lookup elsewhere.
 */
package com.jalrevik.backgroundchanger.util;

public final class CardViewColors {
    public static final int cardview_dark_background;
    public static final int cardview_light_background;
    public static final int cardview_shadow_end_color = 2131099710;
    public static final int cardview_shadow_start_color = 2131099711;

    static {
        cardview_dark_background = 2131099708;
        cardview_light_background = 2131099709;
    }
}

/*
 * Constant int ids named for fast-scroll and item-touch-helper dimensions. Java inlines these
 * constants into the code that uses them, so changing a value needs that code rebuilt.
 */
package com.jalrevik.backgroundchanger.util;

/**
 * Static identifiers for common Dimensions.
 */
public final class RecyclerDimenIds {
    public static final int fastscroll_default_thickness = 2131166013;
    public static final int fastscroll_margin = 2131166014;
    public static final int fastscroll_minimum_range = 2131166015;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166056;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166057;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166058;
}

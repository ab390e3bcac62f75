/*
 * Compile-time int identifiers for eight layouts; they are copied into any class that reads them.
 */
package com.jalrevik.backgroundchanger.util;

public final class LayoutResources {
    public static final int custom_dialog = 2131558438;
    public static final int notification_action = 2131558561;
    public static final int notification_action_tombstone = 2131558562;
    public static final int notification_template_custom_big = 2131558569;
    public static final int notification_template_icon_group = 2131558570;
    public static final int notification_template_part_chronometer = 2131558574;
    public static final int notification_template_part_time = 2131558575;

    /**
     * Listed last but lower in value than every notification_ id above, so the order in this file
     * is not the order of the values.
     */
    public static final int drag_item_recycler_view = 2131558454;
}

/*
 * Fixed int constants for string resources, each named after its resource name. Passing one to an
 * Android call such as getString or setText looks up the string with that ID. An ID with no
 * matching string in the packaged app raises Resources.NotFoundException, so these numbers must
 * match the app's built resources.
 */
package com.jalrevik.backgroundchanger.util;

public final class StringResIds {
    /**
     * From here to abc_toolbar_collapse_description the values rise by one per constant in
     * alphabetical name order, from 2131886115 to 2131886141, with no gaps.
     */
    public static final int abc_action_bar_home_description = 2131886115;
    public static final int abc_action_bar_up_description = 2131886116;
    public static final int abc_action_menu_overflow_description = 2131886117;
    public static final int abc_action_mode_done = 2131886118;
    public static final int abc_activity_chooser_view_see_all = 2131886119;
    public static final int abc_activitychooserview_choose_application = 2131886120;
    public static final int abc_capital_off = 2131886121;
    public static final int abc_capital_on = 2131886122;
    public static final int abc_menu_alt_shortcut_label = 2131886123;
    public static final int abc_menu_ctrl_shortcut_label = 2131886124;
    public static final int abc_menu_delete_shortcut_label = 2131886125;
    public static final int abc_menu_enter_shortcut_label = 2131886126;
    public static final int abc_menu_function_shortcut_label = 2131886127;
    public static final int abc_menu_meta_shortcut_label = 2131886128;
    public static final int abc_menu_shift_shortcut_label = 2131886129;
    public static final int abc_menu_space_shortcut_label = 2131886130;
    public static final int abc_menu_sym_shortcut_label = 2131886131;
    public static final int abc_prepend_shortcut_label = 2131886132;
    public static final int abc_search_hint = 2131886133;
    public static final int abc_searchview_description_clear = 2131886134;
    public static final int abc_searchview_description_query = 2131886135;
    public static final int abc_searchview_description_search = 2131886136;
    public static final int abc_searchview_description_submit = 2131886137;
    public static final int abc_searchview_description_voice = 2131886138;
    public static final int abc_shareactionprovider_share_with = 2131886139;
    public static final int abc_shareactionprovider_share_with_application = 2131886140;
    public static final int abc_toolbar_collapse_description = 2131886141;
    /**
     * These two break that run: each sits above the last abc_ value, with gaps before and between
     * them.
     */
    public static final int search_menu_title = 2131886415;
    public static final int status_bar_notification_info_overflow = 2131886430;

    // UCrop (library)
    public static final int ucrop_crop = 2131886466;
    /**
     * Continues the run opened by ucrop_crop, one step per constant up to 2131886473 for
     * ucrop_scale.
     */
    public static final int ucrop_error_input_data_is_absent = 2131886467;
    public static final int ucrop_label_edit_photo = 2131886468;
    public static final int ucrop_label_original = 2131886469;
    public static final int ucrop_menu_crop = 2131886470;
    public static final int ucrop_mutate_exception_hint = 2131886471;
    public static final int ucrop_rotate = 2131886472;
    public static final int ucrop_scale = 2131886473;
}

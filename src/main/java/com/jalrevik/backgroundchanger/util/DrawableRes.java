/*
 * Holds named int constants in one final class, grouped by name prefix. Each value is a
 * compile-time constant, so javac copies it into every class that reads it, and a changed value
 * takes effect there only once that class is recompiled. Values rise strictly with the
 * alphabetical order of the names and all are distinct, so any of them can share one switch as
 * case labels. The sequence has gaps, so no value can be worked out from its neighbour.
 */
package com.jalrevik.backgroundchanger.util;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java still supplies a
 * public no-argument one, though every member is static.
 */
public final class DrawableRes {
    /**
     * The abc_ constants run from here through abc_vector_test. Their values climb one by one
     * except in two places, just before abc_switch_thumb_material and just before
     * abc_textfield_activated_mtrl_alpha.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    /**
     * Two numbers are skipped before this value, so it is not the previous constant plus one. Code
     * that steps through these values by adding 1 would land on numbers that no constant here
     * names.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    /**
     * Three numbers are skipped before this value, the second gap in the abc_ run.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * The btn_ constants start after a wide jump from the last abc_ value. There is another gap
     * between the checkbox entries and the radio entries.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800b4;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800b5;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b6;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b7;
    public static final int btn_radio_off_mtrl = 0x7f0800be;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800bf;
    public static final int btn_radio_on_mtrl = 0x7f0800c0;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c1;
    /**
     * The notification_ and notify_ constants form an unbroken run of twelve. Each value is the
     * previous plus one, in the same order as the names.
     */
    public static final int notification_action_background = 0x7f0801d4;
    public static final int notification_bg = 0x7f0801d5;
    public static final int notification_bg_low = 0x7f0801d6;
    public static final int notification_bg_low_normal = 0x7f0801d7;
    public static final int notification_bg_low_pressed = 0x7f0801d8;
    public static final int notification_bg_normal = 0x7f0801d9;
    public static final int notification_bg_normal_pressed = 0x7f0801da;
    public static final int notification_icon_background = 0x7f0801db;
    public static final int notification_template_icon_bg = 0x7f0801dc;
    public static final int notification_template_icon_low_bg = 0x7f0801dd;
    public static final int notification_tile_bg = 0x7f0801de;
    public static final int notify_panel_notification_icon_bg = 0x7f0801df;
    /**
     * The two tooltip_ values are adjacent to each other but far from the run above.
     */
    public static final int tooltip_frame_dark = 0x7f080223;
    public static final int tooltip_frame_light = 0x7f080224;
    /**
     * The ucrop_ constants are another unbroken run of consecutive values, nineteen in all, ending
     * the class.
     */
    public static final int ucrop_crop = 0x7f08022b;
    public static final int ucrop_ic_angle = 0x7f08022c;
    public static final int ucrop_ic_crop = 0x7f08022d;
    public static final int ucrop_ic_crop_unselected = 0x7f08022e;
    public static final int ucrop_ic_cross = 0x7f08022f;
    public static final int ucrop_ic_done = 0x7f080230;
    public static final int ucrop_ic_next = 0x7f080231;
    public static final int ucrop_ic_reset = 0x7f080232;
    public static final int ucrop_ic_rotate = 0x7f080233;
    public static final int ucrop_ic_rotate_unselected = 0x7f080234;
    public static final int ucrop_ic_scale = 0x7f080235;
    public static final int ucrop_ic_scale_unselected = 0x7f080236;
    public static final int ucrop_rotate = 0x7f080237;
    public static final int ucrop_scale = 0x7f080238;
    public static final int ucrop_shadow_upside = 0x7f080239;
    public static final int ucrop_vector_ic_crop = 0x7f08023a;
    public static final int ucrop_vector_loader = 0x7f08023b;
    public static final int ucrop_vector_loader_animated = 0x7f08023c;
    public static final int ucrop_wrapper_controls_shape = 0x7f08023d;
}

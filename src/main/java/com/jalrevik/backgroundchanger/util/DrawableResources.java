/*
 * Compile-time int identifiers for 48 drawables: 43 from the abc_ set, plus round_corner_bg and
 * four triangle_ shapes. They are static final ints, so they can be used in constant expressions
 * such as switch cases.
 */
package com.jalrevik.backgroundchanger.util;

public final class DrawableResources {
    /**
     * Values rise in the same order as the names but skip numbers, for example 2131230730 then
     * 2131230732, so the set cannot be walked by adding one.
     */
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    /**
     * As constant variables, these values are copied into each class that reads them at compile
     * time, so a changed value here takes effect in that class only after it is recompiled.
     */
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    /**
     * The gaps widen in places, for example from 2131230776 to 2131230788 here.
     */
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    /**
     * round_corner_bg lies far above the abc_ block; its value does not follow on from the last
     * abc_ value, 2131230804.
     */
    public static final int round_corner_bg = 2131231228;
    /**
     * The four triangle_ ids are consecutive, from 2131231271 through 2131231274, in bottom, left,
     * right, top order. Each direction's id is therefore the bottom id plus its position in that
     * list.
     */
    public static final int triangle_bottom = 2131231271;
    public static final int triangle_left = 2131231272;
    public static final int triangle_right = 2131231273;
    public static final int triangle_top = 2131231274;
}

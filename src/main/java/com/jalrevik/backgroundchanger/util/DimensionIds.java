/*
 * Holds named int constants, one per dimension entry, so code can pass a fixed id wherever a
 * resource lookup takes one. Every field is static and final with a fixed literal value, and the
 * class has no methods or instances. Most fields get their value in the declaration, which makes
 * them compile-time constants that javac copies into each class that uses them. The ten ucrop
 * fields without an initializer are assigned in the static block at the end. Nothing here re-reads
 * the resources, so each value must be kept equal to its entry there.
 */
package com.jalrevik.backgroundchanger.util;

/** Provides a final copy of constant values defined in resources file. */
public final class DimensionIds {

  /**
   * In the first abc_ group, values rise with declaration order but skip some numbers, for example
   * 2131165848 to 2131165850 between the padding-start and icon-padding fields. Each name still
   * maps to a value no other field here uses, so code should compare ids only by field, never by
   * arithmetic on neighbours.
   */
  public static final int abc_action_bar_default_height_material =
      2131165846;

  public static final int abc_action_bar_default_padding_end_material =
      2131165847;

  public static final int abc_action_bar_default_padding_start_material =
      2131165848;

  public static final int abc_action_bar_icon_vertical_padding_material =
      2131165850;

  public static final int abc_action_bar_overflow_padding_end_material =
      2131165851;

  public static final int abc_action_bar_overflow_padding_start_material =
      2131165852;

  public static final int abc_action_button_min_width_material =
      2131165858;

  public static final int abc_action_button_min_width_overflow_material =
      2131165859;

  public static final int abc_alert_dialog_button_bar_height =
      2131165860;

  public static final int abc_alert_dialog_button_dimen = 2131165861;

  public static final int abc_button_inset_horizontal_material =
      2131165862;

  public static final int abc_button_inset_vertical_material =
      2131165863;

  public static final int abc_button_padding_horizontal_material =
      2131165864;

  public static final int abc_button_padding_vertical_material =
      2131165865;

  public static final int abc_config_prefDialogWidth = 2131165867;

  public static final int abc_control_corner_material = 2131165868;

  public static final int abc_control_inset_material = 2131165869;

  public static final int abc_control_padding_material = 2131165870;

  public static final int abc_dialog_corner_radius_material = 2131165871;

  public static final int abc_dialog_fixed_height_major = 2131165872;

  public static final int abc_dialog_fixed_height_minor = 2131165873;

  public static final int abc_dialog_fixed_width_major = 2131165874;

  public static final int abc_dialog_fixed_width_minor = 2131165875;

  public static final int abc_dialog_list_padding_bottom_no_buttons =
      2131165876;

  public static final int abc_dialog_list_padding_top_no_title =
      2131165877;

  public static final int abc_dialog_min_width_major = 2131165878;

  public static final int abc_dialog_min_width_minor = 2131165879;

  public static final int abc_dialog_padding_material = 2131165880;

  public static final int abc_dialog_padding_top_material = 2131165881;

  public static final int abc_dialog_title_divider_material =
      2131165882;

  public static final int abc_disabled_alpha_material_dark =
      2131165883;

  public static final int abc_disabled_alpha_material_light =
      2131165884;

  public static final int abc_dropdownitem_icon_width = 2131165885;

  public static final int abc_dropdownitem_text_padding_left =
      2131165886;

  public static final int abc_dropdownitem_text_padding_right =
      2131165887;

  public static final int abc_edit_text_inset_bottom_material =
      2131165888;

  public static final int abc_edit_text_inset_horizontal_material =
      2131165889;

  public static final int abc_edit_text_inset_top_material =
      2131165890;

  public static final int abc_floating_window_z = 2131165891;

  public static final int abc_list_item_height_large_material =
      2131165892;

  public static final int abc_list_item_height_material = 2131165893;

  public static final int abc_list_item_height_small_material =
      2131165894;

  public static final int abc_list_item_padding_horizontal_material =
      2131165895;

  public static final int abc_panel_menu_list_width = 2131165896;

  public static final int abc_progress_bar_height_material =
      2131165897;

  public static final int abc_search_view_preferred_height =
      2131165898;

  public static final int abc_search_view_preferred_width = 2131165899;

  public static final int abc_seekbar_track_background_height_material =
      2131165900;

  public static final int abc_seekbar_track_progress_height_material =
      2131165901;

  public static final int abc_select_dialog_padding_start_material =
      2131165902;

  public static final int abc_switch_padding = 2131165906;

  public static final int abc_text_size_body_1_material = 2131165907;

  public static final int abc_text_size_body_2_material = 2131165908;

  public static final int abc_text_size_button_material = 2131165909;

  public static final int abc_text_size_caption_material = 2131165910;

  public static final int abc_text_size_display_1_material =
      2131165911;

  public static final int abc_text_size_display_2_material =
      2131165912;

  public static final int abc_text_size_display_3_material =
      2131165913;

  public static final int abc_text_size_display_4_material =
      2131165914;

  public static final int abc_text_size_headline_material = 2131165915;

  public static final int abc_text_size_large_material = 2131165916;

  public static final int abc_text_size_medium_material = 2131165917;

  public static final int abc_text_size_menu_header_material =
      2131165918;

  public static final int abc_text_size_menu_material = 2131165919;

  public static final int abc_text_size_small_material = 2131165920;

  public static final int abc_text_size_subhead_material = 2131165921;

  public static final int abc_text_size_subtitle_material_toolbar =
      2131165922;

  public static final int abc_text_size_title_material = 2131165923;

  public static final int abc_text_size_title_material_toolbar =
      2131165924;

  /**
   * The seven compat_ fields hold the consecutive values 2131165945 through 2131165951, one apart
   * in declaration order.
   */
  public static final int compat_button_inset_horizontal_material =
      2131165945;

  public static final int compat_button_inset_vertical_material =
      2131165946;

  public static final int compat_button_padding_horizontal_material =
      2131165947;

  public static final int compat_button_padding_vertical_material =
      2131165948;

  public static final int compat_control_corner_material = 2131165949;

  public static final int compat_notification_large_icon_max_height =
      2131165950;

  public static final int compat_notification_large_icon_max_width =
      2131165951;

  /**
   * Declaration order does not follow value order here. This second abc_ group, 2131165844 up to
   * 2131165866, falls below and between the values of the first abc_ group, so no code may assume
   * the fields are sorted or read them by position.
   */
  public static final int abc_action_bar_content_inset_material =
      2131165844;

  public static final int abc_action_bar_content_inset_with_nav =
      2131165845;

  public static final int abc_action_bar_elevation_material = 2131165849;

  public static final int abc_action_bar_stacked_max_height = 2131165853;

  public static final int abc_action_bar_stacked_tab_max_width = 2131165854;

  public static final int abc_action_bar_subtitle_bottom_margin_material =
      2131165855;

  public static final int abc_action_bar_subtitle_top_margin_material =
      2131165856;

  public static final int abc_action_button_min_height_material =
      2131165857;

  public static final int abc_cascading_menus_min_smallest_width =
      2131165866;

  /**
   * This group starts a separate range: the two disabled_ values are 2131166002 and 2131166003,
   * and the seven highlight_ and hint_ values run one apart from 2131166034 to 2131166040.
   */
  public static final int disabled_alpha_material_dark = 2131166002;

  public static final int disabled_alpha_material_light = 2131166003;

  public static final int highlight_alpha_material_colored = 2131166034;

  public static final int highlight_alpha_material_dark = 2131166035;

  public static final int highlight_alpha_material_light = 2131166036;

  public static final int hint_alpha_material_dark = 2131166037;

  public static final int hint_alpha_material_light = 2131166038;

  public static final int hint_pressed_alpha_material_dark = 2131166039;

  public static final int hint_pressed_alpha_material_light =
      2131166040;

  /**
   * The fifteen notification_ fields hold the consecutive values 2131166493 through 2131166507 in
   * declaration order.
   */
  public static final int notification_action_icon_size = 2131166493;

  public static final int notification_action_text_size = 2131166494;

  public static final int notification_big_circle_margin = 2131166495;

  public static final int notification_content_margin_start =
      2131166496;

  public static final int notification_large_icon_height = 2131166497;

  public static final int notification_large_icon_width = 2131166498;

  public static final int notification_main_column_padding_top =
      2131166499;

  public static final int notification_media_narrow_margin = 2131166500;

  public static final int notification_right_icon_size = 2131166501;

  public static final int notification_right_side_padding_top =
      2131166502;

  public static final int notification_small_icon_background_padding =
      2131166503;

  public static final int notification_small_icon_size_as_large =
      2131166504;

  public static final int notification_subtext_size = 2131166505;

  public static final int notification_top_pad = 2131166506;

  public static final int notification_top_pad_large_text = 2131166507;

  /**
   * The eight tooltip_ fields hold the consecutive values 2131166542 through 2131166549.
   */
  public static final int tooltip_corner_radius = 2131166542;

  public static final int tooltip_horizontal_padding = 2131166543;

  public static final int tooltip_margin = 2131166544;

  public static final int tooltip_precise_anchor_extra_offset =
      2131166545;

  public static final int tooltip_precise_anchor_threshold = 2131166546;

  public static final int tooltip_vertical_padding = 2131166547;

  public static final int tooltip_y_offset_non_touch = 2131166548;

  public static final int tooltip_y_offset_touch = 2131166549;

  /**
   * A blank final, like the nine other ucrop fields without an initializer. The compiler requires
   * exactly one assignment, which the static block below makes. Unlike the initialized fields,
   * these are not compile-time constants, so other classes read them at run time instead of
   * inlining them, and they cannot serve as switch case labels.
   */
  public static final int ucrop_default_crop_frame_stoke_width;

  public static final int ucrop_default_crop_grid_stoke_width;

  /**
   * Initialized fields and blank finals interleave in the ucrop group. Taken together, its
   * twenty-two fields hold every value from 2131166550 to 2131166571 once. For example, this
   * field's 2131166552 sits between the block-assigned 2131166551 and 2131166553.
   */
  public static final int ucrop_default_crop_logo_size = 2131166552;

  public static final int ucrop_default_crop_rect_corner_touch_area_line_length;

  public static final int ucrop_default_crop_rect_corner_touch_threshold;

  public static final int ucrop_default_crop_rect_min_size;

  public static final int ucrop_height_crop_aspect_ratio_text = 2131166556;

  public static final int ucrop_height_divider_shadow = 2131166557;

  public static final int ucrop_height_horizontal_wheel_progress_line;

  public static final int ucrop_height_wrapper_controls = 2131166559;

  public static final int ucrop_height_wrapper_states = 2131166560;

  public static final int ucrop_margin_horizontal_wheel_progress_line;

  public static final int ucrop_margin_top_controls_text = 2131166562;

  public static final int ucrop_margin_top_widget_text = 2131166563;

  public static final int ucrop_padding_crop_frame = 2131166564;

  public static final int ucrop_progress_size = 2131166565;

  public static final int ucrop_size_dot_scale_text_view;

  public static final int ucrop_size_wrapper_rotate_button = 2131166567;

  public static final int ucrop_text_size_controls_text = 2131166568;

  public static final int ucrop_text_size_widget_text = 2131166569;

  public static final int ucrop_width_horizontal_wheel_progress_line;

  public static final int ucrop_width_middle_wheel_progress_line;

  static {
    // Runs once, when the class is first initialized, such as on the first read of one of these
    // blank finals. Reading one of the initialized constants from another class does not trigger
    // it, because that value is already inlined there.
    ucrop_default_crop_frame_stoke_width = 2131166550;
    ucrop_default_crop_grid_stoke_width = 2131166551;
    ucrop_default_crop_rect_corner_touch_area_line_length = 2131166553;
    ucrop_default_crop_rect_corner_touch_threshold = 2131166554;
    ucrop_default_crop_rect_min_size = 2131166555;
    ucrop_height_horizontal_wheel_progress_line = 2131166558;
    ucrop_margin_horizontal_wheel_progress_line = 2131166561;
    ucrop_size_dot_scale_text_view = 2131166566;
    ucrop_width_horizontal_wheel_progress_line = 2131166570;
    ucrop_width_middle_wheel_progress_line = 2131166571;
  }
}

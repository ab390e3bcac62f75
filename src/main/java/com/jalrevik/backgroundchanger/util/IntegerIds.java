/*
 * Holds named int constants copied from an integer resource table, for passing as ids where a
 * resource lookup expects one. All fields are static final with fixed literal values that ascend
 * in declaration order. Most are set in their declarations, so they are compile-time constants
 * inlined into the classes that use them. Three are blank finals set in the static block at the
 * end. Nothing re-reads the resources, so each value must be kept equal to its entry there.
 */
package com.jalrevik.backgroundchanger.util;

/** Provides a final copy of constant values defined in resources file. */
public final class IntegerIds {

  public static final int abc_config_activityDefaultDur = 2131427328;

  public static final int abc_config_activityShortDur = 2131427329;

  /**
   * A blank final, assigned once in the static block. Other classes therefore read it at run time
   * instead of inlining it, and it cannot be a switch case label.
   */
  public static final int app_bar_elevation_anim_duration;

  public static final int bottom_sheet_slide_duration = 2131427331;

  public static final int cancel_button_image_alpha = 2131427332;

  public static final int config_tooltipAnimTime = 2131427333;

  public static final int design_snackbar_text_max_lines = 2131427334;

  public static final int design_tab_indicator_anim_duration_ms =
      2131427335;

  public static final int hide_password_duration = 2131427337;

  public static final int m3_btn_anim_delay_ms = 2131427338;

  public static final int m3_btn_anim_duration_ms = 2131427339;

  public static final int m3_card_anim_delay_ms = 2131427340;

  public static final int m3_card_anim_duration_ms = 2131427341;

  public static final int m3_chip_anim_duration = 2131427342;

  public static final int m3_sys_motion_duration_long1 = 2131427343;

  public static final int m3_sys_motion_duration_long2 = 2131427344;

  public static final int m3_sys_motion_duration_medium1 = 2131427345;

  public static final int m3_sys_motion_duration_medium2 = 2131427346;

  public static final int m3_sys_motion_duration_short1 = 2131427347;

  public static final int m3_sys_motion_duration_short2 = 2131427348;

  public static final int m3_sys_motion_path = 2131427349;

  public static final int m3_sys_shape_large_corner_family = 2131427350;

  public static final int m3_sys_shape_medium_corner_family =
      2131427351;

  public static final int m3_sys_shape_small_corner_family = 2131427352;

  /**
   * Also a blank final. Its value 2131427353 lies between those of its neighbours, 2131427352 and
   * 2131427354, so the ascending order holds across both kinds of field.
   */
  public static final int material_motion_duration_long_1;

  public static final int material_motion_duration_long_2 = 2131427354;

  public static final int material_motion_duration_medium_1 =
      2131427355;

  public static final int material_motion_duration_medium_2 =
      2131427356;

  public static final int material_motion_duration_short_1 = 2131427357;

  public static final int material_motion_duration_short_2 = 2131427358;

  public static final int material_motion_path = 2131427359;

  public static final int mtrl_badge_max_character_count = 2131427360;

  public static final int mtrl_btn_anim_delay_ms = 2131427361;

  public static final int mtrl_btn_anim_duration_ms = 2131427362;

  public static final int mtrl_calendar_header_orientation = 2131427363;

  public static final int mtrl_calendar_selection_text_lines =
      2131427364;

  /**
   * The third blank final. The static block gives it 2131427365, between 2131427364 above and
   * 2131427366 below.
   */
  public static final int mtrl_calendar_year_selector_span;

  public static final int mtrl_card_anim_delay_ms = 2131427366;

  public static final int mtrl_card_anim_duration_ms = 2131427367;

  public static final int mtrl_chip_anim_duration = 2131427368;

  public static final int mtrl_tab_indicator_anim_duration_ms =
      2131427369;

  public static final int mtrl_view_gone = 2131427370;

  public static final int mtrl_view_invisible = 2131427371;

  public static final int mtrl_view_visible = 2131427372;

  public static final int show_password_duration = 2131427373;

  public static final int status_bar_notification_info_maxnum =
      2131427374;

  static {
    // Runs once, at the class's first initialization, which a read of one of these three fields
    // triggers. A read of an inlined constant from another class does not trigger it.
    app_bar_elevation_anim_duration = 2131427330;
    material_motion_duration_long_1 = 2131427353;
    mtrl_calendar_year_selector_span = 2131427365;
  }
}

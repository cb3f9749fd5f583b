/*
 * Maps each name to a fixed int and has no methods or other state. The values rise strictly with
 * each declaration, and the names follow string order, so gift10 comes before gift2. Most fields
 * take their value in the declaration and are compile-time constants. Three are declared blank and
 * are set in the static block at the end, so they are read at run time.
 */
package com.example.appcenter;

/**
 * The values run from 2131230727 up to 2131231116 and each is larger than the one declared before
 * it, so no two names share a value and a lookup from value back to name is unambiguous.
 */
public final class DrawableIds {
    /**
     * The abc_ entries from here through abc_vector_test take consecutive values one apart, from
     * 2131230727 to 2131230812, so within this run each value is the previous one plus one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * That run ends here: animation_list_filling is 2131230816, four above abc_vector_test at
     * 2131230812. From this point on, an id cannot be found by adding one to the id declared
     * before it.
     */
    public static final int animation_list_filling = 2131230816;
    public static final int avd_hide_password = 2131230818;
    public static final int avd_show_password = 2131230819;
    public static final int bg_login_button = 2131230822;
    public static final int bg_overlay = 2131230823;
    public static final int blast_anim = 2131230824;
    /**
     * These four btn_checkbox values are consecutive, 2131230825 to 2131230828, but
     * btn_radio_off_mtrl below jumps to 2131230831.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230825;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230826;
    public static final int btn_checkbox_unchecked_mtrl = 2131230827;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230828;
    public static final int btn_radio_off_mtrl = 2131230831;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230832;
    public static final int btn_radio_on_mtrl = 2131230833;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230834;
    public static final int color_cursor = 2131230836;
    public static final int default_star = 2131230856;
    public static final int design_bottom_navigation_item_background = 2131230857;
    public static final int design_fab_background = 2131230858;
    public static final int design_ic_visibility = 2131230859;
    public static final int design_ic_visibility_off = 2131230860;
    public static final int design_password_eye = 2131230861;
    public static final int design_snackbar_background = 2131230862;
    /**
     * The fifteen gift entries hold consecutive values in string order of their names, so the
     * number in a name is not an offset. gift1 is 2131230887, gift10 is 2131230888 and gift2 is
     * 2131230894, which is gift1 plus 7. Code that picks a gift by its number needs an explicit
     * table rather than arithmetic.
     */
    public static final int gift1 = 2131230887;
    public static final int gift10 = 2131230888;
    public static final int gift11 = 2131230889;
    public static final int gift12 = 2131230890;
    public static final int gift13 = 2131230891;
    public static final int gift14 = 2131230892;
    public static final int gift15 = 2131230893;
    public static final int gift2 = 2131230894;
    public static final int gift3 = 2131230895;
    public static final int gift4 = 2131230896;
    public static final int gift5 = 2131230897;
    public static final int gift6 = 2131230898;
    public static final int gift7 = 2131230899;
    public static final int gift8 = 2131230900;
    public static final int gift9 = 2131230901;
    /**
     * The fifteen giftblast entries follow the same name order as gift and are also consecutive,
     * so giftblastN minus giftN is 15 for every N. For example, giftblast1 2131230902 minus gift1
     * 2131230887 is 15, and giftblast9 2131230916 minus gift9 2131230901 is 15.
     */
    public static final int giftblast1 = 2131230902;
    public static final int giftblast10 = 2131230903;
    public static final int giftblast11 = 2131230904;
    public static final int giftblast12 = 2131230905;
    public static final int giftblast13 = 2131230906;
    public static final int giftblast14 = 2131230907;
    public static final int giftblast15 = 2131230908;
    public static final int giftblast2 = 2131230909;
    public static final int giftblast3 = 2131230910;
    public static final int giftblast4 = 2131230911;
    public static final int giftblast5 = 2131230912;
    public static final int giftblast6 = 2131230913;
    public static final int giftblast7 = 2131230914;
    public static final int giftblast8 = 2131230915;
    public static final int giftblast9 = 2131230916;
    /**
     * glow sits at 2131230917, one above giftblast9, but gradient_1 below jumps to 2131230920.
     */
    public static final int glow = 2131230917;
    /**
     * The twenty-one gradient entries take consecutive values from 2131230920 to 2131230940 in the
     * order _1, _10 to _19, _2, _20, _21, _3 to _9. So gradient_2 is 2131230931, eleven above
     * gradient_1, and gradient_9 holds the highest value of the run.
     */
    public static final int gradient_1 = 2131230920;
    public static final int gradient_10 = 2131230921;
    public static final int gradient_11 = 2131230922;
    public static final int gradient_12 = 2131230923;
    public static final int gradient_13 = 2131230924;
    public static final int gradient_14 = 2131230925;
    public static final int gradient_15 = 2131230926;
    public static final int gradient_16 = 2131230927;
    public static final int gradient_17 = 2131230928;
    public static final int gradient_18 = 2131230929;
    public static final int gradient_19 = 2131230930;
    public static final int gradient_2 = 2131230931;
    public static final int gradient_20 = 2131230932;
    public static final int gradient_21 = 2131230933;
    public static final int gradient_3 = 2131230934;
    public static final int gradient_4 = 2131230935;
    public static final int gradient_5 = 2131230936;
    public static final int gradient_6 = 2131230937;
    public static final int gradient_7 = 2131230938;
    public static final int gradient_8 = 2131230939;
    public static final int gradient_9 = 2131230940;
    /**
     * ic_ac_ad through ic_add are consecutive, 2131230942 to 2131230948. After that the ic_ values
     * jump irregularly, as with ic_back at 2131230951 followed by ic_color at 2131230958.
     */
    public static final int ic_ac_ad = 2131230942;
    public static final int ic_ac_ad_text = 2131230943;
    public static final int ic_ac_ad_text_banner = 2131230944;
    public static final int ic_ac_horizontal = 2131230945;
    public static final int ic_ac_lable = 2131230946;
    public static final int ic_ac_vertical = 2131230947;
    public static final int ic_add = 2131230948;
    public static final int ic_back = 2131230951;
    public static final int ic_color = 2131230958;
    public static final int ic_crop = 2131230963;
    public static final int ic_done = 2131230965;
    public static final int ic_dowanload = 2131230966;
    public static final int ic_down = 2131230967;
    public static final int ic_edit = 2131230972;
    public static final int ic_error = 2131230977;
    public static final int ic_filter = 2131230978;
    public static final int ic_flip_black_24dp = 2131230979;
    public static final int ic_font_style = 2131230980;
    public static final int ic_gradient = 2131230982;
    public static final int ic_label_ad = 2131230988;
    /**
     * The four ic_mtrl entries, 2131230995 to 2131230998, are consecutive, and ic_no_wifi
     * continues at 2131230999 before the next jump to 2131231006.
     */
    public static final int ic_mtrl_checked_circle = 2131230995;
    public static final int ic_mtrl_chip_checked_black = 2131230996;
    public static final int ic_mtrl_chip_checked_circle = 2131230997;
    public static final int ic_mtrl_chip_close_circle = 2131230998;
    public static final int ic_no_wifi = 2131230999;
    public static final int ic_paint_brush = 2131231006;
    public static final int ic_redo = 2131231013;
    public static final int ic_remove_ad = 2131231014;
    public static final int ic_restore = 2131231016;
    public static final int ic_rotate_left = 2131231020;
    public static final int ic_rotate_right = 2131231021;
    public static final int ic_shadow = 2131231023;
    public static final int ic_share = 2131231026;
    public static final int ic_spray = 2131231029;
    public static final int ic_sticker = 2131231030;
    public static final int ic_text = 2131231033;
    public static final int ic_texture = 2131231036;
    public static final int ic_tune = 2131231038;
    public static final int ic_undo = 2131231039;
    public static final int ic_zoom_in = 2131231040;
    public static final int img_thumb = 2131231041;
    /**
     * The seven material_ic entries are consecutive, from 2131231043 to 2131231049.
     */
    public static final int material_ic_calendar_black_24dp = 2131231043;
    public static final int material_ic_clear_black_24dp = 2131231044;
    public static final int material_ic_edit_black_24dp = 2131231045;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231046;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231047;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231048;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231049;
    /**
     * The mtrl_ entries run consecutively from 2131231068 to 2131231076, and navigation_empty_icon
     * continues that run at 2131231077.
     */
    public static final int mtrl_dialog_background = 2131231068;
    public static final int mtrl_dropdown_arrow = 2131231069;
    public static final int mtrl_ic_arrow_drop_down = 2131231070;
    public static final int mtrl_ic_arrow_drop_up = 2131231071;
    public static final int mtrl_ic_cancel = 2131231072;
    public static final int mtrl_ic_error = 2131231073;
    public static final int mtrl_popupmenu_background = 2131231074;
    public static final int mtrl_popupmenu_background_dark = 2131231075;
    public static final int mtrl_tabs_default_indicator = 2131231076;
    public static final int navigation_empty_icon = 2131231077;
    /**
     * The twelve notification-related entries from here through notify_panel_notification_icon_bg
     * are consecutive, from 2131231079 to 2131231090.
     */
    public static final int notification_action_background = 2131231079;
    public static final int notification_bg = 2131231080;
    public static final int notification_bg_low = 2131231081;
    public static final int notification_bg_low_normal = 2131231082;
    public static final int notification_bg_low_pressed = 2131231083;
    public static final int notification_bg_normal = 2131231084;
    public static final int notification_bg_normal_pressed = 2131231085;
    public static final int notification_icon_background = 2131231086;
    public static final int notification_template_icon_bg = 2131231087;
    public static final int notification_template_icon_low_bg = 2131231088;
    public static final int notification_tile_bg = 2131231089;
    public static final int notify_panel_notification_icon_bg = 2131231090;
    public static final int placeholder_image = 2131231094;
    public static final int progress = 2131231095;
    public static final int sample = 2131231096;
    public static final int sb_progress_drawable = 2131231098;
    public static final int selector_shape_square = 2131231099;
    /**
     * This field is declared without a value and assigned once in the static block, so unlike the
     * fields with an initializer it is not a compile-time constant. It cannot be a switch case
     * label or an annotation argument, and other classes read it at run time instead of having
     * 2131231100 fixed into them when they are compiled.
     */
    public static final int shape_category_selected;
    public static final int shape_square_ring = 2131231101;
    public static final int shape_square_ring_selected = 2131231102;
    public static final int test_custom_background = 2131231111;
    /**
     * This is a blank final like shape_category_selected, with the same limits: it is not usable
     * as a case label or annotation argument and is read at run time.
     */
    public static final int thumb_banner;
    public static final int thumb_small;
    public static final int tooltip_frame_dark = 2131231115;
    /**
     * tooltip_frame_light holds the largest value in the class, 2131231116.
     */
    public static final int tooltip_frame_light = 2131231116;

    static {
        // Runs once when the class is initialized. Java requires each blank final static to be
        // assigned exactly once here, so dropping or repeating an assignment fails to compile.
        // Reading any of these three fields triggers that initialization, while reading an inlined
        // constant does not. 2131231100 keeps the ascending order, falling between
        // selector_shape_square at 2131231099 and shape_square_ring at 2131231101.
        shape_category_selected = 2131231100;
        // 2131231113 and 2131231114 fall between test_custom_background at 2131231111 and
        // tooltip_frame_dark at 2131231115, so the rising order holds across the static block.
        thumb_banner = 2131231113;
        thumb_small = 2131231114;
    }
}

package com.elmetra.dms;

/**
 * Each field below is a static final int set from a literal, which makes it a compile-time
 * constant. The Java compiler copies such a value into every class that reads it, so changing a
 * number here has no effect on callers that were already compiled until they are rebuilt too.
 * Being constants, these fields can also appear as switch case labels and annotation arguments,
 * where a non-constant field would not compile.
 */
public final class R2 {
    /**
     * Every value in this file appears only once, across plurals, string and style alike, so any
     * of them can share one switch. A repeated value would make a switch that names both constants
     * fail to compile with a duplicate case label.
     */
    public static final class plurals {
        /**
         * This single plural sits at 2549, one below the first string value. Plurals and strings
         * together therefore cover 2549 to 2894 with no gap and no repeat.
         */
        public static final int mtrl_badge_content_description = 2549;
    }
    /**
     * The 345 strings hold the consecutive values 2550 to 2894 (2894 - 2550 + 1 = 345), in the
     * same order as their names. If a new name is inserted in name order and the run must stay
     * sorted and unbroken, every later value moves up by one.
     */
    public static final class string {
        /**
         * Uppercase letters sort before lowercase ones, so QRCode takes the first string value,
         * 2550, ahead of all the abc_ entries.
         */
        public static final int QRCode = 2550;
        public static final int abc_action_bar_home_description = 2551;
        public static final int abc_action_bar_up_description = 2552;
        public static final int abc_action_menu_overflow_description = 2553;
        public static final int abc_action_mode_done = 2554;
        public static final int abc_activity_chooser_view_see_all = 2555;
        public static final int abc_activitychooserview_choose_application = 2556;
        public static final int abc_capital_off = 2557;
        public static final int abc_capital_on = 2558;
        public static final int abc_font_family_body_1_material = 2559;
        public static final int abc_font_family_body_2_material = 2560;
        public static final int abc_font_family_button_material = 2561;
        public static final int abc_font_family_caption_material = 2562;
        public static final int abc_font_family_display_1_material = 2563;
        public static final int abc_font_family_display_2_material = 2564;
        public static final int abc_font_family_display_3_material = 2565;
        public static final int abc_font_family_display_4_material = 2566;
        public static final int abc_font_family_headline_material = 2567;
        public static final int abc_font_family_menu_material = 2568;
        public static final int abc_font_family_subhead_material = 2569;
        public static final int abc_font_family_title_material = 2570;
        public static final int abc_menu_alt_shortcut_label = 2571;
        public static final int abc_menu_ctrl_shortcut_label = 2572;
        public static final int abc_menu_delete_shortcut_label = 2573;
        public static final int abc_menu_enter_shortcut_label = 2574;
        public static final int abc_menu_function_shortcut_label = 2575;
        public static final int abc_menu_meta_shortcut_label = 2576;
        public static final int abc_menu_shift_shortcut_label = 2577;
        public static final int abc_menu_space_shortcut_label = 2578;
        public static final int abc_menu_sym_shortcut_label = 2579;
        public static final int abc_prepend_shortcut_label = 2580;
        public static final int abc_search_hint = 2581;
        public static final int abc_searchview_description_clear = 2582;
        public static final int abc_searchview_description_query = 2583;
        public static final int abc_searchview_description_search = 2584;
        public static final int abc_searchview_description_submit = 2585;
        public static final int abc_searchview_description_voice = 2586;
        public static final int abc_shareactionprovider_share_with = 2587;
        public static final int abc_shareactionprovider_share_with_application = 2588;
        public static final int abc_toolbar_collapse_description = 2589;
        public static final int about_us_copyright = 2590;
        public static final int about_us_email = 2591;
        public static final int about_us_privacy_agreement = 2592;
        public static final int about_us_user_agreement = 2593;
        public static final int about_us_version = 2594;
        public static final int album = 2595;
        public static final int all_audio = 2596;
        public static final int all_photo = 2597;
        public static final int all_video = 2598;
        public static final int answer_1 = 2599;
        public static final int answer_2 = 2600;
        public static final int answer_3 = 2601;
        public static final int answer_4 = 2602;
        public static final int answer_5 = 2603;
        public static final int app_back_exit = 2604;
        public static final int app_but_cancle = 2605;
        public static final int app_but_ok = 2606;
        public static final int app_but_rec = 2607;
        public static final int app_but_save_setting = 2608;
        public static final int app_but_shar = 2609;
        /**
         * app_but_shar (2609) and app_but_share (2610) are likewise two distinct constants.
         * Sorting puts the shorter name first, so removing one shifts the neighbour only if the
         * run is renumbered.
         */
        public static final int app_but_share = 2610;
        public static final int app_but_stop = 2611;
        public static final int app_but_watch = 2612;
        public static final int app_input_address = 2613;
        /**
         * app_input_byterate (2614) and app_input_bytereat (2615) are separate constants with
         * separate values. Merging or renaming either one removes a value that already compiled
         * readers may still hold inlined.
         */
        public static final int app_input_byterate = 2614;
        public static final int app_input_bytereat = 2615;
        public static final int app_input_fps = 2616;
        public static final int app_input_height = 2617;
        public static final int app_input_numchannle = 2618;
        public static final int app_input_simplerate = 2619;
        public static final int app_input_width = 2620;
        public static final int app_name = 2621;
        public static final int app_type_personal = 2622;
        public static final int app_type_pre_install = 2623;
        public static final int appbar_scrolling_view_behavior = 2624;
        public static final int back = 2625;
        public static final int banner_adapter_null_error = 2626;
        public static final int barcode_backgroundcolor = 2627;
        public static final int barcode_color = 2628;
        public static final int barcode_content = 2629;
        public static final int barcode_height = 2630;
        public static final int barcode_margin = 2631;
        public static final int barcode_type = 2632;
        public static final int barcode_width = 2633;
        public static final int bottom_sheet_behavior = 2634;
        public static final int btn_cancel = 2635;
        public static final int btn_edit = 2636;
        public static final int btn_next = 2637;
        public static final int btn_ok = 2638;
        public static final int btn_submit = 2639;
        public static final int character_counter_content_description = 2640;
        public static final int character_counter_overflowed_content_description = 2641;
        public static final int character_counter_pattern = 2642;
        public static final int chip_text = 2643;
        public static final int clear_text_end_icon_content_description = 2644;
        public static final int copy = 2645;
        public static final int czxing_click_close_flash_light = 2646;
        public static final int czxing_click_open_flash_light = 2647;
        public static final int czxing_scan_notice = 2648;
        public static final int device_connect_btn = 2649;
        public static final int device_disconnected = 2650;
        public static final int device_not_support = 2651;
        public static final int dialog_cancel = 2652;
        public static final int dialog_content = 2653;
        public static final int dialog_known = 2654;
        public static final int dialog_ok = 2655;
        public static final int dialog_remote_text = 2656;
        public static final int dialog_remote_text_hint = 2657;
        public static final int dialog_title = 2658;
        public static final int dialog_toSeting = 2659;
        public static final int document_item_unit = 2660;
        public static final int edit_email_hint = 2661;
        public static final int edit_email_tip1 = 2662;
        public static final int edit_email_tip2 = 2663;
        public static final int edit_feed_hint = 2664;
        public static final int edit_feed_tip = 2665;
        public static final int edit_name_hint = 2666;
        public static final int error_icon_content_description = 2667;
        public static final int exit = 2668;
        public static final int exit_app = 2669;
        public static final int exit_screen = 2670;
        public static final int exposed_dropdown_menu_content_description = 2671;
        public static final int fab_transformation_scrim_behavior = 2672;
        public static final int fab_transformation_sheet_behavior = 2673;
        public static final int faq = 2674;
        /**
         * Values follow the character order of the names, not the numeric order of their suffixes.
         * For example, arise_1 is 2675, arise_10 through arise_19 run from 2676 to 2684, and
         * arise_2 only comes at 2686. Adding n to arise_1 therefore does not give arise_(n+1).
         */
        public static final int feedback_problem_arise_1 = 2675;
        public static final int feedback_problem_arise_10 = 2676;
        public static final int feedback_problem_arise_11 = 2677;
        public static final int feedback_problem_arise_12 = 2678;
        public static final int feedback_problem_arise_13 = 2679;
        public static final int feedback_problem_arise_14 = 2680;
        public static final int feedback_problem_arise_15 = 2681;
        public static final int feedback_problem_arise_16 = 2682;
        public static final int feedback_problem_arise_17 = 2683;
        public static final int feedback_problem_arise_18 = 2684;
        public static final int feedback_problem_arise_19 = 2685;
        /**
         * arise_2 to arise_9 take 2686 to 2693, after the whole arise_1x group. arise_tip follows
         * at 2694 because '_t' sorts after every digit.
         */
        public static final int feedback_problem_arise_2 = 2686;
        public static final int feedback_problem_arise_3 = 2687;
        public static final int feedback_problem_arise_4 = 2688;
        public static final int feedback_problem_arise_5 = 2689;
        public static final int feedback_problem_arise_6 = 2690;
        public static final int feedback_problem_arise_7 = 2691;
        public static final int feedback_problem_arise_8 = 2692;
        public static final int feedback_problem_arise_9 = 2693;
        public static final int feedback_problem_arise_tip = 2694;
        public static final int feedback_problem_occurr_cast_audio = 2695;
        public static final int feedback_problem_occurr_cast_file = 2696;
        public static final int feedback_problem_occurr_cast_photo = 2697;
        public static final int feedback_problem_occurr_cast_screen = 2698;
        public static final int feedback_problem_occurr_cast_video = 2699;
        /**
         * The occurr_ entries sort after all the arise_ entries because 'o' follows 'a'.
         * remote_control, at 2700, comes after the five cast_ names because 'r' follows 'c'.
         */
        public static final int feedback_problem_occurr_remote_control = 2700;
        public static final int feedback_problem_occurr_tip = 2701;
        public static final int feedback_select_photo = 2702;
        public static final int feedback_submit_fail = 2703;
        public static final int feedback_submit_success = 2704;
        public static final int feedback_tip = 2705;
        public static final int generate_barcode = 2706;
        public static final int get_applist_fail_tip = 2707;
        public static final int guide_remote_app_des2 = 2708;
        public static final int guide_remote_app_des3 = 2709;
        public static final int guide_remote_key_des2 = 2710;
        public static final int guide_remote_key_des3 = 2711;
        public static final int guide_remote_mode_des1 = 2712;
        public static final int guide_remote_mode_des2 = 2713;
        public static final int guide_remote_mode_des3 = 2714;
        public static final int height_value = 2715;
        public static final int hide_bottom_view_on_scroll_behavior = 2716;
        public static final int icon_content_description = 2717;
        public static final int image_above_limit_tip = 2718;
        public static final int indicator_color_error = 2719;
        public static final int item_view_role_description = 2720;
        public static final int linux_not_open_tip = 2721;
        public static final int load_end = 2722;
        public static final int load_failed = 2723;
        public static final int loading = 2724;
        public static final int main_audio_play = 2725;
        public static final int main_current_network = 2726;
        public static final int main_current_network_Ethernet = 2727;
        public static final int main_current_network_mobile = 2728;
        public static final int main_current_network_no = 2729;
        public static final int main_finish_mirror = 2730;
        public static final int main_mirroring = 2731;
        public static final int main_more_device = 2732;
        public static final int main_onecast_text = 2733;
        public static final int main_onecast_tip = 2734;
        public static final int main_remote_control = 2735;
        public static final int main_search_device = 2736;
        public static final int main_select_search_device = 2737;
        public static final int main_title = 2738;
        public static final int main_tutorial = 2739;
        public static final int main_tutorial_des = 2740;
        public static final int main_video_play = 2741;
        public static final int material_slider_range_end = 2742;
        public static final int material_slider_range_start = 2743;
        public static final int media_item_unit = 2744;
        public static final int mirror_running = 2745;
        public static final int module_name = 2746;
        public static final int more_than_9_pictures_tip = 2747;
        public static final int mtrl_badge_numberless_content_description = 2748;
        public static final int mtrl_chip_close_icon_content_description = 2749;
        public static final int mtrl_exceed_max_badge_number_content_description = 2750;
        public static final int mtrl_exceed_max_badge_number_suffix = 2751;
        public static final int mtrl_picker_a11y_next_month = 2752;
        public static final int mtrl_picker_a11y_prev_month = 2753;
        public static final int mtrl_picker_announce_current_selection = 2754;
        public static final int mtrl_picker_cancel = 2755;
        public static final int mtrl_picker_confirm = 2756;
        public static final int mtrl_picker_date_header_selected = 2757;
        public static final int mtrl_picker_date_header_title = 2758;
        public static final int mtrl_picker_date_header_unselected = 2759;
        public static final int mtrl_picker_day_of_week_column_header = 2760;
        public static final int mtrl_picker_invalid_format = 2761;
        public static final int mtrl_picker_invalid_format_example = 2762;
        public static final int mtrl_picker_invalid_format_use = 2763;
        public static final int mtrl_picker_invalid_range = 2764;
        public static final int mtrl_picker_navigate_to_year_description = 2765;
        public static final int mtrl_picker_out_of_range = 2766;
        public static final int mtrl_picker_range_header_only_end_selected = 2767;
        public static final int mtrl_picker_range_header_only_start_selected = 2768;
        public static final int mtrl_picker_range_header_selected = 2769;
        public static final int mtrl_picker_range_header_title = 2770;
        public static final int mtrl_picker_range_header_unselected = 2771;
        public static final int mtrl_picker_save = 2772;
        public static final int mtrl_picker_text_input_date_hint = 2773;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2774;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2775;
        public static final int mtrl_picker_text_input_day_abbr = 2776;
        public static final int mtrl_picker_text_input_month_abbr = 2777;
        public static final int mtrl_picker_text_input_year_abbr = 2778;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2779;
        public static final int mtrl_picker_toggle_to_day_selection = 2780;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2781;
        public static final int mtrl_picker_toggle_to_year_selection = 2782;
        public static final int network_exception = 2783;
        public static final int no_app_list_tip1 = 2784;
        public static final int no_app_list_tip2 = 2785;
        public static final int no_audio = 2786;
        public static final int no_avaiable_device = 2787;
        public static final int no_data = 2788;
        public static final int no_device_connect_tip = 2789;
        public static final int no_document = 2790;
        public static final int no_photo = 2791;
        public static final int no_video = 2792;
        public static final int not_shut_down = 2793;
        public static final int open_app_tip = 2794;
        public static final int page_next = 2795;
        public static final int page_prex = 2796;
        public static final int password_toggle_content_description = 2797;
        public static final int path_password_eye = 2798;
        public static final int path_password_eye_mask_strike_through = 2799;
        public static final int path_password_eye_mask_visible = 2800;
        public static final int path_password_strike_through = 2801;
        public static final int permission_camera = 2802;
        public static final int permission_des = 2803;
        public static final int permission_location = 2804;
        public static final int permission_record_audio = 2805;
        public static final int permission_storage = 2806;
        public static final int permission_title = 2807;
        public static final int pop_device_connect_tip = 2808;
        public static final int pop_remote_guide = 2809;
        public static final int pop_remote_key_change = 2810;
        public static final int pop_title = 2811;
        public static final int question_1 = 2812;
        public static final int question_2 = 2813;
        public static final int question_3 = 2814;
        public static final int question_4 = 2815;
        public static final int question_5 = 2816;
        public static final int remote_extend_epg = 2817;
        public static final int remote_extend_gygb = 2818;
        public static final int remote_extend_info = 2819;
        public static final int remote_extend_pause = 2820;
        public static final int remote_extend_play = 2821;
        public static final int remote_extend_short_cut = 2822;
        public static final int remote_extend_sleepy_mode = 2823;
        public static final int remote_extend_source = 2824;
        public static final int remote_guide_air_mouse_mode = 2825;
        public static final int remote_guide_air_mouse_mode_instruct = 2826;
        public static final int remote_guide_gesture_mode = 2827;
        public static final int remote_guide_gesture_mode_instruct = 2828;
        public static final int remote_guide_key_mode = 2829;
        public static final int remote_guide_key_mode_instruct = 2830;
        public static final int remote_guide_mouse_mode = 2831;
        public static final int remote_guide_mouse_mode_instruct = 2832;
        public static final int save_barcode = 2833;
        public static final int scan_result_connect_fail = 2834;
        public static final int scan_result_tip = 2835;
        public static final int scan_tip = 2836;
        public static final int screen_tutorial_desc_1 = 2837;
        public static final int screen_tutorial_desc_2_1 = 2838;
        public static final int screen_tutorial_desc_2_2 = 2839;
        public static final int screen_tutorial_desc_3 = 2840;
        public static final int screen_tutorial_step_1 = 2841;
        public static final int screen_tutorial_step_2 = 2842;
        public static final int screen_tutorial_step_3 = 2843;
        public static final int search_menu_title = 2844;
        public static final int select_more_than_third_app_tip = 2845;
        public static final int setting_auto_connect_device = 2846;
        public static final int setting_current_version = 2847;
        public static final int setting_edit_tip = 2848;
        public static final int setting_name = 2849;
        public static final int sheet_next = 2850;
        public static final int sheet_prex = 2851;
        public static final int shut_down = 2852;
        public static final int shut_down_tip = 2853;
        public static final int status_bar_notification_info_overflow = 2854;
        public static final int tabbar_title_apps = 2855;
        public static final int tabbar_title_home = 2856;
        public static final int tabbar_title_remote = 2857;
        public static final int tabbar_title_settings = 2858;
        public static final int title_about_us = 2859;
        public static final int title_activity_main = 2860;
        public static final int title_activity_watch_contect = 2861;
        public static final int title_audio = 2862;
        public static final int title_document = 2863;
        public static final int title_edit_name = 2864;
        public static final int title_feed = 2865;
        public static final int title_help_center = 2866;
        public static final int title_my_apps = 2867;
        public static final int title_photo = 2868;
        public static final int title_privacy_policy = 2869;
        public static final int title_question_detail = 2870;
        public static final int title_remote_control = 2871;
        public static final int title_remote_guide = 2872;
        public static final int title_right_tv_save = 2873;
        public static final int title_scan = 2874;
        public static final int title_setting = 2875;
        public static final int title_tutorial = 2876;
        public static final int title_uninstall_apps = 2877;
        public static final int title_user_policy = 2878;
        public static final int title_video = 2879;
        public static final int title_wireless_camera = 2880;
        public static final int tv_disconnect = 2881;
        public static final int unauthorized = 2882;
        public static final int unauthorized_detail = 2883;
        public static final int unauthorized_open = 2884;
        public static final int uninstall_btn = 2885;
        public static final int update = 2886;
        public static final int version_content_show = 2887;
        public static final int version_des = 2888;
        public static final int version_sysn_tip1 = 2889;
        public static final int version_sysn_tip2 = 2890;
        public static final int view_air_mouse_control = 2891;
        public static final int view_touch_control = 2892;
        public static final int wait_connecting = 2893;
        /**
         * width_value is the last string in name order and holds the top of the string run, 2894.
         * A name that sorts after it would take 2895 and still leave the style range untouched.
         */
        public static final int width_value = 2894;
    }
    /**
     * The style values start at 3558. No constant in this file takes any value from 2895 to 3557.
     */
    public static final class style {
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 3558;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 3559;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 3560;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 3561;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 3562;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 3563;
        public static final int Widget_MaterialComponents_NavigationView = 3564;
        public static final int Widget_MaterialComponents_PopupMenu = 3565;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 3566;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 3567;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 3568;
        public static final int Widget_MaterialComponents_ShapeableImageView = 3569;
        public static final int Widget_MaterialComponents_Slider = 3570;
        public static final int Widget_MaterialComponents_Snackbar = 3571;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 3572;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 3573;
        public static final int Widget_MaterialComponents_TabLayout = 3574;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 3575;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 3576;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 3577;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 3578;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 3579;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 3580;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 3581;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 3582;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 3583;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 3584;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 3585;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 3586;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 3587;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 3588;
        public static final int Widget_MaterialComponents_TextView = 3589;
        public static final int Widget_MaterialComponents_Toolbar = 3590;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 3591;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 3592;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 3593;
        public static final int Widget_MaterialComponents_Tooltip = 3594;
        public static final int Widget_Support_CoordinatorLayout = 3595;
        /**
         * As in the string list, the Widget_ names begin with a capital letter and so sort and
         * number ahead of the lowercase names. That is why anim_dialog_slide_from_bottom takes
         * 3596, right after Widget_Support_CoordinatorLayout at 3595.
         */
        public static final int anim_dialog_slide_from_bottom = 3596;
        public static final int bottom_normal_text = 3597;
        public static final int bottom_selected_text = 3598;
        public static final int dialog_soft_input = 3599;
        public static final int mode_emphasize = 3600;
        public static final int mode_normal = 3601;
        public static final int popwin_anim_style = 3602;
        /**
         * The 46 styles run from 3558 to 3603 without gaps (3603 - 3558 + 1 = 46). This is the
         * highest value in the file.
         */
        public static final int transparentBackgroundDiaolg = 3603;
    }
}

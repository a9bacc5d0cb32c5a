package com.elmetra.dms;

/**
 * Every field in this file is a static final int with a literal value, which makes it a
 * compile-time constant. Java copies such values into each class that uses them, so changing a
 * number here has no effect on already-compiled callers until they are recompiled too. Because the
 * values are constants, they can also be used as switch case labels.
 */
public final class R2 {

	/**
	 * This block uses 901 to 904. It ends one below where color starts, so the two blocks together
	 * form a single gap-free run from 901 to 1184.
	 */
	public static final class bool {
		/**
		 * Within each nested class, names appear in ASCII order and values go up by exactly one
		 * per line. A new name slotted into the middle would, under the same rule, shift every
		 * later value by one. Every compiled user of those later values would then need
		 * rebuilding.
		 */
		public static final int abc_action_bar_embed_tabs = 901;
		public static final int abc_allow_stacked_button_bar = 902;
		public static final int abc_config_actionMenuItemAllCaps = 903;
		public static final int mtrl_btn_textappearance_all_caps = 904;
	}

	/**
	 * The values run from 905 to 1184, which is 1184 - 905 + 1 = 280 entries. No value is repeated
	 * and none overlaps bool or attr. That means an int from this file identifies a single entry
	 * no matter which block it came from.
	 */
	public static final class color {
		public static final int abc_background_cache_hint_selector_material_dark = 905;
		public static final int abc_background_cache_hint_selector_material_light = 906;
		public static final int abc_btn_colored_borderless_text_material = 907;
		public static final int abc_btn_colored_text_material = 908;
		public static final int abc_color_highlight_material = 909;
		public static final int abc_decor_view_status_guard = 910;
		public static final int abc_decor_view_status_guard_light = 911;
		public static final int abc_hint_foreground_material_dark = 912;
		public static final int abc_hint_foreground_material_light = 913;
		public static final int abc_input_method_navigation_guard = 914;
		public static final int abc_primary_text_disable_only_material_dark = 915;
		public static final int abc_primary_text_disable_only_material_light = 916;
		public static final int abc_primary_text_material_dark = 917;
		public static final int abc_primary_text_material_light = 918;
		public static final int abc_search_url_text = 919;
		public static final int abc_search_url_text_normal = 920;
		public static final int abc_search_url_text_pressed = 921;
		public static final int abc_search_url_text_selected = 922;
		public static final int abc_secondary_text_material_dark = 923;
		public static final int abc_secondary_text_material_light = 924;
		public static final int abc_tint_btn_checkable = 925;
		public static final int abc_tint_default = 926;
		public static final int abc_tint_edittext = 927;
		public static final int abc_tint_seek_thumb = 928;
		public static final int abc_tint_spinner = 929;
		public static final int abc_tint_switch_track = 930;
		/**
		 * Ordering is by character code, not by word. Uppercase letters sort before the
		 * underscore, so accentColor comes before accent_material_dark.
		 */
		public static final int accentColor = 931;
		public static final int accent_material_dark = 932;
		public static final int accent_material_light = 933;
		public static final int androidx_core_ripple_material_light = 934;
		public static final int androidx_core_secondary_text_default_material_light = 935;
		/**
		 * backgroundColor also exists in attr with a different value. The two are separate
		 * constants, so always qualify the name with its nested class when using it.
		 */
		public static final int backgroundColor = 936;
		public static final int background_floating_material_dark = 937;
		public static final int background_floating_material_light = 938;
		public static final int background_material_dark = 939;
		public static final int background_material_light = 940;
		public static final int bg_dark = 941;
		public static final int bg_dark1 = 942;
		public static final int black = 943;
		public static final int black_overlay = 944;
		public static final int blue = 945;
		public static final int box_line = 946;
		public static final int bright_foreground_disabled_material_dark = 947;
		public static final int bright_foreground_disabled_material_light = 948;
		public static final int bright_foreground_inverse_material_dark = 949;
		public static final int bright_foreground_inverse_material_light = 950;
		public static final int bright_foreground_material_dark = 951;
		public static final int bright_foreground_material_light = 952;
		public static final int but_a = 953;
		public static final int but_b = 954;
		public static final int button_material_dark = 955;
		public static final int button_material_light = 956;
		public static final int cardview_dark_background = 957;
		public static final int cardview_light_background = 958;
		public static final int cardview_shadow_end_color = 959;
		public static final int cardview_shadow_start_color = 960;
		public static final int checkbox_themeable_attribute_color = 961;
		/**
		 * colorAccent, colorPrimary and colorPrimaryDark come before color_bg_blue for the same
		 * reason: 'A' and 'P' sort below '_'.
		 */
		public static final int colorAccent = 962;
		public static final int colorPrimary = 963;
		public static final int colorPrimaryDark = 964;
		public static final int color_bg_blue = 965;
		public static final int color_bg_gray = 966;
		public static final int color_bg_red = 967;
		public static final int color_bg_title = 968;
		public static final int color_bg_white = 969;
		public static final int color_text_black = 970;
		public static final int color_text_blue = 971;
		public static final int color_text_gray = 972;
		public static final int color_text_main = 973;
		public static final int color_text_white = 974;
		public static final int color_title_bg = 975;
		public static final int corner = 976;
		public static final int czxing_background_touch_normal = 977;
		public static final int czxing_background_touch_press = 978;
		public static final int czxing_black = 979;
		public static final int czxing_button_normal = 980;
		public static final int czxing_button_press = 981;
		public static final int czxing_color_accent = 982;
		public static final int czxing_color_primary = 983;
		public static final int czxing_color_primaryDark = 984;
		public static final int czxing_line_border = 985;
		public static final int czxing_line_corner = 986;
		public static final int czxing_line_mask = 987;
		public static final int czxing_scan_1 = 988;
		public static final int czxing_scan_2 = 989;
		public static final int czxing_scan_3 = 990;
		public static final int czxing_text_big = 991;
		public static final int czxing_text_normal = 992;
		public static final int default_shadow_color = 993;
		public static final int default_shadowback_color = 994;
		public static final int default_textColor = 995;
		public static final int design_bottom_navigation_shadow_color = 996;
		public static final int design_box_stroke_color = 997;
		public static final int design_dark_default_color_background = 998;
		public static final int design_dark_default_color_error = 999;
		public static final int design_dark_default_color_on_background = 1000;
		public static final int design_dark_default_color_on_error = 1001;
		public static final int design_dark_default_color_on_primary = 1002;
		public static final int design_dark_default_color_on_secondary = 1003;
		public static final int design_dark_default_color_on_surface = 1004;
		public static final int design_dark_default_color_primary = 1005;
		public static final int design_dark_default_color_primary_dark = 1006;
		public static final int design_dark_default_color_primary_variant = 1007;
		public static final int design_dark_default_color_secondary = 1008;
		public static final int design_dark_default_color_secondary_variant = 1009;
		public static final int design_dark_default_color_surface = 1010;
		public static final int design_default_color_background = 1011;
		public static final int design_default_color_error = 1012;
		public static final int design_default_color_on_background = 1013;
		public static final int design_default_color_on_error = 1014;
		public static final int design_default_color_on_primary = 1015;
		public static final int design_default_color_on_secondary = 1016;
		public static final int design_default_color_on_surface = 1017;
		public static final int design_default_color_primary = 1018;
		public static final int design_default_color_primary_dark = 1019;
		public static final int design_default_color_primary_variant = 1020;
		public static final int design_default_color_secondary = 1021;
		public static final int design_default_color_secondary_variant = 1022;
		public static final int design_default_color_surface = 1023;
		public static final int design_error = 1024;
		public static final int design_fab_shadow_end_color = 1025;
		public static final int design_fab_shadow_mid_color = 1026;
		public static final int design_fab_shadow_start_color = 1027;
		public static final int design_fab_stroke_end_inner_color = 1028;
		public static final int design_fab_stroke_end_outer_color = 1029;
		public static final int design_fab_stroke_top_inner_color = 1030;
		public static final int design_fab_stroke_top_outer_color = 1031;
		public static final int design_icon_tint = 1032;
		public static final int design_snackbar_background_color = 1033;
		public static final int dim_foreground_disabled_material_dark = 1034;
		public static final int dim_foreground_disabled_material_light = 1035;
		public static final int dim_foreground_material_dark = 1036;
		public static final int dim_foreground_material_light = 1037;
		public static final int divider = 1038;
		public static final int divider_dark = 1039;
		public static final int dn_btn_blue = 1040;
		public static final int dn_color1 = 1041;
		public static final int dn_color2 = 1042;
		public static final int dn_gray1 = 1043;
		public static final int dn_gray2 = 1044;
		public static final int dn_hint = 1045;
		public static final int dn_title = 1046;
		public static final int error_color_material_dark = 1047;
		public static final int error_color_material_light = 1048;
		public static final int excute_dialog_bg = 1049;
		public static final int foreground_material_dark = 1050;
		public static final int foreground_material_light = 1051;
		public static final int gray1 = 1052;
		public static final int gray2 = 1053;
		public static final int gray3 = 1054;
		public static final int gray4 = 1055;
		public static final int highlighted_text_material_dark = 1056;
		public static final int highlighted_text_material_light = 1057;
		public static final int mainColor = 1058;
		public static final int mask_color = 1059;
		public static final int material_blue_grey_800 = 1060;
		public static final int material_blue_grey_900 = 1061;
		public static final int material_blue_grey_950 = 1062;
		public static final int material_deep_teal_200 = 1063;
		public static final int material_deep_teal_500 = 1064;
		public static final int material_grey_100 = 1065;
		public static final int material_grey_300 = 1066;
		/**
		 * material_grey_50 sorts after material_grey_300 because the comparison is character by
		 * character. '5' is greater than '3', so numeric size plays no part.
		 */
		public static final int material_grey_50 = 1067;
		public static final int material_grey_600 = 1068;
		public static final int material_grey_800 = 1069;
		public static final int material_grey_850 = 1070;
		public static final int material_grey_900 = 1071;
		public static final int material_on_background_disabled = 1072;
		public static final int material_on_background_emphasis_high_type = 1073;
		public static final int material_on_background_emphasis_medium = 1074;
		public static final int material_on_primary_disabled = 1075;
		public static final int material_on_primary_emphasis_high_type = 1076;
		public static final int material_on_primary_emphasis_medium = 1077;
		public static final int material_on_surface_disabled = 1078;
		public static final int material_on_surface_emphasis_high_type = 1079;
		public static final int material_on_surface_emphasis_medium = 1080;
		public static final int material_on_surface_stroke = 1081;
		public static final int material_slider_active_tick_marks_color = 1082;
		public static final int material_slider_active_track_color = 1083;
		public static final int material_slider_halo_color = 1084;
		public static final int material_slider_inactive_tick_marks_color = 1085;
		public static final int material_slider_inactive_track_color = 1086;
		public static final int material_slider_thumb_color = 1087;
		public static final int mtrl_bottom_nav_colored_item_tint = 1088;
		public static final int mtrl_bottom_nav_colored_ripple_color = 1089;
		public static final int mtrl_bottom_nav_item_tint = 1090;
		public static final int mtrl_bottom_nav_ripple_color = 1091;
		public static final int mtrl_btn_bg_color_selector = 1092;
		public static final int mtrl_btn_ripple_color = 1093;
		public static final int mtrl_btn_stroke_color_selector = 1094;
		public static final int mtrl_btn_text_btn_bg_color_selector = 1095;
		public static final int mtrl_btn_text_btn_ripple_color = 1096;
		public static final int mtrl_btn_text_color_disabled = 1097;
		public static final int mtrl_btn_text_color_selector = 1098;
		public static final int mtrl_btn_transparent_bg_color = 1099;
		public static final int mtrl_calendar_item_stroke_color = 1100;
		public static final int mtrl_calendar_selected_range = 1101;
		public static final int mtrl_card_view_foreground = 1102;
		public static final int mtrl_card_view_ripple = 1103;
		public static final int mtrl_chip_background_color = 1104;
		public static final int mtrl_chip_close_icon_tint = 1105;
		public static final int mtrl_chip_ripple_color = 1106;
		public static final int mtrl_chip_surface_color = 1107;
		public static final int mtrl_chip_text_color = 1108;
		public static final int mtrl_choice_chip_background_color = 1109;
		public static final int mtrl_choice_chip_ripple_color = 1110;
		public static final int mtrl_choice_chip_text_color = 1111;
		public static final int mtrl_error = 1112;
		public static final int mtrl_fab_bg_color_selector = 1113;
		public static final int mtrl_fab_icon_text_color_selector = 1114;
		public static final int mtrl_fab_ripple_color = 1115;
		public static final int mtrl_filled_background_color = 1116;
		public static final int mtrl_filled_icon_tint = 1117;
		public static final int mtrl_filled_stroke_color = 1118;
		public static final int mtrl_indicator_text_color = 1119;
		public static final int mtrl_navigation_item_background_color = 1120;
		public static final int mtrl_navigation_item_icon_tint = 1121;
		public static final int mtrl_navigation_item_text_color = 1122;
		public static final int mtrl_on_primary_text_btn_text_color_selector = 1123;
		public static final int mtrl_outlined_icon_tint = 1124;
		public static final int mtrl_outlined_stroke_color = 1125;
		public static final int mtrl_popupmenu_overlay_color = 1126;
		public static final int mtrl_scrim_color = 1127;
		public static final int mtrl_tabs_colored_ripple_color = 1128;
		public static final int mtrl_tabs_icon_color_selector = 1129;
		public static final int mtrl_tabs_icon_color_selector_colored = 1130;
		public static final int mtrl_tabs_legacy_text_color_selector = 1131;
		public static final int mtrl_tabs_ripple_color = 1132;
		public static final int mtrl_text_btn_text_color_selector = 1133;
		public static final int mtrl_textinput_default_box_stroke_color = 1134;
		public static final int mtrl_textinput_disabled_color = 1135;
		public static final int mtrl_textinput_filled_box_default_background_color = 1136;
		public static final int mtrl_textinput_focused_box_stroke_color = 1137;
		public static final int mtrl_textinput_hovered_box_stroke_color = 1138;
		public static final int no_data_tip_color = 1139;
		public static final int notification_action_color_filter = 1140;
		public static final int notification_icon_bg_color = 1141;
		public static final int orange = 1142;
		public static final int primary_dark_material_dark = 1143;
		public static final int primary_dark_material_light = 1144;
		public static final int primary_material_dark = 1145;
		public static final int primary_material_light = 1146;
		public static final int primary_text_default_material_dark = 1147;
		public static final int primary_text_default_material_light = 1148;
		public static final int primary_text_disabled_material_dark = 1149;
		public static final int primary_text_disabled_material_light = 1150;
		public static final int progress_dialog_bg = 1151;
		public static final int radiobutton_themeable_attribute_color = 1152;
		public static final int remote_extend_name = 1153;
		public static final int remote_indicator_color1 = 1154;
		public static final int remote_indicator_color2 = 1155;
		public static final int remote_line = 1156;
		public static final int remote_menu = 1157;
		public static final int remote_menu_press = 1158;
		public static final int remote_right_btn = 1159;
		public static final int remote_short_cut = 1160;
		public static final int ripple_material_dark = 1161;
		public static final int ripple_material_light = 1162;
		public static final int scan_line = 1163;
		public static final int scan_middle = 1164;
		public static final int scan_partial = 1165;
		public static final int scan_side = 1166;
		public static final int secondary_text_default_material_dark = 1167;
		public static final int secondary_text_default_material_light = 1168;
		public static final int secondary_text_disabled_material_dark = 1169;
		public static final int secondary_text_disabled_material_light = 1170;
		public static final int status_color = 1171;
		public static final int switch_thumb_disabled_material_dark = 1172;
		public static final int switch_thumb_disabled_material_light = 1173;
		public static final int switch_thumb_material_dark = 1174;
		public static final int switch_thumb_material_light = 1175;
		public static final int switch_thumb_normal_material_dark = 1176;
		public static final int switch_thumb_normal_material_light = 1177;
		public static final int test_mtrl_calendar_day = 1178;
		public static final int test_mtrl_calendar_day_selected = 1179;
		public static final int title_color = 1180;
		public static final int tooltip_background_dark = 1181;
		public static final int tooltip_background_light = 1182;
		public static final int transparent = 1183;
		/**
		 * This is the highest value in the file. A name sorting after white would take 1185
		 * without disturbing anything above it.
		 */
		public static final int white = 1184;
	}

	/**
	 * Values run from 57 to 185, which is 185 - 57 + 1 = 129 entries, all below the bool and color
	 * range. That keeps every number in this file distinct across the three blocks.
	 */
	public static final class attr {
		/**
		 * Names that start with an uppercase letter come first, because every uppercase letter
		 * sorts before every lowercase one. The lowercase run begins at actionBarDivider with 83.
		 */
		public static final int EmptyView_logo = 57;
		public static final int EmptyView_tip = 58;
		public static final int EmptyView_tip_color = 59;
		public static final int MutiColorTextView_center_tv = 60;
		public static final int MutiColorTextView_left_tv = 61;
		public static final int MutiColorTextView_right_tv = 62;
		public static final int RCCoreMenuRoundRadius = 63;
		public static final int RCHasCoreMenu = 64;
		public static final int RCRoundMenuDeviationDegree = 65;
		public static final int RCRoundMenuNumber = 66;
		public static final int RoundImageView_radius = 67;
		public static final int SettingItemView_arrow_isShow = 68;
		public static final int SettingItemView_icon = 69;
		public static final int SettingItemView_name = 70;
		public static final int TitleView_title_back_finish = 71;
		public static final int TitleView_title_back_resource = 72;
		public static final int TitleView_title_back_resource_isShow = 73;
		public static final int TitleView_title_left_name = 74;
		public static final int TitleView_title_left_name_isShow = 75;
		public static final int TitleView_title_name = 76;
		public static final int TitleView_title_name_color = 77;
		public static final int TitleView_title_right_tv = 78;
		public static final int TitleView_title_right_tv_color = 79;
		public static final int TitleView_title_right_tv_isShow = 80;
		public static final int TitleView_title_right_tv_resource = 81;
		public static final int TitleView_title_right_tv_resource_isShow = 82;
		public static final int actionBarDivider = 83;
		public static final int actionBarItemBackground = 84;
		public static final int actionBarPopupTheme = 85;
		public static final int actionBarSize = 86;
		public static final int actionBarSplitStyle = 87;
		public static final int actionBarStyle = 88;
		public static final int actionBarTabBarStyle = 89;
		public static final int actionBarTabStyle = 90;
		public static final int actionBarTabTextStyle = 91;
		public static final int actionBarTheme = 92;
		public static final int actionBarWidgetTheme = 93;
		public static final int actionButtonStyle = 94;
		public static final int actionDropDownStyle = 95;
		public static final int actionLayout = 96;
		public static final int actionMenuTextAppearance = 97;
		public static final int actionMenuTextColor = 98;
		public static final int actionModeBackground = 99;
		public static final int actionModeCloseButtonStyle = 100;
		public static final int actionModeCloseContentDescription = 101;
		public static final int actionModeCloseDrawable = 102;
		public static final int actionModeCopyDrawable = 103;
		public static final int actionModeCutDrawable = 104;
		public static final int actionModeFindDrawable = 105;
		public static final int actionModePasteDrawable = 106;
		public static final int actionModePopupWindowStyle = 107;
		public static final int actionModeSelectAllDrawable = 108;
		public static final int actionModeShareDrawable = 109;
		public static final int actionModeSplitBackground = 110;
		public static final int actionModeStyle = 111;
		public static final int actionModeTheme = 112;
		public static final int actionModeWebSearchDrawable = 113;
		public static final int actionOverflowButtonStyle = 114;
		public static final int actionOverflowMenuStyle = 115;
		public static final int actionProviderClass = 116;
		public static final int actionTextColorAlpha = 117;
		public static final int actionViewClass = 118;
		public static final int activityChooserViewStyle = 119;
		public static final int actualImageResource = 120;
		public static final int actualImageScaleType = 121;
		public static final int actualImageUri = 122;
		public static final int alertDialogButtonGroupStyle = 123;
		public static final int alertDialogCenterButtons = 124;
		public static final int alertDialogStyle = 125;
		public static final int alertDialogTheme = 126;
		public static final int allowStacking = 127;
		public static final int alpha = 128;
		public static final int alphabeticModifiers = 129;
		public static final int animationMode = 130;
		public static final int appBarLayoutStyle = 131;
		public static final int arrowHeadLength = 132;
		public static final int arrowShaftLength = 133;
		public static final int assetName = 134;
		public static final int autoCompleteTextViewStyle = 135;
		public static final int autoSizeMaxTextSize = 136;
		public static final int autoSizeMinTextSize = 137;
		public static final int autoSizePresetSizes = 138;
		public static final int autoSizeStepGranularity = 139;
		public static final int autoSizeTextType = 140;
		public static final int background = 141;
		/**
		 * This has the same name as color.backgroundColor but the value is 142, not 936. Code that
		 * compares ids from different blocks should not rely on the name to tell them apart.
		 */
		public static final int backgroundColor = 142;
		public static final int backgroundImage = 143;
		public static final int backgroundInsetBottom = 144;
		public static final int backgroundInsetEnd = 145;
		public static final int backgroundInsetStart = 146;
		public static final int backgroundInsetTop = 147;
		public static final int backgroundOverlayColorAlpha = 148;
		public static final int backgroundSplit = 149;
		public static final int backgroundStacked = 150;
		public static final int backgroundTint = 151;
		public static final int backgroundTintMode = 152;
		public static final int badgeGravity = 153;
		public static final int badgeStyle = 154;
		public static final int badgeTextColor = 155;
		public static final int banner_auto_loop = 156;
		public static final int banner_indicator_gravity = 157;
		public static final int banner_indicator_height = 158;
		public static final int banner_indicator_margin = 159;
		public static final int banner_indicator_marginBottom = 160;
		public static final int banner_indicator_marginLeft = 161;
		public static final int banner_indicator_marginRight = 162;
		public static final int banner_indicator_marginTop = 163;
		public static final int banner_indicator_normal_color = 164;
		public static final int banner_indicator_normal_width = 165;
		public static final int banner_indicator_radius = 166;
		public static final int banner_indicator_selected_color = 167;
		public static final int banner_indicator_selected_width = 168;
		public static final int banner_indicator_space = 169;
		public static final int banner_infinite_loop = 170;
		public static final int banner_loop_time = 171;
		public static final int banner_orientation = 172;
		public static final int banner_radius = 173;
		public static final int banner_round_bottom_left = 174;
		public static final int banner_round_bottom_right = 175;
		public static final int banner_round_top_left = 176;
		public static final int banner_round_top_right = 177;
		public static final int barLength = 178;
		public static final int behavior_autoHide = 179;
		public static final int behavior_autoShrink = 180;
		public static final int behavior_draggable = 181;
		public static final int behavior_expandedOffset = 182;
		public static final int behavior_fitToContents = 183;
		public static final int behavior_halfExpandedRatio = 184;
		/**
		 * This is the highest attr value. A later name would take 186, which is still well below
		 * the bool range starting at 901, so the blocks stay disjoint.
		 */
		public static final int behavior_hideable = 185;
	}
}

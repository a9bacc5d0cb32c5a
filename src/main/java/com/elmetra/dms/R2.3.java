package com.elmetra.dms;

// Resource-id constants for the styleable and style resource groups.
public final class R2 {

  /**
   * Every field here is a compile-time constant, so javac copies the number into each class that
   * reads it. After a value changes, every class that uses it must be recompiled, or it keeps the
   * old number. Because they are constant expressions, these values can also serve as switch case
   * labels and annotation arguments. Two names with the same value would then clash as duplicate
   * case labels.
   */
  public static final class styleable {
    /**
     * The styleable ids run without gaps from 4544 here to 4686 at the end of the class, 143
     * values, ascending in the same order as the names. A name inserted between existing ones
     * means every value after it has to shift by one, or the run stops being both ascending and
     * gap-free.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 4544;

    /**
     * TextInputLayout holds 62 ids, 4545 through 4606. Fields with an android_ segment are
     * numbered in the same sequence as the others and ordered by attribute name, so
     * android_textColorHint (4547) comes right before boxBackgroundColor (4548).
     */
    public static final int TextInputLayout_android_enabled = 4545;
    public static final int TextInputLayout_android_hint = 4546;
    public static final int TextInputLayout_android_textColorHint = 4547;
    public static final int TextInputLayout_boxBackgroundColor = 4548;
    public static final int TextInputLayout_boxBackgroundMode = 4549;
    public static final int TextInputLayout_boxCollapsedPaddingTop = 4550;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4551;
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 4552;
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 4553;
    public static final int TextInputLayout_boxCornerRadiusTopStart = 4554;
    public static final int TextInputLayout_boxStrokeColor = 4555;
    public static final int TextInputLayout_boxStrokeErrorColor = 4556;
    public static final int TextInputLayout_boxStrokeWidth = 4557;
    public static final int TextInputLayout_boxStrokeWidthFocused = 4558;
    public static final int TextInputLayout_counterEnabled = 4559;
    public static final int TextInputLayout_counterMaxLength = 4560;
    public static final int TextInputLayout_counterOverflowTextAppearance = 4561;
    public static final int TextInputLayout_counterOverflowTextColor = 4562;
    public static final int TextInputLayout_counterTextAppearance = 4563;
    public static final int TextInputLayout_counterTextColor = 4564;
    public static final int TextInputLayout_endIconCheckable = 4565;
    public static final int TextInputLayout_endIconContentDescription = 4566;
    public static final int TextInputLayout_endIconDrawable = 4567;
    public static final int TextInputLayout_endIconMode = 4568;
    public static final int TextInputLayout_endIconTint = 4569;
    public static final int TextInputLayout_endIconTintMode = 4570;
    public static final int TextInputLayout_errorContentDescription = 4571;
    public static final int TextInputLayout_errorEnabled = 4572;
    public static final int TextInputLayout_errorIconDrawable = 4573;
    public static final int TextInputLayout_errorIconTint = 4574;
    public static final int TextInputLayout_errorIconTintMode = 4575;
    public static final int TextInputLayout_errorTextAppearance = 4576;
    public static final int TextInputLayout_errorTextColor = 4577;
    public static final int TextInputLayout_helperText = 4578;
    public static final int TextInputLayout_helperTextEnabled = 4579;
    public static final int TextInputLayout_helperTextTextAppearance = 4580;
    public static final int TextInputLayout_helperTextTextColor = 4581;
    public static final int TextInputLayout_hintAnimationEnabled = 4582;
    public static final int TextInputLayout_hintEnabled = 4583;
    public static final int TextInputLayout_hintTextAppearance = 4584;
    public static final int TextInputLayout_hintTextColor = 4585;
    public static final int TextInputLayout_passwordToggleContentDescription = 4586;
    public static final int TextInputLayout_passwordToggleDrawable = 4587;
    public static final int TextInputLayout_passwordToggleEnabled = 4588;
    public static final int TextInputLayout_passwordToggleTint = 4589;
    public static final int TextInputLayout_passwordToggleTintMode = 4590;
    public static final int TextInputLayout_placeholderText = 4591;
    public static final int TextInputLayout_placeholderTextAppearance = 4592;
    public static final int TextInputLayout_placeholderTextColor = 4593;
    public static final int TextInputLayout_prefixText = 4594;
    public static final int TextInputLayout_prefixTextAppearance = 4595;
    public static final int TextInputLayout_prefixTextColor = 4596;
    public static final int TextInputLayout_shapeAppearance = 4597;
    public static final int TextInputLayout_shapeAppearanceOverlay = 4598;
    public static final int TextInputLayout_startIconCheckable = 4599;
    public static final int TextInputLayout_startIconContentDescription = 4600;
    public static final int TextInputLayout_startIconDrawable = 4601;
    public static final int TextInputLayout_startIconTint = 4602;
    public static final int TextInputLayout_startIconTintMode = 4603;
    public static final int TextInputLayout_suffixText = 4604;
    public static final int TextInputLayout_suffixTextAppearance = 4605;
    public static final int TextInputLayout_suffixTextColor = 4606;

    public static final int ThemeEnforcement_android_textAppearance = 4607;
    public static final int ThemeEnforcement_enforceMaterialTheme = 4608;
    public static final int ThemeEnforcement_enforceTextAppearance = 4609;

    /**
     * Twelve ids, 4610 to 4621. The attribute part itself begins with TitleView_, so each field
     * name carries the group name twice, and references must spell it exactly that way. The extra
     * spaces before some '=' signs do not affect the values.
     */
    public static final int TitleView_TitleView_title_back_finish   = 4610;
    public static final int TitleView_TitleView_title_back_resource = 4611;
    public static final int TitleView_TitleView_title_back_resource_isShow = 4612;
    public static final int TitleView_TitleView_title_left_name            = 4613;
    public static final int TitleView_TitleView_title_left_name_isShow     = 4614;
    public static final int TitleView_TitleView_title_name                 = 4615;
    public static final int TitleView_TitleView_title_name_color           = 4616;
    public static final int TitleView_TitleView_title_right_tv             = 4617;
    public static final int TitleView_TitleView_title_right_tv_color       = 4618;
    public static final int TitleView_TitleView_title_right_tv_isShow      = 4619;
    public static final int TitleView_TitleView_title_right_tv_resource    = 4620;
    public static final int TitleView_TitleView_title_right_tv_resource_isShow = 4621;

    /**
     * Toolbar spans 4622 to 4651, 30 ids. The android_ attributes gravity and minHeight come
     * first, as they do in every group here that has them.
     */
    public static final int Toolbar_android_gravity                          = 4622;
    public static final int Toolbar_android_minHeight                        = 4623;
    public static final int Toolbar_buttonGravity                            = 4624;
    public static final int Toolbar_collapseContentDescription                = 4625;
    public static final int Toolbar_collapseIcon                              = 4626;
    public static final int Toolbar_contentInsetEnd                           = 4627;
    public static final int Toolbar_contentInsetEndWithActions                = 4628;
    public static final int Toolbar_contentInsetLeft                          = 4629;
    public static final int Toolbar_contentInsetRight                         = 4630;
    public static final int Toolbar_contentInsetStart                         = 4631;
    public static final int Toolbar_contentInsetStartWithNavigation            = 4632;
    public static final int Toolbar_logo                                     = 4633;
    public static final int Toolbar_logoDescription                           = 4634;
    public static final int Toolbar_maxButtonHeight                           = 4635;
    public static final int Toolbar_menu                                     = 4636;
    public static final int Toolbar_navigationContentDescription               = 4637;
    public static final int Toolbar_navigationIcon                            = 4638;
    public static final int Toolbar_popupTheme                                = 4639;
    public static final int Toolbar_subtitle                                 = 4640;
    public static final int Toolbar_subtitleTextAppearance                    = 4641;
    public static final int Toolbar_subtitleTextColor                          = 4642;
    public static final int Toolbar_title                                    = 4643;
    public static final int Toolbar_titleMargin                                = 4644;
    public static final int Toolbar_titleMarginBottom                          = 4645;
    public static final int Toolbar_titleMarginEnd                             = 4646;
    public static final int Toolbar_titleMarginStart                           = 4647;
    public static final int Toolbar_titleMarginTop                             = 4648;
    public static final int Toolbar_titleMargins                               = 4649;
    public static final int Toolbar_titleTextAppearance                        = 4650;
    public static final int Toolbar_titleTextColor                             = 4651;

    public static final int Tooltip_android_layout_margin = 4652;
    public static final int Tooltip_android_minHeight     = 4653;
    public static final int Tooltip_android_minWidth      = 4654;
    public static final int Tooltip_android_padding        = 4655;
    public static final int Tooltip_android_text          = 4656;
    public static final int Tooltip_android_textAppearance  = 4657;
    public static final int Tooltip_backgroundTint = 4658;

    /**
     * The View group comes before ViewBackgroundHelper even though '_' has a higher character code
     * than 'B'. Styleable fields are ordered by group name first and attribute name second, not by
     * the whole field name.
     */
    public static final int View_android_focusable = 4659;
    public static final int View_android_theme     = 4660;
    public static final int View_paddingEnd       = 4661;
    public static final int View_paddingStart      = 4662;
    public static final int View_theme             = 4663;

    public static final int ViewBackgroundHelper_android_background     = 4664;
    public static final int ViewBackgroundHelper_backgroundTint          = 4665;
    public static final int ViewBackgroundHelper_backgroundTintMode       = 4666;

    public static final int ViewPager2_android_orientation                   = 4667;

    public static final int ViewStubCompat_android_id                            = 4668;
    public static final int ViewStubCompat_android_inflatedId                     = 4669;
    public static final int ViewStubCompat_android_layout                         = 4670;

    /**
     * ViewfinderView follows ViewStubCompat because uppercase 'S' sorts before lowercase 'f'.
     * Group names are compared by raw character code, not case-insensitively. This group spans
     * 4671 to 4686, 16 ids, and its last value closes the styleable run.
     */
    public static final int ViewfinderView_cornerColor =  4671;
    public static final int ViewfinderView_frameColor =  4672;
    public static final int ViewfinderView_frameHeight = 4673;
    public static final int ViewfinderView_frameWidth = 4674;
    public static final int ViewfinderView_gridColumn = 4675;
    public static final int ViewfinderView_gridHeight = 4676;
    public static final int ViewfinderView_labelText     = 4677;
    public static final int ViewfinderView_labelTextColor  = 4678;
    public static final int ViewfinderView_labelTextLocation = 4679;
    public static final int ViewfinderView_labelTextPadding  = 4680;
    public static final int ViewfinderView_labelTextSize    = 4681;
    public static final int ViewfinderView_laserColor     = 4682;
    public static final int ViewfinderView_laserStyle    = 4683;
    public static final int ViewfinderView_maskColor      = 4684;
    public static final int ViewfinderView_resultPointColor = 4685;
    public static final int ViewfinderView_showResultPoint = 4686;
  }

  /**
   * Same layout as styleable: constant ints only, one distinct value per name, values ascending
   * with the names.
   */
  public static final class style {
    /**
     * The style ids run from 2895 here to 3037, also 143 values, one per name with no gaps. This
     * whole range lies below the styleable range of 4544 to 4686, so no number in this class is
     * used by both groups.
     */
    public static final int AlertDialog_AppCompat = 2895;
    public static final int AlertDialog_AppCompat_Light = 2896;
    public static final int AndroidThemeColorAccentYellow = 2897;
    public static final int Animation_AppCompat_Dialog = 2898;
    public static final int Animation_AppCompat_DropDownUp = 2899;
    public static final int Animation_AppCompat_Tooltip = 2900;
    public static final int Animation_Design_BottomSheetDialog = 2901;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2902;
    public static final int AppDialogTheme = 2903;
    public static final int AppExcuteDialogTheme = 2904;
    public static final int AppProgressDialogTheme = 2905;
    public static final int Base_AlertDialog_AppCompat = 2906;
    public static final int Base_AlertDialog_AppCompat_Light = 2907;
    public static final int Base_Animation_AppCompat_Dialog = 2908;
    public static final int Base_Animation_AppCompat_DropDownUp = 2909;
    public static final int Base_Animation_AppCompat_Tooltip = 2910;
    public static final int Base_CardView = 2911;
    /**
     * DialogWindowTitleBackground (2912) precedes DialogWindowTitle_AppCompat (2913) for the same
     * reason: 'B' sorts before '_'.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2912;
    public static final int Base_DialogWindowTitle_AppCompat = 2913;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2914;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2915;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2916;
    public static final int Base_TextAppearance_AppCompat = 2917;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2918;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2919;
    public static final int Base_TextAppearance_AppCompat_Button = 2920;
    public static final int Base_TextAppearance_AppCompat_Caption = 2921;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2922;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2923;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2924;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2925;
    public static final int Base_TextAppearance_AppCompat_Headline = 2926;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2927;
    public static final int Base_TextAppearance_AppCompat_Large = 2928;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2929;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2930;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2931;
    public static final int Base_TextAppearance_AppCompat_Medium = 2932;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2933;
    public static final int Base_TextAppearance_AppCompat_Menu = 2934;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2935;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2936;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2937;
    public static final int Base_TextAppearance_AppCompat_Small = 2938;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2939;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2940;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2941;
    public static final int Base_TextAppearance_AppCompat_Title = 2942;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2943;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2944;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2945;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2946;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2947;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2948;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2949;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2950;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2951;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2952;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2953;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2954;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2955;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2956;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2957;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2958;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2959;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2960;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2961;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2962;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2963;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2964;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2965;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2966;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2967;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2968;
    public static final int Base_ThemeOverlay_AppCompat = 2969;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2970;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2971;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2972;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2973;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2974;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2975;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2976;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2977;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2978;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2979;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2980;
    public static final int Base_Theme_AppCompat = 2981;
    public static final int Base_Theme_AppCompat_CompactMenu = 2982;
    public static final int Base_Theme_AppCompat_Dialog = 2983;
    /**
     * DialogWhenLarge (2984) sits before Dialog_Alert (2985) because 'W' has a lower character
     * code than '_'. Style names are compared character by character over the whole name, not word
     * by word between underscores.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2984;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2985;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2986;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2987;
    public static final int Base_Theme_AppCompat_Light = 2988;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2989;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2990;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2991;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2992;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2993;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2994;
    public static final int Base_Theme_MaterialComponents = 2995;
    public static final int Base_Theme_MaterialComponents_Bridge = 2996;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2997;
    public static final int Base_Theme_MaterialComponents_Dialog = 2998;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2999;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3000;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 3001;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 3002;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 3003;
    public static final int Base_Theme_MaterialComponents_Light = 3004;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 3005;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 3006;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3007;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 3008;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3009;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 3010;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 3011;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3012;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3013;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3014;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3015;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3016;
    public static final int Base_V14_Theme_MaterialComponents = 3017;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 3018;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 3019;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 3020;
    public static final int Base_V14_Theme_MaterialComponents_Light = 3021;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3022;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3023;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 3024;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 3025;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3026;
    public static final int Base_V21_Theme_AppCompat = 3027;
    public static final int Base_V21_Theme_AppCompat_Dialog = 3028;
    public static final int Base_V21_Theme_AppCompat_Light = 3029;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3030;
    public static final int Base_V21_Theme_MaterialComponents = 3031;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 3032;
    public static final int Base_V21_Theme_MaterialComponents_Light = 3033;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 3034;
    public static final int Base_V22_Theme_AppCompat = 3035;
    public static final int Base_V22_Theme_AppCompat_Light = 3036;
    /**
     * 3037 is the last style id. Appending a name that sorts after this one would take 3038
     * without shifting anything above.
     */
    public static final int Base_V23_Theme_AppCompat = 3037;
  }
}

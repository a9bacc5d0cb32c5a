package com.elmetra.dms;

/**
 * Constant index values for the styleable attributes, from the bottom app bar
 * through the calendar item attributes.
 */
public final class R2 {
    /**
     * Every field here is a compile-time constant, so javac copies the number into each class that
     * reads it. Changing a value here has no effect on classes that were already compiled until
     * they are recompiled. Being constant expressions, these fields can also serve as switch case
     * labels and annotation element values. No two fields share a value, so a switch over them
     * never has duplicate labels.
     */
    public static final class styleable {
        /**
         * Numbering starts at 3910, not 0. Any position inside a group is found by subtracting
         * that group's first value, not by using the raw number. For example,
         * BottomAppBar_paddingBottomSystemWindowInsets is 3912 - 3910 = 2 within this run.
         */
        public static final int BottomAppBar_fabCradleVerticalOffset = 3910;
        public static final int BottomAppBar_hideOnScroll = 3911;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 3912;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 3913;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 3914;
        /**
         * The same attribute name under different prefixes gets different numbers. backgroundTint
         * is 3915 here, 3928 for BottomSheetBehavior_Layout, 4068 for FloatingActionButton and
         * 4192 for MaterialButton. A value identifies the prefix and attribute pair, never the
         * attribute alone.
         */
        public static final int BottomNavigationView_backgroundTint = 3915;
        /**
         * The same holds for elevation. It is 3916 here, 4060 for ExtendedFloatingActionButton,
         * 4071 for FloatingActionButton and 4195 for MaterialButton.
         */
        public static final int BottomNavigationView_elevation = 3916;
        public static final int BottomNavigationView_itemBackground = 3917;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 3918;
        public static final int BottomNavigationView_itemIconSize = 3919;
        public static final int BottomNavigationView_itemIconTint = 3920;
        public static final int BottomNavigationView_itemRippleColor = 3921;
        public static final int BottomNavigationView_itemTextAppearanceActive = 3922;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 3923;
        public static final int BottomNavigationView_itemTextColor = 3924;
        public static final int BottomNavigationView_labelVisibilityMode = 3925;
        public static final int BottomNavigationView_menu = 3926;
        public static final int BottomSheetBehavior_Layout_android_elevation = 3927;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 3928;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 3929;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 3930;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3931;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 3932;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 3933;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3934;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 3935;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3936;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 3937;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 3938;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 3939;
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 3940;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 3941;
        public static final int ButtonBarLayout_allowStacking = 3942;
        public static final int Capability_queryPatterns = 3943;
        public static final int Capability_shortcutMatchRequired = 3944;
        public static final int CardView_android_minHeight = 3945;
        public static final int CardView_android_minWidth = 3946;
        public static final int CardView_cardBackgroundColor = 3947;
        public static final int CardView_cardCornerRadius = 3948;
        public static final int CardView_cardElevation = 3949;
        public static final int CardView_cardMaxElevation = 3950;
        public static final int CardView_cardPreventCornerOverlap = 3951;
        public static final int CardView_cardUseCompatPadding = 3952;
        public static final int CardView_contentPadding = 3953;
        public static final int CardView_contentPaddingBottom = 3954;
        public static final int CardView_contentPaddingLeft = 3955;
        public static final int CardView_contentPaddingRight = 3956;
        public static final int CardView_contentPaddingTop = 3957;
        public static final int CheckedTextView_android_checkMark = 3958;
        public static final int CheckedTextView_checkMarkCompat = 3959;
        public static final int CheckedTextView_checkMarkTint = 3960;
        public static final int CheckedTextView_checkMarkTintMode = 3961;
        /**
         * Chip runs from 3962 to 4002, which is 41 values. ChipGroup continues at 4003 with no
         * gap, so one group ends only where the next begins; there is no separate end marker.
         */
        public static final int Chip_android_checkable = 3962;
        public static final int Chip_android_ellipsize = 3963;
        public static final int Chip_android_maxWidth = 3964;
        public static final int Chip_android_text = 3965;
        public static final int Chip_android_textAppearance = 3966;
        public static final int Chip_android_textColor = 3967;
        public static final int Chip_checkedIcon = 3968;
        public static final int Chip_checkedIconEnabled = 3969;
        public static final int Chip_checkedIconTint = 3970;
        public static final int Chip_checkedIconVisible = 3971;
        public static final int Chip_chipBackgroundColor = 3972;
        public static final int Chip_chipCornerRadius = 3973;
        public static final int Chip_chipEndPadding = 3974;
        public static final int Chip_chipIcon = 3975;
        public static final int Chip_chipIconEnabled = 3976;
        public static final int Chip_chipIconSize = 3977;
        public static final int Chip_chipIconTint = 3978;
        public static final int Chip_chipIconVisible = 3979;
        public static final int Chip_chipMinHeight = 3980;
        public static final int Chip_chipMinTouchTargetSize = 3981;
        public static final int Chip_chipStartPadding = 3982;
        public static final int Chip_chipStrokeColor = 3983;
        public static final int Chip_chipStrokeWidth = 3984;
        public static final int Chip_chipSurfaceColor = 3985;
        public static final int Chip_closeIcon = 3986;
        public static final int Chip_closeIconEnabled = 3987;
        public static final int Chip_closeIconEndPadding = 3988;
        public static final int Chip_closeIconSize = 3989;
        public static final int Chip_closeIconStartPadding = 3990;
        public static final int Chip_closeIconTint = 3991;
        public static final int Chip_closeIconVisible = 3992;
        public static final int Chip_ensureMinTouchTargetSize = 3993;
        public static final int Chip_hideMotionSpec = 3994;
        public static final int Chip_iconEndPadding = 3995;
        public static final int Chip_iconStartPadding = 3996;
        public static final int Chip_rippleColor = 3997;
        public static final int Chip_shapeAppearance = 3998;
        public static final int Chip_shapeAppearanceOverlay = 3999;
        public static final int Chip_showMotionSpec = 4000;
        public static final int Chip_textEndPadding = 4001;
        public static final int Chip_textStartPadding = 4002;
        public static final int ChipGroup_checkedChip = 4003;
        public static final int ChipGroup_chipSpacing = 4004;
        public static final int ChipGroup_chipSpacingHorizontal = 4005;
        public static final int ChipGroup_chipSpacingVertical = 4006;
        public static final int ChipGroup_selectionRequired = 4007;
        public static final int ChipGroup_singleLine = 4008;
        public static final int ChipGroup_singleSelection = 4009;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4010;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4011;
        public static final int CollapsingToolbarLayout_contentScrim = 4012;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 4013;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 4014;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4015;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4016;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4017;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 4018;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 4019;
        public static final int CollapsingToolbarLayout_maxLines = 4020;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 4021;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4022;
        public static final int CollapsingToolbarLayout_statusBarScrim = 4023;
        public static final int CollapsingToolbarLayout_title = 4024;
        public static final int CollapsingToolbarLayout_titleEnabled = 4025;
        public static final int CollapsingToolbarLayout_toolbarId = 4026;
        /**
         * A nested group such as CollapsingToolbarLayout_Layout picks up directly after its parent
         * group's last value. Here the parent ends at 4026 and this group starts at 4027.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4027;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4028;
        /**
         * An android_ prefixed name and the plain name are separate entries with separate values.
         * alpha is 4029 and android_alpha is 4030; android_lStar is 4032 and lStar is 4033.
         * Reading one in place of the other addresses a different slot.
         */
        public static final int ColorStateListItem_alpha = 4029;
        public static final int ColorStateListItem_android_alpha = 4030;
        public static final int ColorStateListItem_android_color = 4031;
        public static final int ColorStateListItem_android_lStar = 4032;
        public static final int ColorStateListItem_lStar = 4033;
        public static final int CompoundButton_android_button = 4034;
        public static final int CompoundButton_buttonCompat = 4035;
        public static final int CompoundButton_buttonTint = 4036;
        public static final int CompoundButton_buttonTintMode = 4037;
        public static final int CoordinatorLayout_keylines = 4038;
        public static final int CoordinatorLayout_statusBarBackground = 4039;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 4040;
        public static final int CoordinatorLayout_Layout_layout_anchor = 4041;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4042;
        public static final int CoordinatorLayout_Layout_layout_behavior = 4043;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4044;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 4045;
        public static final int CoordinatorLayout_Layout_layout_keyline = 4046;
        public static final int DrawableIndicator_normal_drawable = 4047;
        public static final int DrawableIndicator_selected_drawable = 4048;
        public static final int DrawerArrowToggle_arrowHeadLength = 4049;
        public static final int DrawerArrowToggle_arrowShaftLength = 4050;
        public static final int DrawerArrowToggle_barLength = 4051;
        public static final int DrawerArrowToggle_color = 4052;
        public static final int DrawerArrowToggle_drawableSize = 4053;
        public static final int DrawerArrowToggle_gapBetweenBars = 4054;
        public static final int DrawerArrowToggle_spinBars = 4055;
        public static final int DrawerArrowToggle_thickness = 4056;
        /**
         * The prefix repeats inside the name, as in EmptyView_EmptyView_logo. Use it exactly as
         * written; dropping the doubled part names nothing in this class.
         */
        public static final int EmptyView_EmptyView_logo = 4057;
        public static final int EmptyView_EmptyView_tip = 4058;
        public static final int EmptyView_EmptyView_tip_color = 4059;
        public static final int ExtendedFloatingActionButton_elevation = 4060;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 4061;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 4062;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 4063;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 4064;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 4065;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 4066;
        public static final int FloatingActionButton_android_enabled = 4067;
        public static final int FloatingActionButton_backgroundTint = 4068;
        public static final int FloatingActionButton_backgroundTintMode = 4069;
        public static final int FloatingActionButton_borderWidth = 4070;
        public static final int FloatingActionButton_elevation = 4071;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 4072;
        public static final int FloatingActionButton_fabCustomSize = 4073;
        public static final int FloatingActionButton_fabSize = 4074;
        public static final int FloatingActionButton_hideMotionSpec = 4075;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 4076;
        public static final int FloatingActionButton_maxImageSize = 4077;
        public static final int FloatingActionButton_pressedTranslationZ = 4078;
        public static final int FloatingActionButton_rippleColor = 4079;
        public static final int FloatingActionButton_shapeAppearance = 4080;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 4081;
        public static final int FloatingActionButton_showMotionSpec = 4082;
        public static final int FloatingActionButton_useCompatPadding = 4083;
        /**
         * This shares its suffix with
         * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide, but the values differ:
         * 4084 here and 4065 there.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 4084;
        public static final int FlowLayout_itemSpacing = 4085;
        public static final int FlowLayout_lineSpacing = 4086;
        public static final int FontFamily_fontProviderAuthority = 4087;
        public static final int FontFamily_fontProviderCerts = 4088;
        public static final int FontFamily_fontProviderFetchStrategy = 4089;
        public static final int FontFamily_fontProviderFetchTimeout = 4090;
        public static final int FontFamily_fontProviderPackage = 4091;
        public static final int FontFamily_fontProviderQuery = 4092;
        public static final int FontFamily_fontProviderSystemFontFamily = 4093;
        /**
         * The android_ and plain forms of each font attribute sit five apart. For example,
         * android_font is 4094 and font is 4099, and android_ttcIndex is 4098 and ttcIndex is
         * 4103.
         */
        public static final int FontFamilyFont_android_font = 4094;
        public static final int FontFamilyFont_android_fontStyle = 4095;
        public static final int FontFamilyFont_android_fontVariationSettings = 4096;
        public static final int FontFamilyFont_android_fontWeight = 4097;
        public static final int FontFamilyFont_android_ttcIndex = 4098;
        public static final int FontFamilyFont_font = 4099;
        public static final int FontFamilyFont_fontStyle = 4100;
        public static final int FontFamilyFont_fontVariationSettings = 4101;
        public static final int FontFamilyFont_fontWeight = 4102;
        public static final int FontFamilyFont_ttcIndex = 4103;
        public static final int ForegroundLinearLayout_android_foreground = 4104;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 4105;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 4106;
        public static final int Fragment_android_id = 4107;
        public static final int Fragment_android_name = 4108;
        public static final int Fragment_android_tag = 4109;
        public static final int FragmentContainerView_android_name = 4110;
        public static final int FragmentContainerView_android_tag = 4111;
        /**
         * GenericDraweeHierarchy runs from 4112 to 4140, which is 29 entries.
         * roundWithOverlayColor (4135) comes before roundedCornerRadius (4136), so names follow
         * case-sensitive ordering, with uppercase before lowercase. Keep that order if entries are
         * ever renumbered.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 4112;
        public static final int GenericDraweeHierarchy_backgroundImage = 4113;
        public static final int GenericDraweeHierarchy_fadeDuration = 4114;
        public static final int GenericDraweeHierarchy_failureImage = 4115;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 4116;
        public static final int GenericDraweeHierarchy_overlayImage = 4117;
        public static final int GenericDraweeHierarchy_placeholderImage = 4118;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 4119;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 4120;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 4121;
        public static final int GenericDraweeHierarchy_progressBarImage = 4122;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 4123;
        public static final int GenericDraweeHierarchy_retryImage = 4124;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 4125;
        public static final int GenericDraweeHierarchy_roundAsCircle = 4126;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 4127;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 4128;
        public static final int GenericDraweeHierarchy_roundBottomRight = 4129;
        public static final int GenericDraweeHierarchy_roundBottomStart = 4130;
        public static final int GenericDraweeHierarchy_roundTopEnd = 4131;
        public static final int GenericDraweeHierarchy_roundTopLeft = 4132;
        public static final int GenericDraweeHierarchy_roundTopRight = 4133;
        public static final int GenericDraweeHierarchy_roundTopStart = 4134;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 4135;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 4136;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 4137;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 4138;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 4139;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 4140;
        public static final int GradientColor_android_centerColor = 4141;
        public static final int GradientColor_android_centerX = 4142;
        public static final int GradientColor_android_centerY = 4143;
        public static final int GradientColor_android_endColor = 4144;
        public static final int GradientColor_android_endX = 4145;
        public static final int GradientColor_android_endY = 4146;
        public static final int GradientColor_android_gradientRadius = 4147;
        public static final int GradientColor_android_startColor = 4148;
        public static final int GradientColor_android_startX = 4149;
        public static final int GradientColor_android_startY = 4150;
        public static final int GradientColor_android_tileMode = 4151;
        public static final int GradientColor_android_type = 4152;
        public static final int GradientColorItem_android_color = 4153;
        public static final int GradientColorItem_android_offset = 4154;
        public static final int Insets_paddingBottomSystemWindowInsets = 4155;
        public static final int Insets_paddingLeftSystemWindowInsets = 4156;
        public static final int Insets_paddingRightSystemWindowInsets = 4157;
        public static final int LinearLayoutCompat_android_baselineAligned = 4158;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4159;
        public static final int LinearLayoutCompat_android_gravity = 4160;
        public static final int LinearLayoutCompat_android_orientation = 4161;
        public static final int LinearLayoutCompat_android_weightSum = 4162;
        public static final int LinearLayoutCompat_divider = 4163;
        public static final int LinearLayoutCompat_dividerPadding = 4164;
        public static final int LinearLayoutCompat_measureWithLargestChild = 4165;
        public static final int LinearLayoutCompat_showDividers = 4166;
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4167;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 4168;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 4169;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 4170;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4171;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 4172;
        public static final int LoadingLayout_error_layout_net_fail = 4173;
        public static final int LoadingLayout_error_layout_no_data_fail = 4174;
        public static final int LoadingLayout_loading_layout = 4175;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 4176;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 4177;
        public static final int MaterialAlertDialog_backgroundInsetStart = 4178;
        public static final int MaterialAlertDialog_backgroundInsetTop = 4179;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 4180;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 4181;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 4182;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 4183;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 4184;
        public static final int MaterialAutoCompleteTextView_android_inputType = 4185;
        public static final int MaterialButton_android_background = 4186;
        public static final int MaterialButton_android_checkable = 4187;
        public static final int MaterialButton_android_insetBottom = 4188;
        public static final int MaterialButton_android_insetLeft = 4189;
        public static final int MaterialButton_android_insetRight = 4190;
        public static final int MaterialButton_android_insetTop = 4191;
        public static final int MaterialButton_backgroundTint = 4192;
        public static final int MaterialButton_backgroundTintMode = 4193;
        public static final int MaterialButton_cornerRadius = 4194;
        public static final int MaterialButton_elevation = 4195;
        public static final int MaterialButton_icon = 4196;
        public static final int MaterialButton_iconGravity = 4197;
        public static final int MaterialButton_iconPadding = 4198;
        public static final int MaterialButton_iconSize = 4199;
        public static final int MaterialButton_iconTint = 4200;
        public static final int MaterialButton_iconTintMode = 4201;
        public static final int MaterialButton_rippleColor = 4202;
        public static final int MaterialButton_shapeAppearance = 4203;
        public static final int MaterialButton_shapeAppearanceOverlay = 4204;
        public static final int MaterialButton_strokeColor = 4205;
        public static final int MaterialButton_strokeWidth = 4206;
        public static final int MaterialButtonToggleGroup_checkedButton = 4207;
        public static final int MaterialButtonToggleGroup_selectionRequired = 4208;
        /**
         * This is the last value of an unbroken run. From 3910 up to here there are 4209 - 3910 +
         * 1 = 300 entries, each one greater than the last.
         */
        public static final int MaterialButtonToggleGroup_singleSelection = 4209;
        /**
         * Numbering jumps from 4209 to 4219 here; 4210 through 4218 are not assigned in this
         * class. Do not derive a value from a neighbour across this point.
         * MaterialButtonToggleGroup_singleSelection + 1 is 4210, not this field's 4219.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 4219;
        public static final int MaterialCalendarItem_android_insetLeft = 4220;
        public static final int MaterialCalendarItem_android_insetRight = 4221;
        public static final int MaterialCalendarItem_android_insetTop = 4222;
        public static final int MaterialCalendarItem_itemFillColor = 4223;
        public static final int MaterialCalendarItem_itemShapeAppearance = 4224;
        /**
         * The final value is 4225. The range 3910 to 4225 covers 316 numbers, but only 307 fields
         * exist because of the nine unassigned values before 4219. Counting entries as last minus
         * first plus one overstates the total by nine.
         */
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 4225;
    }
}

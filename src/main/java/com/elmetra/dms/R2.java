package com.elmetra.dms;

/**
 * Resource index constants, starting with the styleable indices for the action bar
 * through the bottom app bar attributes.
 */
public final class R2 {
    /**
     * Every constant here is a public static final int with a literal value, so Java copies the
     * number into each class that reads it at that class's compile time. Changing a value here
     * leaves already-compiled readers holding the old number until they are recompiled too. The
     * values run unbroken from 3604 to 3909, 306 constants, each one greater than the line before.
     */
    public static final class styleable {

        /**
         * The numbering starts at 3604, not 0, and runs across the whole class. A value is
         * therefore not a position within its own group: ActionBar_background is 3604, while the
         * first ActionBar entry has no index 0 here. ActionBar spans 3604 to 3632, 29 entries.
         */
        public static final int ActionBar_background = 3604;
        public static final int ActionBar_backgroundSplit = 3605;
        public static final int ActionBar_backgroundStacked = 3606;
        public static final int ActionBar_contentInsetEnd = 3607;
        public static final int ActionBar_contentInsetEndWithActions = 3608;
        public static final int ActionBar_contentInsetLeft = 3609;
        public static final int ActionBar_contentInsetRight = 3610;
        public static final int ActionBar_contentInsetStart = 3611;
        public static final int ActionBar_contentInsetStartWithNavigation = 3612;
        public static final int ActionBar_customNavigationLayout = 3613;
        public static final int ActionBar_displayOptions = 3614;
        public static final int ActionBar_divider = 3615;
        public static final int ActionBar_elevation = 3616;
        public static final int ActionBar_height = 3617;
        public static final int ActionBar_hideOnContentScroll = 3618;
        public static final int ActionBar_homeAsUpIndicator = 3619;
        public static final int ActionBar_homeLayout = 3620;
        public static final int ActionBar_icon = 3621;
        public static final int ActionBar_indeterminateProgressStyle = 3622;
        public static final int ActionBar_itemPadding = 3623;
        public static final int ActionBar_logo = 3624;
        public static final int ActionBar_navigationMode = 3625;
        public static final int ActionBar_popupTheme = 3626;
        public static final int ActionBar_progressBarPadding = 3627;
        public static final int ActionBar_progressBarStyle = 3628;
        public static final int ActionBar_subtitle = 3629;
        public static final int ActionBar_subtitleTextStyle = 3630;
        public static final int ActionBar_title = 3631;
        public static final int ActionBar_titleTextStyle = 3632;
        /**
         * ActionBarLayout follows ActionBar because a group name that is a prefix of another sorts
         * first. It has a single entry, so the next group starts at 3634.
         */
        public static final int ActionBarLayout_android_layout_gravity = 3633;
        public static final int ActionMenuItemView_android_minWidth = 3634;
        /**
         * The same attribute name in different groups still gets its own number.
         * ActionBar_background is 3604 and ActionMode_background is 3635, so a constant must be
         * looked up by its full name, never by the attribute part alone.
         */
        public static final int ActionMode_background = 3635;
        public static final int ActionMode_backgroundSplit = 3636;
        public static final int ActionMode_closeItemLayout = 3637;
        public static final int ActionMode_height = 3638;
        public static final int ActionMode_subtitleTextStyle = 3639;
        public static final int ActionMode_titleTextStyle = 3640;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3641;
        public static final int ActivityChooserView_initialActivityCount = 3642;
        public static final int AlertDialog_android_layout = 3643;
        public static final int AlertDialog_buttonIconDimen = 3644;
        public static final int AlertDialog_buttonPanelSideLayout = 3645;
        public static final int AlertDialog_listItemLayout = 3646;
        public static final int AlertDialog_listLayout = 3647;
        public static final int AlertDialog_multiChoiceItemLayout = 3648;
        public static final int AlertDialog_showTitle = 3649;
        public static final int AlertDialog_singleChoiceItemLayout = 3650;
        /**
         * AndroidTagView spans 3651 to 3684, 34 entries, in the same name order as the other
         * groups.
         */
        public static final int AndroidTagView_container_background_color = 3651;
        public static final int AndroidTagView_container_border_color = 3652;
        public static final int AndroidTagView_container_border_radius = 3653;
        public static final int AndroidTagView_container_border_width = 3654;
        public static final int AndroidTagView_container_drag_sensitivity = 3655;
        public static final int AndroidTagView_container_enable_drag = 3656;
        public static final int AndroidTagView_container_gravity = 3657;
        public static final int AndroidTagView_container_max_lines = 3658;
        public static final int AndroidTagView_horizontal_interval = 3659;
        public static final int AndroidTagView_tag_background = 3660;
        public static final int AndroidTagView_tag_background_color = 3661;
        public static final int AndroidTagView_tag_bd_distance = 3662;
        public static final int AndroidTagView_tag_border_color = 3663;
        public static final int AndroidTagView_tag_border_width = 3664;
        public static final int AndroidTagView_tag_clickable = 3665;
        public static final int AndroidTagView_tag_corner_radius = 3666;
        public static final int AndroidTagView_tag_cross_area_padding = 3667;
        public static final int AndroidTagView_tag_cross_color = 3668;
        public static final int AndroidTagView_tag_cross_line_width = 3669;
        public static final int AndroidTagView_tag_cross_width = 3670;
        public static final int AndroidTagView_tag_enable_cross = 3671;
        public static final int AndroidTagView_tag_horizontal_padding = 3672;
        public static final int AndroidTagView_tag_max_length = 3673;
        public static final int AndroidTagView_tag_ripple_alpha = 3674;
        public static final int AndroidTagView_tag_ripple_color = 3675;
        public static final int AndroidTagView_tag_ripple_duration = 3676;
        public static final int AndroidTagView_tag_selectable = 3677;
        public static final int AndroidTagView_tag_support_letters_rlt = 3678;
        public static final int AndroidTagView_tag_text_color = 3679;
        public static final int AndroidTagView_tag_text_direction = 3680;
        public static final int AndroidTagView_tag_text_size = 3681;
        public static final int AndroidTagView_tag_theme = 3682;
        public static final int AndroidTagView_tag_vertical_padding = 3683;
        public static final int AndroidTagView_vertical_interval = 3684;
        /**
         * AnimatedStateListDrawableCompat, Item and Transition are three separate groups. They are
         * ordered by the text after the shared prefix ("Compat", "Item", "Transition"), giving
         * 3685 to 3690, then 3691 and 3692, then 3693 to 3696.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 3685;
        public static final int AnimatedStateListDrawableCompat_android_dither = 3686;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 3687;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3688;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 3689;
        public static final int AnimatedStateListDrawableCompat_android_visible = 3690;
        public static final int AnimatedStateListDrawableItem_android_drawable = 3691;
        public static final int AnimatedStateListDrawableItem_android_id = 3692;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 3693;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 3694;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 3695;
        public static final int AnimatedStateListDrawableTransition_android_toId = 3696;
        /**
         * The android_ entries lead this group only because 'a' sorts before 'e', 'l' and 's'.
         * They are not grouped apart from the other attributes.
         */
        public static final int AppBarLayout_android_background = 3697;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 3698;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 3699;
        public static final int AppBarLayout_elevation = 3700;
        public static final int AppBarLayout_expanded = 3701;
        public static final int AppBarLayout_liftOnScroll = 3702;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 3703;
        public static final int AppBarLayout_statusBarForeground = 3704;
        /**
         * Groups are ordered by group name first and attribute name second, not by the full
         * constant name. By full name, AppBarLayoutStates_state_collapsed would sort ahead of
         * AppBarLayout_statusBarForeground, because 'S' (83) comes before '_' (95). By group name,
         * "AppBarLayout" is a prefix of "AppBarLayoutStates", so the whole AppBarLayout group
         * (3697 to 3704) comes first. AppBarLayoutStates then takes 3705 to 3708.
         */
        public static final int AppBarLayoutStates_state_collapsed = 3705;
        public static final int AppBarLayoutStates_state_collapsible = 3706;
        public static final int AppBarLayoutStates_state_liftable = 3707;
        public static final int AppBarLayoutStates_state_lifted = 3708;
        /**
         * Under that ordering, "AppBarLayoutStates" sorts before "AppBarLayout_Layout" because 'S'
         * precedes '_'. That places this group after the states group at 3709 and 3710, even
         * though its name looks closer to AppBarLayout.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 3709;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3710;
        /**
         * The AppCompat groups are ordered by group name: ImageView, SeekBar, TextHelper,
         * TextView, then Theme. Each starts one past where the previous one ends: 3711, 3715,
         * 3719, 3726, 3748.
         */
        public static final int AppCompatImageView_android_src = 3711;
        public static final int AppCompatImageView_srcCompat = 3712;
        public static final int AppCompatImageView_tint = 3713;
        public static final int AppCompatImageView_tintMode = 3714;
        public static final int AppCompatSeekBar_android_thumb = 3715;
        public static final int AppCompatSeekBar_tickMark = 3716;
        public static final int AppCompatSeekBar_tickMarkTint = 3717;
        public static final int AppCompatSeekBar_tickMarkTintMode = 3718;
        public static final int AppCompatTextHelper_android_drawableBottom = 3719;
        public static final int AppCompatTextHelper_android_drawableEnd = 3720;
        public static final int AppCompatTextHelper_android_drawableLeft = 3721;
        public static final int AppCompatTextHelper_android_drawableRight = 3722;
        public static final int AppCompatTextHelper_android_drawableStart = 3723;
        public static final int AppCompatTextHelper_android_drawableTop = 3724;
        public static final int AppCompatTextHelper_android_textAppearance = 3725;
        /**
         * AppCompatTextHelper and AppCompatTextView both have android_textAppearance, at 3725 and
         * 3726. They sit next to each other only because the two groups are adjacent.
         */
        public static final int AppCompatTextView_android_textAppearance = 3726;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 3727;
        public static final int AppCompatTextView_autoSizeMinTextSize = 3728;
        public static final int AppCompatTextView_autoSizePresetSizes = 3729;
        public static final int AppCompatTextView_autoSizeStepGranularity = 3730;
        public static final int AppCompatTextView_autoSizeTextType = 3731;
        public static final int AppCompatTextView_drawableBottomCompat = 3732;
        public static final int AppCompatTextView_drawableEndCompat = 3733;
        public static final int AppCompatTextView_drawableLeftCompat = 3734;
        public static final int AppCompatTextView_drawableRightCompat = 3735;
        public static final int AppCompatTextView_drawableStartCompat = 3736;
        public static final int AppCompatTextView_drawableTint = 3737;
        public static final int AppCompatTextView_drawableTintMode = 3738;
        public static final int AppCompatTextView_drawableTopCompat = 3739;
        public static final int AppCompatTextView_emojiCompatEnabled = 3740;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 3741;
        public static final int AppCompatTextView_fontFamily = 3742;
        public static final int AppCompatTextView_fontVariationSettings = 3743;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 3744;
        public static final int AppCompatTextView_lineHeight = 3745;
        public static final int AppCompatTextView_textAllCaps = 3746;
        public static final int AppCompatTextView_textLocale = 3747;
        /**
         * AppCompatTheme is the largest group, 3748 to 3874, 127 entries. Because the sequence has
         * no gaps, adding or removing one attribute here shifts every later value by one: Badge,
         * Banner and BottomAppBar, 35 constants in all. Every class that reads any of them must
         * then be recompiled.
         */
        public static final int AppCompatTheme_actionBarDivider = 3748;
        public static final int AppCompatTheme_actionBarItemBackground = 3749;
        public static final int AppCompatTheme_actionBarPopupTheme = 3750;
        public static final int AppCompatTheme_actionBarSize = 3751;
        public static final int AppCompatTheme_actionBarSplitStyle = 3752;
        public static final int AppCompatTheme_actionBarStyle = 3753;
        public static final int AppCompatTheme_actionBarTabBarStyle = 3754;
        public static final int AppCompatTheme_actionBarTabStyle = 3755;
        public static final int AppCompatTheme_actionBarTabTextStyle = 3756;
        public static final int AppCompatTheme_actionBarTheme = 3757;
        public static final int AppCompatTheme_actionBarWidgetTheme = 3758;
        public static final int AppCompatTheme_actionButtonStyle = 3759;
        public static final int AppCompatTheme_actionDropDownStyle = 3760;
        public static final int AppCompatTheme_actionMenuTextAppearance = 3761;
        public static final int AppCompatTheme_actionMenuTextColor = 3762;
        public static final int AppCompatTheme_actionModeBackground = 3763;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 3764;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 3765;
        public static final int AppCompatTheme_actionModeCloseDrawable = 3766;
        public static final int AppCompatTheme_actionModeCopyDrawable = 3767;
        public static final int AppCompatTheme_actionModeCutDrawable = 3768;
        public static final int AppCompatTheme_actionModeFindDrawable = 3769;
        public static final int AppCompatTheme_actionModePasteDrawable = 3770;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 3771;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 3772;
        public static final int AppCompatTheme_actionModeShareDrawable = 3773;
        public static final int AppCompatTheme_actionModeSplitBackground = 3774;
        public static final int AppCompatTheme_actionModeStyle = 3775;
        public static final int AppCompatTheme_actionModeTheme = 3776;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 3777;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 3778;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 3779;
        public static final int AppCompatTheme_activityChooserViewStyle = 3780;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 3781;
        public static final int AppCompatTheme_alertDialogCenterButtons = 3782;
        public static final int AppCompatTheme_alertDialogStyle = 3783;
        public static final int AppCompatTheme_alertDialogTheme = 3784;
        /**
         * Attributes prefixed android_ are sorted with the rest purely by name.
         * android_windowAnimationStyle lands after alertDialogTheme and before
         * autoCompleteTextViewStyle, since "an" falls between "al" and "au".
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 3785;
        public static final int AppCompatTheme_android_windowIsFloating = 3786;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 3787;
        public static final int AppCompatTheme_borderlessButtonStyle = 3788;
        public static final int AppCompatTheme_buttonBarButtonStyle = 3789;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 3790;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 3791;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 3792;
        public static final int AppCompatTheme_buttonBarStyle = 3793;
        public static final int AppCompatTheme_buttonStyle = 3794;
        public static final int AppCompatTheme_buttonStyleSmall = 3795;
        public static final int AppCompatTheme_checkboxStyle = 3796;
        public static final int AppCompatTheme_checkedTextViewStyle = 3797;
        public static final int AppCompatTheme_colorAccent = 3798;
        public static final int AppCompatTheme_colorBackgroundFloating = 3799;
        public static final int AppCompatTheme_colorButtonNormal = 3800;
        public static final int AppCompatTheme_colorControlActivated = 3801;
        public static final int AppCompatTheme_colorControlHighlight = 3802;
        public static final int AppCompatTheme_colorControlNormal = 3803;
        public static final int AppCompatTheme_colorError = 3804;
        public static final int AppCompatTheme_colorPrimary = 3805;
        public static final int AppCompatTheme_colorPrimaryDark = 3806;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 3807;
        public static final int AppCompatTheme_controlBackground = 3808;
        public static final int AppCompatTheme_dialogCornerRadius = 3809;
        public static final int AppCompatTheme_dialogPreferredPadding = 3810;
        public static final int AppCompatTheme_dialogTheme = 3811;
        public static final int AppCompatTheme_dividerHorizontal = 3812;
        public static final int AppCompatTheme_dividerVertical = 3813;
        public static final int AppCompatTheme_dropDownListViewStyle = 3814;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 3815;
        public static final int AppCompatTheme_editTextBackground = 3816;
        public static final int AppCompatTheme_editTextColor = 3817;
        public static final int AppCompatTheme_editTextStyle = 3818;
        /**
         * homeAsUpIndicator also appears under ActionBar as 3619. Here it is 3819, exactly 200
         * higher, but that gap only reflects how many constants lie between them. Nothing keeps
         * the two in step.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 3819;
        public static final int AppCompatTheme_imageButtonStyle = 3820;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 3821;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 3822;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 3823;
        public static final int AppCompatTheme_listDividerAlertDialog = 3824;
        public static final int AppCompatTheme_listMenuViewStyle = 3825;
        public static final int AppCompatTheme_listPopupWindowStyle = 3826;
        public static final int AppCompatTheme_listPreferredItemHeight = 3827;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 3828;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 3829;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 3830;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 3831;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 3832;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 3833;
        public static final int AppCompatTheme_panelBackground = 3834;
        public static final int AppCompatTheme_panelMenuListTheme = 3835;
        public static final int AppCompatTheme_panelMenuListWidth = 3836;
        public static final int AppCompatTheme_popupMenuStyle = 3837;
        public static final int AppCompatTheme_popupWindowStyle = 3838;
        public static final int AppCompatTheme_radioButtonStyle = 3839;
        public static final int AppCompatTheme_ratingBarStyle = 3840;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 3841;
        public static final int AppCompatTheme_ratingBarStyleSmall = 3842;
        public static final int AppCompatTheme_searchViewStyle = 3843;
        public static final int AppCompatTheme_seekBarStyle = 3844;
        public static final int AppCompatTheme_selectableItemBackground = 3845;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 3846;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 3847;
        public static final int AppCompatTheme_spinnerStyle = 3848;
        public static final int AppCompatTheme_switchStyle = 3849;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 3850;
        public static final int AppCompatTheme_textAppearanceListItem = 3851;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 3852;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 3853;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 3854;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 3855;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 3856;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 3857;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 3858;
        public static final int AppCompatTheme_textColorSearchUrl = 3859;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 3860;
        public static final int AppCompatTheme_toolbarStyle = 3861;
        public static final int AppCompatTheme_tooltipForegroundColor = 3862;
        public static final int AppCompatTheme_tooltipFrameBackground = 3863;
        public static final int AppCompatTheme_viewInflaterClass = 3864;
        public static final int AppCompatTheme_windowActionBar = 3865;
        public static final int AppCompatTheme_windowActionBarOverlay = 3866;
        public static final int AppCompatTheme_windowActionModeOverlay = 3867;
        public static final int AppCompatTheme_windowFixedHeightMajor = 3868;
        public static final int AppCompatTheme_windowFixedHeightMinor = 3869;
        public static final int AppCompatTheme_windowFixedWidthMajor = 3870;
        public static final int AppCompatTheme_windowFixedWidthMinor = 3871;
        public static final int AppCompatTheme_windowMinWidthMajor = 3872;
        public static final int AppCompatTheme_windowMinWidthMinor = 3873;
        public static final int AppCompatTheme_windowNoTitle = 3874;
        /**
         * Badge spans 3875 to 3881, 7 entries.
         */
        public static final int Badge_backgroundColor = 3875;
        public static final int Badge_badgeGravity = 3876;
        public static final int Badge_badgeTextColor = 3877;
        public static final int Badge_horizontalOffset = 3878;
        public static final int Badge_maxCharacterCount = 3879;
        public static final int Badge_number = 3880;
        public static final int Badge_verticalOffset = 3881;
        /**
         * Banner spans 3882 to 3903, 22 entries. The banner_ part is part of each attribute name
         * and plays no extra role in the ordering.
         */
        public static final int Banner_banner_auto_loop = 3882;
        public static final int Banner_banner_indicator_gravity = 3883;
        public static final int Banner_banner_indicator_height = 3884;
        public static final int Banner_banner_indicator_margin = 3885;
        public static final int Banner_banner_indicator_marginBottom = 3886;
        public static final int Banner_banner_indicator_marginLeft = 3887;
        public static final int Banner_banner_indicator_marginRight = 3888;
        public static final int Banner_banner_indicator_marginTop = 3889;
        public static final int Banner_banner_indicator_normal_color = 3890;
        public static final int Banner_banner_indicator_normal_width = 3891;
        public static final int Banner_banner_indicator_radius = 3892;
        public static final int Banner_banner_indicator_selected_color = 3893;
        public static final int Banner_banner_indicator_selected_width = 3894;
        public static final int Banner_banner_indicator_space = 3895;
        public static final int Banner_banner_infinite_loop = 3896;
        public static final int Banner_banner_loop_time = 3897;
        public static final int Banner_banner_orientation = 3898;
        public static final int Banner_banner_radius = 3899;
        public static final int Banner_banner_round_bottom_left = 3900;
        public static final int Banner_banner_round_bottom_right = 3901;
        public static final int Banner_banner_round_top_left = 3902;
        public static final int Banner_banner_round_top_right = 3903;
        /**
         * BottomAppBar starts at 3904, and the last value in the class is 3909. To keep the
         * sequence gap-free, an entry placed after it takes 3910. An entry placed anywhere earlier
         * pushes this group and everything after the insertion point up by one.
         */
        public static final int BottomAppBar_backgroundTint = 3904;
        public static final int BottomAppBar_elevation = 3905;
        public static final int BottomAppBar_fabAlignmentMode = 3906;
        public static final int BottomAppBar_fabAnimationMode = 3907;
        public static final int BottomAppBar_fabCradleMargin = 3908;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3909;
    }
}

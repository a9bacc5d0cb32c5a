/*
 * Maps resource names to fixed int values, grouped by resource kind into ten static nested
 * classes: styleable, style, plurals, string, id, bool, color, attr, array and anim. There are no
 * methods and no mutable state. Every member is a public static final int set from a literal, so
 * the compiler copies each value into any class that reads it, and callers see a changed number
 * only after they are recompiled. The value ranges of the nested classes do not overlap here,
 * running from anim.abc_fade_in at 1 to styleable.ViewfinderView_showResultPoint at 4686. One name
 * can sit in several classes with different numbers, such as app_name, which is 1856 in id and
 * 2621 in string.
 */
package com.elmetra.dms;


/**
 * Resource index constants, starting with the styleable indices for the action bar
 * through the bottom app bar attributes.
 */
/**
 * Constant index values for the styleable attributes, from the bottom app bar
 * through the calendar item attributes.
 */
// Resource-id constants for the styleable and style resource groups.
public final class R2 {
    /**
     * Styleable constants are named group_attribute. Their numbers climb group by group: groups
     * are ordered by their own names, and attributes are sorted inside each group, which is why
     * ActionBar_background opens the class at 3604. A constant therefore picks out one attribute
     * in one group. The same attribute under another group, or the plain attr constant of that
     * name, has a different value: attr.actionBarSize is 86, while AppCompatTheme_actionBarSize is
     * 3751.
     */
    public static final class styleable {

        /**
         * ActionBar takes 29 values, 3604 through 3632 (3632 − 3604 + 1 = 29). Attribute parts are
         * sorted so that a name which is a prefix of another comes first: background 3604, then
         * backgroundSplit 3605, then backgroundStacked 3606. Adding an attribute to this group in
         * sorted position would shift the number of every later constant, which is one reason
         * callers must use the names and not the raw values.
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
        /**
         * ActionBar_height is 3617, while ActionMode_height below is 3638. The attribute word
         * alone never identifies a constant; code reading the height of an action mode with the
         * ActionBar constant would ask for a different entry.
         */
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
         * ActionBarLayout comes after all ActionBar entries, at 3633, because ordering is by group
         * name first and the shorter name ActionBar sorts ahead of ActionBarLayout. Plain
         * character order on the full field names would put it first instead, since 'L' sorts
         * before '_'. Sorting these names as whole strings would therefore not reproduce this
         * numbering.
         */
        public static final int ActionBarLayout_android_layout_gravity = 3633;
        /**
         * ActionMenuItemView has a single entry, 3634. A one-entry group still uses one number of
         * the shared sequence, which is why ActionMode starts at 3635 right after it.
         */
        public static final int ActionMenuItemView_android_minWidth = 3634;
        /**
         * ActionMode holds six values, 3635 to 3640, and reuses five attribute words from
         * ActionBar. No fixed offset links the two groups: background differs by 31 (3604 against
         * 3635) but height differs by 21 (3617 against 3638), so neither group's numbers can be
         * computed from the other's.
         */
        public static final int ActionMode_background = 3635;
        public static final int ActionMode_backgroundSplit = 3636;
        public static final int ActionMode_closeItemLayout = 3637;
        public static final int ActionMode_height = 3638;
        public static final int ActionMode_subtitleTextStyle = 3639;
        public static final int ActionMode_titleTextStyle = 3640;
        /**
         * ActivityChooserView has two entries, 3641 and 3642. Within the group,
         * expandActivityOverflowButtonDrawable precedes initialActivityCount because 'e' sorts
         * before 'i'.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3641;
        public static final int ActivityChooserView_initialActivityCount = 3642;
        /**
         * AlertDialog spans 3643 to 3650, eight values. android_layout is first at 3643 because
         * "an" sorts before "bu". Within a group, the android_ marker is only part of the
         * attribute text and gets no reserved block beyond what sorting gives it.
         */
        public static final int AlertDialog_android_layout = 3643;
        public static final int AlertDialog_buttonIconDimen = 3644;
        public static final int AlertDialog_buttonPanelSideLayout = 3645;
        public static final int AlertDialog_listItemLayout = 3646;
        public static final int AlertDialog_listLayout = 3647;
        public static final int AlertDialog_multiChoiceItemLayout = 3648;
        public static final int AlertDialog_showTitle = 3649;
        public static final int AlertDialog_singleChoiceItemLayout = 3650;
        /**
         * AndroidTagView is a 34-entry group, 3651 to 3684 (3684 − 3651 + 1 = 34). By sort order
         * it falls into container_ settings, then horizontal_interval, then the tag_ attributes,
         * and finally vertical_interval at 3684.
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
        /**
         * The 24 tag_ attributes run unbroken from tag_background at 3660 to tag_vertical_padding
         * at 3683, because no other attribute part of this group sorts between them. Their order
         * matches the attr.tag_ run at 779 to 802.
         */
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
         * AnimatedStateListDrawableCompat holds six values, 3685 to 3690, all with the android_
         * marker. The sibling groups follow in name order, Item at 3691 and 3692 and then
         * Transition at 3693 to 3696, because "Compat" < "Item" < "Transition".
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 3685;
        public static final int AnimatedStateListDrawableCompat_android_dither = 3686;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 3687;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3688;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 3689;
        public static final int AnimatedStateListDrawableCompat_android_visible = 3690;
        /**
         * Item and Transition both have an android_drawable entry, at 3691 and 3693. Code handling
         * one group has to use that group's own constant, even though the attribute text is
         * identical.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 3691;
        public static final int AnimatedStateListDrawableItem_android_id = 3692;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 3693;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 3694;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 3695;
        public static final int AnimatedStateListDrawableTransition_android_toId = 3696;
        /**
         * AppBarLayout uses 3697 to 3704, eight values. The three android_ entries come first
         * because "an" sorts before "el", ahead of elevation at 3700.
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
         * AppBarLayoutStates follows at 3705 to 3708, before AppBarLayout_Layout. Between these
         * group names, 'S' (83) sorts before '_' (95). A new group named with any capital after
         * AppBarLayout would land between them and renumber everything after it.
         */
        public static final int AppBarLayoutStates_state_collapsed = 3705;
        public static final int AppBarLayoutStates_state_collapsible = 3706;
        public static final int AppBarLayoutStates_state_liftable = 3707;
        public static final int AppBarLayoutStates_state_lifted = 3708;
        /**
         * The group here is AppBarLayout_Layout, which itself contains an underscore, so splitting
         * a field name at its first underscore would misread layout_scrollFlags (3709) as
         * belonging to AppBarLayout. Other groups built this way include
         * CollapsingToolbarLayout_Layout, CoordinatorLayout_Layout, LinearLayoutCompat_Layout and
         * BottomSheetBehavior_Layout.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 3709;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3710;
        /**
         * AppCompatImageView takes 3711 to 3714. android_src at 3711 and srcCompat at 3712 are
         * separate entries, and neither equals attr.src (720) or attr.srcCompat (721).
         */
        public static final int AppCompatImageView_android_src = 3711;
        public static final int AppCompatImageView_srcCompat = 3712;
        public static final int AppCompatImageView_tint = 3713;
        public static final int AppCompatImageView_tintMode = 3714;
        /**
         * AppCompatSeekBar occupies 3715 to 3718. The tickMark entries at 3716 to 3718 keep
         * prefix-first order: tickMark, then tickMarkTint, then tickMarkTintMode.
         */
        public static final int AppCompatSeekBar_android_thumb = 3715;
        public static final int AppCompatSeekBar_tickMark = 3716;
        public static final int AppCompatSeekBar_tickMarkTint = 3717;
        public static final int AppCompatSeekBar_tickMarkTintMode = 3718;
        /**
         * AppCompatTextHelper holds seven android_ entries, 3719 to 3725. Its
         * android_textAppearance at 3725 sits next to AppCompatTextView_android_textAppearance at
         * 3726 only because the two groups are adjacent in sort order. The consecutive values
         * carry no link between the two entries.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 3719;
        public static final int AppCompatTextHelper_android_drawableEnd = 3720;
        public static final int AppCompatTextHelper_android_drawableLeft = 3721;
        public static final int AppCompatTextHelper_android_drawableRight = 3722;
        public static final int AppCompatTextHelper_android_drawableStart = 3723;
        public static final int AppCompatTextHelper_android_drawableTop = 3724;
        public static final int AppCompatTextHelper_android_textAppearance = 3725;
        /**
         * AppCompatTextView spans 22 values, 3726 to 3747. The autoSize attributes form one run
         * from 3727 to 3731, and the group ends with textLocale at 3747 because "textL" sorts
         * after "textA".
         */
        public static final int AppCompatTextView_android_textAppearance = 3726;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 3727;
        public static final int AppCompatTextView_autoSizeMinTextSize = 3728;
        public static final int AppCompatTextView_autoSizePresetSizes = 3729;
        public static final int AppCompatTextView_autoSizeStepGranularity = 3730;
        public static final int AppCompatTextView_autoSizeTextType = 3731;
        /**
         * The drawable*Compat entries are not one block. Bottom 3732, End 3733, Left 3734, Right
         * 3735 and Start 3736 are followed by drawableTint 3738's neighbour drawableTint at 3737
         * and drawableTintMode at 3738, and Top comes only at 3739, because "drawableTi" sorts
         * before "drawableTo". A loop over four sides by adding one to a base would stray into the
         * tint entries.
         */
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
         * AppCompatTheme is the largest group, 127 values from 3748 to 3874. Its attribute parts
         * mostly share names with attr constants, for instance actionBarDivider, which is 83 in
         * attr and 3748 here. The two classes are numbered independently, and code must not pass
         * one where the other is expected.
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
         * android_windowAnimationStyle and android_windowIsFloating sit at 3785 and 3786, between
         * alertDialogTheme and autoCompleteTextViewStyle. That is where "an" falls among names
         * starting with "al" and "au". They are not grouped with the window* entries at the end of
         * the group.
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
        /**
         * These color* attribute entries, 3798 to 3807, are styleable positions and are unrelated
         * to the color class, where colorAccent is 962. Supplying R2.color.colorAccent where
         * AppCompatTheme_colorAccent is expected compiles, since both are int, but selects
         * something else.
         */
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
        /**
         * The window* entries close the group from 3865 to 3874 in the same order as attr.window*
         * at 887 to 896, so each pair differs by 2978 (3865 − 887). The difference comes from the
         * current sorting and would shift if a name were inserted in either run.
         */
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
         * Badge holds 3875 to 3881. Badge_backgroundColor at 3875 shows three numbers for one word
         * across classes: attr.backgroundColor is 142 and color.backgroundColor is 936.
         */
        public static final int Badge_backgroundColor = 3875;
        public static final int Badge_badgeGravity = 3876;
        public static final int Badge_badgeTextColor = 3877;
        public static final int Badge_horizontalOffset = 3878;
        public static final int Badge_maxCharacterCount = 3879;
        public static final int Badge_number = 3880;
        public static final int Badge_verticalOffset = 3881;
        /**
         * Banner doubles its prefix, as in Banner_banner_auto_loop, because the attribute part is
         * the attr name banner_auto_loop (156) joined after the group name Banner. The 22 entries,
         * 3882 to 3903, mirror attr 156 to 177 one for one, a fixed gap of 3726 that holds only
         * while both runs keep the same membership.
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
         * BottomAppBar takes 11 values, 3904 to 3914. Its three padding*SystemWindowInsets entries
         * at 3912 to 3914 repeat the Insets group at 4155 to 4157, 243 apart. The values are
         * distinct, so each group must use its own constants.
         */
        public static final int BottomAppBar_backgroundTint = 3904;
        public static final int BottomAppBar_elevation = 3905;
        public static final int BottomAppBar_fabAlignmentMode = 3906;
        public static final int BottomAppBar_fabAnimationMode = 3907;
        public static final int BottomAppBar_fabCradleMargin = 3908;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3909;
        public static final int BottomAppBar_fabCradleVerticalOffset = 3910;
        public static final int BottomAppBar_hideOnScroll = 3911;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 3912;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 3913;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 3914;
        /**
         * BottomNavigationView has 12 entries, 3915 to 3926. The item* attributes run from 3917 to
         * 3924, and menu closes the group at 3926 after labelVisibilityMode.
         */
        public static final int BottomNavigationView_backgroundTint = 3915;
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
        /**
         * BottomSheetBehavior_Layout holds 13 values, 3927 to 3939. Its behavior_ entries at 3929
         * to 3936 are sorted by the word after the prefix: draggable, expandedOffset,
         * fitToContents, halfExpandedRatio, hideable, peekHeight, saveFlags, skipCollapsed.
         * gestureInsetBottomIgnored follows at 3937.
         */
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
        /**
         * ButtonBarContainerTheme takes 3940 and 3941, and ButtonBarLayout takes 3942.
         * "ButtonBarC" sorts before "ButtonBarL", which fixes this order.
         */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 3940;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 3941;
        public static final int ButtonBarLayout_allowStacking = 3942;
        /**
         * Capability has two entries, 3943 and 3944. The same words in attr are queryPatterns 656
         * and shortcutMatchRequired 700, with no arithmetic link.
         */
        public static final int Capability_queryPatterns = 3943;
        public static final int Capability_shortcutMatchRequired = 3944;
        /**
         * CardView spans 13 values, 3945 to 3957. CardView_android_minWidth at 3946 is a separate
         * entry from ActionMenuItemView_android_minWidth at 3634 even though the attribute text
         * matches. The five contentPadding entries follow prefix-first order, from contentPadding
         * at 3953 to contentPaddingTop at 3957.
         */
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
        /**
         * CheckedTextView has four entries, 3958 to 3961. The framework form android_checkMark
         * (3958) and checkMarkCompat (3959) are distinct constants.
         */
        public static final int CheckedTextView_android_checkMark = 3958;
        public static final int CheckedTextView_checkMarkCompat = 3959;
        public static final int CheckedTextView_checkMarkTint = 3960;
        public static final int CheckedTextView_checkMarkTintMode = 3961;
        /**
         * Chip is a 41-entry group, 3962 to 4002 (4002 − 3962 + 1 = 41). It opens with six
         * android_ entries, 3962 to 3967, and then runs alphabetically through the checkedIcon,
         * chip, closeIcon, motion-spec, padding and shape attributes.
         */
        public static final int Chip_android_checkable = 3962;
        public static final int Chip_android_ellipsize = 3963;
        public static final int Chip_android_maxWidth = 3964;
        public static final int Chip_android_text = 3965;
        public static final int Chip_android_textAppearance = 3966;
        public static final int Chip_android_textColor = 3967;
        /**
         * The icon families sit in separate runs: checkedIcon at 3968 to 3971, chipIcon at 3975 to
         * 3979 and closeIcon at 3986 to 3992. Other chip* entries fall between them, so these runs
         * cannot be treated as one contiguous range.
         */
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
        /**
         * ChipGroup follows Chip at 4003 to 4009, because ordering is by group name and Chip is a
         * prefix of ChipGroup. ChipGroup_selectionRequired (4007),
         * MaterialButtonToggleGroup_selectionRequired (4208) and attr.selectionRequired (694) are
         * three distinct values.
         */
        public static final int ChipGroup_checkedChip = 4003;
        public static final int ChipGroup_chipSpacing = 4004;
        public static final int ChipGroup_chipSpacingHorizontal = 4005;
        public static final int ChipGroup_chipSpacingVertical = 4006;
        public static final int ChipGroup_selectionRequired = 4007;
        public static final int ChipGroup_singleLine = 4008;
        public static final int ChipGroup_singleSelection = 4009;
        /**
         * CollapsingToolbarLayout spans 17 values, 4010 to 4026. The expandedTitle entries run
         * from 4013 to 4019, with the margin variants sorted prefix-first: Margin, Bottom, End,
         * Start, Top.
         */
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
         * CollapsingToolbarLayout_Layout follows with 4027 and 4028. Its group name includes
         * "_Layout", so the real attribute parts are layout_collapseMode and
         * layout_collapseParallaxMultiplier.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4027;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4028;
        /**
         * ColorStateListItem lists both plain and android_ forms: alpha 4029, android_alpha 4030,
         * android_color 4031, android_lStar 4032 and lStar 4033. Sorting interleaves them as
         * shown, so the two forms of one attribute are not always next to each other.
         */
        public static final int ColorStateListItem_alpha = 4029;
        public static final int ColorStateListItem_android_alpha = 4030;
        public static final int ColorStateListItem_android_color = 4031;
        public static final int ColorStateListItem_android_lStar = 4032;
        public static final int ColorStateListItem_lStar = 4033;
        /**
         * CompoundButton has four entries, 4034 to 4037: android_button, then buttonCompat,
         * buttonTint and buttonTintMode.
         */
        public static final int CompoundButton_android_button = 4034;
        public static final int CompoundButton_buttonCompat = 4035;
        public static final int CompoundButton_buttonTint = 4036;
        public static final int CompoundButton_buttonTintMode = 4037;
        /**
         * CoordinatorLayout holds 4038 and 4039, and CoordinatorLayout_Layout follows at 4040 to
         * 4046. CoordinatorLayout_Layout_android_layout_gravity (4040) differs from
         * ActionBarLayout_android_layout_gravity (3633) and
         * LinearLayoutCompat_Layout_android_layout_gravity (4167).
         */
        public static final int CoordinatorLayout_keylines = 4038;
        public static final int CoordinatorLayout_statusBarBackground = 4039;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 4040;
        public static final int CoordinatorLayout_Layout_layout_anchor = 4041;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4042;
        public static final int CoordinatorLayout_Layout_layout_behavior = 4043;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4044;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 4045;
        public static final int CoordinatorLayout_Layout_layout_keyline = 4046;
        /**
         * DrawableIndicator holds 4047 and 4048. The selected_drawable entry here is unrelated in
         * value to attr.selected_drawable at 693.
         */
        public static final int DrawableIndicator_normal_drawable = 4047;
        public static final int DrawableIndicator_selected_drawable = 4048;
        /**
         * DrawerArrowToggle spans eight values, 4049 to 4056. The same words in attr are spread
         * out, for example arrowHeadLength 132, barLength 178, spinBars 716 and thickness 835, so
         * the two classes share no offset.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 4049;
        public static final int DrawerArrowToggle_arrowShaftLength = 4050;
        public static final int DrawerArrowToggle_barLength = 4051;
        public static final int DrawerArrowToggle_color = 4052;
        public static final int DrawerArrowToggle_drawableSize = 4053;
        public static final int DrawerArrowToggle_gapBetweenBars = 4054;
        public static final int DrawerArrowToggle_spinBars = 4055;
        public static final int DrawerArrowToggle_thickness = 4056;
        /**
         * The doubled prefix in EmptyView_EmptyView_logo comes from an attr name that already
         * starts with EmptyView_ (attr.EmptyView_logo is 57), joined after the group name
         * EmptyView. The three entries use 4057 to 4059.
         */
        public static final int EmptyView_EmptyView_logo = 4057;
        public static final int EmptyView_EmptyView_tip = 4058;
        public static final int EmptyView_EmptyView_tip_color = 4059;
        /**
         * ExtendedFloatingActionButton spans 4060 to 4064. It sorts before FloatingActionButton
         * because 'E' precedes 'F'.
         */
        public static final int ExtendedFloatingActionButton_elevation = 4060;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 4061;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 4062;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 4063;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 4064;
        /**
         * ExtendedFloatingActionButton_Behavior_Layout takes 4065 and 4066. Its group name
         * contains two underscores, so the attribute parts are behavior_autoHide and
         * behavior_autoShrink.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 4065;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 4066;
        /**
         * FloatingActionButton spans 17 values, 4067 to 4083. Shared words take different numbers
         * from their Extended counterparts, for example hideMotionSpec at 4075 against 4062.
         */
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
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 4084, while the Extended
         * group's autoHide is 4065. The behavior classes have separate constants, and a shared
         * reader would need both.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 4084;
        /**
         * FlowLayout holds 4085 and 4086, itemSpacing and then lineSpacing.
         */
        public static final int FlowLayout_itemSpacing = 4085;
        public static final int FlowLayout_lineSpacing = 4086;
        /**
         * FontFamily spans seven values, 4087 to 4093, all fontProvider* attributes in sorted
         * order, ending with fontProviderSystemFontFamily.
         */
        public static final int FontFamily_fontProviderAuthority = 4087;
        public static final int FontFamily_fontProviderCerts = 4088;
        public static final int FontFamily_fontProviderFetchStrategy = 4089;
        public static final int FontFamily_fontProviderFetchTimeout = 4090;
        public static final int FontFamily_fontProviderPackage = 4091;
        public static final int FontFamily_fontProviderQuery = 4092;
        public static final int FontFamily_fontProviderSystemFontFamily = 4093;
        /**
         * FontFamilyFont lists five android_ entries, 4094 to 4098, and then the same five words
         * without the marker, 4099 to 4103. Each plain form is exactly its android_ form plus 5:
         * android_font 4094 pairs with font 4099, and android_ttcIndex 4098 with ttcIndex 4103.
         * This holds only while both halves keep the same five names.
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
        /**
         * ForegroundLinearLayout takes 4104 to 4106. The two android_ entries come before
         * foregroundInsidePadding because "an" sorts before "fo".
         */
        public static final int ForegroundLinearLayout_android_foreground = 4104;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 4105;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 4106;
        /**
         * Fragment has three entries, 4107 to 4109. FragmentContainerView follows at 4110 and
         * 4111, since Fragment is a prefix of its name. Fragment_android_name (4108) and
         * FragmentContainerView_android_name (4110) are different values.
         */
        public static final int Fragment_android_id = 4107;
        public static final int Fragment_android_name = 4108;
        public static final int Fragment_android_tag = 4109;
        public static final int FragmentContainerView_android_name = 4110;
        public static final int FragmentContainerView_android_tag = 4111;
        /**
         * GenericDraweeHierarchy is a 29-entry group, 4112 to 4140. The image attributes and their
         * ScaleType partners sit next to each other where sorting allows, for example failureImage
         * at 4115 and failureImageScaleType at 4116.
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
        /**
         * The corner entries follow text order, not position order: roundAsCircle 4126, then
         * BottomEnd, BottomLeft, BottomRight, BottomStart and TopEnd, TopLeft, TopRight, TopStart
         * up to 4134. Their attr counterparts 669 to 682 keep the same order, so this block
         * differs from attr by 3457 (4126 − 669) throughout.
         */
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
        /**
         * GradientColor holds 12 android_ entries, 4141 to 4152. They are sorted by the attribute
         * word, so centerColor, centerX and centerY come first and type comes last.
         */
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
        /**
         * GradientColorItem follows with 4153 and 4154. GradientColorItem_android_color differs
         * from ColorStateListItem_android_color at 4031.
         */
        public static final int GradientColorItem_android_color = 4153;
        public static final int GradientColorItem_android_offset = 4154;
        /**
         * Insets holds three values, 4155 to 4157, whose attribute parts also appear in
         * BottomAppBar at 3912 to 3914. The 243-step difference is a result of sorting, not a
         * rule.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 4155;
        public static final int Insets_paddingLeftSystemWindowInsets = 4156;
        public static final int Insets_paddingRightSystemWindowInsets = 4157;
        /**
         * LinearLayoutCompat spans nine values, 4158 to 4166. Its five android_ entries precede
         * divider at 4163 because "an" sorts before "di".
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 4158;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4159;
        public static final int LinearLayoutCompat_android_gravity = 4160;
        public static final int LinearLayoutCompat_android_orientation = 4161;
        public static final int LinearLayoutCompat_android_weightSum = 4162;
        public static final int LinearLayoutCompat_divider = 4163;
        public static final int LinearLayoutCompat_dividerPadding = 4164;
        public static final int LinearLayoutCompat_measureWithLargestChild = 4165;
        public static final int LinearLayoutCompat_showDividers = 4166;
        /**
         * LinearLayoutCompat_Layout adds four child-layout entries, 4167 to 4170, sorted by
         * attribute word: gravity, height, weight, width.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4167;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 4168;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 4169;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 4170;
        /**
         * ListPopupWindow holds two android_ offsets, horizontal at 4171 and vertical at 4172.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4171;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 4172;
        /**
         * LoadingLayout spans 4173 to 4175. The two error_layout entries precede loading_layout
         * because 'e' sorts before 'l'.
         */
        public static final int LoadingLayout_error_layout_net_fail = 4173;
        public static final int LoadingLayout_error_layout_no_data_fail = 4174;
        public static final int LoadingLayout_loading_layout = 4175;
        /**
         * MaterialAlertDialog has four backgroundInset entries, 4176 to 4179, matching
         * attr.backgroundInset* at 144 to 147 one for one (a gap of 4032). Like other such gaps,
         * this one holds only for the current set of names.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 4176;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 4177;
        public static final int MaterialAlertDialog_backgroundInsetStart = 4178;
        public static final int MaterialAlertDialog_backgroundInsetTop = 4179;
        /**
         * MaterialAlertDialogTheme takes 4180 to 4184. It sorts after MaterialAlertDialog because
         * that name is its prefix.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 4180;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 4181;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 4182;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 4183;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 4184;
        /**
         * MaterialAutoCompleteTextView has a single entry, 4185.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 4185;
        /**
         * MaterialButton spans 21 values, 4186 to 4206. Its six android_ entries come first, and
         * shapeAppearance (4203) differs from the same attribute word in Chip (3998),
         * FloatingActionButton (4080) and TextInputLayout (4597).
         */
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
        /**
         * MaterialButtonToggleGroup takes 4207 to 4209: checkedButton, selectionRequired and
         * singleSelection, in sorted order.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 4207;
        public static final int MaterialButtonToggleGroup_selectionRequired = 4208;
        public static final int MaterialButtonToggleGroup_singleSelection = 4209;
        /**
         * MaterialCalendarItem spans seven values, 4219 to 4225. The four android_inset entries
         * come first, and then the three item* attributes.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 4219;
        public static final int MaterialCalendarItem_android_insetLeft = 4220;
        public static final int MaterialCalendarItem_android_insetRight = 4221;
        public static final int MaterialCalendarItem_android_insetTop = 4222;
        public static final int MaterialCalendarItem_itemFillColor = 4223;
        public static final int MaterialCalendarItem_itemShapeAppearance = 4224;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 4225;
    /**
     * These entries are indented one level less, but they still belong to styleable, whose closing
     * brace comes after the last ViewfinderView entry. Callers reach them as
     * R2.styleable.TextInputEditText_textInputLayoutFocusedRectEnabled, which is 4544.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 4544;

    /**
     * TextInputLayout is a 62-entry group, 4545 to 4606 (4606 − 4545 + 1 = 62). Three android_
     * entries lead, followed by the box, counter, endIcon, error, helper, hint, passwordToggle,
     * placeholder, prefix, shape, startIcon and suffix families in sorted order.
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
    /**
     * The endIcon family occupies 4565 to 4570: Checkable, ContentDescription, Drawable, Mode,
     * Tint, TintMode. Mode sits between Drawable and Tint because of plain sorting.
     */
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
    /**
     * The passwordToggle entries use 4586 to 4590, in sorted order from ContentDescription to
     * TintMode. Their values are unrelated to the string constants named
     * password_toggle_content_description.
     */
    public static final int TextInputLayout_passwordToggleContentDescription = 4586;
    public static final int TextInputLayout_passwordToggleDrawable = 4587;
    public static final int TextInputLayout_passwordToggleEnabled = 4588;
    public static final int TextInputLayout_passwordToggleTint = 4589;
    public static final int TextInputLayout_passwordToggleTintMode = 4590;
    /**
     * placeholder, prefix and suffix each have a text, appearance and color entry, in that order:
     * placeholder 4591 to 4593, prefix 4594 to 4596 and suffix 4604 to 4606. Shape and startIcon
     * entries sit between prefix and suffix.
     */
    public static final int TextInputLayout_placeholderText = 4591;
    public static final int TextInputLayout_placeholderTextAppearance = 4592;
    public static final int TextInputLayout_placeholderTextColor = 4593;
    public static final int TextInputLayout_prefixText = 4594;
    public static final int TextInputLayout_prefixTextAppearance = 4595;
    public static final int TextInputLayout_prefixTextColor = 4596;
    public static final int TextInputLayout_shapeAppearance = 4597;
    public static final int TextInputLayout_shapeAppearanceOverlay = 4598;
    /**
     * startIcon takes 4599 to 4603, in the same order as attr.startIcon* at 723 to 727, a gap of
     * 3876 for these five.
     */
    public static final int TextInputLayout_startIconCheckable = 4599;
    public static final int TextInputLayout_startIconContentDescription = 4600;
    public static final int TextInputLayout_startIconDrawable = 4601;
    public static final int TextInputLayout_startIconTint = 4602;
    public static final int TextInputLayout_startIconTintMode = 4603;
    public static final int TextInputLayout_suffixText = 4604;
    public static final int TextInputLayout_suffixTextAppearance = 4605;
    public static final int TextInputLayout_suffixTextColor = 4606;

    /**
     * ThemeEnforcement holds 4607 to 4609. android_textAppearance comes before the two enforce
     * entries because "an" sorts before "en".
     */
    public static final int ThemeEnforcement_android_textAppearance = 4607;
    public static final int ThemeEnforcement_enforceMaterialTheme = 4608;
    public static final int ThemeEnforcement_enforceTextAppearance = 4609;

    /**
     * TitleView repeats its prefix because its attr names already begin with TitleView_
     * (attr.TitleView_title_back_finish is 71). The 12 entries, 4610 to 4621, mirror attr 71 to 82
     * in order, so each is its attr value plus 4539. The extra spaces before the equals sign do
     * not change the values.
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
     * Toolbar spans 30 values, 4622 to 4651. Two android_ entries lead, then buttonGravity and the
     * collapse, contentInset, logo, menu, navigation, popupTheme, subtitle and title attributes in
     * sorted order.
     */
    public static final int Toolbar_android_gravity                          = 4622;
    public static final int Toolbar_android_minHeight                        = 4623;
    public static final int Toolbar_buttonGravity                            = 4624;
    public static final int Toolbar_collapseContentDescription                = 4625;
    public static final int Toolbar_collapseIcon                              = 4626;
    /**
     * The six contentInset entries, 4627 to 4632, match ActionBar_contentInset* at 3607 to 3612 in
     * the same order, 1020 apart. Both groups sort these names identically, but the gap would
     * break if either group gained an attribute in between.
     */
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
    /**
     * Toolbar_title is 4643. It is distinct from ActionBar_title 3631,
     * CollapsingToolbarLayout_title 4024, attr.title 851 and id.title 2270.
     */
    public static final int Toolbar_title                                    = 4643;
    /**
     * The margin entries run titleMargin 4644, Bottom 4645, End 4646, Start 4647, Top 4648 and
     * titleMargins 4649. titleMargins comes last because lowercase 's' sorts after capital 'T'.
     */
    public static final int Toolbar_titleMargin                                = 4644;
    public static final int Toolbar_titleMarginBottom                          = 4645;
    public static final int Toolbar_titleMarginEnd                             = 4646;
    public static final int Toolbar_titleMarginStart                           = 4647;
    public static final int Toolbar_titleMarginTop                             = 4648;
    public static final int Toolbar_titleMargins                               = 4649;
    public static final int Toolbar_titleTextAppearance                        = 4650;
    public static final int Toolbar_titleTextColor                             = 4651;

    /**
     * Tooltip spans seven values, 4652 to 4658. Six android_ entries come before backgroundTint,
     * which differs from the backgroundTint entries of BottomAppBar (3904) and
     * ViewBackgroundHelper (4665).
     */
    public static final int Tooltip_android_layout_margin = 4652;
    public static final int Tooltip_android_minHeight     = 4653;
    public static final int Tooltip_android_minWidth      = 4654;
    public static final int Tooltip_android_padding        = 4655;
    public static final int Tooltip_android_text          = 4656;
    public static final int Tooltip_android_textAppearance  = 4657;
    public static final int Tooltip_backgroundTint = 4658;

    /**
     * View holds 4659 to 4663. View_android_theme (4660) and View_theme (4663) are separate
     * entries, and neither equals attr.theme (833).
     */
    public static final int View_android_focusable = 4659;
    public static final int View_android_theme     = 4660;
    public static final int View_paddingEnd       = 4661;
    public static final int View_paddingStart      = 4662;
    public static final int View_theme             = 4663;

    /**
     * ViewBackgroundHelper takes 4664 to 4666. It sorts after View because View is a prefix of its
     * name.
     */
    public static final int ViewBackgroundHelper_android_background     = 4664;
    public static final int ViewBackgroundHelper_backgroundTint          = 4665;
    public static final int ViewBackgroundHelper_backgroundTintMode       = 4666;

    /**
     * ViewPager2 has one entry, 4667. The digit in the group name sorts before the capital S of
     * ViewStubCompat, which follows it.
     */
    public static final int ViewPager2_android_orientation                   = 4667;

    /**
     * ViewStubCompat holds 4668 to 4670, all android_ attributes: id, inflatedId, layout.
     */
    public static final int ViewStubCompat_android_id                            = 4668;
    public static final int ViewStubCompat_android_inflatedId                     = 4669;
    public static final int ViewStubCompat_android_layout                         = 4670;

    /**
     * ViewfinderView closes styleable with 16 values, 4671 to 4686. Its showResultPoint at 4686 is
     * the largest value in the whole class tree. The uneven spacing around the equals signs has no
     * effect.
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
     * Style names written with dots appear here with underscores, following Android's R naming.
     * Ordering is by plain character order of the full field name, so capitals precede lowercase.
     * The shown values run 2895 to 3037 for the A and Base entries and 3558 to 3603 for the Widget
     * and lowercase ones.
     */
    public static final class style {
    /**
     * AlertDialog_AppCompat is the lowest style value at 2895, since "Al" sorts before "An". The
     * Light variant follows at 2896 because a prefix sorts ahead of its extensions.
     */
    public static final int AlertDialog_AppCompat = 2895;
    public static final int AlertDialog_AppCompat_Light = 2896;
    /**
     * AndroidThemeColorAccentYellow lands at 2897, between the AlertDialog and Animation entries,
     * because "And" sorts before "Ani".
     */
    public static final int AndroidThemeColorAccentYellow = 2897;
    public static final int Animation_AppCompat_Dialog = 2898;
    public static final int Animation_AppCompat_DropDownUp = 2899;
    public static final int Animation_AppCompat_Tooltip = 2900;
    public static final int Animation_Design_BottomSheetDialog = 2901;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2902;
    /**
     * The AppDialogTheme, AppExcuteDialogTheme and AppProgressDialogTheme entries, 2903 to 2905,
     * are interleaved with the library styles purely by sorting. Their values carry no sign of
     * where they came from.
     */
    public static final int AppDialogTheme = 2903;
    public static final int AppExcuteDialogTheme = 2904;
    public static final int AppProgressDialogTheme = 2905;
    /**
     * The Base_ entries run from Base_AlertDialog_AppCompat at 2906 to Base_V23_Theme_AppCompat at
     * 3037, 132 values sorted by full name.
     */
    public static final int Base_AlertDialog_AppCompat = 2906;
    public static final int Base_AlertDialog_AppCompat_Light = 2907;
    public static final int Base_Animation_AppCompat_Dialog = 2908;
    public static final int Base_Animation_AppCompat_DropDownUp = 2909;
    public static final int Base_Animation_AppCompat_Tooltip = 2910;
    public static final int Base_CardView = 2911;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2912;
    /**
     * Base_DialogWindowTitleBackground_AppCompat (2912) comes before
     * Base_DialogWindowTitle_AppCompat (2913). After "Title", 'B' (66) sorts before '_' (95),
     * which confirms that styles follow whole-name character order rather than group-first order.
     */
    public static final int Base_DialogWindowTitle_AppCompat = 2913;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2914;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2915;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2916;
    /**
     * Base_TextAppearance_AppCompat is 2917, and its variants follow by name: Body1 2918, Body2
     * 2919, Button, Caption, then Display1 to Display4 at 2922 to 2925. DisplayN equals 2921 + N
     * only because single digits sort numerically.
     */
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
    /**
     * Base_ThemeOverlay_AppCompat (2969) and its family come before Base_Theme_AppCompat (2981),
     * because 'O' sorts before '_'. Overlay styles are therefore not grouped after the themes they
     * modify.
     */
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
    /**
     * Base_Theme_AppCompat opens the theme block at 2981. Dialog variants sort inside it as
     * Dialog, DialogWhenLarge, Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth, because 'W'
     * sorts before '_'.
     */
    public static final int Base_Theme_AppCompat = 2981;
    public static final int Base_Theme_AppCompat_CompactMenu = 2982;
    public static final int Base_Theme_AppCompat_Dialog = 2983;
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
    /**
     * Base_V14_ entries use 3014 to 3025. The version tags compare character by character, so V14
     * < V21 < V22 < V23. A tag with fewer digits, such as V3, would sort after V23.
     */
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
    /**
     * Base_V21_ entries take 3026 to 3034, and in each version block the ThemeOverlay names again
     * precede the Theme_ names.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3026;
    public static final int Base_V21_Theme_AppCompat = 3027;
    public static final int Base_V21_Theme_AppCompat_Dialog = 3028;
    public static final int Base_V21_Theme_AppCompat_Light = 3029;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3030;
    public static final int Base_V21_Theme_MaterialComponents = 3031;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 3032;
    public static final int Base_V21_Theme_MaterialComponents_Light = 3033;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 3034;
    /**
     * Base_V22_ holds 3035 and 3036, and Base_V23_Theme_AppCompat ends this run at 3037.
     */
    public static final int Base_V22_Theme_AppCompat = 3035;
    public static final int Base_V22_Theme_AppCompat_Light = 3036;
    public static final int Base_V23_Theme_AppCompat = 3037;
        /**
         * Indentation changes here, but these Widget_ entries remain inside style. Their values
         * resume at 3558 with Widget_MaterialComponents_MaterialCalendar_HeaderTitle and keep
         * full-name order.
         */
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
        /**
         * The TextInput styles follow prefix-first order with capitals before underscores:
         * FilledBox 3581, FilledBox_Dense 3582, FilledBox_Dense_ExposedDropdownMenu 3583,
         * FilledBox_ExposedDropdownMenu 3584. The OutlinedBox set repeats the pattern at 3585 to
         * 3588.
         */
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
        /**
         * Widget_Support_CoordinatorLayout (3595) is the last capitalised style, after every
         * Widget_MaterialComponents entry, because 'S' sorts after 'M'.
         */
        public static final int Widget_Support_CoordinatorLayout = 3595;
        /**
         * Lowercase style names start here at 3596 and end at 3603. They sort after every
         * capitalised name because lowercase letters have higher character codes than capitals.
         */
        public static final int anim_dialog_slide_from_bottom = 3596;
        public static final int bottom_normal_text = 3597;
        public static final int bottom_selected_text = 3598;
        public static final int dialog_soft_input = 3599;
        public static final int mode_emphasize = 3600;
        public static final int mode_normal = 3601;
        public static final int popwin_anim_style = 3602;
        /**
         * transparentBackgroundDiaolg is the highest style value, 3603, and must be referenced
         * with the spelling shown. The next number, 3604, belongs to
         * styleable.ActionBar_background.
         */
        public static final int transparentBackgroundDiaolg = 3603;
    }
    /**
     * plurals holds a single constant, 2549, one below the first string value. A plural entry
     * cannot be reached through string, and the reverse also holds.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 2549;
    }
    /**
     * String constants take 345 values, 2550 to 2894 (2894 − 2550 + 1 = 345). They are sorted by
     * full name, with capitals first, and several names match id, color or attr constants of
     * different value.
     */
    public static final class string {
        /**
         * QRCode is the lowest string at 2550, ahead of every abc_ name, because capital 'Q' sorts
         * before lowercase 'a'.
         */
        public static final int QRCode = 2550;
        /**
         * The abc_ strings span 39 values, 2551 to 2589. Sorting places
         * abc_action_bar_home_description first and abc_toolbar_collapse_description last.
         */
        public static final int abc_action_bar_home_description = 2551;
        public static final int abc_action_bar_up_description = 2552;
        public static final int abc_action_menu_overflow_description = 2553;
        public static final int abc_action_mode_done = 2554;
        public static final int abc_activity_chooser_view_see_all = 2555;
        public static final int abc_activitychooserview_choose_application = 2556;
        public static final int abc_capital_off = 2557;
        public static final int abc_capital_on = 2558;
        /**
         * The abc_font_family_ strings take 2559 to 2570. Their display_1 to display_4 entries are
         * consecutive at 2563 to 2566 only because each suffix is a single digit.
         */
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
        /**
         * The shortcut-label strings run 2571 to 2579 in key-name order, alt through sym.
         * abc_prepend_shortcut_label follows at 2580 because "pr" sorts after "me".
         */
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
        /**
         * The about_us_ strings use 2590 to 2594. They are unrelated to id.about_us at 1800.
         */
        public static final int about_us_copyright = 2590;
        public static final int about_us_email = 2591;
        public static final int about_us_privacy_agreement = 2592;
        public static final int about_us_user_agreement = 2593;
        public static final int about_us_version = 2594;
        /**
         * album, all_audio, all_photo and all_video take 2595 to 2598. "album" sorts first because
         * 'b' precedes 'l'.
         */
        public static final int album = 2595;
        public static final int all_audio = 2596;
        public static final int all_photo = 2597;
        public static final int all_video = 2598;
        /**
         * answer_1 to answer_5 sit at 2599 to 2603, and question_1 to question_5 at 2812 to 2816,
         * so matching items currently differ by 213 (2812 − 2599). The gap depends on every string
         * that sorts between them, so pairing answers and questions by arithmetic would break when
         * one is added.
         */
        public static final int answer_1 = 2599;
        public static final int answer_2 = 2600;
        public static final int answer_3 = 2601;
        public static final int answer_4 = 2602;
        public static final int answer_5 = 2603;
        /**
         * The app_ strings span 2604 to 2623. app_but_shar (2609) and app_but_share (2610) are
         * separate constants, ordered prefix-first.
         */
        public static final int app_back_exit = 2604;
        public static final int app_but_cancle = 2605;
        public static final int app_but_ok = 2606;
        public static final int app_but_rec = 2607;
        public static final int app_but_save_setting = 2608;
        public static final int app_but_shar = 2609;
        public static final int app_but_share = 2610;
        public static final int app_but_stop = 2611;
        public static final int app_but_watch = 2612;
        public static final int app_input_address = 2613;
        /**
         * app_input_byterate (2614) and app_input_bytereat (2615) are distinct names with distinct
         * values. Using one spelling in place of the other selects the other string.
         */
        public static final int app_input_byterate = 2614;
        public static final int app_input_bytereat = 2615;
        public static final int app_input_fps = 2616;
        public static final int app_input_height = 2617;
        public static final int app_input_numchannle = 2618;
        public static final int app_input_simplerate = 2619;
        public static final int app_input_width = 2620;
        /**
         * string.app_name is 2621, while id.app_name is 1856. Both compile wherever an int is
         * accepted, so the class name is the only guard against mixing them up.
         */
        public static final int app_name = 2621;
        public static final int app_type_personal = 2622;
        public static final int app_type_pre_install = 2623;
        public static final int appbar_scrolling_view_behavior = 2624;
        public static final int back = 2625;
        public static final int banner_adapter_null_error = 2626;
        /**
         * The barcode_ strings take 2627 to 2633 in sorted order: backgroundcolor, color, content,
         * height, margin, type, width.
         */
        public static final int barcode_backgroundcolor = 2627;
        public static final int barcode_color = 2628;
        public static final int barcode_content = 2629;
        public static final int barcode_height = 2630;
        public static final int barcode_margin = 2631;
        public static final int barcode_type = 2632;
        public static final int barcode_width = 2633;
        public static final int bottom_sheet_behavior = 2634;
        /**
         * The btn_ strings use 2635 to 2639. They are separate from any id constants with similar
         * names, such as id.btn at 1872.
         */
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
        /**
         * The czxing_ strings take 2646 to 2648. click_close sorts before click_open, which sorts
         * before scan_notice.
         */
        public static final int czxing_click_close_flash_light = 2646;
        public static final int czxing_click_open_flash_light = 2647;
        public static final int czxing_scan_notice = 2648;
        /**
         * device_connect_btn, device_disconnected and device_not_support take 2649 to 2651.
         * "device_c" sorts before "device_d", which sorts before "device_n".
         */
        public static final int device_connect_btn = 2649;
        public static final int device_disconnected = 2650;
        public static final int device_not_support = 2651;
        /**
         * The dialog_ strings run 2652 to 2659. dialog_toSeting comes last at 2659 because "to"
         * sorts after "ti".
         */
        public static final int dialog_cancel = 2652;
        public static final int dialog_content = 2653;
        public static final int dialog_known = 2654;
        public static final int dialog_ok = 2655;
        public static final int dialog_remote_text = 2656;
        public static final int dialog_remote_text_hint = 2657;
        public static final int dialog_title = 2658;
        public static final int dialog_toSeting = 2659;
        public static final int document_item_unit = 2660;
        /**
         * The edit_ strings take 2661 to 2666: email hint and two tips, feed hint and tip, then
         * name hint.
         */
        public static final int edit_email_hint = 2661;
        public static final int edit_email_tip1 = 2662;
        public static final int edit_email_tip2 = 2663;
        public static final int edit_feed_hint = 2664;
        public static final int edit_feed_tip = 2665;
        public static final int edit_name_hint = 2666;
        public static final int error_icon_content_description = 2667;
        /**
         * exit (2668), exit_app (2669) and exit_screen (2670) follow prefix-first order.
         * exposed_dropdown_menu_content_description follows at 2671.
         */
        public static final int exit = 2668;
        public static final int exit_app = 2669;
        public static final int exit_screen = 2670;
        public static final int exposed_dropdown_menu_content_description = 2671;
        public static final int fab_transformation_scrim_behavior = 2672;
        public static final int fab_transformation_sheet_behavior = 2673;
        public static final int faq = 2674;
        /**
         * feedback_problem_arise_1 to _19 use text order, not number order: _1 is 2675, _10 to _19
         * are 2676 to 2685, _2 is 2686, and _9 ends at 2693. Adding n to _1 gives the wrong entry:
         * 2675 + 1 is 2676, which is _10, not _2.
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
        public static final int feedback_problem_arise_2 = 2686;
        public static final int feedback_problem_arise_3 = 2687;
        public static final int feedback_problem_arise_4 = 2688;
        public static final int feedback_problem_arise_5 = 2689;
        public static final int feedback_problem_arise_6 = 2690;
        public static final int feedback_problem_arise_7 = 2691;
        public static final int feedback_problem_arise_8 = 2692;
        public static final int feedback_problem_arise_9 = 2693;
        /**
         * feedback_problem_arise_tip (2694) follows _9 because 't' sorts after every digit, and so
         * it ends the arise run.
         */
        public static final int feedback_problem_arise_tip = 2694;
        /**
         * The feedback_problem_occurr_ strings take 2695 to 2701, sorted by suffix: cast_audio,
         * cast_file, cast_photo, cast_screen, cast_video, remote_control, tip.
         */
        public static final int feedback_problem_occurr_cast_audio = 2695;
        public static final int feedback_problem_occurr_cast_file = 2696;
        public static final int feedback_problem_occurr_cast_photo = 2697;
        public static final int feedback_problem_occurr_cast_screen = 2698;
        public static final int feedback_problem_occurr_cast_video = 2699;
        public static final int feedback_problem_occurr_remote_control = 2700;
        public static final int feedback_problem_occurr_tip = 2701;
        /**
         * feedback_select_photo, submit_fail, submit_success and tip take 2702 to 2705. "se" sorts
         * before "su", and fail precedes success.
         */
        public static final int feedback_select_photo = 2702;
        public static final int feedback_submit_fail = 2703;
        public static final int feedback_submit_success = 2704;
        public static final int feedback_tip = 2705;
        public static final int generate_barcode = 2706;
        public static final int get_applist_fail_tip = 2707;
        /**
         * The guide_remote_ strings span 2708 to 2714. The app, key and mode groups are sorted by
         * that word, with des1, des2 and des3 in numeric order because the suffixes are single
         * digits.
         */
        public static final int guide_remote_app_des2 = 2708;
        public static final int guide_remote_app_des3 = 2709;
        public static final int guide_remote_key_des2 = 2710;
        public static final int guide_remote_key_des3 = 2711;
        public static final int guide_remote_mode_des1 = 2712;
        public static final int guide_remote_mode_des2 = 2713;
        public static final int guide_remote_mode_des3 = 2714;
        /**
         * height_value is 2715, while its partner width_value is the last string at 2894. Related
         * strings are not stored next to each other.
         */
        public static final int height_value = 2715;
        public static final int hide_bottom_view_on_scroll_behavior = 2716;
        public static final int icon_content_description = 2717;
        public static final int image_above_limit_tip = 2718;
        public static final int indicator_color_error = 2719;
        public static final int item_view_role_description = 2720;
        public static final int linux_not_open_tip = 2721;
        /**
         * load_end, load_failed and loading take 2722 to 2724. "load_" sorts before "loadi"
         * because '_' has a lower code than 'i'.
         */
        public static final int load_end = 2722;
        public static final int load_failed = 2723;
        public static final int loading = 2724;
        /**
         * The main_ strings span 2725 to 2741 in sorted order. Related texts such as main_tutorial
         * and main_tutorial_des stay adjacent only because one name is a prefix of the other.
         */
        public static final int main_audio_play = 2725;
        public static final int main_current_network = 2726;
        /**
         * main_current_network_Ethernet (2727) comes before _mobile (2728) and _no (2729), because
         * the capital E sorts before lowercase letters.
         */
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
        /**
         * material_slider_range_end (2742) precedes material_slider_range_start (2743), because
         * 'e' sorts before 's'.
         */
        public static final int material_slider_range_end = 2742;
        public static final int material_slider_range_start = 2743;
        public static final int media_item_unit = 2744;
        public static final int mirror_running = 2745;
        public static final int module_name = 2746;
        public static final int more_than_9_pictures_tip = 2747;
        /**
         * The mtrl_ strings take 2748 to 2782. The mtrl_picker_ entries span 2752 to 2782 and are
         * ordered by the text after the prefix.
         */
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
        /**
         * network_exception is 2783, and the no_ strings follow at 2784 to 2792. no_app_list_tip1
         * and tip2 are consecutive because the suffixes are single digits.
         */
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
        /**
         * page_next and page_prex take 2795 and 2796, and sheet_next and sheet_prex 2850 and 2851.
         * In both pairs, next sorts first.
         */
        public static final int page_next = 2795;
        public static final int page_prex = 2796;
        /**
         * password_toggle_content_description is 2797. The four path_password_ strings follow at
         * 2798 to 2801, sorted by their eye and strike_through suffixes.
         */
        public static final int password_toggle_content_description = 2797;
        public static final int path_password_eye = 2798;
        public static final int path_password_eye_mask_strike_through = 2799;
        public static final int path_password_eye_mask_visible = 2800;
        public static final int path_password_strike_through = 2801;
        /**
         * The permission_ strings take 2802 to 2807: camera, des, location, record_audio, storage,
         * title.
         */
        public static final int permission_camera = 2802;
        public static final int permission_des = 2803;
        public static final int permission_location = 2804;
        public static final int permission_record_audio = 2805;
        public static final int permission_storage = 2806;
        public static final int permission_title = 2807;
        /**
         * The pop_ strings use 2808 to 2811, sorted as device_connect_tip, remote_guide,
         * remote_key_change, title.
         */
        public static final int pop_device_connect_tip = 2808;
        public static final int pop_remote_guide = 2809;
        public static final int pop_remote_key_change = 2810;
        public static final int pop_title = 2811;
        /**
         * question_1 to question_5 take 2812 to 2816. These hold today's differences from answer_1
         * to answer_5, but callers should name each constant rather than offset from one.
         */
        public static final int question_1 = 2812;
        public static final int question_2 = 2813;
        public static final int question_3 = 2814;
        public static final int question_4 = 2815;
        public static final int question_5 = 2816;
        /**
         * The remote_extend_ strings run 2817 to 2824 in sorted order. pause (2820) comes before
         * play (2821) because "pa" sorts before "pl".
         */
        public static final int remote_extend_epg = 2817;
        public static final int remote_extend_gygb = 2818;
        public static final int remote_extend_info = 2819;
        public static final int remote_extend_pause = 2820;
        public static final int remote_extend_play = 2821;
        public static final int remote_extend_short_cut = 2822;
        public static final int remote_extend_sleepy_mode = 2823;
        public static final int remote_extend_source = 2824;
        /**
         * The remote_guide_ strings come in mode/instruct pairs where the instruct entry is the
         * mode entry plus 1: air_mouse 2825/2826, gesture 2827/2828, key 2829/2830, mouse
         * 2831/2832. This follows from each mode name being a prefix of its instruct name.
         */
        public static final int remote_guide_air_mouse_mode = 2825;
        public static final int remote_guide_air_mouse_mode_instruct = 2826;
        public static final int remote_guide_gesture_mode = 2827;
        public static final int remote_guide_gesture_mode_instruct = 2828;
        public static final int remote_guide_key_mode = 2829;
        public static final int remote_guide_key_mode_instruct = 2830;
        public static final int remote_guide_mouse_mode = 2831;
        public static final int remote_guide_mouse_mode_instruct = 2832;
        /**
         * save_barcode (2833) precedes the scan_ strings at 2834 to 2836. string.scan_tip (2836)
         * differs from id.scan_tip (2161).
         */
        public static final int save_barcode = 2833;
        public static final int scan_result_connect_fail = 2834;
        public static final int scan_result_tip = 2835;
        public static final int scan_tip = 2836;
        /**
         * The screen_tutorial_ strings take 2837 to 2843: desc_1, desc_2_1, desc_2_2, desc_3, then
         * step_1 to step_3. A desc step count cannot be mapped to a value by simple addition.
         */
        public static final int screen_tutorial_desc_1 = 2837;
        public static final int screen_tutorial_desc_2_1 = 2838;
        public static final int screen_tutorial_desc_2_2 = 2839;
        public static final int screen_tutorial_desc_3 = 2840;
        public static final int screen_tutorial_step_1 = 2841;
        public static final int screen_tutorial_step_2 = 2842;
        public static final int screen_tutorial_step_3 = 2843;
        /**
         * search_menu_title is 2844, and select_more_than_third_app_tip follows at 2845, because
         * "sea" sorts before "sel".
         */
        public static final int search_menu_title = 2844;
        public static final int select_more_than_third_app_tip = 2845;
        /**
         * The setting_ strings use 2846 to 2849. auto_connect_device, current_version, edit_tip
         * and name keep their text order.
         */
        public static final int setting_auto_connect_device = 2846;
        public static final int setting_current_version = 2847;
        public static final int setting_edit_tip = 2848;
        public static final int setting_name = 2849;
        public static final int sheet_next = 2850;
        public static final int sheet_prex = 2851;
        /**
         * string.shut_down (2852) and string.not_shut_down (2793) are separate from
         * id.tv_shut_down (2307) and id.tv_not_shut_down (2304). The string and id constants share
         * wording but not values.
         */
        public static final int shut_down = 2852;
        public static final int shut_down_tip = 2853;
        public static final int status_bar_notification_info_overflow = 2854;
        /**
         * The tabbar titles run apps 2855, home 2856, remote 2857, settings 2858. The order is
         * alphabetical and says nothing about any order on screen.
         */
        public static final int tabbar_title_apps = 2855;
        public static final int tabbar_title_home = 2856;
        public static final int tabbar_title_remote = 2857;
        public static final int tabbar_title_settings = 2858;
        /**
         * The title_ strings span 2859 to 2880. title_activity_main and
         * title_activity_watch_contect are adjacent because both share the title_activity_ prefix.
         */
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
        /**
         * title_right_tv_save (2873) is a string and is unrelated to the styleable
         * TitleView_TitleView_title_right_tv entries at 4617 to 4621.
         */
        public static final int title_right_tv_save = 2873;
        public static final int title_scan = 2874;
        public static final int title_setting = 2875;
        public static final int title_tutorial = 2876;
        public static final int title_uninstall_apps = 2877;
        public static final int title_user_policy = 2878;
        public static final int title_video = 2879;
        public static final int title_wireless_camera = 2880;
        /**
         * tv_disconnect is 2881, followed by the unauthorized strings at 2882 to 2884, which sort
         * prefix-first, and uninstall_btn at 2885.
         */
        public static final int tv_disconnect = 2881;
        public static final int unauthorized = 2882;
        public static final int unauthorized_detail = 2883;
        public static final int unauthorized_open = 2884;
        public static final int uninstall_btn = 2885;
        public static final int update = 2886;
        /**
         * The version_ strings take 2887 to 2890. version_sysn_tip1 and tip2 are consecutive
         * because their suffixes are single digits.
         */
        public static final int version_content_show = 2887;
        public static final int version_des = 2888;
        public static final int version_sysn_tip1 = 2889;
        public static final int version_sysn_tip2 = 2890;
        /**
         * view_air_mouse_control and view_touch_control take 2891 and 2892, and wait_connecting
         * 2893. width_value closes the class at 2894, directly below style's first value, 2895.
         */
        public static final int view_air_mouse_control = 2891;
        public static final int view_touch_control = 2892;
        public static final int wait_connecting = 2893;
        public static final int width_value = 2894;
    }
    /**
     * View and widget id constants run from 1796 to 2340, sorted by full name with capitals first.
     * Their position in the listing does not affect their value, as the first few entries here
     * show.
     */
    public static final class id {
    //资源id

        public static final int tv_not_shut_down=2304;
        /**
         * tv_shut_down is listed near the top but its value 2307 falls in sorted position, between
         * tv_progress (2306) and tv_tip (2308). The entry above, tv_not_shut_down at 2304,
         * likewise falls between tv_name and tv_ok.
         */
        public static final int tv_shut_down=2307;
        /**
         * set_name is 2183, which fits between send (2182) and setting_button (2184). The extra
         * space after public does not change the declaration.
         */
        public  static final int set_name = 2183;
        /**
         * left_btn is 2045, between left (2044) and left_tv (2046). It is a different constant
         * from lef_btn at 2043, and the two must not be swapped.
         */
        public  static final int left_btn = 2045;
        /**
         * accessibility_action_clickable_span (1801) is the first lowercase id, directly after
         * about_us (1800) at the end of the class. "acce" sorts after "abou".
         */
        public  static final int accessibility_action_clickable_span = 1801;
        /**
         * accessibility_custom_action_0 to _31 follow text order: _0 1802, _1 1803, _10 to _19
         * 1804 to 1813, _2 1814, _20 to _29 1815 to 1824, _3 1825, _30 1826, _31 1827, then _4 to
         * _9 1828 to 1833. Index n is not 1802 + n; for example _2 is 1814.
         */
        public static final int accessibility_custom_action_0 = 1802;
        public static final int accessibility_custom_action_1 = 1803;
        public static final int accessibility_custom_action_10 = 1804;
        public static final int accessibility_custom_action_11 = 1805;
        public static final int accessibility_custom_action_12 = 1806;
        public static final int accessibility_custom_action_13 = 1807;
        public static final int accessibility_custom_action_14 = 1808;
        public static final int accessibility_custom_action_15 = 1809;
        public static final int accessibility_custom_action_16 = 1810;
        public static final int accessibility_custom_action_17 = 1811;
        public static final int accessibility_custom_action_18 = 1812;
        public static final int accessibility_custom_action_19 = 1813;
        public static final int accessibility_custom_action_2 = 1814;
        public static final int accessibility_custom_action_20 = 1815;
        public static final int accessibility_custom_action_21 = 1816;
        public static final int accessibility_custom_action_22 = 1817;
        public static final int accessibility_custom_action_23 = 1818;
        public static final int accessibility_custom_action_24 = 1819;
        public static final int accessibility_custom_action_25 = 1820;
        public static final int accessibility_custom_action_26 = 1821;
        public static final int accessibility_custom_action_27 = 1822;
        public static final int accessibility_custom_action_28 = 1823;
        public static final int accessibility_custom_action_29 = 1824;
        public static final int accessibility_custom_action_3 = 1825;
        public static final int accessibility_custom_action_30 = 1826;
        public static final int accessibility_custom_action_31 = 1827;
        public static final int accessibility_custom_action_4 = 1828;
        public static final int accessibility_custom_action_5 = 1829;
        public static final int accessibility_custom_action_6 = 1830;
        public static final int accessibility_custom_action_7 = 1831;
        public static final int accessibility_custom_action_8 = 1832;
        public static final int accessibility_custom_action_9 = 1833;
        /**
         * The action_ ids run 1834 to 1850. actions (1851) follows them because 's' sorts after
         * '_'.
         */
        public static final int action_bar = 1834;
        public static final int action_bar_activity_content = 1835;
        public static final int action_bar_container = 1836;
        public static final int action_bar_root = 1837;
        public static final int action_bar_spinner = 1838;
        public static final int action_bar_subtitle = 1839;
        public static final int action_bar_title = 1840;
        public static final int action_container = 1841;
        public static final int action_context_bar = 1842;
        public static final int action_divider = 1843;
        public static final int action_image = 1844;
        public static final int action_menu_divider = 1845;
        public static final int action_menu_presenter = 1846;
        public static final int action_mode_bar = 1847;
        public static final int action_mode_bar_stub = 1848;
        public static final int action_mode_close_button = 1849;
        public static final int action_text = 1850;
        public static final int actions = 1851;
        public static final int activity_chooser_view_content = 1852;
        public static final int add = 1853;
        public static final int alertTitle = 1854;
        public static final int answer_tv = 1855;
        /**
         * id.app_name is 1856 and string.app_name is 2621. The nested class decides which one is
         * meant.
         */
        public static final int app_name = 1856;
        public static final int apps = 1857;
        public static final int arrow_img = 1858;
        public static final int async = 1859;
        public static final int audio_btn = 1860;
        public static final int audio_iv = 1861;
        public static final int auto = 1862;
        public static final int auto_connect = 1863;
        public static final int back_img = 1864;
        public static final int back_iv = 1865;
        public static final int banner_data_key = 1866;
        public static final int banner_pos_key = 1867;
        public static final int base_container = 1868;
        public static final int blocking = 1869;
        /**
         * bottom (1870) and BOTTOM_END (1796) differ only in case and are distinct constants.
         * Sorting places the capitalised names at the very start of the id values.
         */
        public static final int bottom = 1870;
        public static final int bottom_ll = 1871;
        public static final int btn = 1872;
        /**
         * btn_chl_next (1873) precedes btn_chl_pre (1874), and btn_vol_add (1875) precedes
         * btn_vol_sub (1876), all by text order.
         */
        public static final int btn_chl_next = 1873;
        public static final int btn_chl_pre = 1874;
        public static final int btn_vol_add = 1875;
        public static final int btn_vol_sub = 1876;
        /**
         * The but_ ids take 1877 to 1880: main_seach, main_share, server_setting, server_start.
         * "seach" sorts before "share".
         */
        public static final int but_main_seach = 1877;
        public static final int but_main_share = 1878;
        public static final int but_server_setting = 1879;
        public static final int but_server_start = 1880;
        public static final int buttonPanel = 1881;
        public static final int button_scan_copy = 1882;
        public static final int camera_btn = 1883;
        public static final int cancel = 1884;
        public static final int cancel_button = 1885;
        public static final int cancel_tv = 1886;
        /**
         * center, centerCrop and centerInside take 1887 to 1889 with the bare word first. A name
         * that is a prefix of others always comes first in this numbering.
         */
        public static final int center = 1887;
        public static final int centerCrop = 1888;
        public static final int centerInside = 1889;
        public static final int checkbox = 1890;
        public static final int checked = 1891;
        /**
         * chip 1892, chip1 1893, chip2 1894, chip3 1895 and chip_group 1896 follow prefix-first
         * order with digits before '_'. chipN is 1892 + N for N from 1 to 3.
         */
        public static final int chip = 1892;
        public static final int chip1 = 1893;
        public static final int chip2 = 1894;
        public static final int chip3 = 1895;
        public static final int chip_group = 1896;
        public static final int chronometer = 1897;
        public static final int clear_text = 1898;
        public static final int close_iv = 1899;
        public static final int confirm_button = 1900;
        public static final int confirm_tv = 1901;
        public static final int container = 1902;
        public static final int content = 1903;
        public static final int contentPanel = 1904;
        public static final int content_text = 1905;
        public static final int coordinator = 1906;
        public static final int custom = 1907;
        public static final int customPanel = 1908;
        public static final int cut = 1909;
        /**
         * dashLine (1910) sorts before date_picker_actions (1911) because 's' precedes 't'.
         */
        public static final int dashLine = 1910;
        public static final int date_picker_actions = 1911;
        public static final int decor_content_parent = 1912;
        public static final int default_activity_button = 1913;
        public static final int delete_img = 1914;
        public static final int delete_iv = 1915;
        public static final int design_bottom_sheet = 1916;
        public static final int design_menu_item_action_area = 1917;
        public static final int design_menu_item_action_area_stub = 1918;
        public static final int design_menu_item_text = 1919;
        public static final int design_navigation_view = 1920;
        public static final int dev_name = 1921;
        public static final int device_name = 1922;
        public static final int dialog_button = 1923;
        /**
         * digital_0 to digital_9 take 1924 to 1933, so digital_n is 1924 + n; for example
         * digital_7 is 1931. This holds because every suffix is a single digit. A two-digit name
         * would sort in after digital_1 and shift the later values.
         */
        public static final int digital_0 = 1924;
        public static final int digital_1 = 1925;
        public static final int digital_2 = 1926;
        public static final int digital_3 = 1927;
        public static final int digital_4 = 1928;
        public static final int digital_5 = 1929;
        public static final int digital_6 = 1930;
        public static final int digital_7 = 1931;
        public static final int digital_8 = 1932;
        public static final int digital_9 = 1933;
        /**
         * digital_delete (1934) and digital_point (1935) follow the ten digit ids, because letters
         * sort after digits.
         */
        public static final int digital_delete = 1934;
        public static final int digital_point = 1935;
        public static final int docu_btn = 1936;
        public static final int docu_control_view = 1937;
        public static final int dropdown_menu = 1938;
        public static final int ed_count = 1939;
        /**
         * editText_ip is 1940. The capital T sorts before '_', so it precedes edit_query at 1941.
         */
        public static final int editText_ip = 1940;
        public static final int edit_query = 1941;
        public static final int edit_tv = 1942;
        public static final int email_et = 1943;
        public static final int email_tv = 1944;
        public static final int empty_view = 1945;
        public static final int end = 1946;
        public static final int et_text = 1947;
        public static final int expand_activities_button = 1948;
        public static final int expanded_menu = 1949;
        public static final int fade = 1950;
        public static final int file_name_tv = 1951;
        public static final int fill = 1952;
        public static final int filled = 1953;
        public static final int finish_mirror_ll = 1954;
        /**
         * The fit* scale-type ids run 1955 to 1959: fitBottomStart, fitCenter, fitEnd, fitStart,
         * fitXY, sorted by the capital letter after "fit".
         */
        public static final int fitBottomStart = 1955;
        public static final int fitCenter = 1956;
        public static final int fitEnd = 1957;
        public static final int fitStart = 1958;
        public static final int fitXY = 1959;
        public static final int fixed = 1960;
        /**
         * fl is 1961. fl_B, fl_G, fl_R and fl_Y follow at 1962 to 1965 and sort ahead of fl_add1,
         * because capital letters precede lowercase ones.
         */
        public static final int fl = 1961;
        public static final int fl_B = 1962;
        public static final int fl_G = 1963;
        public static final int fl_R = 1964;
        public static final int fl_Y = 1965;
        /**
         * fl_add1 to fl_add6 take 1966 to 1971, so fl_addN is 1965 + N while the suffixes stay
         * single digits.
         */
        public static final int fl_add1 = 1966;
        public static final int fl_add2 = 1967;
        public static final int fl_add3 = 1968;
        public static final int fl_add4 = 1969;
        public static final int fl_add5 = 1970;
        public static final int fl_add6 = 1971;
        public static final int fl_chl = 1972;
        public static final int fl_container = 1973;
        public static final int fl_extent_app = 1974;
        public static final int fl_extent_key = 1975;
        public static final int fl_menu = 1976;
        public static final int fl_mute = 1977;
        public static final int fl_number = 1978;
        public static final int fl_progress = 1979;
        public static final int fl_setting = 1980;
        public static final int fl_shut_down = 1981;
        public static final int fl_sort = 1982;
        public static final int fl_text = 1983;
        /**
         * fl_top1 to fl_top3 are 1984 to 1986. fl_touch follows at 1987 because "top" sorts before
         * "tou".
         */
        public static final int fl_top1 = 1984;
        public static final int fl_top2 = 1985;
        public static final int fl_top3 = 1986;
        public static final int fl_touch = 1987;
        public static final int fl_vol = 1988;
        public static final int floating = 1989;
        public static final int focusCrop = 1990;
        public static final int forever = 1991;
        public static final int fragment_container_view_tag = 1992;
        public static final int ghost_view = 1993;
        public static final int ghost_view_holder = 1994;
        public static final int glide_custom_view_target_tag = 1995;
        public static final int gone = 1996;
        public static final int grid = 1997;
        public static final int group_divider = 1998;
        public static final int help = 1999;
        public static final int home = 2000;
        public static final int home_media_view = 2001;
        public static final int horizontal = 2002;
        public static final int ic_back = 2003;
        public static final int icon = 2004;
        public static final int icon_group = 2005;
        public static final int image = 2006;
        public static final int image_btn = 2007;
        public static final int image_list = 2008;
        public static final int image_rv = 2009;
        public static final int image_scan_back = 2010;
        public static final int img_btn = 2011;
        public static final int indcator = 2012;
        public static final int index = 2013;
        public static final int indicator = 2014;
        public static final int info = 2015;
        public static final int info_ll = 2016;
        public static final int ip = 2017;
        public static final int italic = 2018;
        public static final int item_default_name = 2019;
        public static final int item_layout = 2020;
        public static final int item_rl = 2021;
        public static final int item_touch_helper_previous_elevation = 2022;
        /**
         * iv_add1 to iv_add6 take 2023 to 2028, so iv_addN is 2022 + N. These are separate from
         * fl_addN (1965 + N) and tv_addN.
         */
        public static final int iv_add1 = 2023;
        public static final int iv_add2 = 2024;
        public static final int iv_add3 = 2025;
        public static final int iv_add4 = 2026;
        public static final int iv_add5 = 2027;
        public static final int iv_add6 = 2028;
        public static final int iv_change = 2029;
        public static final int iv_control_type = 2030;
        public static final int iv_icon = 2031;
        public static final int iv_img = 2032;
        public static final int iv_logo = 2033;
        public static final int iv_mirror = 2034;
        public static final int iv_mute = 2035;
        public static final int iv_refresh = 2036;
        public static final int iv_search = 2037;
        public static final int iv_wifi = 2038;
        public static final int labeled = 2039;
        public static final int largeLabel = 2040;
        public static final int layout = 2041;
        public static final int layout_scan_title = 2042;
        /**
         * lef_btn is 2043 and precedes left (2044), because '_' sorts before 't'.
         */
        public static final int lef_btn = 2043;
        public static final int left = 2044;
        public static final int left_tv = 2046;
        public static final int line = 2047;
        /**
         * line (2047), line1 (2048) and line3 (2049) are consecutive because no line2 sits between
         * them. A new line2 would take 2049 and move line3 and everything after it.
         */
        public static final int line1 = 2048;
        public static final int line3 = 2049;
        public static final int listMode = 2050;
        public static final int list_item = 2051;
        public static final int list_rv = 2052;
        public static final int ll_cancel = 2053;
        public static final int ll_container = 2054;
        public static final int ll_mirroring = 2055;
        public static final int ll_no_mirror = 2056;
        public static final int ll_top = 2057;
        public static final int logo = 2058;
        public static final int logo_bg1 = 2059;
        public static final int ltr = 2060;
        public static final int main_page_container = 2061;
        public static final int masked = 2062;
        public static final int media_title = 2063;
        public static final int media_type = 2064;
        public static final int message = 2065;
        public static final int mini = 2066;
        public static final int mirror_rl = 2067;
        public static final int mirroring_tv = 2068;
        public static final int month_grid = 2069;
        public static final int month_navigation_bar = 2070;
        public static final int month_navigation_fragment_toggle = 2071;
        public static final int month_navigation_next = 2072;
        public static final int month_navigation_previous = 2073;
        public static final int month_title = 2074;
        public static final int more_ll = 2075;
        /**
         * The mtrl_ ids run 2076 to 2096, with the calendar ids first, then card, child, internal,
         * motion and picker ids, in text order.
         */
        public static final int mtrl_calendar_day_selector_frame = 2076;
        public static final int mtrl_calendar_days_of_week = 2077;
        public static final int mtrl_calendar_frame = 2078;
        public static final int mtrl_calendar_main_pane = 2079;
        public static final int mtrl_calendar_months = 2080;
        public static final int mtrl_calendar_selection_frame = 2081;
        public static final int mtrl_calendar_text_input_frame = 2082;
        public static final int mtrl_calendar_year_selector_frame = 2083;
        public static final int mtrl_card_checked_layer_id = 2084;
        public static final int mtrl_child_content_container = 2085;
        public static final int mtrl_internal_children_alpha_tag = 2086;
        public static final int mtrl_motion_snapshot_view = 2087;
        public static final int mtrl_picker_fullscreen = 2088;
        public static final int mtrl_picker_header = 2089;
        public static final int mtrl_picker_header_selection_text = 2090;
        public static final int mtrl_picker_header_title_and_selection = 2091;
        public static final int mtrl_picker_header_toggle = 2092;
        public static final int mtrl_picker_text_input_date = 2093;
        public static final int mtrl_picker_text_input_range_end = 2094;
        public static final int mtrl_picker_text_input_range_start = 2095;
        public static final int mtrl_picker_title_text = 2096;
        public static final int multiply = 2097;
        public static final int mute_iv = 2098;
        public static final int name = 2099;
        public static final int navigation_header_container = 2100;
        public static final int no_app_iv = 2101;
        public static final int no_app_rl = 2102;
        public static final int no_app_tip = 2103;
        public static final int no_device = 2104;
        public static final int none = 2105;
        public static final int normal = 2106;
        public static final int notification_background = 2107;
        public static final int notification_main_column = 2108;
        public static final int notification_main_column_container = 2109;
        public static final int off = 2110;
        public static final int ok = 2111;
        public static final int on = 2112;
        public static final int one_cast_tip = 2113;
        public static final int outline = 2114;
        public static final int parallax = 2115;
        public static final int parentPanel = 2116;
        public static final int parent_matrix = 2117;
        public static final int password_toggle = 2118;
        public static final int pin = 2119;
        /**
         * play_next (2120), play_or_pause (2121) and play_pre (2122) are sorted by text, so the
         * pause control lies between next and previous.
         */
        public static final int play_next = 2120;
        public static final int play_or_pause = 2121;
        public static final int play_pre = 2122;
        public static final int play_time_tv = 2123;
        public static final int playerControlView = 2124;
        public static final int pressed = 2125;
        public static final int problem_arise_rv = 2126;
        public static final int problem_et = 2127;
        public static final int problem_occurred_rv = 2128;
        public static final int progress_bar = 2129;
        public static final int progress_circular = 2130;
        public static final int progress_horizontal = 2131;
        public static final int progress_tv = 2132;
        public static final int pure_cyan = 2133;
        public static final int pure_teal = 2134;
        public static final int question_tv = 2135;
        public static final int radio = 2136;
        public static final int random = 2137;
        /**
         * rc_view is 2138. remote and remote_btn follow at 2139 and 2140, prefix-first.
         */
        public static final int rc_view = 2138;
        public static final int remote = 2139;
        public static final int remote_btn = 2140;
        public static final int right = 2141;
        public static final int right_btn = 2142;
        public static final int right_fl = 2143;
        public static final int right_icon = 2144;
        public static final int right_img = 2145;
        public static final int right_side = 2146;
        /**
         * The right_ ids run from right_btn (2142) to right_tv (2147). right itself comes first at
         * 2141.
         */
        public static final int right_tv = 2147;
        public static final int ripple = 2148;
        public static final int rl_clarity = 2149;
        public static final int rounded = 2150;
        public static final int row_index_key = 2151;
        public static final int rtl = 2152;
        /**
         * rv is 2153, followed by rv_device_list (2154) and rv_device_rl (2155), because "list"
         * sorts before "rl".
         */
        public static final int rv = 2153;
        public static final int rv_device_list = 2154;
        public static final int rv_device_rl = 2155;
        public static final int save_non_transition_alpha = 2156;
        public static final int save_overlay_view = 2157;
        public static final int scale = 2158;
        public static final int scan_area = 2159;
        public static final int scan_ll = 2160;
        public static final int scan_tip = 2161;
        public static final int screen = 2162;
        /**
         * scrollIndicatorDown (2163), scrollIndicatorUp (2164), scrollView (2165) and scrollable
         * (2166) show capitals sorting before lowercase: 'V' precedes 'a'.
         */
        public static final int scrollIndicatorDown = 2163;
        public static final int scrollIndicatorUp = 2164;
        public static final int scrollView = 2165;
        public static final int scrollable = 2166;
        public static final int search_badge = 2167;
        public static final int search_bar = 2168;
        public static final int search_button = 2169;
        public static final int search_close_btn = 2170;
        public static final int search_edit_frame = 2171;
        public static final int search_go_btn = 2172;
        public static final int search_mag_icon = 2173;
        public static final int search_plate = 2174;
        public static final int search_src_text = 2175;
        public static final int search_voice_btn = 2176;
        public static final int seek_bar = 2177;
        public static final int select_album_tv = 2178;
        public static final int select_dialog_listview = 2179;
        public static final int select_iv = 2180;
        public static final int selected = 2181;
        public static final int send = 2182;
        public static final int setting_button = 2184;
        /**
         * setting_editText is 2185, and setting_editText3 to 7 take 2186 to 2190, so editTextN is
         * 2183 + N for N from 3 to 7.
         */
        public static final int setting_editText = 2185;
        public static final int setting_editText3 = 2186;
        public static final int setting_editText4 = 2187;
        public static final int setting_editText5 = 2188;
        public static final int setting_editText6 = 2189;
        public static final int setting_editText7 = 2190;
        public static final int settings = 2191;
        public static final int shortcut = 2192;
        public static final int single_btn = 2193;
        public static final int size = 2194;
        public static final int slide = 2195;
        public static final int smallLabel = 2196;
        public static final int snackbar_action = 2197;
        public static final int snackbar_text = 2198;
        public static final int sort_lv = 2199;
        public static final int spacer = 2200;
        public static final int special_effects_controller_view_tag = 2201;
        public static final int split_action_bar = 2202;
        public static final int src_atop = 2203;
        public static final int src_in = 2204;
        public static final int src_over = 2205;
        public static final int start = 2206;
        public static final int stretch = 2207;
        public static final int submenuarrow = 2208;
        public static final int submit_area = 2209;
        public static final int submit_ll = 2210;
        public static final int suggest = 2211;
        /**
         * surfaceView_watch (2212) and surfaceView_watch_ios (2213) are adjacent because one name
         * is a prefix of the other. surface_view_scan follows at 2214.
         */
        public static final int surfaceView_watch = 2212;
        public static final int surfaceView_watch_ios = 2213;
        public static final int surface_view_scan = 2214;
        public static final int switch_audio = 2215;
        public static final int switch_camera = 2216;
        public static final int switch_light = 2217;
        public static final int tabMode = 2218;
        public static final int tab_next = 2219;
        public static final int tab_prev = 2220;
        public static final int tabbar = 2221;
        /**
         * The tag_ ids take 2222 to 2234. They are unrelated to the attr.tag_ values at 779 to 802
         * despite the shared prefix.
         */
        public static final int tag_accessibility_actions = 2222;
        public static final int tag_accessibility_clickable_spans = 2223;
        public static final int tag_accessibility_heading = 2224;
        public static final int tag_accessibility_pane_title = 2225;
        public static final int tag_on_apply_window_listener = 2226;
        public static final int tag_on_receive_content_listener = 2227;
        public static final int tag_on_receive_content_mime_types = 2228;
        public static final int tag_screen_reader_focusable = 2229;
        public static final int tag_state_description = 2230;
        public static final int tag_transition_group = 2231;
        public static final int tag_unhandled_key_event_manager = 2232;
        public static final int tag_unhandled_key_listeners = 2233;
        public static final int tag_window_insets_animation_callback = 2234;
        public static final int tagcontainerLayout = 2235;
        public static final int take_photo_tv = 2236;
        public static final int tbsView = 2237;
        /**
         * tcv_air_mouse, tcv_mouse and tcv_touch take 2238 to 2240 in text order.
         */
        public static final int tcv_air_mouse = 2238;
        public static final int tcv_mouse = 2239;
        public static final int tcv_touch = 2240;
        public static final int test_checkbox_android_button_tint = 2241;
        public static final int test_checkbox_app_button_tint = 2242;
        public static final int test_radiobutton_android_button_tint = 2243;
        public static final int test_radiobutton_app_button_tint = 2244;
        public static final int text = 2245;
        public static final int text2 = 2246;
        public static final int textSpacerNoButtons = 2247;
        public static final int textSpacerNoTitle = 2248;
        /**
         * textView is 2249, and textView2 to textView6 take 2250 to 2254, so textViewN is 2248 + N
         * for N from 2 to 6.
         */
        public static final int textView = 2249;
        public static final int textView2 = 2250;
        public static final int textView3 = 2251;
        public static final int textView4 = 2252;
        public static final int textView5 = 2253;
        public static final int textView6 = 2254;
        public static final int text_input_end_icon = 2255;
        public static final int text_input_start_icon = 2256;
        public static final int text_view_scan_album = 2257;
        public static final int text_view_scan_result = 2258;
        public static final int text_view_scan_title = 2259;
        /**
         * The textinput_ ids span 2260 to 2265: counter, error, helper_text, placeholder,
         * prefix_text, suffix_text.
         */
        public static final int textinput_counter = 2260;
        public static final int textinput_error = 2261;
        public static final int textinput_helper_text = 2262;
        public static final int textinput_placeholder = 2263;
        public static final int textinput_prefix_text = 2264;
        public static final int textinput_suffix_text = 2265;
        public static final int texture_preview = 2266;
        public static final int time = 2267;
        public static final int time_tv = 2268;
        public static final int tip = 2269;
        /**
         * id.title (2270) differs from attr.title (851) and from every styleable *_title entry.
         */
        public static final int title = 2270;
        public static final int titleDividerNoCustom = 2271;
        public static final int title_back_iv = 2272;
        public static final int title_name = 2273;
        public static final int title_right_bt = 2274;
        public static final int title_right_iv = 2275;
        public static final int title_template = 2276;
        public static final int title_text = 2277;
        public static final int title_tv = 2278;
        public static final int title_view = 2279;
        public static final int top = 2280;
        public static final int topPanel = 2281;
        public static final int total_time_tv = 2282;
        public static final int touch_outside = 2283;
        public static final int transition_current_scene = 2284;
        public static final int transition_layout_save = 2285;
        public static final int transition_position = 2286;
        public static final int transition_scene_layoutid_cache = 2287;
        public static final int transition_transform = 2288;
        public static final int tutorial_rl = 2289;
        /**
         * tv_1080p (2290), tv_480p (2291) and tv_720p (2292) are ordered by their first character,
         * '1' < '4' < '7'. The values do not rank the resolutions.
         */
        public static final int tv_1080p = 2290;
        public static final int tv_480p = 2291;
        public static final int tv_720p = 2292;
        /**
         * tv_add4 to tv_add6 take 2293 to 2295, so tv_addN is 2289 + N for these three.
         */
        public static final int tv_add4 = 2293;
        public static final int tv_add5 = 2294;
        public static final int tv_add6 = 2295;
        public static final int tv_cancel = 2296;
        public static final int tv_clarity = 2297;
        public static final int tv_close = 2298;
        public static final int tv_device_status = 2299;
        public static final int tv_device_wifi = 2300;
        public static final int tv_instruct = 2301;
        public static final int tv_mode = 2302;
        public static final int tv_name = 2303;
        public static final int tv_ok = 2305;
        public static final int tv_progress = 2306;
        public static final int tv_tip = 2308;
        public static final int tv_title = 2309;
        public static final int unchecked = 2310;
        public static final int uniform = 2311;
        public static final int uninstall_tv = 2312;
        public static final int unlabeled = 2313;
        public static final int up = 2314;
        public static final int version = 2315;
        public static final int version_tv = 2316;
        public static final int vertical = 2317;
        /**
         * video_btn is 2318, and view_bg follows at 2319, because "vid" sorts before "vie".
         */
        public static final int video_btn = 2318;
        public static final int view_bg = 2319;
        public static final int view_offset_helper = 2320;
        public static final int view_pager = 2321;
        public static final int view_pager_fl = 2322;
        /**
         * The view_tree_ ids take 2323 to 2326: lifecycle_owner, on_back_pressed_dispatcher_owner,
         * saved_state_registry_owner, view_model_store_owner.
         */
        public static final int view_tree_lifecycle_owner = 2323;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2324;
        public static final int view_tree_saved_state_registry_owner = 2325;
        public static final int view_tree_view_model_store_owner = 2326;
        public static final int visible = 2327;
        public static final int visible_removing_fragment_view_tag = 2328;
        public static final int volume_add = 2329;
        public static final int volume_down_iv = 2330;
        public static final int volume_minus = 2331;
        public static final int volume_up_iv = 2332;
        public static final int web_view = 2333;
        public static final int wifi_info = 2334;
        public static final int wifi_ll = 2335;
        public static final int wifi_status = 2336;
        public static final int withinBounds = 2337;
        public static final int wrap_content = 2338;
        public static final int wv_webview = 2339;
        public static final int zero_corner_chip = 2340;
        /**
         * BOTTOM_END, BOTTOM_START, TOP_END and TOP_START take the lowest id values, 1796 to 1799,
         * even though they are listed last. Capital letters sort before any lowercase name.
         */
        public static final int BOTTOM_END = 1796;
        public static final int BOTTOM_START = 1797;
        public static final int TOP_END = 1798;
        public static final int TOP_START = 1799;
        /**
         * about_us is 1800. It falls between the capitalised ids and
         * accessibility_action_clickable_span (1801), as text order requires.
         */
        public static final int about_us = 1800;
    }
    /**
     * bool holds four values, 901 to 904, directly after attr's highest value, 900.
     */
    public static final class bool {
		public static final int abc_action_bar_embed_tabs = 901;
		public static final int abc_allow_stacked_button_bar = 902;
		public static final int abc_config_actionMenuItemAllCaps = 903;
		public static final int mtrl_btn_textappearance_all_caps = 904;
    }
    /**
     * Color constants take 280 values, 905 to 1184 (1184 − 905 + 1 = 280), in full-name order.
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
		 * accentColor (931) and colorAccent (962) are different names and different constants.
		 */
		public static final int accentColor = 931;
		public static final int accent_material_dark = 932;
		public static final int accent_material_light = 933;
		public static final int androidx_core_ripple_material_light = 934;
		public static final int androidx_core_secondary_text_default_material_light = 935;
		/**
		 * color.backgroundColor is 936, while attr.backgroundColor is 142. A color lookup needs
		 * the color class value.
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
		/**
		 * but_a and but_b are 953 and 954, and they precede the button_material_ colors because
		 * '_' sorts before 't'.
		 */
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
		 * colorAccent, colorPrimary and colorPrimaryDark take 962 to 964, before the color_
		 * entries, because capital letters sort before '_'.
		 */
		public static final int colorAccent = 962;
		public static final int colorPrimary = 963;
		public static final int colorPrimaryDark = 964;
		/**
		 * color_bg_ takes 965 to 969, color_text_ 970 to 974, and color_title_bg closes at 975.
		 * Within each family, the colour words are alphabetical.
		 */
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
		/**
		 * The czxing_ colors span 977 to 992 in text order, from background_touch_normal to
		 * text_normal.
		 */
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
		/**
		 * czxing_scan_1 to _3 take 988 to 990, single-digit suffixes in numeric order.
		 */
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
		/**
		 * design_dark_default_color_* (998 to 1010) come before design_default_color_* (1011 to
		 * 1023), because "da" sorts before "de". Each dark entry is its light counterpart minus
		 * 13; for example primary is 1005 against 1018.
		 */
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
		/**
		 * The dn_ colors run 1040 to 1046: btn_blue, color1, color2, gray1, gray2, hint, title.
		 */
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
		/**
		 * gray1 to gray4 take 1052 to 1055, so grayN is 1051 + N while suffixes stay single
		 * digits.
		 */
		public static final int gray1 = 1052;
		public static final int gray2 = 1053;
		public static final int gray3 = 1054;
		public static final int gray4 = 1055;
		public static final int highlighted_text_material_dark = 1056;
		public static final int highlighted_text_material_light = 1057;
		public static final int mainColor = 1058;
		public static final int mask_color = 1059;
		/**
		 * The material_blue_grey_ and material_deep_teal_ colors take 1060 to 1064. The numeric
		 * suffixes are compared as text.
		 */
		public static final int material_blue_grey_800 = 1060;
		public static final int material_blue_grey_900 = 1061;
		public static final int material_blue_grey_950 = 1062;
		public static final int material_deep_teal_200 = 1063;
		public static final int material_deep_teal_500 = 1064;
		/**
		 * material_grey_100 is 1065, 300 is 1066, 50 is 1067 and 600 is 1068. Text order puts 50
		 * after 300, so a larger value does not mean a darker or lighter shade.
		 */
		public static final int material_grey_100 = 1065;
		public static final int material_grey_300 = 1066;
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
		/**
		 * The mtrl_ colors span 1088 to 1138, with bottom_nav, btn, calendar, card, chip and later
		 * families in text order.
		 */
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
		/**
		 * orange (1142) falls between notification_icon_bg_color and primary_dark_material_dark by
		 * alphabet alone.
		 */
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
		/**
		 * remote_indicator_color1 and color2 take 1154 and 1155, and the other remote_ colors
		 * follow up to remote_short_cut at 1160.
		 */
		public static final int remote_indicator_color1 = 1154;
		public static final int remote_indicator_color2 = 1155;
		public static final int remote_line = 1156;
		public static final int remote_menu = 1157;
		public static final int remote_menu_press = 1158;
		public static final int remote_right_btn = 1159;
		public static final int remote_short_cut = 1160;
		public static final int ripple_material_dark = 1161;
		public static final int ripple_material_light = 1162;
		/**
		 * The scan_ colors take 1163 to 1166. They are unrelated to string.scan_tip (2836) and
		 * id.scan_tip (2161).
		 */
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
		/**
		 * transparent (1183) and white (1184) close the color class, and bool's first value is
		 * 901, below these.
		 */
		public static final int transparent = 1183;
		public static final int white = 1184;
    }
    /**
     * Attribute constants take 57 to 185 and 646 to 900, with capitalised names first. Many
     * styleable entries end with these words but carry unrelated numbers, so an attr value never
     * doubles as a styleable one.
     */
    public static final class attr {
		/**
		 * EmptyView_logo, EmptyView_tip and EmptyView_tip_color take 57 to 59. Each one reappears
		 * inside a doubled styleable name at 4057 to 4059.
		 */
		public static final int EmptyView_logo = 57;
		public static final int EmptyView_tip = 58;
		public static final int EmptyView_tip_color = 59;
		/**
		 * The MutiColorTextView_ attrs take 60 to 62 with the spelling shown: center_tv, left_tv,
		 * right_tv.
		 */
		public static final int MutiColorTextView_center_tv = 60;
		public static final int MutiColorTextView_left_tv = 61;
		public static final int MutiColorTextView_right_tv = 62;
		/**
		 * The RC attrs take 63 to 66. "RCC" precedes "RCH", which precedes "RCR", and
		 * RoundImageView_radius (67) follows because 'C' sorts before 'o'.
		 */
		public static final int RCCoreMenuRoundRadius = 63;
		public static final int RCHasCoreMenu = 64;
		public static final int RCRoundMenuDeviationDegree = 65;
		public static final int RCRoundMenuNumber = 66;
		/**
		 * RoundImageView_radius is 67. The SettingItemView_ attrs follow at 68 to 70:
		 * arrow_isShow, icon, name.
		 */
		public static final int RoundImageView_radius = 67;
		public static final int SettingItemView_arrow_isShow = 68;
		public static final int SettingItemView_icon = 69;
		public static final int SettingItemView_name = 70;
		/**
		 * The TitleView_ attrs take 71 to 82. Each styleable TitleView_TitleView_ entry is its
		 * attr value plus 4539: back_finish 71 pairs with 4610, and right_tv_resource_isShow 82
		 * with 4621.
		 */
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
		/**
		 * The actionBar attrs start the lowercase names at 83. Against AppCompatTheme the gap is
		 * 3665 (actionBarDivider 83 against 3748) up to actionDropDownStyle 95/3760. Then
		 * actionLayout (96) has no AppCompatTheme entry, and actionMenuTextAppearance pairs 97
		 * with 3761, a gap of 3664. Offsets between the classes cannot be relied on.
		 */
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
		/**
		 * actualImageResource, actualImageScaleType and actualImageUri take 120 to 122. Only
		 * actualImageScaleType has a matching styleable entry here, GenericDraweeHierarchy at
		 * 4112.
		 */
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
		/**
		 * background is 141, and backgroundColor through backgroundTintMode follow at 142 to 152
		 * prefix-first. The backgroundInset attrs at 144 to 147 are among them.
		 */
		public static final int background = 141;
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
		/**
		 * The banner_ attrs take 156 to 177. Each one is 3726 below its Banner_banner_ styleable
		 * entry.
		 */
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
		/**
		 * The behavior_ attrs run from autoHide at 179 to hideable at 185. This is the top of the
		 * lower attr range; the next listed value is 646.
		 */
		public static final int behavior_autoHide = 179;
		public static final int behavior_autoShrink = 180;
		public static final int behavior_draggable = 181;
		public static final int behavior_expandedOffset = 182;
		public static final int behavior_fitToContents = 183;
		public static final int behavior_halfExpandedRatio = 184;
		public static final int behavior_hideable = 185;
      /**
       * Indentation changes here but the entries stay inside attr. preserveIconSpacing is 646, and
       * the values continue in text order up to 900.
       */
      public static final int preserveIconSpacing = 646;
      public static final int pressedStateOverlayImage = 647;
      public static final int pressedTranslationZ = 648;
      public static final int progressBarAutoRotateInterval = 649;
      public static final int progressBarImage = 650;
      public static final int progressBarImageScaleType = 651;
      public static final int progressBarPadding = 652;
      public static final int progressBarStyle = 653;
      public static final int queryBackground = 654;
      public static final int queryHint = 655;
      public static final int queryPatterns = 656;
      public static final int quickScaleEnabled = 657;
      public static final int radioButtonStyle = 658;
      public static final int rangeFillColor = 659;
      public static final int ratingBarStyle = 660;
      public static final int ratingBarStyleIndicator = 661;
      public static final int ratingBarStyleSmall = 662;
      public static final int recyclerViewStyle = 663;
      public static final int resultPointColor = 664;
      public static final int retryImage = 665;
      public static final int retryImageScaleType = 666;
      public static final int reverseLayout = 667;
      public static final int rippleColor = 668;
      /**
       * roundAsCircle to roundingBorderWidth take 669 to 682, fourteen entries that match
       * GenericDraweeHierarchy's round run at 4126 to 4139, 3457 apart.
       */
      public static final int roundAsCircle = 669;
      public static final int roundBottomEnd = 670;
      public static final int roundBottomLeft = 671;
      public static final int roundBottomRight = 672;
      public static final int roundBottomStart = 673;
      public static final int roundTopEnd = 674;
      public static final int roundTopLeft = 675;
      public static final int roundTopRight = 676;
      public static final int roundTopStart = 677;
      public static final int roundWithOverlayColor = 678;
      public static final int roundedCornerRadius = 679;
      public static final int roundingBorderColor = 680;
      public static final int roundingBorderPadding = 681;
      public static final int roundingBorderWidth = 682;
      public static final int scrimAnimationDuration = 683;
      public static final int scrimBackground = 684;
      public static final int scrimVisibleHeightTrigger = 685;
      public static final int searchHintIcon = 686;
      public static final int searchIcon = 687;
      public static final int searchViewStyle = 688;
      public static final int seekBarStyle = 689;
      public static final int selectableItemBackground = 690;
      public static final int selectableItemBackgroundBorderless = 691;
      public static final int selectedColor = 692;
      public static final int selected_drawable = 693;
      public static final int selectionRequired = 694;
      /**
       * shapeAppearance is a single attr, 695. Styleable has a separate shapeAppearance entry per
       * group, for example Chip 3998 and MaterialButton 4203.
       */
      public static final int shapeAppearance = 695;
      public static final int shapeAppearanceLargeComponent = 696;
      public static final int shapeAppearanceMediumComponent = 697;
      public static final int shapeAppearanceOverlay = 698;
      public static final int shapeAppearanceSmallComponent = 699;
      public static final int shortcutMatchRequired = 700;
      public static final int showAsAction = 701;
      public static final int showDividers = 702;
      public static final int showMotionSpec = 703;
      public static final int showResultPoint = 704;
      public static final int showText = 705;
      public static final int showTitle = 706;
      public static final int shrinkMotionSpec = 707;
      public static final int singleChoiceItemLayout = 708;
      public static final int singleLine = 709;
      public static final int singleSelection = 710;
      public static final int sliderStyle = 711;
      public static final int snackbarButtonStyle = 712;
      public static final int snackbarStyle = 713;
      public static final int snackbarTextViewStyle = 714;
      public static final int spanCount = 715;
      public static final int spinBars = 716;
      public static final int spinnerDropDownItemStyle = 717;
      public static final int spinnerStyle = 718;
      public static final int splitTrack = 719;
      public static final int src = 720;
      public static final int srcCompat = 721;
      public static final int stackFromEnd = 722;
      public static final int startIconCheckable = 723;
      public static final int startIconContentDescription = 724;
      public static final int startIconDrawable = 725;
      public static final int startIconTint = 726;
      public static final int startIconTintMode = 727;
      /**
       * The state_ attrs take 728 to 733. The AppBarLayoutStates entries do not share one offset
       * with them: state_collapsed pairs 729 with 3705 (2976 apart), but state_lifted pairs 733
       * with 3708 (2975 apart), because state_dragged sits between them in attr.
       */
      public static final int state_above_anchor = 728;
      public static final int state_collapsed = 729;
      public static final int state_collapsible = 730;
      public static final int state_dragged = 731;
      public static final int state_liftable = 732;
      public static final int state_lifted = 733;
      public static final int statusBarBackground = 734;
      public static final int statusBarForeground = 735;
      public static final int statusBarScrim = 736;
      public static final int strokeColor = 737;
      public static final int strokeWidth = 738;
      public static final int subMenuArrow = 739;
      public static final int submitBackground = 740;
      public static final int subtitle = 741;
      public static final int subtitleTextAppearance = 742;
      public static final int subtitleTextColor = 743;
      public static final int subtitleTextStyle = 744;
      public static final int suffixText = 745;
      public static final int suffixTextAppearance = 746;
      public static final int suffixTextColor = 747;
      public static final int suggestionRowLayout = 748;
      public static final int switchMinWidth = 749;
      public static final int switchPadding = 750;
      public static final int switchStyle = 751;
      public static final int switchTextAppearance = 752;
      /**
       * The tab attrs span 753 to 778. tabIndicator is followed by its suffixed forms,
       * AnimationDuration through Height, because it is their common prefix.
       */
      public static final int tabBackground = 753;
      public static final int tabContentStart = 754;
      public static final int tabGravity = 755;
      public static final int tabIconTint = 756;
      public static final int tabIconTintMode = 757;
      public static final int tabIndicator = 758;
      public static final int tabIndicatorAnimationDuration = 759;
      public static final int tabIndicatorColor = 760;
      public static final int tabIndicatorFullWidth = 761;
      public static final int tabIndicatorGravity = 762;
      public static final int tabIndicatorHeight = 763;
      public static final int tabInlineLabel = 764;
      public static final int tabMaxWidth = 765;
      public static final int tabMinWidth = 766;
      public static final int tabMode = 767;
      public static final int tabPadding = 768;
      public static final int tabPaddingBottom = 769;
      public static final int tabPaddingEnd = 770;
      public static final int tabPaddingStart = 771;
      public static final int tabPaddingTop = 772;
      public static final int tabRippleColor = 773;
      public static final int tabSelectedTextColor = 774;
      public static final int tabStyle = 775;
      public static final int tabTextAppearance = 776;
      public static final int tabTextColor = 777;
      public static final int tabUnboundedRipple = 778;
      /**
       * The tag_ attrs take 779 to 802, the same 24 names in the same order as AndroidTagView_tag_
       * at 3660 to 3683, 2881 apart.
       */
      public static final int tag_background = 779;
      public static final int tag_background_color = 780;
      public static final int tag_bd_distance = 781;
      public static final int tag_border_color = 782;
      public static final int tag_border_width = 783;
      public static final int tag_clickable = 784;
      public static final int tag_corner_radius = 785;
      public static final int tag_cross_area_padding = 786;
      public static final int tag_cross_color = 787;
      public static final int tag_cross_line_width = 788;
      public static final int tag_cross_width = 789;
      public static final int tag_enable_cross = 790;
      public static final int tag_horizontal_padding = 791;
      public static final int tag_max_length = 792;
      public static final int tag_ripple_alpha = 793;
      public static final int tag_ripple_color = 794;
      public static final int tag_ripple_duration = 795;
      public static final int tag_selectable = 796;
      public static final int tag_support_letters_rlt = 797;
      public static final int tag_text_color = 798;
      public static final int tag_text_direction = 799;
      public static final int tag_text_size = 800;
      public static final int tag_theme = 801;
      public static final int tag_vertical_padding = 802;
      public static final int textAllCaps = 803;
      /**
       * The textAppearance attrs run 804 to 825. Body1 and Body2 are 804 and 805, and the Headline
       * entries come later.
       */
      public static final int textAppearanceBody1 = 804;
      public static final int textAppearanceBody2 = 805;
      public static final int textAppearanceButton = 806;
      public static final int textAppearanceCaption = 807;
      /**
       * textAppearanceHeadline1 to Headline6 take 808 to 813, so HeadlineN is 807 + N while the
       * suffixes stay single digits.
       */
      public static final int textAppearanceHeadline1 = 808;
      public static final int textAppearanceHeadline2 = 809;
      public static final int textAppearanceHeadline3 = 810;
      public static final int textAppearanceHeadline4 = 811;
      public static final int textAppearanceHeadline5 = 812;
      public static final int textAppearanceHeadline6 = 813;
      public static final int textAppearanceLargePopupMenu = 814;
      public static final int textAppearanceLineHeightEnabled = 815;
      public static final int textAppearanceListItem = 816;
      public static final int textAppearanceListItemSecondary = 817;
      public static final int textAppearanceListItemSmall = 818;
      public static final int textAppearanceOverline = 819;
      public static final int textAppearancePopupMenuHeader = 820;
      public static final int textAppearanceSearchResultSubtitle = 821;
      public static final int textAppearanceSearchResultTitle = 822;
      public static final int textAppearanceSmallPopupMenu = 823;
      public static final int textAppearanceSubtitle1 = 824;
      public static final int textAppearanceSubtitle2 = 825;
      public static final int textColorAlertDialogListItem = 826;
      public static final int textColorSearchUrl = 827;
      public static final int textEndPadding = 828;
      public static final int textInputLayoutFocusedRectEnabled = 829;
      public static final int textInputStyle = 830;
      public static final int textLocale = 831;
      public static final int textStartPadding = 832;
      /**
       * attr.theme is 833, separate from View_theme (4663) and View_android_theme (4660) in
       * styleable.
       */
      public static final int theme = 833;
      public static final int themeLineHeight = 834;
      public static final int thickness = 835;
      public static final int thumbColor = 836;
      public static final int thumbElevation = 837;
      public static final int thumbRadius = 838;
      public static final int thumbTextPadding = 839;
      public static final int thumbTint = 840;
      public static final int thumbTintMode = 841;
      public static final int tickColor = 842;
      public static final int tickColorActive = 843;
      public static final int tickColorInactive = 844;
      public static final int tickMark = 845;
      public static final int tickMarkTint = 846;
      public static final int tickMarkTintMode = 847;
      public static final int tileBackgroundColor = 848;
      public static final int tint = 849;
      public static final int tintMode = 850;
      /**
       * attr.title is 851. titleEnabled follows at 852, and the titleMargin attrs take 853 to 858
       * in the same prefix-first order as their Toolbar counterparts.
       */
      public static final int title = 851;
      public static final int titleEnabled = 852;
      public static final int titleMargin = 853;
      public static final int titleMarginBottom = 854;
      public static final int titleMarginEnd = 855;
      public static final int titleMarginStart = 856;
      public static final int titleMarginTop = 857;
      public static final int titleMargins = 858;
      public static final int titleTextAppearance = 859;
      public static final int titleTextColor = 860;
      public static final int titleTextStyle = 861;
      public static final int toolbarId = 862;
      public static final int toolbarNavigationButtonStyle = 863;
      public static final int toolbarStyle = 864;
      public static final int tooltipForegroundColor = 865;
      public static final int tooltipFrameBackground = 866;
      public static final int tooltipStyle = 867;
      public static final int tooltipText = 868;
      /**
       * track is 869, and trackColor, trackColorActive, trackColorInactive, trackHeight, trackTint
       * and trackTintMode follow at 870 to 875.
       */
      public static final int track = 869;
      public static final int trackColor = 870;
      public static final int trackColorActive = 871;
      public static final int trackColorInactive = 872;
      public static final int trackHeight = 873;
      public static final int trackTint = 874;
      public static final int trackTintMode = 875;
      public static final int transitionShapeAppearance = 876;
      public static final int ttcIndex = 877;
      public static final int unselectedColor = 878;
      public static final int useCompatPadding = 879;
      public static final int useMaterialThemeColors = 880;
      public static final int values = 881;
      public static final int verticalOffset = 882;
      public static final int vertical_interval = 883;
      public static final int viewAspectRatio = 884;
      public static final int viewInflaterClass = 885;
      public static final int voiceIcon = 886;
      /**
       * The window attrs take 887 to 896 and pair with AppCompatTheme_window* at 3865 to 3874,
       * 2978 apart, for as long as both runs hold the same ten names.
       */
      public static final int windowActionBar = 887;
      public static final int windowActionBarOverlay = 888;
      public static final int windowActionModeOverlay = 889;
      public static final int windowFixedHeightMajor = 890;
      public static final int windowFixedHeightMinor = 891;
      public static final int windowFixedWidthMajor = 892;
      public static final int windowFixedWidthMinor = 893;
      public static final int windowMinWidthMajor = 894;
      public static final int windowMinWidthMinor = 895;
      public static final int windowNoTitle = 896;
      /**
       * yearSelectedStyle, yearStyle and yearTodayStyle take 897 to 899, and zoomEnabled closes
       * attr at 900. bool starts at 901.
       */
      public static final int yearSelectedStyle = 897;
      public static final int yearStyle = 898;
      public static final int yearTodayStyle = 899;
      public static final int zoomEnabled = 900;
    }
    /**
     * Array constants take 44 to 56, between anim's last value (43) and attr's first (57).
     */
    public static final class array {
      public static final int app_remote_guide_icon = 44;
      public static final int app_remote_guide_text = 45;
      /**
       * The cast_ arrays take 46 to 51: audio, file, photo, remote_control, screen, video.
       * problem_occurred follows at 52.
       */
      public static final int cast_audio = 46;
      public static final int cast_file = 47;
      public static final int cast_photo = 48;
      public static final int cast_remote_control = 49;
      public static final int cast_screen = 50;
      public static final int cast_video = 51;
      public static final int problem_occurred = 52;
      /**
       * The spinnerarr_ arrays take 53 to 56, sorted as backgroundcolor, color, margin, type.
       */
      public static final int spinnerarr_backgroundcolor = 53;
      public static final int spinnerarr_color = 54;
      public static final int spinnerarr_margin = 55;
      public static final int spinnerarr_type = 56;
    }
    /**
     * Animation constants hold the lowest values, 1 to 43, still in full-name order.
     */
    public static final class anim {
      /**
       * The abc_ animations take 1 to 12. abc_fade_in and abc_fade_out are 1 and 2, and
       * abc_tooltip_enter and _exit close the run at 11 and 12.
       */
      public static final int abc_fade_in = 1;
      public static final int abc_fade_out = 2;
      public static final int abc_grow_fade_in_from_bottom = 3;
      public static final int abc_popup_enter = 4;
      public static final int abc_popup_exit = 5;
      public static final int abc_shrink_fade_out_from_bottom = 6;
      public static final int abc_slide_in_bottom = 7;
      public static final int abc_slide_in_top = 8;
      public static final int abc_slide_out_bottom = 9;
      public static final int abc_slide_out_top = 10;
      public static final int abc_tooltip_enter = 11;
      public static final int abc_tooltip_exit = 12;
      /**
       * anim_enter_bottom and anim_exit_bottom are 13 and 14. They precede the btn_ animations
       * because "an" sorts before "bt".
       */
      public static final int anim_enter_bottom = 13;
      public static final int anim_exit_bottom = 14;
      /**
       * The btn_checkbox_ animations take 15 to 20, split into to_checked (15 to 17) and
       * to_unchecked (18 to 20) by sorting.
       */
      public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
      public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
      public static final int btn_checkbox_to_checked_icon_null_animation = 17;
      public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
      public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
      public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
      /**
       * The btn_radio_ animations take 21 to 26, with the to_off set at 21 to 23 before to_on at
       * 24 to 26.
       */
      public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
      public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
      public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
      public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
      public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
      public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
      /**
       * design_bottom_sheet_slide_in and _out are 27 and 28, and design_snackbar_in and _out are
       * 29 and 30. Each in precedes its out.
       */
      public static final int design_bottom_sheet_slide_in = 27;
      public static final int design_bottom_sheet_slide_out = 28;
      public static final int design_snackbar_in = 29;
      public static final int design_snackbar_out = 30;
      /**
       * fragment_fast_out_extra_slow_in is 31. The mtrl_ animations follow at 32 to 34,
       * bottom_sheet slide in and out, then card_lowers_interpolator.
       */
      public static final int fragment_fast_out_extra_slow_in = 31;
      public static final int mtrl_bottom_sheet_slide_in = 32;
      public static final int mtrl_bottom_sheet_slide_out = 33;
      public static final int mtrl_card_lowers_interpolator = 34;
      /**
       * pop_top_hide (35) precedes pop_top_show (36). rotate_search_anim follows at 37.
       */
      public static final int pop_top_hide = 35;
      public static final int pop_top_show = 36;
      public static final int rotate_search_anim = 37;
      /**
       * slide_bottom_fade_in and _out are 38 and 39, and slide_down and slide_up are 40 and 41.
       * "slide_b" sorts before "slide_d".
       */
      public static final int slide_bottom_fade_in = 38;
      public static final int slide_bottom_fade_out = 39;
      public static final int slide_down = 40;
      public static final int slide_up = 41;
      /**
       * toast_enter (42) and toast_out (43) close anim. Array begins at 44, so the two classes
       * meet without overlapping.
       */
      public static final int toast_enter = 42;
      public static final int toast_out = 43;
    }
}

package com.elmetra.dms;

/**
 * Every field below is a public static final int with a constant initializer, so javac copies its
 * value into each class that reads it. Changing a number here has no effect on callers that were
 * compiled earlier; they keep the old value until they are rebuilt too.
 */
public final class R2 {

    /**
     * This group is declared first, but its numbers carry on from the end of anim (43). Numbering
     * follows group name order, not declaration order. A new entry placed here must stay clear of
     * 1 to 43 and of 646 to 900.
     */
    public static final class array {
      /**
       * The values rise by exactly one per name, in the same alphabetical order as the names. For
       * example, cast_audio is 46 and cast_video is 51, with the four cast_ names between them
       * taking 47 to 50. Inserting a name in the middle would shift every later value unless the
       * new entry gets an unused number instead.
       */
      public static final int app_remote_guide_icon = 44;
      public static final int app_remote_guide_text = 45;
      public static final int cast_audio = 46;
      public static final int cast_file = 47;
      public static final int cast_photo = 48;
      public static final int cast_remote_control = 49;
      public static final int cast_screen = 50;
      public static final int cast_video = 51;
      /**
       * problem_occurred sorts after every cast_ name, so it takes 52, the next number after
       * cast_video.
       */
      public static final int problem_occurred = 52;
      public static final int spinnerarr_backgroundcolor = 53;
      public static final int spinnerarr_color = 54;
      public static final int spinnerarr_margin = 55;
      public static final int spinnerarr_type = 56;
    }

    /**
     * This group starts at 1, not 0, and runs without gaps to 43. The array group continues at 44,
     * so adding an anim entry at 44 or above would collide with app_remote_guide_icon.
     */
    public static final class anim {
      /**
       * The abc_ names come first because they sort lowest alphabetically, not because of any
       * priority among the animations.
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
      public static final int anim_enter_bottom = 13;
      public static final int anim_exit_bottom = 14;
      /**
       * The btn_checkbox_ and btn_radio_ entries are ordered letter by letter across the whole
       * name, so btn_checkbox_to_checked_* (15 to 17) comes before btn_checkbox_to_unchecked_* (18
       * to 20).
       */
      public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
      public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
      public static final int btn_checkbox_to_checked_icon_null_animation = 17;
      public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
      public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
      public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
      public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
      public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
      public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
      public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
      public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
      public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
      public static final int design_bottom_sheet_slide_in = 27;
      public static final int design_bottom_sheet_slide_out = 28;
      public static final int design_snackbar_in = 29;
      public static final int design_snackbar_out = 30;
      public static final int fragment_fast_out_extra_slow_in = 31;
      public static final int mtrl_bottom_sheet_slide_in = 32;
      public static final int mtrl_bottom_sheet_slide_out = 33;
      public static final int mtrl_card_lowers_interpolator = 34;
      public static final int pop_top_hide = 35;
      public static final int pop_top_show = 36;
      public static final int rotate_search_anim = 37;
      public static final int slide_bottom_fade_in = 38;
      public static final int slide_bottom_fade_out = 39;
      public static final int slide_down = 40;
      public static final int slide_up = 41;
      public static final int toast_enter = 42;
      /**
       * This is the last anim value, 43. The array group picks up at 44.
       */
      public static final int toast_out = 43;
    }

    /**
     * This group covers 646 to 900, which is 255 names with no gaps. Its numbering does not touch
     * the 1 to 56 range used by anim and array.
     */
    public static final class attr {
      /**
       * The order is a character-by-character comparison of the names. Uppercase letters sort
       * before the underscore, and the underscore sorts before lowercase letters. Mixed camelCase
       * and snake_case names therefore interleave as they do below.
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
      /**
       * selected_drawable follows selectedColor because 'C' sorts before '_'. Its value, 693, is
       * one above selectedColor's 692.
       */
      public static final int selected_drawable = 693;
      public static final int selectionRequired = 694;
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
       * The tag_ names follow every tab name because "tag" sorts after "tab". The run therefore
       * resumes at 779, straight after tabUnboundedRipple's 778.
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
      /**
       * textAllCaps comes after the whole tag_ block because "tex" sorts after "tag_". It takes
       * 803, one past tag_vertical_padding's 802.
       */
      public static final int textAllCaps = 803;
      public static final int textAppearanceBody1 = 804;
      public static final int textAppearanceBody2 = 805;
      public static final int textAppearanceButton = 806;
      public static final int textAppearanceCaption = 807;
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
      public static final int yearSelectedStyle = 897;
      public static final int yearStyle = 898;
      public static final int yearTodayStyle = 899;
      /**
       * zoomEnabled closes the attr range at 900. A later name placed after it in sort order would
       * take 901, which no other group in this class uses.
       */
      public static final int zoomEnabled = 900;
    }
}

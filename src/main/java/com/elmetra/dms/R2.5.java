package com.elmetra.dms;

/**
 * R2 holds only nested tables of int constants. Each field is a compile-time constant, so javac
 * copies the number into every class that reads it. A changed value takes effect in those classes
 * only after they are recompiled too.
 */
public final class R2 {

    //资源id
    public static final class id {

        /**
         * The values run from 1796 to 2340 with no gap and no repeat: 545 names and 545 numbers.
         * They follow the character order of the names (String.compareTo), not the order of the
         * lines. tv_not_shut_down = 2304 sits at the top here, but by value it falls between
         * tv_name (2303) and tv_ok (2305).
         */
        public static final int tv_not_shut_down=2304;
        /**
         * tv_shut_down = 2307 belongs between tv_progress (2306) and tv_tip (2308). Moving this
         * line changes nothing, but changing the number breaks the sequence.
         */
        public static final int tv_shut_down=2307;
        /**
         * set_name = 2183 sits between send (2182) and setting_button (2184). "send" sorts before
         * "set_", and '_' sorts before 't', so "set_name" sorts before "setting_button".
         */
        public  static final int set_name = 2183;
        /**
         * left_btn = 2045 fits between left (2044) and left_tv (2046). lef_btn (2043) is a
         * separate constant with its own number, and neither name stands in for the other.
         */
        public  static final int left_btn = 2045;
        public  static final int accessibility_action_clickable_span = 1801;
        public static final int accessibility_custom_action_0 = 1802;
        public static final int accessibility_custom_action_1 = 1803;
        /**
         * The numeric suffixes compare as text, not as numbers. accessibility_custom_action_10 =
         * 1804 follows _1 (1803) and _11 through _19 follow it, so _2 only gets 1814.
         */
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
        /**
         * accessibility_custom_action_2 = 1814 comes after _19 (1813) and before _20 (1815) for
         * the same reason. The 32 custom actions therefore do not map to 1802 plus their suffix.
         */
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
        /**
         * accessibility_custom_action_4 = 1828, not 1806. Code that computes an action's constant
         * by adding its index to _0 gets the wrong name for every index above 1.
         */
        public static final int accessibility_custom_action_4 = 1828;
        public static final int accessibility_custom_action_5 = 1829;
        public static final int accessibility_custom_action_6 = 1830;
        public static final int accessibility_custom_action_7 = 1831;
        public static final int accessibility_custom_action_8 = 1832;
        public static final int accessibility_custom_action_9 = 1833;
        /**
         * action_bar = 1834 starts the "action" names right after accessibility_custom_action_9
         * (1833), the last of the 32 custom actions, because "acc" sorts before "act".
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
        public static final int bottom = 1870;
        public static final int bottom_ll = 1871;
        public static final int btn = 1872;
        public static final int btn_chl_next = 1873;
        public static final int btn_chl_pre = 1874;
        public static final int btn_vol_add = 1875;
        public static final int btn_vol_sub = 1876;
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
        public static final int center = 1887;
        public static final int centerCrop = 1888;
        public static final int centerInside = 1889;
        public static final int checkbox = 1890;
        public static final int checked = 1891;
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
         * digital_0 through digital_9 take 1924 to 1933 in digit order. Their suffixes are single
         * characters, so text order and numeric order agree here, unlike the accessibility
         * actions.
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
         * digital_delete (1934) and digital_point (1935) come after digital_9 because digits sort
         * before lowercase letters.
         */
        public static final int digital_delete = 1934;
        public static final int digital_point = 1935;
        public static final int docu_btn = 1936;
        public static final int docu_control_view = 1937;
        public static final int dropdown_menu = 1938;
        public static final int ed_count = 1939;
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
        public static final int fitBottomStart = 1955;
        public static final int fitCenter = 1956;
        public static final int fitEnd = 1957;
        public static final int fitStart = 1958;
        public static final int fitXY = 1959;
        public static final int fixed = 1960;
        public static final int fl = 1961;
        /**
         * The uppercase suffixes B, G, R and Y sort before the lowercase 'a' of fl_add1. That puts
         * fl_B through fl_Y at 1962 to 1965, just after fl (1961) and before fl_add1 (1966).
         */
        public static final int fl_B = 1962;
        public static final int fl_G = 1963;
        public static final int fl_R = 1964;
        public static final int fl_Y = 1965;
        /**
         * fl_add1 through fl_add6 are 1966 to 1971, in suffix order, for the same reason.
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
        public static final int fl_top1 = 1984;
        public static final int fl_top2 = 1985;
        public static final int fl_top3 = 1986;
        public static final int fl_touch = 1987;
        public static final int fl_vol = 1988;
        public static final int floating = 1989;
        public static final int focusCrop = 1990;
        public static final int forever = 1991;
        public static final int fragment_container_view_tag = 1992;
        /**
         * ghost_view (1993) comes before ghost_view_holder (1994) because a name sorts before any
         * longer name it begins.
         */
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
        /**
         * indcator (2012), index (2013) and indicator (2014) are three distinct constants in plain
         * character order. Swapping one name for another changes the value read.
         */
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
         * iv_add1 through iv_add6 are 2023 to 2028, one apart and in suffix order, because each
         * suffix is a single digit.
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
         * lef_btn = 2043 comes before left (2044) because '_' sorts before 't'.
         */
        public static final int lef_btn = 2043;
        public static final int left = 2044;
        public static final int left_tv = 2046;
        public static final int line = 2047;
        public static final int line1 = 2048;
        public static final int line3 = 2049;
        /**
         * listMode = 2050 follows line3 (2049) because "lin" sorts before "lis". It comes before
         * list_item (2051) because 'M' sorts before '_'.
         */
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
        /**
         * ok (2111) and on (2112) differ only in the second letter, and 'k' sorts before 'n'. off
         * (2110) comes before both because 'f' sorts before 'k'.
         */
        public static final int ok = 2111;
        public static final int on = 2112;
        public static final int one_cast_tip = 2113;
        public static final int outline = 2114;
        public static final int parallax = 2115;
        public static final int parentPanel = 2116;
        public static final int parent_matrix = 2117;
        public static final int password_toggle = 2118;
        public static final int pin = 2119;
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
        public static final int rc_view = 2138;
        public static final int remote = 2139;
        public static final int remote_btn = 2140;
        public static final int right = 2141;
        public static final int right_btn = 2142;
        public static final int right_fl = 2143;
        public static final int right_icon = 2144;
        public static final int right_img = 2145;
        public static final int right_side = 2146;
        public static final int right_tv = 2147;
        public static final int ripple = 2148;
        public static final int rl_clarity = 2149;
        public static final int rounded = 2150;
        public static final int row_index_key = 2151;
        public static final int rtl = 2152;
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
        public static final int tcv_air_mouse = 2238;
        public static final int tcv_mouse = 2239;
        public static final int tcv_touch = 2240;
        public static final int test_checkbox_android_button_tint = 2241;
        public static final int test_checkbox_app_button_tint = 2242;
        public static final int test_radiobutton_android_button_tint = 2243;
        public static final int test_radiobutton_app_button_tint = 2244;
        public static final int text = 2245;
        /**
         * '2' sorts before 'S', 'V' and '_', and '_' sorts before 'i'. The order is text (2245),
         * text2 (2246), textSpacerNoButtons (2247), textView (2249), text_input_end_icon (2255),
         * textinput_counter (2260).
         */
        public static final int text2 = 2246;
        public static final int textSpacerNoButtons = 2247;
        public static final int textSpacerNoTitle = 2248;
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
         * The resolutions also compare as text, so tv_1080p (2290) comes before tv_480p (2291) and
         * tv_720p (2292). The numbers carry no ranking of the resolutions.
         */
        public static final int tv_1080p = 2290;
        public static final int tv_480p = 2291;
        public static final int tv_720p = 2292;
        /**
         * tv_add4, tv_add5 and tv_add6 are 2293 to 2295. No tv_add1 to tv_add3 exist, so code
         * indexing from tv_add1 has no base to add to.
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
        public static final int video_btn = 2318;
        public static final int view_bg = 2319;
        public static final int view_offset_helper = 2320;
        public static final int view_pager = 2321;
        public static final int view_pager_fl = 2322;
        public static final int view_tree_lifecycle_owner = 2323;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2324;
        public static final int view_tree_saved_state_registry_owner = 2325;
        public static final int view_tree_view_model_store_owner = 2326;
        /**
         * visible (2327) comes before visible_removing_fragment_view_tag (2328) for the same
         * prefix reason.
         */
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
        /**
         * zero_corner_chip holds the highest value, 2340. A new name can take 2341 and keep the
         * sequence sorted only if it sorts after "zero_corner_chip". Otherwise every later value
         * has to shift by one, and every class that reads them has to be recompiled.
         */
        public static final int zero_corner_chip = 2340;
        /**
         * BOTTOM_END is the lowest value, 1796. Uppercase letters sort before lowercase, so
         * BOTTOM_END, BOTTOM_START, TOP_END and TOP_START take 1796 to 1799, ahead of about_us
         * (1800), even though their lines come last.
         */
        public static final int BOTTOM_END = 1796;
        public static final int BOTTOM_START = 1797;
        public static final int TOP_END = 1798;
        public static final int TOP_START = 1799;
        /**
         * about_us = 1800 comes before accessibility_action_clickable_span (1801) because 'b'
         * sorts before 'c'.
         */
        public static final int about_us = 1800;
    }
}

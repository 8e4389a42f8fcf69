package com.ralrimex.door.android;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {}

        public static int app_dialog_bottom_in = 2130771980;

        public static int app_dialog_bottom_out = 2130771981;

        public static int app_dialog_left_in = 2130771982;

        public static int app_dialog_left_out = 2130771983;

        public static int app_dialog_right_in = 2130771984;

        public static int app_dialog_right_out = 2130771985;

        public static int app_dialog_scale_bottom_in = 2130771986;

        public static int app_dialog_scale_bottom_out = 2130771987;

        public static int app_dialog_scale_in = 2130771988;

        public static int app_dialog_scale_left_in = 2130771989;

        public static int app_dialog_scale_left_out = 2130771990;

        public static int app_dialog_scale_out = 2130771991;

        public static int app_dialog_scale_right_in = 2130771992;

        public static int app_dialog_scale_right_out = 2130771993;

        public static int app_dialog_scale_top_in = 2130771994;

        public static int app_dialog_scale_top_out = 2130771995;

        public static int app_dialog_top_in = 2130771996;

        public static int app_dialog_top_out = 2130771997;
    }

    public static final class attr {
        private attr() {}

        public static int tintColor = 2130904254;
    }

    public static final class color {
        private color() {}

        public static int app_dialog_button_color_selector = 2131034141;

        public static int app_dialog_button_normal_color = 2131034142;

        public static int app_dialog_button_pressed_color = 2131034143;

        public static int app_dialog_content_color = 2131034144;

        public static int app_dialog_line_color = 2131034145;

        public static int app_dialog_title_color = 2131034146;

        public static int black = 2131034151;

        public static int bottom_lib_dialog_cancel_text_color = 2131034152;

        public static int bottom_lib_dialog_item_text_color = 2131034153;

        public static int bottom_lib_dialog_title_text_color = 2131034154;

        public static int bottom_lib_transport = 2131034155;

        public static int btn_menu_color = 2131034162;

        public static int btn_text_color = 2131034163;

        public static int colorAccent = 2131034170;

        public static int colorContent = 2131034171;

        public static int colorPrimary = 2131034172;

        public static int find_devices_count_color = 2131034217;

        public static int light_gray = 2131034222;

        public static int main_color = 2131034635;

        public static int main_color_title = 2131034636;

        public static int main_gray_color = 2131034637;

        public static int main_interval_color = 2131034638;

        public static int main_menu_color = 2131034639;

        public static int privacy_show = 2131034862;

        public static int purple_200 = 2131034863;

        public static int purple_500 = 2131034864;

        public static int purple_700 = 2131034865;

        public static int teal_200 = 2131034878;

        public static int teal_700 = 2131034879;

        public static int white = 2131034882;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131099729;

        public static int activity_vertical_margin = 2131099730;

        public static int app_dialog_button_text_size = 2131099731;

        public static int app_dialog_content_text_size = 2131099732;

        public static int app_dialog_line = 2131099733;

        public static int app_dialog_radius = 2131099734;

        public static int app_dialog_title_text_size = 2131099735;

        public static int bottom_lib_dialog_cancel_text = 2131099737;

        public static int bottom_lib_dialog_item_text = 2131099738;

        public static int bottom_lib_dialog_padding_bottom = 2131099739;

        public static int bottom_lib_dialog_padding_left = 2131099740;

        public static int bottom_lib_dialog_padding_right = 2131099741;

        public static int bottom_lib_dialog_padding_top = 2131099742;

        public static int bottom_lib_dialog_title_text = 2131099743;

        public static int center_icon = 2131099747;

        public static int default_padding = 2131099757;

        public static int small_icon = 2131100432;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_dialog_bg = 2131165304;

        public static int bg_find_devices_count = 2131165307;

        public static int bg_main_shape = 2131165308;

        public static int bg_numbers_layout = 2131165309;

        public static int botlogo = 2131165310;

        public static int bottom_menu_color = 2131165311;

        public static int btn_auto_open = 2131165312;

        public static int btn_close = 2131165317;

        public static int btn_connect_device = 2131165318;

        public static int btn_link = 2131165319;

        public static int btn_mode = 2131165320;

        public static int btn_open_speed = 2131165321;

        public static int btn_open_time = 2131165322;

        public static int close_door = 2131165327;

        public static int close_door_pressed = 2131165328;

        public static int close_speed = 2131165329;

        public static int close_speed_pressed = 2131165330;

        public static int ic_home_black_24dp = 2131165339;

        public static int ic_home_black_2_24dp = 2131165340;

        public static int ic_instructions_black_24dp = 2131165341;

        public static int ic_launcher = 2131165343;

        public static int ic_launcher_background = 2131165344;

        public static int ic_launcher_foreground = 2131165345;

        public static int ic_person_black_24dp = 2131165353;

        public static int ic_setting_black_24dp = 2131165355;

        public static int img = 2131165356;

        public static int img2 = 2131165357;

        public static int inset_bottom_lib_line = 2131165358;

        public static int item_border = 2131165359;

        public static int item_border_selected = 2131165360;

        public static int link = 2131165361;

        public static int link_pressed = 2131165362;

        public static int list_selector = 2131165363;

        public static int logo_big = 2131165364;

        public static int mode = 2131165386;

        public static int mode_pressed = 2131165387;

        public static int open_door = 2131165438;

        public static int open_door_pressed = 2131165439;

        public static int open_speed = 2131165440;

        public static int open_speed_pressed = 2131165441;

        public static int open_time = 2131165442;

        public static int open_time_pressed = 2131165443;

        public static int seletcor_bottom_lib_button = 2131165444;

        public static int seletcor_bottom_lib_item = 2131165445;

        public static int setting_menu_bg = 2131165446;

        public static int shape_bottom_lib_button_n = 2131165447;

        public static int shape_bottom_lib_button_p = 2131165448;

        public static int shape_bottom_lib_item_n = 2131165449;

        public static int shape_bottom_lib_item_p = 2131165450;

        public static int shape_bottom_lib_line = 2131165451;

        public static int shape_bottom_lib_list_bg = 2131165452;

        public static int shape_bottom_lib_title_n = 2131165453;
    }

    public static final class id {
        private id() {}

        public static int _menu_view_1 = 2131230734;

        public static int _menu_view_2 = 2131230735;

        public static int action_navigation_home_to_device_list = 2131230790;

        public static int address = 2131230795;

        public static int animation_view = 2131230804;

        public static int bottom_lib_listView = 2131230822;

        public static int bt_back = 2131230827;

        public static int btnDialogCancel = 2131230828;

        public static int btnDialogConfirm = 2131230829;

        public static int btn_cancel = 2131230830;

        public static int button = 2131230831;

        public static int button2 = 2131230832;

        public static int button_confirm = 2131230834;

        public static int button_reset = 2131230835;

        public static int cancel = 2131230838;

        public static int change_pwd_menu_view = 2131230850;

        public static int checkBox = 2131230851;

        public static int constraint = 2131230864;

        public static int container = 2131230865;

        public static int device_list = 2131230890;

        public static int door_count_setting_menu_view = 2131230899;

        public static int door_length_menu_view = 2131230900;

        public static int empty = 2131230918;

        public static int image_auto_open = 2131230965;

        public static int image_close_speed = 2131230966;

        public static int image_door = 2131230967;

        public static int image_keep_close_door = 2131230968;

        public static int image_keep_open_door = 2131230969;

        public static int image_link_device = 2131230970;

        public static int image_logo = 2131230971;

        public static int image_mode = 2131230972;

        public static int image_open_speed = 2131230973;

        public static int image_stop = 2131230974;

        public static int image_time = 2131230975;

        public static int item = 2131230983;

        public static int keep_close_setting_menu_view = 2131230987;

        public static int line = 2131230993;

        public static int linearLayout = 2131230997;

        public static int linearLayout_menu1 = 2131230998;

        public static int linearLayout_menu2 = 2131230999;

        public static int linearLayout_menu3 = 2131231000;

        public static int linearLayout_menu4 = 2131231001;

        public static int linearLayout_menu5 = 2131231002;

        public static int lock_port_menu_view = 2131231006;

        public static int max_current_menu_view = 2131231035;

        public static int mobile_navigation = 2131231040;

        public static int name = 2131231072;

        public static int nav_host_fragment_activity_main = 2131231074;

        public static int nav_view = 2131231076;

        public static int navigation_home = 2131231084;

        public static int navigation_instructions = 2131231085;

        public static int navigation_project_setting = 2131231086;

        public static int navigation_user_setting = 2131231087;

        public static int new_devices = 2131231091;

        public static int number_1_textView = 2131231100;

        public static int number_2_textView = 2131231101;

        public static int number_3_textView = 2131231102;

        public static int number_4_textView = 2131231103;

        public static int number_5_textView = 2131231104;

        public static int number_6_textView = 2131231105;

        public static int number_delete_imageView = 2131231106;

        public static int number_root_view = 2131231107;

        public static int number_textView = 2131231108;

        public static int numbers_gridView = 2131231109;

        public static int one_ya_menu_view = 2131231113;

        public static int open_door_direction_menu_view = 2131231114;

        public static int paired = 2131231119;

        public static int po_rl_top = 2131231131;

        public static int pop_cardnum = 2131231132;

        public static int pop_close = 2131231133;

        public static int pop_layout = 2131231134;

        public static int pop_tv_zhifumima = 2131231135;

        public static int pwd_prompt = 2131231141;

        public static int pwd_title = 2131231142;

        public static int recyclerView = 2131231146;

        public static int rssi = 2131231156;

        public static int run_fraction_menu_view = 2131231158;

        public static int scan_device = 2131231163;

        public static int seek_bar = 2131231194;

        public static int sensitivity_menu_view = 2131231198;

        public static int source_port_menu_view = 2131231216;

        public static int study_fraction_menu_view = 2131231239;

        public static int switch_button = 2131231243;

        public static int temperature_report_menu_view = 2131231258;

        public static int textView = 2131231266;

        public static int textView2 = 2131231267;

        public static int textView3 = 2131231268;

        public static int textView4 = 2131231269;

        public static int textView6 = 2131231270;

        public static int textView7 = 2131231271;

        public static int textView8 = 2131231272;

        public static int title = 2131231283;

        public static int titleLayout = 2131231285;

        public static int title_devices = 2131231286;

        public static int tvDialogContent = 2131231300;

        public static int tvDialogTitle = 2131231301;

        public static int tv_close_door_speed = 2131231302;

        public static int tv_connect_btn = 2131231303;

        public static int tv_connect_name = 2131231304;

        public static int tv_connect_state = 2131231305;

        public static int tv_count = 2131231306;

        public static int tv_max_str = 2131231307;

        public static int tv_min_str = 2131231308;

        public static int tv_mode = 2131231309;

        public static int tv_name = 2131231310;

        public static int tv_open_door_speed = 2131231311;

        public static int tv_privacy_show = 2131231312;

        public static int tv_temperature = 2131231313;

        public static int tv_time = 2131231314;

        public static int tv_value = 2131231315;

        public static int webview = 2131231330;
    }

    public static final class layout {
        private layout() {}

        public static int activity_device_scanner = 2131427356;

        public static int activity_main = 2131427357;

        public static int activity_privacy_show = 2131427358;

        public static int app_dialog = 2131427359;

        public static int app_dialog_line_h = 2131427360;

        public static int app_dialog_line_v = 2131427361;

        public static int bottom_lib_item = 2131427362;

        public static int bottom_lib_layout = 2131427363;

        public static int bottom_range_select_layout = 2131427364;

        public static int content_device_list = 2131427365;

        public static int device_element = 2131427382;

        public static int fragment_connecting = 2131427383;

        public static int fragment_home = 2131427384;

        public static int fragment_instructions = 2131427385;

        public static int fragment_project_setting = 2131427386;

        public static int fragment_user_setting = 2131427387;

        public static int item_scan_device = 2131427388;

        public static int item_setting_menu = 2131427389;

        public static int item_view_input_group_code = 2131427390;

        public static int pop_view = 2131427457;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 2131558400;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_input_code_delete = 2131623936;

        public static int ic_launcher = 2131623937;

        public static int ic_launcher_new = 2131623938;

        public static int ic_launcher_round = 2131623939;

        public static int pop_close = 2131623940;
    }

    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 2131689472;
    }

    public static final class raw {
        private raw() {}

        public static int bluetooth_connecting = 2131820544;
    }

    public static final class string {
        private string() {}

        public static int about = 2131886107;

        public static int action_settings = 2131886108;

        public static int app_dialog_cancel = 2131886110;

        public static int app_dialog_confirm = 2131886111;

        public static int app_dialog_ok = 2131886112;

        public static int app_dialog_title = 2131886113;

        public static int app_name = 2131886114;

        public static int app_updater_error_notification_content = 2131886115;

        public static int app_updater_error_notification_content_re_download = 2131886116;

        public static int app_updater_error_notification_title = 2131886117;

        public static int app_updater_finish_notification_content = 2131886118;

        public static int app_updater_finish_notification_title = 2131886119;

        public static int app_updater_progress_notification_content = 2131886120;

        public static int app_updater_progress_notification_title = 2131886121;

        public static int app_updater_start_notification_content = 2131886122;

        public static int app_updater_start_notification_title = 2131886123;

        public static int auto_open_door_failed = 2131886125;

        public static int auto_open_door_succeed = 2131886126;

        public static int ble_not_supported = 2131886127;

        public static int bottom_dialog_lib_cancel = 2131886128;

        public static int btn_auto_open = 2131886135;

        public static int btn_back = 2131886136;

        public static int btn_close = 2131886137;

        public static int btn_close_door_speed = 2131886138;

        public static int btn_ele_lock = 2131886139;

        public static int btn_open = 2131886140;

        public static int btn_open_door_remain_time = 2131886141;

        public static int btn_open_door_speed = 2131886142;

        public static int btn_run_model = 2131886143;

        public static int btn_stop = 2131886144;

        public static int cancel = 2131886145;

        public static int change_pwd = 2131886146;

        public static int change_pwd_failed = 2131886147;

        public static int change_pwd_succeed = 2131886148;

        public static int change_pwd_value = 2131886149;

        public static int close_keep_setting = 2131886154;

        public static int confirm = 2131886155;

        public static int connect = 2131886156;

        public static int connect_btn_connected = 2131886157;

        public static int connect_btn_disconnected = 2131886158;

        public static int connect_failed = 2131886159;

        public static int connect_failed_password_error = 2131886160;

        public static int connect_name_conntected = 2131886161;

        public static int connect_succeed = 2131886162;

        public static int connected_state = 2131886163;

        public static int connecting = 2131886164;

        public static int crash_sencitity_setting = 2131886165;

        public static int device_connect = 2131886166;

        public static int door_count_setting = 2131886167;

        public static int door_length_setting = 2131886168;

        public static int instructions_url = 2131886176;

        public static int keep_close_door_failed = 2131886178;

        public static int keep_close_door_succeed = 2131886179;

        public static int keep_open_door_failed = 2131886180;

        public static int keep_open_door_succeed = 2131886181;

        public static int link_device = 2131886182;

        public static int lock_port_buffer_distance_setting = 2131886183;

        public static int max_current_setting = 2131886221;

        public static int message_permission_lower_30 = 2131886222;

        public static int message_permission_up_30 = 2131886223;

        public static int not_connect_state = 2131886288;

        public static int one_ya_setting = 2131886289;

        public static int open_door_direction = 2131886290;

        public static int operate_failed = 2131886291;

        public static int operate_succeed = 2131886292;

        public static int paired = 2131886293;

        public static int password_failed = 2131886294;

        public static int password_succeed = 2131886295;

        public static int please_input_new_pwd_title = 2131886301;

        public static int please_input_pwd_title = 2131886302;

        public static int please_link_device = 2131886303;

        public static int please_select = 2131886304;

        public static int privacy_title = 2131886305;

        public static int reset = 2131886306;

        public static int run_fraction = 2131886307;

        public static int scan = 2131886308;

        public static int scanning = 2131886309;

        public static int select_device = 2131886314;

        public static int send = 2131886315;

        public static int show_privacy = 2131886316;

        public static int source_port_buffer_distance_setting = 2131886319;

        public static int stop_door_failed = 2131886321;

        public static int stop_door_succeed = 2131886322;

        public static int study_fraction = 2131886323;

        public static int temperature_report_setting = 2131886324;

        public static int title_home = 2131886325;

        public static int title_instructions = 2131886326;

        public static int title_permission = 2131886327;

        public static int title_project_setting = 2131886328;

        public static int title_user_setting = 2131886329;
    }

    public static final class style {
        private style() {}

        public static int InputGroupCodeViewNumber = 2131951900;

        public static int Theme_Door = 2131952164;

        public static int __picker_mystyle = 2131952724;

        public static int app_dialog = 2131952725;

        public static int app_dialog_animation = 2131952726;

        public static int app_dialog_bottom_animation = 2131952727;

        public static int app_dialog_left_animation = 2131952728;

        public static int app_dialog_right_animation = 2131952729;

        public static int app_dialog_scale_animation = 2131952730;

        public static int app_dialog_scale_bottom_animation = 2131952731;

        public static int app_dialog_scale_left_animation = 2131952732;

        public static int app_dialog_scale_right_animation = 2131952733;

        public static int app_dialog_scale_top_animation = 2131952734;

        public static int app_dialog_top_animation = 2131952735;

        public static int footButton = 2131952736;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] TintImageView = {2130904254};

        public static int TintImageView_tintColor;
    }

    public static final class xml {
        private xml() {}

        public static int app_updater_paths = 2132082688;

        public static int backup_rules = 2132082689;

        public static int data_extraction_rules = 2132082690;
    }
}

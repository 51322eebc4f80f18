package com.quanotor.mudboyparent;

public final class R {
    public static final class drawable {
        public static final int about_logo=0x7f020000;
        public static final int actionbar_camera_icon=0x7f020001;
        public static final int add_image_button=0x7f020002;
        public static final int add_image_nomal=0x7f020003;
        public static final int add_image_pressed=0x7f020004;

        public static final int add_picture=0x7f020176;
        public static final int alert_dialog_shape=0x7f020005;
        public static final int app_panel_video_icon=0x7f020006;

        public static final int arrow_bottom_gray=0x7f020177;

        public static final int arrow_right_gray=0x7f020179;
        public static final int arrow_drop_up=0x7f020178;
        public static final int bg_comment_n=0x7f020007;
        public static final int bg_comment_p=0x7f020008;

        public static final int bg_popup_photo=0x7f02017a;
        public static final int btn_add_del_op=0x7f020009;
        public static final int btn_add_nor=0x7f02000a;
        public static final int btn_add_pressed=0x7f02000b;
        public static final int btn_blue_normal_shape=0x7f02000c;
        public static final int btn_blue_pressed_shape=0x7f02000d;
        public static final int btn_blue_selector=0x7f02000e;
        public static final int btn_call=0x7f02000f;
        public static final int btn_cancel_bj=0x7f020010;
        public static final int btn_cancel_normal_shape=0x7f020011;
        public static final int btn_cancel_pressed_shape=0x7f020012;
        public static final int btn_del_icon=0x7f020013;
        public static final int btn_del_icon_pressed=0x7f020014;
        public static final int btn_disable_shape=0x7f020015;
        public static final int btn_download=0x7f020016;
        public static final int btn_logout_normal_shape=0x7f020017;
        public static final int btn_logout_pressed_shape=0x7f020018;
        public static final int btn_map_2d3d=0x7f020019;
        public static final int btn_map_call=0x7f02001a;
        public static final int btn_map_footer=0x7f02001b;
        public static final int btn_map_location=0x7f02001c;
        public static final int btn_map_setting=0x7f02001d;
        public static final int btn_menu_bottom=0x7f02001e;
        public static final int btn_menu_middle=0x7f02001f;
        public static final int btn_menu_one=0x7f020020;
        public static final int btn_menu_top=0x7f020021;
        public static final int btn_more_indicate=0x7f020022;
        public static final int btn_mute=0x7f020023;
        public static final int btn_quality_switch=0x7f020024;
        public static final int btn_session=0x7f020025;
        public static final int btn_tab_left_click=0x7f020026;
        public static final int btn_tab_left_normal=0x7f020027;
        public static final int btn_tab_right_click=0x7f020028;
        public static final int btn_tab_right_normal=0x7f020029;
        public static final int btn_thumb_more=0x7f02002a;
        public static final int btn_thumb_praisel=0x7f02002b;
        public static final int btn_title_back=0x7f02002c;
        public static final int btn_title_right_op=0x7f02002d;
        public static final int button_1=0x7f02002e;
        public static final int button_2=0x7f02002f;
        public static final int button_register_bg=0x7f020030;
        public static final int button_shang_1=0x7f020031;
        public static final int button_shang_2=0x7f020032;
        public static final int button_xia_1=0x7f020033;
        public static final int button_xia_2=0x7f020034;
        public static final int button_zhong_1=0x7f020035;
        public static final int button_zhong_2=0x7f020036;
        public static final int call_normal=0x7f020037;
        public static final int call_press=0x7f020038;
        public static final int calllog_open_bg=0x7f020039;
        public static final int camera_switch_normal=0x7f02003a;
        public static final int camera_switch_pressed=0x7f02003b;
        public static final int camera_switch_selector=0x7f02003c;
        public static final int chat_face_normal=0x7f02003d;
        public static final int chat_face_pressed=0x7f02003e;
        public static final int chat_face_selector=0x7f02003f;
        public static final int chat_file_normal=0x7f020040;
        public static final int chat_file_pressed=0x7f020041;
        public static final int chat_file_selector=0x7f020042;
        public static final int chat_image_normal=0x7f020043;
        public static final int chat_image_pressed=0x7f020044;
        public static final int chat_image_selector=0x7f020045;
        public static final int chat_item_file=0x7f020046;
        public static final int chat_location_normal=0x7f020047;
        public static final int chat_location_pressed=0x7f020048;
        public static final int chat_location_selector=0x7f020049;
        public static final int chat_press_speak_btn=0x7f02004a;
        public static final int chat_send_btn_selector=0x7f02004b;
        public static final int chat_takepic_normal=0x7f02004c;
        public static final int chat_takepic_pressed=0x7f02004d;
        public static final int chat_takepic_selector=0x7f02004e;
        public static final int chat_video_call_normal=0x7f02004f;
        public static final int chat_video_call_pressed=0x7f020050;
        public static final int chat_video_call_receive=0x7f020051;
        public static final int chat_video_call_selector=0x7f020052;
        public static final int chat_video_call_self=0x7f020053;
        public static final int chat_video_mask_to=0x7f020054;
        public static final int chat_video_normal=0x7f020055;
        public static final int chat_video_pressed=0x7f020056;
        public static final int chat_video_selector=0x7f020057;
        public static final int chat_voice_call_normal=0x7f020058;
        public static final int chat_voice_call_pressed=0x7f020059;
        public static final int chat_voice_call_receive=0x7f02005a;
        public static final int chat_voice_call_selector=0x7f02005b;
        public static final int chat_voice_call_self=0x7f02005c;
        public static final int chatfrom_bg=0x7f02005d;
        public static final int chatfrom_bg_focused=0x7f02005e;
        public static final int chatfrom_bg_normal=0x7f02005f;
        public static final int chatfrom_voice_playing=0x7f020060;
        public static final int chatfrom_voice_playing_f1=0x7f020061;
        public static final int chatfrom_voice_playing_f2=0x7f020062;
        public static final int chatfrom_voice_playing_f3=0x7f020063;
        public static final int chatting_biaoqing_btn_enable=0x7f020064;
        public static final int chatting_biaoqing_btn_normal=0x7f020065;
        public static final int chatting_setmode_keyboard_btn=0x7f020066;
        public static final int chatting_setmode_keyboard_btn_normal=0x7f020067;
        public static final int chatting_setmode_keyboard_btn_pressed=0x7f020068;
        public static final int chatting_setmode_voice_btn=0x7f020069;
        public static final int chatting_setmode_voice_btn_normal=0x7f02006a;
        public static final int chatting_setmode_voice_btn_pressed=0x7f02006b;
        public static final int chatto_bg=0x7f02006c;
        public static final int chatto_bg_focused=0x7f02006d;
        public static final int chatto_bg_normal=0x7f02006e;
        public static final int chatto_voice_playing=0x7f02006f;
        public static final int chatto_voice_playing_f1=0x7f020070;
        public static final int chatto_voice_playing_f2=0x7f020071;
        public static final int chatto_voice_playing_f3=0x7f020072;

        public static final int child_icon=0x7f02017b;
        public static final int choice_off_bg=0x7f020073;
        public static final int choice_on_bg=0x7f020074;
        public static final int clean_up_signin_icon=0x7f020075;
        public static final int clock_btn_bg_nor=0x7f020076;
        public static final int clock_btn_bg_pressed=0x7f020077;
        public static final int clock_time_edit_bg=0x7f020078;
        public static final int close_icon=0x7f020079;
        public static final int close_image=0x7f02007a;
        public static final int close_nor=0x7f02007b;
        public static final int close_press=0x7f02007c;
        public static final int common_btn_bg=0x7f02007d;
        public static final int common_msg_frame_shape=0x7f02007e;
        public static final int common_tab_bg=0x7f02007f;
        public static final int context_menu_item_bg=0x7f020080;
        public static final int custom_progress_bar=0x7f020081;
        public static final int date_indicate=0x7f020082;
        public static final int default_avatar=0x7f020083;
        /** The smiley panel's delete key, found by name; numbered after the last drawable named by the code. */
        public static final int delete_expression=0x7f02019c;
        public static final int default_big_image=0x7f020084;
        public static final int default_child_avatar=0x7f020085;

        public static final int default_head=0x7f02017c;
        public static final int default_image=0x7f020086;
        public static final int default_parenting_icon=0x7f020087;
        public static final int delete_button_selecter=0x7f020088;
        public static final int delete_normal_bg=0x7f020089;
        public static final int delete_pressed_bg=0x7f02008a;
        public static final int dialog_top_bg=0x7f02008b;
        public static final int dot_big=0x7f02008c;
        public static final int dotsbg=0x7f02008d;

        public static final int down_arrow=0x7f02017d;
        public static final int download_normal=0x7f02008e;
        public static final int download_press=0x7f02008f;

        public static final int garden_settings=0x7f02017e;

        public static final int icon_placeholder=0x7f020183;
        public static final int ic_loading=0x7f020181;

        public static final int im_default_selector=0x7f020184;
        public static final int header_default_ad=0x7f02017f;

        public static final int header_default_health=0x7f020180;
        public static final int icon_head=0x7f020182;
        public static final int main_title_my_household=0x7f020090;
        public static final int drop_tabbar_icon_indicate=0x7f020091;
        public static final int main_title_my_household_pressed=0x7f020092;
        public static final int drop_tabbar_icon_select_indicate=0x7f020093;
        public static final int ee_1=0x7f020094;
        public static final int ee_10=0x7f020095;
        public static final int ee_11=0x7f020096;
        public static final int ee_12=0x7f020097;
        public static final int ee_13=0x7f020098;
        public static final int ee_14=0x7f020099;
        public static final int ee_15=0x7f02009a;
        public static final int ee_16=0x7f02009b;
        public static final int ee_17=0x7f02009c;
        public static final int ee_18=0x7f02009d;
        public static final int ee_19=0x7f02009e;
        public static final int ee_2=0x7f02009f;
        public static final int ee_20=0x7f0200a0;
        public static final int ee_21=0x7f0200a1;
        public static final int ee_22=0x7f0200a2;
        public static final int ee_23=0x7f0200a3;
        public static final int ee_24=0x7f0200a4;
        public static final int ee_25=0x7f0200a5;
        public static final int ee_26=0x7f0200a6;
        public static final int ee_27=0x7f0200a7;
        public static final int ee_28=0x7f0200a8;
        public static final int ee_29=0x7f0200a9;
        public static final int ee_3=0x7f0200aa;
        public static final int ee_30=0x7f0200ab;
        public static final int ee_31=0x7f0200ac;
        public static final int ee_32=0x7f0200ad;
        public static final int ee_33=0x7f0200ae;
        public static final int ee_34=0x7f0200af;
        public static final int ee_35=0x7f0200b0;
        public static final int ee_4=0x7f0200b1;
        public static final int ee_5=0x7f0200b2;
        public static final int ee_6=0x7f0200b3;
        public static final int ee_7=0x7f0200b4;
        public static final int ee_8=0x7f0200b5;
        public static final int ee_9=0x7f0200b6;
        public static final int empty_photo=0x7f0200b7;
        public static final int gouxuan_1=0x7f0200b8;
        public static final int gouxuan_2=0x7f0200b9;
        public static final int group_indicate_down=0x7f0200ba;
        public static final int group_indicate_up=0x7f0200bb;
        public static final int groups_icon=0x7f0200bc;
        public static final int guide_default=0x7f0200bd;
        public static final int guide_focus=0x7f0200be;
        public static final int h_line=0x7f0200bf;
        public static final int main_title_album=0x7f0200c0;
        public static final int main_title_album_pressed=0x7f0200c1;
        public static final int healthy_abnormal=0x7f0200c2;
        public static final int healthy_normal=0x7f0200c3;
        public static final int healthy_status_des=0x7f0200c4;
        public static final int home_logo=0x7f0200c5;
        public static final int ic_launcher=0x7f0200c6;
        public static final int ic_preference_single_normal=0x7f0200c7;
        public static final int ic_preference_single_pressed=0x7f0200c8;
        public static final int icon_arrow=0x7f0200c9;
        public static final int icon_mute_normal=0x7f0200ca;
        public static final int icon_mute_on=0x7f0200cb;
        public static final int icon_news=0x7f0200cc;
        public static final int icon_speaker_normal=0x7f0200cd;
        public static final int icon_speaker_on=0x7f0200ce;
        public static final int image_mb=0x7f0200cf;
        public static final int image_mb_shape=0x7f0200d0;
        public static final int indicate_open_bg=0x7f0200d1;
        public static final int input_bar_bg_active=0x7f0200d2;
        public static final int input_bar_bg_normal=0x7f0200d3;
        public static final int input_bg=0x7f0200d4;
        public static final int line_separator_shape=0x7f0200d5;
        public static final int loading_01=0x7f0200d6;
        public static final int loading_02=0x7f0200d7;
        public static final int loading_03=0x7f0200d8;
        public static final int loading_04=0x7f0200d9;
        public static final int loading_05=0x7f0200da;
        public static final int loading_06=0x7f0200db;
        public static final int loading_07=0x7f0200dc;
        public static final int loading_08=0x7f0200dd;
        public static final int loading_09=0x7f0200de;
        public static final int loading_10=0x7f0200df;
        public static final int loading_11=0x7f0200e0;
        public static final int loading_12=0x7f0200e1;
        public static final int location_msg=0x7f0200e2;
        public static final int lock_signin_icon=0x7f0200e3;
        public static final int login_signin_btn=0x7f0200e4;
        public static final int logo=0x7f0200e5;

        public static final int manager_checkbox_1=0x7f020191;
        public static final int map_2d3d=0x7f0200e6;
        public static final int map_2d3d_pressed=0x7f0200e7;
        public static final int map_call=0x7f0200e8;
        public static final int map_call_pressed=0x7f0200e9;
        public static final int map_device_icon=0x7f0200ea;
        public static final int map_device_loc01=0x7f0200eb;
        public static final int map_device_loc02=0x7f0200ec;
        public static final int map_device_loc03=0x7f0200ed;
        public static final int map_footer=0x7f0200ee;
        public static final int map_footer_pressed=0x7f0200ef;
        public static final int map_loc_type=0x7f0200f0;
        public static final int map_location=0x7f0200f1;
        public static final int map_location_pressed=0x7f0200f2;
        public static final int map_me_icon=0x7f0200f3;
        public static final int map_setting=0x7f0200f4;
        public static final int map_setting_pressed=0x7f0200f5;
        public static final int map_time_icon=0x7f0200f6;
        public static final int map_window_content_bg=0x7f0200f7;
        public static final int map_window_title_shape=0x7f0200f8;
        public static final int main_title_home=0x7f0200f9;
        public static final int message_tabbar_icon_indicate=0x7f0200fa;
        public static final int main_title_home_pressed=0x7f0200fb;
        public static final int message_tabbar_icon_select_indicate=0x7f0200fc;
        public static final int mini_avatar_shadow=0x7f0200fd;
        public static final int mm_listitem=0x7f0200fe;
        public static final int mm_listitem_pressed=0x7f0200ff;
        public static final int mm_listitem_simple=0x7f020100;
        public static final int mm_title_back=0x7f020101;
        public static final int mm_title_back_press=0x7f020102;
        public static final int mm_title_remove=0x7f020103;
        public static final int more_down=0x7f020104;
        public static final int more_indicate=0x7f020105;
        public static final int more_indicate_normal=0x7f020106;
        public static final int more_indicate_press=0x7f020107;
        public static final int more_indicate_selector=0x7f020108;
        public static final int main_title_mine=0x7f020109;
        public static final int main_title_mine_pressed=0x7f02010a;
        public static final int more_up=0x7f02010b;
        public static final int msg_edit_frame_shape=0x7f02010c;
        public static final int msg_state_fail_resend=0x7f02010d;
        public static final int msg_state_fail_resend_pressed=0x7f02010e;
        public static final int msg_state_failed_resend=0x7f02010f;

        public static final int pop_up_menu_bg=0x7f020194;
        public static final int pop_photo=0x7f020193;
        public static final int parent_icon=0x7f020192;
        public static final int quanotor_absent_shape=0x7f020110;
        public static final int quanotor_dayoff_shape=0x7f020111;
        public static final int quanotor_enter_shape=0x7f020112;
        public static final int mute_off=0x7f020113;
        public static final int mute_on=0x7f020114;
        public static final int nav_bg=0x7f020115;
        public static final int new_friends_icon=0x7f020116;
        public static final int op_praise=0x7f020117;
        public static final int op_praise_night=0x7f020118;
        public static final int open_icon=0x7f020119;
        public static final int parenting_classify_audio=0x7f02011a;
        public static final int parenting_classify_illustrated=0x7f02011b;
        public static final int parenting_classify_material=0x7f02011c;
        public static final int parenting_classify_podium=0x7f02011d;
        public static final int parenting_classify_treasure=0x7f02011e;
        public static final int parenting_classify_video=0x7f02011f;
        public static final int parenting_click_bg=0x7f020120;
        public static final int main_know=0x7f020121;
        public static final int parenting_tabbar_icon_indicate=0x7f020122;
        public static final int main_know_pressed=0x7f020123;
        public static final int parenting_tabbar_icon_select_indicate=0x7f020124;
        public static final int main_title_good=0x7f020125;
        public static final int main_title_good_pressed=0x7f020126;
        public static final int photogrid_list_selector=0x7f020127;
        public static final int play_indicate=0x7f020128;
        public static final int play_indicate_small=0x7f020129;
        public static final int popwindow_list_bg=0x7f02012a;
        public static final int port_land_switch=0x7f02012b;
        public static final int preference_single_item=0x7f02012c;
        public static final int progress_bg=0x7f02012d;
        public static final int progress_drawable=0x7f02012e;
        public static final int progressbar_shape=0x7f02012f;
        public static final int progressbar_style=0x7f020130;
        public static final int pull_to_refresh_arrow=0x7f020131;

        public static final int quanotor_state_bg_default=0x7f020195;

        public static final int quanotor_state_bg_done=0x7f020196;

        public static final int quanotor_state_bg_waiting=0x7f020197;
        public static final int radio_normal=0x7f020132;
        public static final int radio_selected=0x7f020133;
        public static final int radiobutton_seletor=0x7f020134;
        public static final int read_eye_indicate=0x7f020135;
        public static final int record_animate_01=0x7f020136;
        public static final int record_animate_02=0x7f020137;
        public static final int record_animate_03=0x7f020138;
        public static final int record_animate_04=0x7f020139;
        public static final int record_animate_05=0x7f02013a;
        public static final int record_animate_06=0x7f02013b;
        public static final int record_animate_07=0x7f02013c;
        public static final int record_animate_08=0x7f02013d;
        public static final int record_animate_09=0x7f02013e;
        public static final int record_animate_10=0x7f02013f;
        public static final int record_animate_11=0x7f020140;
        public static final int record_animate_12=0x7f020141;
        public static final int record_animate_13=0x7f020142;
        public static final int record_animate_14=0x7f020143;
        public static final int recording_hint_bg=0x7f020144;
        public static final int recording_text_hint_bg=0x7f020145;
        public static final int rotate_normal=0x7f020146;
        public static final int rotate_pressed=0x7f020147;
        public static final int rounded_edittext=0x7f020148;
        public static final int save_btn_press_shape=0x7f020149;
        public static final int save_btn_selector=0x7f02014a;
        public static final int save_btn_shape=0x7f02014b;
        public static final int seabar_input=0x7f02014c;
        public static final int search_bar_icon_normal=0x7f02014d;
        public static final int search_bg_shape=0x7f02014e;
        public static final int search_clear=0x7f02014f;
        public static final int search_clear_normal=0x7f020150;
        public static final int search_clear_pressed=0x7f020151;
        public static final int selector_butn_toggle=0x7f020152;
        public static final int session_normal=0x7f020153;
        public static final int session_press=0x7f020154;
        public static final int set_remainder_bg=0x7f020155;
        public static final int show_head_toast_bg=0x7f020156;
        public static final int shuanchuan_kuang=0x7f020157;
        public static final int sidebar_background_pressed=0x7f020158;
        public static final int signin_local_gallry=0x7f020159;
        public static final int spinner_indicate=0x7f02015a;
        public static final int start_welcome=0x7f02015b;
        public static final int switch_hd=0x7f02015c;
        public static final int switch_icon_selector=0x7f02015d;
        public static final int switch_sd=0x7f02015e;
        public static final int tab_button_left=0x7f02015f;
        public static final int tab_button_right=0x7f020160;
        public static final int timestampe_bg=0x7f020161;
        public static final int title_selector=0x7f020162;
        public static final int to_group_details_normal=0x7f020163;
        public static final int transparent_shape=0x7f020164;

        public static final int tu4=0x7f020198;
        public static final int type_select_btn=0x7f020165;
        public static final int type_select_btn_nor=0x7f020166;
        public static final int type_select_btn_pressed=0x7f020167;
        public static final int unread_count_bg=0x7f020168;
        public static final int unread_hint=0x7f020169;

        public static final int up_arrow=0x7f020199;
        public static final int user_signin_icon=0x7f02016a;
        public static final int video_download_btn_nor=0x7f02016b;
        public static final int video_recorder_start_btn=0x7f02016c;
        public static final int video_recorder_stop_btn=0x7f02016d;
        public static final int voice_call_hangup_bg=0x7f02016e;

        public static final int voice_from_icon=0x7f02019a;

        public static final int voice_to_icon=0x7f02019b;
        public static final int voice_unread=0x7f02016f;
        public static final int waiting_remind=0x7f020170;
        public static final int whatisnew1=0x7f020171;
        public static final int whatisnew2=0x7f020172;
        public static final int whatisnew9=0x7f020173;
        public static final int wheel_bg=0x7f020174;
        public static final int wheel_val=0x7f020175;
    }

    public static final class attr {
        public static final int pstsDividerColor = 0x7f010002;
        public static final int pstsDividerPadding = 0x7f010005;
        public static final int pstsIndicatorColor = 0x7f010000;
        public static final int pstsIndicatorHeight = 0x7f010003;
        public static final int pstsScrollOffset = 0x7f010007;
        public static final int pstsShouldExpand = 0x7f010009;
        public static final int pstsTabBackground = 0x7f010008;
        public static final int pstsTabPaddingLeftRight = 0x7f010006;
        public static final int pstsTextAllCaps = 0x7f01000a;
        public static final int pstsUnderlineColor = 0x7f010001;
        public static final int pstsUnderlineHeight = 0x7f010004;

        public static final int hasFooter = 0x7f01000c;
        public static final int hasHeader = 0x7f01000b;

        public static final int riv_border_color = 0x7f010013;
        public static final int riv_border_width = 0x7f010012;
        public static final int riv_corner_radius = 0x7f01000d;
        public static final int riv_corner_radius_bottom_left = 0x7f010010;
        public static final int riv_corner_radius_bottom_right = 0x7f010011;
        public static final int riv_corner_radius_top_left = 0x7f01000e;
        public static final int riv_corner_radius_top_right = 0x7f01000f;
        public static final int riv_mutate_background = 0x7f010014;
        public static final int riv_oval = 0x7f010015;
        public static final int riv_tile_mode = 0x7f010016;
        public static final int riv_tile_mode_x = 0x7f010017;
        public static final int riv_tile_mode_y = 0x7f010018;
    }

    public static final class array {

        public static final int announce_topic_ranger = 0x7f070004;
        public static final int announce_topic_type = 0x7f070003;


        public static final int array_rang_labels = 0x7f07000a;


        public static final int array_rang_names = 0x7f07000b;
        public static final int card_number = 0x7f070002;
        public static final int card_reason = 0x7f070001;


        public static final int card_remain_statuses = 0x7f07000c;


        public static final int card_statuses = 0x7f07000d;
        public static final int class_notify_topic_type = 0x7f070005;


        public static final int garden_high_functions = 0x7f07000e;
        public static final int itime_list = 0x7f070007;
        public static final int location_type = 0x7f070006;


        public static final int notice_range = 0x7f07000f;


        public static final int parent_info_cercis_type_values = 0x7f070010;


        public static final int promote_topic_values = 0x7f070011;
        public static final int quanotor_itime_minute = 0x7f070012;
        public static final int quanotor_state = 0x7f070000;


        public static final int quanotor_states = 0x7f070013;
        public static final int safe_area_items = 0x7f070008;
        public static final int safe_area_ranges = 0x7f070009;
    }

    public static final class color {

        public static final int black = 0x7f08004b;


        public static final int blue = 0x7f080004;
        public static final int btn_blue_normal = 0x7f080013;
        public static final int btn_blue_pressed = 0x7f080014;
        public static final int btn_gray_normal = 0x7f080012;
        public static final int btn_gray_pressed = 0x7f08001d;
        public static final int btn_gray_pressed_status = 0x7f080015;
        public static final int btn_login_normal = 0x7f080017;
        public static final int btn_login_pressed = 0x7f080018;
        public static final int btn_logout_normal = 0x7f080019;
        public static final int btn_logout_pressed = 0x7f08001a;
        public static final int btn_register_normal = 0x7f08001b;
        public static final int btn_register_pressed = 0x7f08001c;


        public static final int color_tab_indicator = 0x7f08004c;
        public static final int color_tab_selected = 0x7f08004d;
        public static final int color_tab_text = 0x7f08004e;
        public static final int divider_list = 0x7f080016;
        public static final int golder = 0x7f080003;
        public static final int gray = 0x7f080002;
        public static final int gray_normal = 0x7f080011;


        public static final int green = 0x7f08004f;
        public static final int grid_state_focused = 0x7f08001f;
        public static final int grid_state_pressed = 0x7f08001e;

        public static final int common_background_color = 0x7f080028;
        public static final int common_bar_bottom_color = 0x7f080027;
        public static final int common_bar_title_color = 0x7f080026;
        public static final int common_btn_enter_color = 0x7f080035;
        public static final int common_btn_nor_color = 0x7f08002e;
        public static final int common_btn_press_color = 0x7f08002f;
        public static final int common_data_refresh_color = 0x7f08002d;
        public static final int common_divide_color = 0x7f08002a;
        public static final int common_frame_color = 0x7f08002b;
        public static final int common_hint_color = 0x7f080032;
        public static final int common_image_mb_color = 0x7f080034;
        public static final int common_list_enter_color = 0x7f080033;
        public static final int common_pic_save_bg_color = 0x7f080031;
        public static final int common_search_color = 0x7f08002c;
        public static final int common_sub_title_color = 0x7f080030;
        public static final int common_title_color = 0x7f080029;

        public static final int drab_index_bg_color = 0x7f08003e;
        public static final int drab_thumb_people_color = 0x7f08003d;
        public static final int drab_time_color = 0x7f08003c;
        public static final int drab_title_color = 0x7f08003b;
        public static final int healthy_status_title_color = 0x7f080036;
        public static final int indicator_color = 0x7f080023;
        public static final int indicator_text_color = 0x7f080025;
        public static final int indicator_text_nor_color = 0x7f080024;
        public static final int item_bg = 0x7f08000b;


        public static final int light_blue = 0x7f080050;

        public static final int map_window_line_color = 0x7f08000f;
        public static final int map_window_title_bg = 0x7f08000e;
        public static final int msg_common_time_color = 0x7f080039;
        public static final int msg_edit_frame_color = 0x7f08003a;
        public static final int msg_sub_time_color = 0x7f080038;
        public static final int msg_sub_title_color = 0x7f080037;
        public static final int nav_bottom_bk_color = 0x7f080022;
        public static final int nav_top_bk_color = 0x7f080021;
        public static final int navpage = 0x7f08000a;
        public static final int orange = 0x7f080005;
        public static final int parenting_normal_color = 0x7f080006;
        public static final int parenting_divide_alphacolor = 0x7f080041;
        public static final int parenting_press_color = 0x7f080007;
        public static final int parenting_sub_frame_text_color = 0x7f080040;
        public static final int parenting_sub_type_text_color = 0x7f08003f;
        public static final int park_absent_frame_color = 0x7f080046;
        public static final int park_absent_num_color = 0x7f080044;
        public static final int park_absent_text_color = 0x7f080045;
        public static final int park_child_situation_color = 0x7f080049;
        public static final int park_dayoff_num_color = 0x7f080043;
        public static final int park_dayoff_text_color = 0x7f080048;
        public static final int park_enter_num_color = 0x7f080042;
        public static final int park_enter_text_color = 0x7f080047;


        public static final int pink = 0x7f080051;
        public static final int progress_bk_color = 0x7f080000;


        public static final int red = 0x7f080055;
        public static final int quanotor_state_default = 0x7f080052;


        public static final int quanotor_state_done = 0x7f080053;


        public static final int quanotor_state_waiting = 0x7f080054;
        public static final int red_color = 0x7f080001;
        public static final int setting_bg_color = 0x7f080008;
        public static final int setting_line_color = 0x7f080009;
        public static final int top_bar_normal_bg = 0x7f080010;
        public static final int voip_interface_text_color = 0x7f080020;
        public static final int watch_blue = 0x7f08000d;
        public static final int watch_gray = 0x7f08000c;
        public static final int tv_blue_and_gray_selector = 0x7f08004a;


        public static final int white = 0x7f080056;

    }

    public static final class dimen {

        public static final int _9 = 0x7f090062;


        public static final int activity_horizontal_margin = 0x7f09005e;
        public static final int activity_vertical_margin = 0x7f09005f;


        public static final int avatar_size = 0x7f090063;


        public static final int avatar_thumbnail_size = 0x7f090064;
        public static final int call_button_padding_left = 0x7f09005b;
        public static final int call_button_padding_right = 0x7f09005c;
        public static final int call_button_padding_vertical = 0x7f09005a;


        public static final int conversation_list_avatar_size = 0x7f090065;
        public static final int def_padding = 0x7f090066;
        public static final int field_margin_right = 0x7f090059;
        public static final int field_textsize = 0x7f090058;
        public static final int image_thumbnail_size = 0x7f090060;
        public static final int image_thumbnail_spacing = 0x7f090061;

        public static final int common_padding = 0x7f090000;
        public static final int common_harf_padding = 0x7f090001;
        public static final int common_multi_padding = 0x7f090002;
        public static final int common_title_height = 0x7f090041;


        public static final int message_gridview_spacing = 0x7f090067;
        public static final int padding_in_gallery_grid = 0x7f090068;

        public static final int sidebar_text_size = 0x7f09005d;

        public static final int common_frame_width = 0x7f090011;

        public static final int common_35_pd = 0x7f090017;

        public static final int announce_spinner_width = 0x7f090043;
        public static final int common_account_height = 0x7f09000e;
        public static final int common_big_text_size = 0x7f090046;
        public static final int common_button_height = 0x7f090008;
        public static final int common_date_text_size = 0x7f09004b;
        public static final int common_des_text_size = 0x7f09004c;
        public static final int common_disparity_space = 0x7f090012;
        public static final int common_divide_space = 0x7f090009;
        public static final int common_drawable_padding = 0x7f09000d;
        public static final int common_edit_height = 0x7f090040;
        public static final int common_gallery_save_h = 0x7f090015;
        public static final int common_gallery_save_w = 0x7f090014;
        public static final int common_gridview_space = 0x7f090013;
        public static final int common_head_radius_size = 0x7f09000c;
        public static final int common_header_size = 0x7f090003;
        public static final int common_line_height = 0x7f09000a;
        public static final int common_list_divide_height = 0x7f09000b;
        public static final int common_list_item_height = 0x7f090010;
        public static final int common_micro_text_size = 0x7f09004a;
        public static final int common_middle_text_size = 0x7f090047;
        public static final int common_process_size = 0x7f09001a;
        public static final int common_search_bar_height = 0x7f090004;
        public static final int common_small_text_size = 0x7f090049;
        public static final int common_space_height = 0x7f09000f;
        public static final int common_spinner_height = 0x7f090016;
        public static final int common_text_size = 0x7f090048;
        public static final int common_vertical_padding = 0x7f090007;
        public static final int date_picker_date_width = 0x7f090052;
        public static final int date_picker_text_size = 0x7f090051;
        public static final int date_picker_week_width = 0x7f090053;
        public static final int drab_common_harf_space = 0x7f09001d;
        public static final int drab_common_space = 0x7f09001c;
        public static final int drab_date_width = 0x7f090022;
        public static final int drab_delete_btn_height = 0x7f090023;
        public static final int drab_delete_btn_width = 0x7f090021;
        public static final int drab_page_image_height = 0x7f09001e;
        public static final int drab_thumb_number_padding = 0x7f090020;
        public static final int drab_thumb_number_width = 0x7f09001f;
        public static final int drab_title_subt_space = 0x7f09001b;
        public static final int grid_image_size = 0x7f090042;
        public static final int group_title_height = 0x7f09003f;
        public static final int head_transport_display_size = 0x7f090019;
        public static final int head_transport_size = 0x7f090018;
        public static final int healthy_common_space = 0x7f090038;
        public static final int healthy_date_bk_height = 0x7f090037;
        public static final int healthy_des_edit_height = 0x7f090035;
        public static final int healthy_flag_height = 0x7f09003a;
        public static final int healthy_flag_width = 0x7f09003b;
        public static final int healthy_head_padding = 0x7f09003c;
        public static final int healthy_header_width = 0x7f09003d;
        public static final int healthy_radio_padding_top = 0x7f090036;
        public static final int healthy_status_item_height = 0x7f090034;
        public static final int healthy_status_space = 0x7f090039;
        public static final int height_row_weixin = 0x7f090056;
        public static final int height_top_bar = 0x7f090054;
        public static final int home_bottom_banner_height = 0x7f090006;
        public static final int home_bottom_text_size = 0x7f090045;
        public static final int home_title_banner_height = 0x7f090005;
        public static final int home_title_text_size = 0x7f090044;
        public static final int hot_photo_height = 0x7f090028;
        public static final int list_item_height = 0x7f09003e;
        public static final int map_icon_padding = 0x7f09004d;
        public static final int map_time_display_height = 0x7f090050;
        public static final int map_window_title_height = 0x7f09004f;
        public static final int map_window_width = 0x7f09004e;
        public static final int margin_chat_activity = 0x7f090057;
        public static final int more_feedback_edit_height = 0x7f090032;
        public static final int more_head_item_height = 0x7f090030;
        public static final int more_list_item_height = 0x7f090031;
        public static final int msg_bottom_bar_height = 0x7f09002f;
        public static final int msg_commit_height = 0x7f09002e;
        public static final int msg_p_t_line_height = 0x7f09002c;
        public static final int msg_p_t_line_width = 0x7f09002b;
        public static final int msg_p_t_padding = 0x7f09002a;
        public static final int msg_title_sub_padding = 0x7f09002d;
        public static final int padding_search_bar = 0x7f090055;
        public static final int parenting_banner_dot_bpad = 0x7f090024;
        public static final int parenting_banner_dot_space = 0x7f090025;
        public static final int parenting_banner_height = 0x7f090026;
        public static final int parenting_classify_height = 0x7f090027;
        public static final int parenting_classify_item_height = 0x7f090029;
        public static final int park_text_v_space = 0x7f090033;


        public static final int smaller_dialog_text_size = 0x7f090069;

    }

    public static final class anim {
        public static final int slide_in_from_left = 0x7f040000;
        public static final int slide_in_from_right = 0x7f040001;
        public static final int slide_out_to_left = 0x7f040002;
        public static final int slide_out_to_right = 0x7f040003;
        public static final int voice_from_icon = 0x7f040004;
        public static final int voice_to_icon = 0x7f040005;
    }

    /**
     * Generated table of view id constants for this app's resources. Each value is the int the Android
     * resource compiler gave an android:id name. The names are kept exactly as they appear in the
     * layout XML, including a leading underscore or mixed case. Each value must match the compiled
     * resource table shipped with the app. Editing a number here does not change the table, so
     * findViewById would then return null or a different view.
     */
    public static final class id
    {
        /**
         * Every field is a static final int with a literal initializer, so javac copies the value into
         * each class that reads it. If a number changes here and the callers are not rebuilt, they
         * keep the old value. The fields are sorted by name, not by value; the numbers follow the
         * resource compiler's own order.
         */
        public static final int _line = 2131493047;
        public static final int abnormal = 2131493030;
        public static final int about_loading_layout = 2131493351;
        public static final int about_update = 2131493352;
        public static final int about_version = 2131493353;
        public static final int absent_num = 2131493089;
        public static final int active_text = 2131493354;
        public static final int ad_close = 2131493355;
        public static final int ad_dots = 2131493356;
        public static final int ad_image = 2131493357;
        public static final int ad_layout = 2131493358;
        public static final int ad_pager = 2131493359;
        public static final int ad_progress = 2131493360;
        public static final int address_layout = 2131493299;
        public static final int address_title = 2131493300;
        public static final int address_value = 2131493301;
        public static final int alert_message = 2131492890;
        public static final int ali_pay_radio = 2131493345;
        public static final int area_name = 2131493280;
        public static final int area_range_layout = 2131493285;
        public static final int area_range_spinner = 2131493286;
        public static final int arrow = 2131493142;
        public static final int aux = 2131493223;
        public static final int aux_head = 2131493083;
        public static final int avatar = 2131493012;
        public static final int avatar_container = 2131493189;
        public static final int back_button = 2131493362;
        public static final int baby_mood = 2131493361;
        public static final int background = 2131492974;
        public static final int badge_text = 2131493363;
        public static final int bar_bottom = 2131492909;
        public static final int big_avatar = 2131493364;
        public static final int big_image = 2131493132;
        public static final int big_image_view = 2131493306;
        public static final int bottom_bar_line = 2131493033;
        public static final int brief_layout = 2131493303;
        public static final int brief_title = 2131493304;
        public static final int brief_value = 2131493305;
        public static final int btn_2d3dswitch = 2131493334;
        /**
         * btn_answer_call, btn_refuse_call and btn_hangup_call hold unrelated values (2131492887,
         * 2131492886, 2131492884). Call handling must compare against each one and not assume an
         * order.
         */
        public static final int btn_addchild = 2131493365;
        public static final int btn_answer_call = 2131492887;
        public static final int btn_avatar = 2131493366;
        public static final int btn_back = 2131493367;
        public static final int btn_call = 2131493335;
        /**
         * btn_cancel (2131492892) and cancel_btn (2131493008) are different ids despite the reordered
         * words. The same holds for btn_ok, ok_btn and yes_btn below.
         */
        public static final int btn_cancel = 2131492892;
        public static final int btn_card_exe = 2131492907;
        public static final int btn_class_notify = 2131493116;
        public static final int btn_clear = 2131493369;
        public static final int btn_confirm = 2131493370;
        public static final int btn_confirm_pay = 2131493348;
        public static final int btn_dialog_cancel = 2131493372;
        public static final int btn_delete = 2131493371;
        public static final int btn_file = 2131492931;
        public static final int btn_footer = 2131493333;
        public static final int btn_gallery = 2131493373;
        public static final int btn_hangup_call = 2131492884;
        public static final int btn_home = 2131493374;
        public static final int btn_left = 2131493315;
        public static final int btn_left_flag = 2131493317;
        public static final int btn_location = 2131492930;
        public static final int btn_logout = 2131493080;
        public static final int btn_message = 2131493376;
        public static final int btn_logout_switch = 2131493375;
        public static final int btn_modify = 2131493146;
        public static final int btn_more = 2131492919;
        public static final int btn_more_menu_cancel = 2131492940;
        public static final int btn_more_menu_chose_from_gallery = 2131492941;
        public static final int btn_more_menu_chose_from_video = 2131492942;
        public static final int btn_more_menu_photograph = 2131492944;
        /**
         * btn_ok (2131492893), ok_btn (2131493094) and yes_btn (2131493009) are three separate values;
         * a click handler keyed on one does not fire for the others.
         */
        public static final int btn_ok = 2131492893;
        public static final int btn_picture = 2131492926;
        public static final int btn_press_to_speak = 2131492913;
        public static final int btn_privor = 2131493314;
        public static final int btn_recipes = 2131493115;
        public static final int btn_refuse_call = 2131492886;
        public static final int btn_right = 2131493318;
        public static final int btn_right_flag = 2131493320;
        public static final int btn_send = 2131492920;
        public static final int btn_set_mode_keyboard = 2131492912;
        /**
         * btn_set_mode_voice (2131492911) and btn_set_mode_keyboard (2131492912) are adjacent, but
         * only because of how the compiler numbered them; nothing here ties them together.
         */
        public static final int btn_set_mode_voice = 2131492911;
        public static final int btn_set_ok = 2131493002;
        public static final int btn_setting = 2131493332;
        public static final int btn_submit = 2131493377;
        public static final int btn_submmit = 2131492993;
        public static final int btn_switch = 2131493079;
        public static final int btn_take = 2131493378;
        public static final int btn_take_picture = 2131492925;
        public static final int btn_video = 2131492927;
        public static final int btn_video_call = 2131492933;
        public static final int btn_voice_call = 2131492929;
        public static final int button_action_dialog_negative = 2131493379;
        public static final int button_action_dialog_positive = 2131493380;
        public static final int call_view = 2131493307;
        public static final int cancel_btn = 2131493008;
        public static final int card_lost_status = 2131493383;
        public static final int card_number_spinner = 2131492902;
        public static final int card_number_title = 2131492901;
        public static final int card_reason_spinner = 2131492895;
        public static final int card_reason_title = 2131492894;
        public static final int card_remain = 2131493384;
        public static final int center_text = 2131493385;
        public static final int chatting_click_area = 2131493251;
        public static final int chatting_content_iv = 2131493252;
        public static final int chatting_length_iv = 2131492949;
        public static final int chatting_size_iv = 2131492948;
        public static final int chatting_status_btn = 2131493255;
        public static final int chatting_video_data_area = 2131493253;
        public static final int checkUpdate_btn = 2131492870;
        public static final int child_feedback_empty = 2131493386;
        public static final int child_feedback_read = 2131493387;
        public static final int child_feedback_total = 2131493388;
        public static final int child_no_read_text = 2131493151;
        public static final int child_no_read_text_title = 2131493150;
        public static final int child_overall_layout = 2131493148;
        public static final int child_read_text = 2131493153;
        public static final int child_read_text_title = 2131493152;
        public static final int child_title = 2131493149;
        public static final int choose_album = 2131493390;
        public static final int choose_camera = 2131493391;
        public static final int choose_cancel = 2131493392;
        public static final int choose_video = 2131493393;
        public static final int childtest_checkbox = 2131493389;
        public static final int chronometer = 2131492877;
        /**
         * This is the lowest value in the class: 2131492864 is 0x7F0C0000. Under the standard Android
         * id layout (package byte, type byte, then a 16-bit entry index), every id here shares the
         * 0x7F0C prefix and differs only in the entry index. The highest, btn_confirm_pay at
         * 2131493348, is 0x7F0C01E4, entry 484. All values are positive because the top byte 0x7F is
         * below 0x80.
         */
        public static final int city = 2131493394;
        public static final int clamp = 2131492864;
        public static final int classify_empty_view = 2131493395;
        public static final int classify_grid = 2131493104;
        public static final int classify_grid_view = 2131493396;
        public static final int classify_layout = 2131493112;
        public static final int classify_loading_spinner = 2131493397;
        public static final int comment_link_list = 2131493398;
        public static final int common_title = 2131493399;
        public static final int contact_group_indicate = 2131493193;
        public static final int contact_group_title = 2131493195;
        public static final int contact_list_line = 2131492969;
        public static final int contact_new_flag = 2131493196;
        public static final int contacts_fragment = 2131492965;
        public static final int contacts_listview = 2131492970;
        public static final int contacts_parents_listview = 2131492971;
        public static final int container = 2131493400;
        public static final int container_status_btn = 2131493254;
        public static final int container_video_call = 2131492932;
        public static final int container_voice_call = 2131492928;
        public static final int content = 2131492990;
        public static final int content_aux = 2131493182;
        public static final int content_empty = 2131492963;
        public static final int content_layout = 2131493212;
        public static final int content_txt = 2131493006;
        public static final int control_bar = 2131493401;
        public static final int count_lost = 2131493403;
        public static final int count_remain = 2131493404;
        public static final int country = 2131493405;
        public static final int control_panel = 2131493402;
        public static final int data_loading = 2131493103;
        public static final int date = 2131493200;
        public static final int date_from_layout = 2131492996;
        public static final int date_from_txt = 2131492997;
        public static final int date_picker = 2131493001;
        public static final int date_picker_layout = 2131493000;
        public static final int date_to_layout = 2131492998;
        public static final int date_to_txt = 2131492999;
        public static final int dateoff_num = 2131493088;
        /**
         * day, hour and mins are 2131492978 to 2131492980 in sequence, while date_picker and the
         * time_* ids sit elsewhere. Each field is the only reliable way to refer to its view.
         */
        public static final int day = 2131492978;
        public static final int delete = 2131493168;
        public static final int delete_image = 2131493056;
        public static final int delete_self = 2131493199;
        public static final int des = 2131493234;
        public static final int des_layout = 2131493027;
        public static final int description = 2131492906;
        public static final int dessert = 2131493406;
        public static final int dialog_edit = 2131492992;
        public static final int dialog_progress_bar = 2131493407;
        public static final int display_layout = 2131493085;
        public static final int done_text = 2131493409;
        public static final int district = 2131493408;
        public static final int dots_view = 2131493011;
        public static final int down_pb = 2131493093;
        public static final int drab_content = 2131493201;
        public static final int drab_publish_layout = 2131492982;
        public static final int drab_thumbsup = 2131493210;
        public static final int drab_title = 2131493198;
        public static final int drabs_content = 2131493410;
        public static final int drabs_delete = 2131493411;
        public static final int drabs_delete_btn = 2131493412;
        public static final int drabs_expand_arrow = 2131493413;
        public static final int drabs_fragment = 2131492981;
        public static final int drabs_item_divider = 2131493420;
        public static final int drabs_item_layout = 2131493421;
        public static final int drabs_item_timegap = 2131493422;
        public static final int drabs_listview = 2131492988;
        public static final int drabs_look_layout = 2131492983;
        public static final int drabs_text_date = 2131493428;
        public static final int drabs_image_avatar = 2131493414;
        public static final int drabs_image_cover = 2131493415;
        public static final int drabs_image_layout = 2131493416;
        public static final int drabs_image_thumb_flag = 2131493417;
        public static final int drabs_image_title = 2131493418;
        public static final int drabs_images_grid = 2131493419;
        public static final int drabs_list_panel = 2131493423;
        public static final int drabs_publish_button = 2131493424;
        public static final int drabs_publish_panel = 2131493425;
        public static final int drabs_text_abstract = 2131493426;
        public static final int drabs_text_counter = 2131493427;
        public static final int drabs_text_message = 2131493429;
        public static final int drabs_text_thumb_count = 2131493430;
        public static final int drabs_text_title = 2131493431;
        public static final int drabs_title = 2131493432;
        public static final int drabs_video_icon = 2131493433;
        public static final int dranbs_text_nickname = 2131493434;
        public static final int ds1 = 2131493435;
        public static final int ds2 = 2131493436;
        public static final int edit = 2131492891;
        public static final int edittext_confirm = 2131493437;
        public static final int edittext_layout = 2131492914;
        public static final int edittext_password = 2131493438;
        public static final int edittext_username = 2131493439;
        public static final int emoticons_layout = 2131492915;
        public static final int empty_page_tvw = 2131493440;
        public static final int enter_des = 2131493214;
        public static final int enter_layout = 2131492989;
        public static final int enter_num = 2131493087;
        public static final int enter_title = 2131493213;
        public static final int et_sendmessage = 2131492918;
        public static final int etime = 2131493275;
        public static final int fire = 2131493454;
        public static final int etv_comment = 2131493441;
        public static final int extra_changed = 2131493449;
        public static final int etxt_endlisten = 2131493442;
        public static final int etxt_number1 = 2131493443;
        public static final int etxt_number2 = 2131493444;
        public static final int etxt_number3 = 2131493445;
        public static final int etxt_number4 = 2131493446;
        public static final int etxt_number5 = 2131493447;
        public static final int etxt_startlisten = 2131493448;
        public static final int fence_name_edit = 2131493450;
        public static final int fence_position_spinner = 2131493451;
        public static final int fence_rang_spinner = 2131493452;
        public static final int fence_time_spinner = 2131493453;
        public static final int fl_list_picture_select = 2131493059;
        public static final int floating_header = 2131492973;
        public static final int footer_line = 2131493081;
        public static final int fragment_contain = 2131493455;
        public static final int full_name = 2131493294;
        public static final int full_name_title = 2131493293;
        public static final int func_layout = 2131493114;
        public static final int GalleryView = 2131493349;
        public static final int go_link = 2131493007;
        public static final int goto_regist = 2131493175;
        public static final int goto_regist_prompt = 2131493174;
        public static final int goto_register_layout = 2131493173;
        /**
         * gridView (2131493038) and gridview (2131492991) differ only in letter case but are separate
         * ids. Java names are case-sensitive, so using the wrong one finds a different view or none.
         */
        public static final int gridView = 2131493038;
        /**
         * Counterpart of gridView above, with a different value; the two are not interchangeable.
         */
        public static final int gridview = 2131492991;
        public static final int group_list = 2131493456;
        public static final int groupname = 2131493457;
        public static final int guard_callbutton = 2131493458;
        public static final int guard_namebutton = 2131493459;
        public static final int guard_recorderbutton = 2131493460;
        public static final int guard_setterbutton = 2131493461;
        public static final int guide_view = 2131492975;
        public static final int guideview = 2131493010;
        public static final int h_gridview = 2131493181;
        public static final int head_image = 2131493230;
        public static final int head_layout = 2131493224;
        public static final int head_line = 2131493291;
        public static final int head_list_line = 2131493160;
        public static final int header = 2131493188;
        public static final int header_selectlocaltype_back = 2131493463;
        public static final int headimg = 2131493228;
        public static final int headPhoto = 2131493462;
        public static final int healthy_data_layout = 2131493226;
        public static final int healthy_desc_edit = 2131493464;
        public static final int healthy_fragment = 2131493024;
        public static final int healthy_item_detail_layout = 2131493465;
        public static final int healthy_listview = 2131493026;
        public static final int healthy_radio_healthy = 2131493466;
        public static final int healthy_radio_unhealthy = 2131493467;
        public static final int healthy_state_radio_group = 2131493468;
        public static final int hitem_arrow = 2131493469;
        public static final int hitem_icon = 2131493470;
        public static final int hitem_state = 2131493471;
        public static final int hitem_title = 2131493472;
        public static final int hmild = 2131493473;
        public static final int hnormal = 2131493474;
        public static final int home_grid_list_item = 2131492950;
        public static final int home_layout = 2131493475;
        public static final int home_pager = 2131493034;
        public static final int home_tabs = 2131493032;
        public static final int home_title = 2131493312;
        public static final int home_title_layout = 2131492867;
        public static final int homework_action = 2131493476;
        public static final int hot_vp_content = 2131493111;
        public static final int hour = 2131492979;
        public static final int hsevere = 2131493477;
        public static final int hspecial = 2131493478;
        public static final int hstategroup = 2131493479;
        public static final int icon = 2131493233;
        public static final int icon_head = 2131493197;
        public static final int image = 2131492872;
        /**
         * imageView is separate from image (2131492872) and from every other image-related id; only
         * its own value finds this view.
         */
        public static final int ImageGridView = 2131493350;
        public static final int image_delete = 2131493480;
        public static final int imageView = 2131492945;
        public static final int image_bg = 2131493323;
        public static final int image_hint = 2131493052;
        public static final int image_number = 2131493205;
        public static final int image_save = 2131493131;
        public static final int images = 2131493202;
        public static final int images_mb = 2131493204;
        public static final int images_play = 2131493203;
        public static final int imageview_arrow = 2131493481;
        public static final int imageview_badge = 2131493482;
        public static final int improved = 2131493187;
        public static final int imv_img = 2131493488;
        public static final int imv_title_back = 2131493489;
        public static final int imv_title_button1 = 2131493490;
        public static final int img_add = 2131493483;
        public static final int img_arrow = 2131493484;
        public static final int img_childurl = 2131493485;
        public static final int inc_title_bar = 2131493102;
        public static final int index = 2131493129;
        public static final int indicate_left = 2131493316;
        public static final int indicate_right = 2131493319;
        public static final int indicator = 2131493015;
        public static final int info_body_edit = 2131493055;
        public static final int info_obtaing = 2131493336;
        public static final int info_photos_gridview = 2131493051;
        public static final int info_publish = 2131493039;
        public static final int info_publish_layout = 2131493040;
        public static final int info_title_edit = 2131493048;
        public static final int introduction = 2131493491;
        public static final int ipc_des = 2131493069;
        public static final int ipc_desc_tv = 2131493492;
        public static final int ipc_op_prompt = 2131493075;
        public static final int ipc_select = 2131493065;
        public static final int ipc_select_spinner = 2131493067;
        public static final int ipc_select_title = 2131493066;
        public static final int ipc_setting_params = 2131493076;
        public static final int ipc_spinner = 2131493493;
        public static final int ipc_title = 2131493068;
        public static final int ipc_title_layout = 2131493494;
        public static final int ipc_title_tv = 2131493495;
        public static final int item_des = 2131493220;
        public static final int item_icon = 2131493218;
        public static final int item_image = 2131493496;
        public static final int item_right_icon = 2131493498;
        public static final int item_subtitle_txt = 2131493499;
        public static final int item_key_tvw = 2131493497;
        public static final int item_title = 2131493219;
        public static final int item_title_txt = 2131493500;
        public static final int itime = 2131493277;
        public static final int itime_layout = 2131493276;
        public static final int iv_call_icon = 2131493256;
        public static final int iv_emoticons_checked = 2131492917;
        public static final int iv_emoticons_normal = 2131492916;
        public static final int iv_expression = 2131493217;
        public static final int iv_handsfree = 2131492883;
        public static final int iv_list_picture = 2131493058;
        public static final int iv_list_picture_selected = 2131493060;
        public static final int iv_mute = 2131492882;
        public static final int iv_photo = 2131493501;
        public static final int iv_sendPicture = 2131493247;
        public static final int iv_switch_notification = 2131493097;
        public static final int iv_switch_sound = 2131493099;
        public static final int iv_switch_vibrate = 2131493101;
        public static final int iv_unread_voice = 2131493259;
        public static final int iv_userhead = 2131493236;
        public static final int iv_voice = 2131493257;
        public static final int ivhealth_parent_logo = 2131493502;
        public static final int job_layout = 2131493296;
        public static final int job_name = 2131493298;
        public static final int job_title = 2131493297;
        public static final int lastUpdate = 2131493141;
        public static final int last_message = 2131493192;
        public static final int latest_info_menu_new_content = 2131493503;
        public static final int latest_info_menu_new_options_layout = 2131493504;
        public static final int latest_info_menu_new_range = 2131493505;
        public static final int latest_info_menu_new_topic = 2131493506;
        public static final int latest_info_menu_school_new_range_arrow = 2131493507;
        public static final int layout = 2131493138;
        public static final int layout_action_dialog_progress = 2131493508;
        public static final int leave_text = 2131493510;
        public static final int layout_info = 2131493509;
        public static final int left = 2131493180;
        public static final int left_indicate = 2131493194;
        /**
         * line, line1, line2 and line3 are not in value order: line2 (2131492943) is lower than line1
         * (2131493295). The digit in the name says nothing about the number.
         */
        public static final int line = 2131492889;
        public static final int line1 = 2131493295;
        public static final int line2 = 2131492943;
        public static final int line3 = 2131493302;
        public static final int line_other_day = 2131493216;
        public static final int line_same_day = 2131493215;
        public static final int line_v = 2131493073;
        public static final int linearlayout_repeat = 2131493511;
        public static final int linearlayout_time = 2131493512;
        public static final int linearlayout_title = 2131493513;
        public static final int link_forgot_password = 2131493514;
        public static final int link_register = 2131493515;
        public static final int list = 2131492935;
        public static final int list_settings = 2131493516;
        public static final int listview = 2131493147;
        public static final int listview_mine = 2131493517;
        public static final int ll_btn_container = 2131492924;
        public static final int ll_click_area = 2131493250;
        public static final int ll_coming_call = 2131492885;
        public static final int ll_face_container = 2131492922;
        public static final int ll_file_container = 2131493238;
        public static final int ll_loading = 2131492966;
        public static final int ll_location = 2131493263;
        public static final int ll_voice_control = 2131492881;
        public static final int llayout_service_description = 2131493518;
        public static final int llayoutteacher_service_description = 2131493519;
        public static final int loadFull = 2131492985;
        public static final int loading = 2131492987;
        public static final int loading_block = 2131493520;
        public static final int loading_dialog = 2131493521;
        public static final int loading_layout = 2131493091;
        public static final int loading_progressbar = 2131493522;
        public static final int loading_text = 2131493523;
        public static final int loading_txt = 2131493092;
        public static final int loc_positionTextView = 2131493694;
        public static final int loc_statusTextView = 2131493524;
        public static final int loc_updateButton = 2131493525;
        public static final int locType = 2131493062;
        public static final int logo_img = 2131492868;
        public static final int lost_code_edit = 2131492898;
        public static final int lost_code_title = 2131492897;
        public static final int love = 2131493185;
        public static final int lv_commeon_message = 2131493527;
        public static final int lv_list = 2131493528;
        public static final int lunch = 2131493526;
        public static final int lv_popwindow_list = 2131493136;
        /**
         * mVideoView, video_View (2131493322) and video_layout are three distinct ids; a lookup must
         * use the one declared in the layout being inflated.
         */
        public static final int model_image = 2131493547;
        public static final int message = 2131493529;
        public static final int message_content_util = 2131493530;
        public static final int message_feedback_button = 2131493531;
        public static final int message_feedback_row = 2131493532;
        public static final int message_fulltext_view = 2131493533;
        public static final int message_imagelist_grid = 2131493534;
        public static final int message_link_view = 2131493535;
        public static final int message_opt0_radio = 2131493536;
        public static final int message_opt1_radio = 2131493537;
        public static final int message_opt2_radio = 2131493538;
        public static final int message_text_abstract = 2131493539;
        public static final int message_text_title = 2131493540;
        public static final int message_time_util = 2131493541;
        public static final int message_title_util = 2131493542;
        public static final int morning = 2131493549;
        public static final int mine_child_info = 2131493543;
        public static final int mine_item_icon = 2131493544;
        public static final int mine_item_title = 2131493545;
        public static final int mine_parent_info = 2131493546;
        public static final int monitor_content_layout = 2131493548;
        public static final int mute_button = 2131493550;
        public static final int mVideoView = 2131493161;
        public static final int main_head = 2131493082;
        public static final int map = 2131493331;
        public static final int media_picture = 2131493135;
        public static final int message_layout = 2131492961;
        public static final int message_listview = 2131492962;
        public static final int mic_image = 2131492937;
        public static final int middle = 2131493222;
        public static final int mins = 2131492980;
        public static final int mirror = 2131492865;
        public static final int more = 2131492921;
        public static final int more_list_line = 2131493084;
        public static final int more_listview = 2131493077;
        public static final int msg_status = 2131493260;
        public static final int nearby_info = 2131493551;
        public static final int new_message_enable_notify_toggle = 2131493553;
        public static final int new_message_notify_text_layout = 2131493554;
        public static final int new_message_sound_layout = 2131493555;
        public static final int new_message_sound_toggle = 2131493556;
        public static final int new_message_vibrate_toggle = 2131493557;
        public static final int overlay_badge = 2131493561;
        public static final int overlay_frame = 2131493562;
        public static final int overlay_icon = 2131493563;
        public static final int notice_view = 2131493558;
        public static final int other_info = 2131493560;
        public static final int network_too_bad_refresh = 2131493552;
        public static final int on_switch = 2131493559;
        public static final int pager = 2131493564;
        public static final int panel_first = 2131493565;
        public static final int panel_login = 2131493566;
        public static final int panel_second = 2131493567;
        public static final int phone = 2131493588;
        public static final int passwd_modify_confirm = 2131493583;
        public static final int passwd_modify_confirm_passwd = 2131493584;
        public static final int passwd_modify_new_passwd = 2131493585;
        public static final int passwd_modify_old_passwd = 2131493586;
        public static final int play_cover = 2131493589;
        public static final int play_download = 2131493590;
        public static final int play_refresh_container = 2131493591;
        public static final int parenting_container = 2131493573;
        public static final int parenting_details_web_view = 2131493574;
        public static final int parenting_fazhan_classify = 2131493575;
        public static final int parenting_home_classify = 2131493576;
        public static final int parenting_icon = 2131493577;
        public static final int parenting_jiaoyu_classify = 2131493578;
        public static final int parenting_shehui_classify = 2131493579;
        public static final int parenting_summary = 2131493580;
        public static final int parenting_weisheng_classify = 2131493581;
        public static final int parenting_wenhua_classify = 2131493582;
        public static final int parent_only = 2131493572;
        public static final int progressbar_action_dialog_progress = 2131493593;
        public static final int progressbar_progress_page = 2131493594;
        public static final int quanotor_back = 2131493598;
        public static final int parent_img_popup_anchor = 2131493568;
        public static final int parent_img_popup_camera = 2131493569;
        public static final int parent_img_popup_cancel = 2131493570;
        public static final int parent_img_popup_gallery = 2131493571;
        public static final int promote_garden_new_hold = 2131493595;
        public static final int quanotor_add_btn = 2131493597;
        public static final int quanotor_head = 2131493600;
        public static final int quanotor_healthy_list_view = 2131493601;
        public static final int quanotor_list = 2131493602;
        public static final int pause_switch = 2131493587;
        public static final int quanotor_delete_slot = 2131493599;
        public static final int player_layout = 2131493592;
        public static final int quality_button = 2131493596;
        public static final int quanotor_listview = 2131493117;
        public static final int name = 2131493191;
        public static final int name_edit = 2131493004;
        public static final int name_layout = 2131493279;
        public static final int navigator_bar_line = 2131493321;
        public static final int net_load_more = 2131492964;
        public static final int new_pwd_edit = 2131493144;
        public static final int nickname = 2131493013;
        public static final int noData = 2131492986;
        public static final int no_btn = 2131493095;
        public static final int normal = 2131493029;
        /**
         * number1 through number5 run 2131493326 to 2131493330, one apart. Indexing by offset from
         * number1 relies on that build-time ordering.
         */
        public static final int number1 = 2131493326;
        public static final int number2 = 2131493327;
        public static final int number3 = 2131493328;
        public static final int number4 = 2131493329;
        public static final int number5 = 2131493330;
        public static final int number_edit = 2131493005;
        /**
         * ok_btn pairs with no_btn (2131493095) one entry apart; it is not the same id as btn_ok.
         */
        public static final int ok_btn = 2131493094;
        public static final int old_pwd_edit = 2131493143;
        public static final int op_audio = 2131493072;
        public static final int op_image = 2131493278;
        public static final int op_layout = 2131493071;
        public static final int op_progress = 2131492984;
        public static final int op_quality = 2131493074;
        /**
         * option_1 through option_8 are consecutive in this build, 2131493016 to 2131493023, so
         * option_8 = option_1 + 7. That spacing comes from the resource compiler, not from these
         * declarations. Code that reaches option_n as option_1 + (n - 1) breaks if the compiler
         * assigns them otherwise.
         */
        public static final int option_1 = 2131493016;
        public static final int option_2 = 2131493017;
        public static final int option_3 = 2131493018;
        public static final int option_4 = 2131493019;
        public static final int option_5 = 2131493020;
        public static final int option_6 = 2131493021;
        public static final int option_7 = 2131493022;
        public static final int option_8 = 2131493023;
        public static final int option_des = 2131493231;
        public static final int option_title = 2131493229;
        public static final int overall_state = 2131493028;
        public static final int parent_header_layout = 2131493110;
        public static final int parent_list_line = 2131493113;
        public static final int parenting_fragment = 2131493108;
        public static final int parenting_listview = 2131493109;
        public static final int parenting_title = 2131493232;
        public static final int park_list_line = 2131493090;
        public static final int passwd_reset_account_edit = 2131493120;
        public static final int passwd_reset_account_title = 2131493119;
        public static final int passwd_reset_btn = 2131493125;
        public static final int passwd_reset_root = 2131493118;
        public static final int passwd_reset_school_edit = 2131493122;
        public static final int passwd_reset_school_title = 2131493121;
        public static final int pay_description = 2131493341;
        public static final int pay_mode_select = 2131493343;
        public static final int pay_money_content = 2131493346;
        public static final int pay_money_num = 2131493347;
        public static final int pay_result = 2131493127;
        public static final int pay_select_title = 2131493342;
        public static final int pb_load_local = 2131492873;
        public static final int pb_load_more = 2131492934;
        public static final int pb_loading = 2131492871;
        public static final int pb_progress = 2131492908;
        public static final int pb_sending = 2131493239;
        public static final int percentage = 2131493249;
        public static final int phone_number = 2131492994;
        public static final int phone_title = 2131492995;
        public static final int photo_scroll_layout = 2131493050;
        public static final int pic_gallery = 2131493128;
        public static final int play_indicate = 2131492952;
        public static final int play_num = 2131492954;
        public static final int position_layout = 2131493281;
        public static final int position_spinner = 2131493282;
        public static final int praise_op_layout = 2131493207;
        public static final int progress = 2131493078;
        public static final int progressBar = 2131493248;
        public static final int progress_layout = 2131493126;
        public static final int progress_title = 2131493176;
        public static final int prompt_text = 2131493025;
        public static final int publish_btn = 2131493054;
        public static final int pwd_edit = 2131493169;
        public static final int pwd_reedit = 2131493170;
        public static final int quanotor_nickname = 2131493603;
        public static final int quanotor_publish_btn = 2131493604;
        public static final int quanotor_save = 2131493605;
        public static final int quanotor_state = 2131493606;
        public static final int query = 2131493287;
        public static final int reason_des_layout = 2131492896;
        public static final int receipt_details = 2131493178;
        public static final int recorder_start = 2131493163;
        public static final int recorder_stop = 2131493164;
        public static final int recording_container = 2131492936;
        public static final int recording_hint = 2131492938;
        public static final int refreshing = 2131493139;
        public static final int register_login_btn = 2131493172;
        public static final int register_root = 2131493165;
        public static final int register_username = 2131493166;
        public static final int remain_code_edit = 2131492900;
        public static final int remain_code_title = 2131492899;
        public static final int remark_edit = 2131492905;
        public static final int remark_layout = 2131492903;
        public static final int remark_title = 2131492904;
        public static final int renew_pwd_edit = 2131493145;
        public static final int repeat = 2131492866;
        public static final int reset_account = 2131493607;
        public static final int reset_btn = 2131493608;
        public static final int reset_code = 2131493609;
        public static final int reset_code_text = 2131493610;
        public static final int reset_passwd = 2131493171;
        public static final int reset_school = 2131493611;
        public static final int reset_self_complete = 2131493612;
        public static final int right = 2131493179;
        public static final int right_layout = 2131493309;
        public static final int rightbtn = 2131493613;
        public static final int rl_bottom = 2131492910;
        public static final int rl_picture = 2131493264;
        public static final int rl_switch_notification = 2131493096;
        public static final int rl_switch_sound = 2131493098;
        public static final int rl_switch_vibrate = 2131493100;
        public static final int rl_title_bar = 2131493133;
        public static final int root = 2131493106;
        public static final int root_layout = 2131492874;
        public static final int row_child_image = 2131493614;
        public static final int row_rec_location = 2131493243;
        public static final int row_recv_pic = 2131493246;
        public static final int s_line = 2131493053;
        public static final int safe_times_layout = 2131493283;
        public static final int safe_times_spinner = 2131493284;
        public static final int school_name = 2131493615;
        public static final int search_bar_view = 2131492968;
        public static final int search_clear = 2131493288;
        public static final int select_list_lv = 2131493616;
        public static final int selection_layout = 2131493041;
        public static final int send_ranger = 2131493044;
        public static final int session_view = 2131493292;
        public static final int settings_item_title = 2131493617;
        public static final int shiting = 2131493619;
        public static final int settings_tvw = 2131493618;
        public static final int sidebar = 2131492972;
        public static final int siest = 2131493620;
        public static final int situation_description = 2131493227;
        public static final int snippet = 2131493063;
        public static final int space = 2131492939;
        public static final int spinner_itime = 2131493621;
        public static final int spotad = 2131493036;
        public static final int spotad_close = 2131493037;
        public static final int spotad_layout = 2131493035;
        public static final int state_des_edit = 2131493031;
        public static final int state_selecte = 2131493221;
        public static final int status = 2131493225;
        public static final int status_layout = 2131492953;
        public static final int stime = 2131493274;
        public static final int subject = 2131493622;
        public static final int submit = 2131493623;
        public static final int submit_btn = 2131493184;
        public static final int surface_view = 2131493625;
        public static final int submit_loading = 2131493624;
        public static final int survey_layout = 2131493183;
        public static final int swing_card = 2131492879;
        /**
         * switch1_select (2131493338) and switch2_select (2131493340) are two apart, because the title
         * ids are interleaved between them. Offset arithmetic across the pair would land on
         * switch2_title.
         */
        public static final int switch1_select = 2131493338;
        public static final int switch1_title = 2131493337;
        public static final int switch2_select = 2131493340;
        public static final int switch2_title = 2131493339;
        public static final int switch_btn = 2131493162;
        public static final int switch_port_land = 2131493324;
        public static final int t_line = 2131493049;
        public static final int tab_first = 2131493626;
        public static final int tab_first_indicator = 2131493627;
        public static final int tab_layout = 2131493313;
        public static final int tab_second = 2131493628;
        public static final int tab_second_indicator = 2131493629;
        public static final int tabs = 2131493630;
        public static final int teacher_details = 2131493631;
        public static final int teacher_feedback_empty = 2131493632;
        public static final int teacher_feedback_read = 2131493633;
        public static final int teacher_feedback_total = 2131493634;
        public static final int teacher_head = 2131493290;
        public static final int teacher_no_read_text = 2131493157;
        public static final int teacher_no_read_text_title = 2131493156;
        public static final int teacher_overall_layout = 2131493154;
        public static final int teacher_read_text = 2131493159;
        public static final int teacher_read_text_title = 2131493158;
        public static final int teacher_title = 2131493155;
        public static final int text = 2131493057;
        /**
         * textView has no shared value with text (2131493057) or any *_txt id.
         */
        public static final int text_title = 2131493635;
        public static final int textView = 2131493289;
        public static final int textview_action_dialog_message = 2131493636;
        public static final int textview_action_dialog_progress = 2131493637;
        public static final int textview_action_dialog_title = 2131493638;
        public static final int textview_audiname = 2131493639;
        public static final int textview_progress_page_progress = 2131493641;
        public static final int textview_state = 2131493643;
        public static final int textview_title = 2131493644;
        public static final int textview_end = 2131493640;
        public static final int textview_start = 2131493642;
        public static final int textview_week_1 = 2131493645;
        public static final int textview_week_2 = 2131493646;
        public static final int textview_week_3 = 2131493647;
        public static final int textview_week_4 = 2131493648;
        public static final int textview_week_5 = 2131493649;
        public static final int textview_week_6 = 2131493650;
        public static final int textview_week_7 = 2131493651;
        public static final int thmb_image = 2131492951;
        public static final int thumbnail_view = 2131493652;
        public static final int thumbs_more = 2131493211;
        public static final int thumbup_btn = 2131493208;
        public static final int thumbup_layout = 2131493206;
        public static final int thumbup_number = 2131493209;
        public static final int time = 2131493061;
        public static final int time_layout = 2131493273;
        public static final int time_monthday = 2131492976;
        public static final int time_select_confirm_time_picker = 2131493653;
        public static final int time_select_left_time = 2131493654;
        public static final int time_select_left_time_content = 2131493655;
        public static final int time_select_pickerview = 2131493656;
        public static final int time_select_right_time = 2131493657;
        public static final int time_select_right_time_content = 2131493658;
        public static final int time_weekday = 2131492977;
        public static final int timestamp = 2131493235;
        public static final int tip = 2131493140;
        public static final int title = 2131492888;
        public static final int title_bar = 2131493308;
        public static final int title_bar_left = 2131493130;
        public static final int title_bar_right = 2131493310;
        public static final int title_bar_sec_right = 2131493311;
        public static final int title_label = 2131493660;
        public static final int title_edittext = 2131493659;
        public static final int title_layout = 2131493177;
        public static final int title_left_button = 2131493661;
        public static final int title_middle_text = 2131493663;
        public static final int title_right_button = 2131493664;
        public static final int title_right_text_button = 2131493665;
        public static final int title_left_view = 2131493662;
        public static final int title_text = 2131493666;
        public static final int title_txt = 2131493003;
        public static final int tiwen = 2131493667;
        public static final int topLayout = 2131492875;
        public static final int topic_range_spinner = 2131493046;
        public static final int topic_ranger_title = 2131493045;
        public static final int topic_type_spinner = 2131493043;
        public static final int topic_type_title = 2131493042;
        public static final int total_num = 2131493086;
        public static final int total_text = 2131493668;
        public static final int tv_03 = 2131493669;
        public static final int tv_account = 2131493670;
        public static final int tv_ack = 2131493261;
        public static final int tv_call_state = 2131492876;
        public static final int tv_calling_duration = 2131492878;
        public static final int tv_chatcontent = 2131493245;
        public static final int tv_common_commessage_empty = 2131493671;
        public static final int tv_contact_details = 2131493134;
        public static final int tv_delivered = 2131493262;
        public static final int tv_file_name = 2131493240;
        public static final int tv_file_size = 2131493241;
        public static final int tv_file_state = 2131493242;
        public static final int tv_identity = 2131493672;
        public static final int tv_length = 2131493258;
        public static final int tv_loaing = 2131492967;
        public static final int tv_location = 2131493244;
        public static final int tv_message = 2131493673;
        public static final int tv_message2 = 2131493674;
        public static final int tv_name = 2131493675;
        public static final int tv_nick = 2131492880;
        public static final int tv_progress_txt = 2131493137;
        public static final int tv_title_button = 2131493676;
        public static final int tv_userid = 2131493237;
        public static final int txv_content = 2131493682;
        public static final int txv_title_text = 2131493684;
        public static final int tvko_baby_temperature = 2131493677;
        public static final int tvmudboy_todays_date = 2131493678;
        public static final int txv_feedback_tel = 2131493683;
        public static final int txt_name = 2131493679;
        public static final int txt_typeid = 2131493680;
        public static final int txt_typeidvalue = 2131493681;
        public static final int type_audio = 2131492956;
        public static final int type_illustrated = 2131492957;
        public static final int type_material = 2131492958;
        public static final int type_podium = 2131492959;
        public static final int type_treasure = 2131492960;
        public static final int type_video = 2131492955;
        public static final int unread_msg_number = 2131493190;
        public static final int unread_number = 2131493685;
        public static final int user_list = 2131493686;
        public static final int user_name_edit = 2131493124;
        public static final int user_name_title = 2131493123;
        public static final int username = 2131493014;
        public static final int username_edit = 2131493167;
        public static final int v_cover_image = 2131493687;
        public static final int v_guide_view = 2131493688;
        public static final int v_more_loading = 2131493689;
        public static final int video_line = 2131493691;
        public static final int view_line_extra_auth = 2131493692;
        public static final int video = 2131493690;
        public static final int vPager = 2131492923;
        public static final int version_txt = 2131492869;
        public static final int very = 2131493186;
        /**
         * video_View differs from mVideoView only by prefix and case. Each keeps its own value.
         */
        public static final int video_View = 2131493322;
        public static final int video_data_area = 2131492947;
        public static final int video_fragment = 2131493064;
        public static final int video_icon = 2131492946;
        public static final int video_layout = 2131493070;
        public static final int video_save = 2131493325;
        public static final int waiting = 2131493105;
        public static final int watch_list = 2131493693;
        public static final int webview = 2131493107;
        /**
         * week_day1 through week_day7 run 2131493266 to 2131493272, one apart. The block for
         * week_layout is 2131493265, just before week_day1. Offset arithmetic from week_day1 covers
         * seven entries only; week_day1 + 7 is 2131493273, which is time_layout.
         */
        public static final int week_day1 = 2131493266;
        public static final int week_day2 = 2131493267;
        public static final int week_day3 = 2131493268;
        public static final int week_day4 = 2131493269;
        public static final int week_day5 = 2131493270;
        public static final int week_day6 = 2131493271;
        public static final int week_day7 = 2131493272;
        public static final int week_layout = 2131493265;
        /**
         * wx_pay_radio (2131493344) and ali_pay_radio (2131493345) are the two payment radio ids. A
         * checked-id listener distinguishes them only by these exact values.
         */
        public static final int wx_pay_radio = 2131493344;
        public static final int yes_btn = 2131493009;

        /**
         * The class is final and holds only static constants, so an instance carries no state. The
         * constructor just calls Object's.
         */
        public id() {
            super();
        }
    }

    /**
     * Each field is a layout resource ID in the form 0xPPTTEEEE. The top byte 0x7f is the package, the
     * next byte is the type (0x03 for every layout here), and the low 16 bits are the entry index. The
     * values must agree with the resource table packaged with the app. If one does not, inflation
     * picks the wrong layout or throws a not-found error at runtime.
     */
    public static final class layout {
        /**
         * Entry indexes run without gaps from 0x0000 here to 0x0071 at wx_pay_act, so this class holds
         * 114 layouts, and name order matches index order. The fields are static final ints with
         * constant initializers, so Java copies their values into every class that reads them. A value
         * changed here without recompiling those readers leaves them holding the old number.
         */
        public static final int about_view = 0x7f030000;
        public static final int activity_commonmessage = 0x7f030074;
        public static final int activity_cover = 0x7f030075;
        public static final int activity_garden_detail = 0x7f030077;
        public static final int activity_about = 0x7f030072;
        public static final int activity_card_apply = 0x7f030073;
        public static final int activity_feedback = 0x7f030076;
        public static final int activity_home = 0x7f030078;
        public static final int activity_new_message_settings = 0x7f030079;
        public static final int activity_password_modify = 0x7f03007c;
        public static final int activity_play_video = 0x7f03007d;
        public static final int activity_parenting_classify = 0x7f03007a;
        public static final int activity_parenting_details = 0x7f03007b;
        public static final int activity_quanotor_healthy_manager = 0x7f03007e;
        public static final int activity_register = 0x7f03007f;
        public static final int activity_reset_passwd = 0x7f030080;
        public static final int activity_settings = 0x7f030081;
        public static final int activity_show_big_image = 0x7f030001;
        public static final int activity_teacherdetails = 0x7f030082;
        public static final int activity_voice_call = 0x7f030002;
        public static final int alert_dialog = 0x7f030003;
        public static final int card_apply_act = 0x7f030004;
        public static final int chat_act = 0x7f030005;
        public static final int choice_menu = 0x7f030006;
        public static final int choose_griditem = 0x7f030007;
        public static final int chooser_camera_pop = 0x7f030083;
        public static final int classify_grid_item = 0x7f030008;
        public static final int classify_view = 0x7f030009;
        /**
         * Keep the spelling of commom_back_btn, and likewise row_healty_display below. The field name
         * is the resource name, so renaming the field alone breaks every reference to it.
         */
        public static final int comm_delete_footview = 0x7f030084;
        public static final int commom_back_btn = 0x7f03000a;
        public static final int common_message_act = 0x7f03000b;
        public static final int contacts_fragment = 0x7f03000c;
        public static final int context_menu_for_image = 0x7f03000d;
        public static final int context_menu_for_location = 0x7f03000e;
        public static final int context_menu_for_text = 0x7f03000f;
        public static final int context_menu_for_video = 0x7f030010;
        public static final int context_menu_for_voice = 0x7f030011;
        public static final int conversation_list_item_layout = 0x7f030085;
        public static final int cover_act = 0x7f030012;
        public static final int date_picker = 0x7f030013;
        public static final int date_picker_layout = 0x7f030014;
        public static final int dialog_device_bind = 0x7f030087;
        public static final int day_wheel_item = 0x7f030086;
        public static final int dialog_edit_numbers = 0x7f030088;
        public static final int dialog_setting_notifylisten = 0x7f030089;
        public static final int drabs_fragment = 0x7f030015;
        public static final int drabs_list_item = 0x7f03008a;
        public static final int drabs_listview_footer = 0x7f030016;
        public static final int drabs_look_layout = 0x7f030017;
        public static final int drib_item_image = 0x7f030018;
        public static final int entermore_act = 0x7f030019;
        public static final int expression_gridview = 0x7f03001a;
        public static final int feedback_act = 0x7f03001b;
        public static final int feedback_my_group = 0x7f03008b;
        public static final int foot_time_set_view = 0x7f03001c;
        public static final int fragment_contacts = 0x7f03008e;
        public static final int fragment_album_grid = 0x7f03008c;
        public static final int fragment_drabs = 0x7f03008f;
        public static final int grid_image_gallery = 0x7f030093;
        public static final int grid_item_thumbnail = 0x7f030094;
        public static final int fragment_child_health = 0x7f03008d;
        public static final int fragment_quanotor_list = 0x7f030092;
        public static final int fragment_mine = 0x7f030090;
        public static final int fragment_monitor = 0x7f030091;
        public static final int guard_device_dialog = 0x7f03001d;
        public static final int guide_view = 0x7f03001e;
        public static final int header_view = 0x7f03001f;
        public static final int healthy_data_layout = 0x7f030020;
        public static final int healthy_fragment = 0x7f030021;
        public static final int healthy_manager_act = 0x7f030022;
        public static final int home = 0x7f030023;
        public static final int image_grid_fragment = 0x7f030024;
        public static final int info_publish = 0x7f030095;
        public static final int info_publish_act = 0x7f030025;
        public static final int info_publish_layout = 0x7f030026;
        public static final int infomanager = 0x7f030096;
        public static final int item_image = 0x7f030027;
        public static final int item_mine_footer = 0x7f030097;
        public static final int item_mine_header = 0x7f030098;
        public static final int item_mine_item = 0x7f030099;
        public static final int item_text = 0x7f030028;
        public static final int layout_action_dialog = 0x7f03009a;
        public static final int layout_progress_page = 0x7f03009b;
        public static final int list_item_group_layout = 0x7f03009e;
        public static final int list_item_message_garden = 0x7f03009f;
        public static final int list_healthyinfo2 = 0x7f03009c;
        public static final int list_item_pictrue = 0x7f030029;
        public static final int list_parenting_item = 0x7f0300a0;
        public static final int list_item_fence = 0x7f03009d;
        public static final int listitem_content_arrow = 0x7f0300a1;
        public static final int listitem_content_header = 0x7f0300a2;
        public static final int map_info_window = 0x7f03002a;
        public static final int menu_popuplist = 0x7f0300a3;
        public static final int message_item = 0x7f0300a4;
        public static final int monitor_act_video = 0x7f03002b;
        public static final int monitor_video = 0x7f0300a5;
        public static final int monitor_video_view = 0x7f03002c;
        public static final int more_fragment = 0x7f03002d;
        public static final int more_list_footer = 0x7f03002e;
        public static final int more_list_header = 0x7f03002f;
        public static final int page_ad = 0x7f0300a7;
        public static final int parenting_item = 0x7f0300a8;
        public static final int photo_view_popup = 0x7f0300a9;
        public static final int pupup_window_health = 0x7f0300ab;
        public static final int pop_photo_select = 0x7f0300aa;
        public static final int network_too_bad = 0x7f0300a6;
        public static final int quanotor_list_header = 0x7f030030;
        public static final int my_dialog = 0x7f030031;
        public static final int new_message_settings = 0x7f030032;
        public static final int parenting_classify_view = 0x7f030033;
        public static final int parenting_content_act = 0x7f030034;
        public static final int parenting_fragment = 0x7f030035;
        public static final int parenting_header_view = 0x7f030036;
        public static final int park_service_fragment = 0x7f030037;
        public static final int passwd_reset = 0x7f030038;
        public static final int pay_result = 0x7f030039;
        public static final int pic_gallery = 0x7f03003a;
        public static final int pic_gallery_page = 0x7f03003b;
        public static final int pick_contact_no_checkbox = 0x7f03003c;
        public static final int picture_pick_act = 0x7f03003d;
        public static final int pop_window_with_list = 0x7f03003e;
        public static final int progress_dialog = 0x7f03003f;
        public static final int pull_to_refresh_header = 0x7f030040;
        public static final int pwd_modify = 0x7f030041;
        public static final int quanotor_listitem_feedback = 0x7f0300ad;
        public static final int quanotor_listitem_feedback_group = 0x7f0300ae;
        public static final int quanotor_list_item = 0x7f0300ac;
        public static final int quanotor_listitem_report = 0x7f0300af;
        public static final int receipt_act = 0x7f030042;
        public static final int receipt_list_header = 0x7f030043;
        public static final int recorder_activity = 0x7f030044;
        public static final int register_act = 0x7f030045;
        public static final int row_common_msg = 0x7f030046;
        public static final int row_contact = 0x7f030047;
        public static final int row_contact_group = 0x7f030048;
        public static final int row_drabs = 0x7f030049;
        public static final int row_enter = 0x7f03004a;
        public static final int row_expression = 0x7f03004b;
        public static final int row_healthy_manager = 0x7f03004c;
        public static final int row_healty_display = 0x7f03004d;
        public static final int row_more = 0x7f03004e;
        public static final int row_quanotor = 0x7f03004f;
        public static final int row_parenting = 0x7f030050;
        public static final int row_receipt_reader = 0x7f030051;
        public static final int row_received_file = 0x7f030052;
        public static final int row_received_location = 0x7f030053;
        public static final int row_received_message = 0x7f030054;
        public static final int row_received_picture = 0x7f030055;
        public static final int row_received_video = 0x7f030056;
        public static final int row_received_video_call = 0x7f030057;
        public static final int row_received_voice = 0x7f030058;
        public static final int row_received_voice_call = 0x7f030059;
        public static final int row_sent_file = 0x7f03005a;
        public static final int row_sent_location = 0x7f03005b;
        public static final int row_sent_message = 0x7f03005c;
        public static final int row_sent_picture = 0x7f03005d;
        public static final int row_sent_video = 0x7f03005e;
        public static final int row_sent_video_call = 0x7f03005f;
        public static final int row_sent_voice = 0x7f030060;
        public static final int row_sent_voice_call = 0x7f030061;
        public static final int row_single_bigimage = 0x7f0300b0;
        public static final int row_watch_feature_set = 0x7f030062;
        public static final int row_watch_safearea_set = 0x7f030063;
        public static final int search_bar_with_padding = 0x7f030064;
        public static final int setting_view = 0x7f030065;
        public static final int settings_item = 0x7f0300b1;
        public static final int settings_logout = 0x7f0300b2;
        public static final int showvideo_activity = 0x7f030066;
        public static final int spinner_image_item = 0x7f0300b4;
        public static final int simple_list_item = 0x7f0300b3;
        public static final int spinner_item_no_padding = 0x7f0300b5;
        public static final int spinner_mime = 0x7f030067;
        public static final int subcontactrow = 0x7f0300b6;
        public static final int tab_parenting = 0x7f0300b7;
        public static final int teacher_details_view = 0x7f030068;
        public static final int teacher_info_header = 0x7f030069;
        public static final int title_bar_layout = 0x7f03006a;
        public static final int videoview_layout = 0x7f03006b;
        public static final int watch_add_fence_time = 0x7f0300b8;
        public static final int watch_edit_dialog = 0x7f03006c;
        public static final int watch_guard_activity = 0x7f03006d;
        public static final int watch_guard_layout = 0x7f0300b9;
        public static final int watch_guard_setting_view = 0x7f03006e;
        public static final int watch_set_feature = 0x7f0300ba;
        public static final int watch_settings_layout = 0x7f0300bb;
        public static final int watch_switch_dialog = 0x7f03006f;
        /**
         * wheel_text_item is entry 0x70 = 112 and wx_pay_act is 0x71 = 113, the last index in this
         * type.
         */
        public static final int wheel_text_item = 0x7f030070;
        public static final int wx_pay_act = 0x7f030071;
    }

    /**
     * Raw resource IDs, type byte 0x06, entries 0 and 1.
     */
    public static final class raw {
        public static final int hanzi = 0x7f060000;
        public static final int outgoing = 0x7f060001;
    }

    /**
     * String resource IDs in the same 0xPPTTEEEE form: package 0x7f, type 0x0a for every field, then
     * the entry index. For example, Are_connected_to_each_other is 0x7f0a0168, which is entry 0x168 =
     * 360. The list is ordered roughly by name, not by value, so neighbouring lines say nothing about
     * neighbouring IDs. Like all static final int constants, these values are copied into every class
     * that reads them. Changing one here therefore requires recompiling every reader, or those readers
     * keep resolving the old entry.
     */
    public static final class string {
        /**
         * Capitalised names sort ahead of lowercase ones, which puts this block first. Its entries all
         * fall in the high range 0x121 to 0x171, from File_does_not_exist up to
         * The_other_party_did_not_answer_new.
         */
        public static final int about_apk_name = 0x7f0a0174;
        public static final int about_app = 0x7f0a0175;
        public static final int alert_logout = 0x7f0a0176;
        public static final int Add_failed = 0x7f0a0172;
        public static final int Add_to_the_success = 0x7f0a0173;
        public static final int applycard_card_apply = 0x7f0a0177;
        public static final int Are_connected_to_each_other = 0x7f0a0168;
        public static final int btn_cancel = 0x7f0a0178;
        public static final int btn_device_qr_tips = 0x7f0a0179;
        public static final int btn_postopone = 0x7f0a017a;
        public static final int btn_publish_quanotor = 0x7f0a017b;
        public static final int btn_update_now = 0x7f0a017c;
        public static final int btn_updating = 0x7f0a017d;
        public static final int common_save = 0x7f0a0181;
        public static final int compressvideosize = 0x7f0a0182;
        public static final int confirm = 0x7f0a0183;
        public static final int confirm_delete = 0x7f0a0184;
        public static final int confirm_publish_drabs = 0x7f0a0187;
        public static final int button_logout_and_change_role = 0x7f0a017e;
        public static final int card_apply_notice = 0x7f0a017f;
        public static final int card_apply_notice_content = 0x7f0a0180;
        public static final int confirm_delete_guard = 0x7f0a0185;
        public static final int confirm_drop_guard = 0x7f0a0186;
        public static final int confirm_wrong = 0x7f0a0188;
        public static final int Connection_failure = 0x7f0a016d;
        public static final int conversation_contact_hint = 0x7f0a018a;
        public static final int conversation_group_hint = 0x7f0a018b;
        public static final int content_is_empty_tip = 0x7f0a0189;
        public static final int dateformat_time_daybeforeyesterday = 0x7f0a018c;
        public static final int dateformat_time_today = 0x7f0a018d;
        public static final int dateformat_time_yesterday = 0x7f0a018e;
        public static final int del_fail = 0x7f0a018f;
        public static final int del_success = 0x7f0a0190;
        public static final int delete_guard = 0x7f0a0191;
        public static final int device_change_alert = 0x7f0a0192;
        public static final int device_change_keys = 0x7f0a0193;
        public static final int device_change_sos = 0x7f0a0194;
        public static final int device_click_editor = 0x7f0a0195;
        public static final int device_name = 0x7f0a0196;
        public static final int device_noticesetting = 0x7f0a0197;
        public static final int device_phonebook = 0x7f0a0198;
        public static final int device_reachdevice = 0x7f0a0199;
        public static final int device_soundlisten = 0x7f0a019a;
        public static final int device_sparklelist = 0x7f0a019b;
        public static final int dialog_password_reset = 0x7f0a019c;
        public static final int dialog_title_note = 0x7f0a019d;
        public static final int Did_not_download = 0x7f0a0142;
        public static final int document_file_save_failed = 0x7f0a019e;
        public static final int download_file_false = 0x7f0a019f;
        public static final int download_file_success = 0x7f0a01a0;
        public static final int Download_the_pictures = 0x7f0a0157;
        public static final int Download_the_pictures_new = 0x7f0a0158;
        public static final int drabs_image_count = 0x7f0a01a1;
        public static final int drabs_image_title = 0x7f0a01a2;
        public static final int drabs_list = 0x7f0a01a3;
        public static final int drabs_publish = 0x7f0a01a4;
        public static final int drabs_send = 0x7f0a01a5;
        public static final int encoding_failed = 0x7f0a01a7;
        public static final int encoding_video = 0x7f0a01a8;
        public static final int error_load_sdcard = 0x7f0a01aa;
        public static final int feedback = 0x7f0a01ab;
        public static final int File_does_not_exist = 0x7f0a0121;
        public static final int format_drabs_thumbs = 0x7f0a01af;
        public static final int go_on_publish = 0x7f0a01b0;
        public static final int Hands_free = 0x7f0a0165;
        public static final int Has_been_cancelled = 0x7f0a0163;
        public static final int Have_downloaded = 0x7f0a0141;
        public static final int hint_reft_app_comfirm = 0x7f0a01b3;
        public static final int hint_save_failed = 0x7f0a01b4;
        public static final int hint_save_success = 0x7f0a01b5;
        public static final int healthy_save_btn_label = 0x7f0a01b2;
        public static final int drop_guard = 0x7f0a01a6;
        public static final int end_oolisten = 0x7f0a01a9;
        public static final int fence_time_invalid = 0x7f0a01ac;
        public static final int fence_time_oversize = 0x7f0a01ad;
        public static final int finish = 0x7f0a01ae;
        public static final int guarder_master = 0x7f0a01b1;
        public static final int hour = 0x7f0a01b6;
        public static final int In_the_call = 0x7f0a016b;
        public static final int info_net_fail = 0x7f0a01b7;
        public static final int info_posting_fail = 0x7f0a01b8;
        public static final int input_must_alphabet_number_or_underline = 0x7f0a01b9;
        public static final int Into_the_blacklist = 0x7f0a0133;
        public static final int intro_is_empty = 0x7f0a01ba;
        public static final int Is_download_voice_click_later = 0x7f0a012b;
        public static final int Is_moved_into_blacklist = 0x7f0a012d;
        public static final int Is_not_yet_connected_to_the_server = 0x7f0a0169;
        public static final int label_password_modify = 0x7f0a01bc;
        public static final int label_password_reset = 0x7f0a01bd;
        public static final int label_settings_new_message = 0x7f0a01be;
        public static final int length_22 = 0x7f0a01c0;
        public static final int length_23 = 0x7f0a01c1;
        public static final int label_confirm_cancel = 0x7f0a01bb;
        public static final int latest_info_menu_new_content_hint = 0x7f0a01bf;
        public static final int login = 0x7f0a01c2;
        public static final int login_on = 0x7f0a01c3;
        public static final int main_album = 0x7f0a01c4;
        public static final int main_home = 0x7f0a01c5;
        public static final int main_mine = 0x7f0a01c6;
        public static final int main_my_household = 0x7f0a01c7;
        public static final int main_quanotor = 0x7f0a01c8;
        public static final int main_will_know = 0x7f0a01c9;
        public static final int message_feedback_commit = 0x7f0a01ca;
        public static final int message_feedback_complete = 0x7f0a01cb;
        public static final int message_full_text_label = 0x7f0a01cc;
        public static final int modify_password = 0x7f0a01d0;
        public static final int millet_device = 0x7f0a01cd;
        public static final int millet_seting = 0x7f0a01ce;
        public static final int min = 0x7f0a01cf;
        public static final int Move_into_blacklist_failure = 0x7f0a012f;
        public static final int Move_into_blacklist_success = 0x7f0a012e;
        public static final int my_card = 0x7f0a01d1;
        public static final int my_setting_title = 0x7f0a01d2;
        public static final int network_error = 0x7f0a01d3;
        public static final int network_failure = 0x7f0a01d4;
        public static final int network_is_not_available = 0x7f0a01d5;
        public static final int news_system = 0x7f0a01d7;
        public static final int Open_the_equipment_failure = 0x7f0a0156;
        public static final int prenatal_aqht = 0x7f0a01da;
        public static final int prenatal_fhzc = 0x7f0a01db;
        public static final int prenatal_fxyyxpyb = 0x7f0a01dc;
        public static final int prenatal_hpsg = 0x7f0a01dd;
        public static final int prenatal_ymsx = 0x7f0a01de;
        public static final int prenatal_zgjx = 0x7f0a01df;
        public static final int progress_percent = 0x7f0a01e0;
        public static final int pwd_reset_school_code = 0x7f0a01eb;
        public static final int network_problem = 0x7f0a01d6;
        public static final int no_sd_card = 0x7f0a01d9;
        public static final int publish_failed = 0x7f0a01e6;
        public static final int publish_success = 0x7f0a01e9;
        public static final int publish_title_empty = 0x7f0a01ea;
        public static final int no_longer_publish = 0x7f0a01d8;
        public static final int promote_garden_circle_new_content_topic = 0x7f0a01e1;
        public static final int promote_garden_circle_new_title = 0x7f0a01e2;
        public static final int promote_garden_new_hold = 0x7f0a01e3;
        public static final int promote_garden_new_title = 0x7f0a01e4;
        public static final int publish = 0x7f0a01e5;
        public static final int publish_in_class_information = 0x7f0a01e7;
        public static final int publish_in_garden_information = 0x7f0a01e8;
        public static final int quanotor_login = 0x7f0a01ec;
        public static final int Recording_without_permission = 0x7f0a0125;
        public static final int Refused = 0x7f0a015d;
        public static final int register = 0x7f0a01ed;
        public static final int register_on = 0x7f0a01ee;
        public static final int search_hint = 0x7f0a01f1;
        public static final int sdncard_is_readonly = 0x7f0a01f0;
        public static final int select_class_to_publish = 0x7f0a01f2;
        public static final int send = 0x7f0a01f3;
        public static final int repeatTimesPeriodDelNoti = 0x7f0a01ef;
        public static final int Send_voice_need_sdcard_support = 0x7f0a0124;
        /**
         * The size named here is only part of the field name. This class holds an ID, so any limit
         * must be enforced by whoever shows the text.
         */
        public static final int subpath_saveinfo_save = 0x7f0a01f7;
        public static final int settings = 0x7f0a01f4;
        public static final int telephone_quanotor = 0x7f0a01f8;
        public static final int start_oolisten = 0x7f0a01f5;
        public static final int stream_quality_unauthorized = 0x7f0a01f6;
        public static final int The_file_is_not_greater_than_10_m = 0x7f0a0122;
        public static final int The_other_is_hang_up = 0x7f0a0170;
        public static final int The_other_is_not_online = 0x7f0a015f;
        public static final int The_other_is_on_the_phone = 0x7f0a0160;
        public static final int The_other_is_on_the_phone_please = 0x7f0a016f;
        public static final int The_other_party_did_not_answer = 0x7f0a0161;
        /**
         * This is a separate entry from The_other_party_did_not_answer at 0x161. The _new suffix gives
         * it its own ID, 0x171, and does not link the two. Download_the_pictures and
         * Download_the_pictures_new work the same way, as 0x157 and 0x158.
         */
        public static final int The_other_party_did_not_answer_new = 0x7f0a0171;
        public static final int The_other_party_has_refused_to = 0x7f0a015e;
        public static final int The_other_party_is_not_online = 0x7f0a016e;
        public static final int The_other_party_refused_to_accept = 0x7f0a016c;
        public static final int The_recording_time_is_too_short = 0x7f0a0126;
        public static final int The_video_to_start = 0x7f0a0154;
        public static final int title_app = 0x7f0a01f9;
        public static final int title_is_empty_tip = 0x7f0a01fb;
        public static final int title_warnning = 0x7f0a01fc;
        public static final int title_feedback = 0x7f0a01fa;
        public static final int toast_device_bind_tips4 = 0x7f0a01fd;
        public static final int toast_device_bind_tips5 = 0x7f0a01fe;
        public static final int toast_device_password = 0x7f0a01ff;
        public static final int toast_download_faialed = 0x7f0a0200;
        public static final int toast_empty_reset_info = 0x7f0a0201;
        public static final int toast_exit = 0x7f0a0202;
        public static final int toast_invalid_account_info = 0x7f0a0203;
        public static final int toast_invalid_verify_code = 0x7f0a0204;
        public static final int toast_passward_modify_empty_input_info = 0x7f0a0205;
        public static final int toast_passward_modify_not_match_info = 0x7f0a0206;
        public static final int toast_passward_modify_wrong_old_info = 0x7f0a0207;
        public static final int toast_upload_head_photo_fail = 0x7f0a0208;
        public static final int toast_upload_head_photo_success = 0x7f0a0209;
        public static final int update_downloading = 0x7f0a020a;
        public static final int update_go_on = 0x7f0a0219;
        public static final int update_new_version = 0x7f0a020b;
        public static final int video_compression = 0x7f0a020c;
        public static final int Video_footage = 0x7f0a0153;
        public static final int video_monitoring = 0x7f0a020d;
        public static final int view_monitor_status = 0x7f0a020e;
        public static final int watch_fence_alarm_time = 0x7f0a020f;
        public static final int watch_get_update = 0x7f0a0210;
        public static final int watch_locate_fail = 0x7f0a0211;
        public static final int watch_location_report_fail = 0x7f0a0212;
        public static final int watch_no_report_data = 0x7f0a0213;
        public static final int watch_operate_fail = 0x7f0a0214;
        public static final int watch_operate_succes = 0x7f0a0215;
        public static final int Whether_to_empty_all_chats = 0x7f0a0123;
        public static final int Whether_to_send = 0x7f0a0155;
        public static final int absent_title = 0x7f0a0080;
        public static final int account_abnormal = 0x7f0a00a2;
        public static final int address_title = 0x7f0a007a;
        public static final int already_progress = 0x7f0a006e;
        public static final int announce_notify_title = 0x7f0a003d;
        public static final int announce_ranger = 0x7f0a00aa;
        public static final int announce_type = 0x7f0a00a9;
        public static final int answer = 0x7f0a0167;
        /**
         * app_crash_prompt is listed before app_name by name order, yet its entry is 1 and app_name
         * holds entry 0, the lowest in this type.
         */
        public static final int app_crash_prompt = 0x7f0a0001;
        public static final int app_name = 0x7f0a0000;
        public static final int apply_error = 0x7f0a00a3;
        public static final int apply_time_out = 0x7f0a00a4;
        public static final int attach_file = 0x7f0a0111;
        public static final int attach_location = 0x7f0a010f;
        public static final int attach_picture = 0x7f0a010d;
        public static final int attach_smile = 0x7f0a010c;
        public static final int attach_take_pic = 0x7f0a010e;
        public static final int attach_video = 0x7f0a0110;
        public static final int attach_video_call = 0x7f0a0113;
        public static final int attach_voice_call = 0x7f0a0112;
        public static final int back_app = 0x7f0a0027;
        public static final int bind_failure = 0x7f0a00cf;
        public static final int brief_no_data = 0x7f0a007c;
        public static final int brief_title = 0x7f0a007b;
        public static final int btn_bind = 0x7f0a00ce;
        public static final int button_logout = 0x7f0a0150;
        public static final int button_pushtotalk = 0x7f0a010a;
        public static final int button_send = 0x7f0a010b;
        public static final int button_switch_to_parent = 0x7f0a014e;
        public static final int button_switch_to_teacher = 0x7f0a014f;
        public static final int call_duration = 0x7f0a015c;
        public static final int cancel = 0x7f0a0135;
        public static final int cant_find_pictures = 0x7f0a0120;
        public static final int card_apply_des = 0x7f0a0098;
        public static final int card_apply_des_start = 0x7f0a0097;
        public static final int card_apply_number_title = 0x7f0a0090;
        public static final int card_apply_reson_title = 0x7f0a008f;
        public static final int card_body = 0x7f0a009a;
        public static final int card_code_hint = 0x7f0a0095;
        public static final int card_code_remain_hint = 0x7f0a0096;
        public static final int card_lost_code_title = 0x7f0a0091;
        public static final int card_pay_btn_confirm_title = 0x7f0a00a5;
        public static final int card_pay_confirm_des = 0x7f0a00a6;
        public static final int card_pay_failure_tip = 0x7f0a00ac;
        public static final int card_pay_success_tip = 0x7f0a00ab;
        public static final int card_remain_code_title = 0x7f0a0092;
        public static final int card_will_ali_pay = 0x7f0a009c;
        public static final int card_will_apply = 0x7f0a0099;
        public static final int card_will_wx_pay = 0x7f0a009b;
        public static final int chat_message_empty = 0x7f0a0147;
        public static final int check_new_version = 0x7f0a0068;
        public static final int child_title = 0x7f0a00bf;
        public static final int class_notify_default_title = 0x7f0a0053;
        public static final int class_notify_title = 0x7f0a003c;
        /**
         * recipes_default_title (0x52) and recipes_title (0x3b) sit among the class_ fields out of
         * name order. Where a field appears in this file has no effect on lookup; only its value does.
         */
        public static final int recipes_default_title = 0x7f0a0052;
        public static final int recipes_title = 0x7f0a003b;
        public static final int class_select_title = 0x7f0a0058;
        public static final int classify_audio_title = 0x7f0a008a;
        public static final int classify_illustrated_title = 0x7f0a008b;
        public static final int classify_material_title = 0x7f0a008c;
        public static final int classify_podium_title = 0x7f0a008d;
        public static final int classify_treasure_title = 0x7f0a008e;
        public static final int classify_video_title = 0x7f0a0089;
        public static final int compress_video = 0x7f0a00c2;
        public static final int compress_video_failure = 0x7f0a00c3;
        public static final int confirm_forward_to = 0x7f0a015b;
        public static final int confirm_resend = 0x7f0a013e;
        public static final int connect_failuer_toast = 0x7f0a0140;
        public static final int contact_title = 0x7f0a0003;
        public static final int contacts_parents_title = 0x7f0a0011;
        public static final int contacts_teachers_alias = 0x7f0a0013;
        public static final int contacts_teachers_title = 0x7f0a0012;
        public static final int content_not_empty = 0x7f0a0056;
        public static final int copy_message = 0x7f0a013b;
        public static final int current_version_txt = 0x7f0a0067;
        /**
         * The hour suffix is entry 0xed and the minute suffix is 0xec, one below it. Pick the suffix
         * by name and do not assume the values run in hour-then-minute order.
         */
        public static final int date_picker_suffix_h = 0x7f0a00ed;
        public static final int date_picker_suffix_m = 0x7f0a00ec;
        public static final int dateoff_title = 0x7f0a007f;
        public static final int delete = 0x7f0a0138;
        public static final int delete_all_msg = 0x7f0a0107;
        public static final int delete_message = 0x7f0a013a;
        public static final int delete_title = 0x7f0a005a;
        public static final int delete_video = 0x7f0a013d;
        public static final int delete_voice = 0x7f0a013c;
        public static final int did_not_answer = 0x7f0a0162;
        public static final int drabs_btn_send = 0x7f0a005b;
        public static final int drabs_delete_failure = 0x7f0a0060;
        public static final int drabs_delete_prompt = 0x7f0a005e;
        public static final int drabs_delete_success = 0x7f0a005f;
        public static final int drabs_look_top = 0x7f0a0014;
        public static final int drabs_publish_top = 0x7f0a0015;
        /**
         * pic_save is entry 0x16 and is listed beside the drabs fields. The other pic_save_ and
         * pic_from_ fields fill entries 0x17 to 0x1a.
         */
        public static final int pic_save = 0x7f0a0016;
        public static final int drabs_photo_number = 0x7f0a005d;
        public static final int drabs_thumb_des = 0x7f0a005c;
        public static final int drabs_title = 0x7f0a0006;
        public static final int drib_save_complete = 0x7f0a00ca;
        public static final int drib_save_failure = 0x7f0a00cb;
        public static final int drib_save_start = 0x7f0a00c9;
        public static final int edit_hint_msg = 0x7f0a0108;
        public static final int edit_not_support_emoji = 0x7f0a00bb;
        public static final int enter_more = 0x7f0a002b;
        public static final int enter_title = 0x7f0a007e;
        public static final int feed_back_hit = 0x7f0a00a1;
        public static final int feedback_phone_number = 0x7f0a00a8;
        public static final int feedback_phone_title = 0x7f0a00a7;
        public static final int file = 0x7f0a011d;
        public static final int footer_time_from = 0x7f0a00d5;
        public static final int footer_time_to = 0x7f0a00d6;
        public static final int forward = 0x7f0a0139;
        public static final int full_name_title = 0x7f0a0078;
        public static final int get_info_failure = 0x7f0a003a;
        public static final int getting_prepayid = 0x7f0a0105;
        public static final int go_guard_link_txt = 0x7f0a00d3;
        /**
         * Names such as gorup_not_found, thedaybeforeyestoday, yestoday and unable_to_get_loaction
         * must stay as spelled. Each field name doubles as the resource name, so renaming the field
         * alone breaks every reference to it and no longer lines up with the resource table.
         */
        public static final int gorup_not_found = 0x7f0a0128;
        public static final int guard_des = 0x7f0a00d2;
        public static final int hang_up = 0x7f0a0166;
        public static final int has_submit_title = 0x7f0a0085;
        public static final int have_connected_with = 0x7f0a016a;
        public static final int healthy_abnormal = 0x7f0a0040;
        public static final int healthy_des = 0x7f0a0041;
        public static final int healthy_normal = 0x7f0a003f;
        public static final int healthy_title = 0x7f0a0004;
        public static final int healty_modify_failure = 0x7f0a0037;
        public static final int healty_modify_success = 0x7f0a0036;
        public static final int hint_guard_name = 0x7f0a00d0;
        public static final int hint_guard_number = 0x7f0a00d1;
        public static final int history_title = 0x7f0a0070;
        public static final int hj_tips = 0x7f0a006a;
        public static final int home_title = 0x7f0a0002;
        public static final int im_login_error = 0x7f0a0025;
        public static final int info_edit_content_hint = 0x7f0a004b;
        public static final int info_edit_title_hint = 0x7f0a0048;
        public static final int info_notify_edit_content_hint = 0x7f0a004c;
        public static final int info_publish_ok = 0x7f0a0072;
        public static final int info_publish_title = 0x7f0a004d;
        public static final int ipc_op_prompt = 0x7f0a00c8;
        public static final int ipc_select_title = 0x7f0a00c6;
        public static final int is_down_please_wait = 0x7f0a0159;
        public static final int job_name_title = 0x7f0a0079;
        public static final int large_video_prompt = 0x7f0a00c4;
        public static final int load_full = 0x7f0a0064;
        public static final int load_image_max = 0x7f0a0045;
        public static final int location_failure = 0x7f0a00d4;
        public static final int location_message = 0x7f0a0118;
        public static final int location_prefix = 0x7f0a011a;
        public static final int location_recv = 0x7f0a0117;
        public static final int login_btn_title = 0x7f0a001c;
        public static final int login_des = 0x7f0a002a;
        public static final int login_error = 0x7f0a0026;
        public static final int logout_prompt = 0x7f0a0044;
        public static final int manager_title = 0x7f0a003e;
        public static final int message_empty = 0x7f0a0148;
        public static final int modify_eixt_prompt = 0x7f0a0043;
        public static final int modify_ok = 0x7f0a002f;
        public static final int monitor_title = 0x7f0a00c5;
        public static final int more = 0x7f0a0066;
        public static final int more_classic_feedback_submmit = 0x7f0a000b;
        public static final int more_classic_feedback_title = 0x7f0a000a;
        public static final int more_classic_fill_card_title = 0x7f0a0009;
        public static final int more_classic_guard_title = 0x7f0a000c;
        public static final int more_classic_setting_title = 0x7f0a000d;
        public static final int more_new_message_title = 0x7f0a000e;
        public static final int more_pwd_modify_title = 0x7f0a000f;
        public static final int more_title = 0x7f0a0008;
        public static final int more_ver_about = 0x7f0a0010;
        public static final int move_up_to_cancel = 0x7f0a0114;
        public static final int mute = 0x7f0a0164;
        public static final int net_op_failure = 0x7f0a0028;
        public static final int new_version_contents = 0x7f0a006b;
        public static final int newnotify = 0x7f0a014b;
        public static final int no_childrens = 0x7f0a0061;
        public static final int no_class_selected = 0x7f0a0059;
        public static final int no_data = 0x7f0a0065;
        public static final int no_network_found = 0x7f0a00be;
        public static final int no_update = 0x7f0a006f;
        public static final int not_connect_to_server = 0x7f0a0116;
        public static final int not_download = 0x7f0a0130;
        public static final int not_found_sdcard = 0x7f0a0051;
        public static final int not_support_quality = 0x7f0a00c7;
        public static final int notify = 0x7f0a014a;
        public static final int now_refresh_list = 0x7f0a0144;
        public static final int now_update = 0x7f0a006c;
        /**
         * ok, cancel, prompt, resend, delete, forward, delete_message, copy_message, delete_voice and
         * delete_video take the consecutive entries 0x134 to 0x13d. They are scattered through the
         * file only because of name order.
         */
        public static final int ok = 0x7f0a0134;
        public static final int old_pwd_not_match = 0x7f0a0023;
        public static final int op_complete = 0x7f0a0042;
        public static final int parenting_title = 0x7f0a0007;
        public static final int park_service = 0x7f0a0005;
        public static final int passwd_reset_account_abnormal = 0x7f0a00b7;
        public static final int passwd_reset_account_hint = 0x7f0a00b0;
        public static final int passwd_reset_account_title = 0x7f0a00af;
        public static final int passwd_reset_btn_title = 0x7f0a00b6;
        public static final int passwd_reset_child_name = 0x7f0a00b3;
        public static final int passwd_reset_failure = 0x7f0a00ba;
        public static final int passwd_reset_info_error = 0x7f0a00b8;
        public static final int passwd_reset_name_hint = 0x7f0a00b5;
        public static final int passwd_reset_school_hint = 0x7f0a00b2;
        public static final int passwd_reset_school_name = 0x7f0a00b1;
        public static final int passwd_reset_self_name = 0x7f0a00b4;
        public static final int passwd_reset_success = 0x7f0a00b9;
        public static final int pay_content_des = 0x7f0a009f;
        public static final int pay_detail_title = 0x7f0a009d;
        public static final int pay_money_des = 0x7f0a00a0;
        public static final int pay_our_failure = 0x7f0a00ae;
        public static final int pay_our_waiting = 0x7f0a00ad;
        public static final int pay_result_callback_msg = 0x7f0a0104;
        public static final int pay_result_tip = 0x7f0a0103;
        public static final int pay_select_title = 0x7f0a009e;
        public static final int photo_add_hint = 0x7f0a0049;
        public static final int photo_drabs_add_hint = 0x7f0a004a;
        public static final int pic_from_enter = 0x7f0a001a;
        public static final int pic_from_name = 0x7f0a0019;
        public static final int pic_save_failure = 0x7f0a0018;
        public static final int pic_save_ok = 0x7f0a0017;
        public static final int pick_image_selected = 0x7f0a0047;
        public static final int pick_image_title = 0x7f0a0046;
        public static final int picture = 0x7f0a011b;
        public static final int progress_failure = 0x7f0a0077;
        public static final int progress_text = 0x7f0a0076;
        public static final int prompt = 0x7f0a0136;
        public static final int publish_dialog_announce_content = 0x7f0a0074;
        public static final int publish_dialog_content = 0x7f0a0073;
        public static final int publish_dialog_title = 0x7f0a0071;
        public static final int publish_drabs_dialog_content = 0x7f0a0075;
        public static final int publish_info_failure = 0x7f0a0039;
        public static final int publish_info_success = 0x7f0a0038;
        public static final int pull_to_refresh = 0x7f0a0062;
        public static final int pwd_modify_failure = 0x7f0a0035;
        public static final int pwd_modify_success = 0x7f0a0034;
        public static final int receipt_btn_text = 0x7f0a00bc;
        public static final int receipt_no_read_content = 0x7f0a00c0;
        public static final int receipt_read_content = 0x7f0a00c1;
        public static final int receipt_title = 0x7f0a00bd;
        public static final int receive_the_passthrough = 0x7f0a0149;
        public static final int recipes_default_content = 0x7f0a0057;
        public static final int recoding_fail = 0x7f0a0129;
        public static final int recording_video = 0x7f0a0119;
        public static final int regist_ask = 0x7f0a0030;
        public static final int regist_btn_title = 0x7f0a001b;
        public static final int regist_des = 0x7f0a0029;
        public static final int regist_error = 0x7f0a0024;
        public static final int regist_goto = 0x7f0a0031;
        public static final int release_to_cancel = 0x7f0a012a;
        public static final int release_to_refresh = 0x7f0a0063;
        public static final int remark_hint = 0x7f0a0094;
        public static final int remark_title = 0x7f0a0093;
        public static final int request_passwd_reset = 0x7f0a0033;
        public static final int request_passwd_reset_title = 0x7f0a0032;
        public static final int resend = 0x7f0a0137;
        public static final int sd_card_does_not_exist = 0x7f0a011f;
        public static final int search = 0x7f0a0145;
        public static final int search_new = 0x7f0a0143;
        public static final int search_not_support = 0x7f0a0146;
        public static final int select_contacts = 0x7f0a015a;
        public static final int send_fail = 0x7f0a013f;
        public static final int send_failure_please = 0x7f0a0127;
        public static final int send_the_following_pictures = 0x7f0a0109;
        public static final int shake = 0x7f0a014d;
        public static final int spacecover_from_camera = 0x7f0a004e;
        public static final int spacecover_from_pic = 0x7f0a0050;
        public static final int spacecover_from_video = 0x7f0a004f;
        public static final int submit_delay_prompt = 0x7f0a0088;
        public static final int submit_failure = 0x7f0a0087;
        public static final int submit_success = 0x7f0a0086;
        public static final int submit_title = 0x7f0a0084;
        public static final int survey_improved_title = 0x7f0a0083;
        public static final int survey_love_title = 0x7f0a0081;
        public static final int survey_very_title = 0x7f0a0082;
        public static final int temporary_does_not = 0x7f0a0151;
        public static final int temporary_time_does_not = 0x7f0a0152;
        public static final int text_ack_msg = 0x7f0a0131;
        public static final int text_delivered_msg = 0x7f0a0132;
        /**
         * thedaybeforeyestoday, today and yestoday hold entries 0x2e, 0x2c and 0x2d. Today comes first
         * in ID order even though name order puts it between the other two.
         */
        public static final int thedaybeforeyestoday = 0x7f0a002e;
        public static final int title_bind = 0x7f0a00cd;
        public static final int title_content_not_empty = 0x7f0a0054;
        public static final int title_content_over_max = 0x7f0a0055;
        public static final int today = 0x7f0a002c;
        public static final int total_title = 0x7f0a007d;
        public static final int unable_to_get_loaction = 0x7f0a0115;
        public static final int user_name_hint = 0x7f0a001d;
        public static final int user_old_pwd_hint = 0x7f0a001e;
        public static final int user_pwd_hint = 0x7f0a001f;
        public static final int user_pwd_not_empty = 0x7f0a0021;
        public static final int user_pwd_not_match = 0x7f0a0022;
        public static final int user_repwd_hint = 0x7f0a0020;
        public static final int version_progress = 0x7f0a006d;
        public static final int video = 0x7f0a011c;
        public static final int voice = 0x7f0a014c;
        public static final int voice_call = 0x7f0a011e;
        public static final int watch_active_text = 0x7f0a00e8;
        public static final int watch_alarm_clock = 0x7f0a00dd;
        /**
         * watch_allow_number (0xf6) and watch_allow_numbers (0xdf) are distinct entries. Neither is
         * derived from the other, so changing one leaves the other's text untouched.
         */
        public static final int watch_allow_number = 0x7f0a00f6;
        public static final int watch_allow_numbers = 0x7f0a00df;
        public static final int watch_attach_logout_prompt = 0x7f0a00e3;
        public static final int watch_bind_prompt = 0x7f0a00e7;
        public static final int watch_cur_loc_failure = 0x7f0a00e5;
        public static final int watch_delete_sure_content = 0x7f0a00fb;
        /**
         * The watch_ fields occupy most of the range 0xd7 to 0xfd, but their IDs do not follow name
         * order. For example, watch_guarder_list is 0xd7 and watch_safe_area is 0xd8, yet the two sit
         * far apart in this list.
         */
        public static final int watch_family_numbers = 0x7f0a00d9;
        public static final int watch_feature_itime_title = 0x7f0a00fa;
        public static final int watch_feature_timeperiod_title = 0x7f0a00f9;
        public static final int watch_feature_week_title = 0x7f0a00f8;
        public static final int watch_footer_end_time_title = 0x7f0a00eb;
        public static final int watch_footer_start_time_title = 0x7f0a00ea;
        public static final int watch_footer_time_error = 0x7f0a00ef;
        public static final int watch_footer_time_over = 0x7f0a00f0;
        public static final int watch_footer_time_title = 0x7f0a00ee;
        public static final int watch_guarder_list = 0x7f0a00d7;
        public static final int watch_info_has_being = 0x7f0a00f1;
        public static final int watch_info_modify_failure = 0x7f0a00f3;
        public static final int watch_info_modify_success = 0x7f0a00f2;
        public static final int watch_locate_times = 0x7f0a00dc;
        public static final int watch_login_not_server = 0x7f0a00e9;
        public static final int watch_logout_account = 0x7f0a00e0;
        public static final int watch_logout_attach_account = 0x7f0a00e1;
        public static final int watch_logout_failure = 0x7f0a00e4;
        public static final int watch_logout_prompt = 0x7f0a00e2;
        public static final int watch_main_guarder = 0x7f0a00f7;
        public static final int watch_no_locs_failure = 0x7f0a00e6;
        public static final int watch_safe_area = 0x7f0a00d8;
        public static final int watch_safe_area_hint = 0x7f0a0101;
        public static final int watch_safe_area_invalid = 0x7f0a0100;
        public static final int watch_safe_area_name_title = 0x7f0a00fc;
        public static final int watch_safe_area_pos_title = 0x7f0a00fd;
        public static final int watch_safe_area_range_title = 0x7f0a00ff;
        public static final int watch_safe_area_times_title = 0x7f0a00fe;
        public static final int watch_setting_title = 0x7f0a00cc;
        public static final int watch_sms_notify = 0x7f0a00db;
        /**
         * Keep the spelling of watch_sms_notify_batrary_low, for the same reason as the other resource
         * names.
         */
        public static final int watch_sms_notify_batrary_low = 0x7f0a00f5;
        public static final int watch_sms_notify_openshutdown = 0x7f0a00f4;
        public static final int watch_sos_numbers = 0x7f0a00da;
        public static final int watch_void_disturb_times = 0x7f0a00de;
        /**
         * wwwmudboy is an ordinary string entry, 0x69, like any other field here.
         */
        public static final int whisper_for_teacher_reference = 0x7f0a0217;
        public static final int whisper_for_teacher_topic = 0x7f0a0218;
        public static final int whisper_Info = 0x7f0a0216;
        public static final int wwwmudboy = 0x7f0a0069;
        public static final int wx_app_tip = 0x7f0a0102;
        public static final int wx_notInstall = 0x7f0a0106;
        public static final int yestoday = 0x7f0a002d;
        /**
         * you_are_group is 0x12c = 300, which falls inside the capitalised block's range even though
         * it sorts last by name.
         */
        public static final int you_are_group = 0x7f0a012c;
    }

    /**
     * Style resource IDs read through R.style. Each value has to match the resource table packaged
     * with the app, so they are not edited by hand.
     */
    public static final class style {
        public static final int AnimFade2 = 2131427334;
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
        public static final int MyDialogStyle = 2131427333;
        public static final int NavPage = 2131427338;
        public static final int ProgressDialog = 2131427337;
        public static final int chat_content_date_style = 2131427330;
        public static final int chat_text_date_style = 2131427332;
        public static final int chat_text_name_style = 2131427331;
        public static final int horizontal_slide = 2131427335;
        public static final int menus_dialog_style = 2131427336;

        public static final int Translucent_NoTitle = 2131427339;
    }

    /**
     * Each int constant is a position in the matching attrs array, not a resource ID. For example,
     * RoundedImageView_riv_oval = 9 picks RoundedImageViewAttrs[9].
     */
    public static final class styleable {
        public static final int AutoListView_hasFooter = 1;
        public static final int AutoListView_hasHeader = 0;
        public static final int PagerSlidingTabView_pstsDividerColor = 2;
        public static final int PagerSlidingTabView_pstsDividerPadding = 5;
        public static final int PagerSlidingTabView_pstsIndicatorColor = 0;
        public static final int PagerSlidingTabView_pstsIndicatorHeight = 3;
        public static final int PagerSlidingTabView_pstsScrollOffset = 7;
        public static final int PagerSlidingTabView_pstsShouldExpand = 9;
        public static final int PagerSlidingTabView_pstsTabBackground = 8;
        public static final int PagerSlidingTabView_pstsTabPaddingLeftRight = 6;
        public static final int PagerSlidingTabView_pstsTextAllCaps = 10;
        public static final int PagerSlidingTabView_pstsUnderlineColor = 1;
        public static final int PagerSlidingTabView_pstsUnderlineHeight = 4;
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_riv_border_color = 7;
        public static final int RoundedImageView_riv_border_width = 6;
        public static final int RoundedImageView_riv_corner_radius = 1;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static final int RoundedImageView_riv_corner_radius_top_left = 2;
        public static final int RoundedImageView_riv_corner_radius_top_right = 3;
        public static final int RoundedImageView_riv_mutate_background = 8;
        public static final int RoundedImageView_riv_oval = 9;
        public static final int RoundedImageView_riv_tile_mode = 10;
        public static final int RoundedImageView_riv_tile_mode_x = 11;
        public static final int RoundedImageView_riv_tile_mode_y = 12;
        /**
         * The order is fixed by the index constants: hasHeader reads entry 0 and hasFooter reads entry
         * 1.
         */
        public static final int[] AutoListViewAttrs = { 2130771979, 2130771980 };
        /**
         * Eleven entries, read by the PagerSlidingTabView_ indices 0 to 10. Reordering this array
         * changes which attribute each index returns.
         */
        public static final int[] PagerSlidingTabViewAttrs = { 2130771968, 2130771969,
                2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976,
                2130771977, 2130771978 };
        /**
         * Entry 0 belongs to RoundedImageView_android_scaleType. The riv_ attributes follow at indices
         * 1 to 12.
         */
        public static final int[] RoundedImageViewAttrs = { 16843037, 2130771981, 2130771982,
                2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989,
                2130771990, 2130771991, 2130771992 };
    }

    public static final class xml {
        /**
         * ID of the XML resource named healty_manager_table, kept as spelled.
         */
        public static final int healty_manager_table = 2131034112;
    }
}

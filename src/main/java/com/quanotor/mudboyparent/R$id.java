package com.quanotor.mudboyparent;

/**
 * Generated table of view id constants for this app's resources. Each value is the int the Android
 * resource compiler gave an android:id name. The names are kept exactly as they appear in the
 * layout XML, including a leading underscore or mixed case. Each value must match the compiled
 * resource table shipped with the app. Editing a number here does not change the table, so
 * findViewById would then return null or a different view.
 */
public final class R$id
{
    /**
     * Every field is a static final int with a literal initializer, so javac copies the value into
     * each class that reads it. If a number changes here and the callers are not rebuilt, they
     * keep the old value. The fields are sorted by name, not by value; the numbers follow the
     * resource compiler's own order.
     */
    public static final int _line = 2131493047;
    public static final int abnormal = 2131493030;
    public static final int absent_num = 2131493089;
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
    public static final int background = 2131492974;
    public static final int bar_bottom = 2131492909;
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
    public static final int btn_answer_call = 2131492887;
    public static final int btn_call = 2131493335;
    /**
     * btn_cancel (2131492892) and cancel_btn (2131493008) are different ids despite the reordered
     * words. The same holds for btn_ok, ok_btn and yes_btn below.
     */
    public static final int btn_cancel = 2131492892;
    public static final int btn_card_exe = 2131492907;
    public static final int btn_class_notify = 2131493116;
    public static final int btn_confirm_pay = 2131493348;
    public static final int btn_file = 2131492931;
    public static final int btn_footer = 2131493333;
    public static final int btn_hangup_call = 2131492884;
    public static final int btn_left = 2131493315;
    public static final int btn_left_flag = 2131493317;
    public static final int btn_location = 2131492930;
    public static final int btn_logout = 2131493080;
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
    public static final int btn_submmit = 2131492993;
    public static final int btn_switch = 2131493079;
    public static final int btn_take_picture = 2131492925;
    public static final int btn_video = 2131492927;
    public static final int btn_video_call = 2131492933;
    public static final int btn_voice_call = 2131492929;
    public static final int call_view = 2131493307;
    public static final int cancel_btn = 2131493008;
    public static final int card_number_spinner = 2131492902;
    public static final int card_number_title = 2131492901;
    public static final int card_reason_spinner = 2131492895;
    public static final int card_reason_title = 2131492894;
    public static final int chatting_click_area = 2131493251;
    public static final int chatting_content_iv = 2131493252;
    public static final int chatting_length_iv = 2131492949;
    public static final int chatting_size_iv = 2131492948;
    public static final int chatting_status_btn = 2131493255;
    public static final int chatting_video_data_area = 2131493253;
    public static final int checkUpdate_btn = 2131492870;
    public static final int child_no_read_text = 2131493151;
    public static final int child_no_read_text_title = 2131493150;
    public static final int child_overall_layout = 2131493148;
    public static final int child_read_text = 2131493153;
    public static final int child_read_text_title = 2131493152;
    public static final int child_title = 2131493149;
    public static final int chronometer = 2131492877;
    /**
     * This is the lowest value in the class: 2131492864 is 0x7F0C0000. Under the standard Android
     * id layout (package byte, type byte, then a 16-bit entry index), every id here shares the
     * 0x7F0C prefix and differs only in the entry index. The highest, btn_confirm_pay at
     * 2131493348, is 0x7F0C01E4, entry 484. All values are positive because the top byte 0x7F is
     * below 0x80.
     */
    public static final int clamp = 2131492864;
    public static final int classify_grid = 2131493104;
    public static final int classify_layout = 2131493112;
    public static final int contact_group_indicate = 2131493193;
    public static final int contact_group_title = 2131493195;
    public static final int contact_list_line = 2131492969;
    public static final int contact_new_flag = 2131493196;
    public static final int contacts_fragment = 2131492965;
    public static final int contacts_listview = 2131492970;
    public static final int contacts_parents_listview = 2131492971;
    public static final int container_status_btn = 2131493254;
    public static final int container_video_call = 2131492932;
    public static final int container_voice_call = 2131492928;
    public static final int content = 2131492990;
    public static final int content_aux = 2131493182;
    public static final int content_empty = 2131492963;
    public static final int content_layout = 2131493212;
    public static final int content_txt = 2131493006;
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
    public static final int dialog_edit = 2131492992;
    public static final int display_layout = 2131493085;
    public static final int dots_view = 2131493011;
    public static final int down_pb = 2131493093;
    public static final int drab_content = 2131493201;
    public static final int drab_publish_layout = 2131492982;
    public static final int drab_thumbsup = 2131493210;
    public static final int drab_title = 2131493198;
    public static final int drabs_fragment = 2131492981;
    public static final int drabs_listview = 2131492988;
    public static final int drabs_look_layout = 2131492983;
    public static final int edit = 2131492891;
    public static final int edittext_layout = 2131492914;
    public static final int emoticons_layout = 2131492915;
    public static final int enter_des = 2131493214;
    public static final int enter_layout = 2131492989;
    public static final int enter_num = 2131493087;
    public static final int enter_title = 2131493213;
    public static final int et_sendmessage = 2131492918;
    public static final int etime = 2131493275;
    public static final int fl_list_picture_select = 2131493059;
    public static final int floating_header = 2131492973;
    public static final int footer_line = 2131493081;
    public static final int full_name = 2131493294;
    public static final int full_name_title = 2131493293;
    public static final int func_layout = 2131493114;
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
    public static final int guide_view = 2131492975;
    public static final int guideview = 2131493010;
    public static final int h_gridview = 2131493181;
    public static final int head_image = 2131493230;
    public static final int head_layout = 2131493224;
    public static final int head_line = 2131493291;
    public static final int head_list_line = 2131493160;
    public static final int header = 2131493188;
    public static final int headimg = 2131493228;
    public static final int healthy_data_layout = 2131493226;
    public static final int healthy_fragment = 2131493024;
    public static final int healthy_listview = 2131493026;
    public static final int home_grid_list_item = 2131492950;
    public static final int home_pager = 2131493034;
    public static final int home_tabs = 2131493032;
    public static final int home_title = 2131493312;
    public static final int home_title_layout = 2131492867;
    public static final int hot_vp_content = 2131493111;
    public static final int hour = 2131492979;
    public static final int icon = 2131493233;
    public static final int icon_head = 2131493197;
    public static final int image = 2131492872;
    /**
     * imageView is separate from image (2131492872) and from every other image-related id; only
     * its own value finds this view.
     */
    public static final int imageView = 2131492945;
    public static final int image_bg = 2131493323;
    public static final int image_hint = 2131493052;
    public static final int image_number = 2131493205;
    public static final int image_save = 2131493131;
    public static final int images = 2131493202;
    public static final int images_mb = 2131493204;
    public static final int images_play = 2131493203;
    public static final int improved = 2131493187;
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
    public static final int ipc_des = 2131493069;
    public static final int ipc_op_prompt = 2131493075;
    public static final int ipc_select = 2131493065;
    public static final int ipc_select_spinner = 2131493067;
    public static final int ipc_select_title = 2131493066;
    public static final int ipc_setting_params = 2131493076;
    public static final int ipc_title = 2131493068;
    public static final int item_des = 2131493220;
    public static final int item_icon = 2131493218;
    public static final int item_title = 2131493219;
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
    public static final int iv_sendPicture = 2131493247;
    public static final int iv_switch_notification = 2131493097;
    public static final int iv_switch_sound = 2131493099;
    public static final int iv_switch_vibrate = 2131493101;
    public static final int iv_unread_voice = 2131493259;
    public static final int iv_userhead = 2131493236;
    public static final int iv_voice = 2131493257;
    public static final int job_layout = 2131493296;
    public static final int job_name = 2131493298;
    public static final int job_title = 2131493297;
    public static final int lastUpdate = 2131493141;
    public static final int last_message = 2131493192;
    public static final int layout = 2131493138;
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
    public static final int list = 2131492935;
    public static final int listview = 2131493147;
    public static final int ll_btn_container = 2131492924;
    public static final int ll_click_area = 2131493250;
    public static final int ll_coming_call = 2131492885;
    public static final int ll_face_container = 2131492922;
    public static final int ll_file_container = 2131493238;
    public static final int ll_loading = 2131492966;
    public static final int ll_location = 2131493263;
    public static final int ll_voice_control = 2131492881;
    public static final int loadFull = 2131492985;
    public static final int loading = 2131492987;
    public static final int loading_layout = 2131493091;
    public static final int loading_txt = 2131493092;
    public static final int locType = 2131493062;
    public static final int logo_img = 2131492868;
    public static final int lost_code_edit = 2131492898;
    public static final int lost_code_title = 2131492897;
    public static final int love = 2131493185;
    public static final int lv_popwindow_list = 2131493136;
    /**
     * mVideoView, video_View (2131493322) and video_layout are three distinct ids; a lookup must
     * use the one declared in the layout being inflated.
     */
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
    public static final int reset_passwd = 2131493171;
    public static final int right = 2131493179;
    public static final int right_layout = 2131493309;
    public static final int rl_bottom = 2131492910;
    public static final int rl_picture = 2131493264;
    public static final int rl_switch_notification = 2131493096;
    public static final int rl_switch_sound = 2131493098;
    public static final int rl_switch_vibrate = 2131493100;
    public static final int rl_title_bar = 2131493133;
    public static final int root = 2131493106;
    public static final int root_layout = 2131492874;
    public static final int row_rec_location = 2131493243;
    public static final int row_recv_pic = 2131493246;
    public static final int s_line = 2131493053;
    public static final int safe_times_layout = 2131493283;
    public static final int safe_times_spinner = 2131493284;
    public static final int search_bar_view = 2131492968;
    public static final int search_clear = 2131493288;
    public static final int selection_layout = 2131493041;
    public static final int send_ranger = 2131493044;
    public static final int session_view = 2131493292;
    public static final int sidebar = 2131492972;
    public static final int situation_description = 2131493227;
    public static final int snippet = 2131493063;
    public static final int space = 2131492939;
    public static final int spotad = 2131493036;
    public static final int spotad_close = 2131493037;
    public static final int spotad_layout = 2131493035;
    public static final int state_des_edit = 2131493031;
    public static final int state_selecte = 2131493221;
    public static final int status = 2131493225;
    public static final int status_layout = 2131492953;
    public static final int stime = 2131493274;
    public static final int submit_btn = 2131493184;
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
    public static final int tab_layout = 2131493313;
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
    public static final int textView = 2131493289;
    public static final int thmb_image = 2131492951;
    public static final int thumbs_more = 2131493211;
    public static final int thumbup_btn = 2131493208;
    public static final int thumbup_layout = 2131493206;
    public static final int thumbup_number = 2131493209;
    public static final int time = 2131493061;
    public static final int time_layout = 2131493273;
    public static final int time_monthday = 2131492976;
    public static final int time_weekday = 2131492977;
    public static final int timestamp = 2131493235;
    public static final int tip = 2131493140;
    public static final int title = 2131492888;
    public static final int title_bar = 2131493308;
    public static final int title_bar_left = 2131493130;
    public static final int title_bar_right = 2131493310;
    public static final int title_bar_sec_right = 2131493311;
    public static final int title_layout = 2131493177;
    public static final int title_txt = 2131493003;
    public static final int topLayout = 2131492875;
    public static final int topic_range_spinner = 2131493046;
    public static final int topic_ranger_title = 2131493045;
    public static final int topic_type_spinner = 2131493043;
    public static final int topic_type_title = 2131493042;
    public static final int total_num = 2131493086;
    public static final int tv_ack = 2131493261;
    public static final int tv_call_state = 2131492876;
    public static final int tv_calling_duration = 2131492878;
    public static final int tv_chatcontent = 2131493245;
    public static final int tv_contact_details = 2131493134;
    public static final int tv_delivered = 2131493262;
    public static final int tv_file_name = 2131493240;
    public static final int tv_file_size = 2131493241;
    public static final int tv_file_state = 2131493242;
    public static final int tv_length = 2131493258;
    public static final int tv_loaing = 2131492967;
    public static final int tv_location = 2131493244;
    public static final int tv_nick = 2131492880;
    public static final int tv_progress_txt = 2131493137;
    public static final int tv_userid = 2131493237;
    public static final int type_audio = 2131492956;
    public static final int type_illustrated = 2131492957;
    public static final int type_material = 2131492958;
    public static final int type_podium = 2131492959;
    public static final int type_treasure = 2131492960;
    public static final int type_video = 2131492955;
    public static final int unread_msg_number = 2131493190;
    public static final int user_name_edit = 2131493124;
    public static final int user_name_title = 2131493123;
    public static final int username = 2131493014;
    public static final int username_edit = 2131493167;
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
    public R$id() {
        super();
    }
}

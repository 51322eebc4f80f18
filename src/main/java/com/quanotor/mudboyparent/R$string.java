package com.quanotor.mudboyparent;

/**
 * String resource IDs in the same 0xPPTTEEEE form: package 0x7f, type 0x0a for every field, then
 * the entry index. For example, Are_connected_to_each_other is 0x7f0a0168, which is entry 0x168 =
 * 360. The list is ordered roughly by name, not by value, so neighbouring lines say nothing about
 * neighbouring IDs. Like all static final int constants, these values are copied into every class
 * that reads them. Changing one here therefore requires recompiling every reader, or those readers
 * keep resolving the old entry.
 */
public final class R$string {
    /**
     * Capitalised names sort ahead of lowercase ones, which puts this block first. Its entries all
     * fall in the high range 0x121 to 0x171, from File_does_not_exist up to
     * The_other_party_did_not_answer_new.
     */
    public static final int Are_connected_to_each_other = 0x7f0a0168;
    public static final int Connection_failure = 0x7f0a016d;
    public static final int Did_not_download = 0x7f0a0142;
    public static final int Download_the_pictures = 0x7f0a0157;
    public static final int Download_the_pictures_new = 0x7f0a0158;
    public static final int File_does_not_exist = 0x7f0a0121;
    public static final int Hands_free = 0x7f0a0165;
    public static final int Has_been_cancelled = 0x7f0a0163;
    public static final int Have_downloaded = 0x7f0a0141;
    public static final int In_the_call = 0x7f0a016b;
    public static final int Into_the_blacklist = 0x7f0a0133;
    public static final int Is_download_voice_click_later = 0x7f0a012b;
    public static final int Is_moved_into_blacklist = 0x7f0a012d;
    public static final int Is_not_yet_connected_to_the_server = 0x7f0a0169;
    public static final int Move_into_blacklist_failure = 0x7f0a012f;
    public static final int Move_into_blacklist_success = 0x7f0a012e;
    public static final int Open_the_equipment_failure = 0x7f0a0156;
    public static final int Recording_without_permission = 0x7f0a0125;
    public static final int Refused = 0x7f0a015d;
    public static final int Send_voice_need_sdcard_support = 0x7f0a0124;
    /**
     * The size named here is only part of the field name. This class holds an ID, so any limit
     * must be enforced by whoever shows the text.
     */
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
    public static final int Video_footage = 0x7f0a0153;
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

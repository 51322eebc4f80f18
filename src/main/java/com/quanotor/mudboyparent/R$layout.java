package com.quanotor.mudboyparent;

/**
 * Each field is a layout resource ID in the form 0xPPTTEEEE. The top byte 0x7f is the package, the
 * next byte is the type (0x03 for every layout here), and the low 16 bits are the entry index. The
 * values must agree with the resource table packaged with the app. If one does not, inflation
 * picks the wrong layout or throws a not-found error at runtime.
 */
public final class R$layout {
    /**
     * Entry indexes run without gaps from 0x0000 here to 0x0071 at wx_pay_act, so this class holds
     * 114 layouts, and name order matches index order. The fields are static final ints with
     * constant initializers, so Java copies their values into every class that reads them. A value
     * changed here without recompiling those readers leaves them holding the old number.
     */
    public static final int about_view = 0x7f030000;
    public static final int activity_show_big_image = 0x7f030001;
    public static final int activity_voice_call = 0x7f030002;
    public static final int alert_dialog = 0x7f030003;
    public static final int card_apply_act = 0x7f030004;
    public static final int chat_act = 0x7f030005;
    public static final int choice_menu = 0x7f030006;
    public static final int choose_griditem = 0x7f030007;
    public static final int classify_grid_item = 0x7f030008;
    public static final int classify_view = 0x7f030009;
    /**
     * Keep the spelling of commom_back_btn, and likewise row_healty_display below. The field name
     * is the resource name, so renaming the field alone breaks every reference to it.
     */
    public static final int commom_back_btn = 0x7f03000a;
    public static final int common_message_act = 0x7f03000b;
    public static final int contacts_fragment = 0x7f03000c;
    public static final int context_menu_for_image = 0x7f03000d;
    public static final int context_menu_for_location = 0x7f03000e;
    public static final int context_menu_for_text = 0x7f03000f;
    public static final int context_menu_for_video = 0x7f030010;
    public static final int context_menu_for_voice = 0x7f030011;
    public static final int cover_act = 0x7f030012;
    public static final int date_picker = 0x7f030013;
    public static final int date_picker_layout = 0x7f030014;
    public static final int drabs_fragment = 0x7f030015;
    public static final int drabs_listview_footer = 0x7f030016;
    public static final int drabs_look_layout = 0x7f030017;
    public static final int drib_item_image = 0x7f030018;
    public static final int entermore_act = 0x7f030019;
    public static final int expression_gridview = 0x7f03001a;
    public static final int feedback_act = 0x7f03001b;
    public static final int foot_time_set_view = 0x7f03001c;
    public static final int guard_device_dialog = 0x7f03001d;
    public static final int guide_view = 0x7f03001e;
    public static final int header_view = 0x7f03001f;
    public static final int healthy_data_layout = 0x7f030020;
    public static final int healthy_fragment = 0x7f030021;
    public static final int healthy_manager_act = 0x7f030022;
    public static final int home = 0x7f030023;
    public static final int image_grid_fragment = 0x7f030024;
    public static final int info_publish_act = 0x7f030025;
    public static final int info_publish_layout = 0x7f030026;
    public static final int item_image = 0x7f030027;
    public static final int item_text = 0x7f030028;
    public static final int list_item_pictrue = 0x7f030029;
    public static final int map_info_window = 0x7f03002a;
    public static final int monitor_act_video = 0x7f03002b;
    public static final int monitor_video_view = 0x7f03002c;
    public static final int more_fragment = 0x7f03002d;
    public static final int more_list_footer = 0x7f03002e;
    public static final int more_list_header = 0x7f03002f;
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
    public static final int row_watch_feature_set = 0x7f030062;
    public static final int row_watch_safearea_set = 0x7f030063;
    public static final int search_bar_with_padding = 0x7f030064;
    public static final int setting_view = 0x7f030065;
    public static final int showvideo_activity = 0x7f030066;
    public static final int spinner_mime = 0x7f030067;
    public static final int teacher_details_view = 0x7f030068;
    public static final int teacher_info_header = 0x7f030069;
    public static final int title_bar_layout = 0x7f03006a;
    public static final int videoview_layout = 0x7f03006b;
    public static final int watch_edit_dialog = 0x7f03006c;
    public static final int watch_guard_activity = 0x7f03006d;
    public static final int watch_guard_setting_view = 0x7f03006e;
    public static final int watch_switch_dialog = 0x7f03006f;
    /**
     * wheel_text_item is entry 0x70 = 112 and wx_pay_act is 0x71 = 113, the last index in this
     * type.
     */
    public static final int wheel_text_item = 0x7f030070;
    public static final int wx_pay_act = 0x7f030071;
}

package com.quanotor.mudboyparent;

public final class R {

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
		public static final int card_number = 0x7f070002;
		public static final int card_reason = 0x7f070001;
		public static final int class_notify_topic_type = 0x7f070005;
		public static final int itime_list = 0x7f070007;
		public static final int location_type = 0x7f070006;
		public static final int quanotor_state = 0x7f070000;
		public static final int safe_area_items = 0x7f070008;
		public static final int safe_area_ranges = 0x7f070009;
	}

	public static final class color {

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
		public static final int divider_list = 0x7f080016;
		public static final int golder = 0x7f080003;
		public static final int gray = 0x7f080002;
		public static final int gray_normal = 0x7f080011;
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
		public static final int progress_bk_color = 0x7f080000;
		public static final int red_color = 0x7f080001;
		public static final int setting_bg_color = 0x7f080008;
		public static final int setting_line_color = 0x7f080009;
		public static final int top_bar_normal_bg = 0x7f080010;
		public static final int voip_interface_text_color = 0x7f080020;
		public static final int watch_blue = 0x7f08000d;
		public static final int watch_gray = 0x7f08000c;
		public static final int tv_blue_and_gray_selector = 0x7f08004a;

	}

	public static final class dimen {

		public static final int activity_horizontal_margin = 0x7f09005e;
		public static final int activity_vertical_margin = 0x7f09005f;
		public static final int call_button_padding_left = 0x7f09005b;
		public static final int call_button_padding_right = 0x7f09005c;
		public static final int call_button_padding_vertical = 0x7f09005a;
		public static final int field_margin_right = 0x7f090059;
		public static final int field_textsize = 0x7f090058;
		public static final int image_thumbnail_size = 0x7f090060;
		public static final int image_thumbnail_spacing = 0x7f090061;

		public static final int common_padding = 0x7f090000;
		public static final int common_harf_padding = 0x7f090001;
		public static final int common_multi_padding = 0x7f090002;
		public static final int common_title_height = 0x7f090041;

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

	}

	public static final class anim {
		public static final int slide_in_from_left = 0x7f040000;
		public static final int slide_in_from_right = 0x7f040001;
		public static final int slide_out_to_left = 0x7f040002;
		public static final int slide_out_to_right = 0x7f040003;
		public static final int voice_from_icon = 0x7f040004;
		public static final int voice_to_icon = 0x7f040005;
	}

}

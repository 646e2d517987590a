package com.brarotix.handlearning;

/**
 * 自动生成的Resource文件。
 */
public final class R {

	public static final class dimen {
	
		public final static int more_user_feedback_detail_item_padding_left = 2131034572;
		public final static int more_user_feedback_detail_item_padding_right = 2131034573;
		public final static int more_user_feedback_detail_item_padding_top = 2131034574;
		public final static int more_user_feedback_item_padding_bottom = 2131034575;
		public final static int more_user_feedback_item_padding_left = 2131034576;
		public final static int more_user_feedback_item_padding_right = 2131034577;
		public final static int more_user_feedback_item_padding_top = 2131034578;
		public final static int more_user_feedback_reply_append_btn_margin_left = 2131034579;
		public final static int more_user_feedback_reply_append_btn_padding_bottom = 2131034580;
		public final static int more_user_feedback_reply_append_btn_padding_left = 2131034581;
		public final static int more_user_feedback_reply_append_btn_padding_right = 2131034582;
		public final static int more_user_feedback_reply_append_btn_padding_top = 2131034583;
		public final static int more_user_feedback_reply_append_btn_size = 2131034584;
		public final static int more_user_feedback_reply_append_padding_bottom = 2131034585;
		public final static int more_user_feedback_reply_append_padding_left = 2131034586;
		public final static int more_user_feedback_reply_append_padding_right = 2131034587;
		public final static int more_user_feedback_reply_append_padding_top = 2131034588;
		public final static int more_user_feedback_reply_append_text_padding_bottom = 2131034589;
		public final static int more_user_feedback_reply_append_text_padding_left = 2131034590;
		public final static int more_user_feedback_reply_append_text_padding_right = 2131034591;
		public final static int more_user_feedback_reply_append_text_padding_top = 2131034592;
		public final static int more_user_feedback_reply_append_text_size = 2131034593;
		public final static int more_user_feedback_type_margin_left = 2131034594;
		public final static int more_user_feedback_type_padding_bottom = 2131034595;
		public final static int more_user_feedback_type_padding_left = 2131034596;
		public final static int more_user_feedback_type_padding_right = 2131034597;
		public final static int more_user_feedback_type_padding_top = 2131034598;
		public final static int more_user_feedback_type_size = 2131034599;
		public final static int notice_menu_badge_view_min_width = 2131034600;
		public final static int notice_menu_badge_view_offset_x = 2131034601;
		public final static int notice_menu_badge_view_offset_y = 2131034602;
		public final static int notice_menu_badge_view_padding_bottom = 2131034603;
		public final static int notice_menu_badge_view_padding_left = 2131034604;
		public final static int notice_menu_badge_view_padding_right = 2131034605;
		public final static int notice_menu_badge_view_padding_top = 2131034606;
		public final static int notice_menu_badge_view_size = 2131034607;
		public final static int notice_menu_divide_height = 2131034608;
		public final static int notice_menu_image_height = 2131034609;
		public final static int notice_menu_image_margin_bottom = 2131034610;
		public final static int notice_menu_image_margin_left = 2131034611;
		public final static int notice_menu_image_margin_right = 2131034612;
		public final static int notice_menu_image_margin_top = 2131034613;
		public final static int notice_menu_image_width = 2131034614;
		public final static int notice_menu_list_divide_height = 2131034615;
		public final static int notice_menu_list_padding_bottom = 2131034616;
		public final static int notice_menu_list_padding_left = 2131034617;
		public final static int notice_menu_list_padding_right = 2131034618;
		public final static int notice_menu_list_padding_top = 2131034619;
		public final static int notice_menu_padding_bottom = 2131034620;
		public final static int notice_menu_padding_left = 2131034621;
		public final static int notice_menu_padding_right = 2131034622;
		public final static int notice_menu_padding_top = 2131034623;
		public final static int notice_menu_text_padding_bottom = 2131034624;
		public final static int notice_menu_text_padding_left = 2131034625;
		public final static int notice_menu_text_padding_right = 2131034626;
		public final static int notice_menu_text_padding_top = 2131034627;
		public final static int notice_menu_text_size = 2131034628;
		public final static int notice_menu_thumbnail_text_padding_bottom = 2131034629;
		public final static int notice_menu_thumbnail_text_padding_left = 2131034630;
		public final static int notice_menu_thumbnail_text_padding_right = 2131034631;
		public final static int notice_menu_thumbnail_text_padding_top = 2131034632;
		public final static int notice_menu_thumbnail_text_size = 2131034633;
		public final static int notice_notification_detail_date_text_padding_bottom = 2131034634;
		public final static int notice_notification_detail_date_text_padding_left = 2131034635;
		public final static int notice_notification_detail_date_text_padding_right = 2131034636;
		public final static int notice_notification_detail_date_text_padding_top = 2131034637;
		public final static int notice_notification_detail_date_text_size = 2131034638;
		public final static int notice_notification_detail_title_text_padding_bottom = 2131034639;
		public final static int notice_notification_detail_title_text_padding_left = 2131034640;
		public final static int notice_notification_detail_title_text_padding_right = 2131034641;
		public final static int notice_notification_detail_title_text_padding_top = 2131034642;
		public final static int notice_notification_detail_title_text_size = 2131034643;
		public final static int notice_notification_list_item_padding_bottom = 2131034644;
		public final static int notice_notification_list_item_padding_left = 2131034645;
		public final static int notice_notification_list_item_padding_right = 2131034646;
		public final static int notice_notification_list_item_padding_top = 2131034647;
		public final static int notice_notification_list_text_padding_bottom = 2131034648;
		public final static int notice_notification_list_text_padding_left = 2131034649;
		public final static int notice_notification_list_text_padding_right = 2131034650;
		public final static int notice_notification_list_text_padding_top = 2131034651;
		public final static int notice_notification_list_text_size = 2131034652;
		public final static int notice_warm_prompt_list_item_padding_bottom = 2131034653;
		public final static int notice_warm_prompt_list_item_padding_left = 2131034654;
		public final static int notice_warm_prompt_list_item_padding_right = 2131034655;
		public final static int notice_warm_prompt_list_item_padding_top = 2131034656;
		public final static int notice_warm_prompt_list_text_line_space = 2131034657;
		public final static int notice_warm_prompt_list_text_padding_bottom = 2131034658;
		public final static int notice_warm_prompt_list_text_padding_left = 2131034659;
		public final static int notice_warm_prompt_list_text_padding_right = 2131034660;
		public final static int notice_warm_prompt_list_text_padding_top = 2131034661;
		public final static int notice_warm_prompt_list_text_size = 2131034662;
		
		public final static int photo_set_page_text_margin_bottom = 2131034663;
		
		public final static int photo_set_page_text_padding_bottom = 2131034664;
		
		public final static int photo_set_page_text_padding_left = 2131034665;
		
		public final static int photo_set_page_text_padding_right = 2131034666;
		
		public final static int photo_set_page_text_padding_top = 2131034667;
		
		public final static int photo_set_page_text_size = 2131034668;
		
		public final static int pick_image_item_margin = 2131034669;
		
		public final static int pick_image_remove_view_dimension = 2131034670;
		
		public final static int pick_image_view_dimension = 2131034671;
		
		public final static int qrcode_scan_divide_height = 2131034672;
		
		public final static int score_seek_bar_button_image_size = 2131034673;
		
		public final static int score_seek_bar_padding_size = 2131034674;
		
		public final static int score_seek_bar_progress_height = 2131034675;
		
		public final static int score_seek_bar_thumb_size = 2131034676;
		
		public final static int self_basic_info_label_padding_bottom = 2131034677;
		
		public final static int self_basic_info_label_padding_left = 2131034678;
		
		public final static int self_basic_info_label_padding_right = 2131034679;
		
		public final static int self_basic_info_label_padding_top = 2131034680;
		
		public final static int self_basic_info_label_text_size = 2131034681;
		
		public final static int self_basic_info_list_name_padding_bottom = 2131034682;
		
		public final static int self_basic_info_list_name_padding_left = 2131034683;
		
		public final static int self_basic_info_list_name_padding_right = 2131034684;
		
		public final static int self_basic_info_list_name_padding_top = 2131034685;
		
		public final static int self_basic_info_list_name_size = 2131034686;
		
		public final static int self_basic_info_list_name_width = 2131034687;
		
		public final static int self_basic_info_list_text_padding_bottom = 2131034688;
		
		public final static int self_basic_info_list_text_padding_left = 2131034689;
		
		public final static int self_basic_info_list_text_padding_right = 2131034690;
		
		public final static int self_basic_info_list_text_padding_top = 2131034691;
		
		public final static int self_basic_info_list_text_size = 2131034692;
		
		public final static int self_function_badge_view_min_width = 2131034693;
		
		public final static int self_function_badge_view_offset_x = 2131034694;
		
		public final static int self_function_badge_view_offset_y = 2131034695;
		
		public final static int self_function_badge_view_padding_bottom = 2131034696;

		public final static int self_function_badge_view_padding_left = 2131034697;
		
		public final static int self_function_badge_view_padding_right = 2131034698;
		
		public final static int self_function_badge_view_padding_top = 2131034699;
		
		public final static int self_function_badge_view_size = 2131034700;
		
		public final static int self_function_image_height = 2131034701;
		
		public final static int self_function_image_width = 2131034702;
		
		public final static int self_function_item_padding_bottom = 2131034703;
		
		public final static int self_function_item_padding_left = 2131034704;
		
		public final static int self_function_item_padding_right = 2131034705;
		
		public final static int self_function_item_padding_top = 2131034706;
		
		public final static int self_function_list_divide_height = 2131034707;
		
		public final static int self_function_list_margin_top = 2131034708;
		
		public final static int self_function_list_padding_bottom = 2131034709;
		
		public final static int self_function_list_padding_left = 2131034710;
		
		public final static int self_function_list_padding_right = 2131034711;
		
		public final static int self_function_list_padding_top = 2131034712;
		
		public final static int self_function_text_padding_bottom = 2131034713;
		
		public final static int self_function_text_padding_left = 2131034714;
		
		public final static int self_function_text_padding_right = 2131034715;
		
		public final static int self_function_text_padding_top = 2131034716;
		
		public final static int self_function_text_size = 2131034717;
		
		public final static int self_image_background_height = 2131034718;
		
		public final static int self_image_background_margin_top = 2131034719;
		
		public final static int self_more_app_header_image_height = 2131034720;
		
		public final static int self_more_app_image_dimensize = 2131034721;
		
		public final static int self_more_app_text_padding_bottom = 2131034722;
		
		public final static int self_more_app_text_padding_left = 2131034723;
		
		public final static int self_more_app_text_padding_right = 2131034724;
		
		public final static int self_more_app_text_padding_top = 2131034725;
		
		public final static int self_more_app_text_size = 2131034726;
		
		public final static int self_more_app_version_badge_flag_view_padding_bottom = 2131034727;
		
		public final static int self_more_app_version_badge_flag_view_padding_left = 2131034728;
		
		public final static int self_more_app_version_badge_flag_view_padding_right = 2131034729;
		
		public final static int self_more_app_version_badge_flag_view_padding_top = 2131034730;
		
		public final static int self_more_app_version_badge_flag_view_size = 2131034731;
		
		public final static int self_more_app_version_badge_view_min_width = 2131034732;
		
		public final static int self_more_app_version_upgrade_margin_top = 2131034733;
		
		public final static int self_more_app_version_upgrade_padding_bottom = 2131034734;
		
		public final static int self_more_app_version_upgrade_padding_left = 2131034735;
		
		public final static int self_more_app_version_upgrade_padding_right = 2131034736;
		
		public final static int self_more_app_version_upgrade_padding_top = 2131034737;
		
		public final static int self_more_app_version_upgrade_size = 2131034738;
		
		public final static int self_more_function_split_margin = 2131034739;
		
		public final static int self_more_split_bg_corner = 2131034740;
		
		public final static int self_pull_scroll_header_height = 2131034741;
		
		public final static int self_pull_scroll_header_visible_height = 2131034742;
		
		public final static int self_scroll_container_margin_top = 2131034743;
		
		public final static int self_scroll_info_margin_top = 2131034744;
		
		public final static int self_setting_button_height = 2131034745;
		
		public final static int self_setting_button_padding_bottom = 2131034746;
		
		public final static int self_setting_button_padding_left = 2131034747;
		
		public final static int self_setting_button_padding_right = 2131034748;
		
		public final static int self_setting_button_padding_top = 2131034749;
		
		public final static int self_setting_button_width = 2131034750;
		
		public final static int self_setting_padding_bottom = 2131034751;
		
		public final static int self_setting_padding_left = 2131034752;
		
		public final static int self_setting_padding_right = 2131034753;
		
		public final static int self_setting_padding_top = 2131034754;
		
		public final static int self_setting_text_padding_bottom = 2131034755;
		
		public final static int self_setting_text_padding_left = 2131034756;
		
		public final static int self_setting_text_padding_right = 2131034757;
		
		public final static int self_setting_text_padding_top = 2131034758;
		
		public final static int self_setting_text_size = 2131034759;
		
		public final static int self_setting_tip_padding_bottom = 2131034760;
		
		public final static int self_setting_tip_padding_left = 2131034761;
		
		public final static int self_setting_tip_padding_right = 2131034762;
		
		public final static int self_setting_tip_padding_top = 2131034763;
		
		public final static int self_setting_tip_size = 2131034764;
		
		public final static int self_setting_tip_text_padding_bottom = 2131034765;
		
		public final static int self_setting_tip_text_padding_left = 2131034766;
		
		public final static int self_setting_tip_text_padding_right = 2131034767;
		
		public final static int self_setting_tip_text_padding_top = 2131034768;
		
		public final static int self_setting_tip_text_size = 2131034769;
		
		public final static int self_user_header_image_pick_grid_padding_h = 2131034770;
		
		public final static int self_user_header_image_pick_grid_padding_v = 2131034771;
		
		public final static int self_user_header_image_pick_grid_view_height = 2131034772;
		
		public final static int self_user_header_image_pick_grid_view_margin = 2131034773;
		
		public final static int self_user_header_image_pick_padding_bottom = 2131034774;
		
		public final static int self_user_header_image_pick_padding_left = 2131034775;
		
		public final static int self_user_header_image_pick_padding_right = 2131034776;
		
		public final static int self_user_header_image_pick_padding_top = 2131034777;
		
		public final static int self_user_header_image_pick_title_padding_bottom = 2131034778;
		
		public final static int self_user_header_image_pick_title_padding_left = 2131034779;
		
		public final static int self_user_header_image_pick_title_padding_right = 2131034780;
		
		public final static int self_user_header_image_pick_title_padding_top = 2131034781;
		
		public final static int self_user_header_image_pick_title_size = 2131034782;
		
		public final static int self_user_header_pick_button_group_height = 2131034783;
		
		public final static int self_user_header_pick_button_size = 2131034784;
		
		public final static int self_user_header_pick_image_height = 2131034785;
		
		public final static int self_user_header_pick_popup_item_padding_bottom = 2131034786;
		
		public final static int self_user_header_pick_popup_item_padding_left = 2131034787;
		
		public final static int self_user_header_pick_popup_item_padding_right = 2131034788;
		
		public final static int self_user_header_pick_popup_item_padding_top = 2131034789;
		
		public final static int self_user_header_pick_popup_text_padding = 2131034790;
		
		public final static int self_user_header_pick_popup_text_padding_bottom = 2131034791;
		
		public final static int self_user_header_pick_popup_text_padding_left = 2131034792;
		
		public final static int self_user_header_pick_popup_text_padding_right = 2131034793;
		
		public final static int self_user_header_pick_popup_text_padding_top = 2131034794;
		
		public final static int self_user_header_pick_popup_text_size = 2131034795;
		
		public final static int self_user_icon_border_thick = 2131034796;
		
		public final static int self_user_icon_margin_bottom = 2131034797;
		
		public final static int self_user_icon_margin_left = 2131034798;
		
		public final static int self_user_icon_margin_right = 2131034799;
		
		public final static int self_user_icon_margin_top = 2131034800;
		
		public final static int self_user_icon_size = 2131034801;
		
		public final static int self_user_name_text_padding_bottom = 2131034802;
		
		public final static int self_user_name_text_padding_left = 2131034803;
		
		public final static int self_user_name_text_padding_right = 2131034804;
		
		public final static int self_user_name_text_padding_top = 2131034805;
		
		public final static int self_user_name_text_size = 2131034806;
		
		public final static int self_user_regno_text_padding_bottom = 2131034807;
		
		public final static int self_user_regno_text_padding_left = 2131034808;
		
		public final static int self_user_regno_text_padding_right = 2131034809;
		
		public final static int self_user_regno_text_padding_top = 2131034810;
		
		public final static int self_user_regno_text_size = 2131034811;
		
		public final static int service_function_grid_padding_bottom = 2131034812;
		
		public final static int service_function_grid_padding_left = 2131034813;
		
		public final static int service_function_grid_padding_right = 2131034814;
		
		public final static int service_function_grid_padding_top = 2131034815;
		
		public final static int service_function_grid_view_h_space = 2131034816;
		
		public final static int service_function_grid_view_v_space = 2131034817;
		
		public final static int service_function_image_height = 2131034818;
		
		public final static int service_function_image_margin_bottom = 2131034819;
		
		public final static int service_function_image_margin_left = 2131034820;
		
		public final static int service_function_image_margin_right = 2131034821;
		
		public final static int service_function_image_margin_top = 2131034822;

		public final static int service_function_image_width = 2131034823;
		
		public final static int service_function_padding_bottom = 2131034824;
		
		public final static int service_function_padding_left = 2131034825;
		
		public final static int service_function_padding_right = 2131034826;
		
		public final static int service_function_padding_top = 2131034827;
		
		public final static int service_function_text_padding_bottom = 2131034828;
		
		public final static int service_function_text_padding_left = 2131034829;
		
		public final static int service_function_text_padding_right = 2131034830;
		
		public final static int service_function_text_padding_top = 2131034831;
		
		public final static int service_function_text_size = 2131034832;
		
		public final static int service_query_exemption_list_content_line_space = 2131034833;
		
		public final static int service_query_exemption_list_content_padding_bottom = 2131034834;
		
		public final static int service_query_exemption_list_content_padding_left = 2131034835;
		public final static int service_query_exemption_list_content_padding_right = 2131034836;
		public final static int service_query_exemption_list_content_padding_top = 2131034837;
		public final static int service_query_exemption_list_content_size = 2131034838;
		public final static int service_query_exemption_list_item_gap = 2131034839;
		
		public final static int service_query_exemption_list_item_padding_bottom = 2131034840;
		
		public final static int service_query_exemption_list_item_padding_left = 2131034841;
		
		public final static int service_query_exemption_list_item_padding_right = 2131034842;
		
		public final static int service_query_exemption_list_item_padding_top = 2131034843;

		public final static int service_query_exemption_list_label_text_padding_bottom = 2131034844;
		
		public final static int service_query_exemption_list_label_text_padding_left = 2131034845;
		
		public final static int service_query_exemption_list_label_text_padding_right = 2131034846;
		
		public final static int service_query_exemption_list_label_text_padding_top = 2131034847;
		
		public final static int service_query_exemption_list_label_text_size = 2131034848;
		
		public final static int service_query_exemption_list_label_title_padding_bottom = 2131034849;
		
		public final static int service_query_exemption_list_label_title_padding_left = 2131034850;
		
		public final static int service_query_exemption_list_label_title_padding_right = 2131034851;
		
		public final static int service_query_exemption_list_label_title_padding_top = 2131034852;
		
		public final static int service_query_exemption_list_label_title_size = 2131034853;
		
		public final static int service_query_exemption_list_title_padding_bottom = 2131034854;
		
		public final static int service_query_exemption_list_title_padding_left = 2131034855;
		
		public final static int service_query_exemption_list_title_padding_right = 2131034856;
		
		public final static int service_query_exemption_list_title_padding_top = 2131034857;
		
		public final static int service_query_exemption_list_title_size = 2131034858;
		
		public final static int service_query_online_study_list_item_gap = 2131034859;
		
		public final static int service_query_online_study_list_item_padding_bottom = 2131034860;
		
		public final static int service_query_online_study_list_item_padding_left = 2131034861;
		
		public final static int service_query_online_study_list_item_padding_right = 2131034862;
		
		public final static int service_query_online_study_list_item_padding_top = 2131034863;
		
		public final static int service_query_online_study_list_label_text_padding_bottom = 2131034864;
		
		public final static int service_query_online_study_list_label_text_padding_left = 2131034865;
		
		public final static int service_query_online_study_list_label_text_padding_right = 2131034866;
		
		public final static int service_query_online_study_list_label_text_padding_top = 2131034867;
		
		public final static int service_query_online_study_list_label_text_size = 2131034868;
		
		public final static int service_query_online_study_list_label_title_padding_bottom = 2131034869;
		
		public final static int service_query_online_study_list_label_title_padding_left = 2131034870;
		
		public final static int service_query_online_study_list_label_title_padding_right = 2131034871;
		
		public final static int service_query_online_study_list_label_title_padding_top = 2131034872;
		
		public final static int service_query_online_study_list_label_title_size = 2131034873;
		
		public final static int service_query_online_study_list_title_padding_bottom = 2131034874;
		
		public final static int service_query_online_study_list_title_padding_left = 2131034875;
		
		public final static int service_query_online_study_list_title_padding_right = 2131034876;
		
		public final static int service_query_online_study_list_title_padding_top = 2131034877;
		
		public final static int service_query_online_study_list_title_size = 2131034878;
		
		public final static int service_query_recourse_course_list_label_text_padding_bottom = 2131034879;
		
		public final static int service_query_recourse_course_list_label_text_padding_left = 2131034880;
		
		public final static int service_query_recourse_course_list_label_text_padding_right = 2131034881;
		
		public final static int service_query_recourse_course_list_label_text_padding_top = 2131034882;
		
		public final static int service_query_recourse_course_list_label_text_size = 2131034883;
		
		public final static int service_query_recourse_course_list_label_title_padding_bottom = 2131034884;
		
		public final static int service_query_recourse_course_list_label_title_padding_left = 2131034885;
		
		public final static int service_query_recourse_course_list_label_title_padding_right = 2131034886;
		
		public final static int service_query_recourse_course_list_label_title_padding_top = 2131034887;
		
		public final static int service_query_recourse_course_list_label_title_size = 2131034888;
		
		public final static int service_query_recourse_course_padding_bottom = 2131034889;
		
		public final static int service_query_recourse_course_padding_left = 2131034890;
		
		public final static int service_query_recourse_course_padding_right = 2131034891;
		
		public final static int service_query_recourse_course_padding_top = 2131034892;
		
		public final static int service_query_recourse_course_size = 2131034893;
		
		public final static int service_query_recourse_info_padding_bottom = 2131034894;
		
		public final static int service_query_recourse_info_padding_left = 2131034895;
		
		public final static int service_query_recourse_info_padding_right = 2131034896;
		
		public final static int service_query_recourse_info_padding_top = 2131034897;
		
		public final static int service_query_recourse_list_content_line_space = 2131034898;
		
		public final static int service_query_recourse_list_content_padding_bottom = 2131034899;
		
		public final static int service_query_recourse_list_content_padding_left = 2131034900;
		
		public final static int service_query_recourse_list_content_padding_right = 2131034901;
		
		public final static int service_query_recourse_list_content_padding_top = 2131034902;
		
		public final static int service_query_recourse_list_content_size = 2131034903;
		
		public final static int service_query_recourse_list_item_gap = 2131034904;

		public final static int service_query_recourse_list_item_padding_bottom = 2131034905;
		
		public final static int service_query_recourse_list_item_padding_left = 2131034906;
		
		public final static int service_query_recourse_list_item_padding_right = 2131034907;
		
		public final static int service_query_recourse_list_item_padding_top = 2131034908;
		
		public final static int service_query_recourse_list_label_text_padding_bottom = 2131034909;
		
		public final static int service_query_recourse_list_label_text_padding_left = 2131034910;
		
		public final static int service_query_recourse_list_label_text_padding_right = 2131034911;
		
		public final static int service_query_recourse_list_label_text_padding_top = 2131034912;
		
		public final static int service_query_recourse_list_label_text_size = 2131034913;
		
		public final static int service_query_recourse_list_label_title_padding_bottom = 2131034914;

	}
}

package com.gd.androidshortvideo;

/** Central registry of all application resources. */
public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static final int activity_close = 0x7f01000c;

    public static final int activity_close_anim = 0x7f01000d;

    public static final int activity_open = 0x7f01000e;

    public static final int activity_open_anim = 0x7f01000f;
  }

  public static final class color {
    private color() {
    }

    public static final int black = 0x7f060025;

    public static final int color_1aeb6d3c = 0x7f06003f;

    public static final int color_423B34 = 0x7f060040;

    public static final int color_666666 = 0x7f060041;

    public static final int color_999999 = 0x7f060042;

    public static final int color_a09d99 = 0x7f060043;

    public static final int color_adadad = 0x7f060044;

    public static final int color_black = 0x7f060045;

    public static final int color_e66342 = 0x7f060046;

    public static final int color_e9693e = 0x7f060047;

    public static final int color_eaeaea = 0x7f060048;

    public static final int color_eb6d3c = 0x7f060049;

    public static final int color_ed6f3c = 0x7f06004a;

    public static final int color_f3f3f5 = 0x7f06004b;

    public static final int color_f5f5f5 = 0x7f06004c;

    public static final int color_f7f9fc = 0x7f06004d;

    public static final int color_ffad3ff = 0x7f06004e;

    public static final int color_green = 0x7f06004f;

    public static final int color_red = 0x7f060050;

    public static final int color_white = 0x7f060051;

    public static final int ic_launcher_background = 0x7f0600a8;

    public static final int purple_200 = 0x7f060325;

    public static final int purple_500 = 0x7f060326;

    public static final int purple_700 = 0x7f060327;

    public static final int teal_200 = 0x7f060344;

    public static final int teal_700 = 0x7f060345;

    public static final int translucent_background = 0x7f060354;

    public static final int v_global_account_bind = 0x7f06035a;

    public static final int v_global_black = 0x7f06035b;

    public static final int v_global_button_bg = 0x7f06035c;

    public static final int v_global_edittext_bg = 0x7f06035d;

    public static final int v_global_mine_view = 0x7f06035e;

    public static final int v_global_my_points = 0x7f06035f;

    public static final int v_global_pay_checked = 0x7f060360;

    public static final int v_global_pay_checked_bg = 0x7f060361;

    public static final int v_global_pay_fail = 0x7f060362;

    public static final int v_global_pay_uncheck_bg = 0x7f060363;

    public static final int v_global_setting_bind = 0x7f060364;

    public static final int v_global_setting_unbind = 0x7f060365;

    public static final int v_global_text_bg = 0x7f060366;

    public static final int v_global_text_color = 0x7f060367;

    public static final int v_global_white = 0x7f060368;

    public static final int v_pay_item_text_color = 0x7f060369;

    public static final int v_points_text = 0x7f06036a;

    public static final int v_video_item_text_color = 0x7f06036b;

    public static final int video_launcher_background = 0x7f06036c;

    public static final int white = 0x7f060371;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int defaulticon = 0x7f0800c7;

    public static final int ic_launcher_background = 0x7f0800e7;

    public static final int ic_launcher_foreground = 0x7f0800e8;

    public static final int igb_all_back = 0x7f080101;

    public static final int player_left_move = 0x7f08014b;

    public static final int player_pause = 0x7f08014c;

    public static final int player_point_hit = 0x7f08014d;

    public static final int player_pull_move = 0x7f08014e;

    public static final int player_short_video_time = 0x7f08014f;

    public static final int player_thumb_view = 0x7f080150;

    public static final int player_up_move = 0x7f080151;

    public static final int player_video_seek_bar = 0x7f080152;

    public static final int superplayer_btn_back_gray = 0x7f080159;

    public static final int superplayer_ic_back = 0x7f080162;

    public static final int superplayer_shape_btn_vod_known = 0x7f080186;

    public static final int switch_common_thumb = 0x7f08018e;

    public static final int switch_common_track = 0x7f08018f;

    public static final int switch_common_track_selected = 0x7f080190;

    public static final int switch_common_track_unselected = 0x7f080191;

    public static final int v_all_back = 0x7f080197;

    public static final int v_bind_phone_bg = 0x7f080198;

    public static final int v_bind_phone_icon = 0x7f080199;

    public static final int v_bottom_icon_color = 0x7f08019a;

    public static final int v_button_black_no_click_bg = 0x7f08019b;

    public static final int v_category_item_bg = 0x7f08019c;

    public static final int v_category_item_text_color = 0x7f08019d;

    public static final int v_check_box = 0x7f08019e;

    public static final int v_exchange_progress = 0x7f08019f;

    public static final int v_global_dialog_corners = 0x7f0801a0;

    public static final int v_last_video_bg = 0x7f0801a1;

    public static final int v_last_video_copy_bg = 0x7f0801a2;

    public static final int v_last_video_exchange_bg = 0x7f0801a3;

    public static final int v_mine_bg = 0x7f0801a4;

    public static final int v_mine_bind_points_bg = 0x7f0801a5;

    public static final int v_mine_points_bg = 0x7f0801a6;

    public static final int v_no_data_img = 0x7f0801a7;

    public static final int v_no_data_img2 = 0x7f0801a8;

    public static final int v_no_network_img = 0x7f0801a9;

    public static final int v_pay_bg = 0x7f0801aa;

    public static final int v_pay_gold_coins_icon = 0x7f0801ab;

    public static final int v_pay_item_bg = 0x7f0801ac;

    public static final int v_pay_item_checked_bg = 0x7f0801ad;

    public static final int v_pay_item_uncheck_bg = 0x7f0801ae;

    public static final int v_pay_key_bg = 0x7f0801af;

    public static final int v_play_game_key_bg = 0x7f0801b0;

    public static final int v_setting_bind_bg = 0x7f0801b1;

    public static final int v_share_more_icon = 0x7f0801b2;

    public static final int v_svg_bind_points = 0x7f0801b3;

    public static final int v_svg_bind_points_icon = 0x7f0801b4;

    public static final int v_svg_category_down_icon = 0x7f0801b5;

    public static final int v_svg_checked = 0x7f0801b6;

    public static final int v_svg_collect_icon = 0x7f0801b7;

    public static final int v_svg_contact_us_icon = 0x7f0801b8;

    public static final int v_svg_copy = 0x7f0801b9;

    public static final int v_svg_dialog_close = 0x7f0801ba;

    public static final int v_svg_error_img_icon = 0x7f0801bb;

    public static final int v_svg_gift_bg_gray = 0x7f0801bc;

    public static final int v_svg_gift_bg_gray_expand = 0x7f0801bd;

    public static final int v_svg_gift_bg_white = 0x7f0801be;

    public static final int v_svg_gift_code_icon = 0x7f0801bf;

    public static final int v_svg_gift_icon = 0x7f0801c0;

    public static final int v_svg_gift_icon_expand = 0x7f0801c1;

    public static final int v_svg_gift_pack_icon = 0x7f0801c2;

    public static final int v_svg_gift_progress = 0x7f0801c3;

    public static final int v_svg_guest_bind = 0x7f0801c4;

    public static final int v_svg_guest_bind_icon = 0x7f0801c5;

    public static final int v_svg_history_date = 0x7f0801c6;

    public static final int v_svg_history_icon = 0x7f0801c7;

    public static final int v_svg_history_tv = 0x7f0801c8;

    public static final int v_svg_key_success_close = 0x7f0801c9;

    public static final int v_svg_last_video_gift_icon = 0x7f0801ca;

    public static final int v_svg_line_icon = 0x7f0801cb;

    public static final int v_svg_login_facebook_icon = 0x7f0801cc;

    public static final int v_svg_login_tourist = 0x7f0801cd;

    public static final int v_svg_main_home = 0x7f0801ce;

    public static final int v_svg_main_mine = 0x7f0801cf;

    public static final int v_svg_main_theater = 0x7f0801d0;

    public static final int v_svg_messenger_icon = 0x7f0801d1;

    public static final int v_svg_mine_next = 0x7f0801d2;

    public static final int v_svg_my_points = 0x7f0801d3;

    public static final int v_svg_pay = 0x7f0801d4;

    public static final int v_svg_pay_next = 0x7f0801d5;

    public static final int v_svg_points_bg = 0x7f0801d6;

    public static final int v_svg_points_icon = 0x7f0801d7;

    public static final int v_svg_redeem_code_icon = 0x7f0801d8;

    public static final int v_svg_search_icon = 0x7f0801d9;

    public static final int v_svg_select_main_home = 0x7f0801da;

    public static final int v_svg_select_main_mine = 0x7f0801db;

    public static final int v_svg_select_main_theater = 0x7f0801dc;

    public static final int v_svg_setting_account_icon = 0x7f0801dd;

    public static final int v_svg_setting_bind_icon = 0x7f0801de;

    public static final int v_svg_setting_device_icon = 0x7f0801df;

    public static final int v_svg_setting_icon = 0x7f0801e0;

    public static final int v_svg_setting_password_icon = 0x7f0801e1;

    public static final int v_svg_setting_removable_icon = 0x7f0801e2;

    public static final int v_svg_setting_unbind_icon = 0x7f0801e3;

    public static final int v_svg_setting_verification_code_icon = 0x7f0801e4;

    public static final int v_svg_theater_search_clear = 0x7f0801e5;

    public static final int v_svg_uncheck = 0x7f0801e6;

    public static final int v_svg_unchecked = 0x7f0801e7;

    public static final int v_svg_unselect_main_mine = 0x7f0801e8;

    public static final int v_svg_video_collect = 0x7f0801e9;

    public static final int v_svg_video_collection_bg = 0x7f0801ea;

    public static final int v_svg_video_collection_icon = 0x7f0801eb;

    public static final int v_svg_video_collection_next = 0x7f0801ec;

    public static final int v_svg_video_key_icon = 0x7f0801ed;

    public static final int v_svg_video_key_progess_icon = 0x7f0801ee;

    public static final int v_svg_video_playing_icon = 0x7f0801ef;

    public static final int v_svg_video_share = 0x7f0801f0;

    public static final int v_svg_video_uncollect = 0x7f0801f1;

    public static final int v_svg_welcome_center_bg = 0x7f0801f2;

    public static final int v_switch_account_bg = 0x7f0801f3;

    public static final int v_switch_account_icon = 0x7f0801f4;

    public static final int v_theater_film_list_text = 0x7f0801f5;

    public static final int v_universal_button_black_bg_20 = 0x7f0801f6;

    public static final int v_universal_button_black_bg_24 = 0x7f0801f7;

    public static final int v_universal_button_gray_bg_24 = 0x7f0801f8;

    public static final int v_universal_button_white_bg_20 = 0x7f0801f9;

    public static final int v_universal_edittext_bg = 0x7f0801fa;

    public static final int v_universal_global_white_bg_24 = 0x7f0801fb;

    public static final int v_universal_white_bg = 0x7f0801fc;

    public static final int v_universal_white_bg_24 = 0x7f0801fd;

    public static final int v_unlock_process = 0x7f0801fe;

    public static final int v_video_bg = 0x7f0801ff;

    public static final int v_video_category_item_bg = 0x7f080200;

    public static final int v_video_category_item_un_bg = 0x7f080201;

    public static final int v_video_collect_collection_bg = 0x7f080202;

    public static final int v_video_filter_item_bg = 0x7f080203;

    public static final int v_video_item_collection_checked_bg = 0x7f080204;

    public static final int v_video_item_collection_uncheck_bg = 0x7f080205;

    public static final int v_video_item_select = 0x7f080206;

    public static final int v_video_key_success_bg = 0x7f080207;

    public static final int v_video_pay_item_bg = 0x7f080208;

    public static final int v_video_photo = 0x7f080209;

    public static final int v_video_share_collection_bg = 0x7f08020a;

    public static final int v_video_status_bg = 0x7f08020b;

    public static final int v_welcome_bottom_bg = 0x7f08020c;
  }

  public static final class id {
    private id() {
    }

    public static final int baseItemView = 0x7f090062;

    public static final int ib_back_play = 0x7f09010c;

    public static final int id_pay_point_agreement = 0x7f090110;

    public static final int id_pay_view_agreement = 0x7f090111;

    public static final int id_protocol_relative = 0x7f090112;

    public static final int id_toolbar = 0x7f090113;

    public static final int id_toolbar_title = 0x7f090114;

    public static final int id_v_about_us_icon = 0x7f090115;

    public static final int id_v_account_security_bind_facebook = 0x7f090116;

    public static final int id_v_account_security_bind_facebook_button = 0x7f090117;

    public static final int id_v_account_security_bind_facebook_relative = 0x7f090118;

    public static final int id_v_account_security_bind_heyyo = 0x7f090119;

    public static final int id_v_account_security_bind_heyyo_relative = 0x7f09011a;

    public static final int id_v_account_security_bind_phone = 0x7f09011b;

    public static final int id_v_account_security_bind_phone_button = 0x7f09011c;

    public static final int id_v_account_security_password_text = 0x7f09011d;

    public static final int id_v_account_security_phone_text = 0x7f09011e;

    public static final int id_v_account_security_setting_password = 0x7f09011f;

    public static final int id_v_account_security_setting_password_relative = 0x7f090120;

    public static final int id_v_account_security_share_device = 0x7f090121;

    public static final int id_v_account_security_yes_bind_button = 0x7f090122;

    public static final int id_v_account_setting_dialog_close = 0x7f090123;

    public static final int id_v_account_setting_nickname = 0x7f090124;

    public static final int id_v_account_setting_phone = 0x7f090125;

    public static final int id_v_account_setting_photo_relative = 0x7f090126;

    public static final int id_v_account_setting_sex = 0x7f090127;

    public static final int id_v_apply_logout = 0x7f090128;

    public static final int id_v_area_spinner = 0x7f090129;

    public static final int id_v_bind_facebook_icon = 0x7f09012a;

    public static final int id_v_bind_facebook_image = 0x7f09012b;

    public static final int id_v_bind_heyyo_icon = 0x7f09012c;

    public static final int id_v_bind_phone_button = 0x7f09012d;

    public static final int id_v_bind_phone_icon = 0x7f09012e;

    public static final int id_v_bind_phone_image = 0x7f09012f;

    public static final int id_v_bind_phone_login_password = 0x7f090130;

    public static final int id_v_cache = 0x7f090131;

    public static final int id_v_clear_cache_icon = 0x7f090132;

    public static final int id_v_close_account = 0x7f090133;

    public static final int id_v_close_account_button = 0x7f090134;

    public static final int id_v_close_account_icon = 0x7f090135;

    public static final int id_v_close_account_time = 0x7f090136;

    public static final int id_v_collect_image = 0x7f090137;

    public static final int id_v_collect_no_data = 0x7f090138;

    public static final int id_v_collect_no_network = 0x7f090139;

    public static final int id_v_collect_progress = 0x7f09013a;

    public static final int id_v_collect_recycler = 0x7f09013b;

    public static final int id_v_collect_video_title = 0x7f09013c;

    public static final int id_v_collection_collect = 0x7f09013d;

    public static final int id_v_collection_share = 0x7f09013e;

    public static final int id_v_devices_icon = 0x7f09013f;

    public static final int id_v_devices_manager_icon = 0x7f090140;

    public static final int id_v_devices_manager_name = 0x7f090141;

    public static final int id_v_devices_manager_recycler = 0x7f090142;

    public static final int id_v_devices_manager_remove = 0x7f090143;

    public static final int id_v_devices_manager_remove_icon = 0x7f090144;

    public static final int id_v_devices_manager_remove_machineid = 0x7f090145;

    public static final int id_v_devices_number = 0x7f090146;

    public static final int id_v_exchange_button = 0x7f090147;

    public static final int id_v_exchange_input_edittext = 0x7f090148;

    public static final int id_v_film_list_category = 0x7f090149;

    public static final int id_v_film_list_category_text = 0x7f09014a;

    public static final int id_v_film_list_image = 0x7f09014b;

    public static final int id_v_film_list_title = 0x7f09014c;

    public static final int id_v_filter_clear = 0x7f09014d;

    public static final int id_v_filter_close = 0x7f09014e;

    public static final int id_v_filter_confirm = 0x7f09014f;

    public static final int id_v_filter_recycler = 0x7f090150;

    public static final int id_v_forget_pwd_confirm = 0x7f090151;

    public static final int id_v_forget_pwd_input_pwd = 0x7f090152;

    public static final int id_v_gift_back = 0x7f090153;

    public static final int id_v_gift_code = 0x7f090154;

    public static final int id_v_gift_code_image = 0x7f090155;

    public static final int id_v_gift_content = 0x7f090156;

    public static final int id_v_gift_content_title = 0x7f090157;

    public static final int id_v_gift_copy = 0x7f090158;

    public static final int id_v_gift_copy_relative = 0x7f090159;

    public static final int id_v_gift_exchange = 0x7f09015a;

    public static final int id_v_gift_exchange_intent = 0x7f09015b;

    public static final int id_v_gift_exchange_relative = 0x7f09015c;

    public static final int id_v_gift_expand_icon = 0x7f09015d;

    public static final int id_v_gift_icon = 0x7f09015e;

    public static final int id_v_gift_linear = 0x7f09015f;

    public static final int id_v_gift_no_data = 0x7f090160;

    public static final int id_v_gift_no_network = 0x7f090161;

    public static final int id_v_gift_points = 0x7f090162;

    public static final int id_v_gift_record = 0x7f090163;

    public static final int id_v_gift_tab = 0x7f090164;

    public static final int id_v_gift_title = 0x7f090165;

    public static final int id_v_global_btn2_cancel = 0x7f090166;

    public static final int id_v_global_btn2_confirm = 0x7f090167;

    public static final int id_v_global_btn2_content = 0x7f090168;

    public static final int id_v_global_btn2_title = 0x7f090169;

    public static final int id_v_google_pay_btn2_confirm = 0x7f09016a;

    public static final int id_v_google_pay_btn2_content = 0x7f09016b;

    public static final int id_v_google_pay_btn2_retry = 0x7f09016c;

    public static final int id_v_google_pay_error_confirm = 0x7f09016d;

    public static final int id_v_google_pay_error_content = 0x7f09016e;

    public static final int id_v_history_date = 0x7f09016f;

    public static final int id_v_history_image = 0x7f090170;

    public static final int id_v_history_no_data = 0x7f090171;

    public static final int id_v_history_no_network = 0x7f090172;

    public static final int id_v_history_progress = 0x7f090173;

    public static final int id_v_history_recycler = 0x7f090174;

    public static final int id_v_history_video_title = 0x7f090175;

    public static final int id_v_home_bottom_bar = 0x7f090176;

    public static final int id_v_input_phone = 0x7f090177;

    public static final int id_v_last_video_close = 0x7f090178;

    public static final int id_v_last_video_download_game = 0x7f090179;

    public static final int id_v_last_video_exchange_code = 0x7f09017a;

    public static final int id_v_last_video_exchange_code_copy = 0x7f09017b;

    public static final int id_v_last_video_exchange_content = 0x7f09017c;

    public static final int id_v_login_confirm = 0x7f09017d;

    public static final int id_v_login_dialog_close = 0x7f09017e;

    public static final int id_v_login_facebook = 0x7f09017f;

    public static final int id_v_login_mobile = 0x7f090180;

    public static final int id_v_login_phone = 0x7f090181;

    public static final int id_v_login_title = 0x7f090182;

    public static final int id_v_login_tourist = 0x7f090183;

    public static final int id_v_logout = 0x7f090184;

    public static final int id_v_mine_bind_phone = 0x7f090185;

    public static final int id_v_mine_bind_points = 0x7f090186;

    public static final int id_v_mine_bind_points_bg = 0x7f090187;

    public static final int id_v_mine_bind_points_intent = 0x7f090188;

    public static final int id_v_mine_bottom_bar = 0x7f090189;

    public static final int id_v_mine_circleimage = 0x7f09018a;

    public static final int id_v_mine_collect = 0x7f09018b;

    public static final int id_v_mine_contact_intent = 0x7f09018c;

    public static final int id_v_mine_contact_us_icon = 0x7f09018d;

    public static final int id_v_mine_copy = 0x7f09018e;

    public static final int id_v_mine_exchange = 0x7f09018f;

    public static final int id_v_mine_exchange_bind_points_button = 0x7f090190;

    public static final int id_v_mine_exchange_next = 0x7f090191;

    public static final int id_v_mine_gift_icon = 0x7f090192;

    public static final int id_v_mine_gift_intent = 0x7f090193;

    public static final int id_v_mine_history = 0x7f090194;

    public static final int id_v_mine_my_points = 0x7f090195;

    public static final int id_v_mine_my_points_bg = 0x7f090196;

    public static final int id_v_mine_my_points_intent = 0x7f090197;

    public static final int id_v_mine_nickname = 0x7f090198;

    public static final int id_v_mine_pay = 0x7f090199;

    public static final int id_v_mine_pay_next = 0x7f09019a;

    public static final int id_v_mine_points_bg = 0x7f09019b;

    public static final int id_v_mine_points_bind_points = 0x7f09019c;

    public static final int id_v_mine_points_button_linear = 0x7f09019d;

    public static final int id_v_mine_points_gift_button = 0x7f09019e;

    public static final int id_v_mine_points_my_points = 0x7f09019f;

    public static final int id_v_mine_points_pay_button = 0x7f0901a0;

    public static final int id_v_mine_points_recycler = 0x7f0901a1;

    public static final int id_v_mine_points_text = 0x7f0901a2;

    public static final int id_v_mine_redeem_code_icon = 0x7f0901a3;

    public static final int id_v_mine_redeem_code_intent = 0x7f0901a4;

    public static final int id_v_mine_setting_icon = 0x7f0901a5;

    public static final int id_v_mine_setting_intent = 0x7f0901a6;

    public static final int id_v_mine_switch_account = 0x7f0901a7;

    public static final int id_v_modify_password = 0x7f0901a8;

    public static final int id_v_modify_password_confirm = 0x7f0901a9;

    public static final int id_v_modify_password_input_old_password = 0x7f0901aa;

    public static final int id_v_modify_password_input_password = 0x7f0901ab;

    public static final int id_v_modify_password_input_password_again = 0x7f0901ac;

    public static final int id_v_my_gift_code = 0x7f0901ad;

    public static final int id_v_my_gift_code_image = 0x7f0901ae;

    public static final int id_v_my_gift_copy = 0x7f0901af;

    public static final int id_v_my_gift_copy_relative = 0x7f0901b0;

    public static final int id_v_my_gift_exchange = 0x7f0901b1;

    public static final int id_v_my_gift_icon = 0x7f0901b2;

    public static final int id_v_my_gift_no_data = 0x7f0901b3;

    public static final int id_v_my_gift_no_network = 0x7f0901b4;

    public static final int id_v_my_gift_time = 0x7f0901b5;

    public static final int id_v_my_gift_title = 0x7f0901b6;

    public static final int id_v_next_switch = 0x7f0901b7;

    public static final int id_v_nickname = 0x7f0901b8;

    public static final int id_v_nickname_icon = 0x7f0901b9;

    public static final int id_v_notify_switch = 0x7f0901ba;

    public static final int id_v_now_pay = 0x7f0901bb;

    public static final int id_v_password_icon = 0x7f0901bc;

    public static final int id_v_password_login_forget_password = 0x7f0901bd;

    public static final int id_v_password_login_input_password = 0x7f0901be;

    public static final int id_v_password_login_input_phone = 0x7f0901bf;

    public static final int id_v_password_login_phone_login = 0x7f0901c0;

    public static final int id_v_pay_back = 0x7f0901c1;

    public static final int id_v_pay_banner = 0x7f0901c2;

    public static final int id_v_pay_check = 0x7f0901c3;

    public static final int id_v_pay_content = 0x7f0901c4;

    public static final int id_v_pay_detail_order = 0x7f0901c5;

    public static final int id_v_pay_detail_price = 0x7f0901c6;

    public static final int id_v_pay_detail_productName = 0x7f0901c7;

    public static final int id_v_pay_detail_status = 0x7f0901c8;

    public static final int id_v_pay_detail_time = 0x7f0901c9;

    public static final int id_v_pay_detail_way = 0x7f0901ca;

    public static final int id_v_pay_item_amount = 0x7f0901cb;

    public static final int id_v_pay_item_points = 0x7f0901cc;

    public static final int id_v_pay_key_item_amount = 0x7f0901cd;

    public static final int id_v_pay_key_item_points = 0x7f0901ce;

    public static final int id_v_pay_now_pay = 0x7f0901cf;

    public static final int id_v_pay_point = 0x7f0901d0;

    public static final int id_v_pay_record = 0x7f0901d1;

    public static final int id_v_pay_record_amount = 0x7f0901d2;

    public static final int id_v_pay_record_name = 0x7f0901d3;

    public static final int id_v_pay_record_no_data = 0x7f0901d4;

    public static final int id_v_pay_record_no_network = 0x7f0901d5;

    public static final int id_v_pay_record_order = 0x7f0901d6;

    public static final int id_v_pay_record_recycler = 0x7f0901d7;

    public static final int id_v_pay_record_time = 0x7f0901d8;

    public static final int id_v_pay_recycler = 0x7f0901d9;

    public static final int id_v_phone = 0x7f0901da;

    public static final int id_v_phone_login_confirm = 0x7f0901db;

    public static final int id_v_phone_login_password_login = 0x7f0901dc;

    public static final int id_v_phone_verification_confirm = 0x7f0901dd;

    public static final int id_v_photo = 0x7f0901de;

    public static final int id_v_photo_icon = 0x7f0901df;

    public static final int id_v_player_frame_home = 0x7f0901e0;

    public static final int id_v_player_frame_layout = 0x7f0901e1;

    public static final int id_v_player_frame_mine = 0x7f0901e2;

    public static final int id_v_player_frame_theater = 0x7f0901e3;

    public static final int id_v_player_home = 0x7f0901e4;

    public static final int id_v_player_item_base_rela = 0x7f0901e5;

    public static final int id_v_player_mine = 0x7f0901e6;

    public static final int id_v_player_theater = 0x7f0901e7;

    public static final int id_v_please_input_verification_code = 0x7f0901e8;

    public static final int id_v_points_icon = 0x7f0901e9;

    public static final int id_v_points_item_icon = 0x7f0901ea;

    public static final int id_v_points_item_number = 0x7f0901eb;

    public static final int id_v_points_item_order = 0x7f0901ec;

    public static final int id_v_points_item_time = 0x7f0901ed;

    public static final int id_v_points_item_title = 0x7f0901ee;

    public static final int id_v_points_no_data = 0x7f0901ef;

    public static final int id_v_points_no_network = 0x7f0901f0;

    public static final int id_v_pwd_login_agreement = 0x7f0901f1;

    public static final int id_v_send_verification_code = 0x7f0901f2;

    public static final int id_v_service_agreement_text = 0x7f0901f3;

    public static final int id_v_service_privacy_text = 0x7f0901f4;

    public static final int id_v_setting_account_security = 0x7f0901f5;

    public static final int id_v_setting_account_setting = 0x7f0901f6;

    public static final int id_v_setting_clear_cache = 0x7f0901f7;

    public static final int id_v_setting_password_bind_phone = 0x7f0901f8;

    public static final int id_v_setting_password_image = 0x7f0901f9;

    public static final int id_v_setting_user_service = 0x7f0901fa;

    public static final int id_v_sex = 0x7f0901fb;

    public static final int id_v_sex_icon = 0x7f0901fc;

    public static final int id_v_share_dialog_close = 0x7f0901fd;

    public static final int id_v_share_line = 0x7f0901fe;

    public static final int id_v_share_messenger = 0x7f0901ff;

    public static final int id_v_share_more = 0x7f090200;

    public static final int id_v_tab_frame = 0x7f090201;

    public static final int id_v_theater_banner = 0x7f090202;

    public static final int id_v_theater_bottom_bar = 0x7f090203;

    public static final int id_v_theater_category_list = 0x7f090204;

    public static final int id_v_theater_clear = 0x7f090205;

    public static final int id_v_theater_down = 0x7f090206;

    public static final int id_v_theater_edittext = 0x7f090207;

    public static final int id_v_theater_film_list = 0x7f090208;

    public static final int id_v_theater_item_text = 0x7f090209;

    public static final int id_v_theater_list_relative = 0x7f09020a;

    public static final int id_v_theater_list_text = 0x7f09020b;

    public static final int id_v_theater_search_back = 0x7f09020c;

    public static final int id_v_theater_search_icon = 0x7f09020d;

    public static final int id_v_theater_search_linear = 0x7f09020e;

    public static final int id_v_theater_search_no_data = 0x7f09020f;

    public static final int id_v_theater_search_recycler = 0x7f090210;

    public static final int id_v_user_service_agreement_linear = 0x7f090211;

    public static final int id_v_user_service_check = 0x7f090212;

    public static final int id_v_user_service_logout = 0x7f090213;

    public static final int id_v_user_service_privacy = 0x7f090214;

    public static final int id_v_user_service_relative = 0x7f090215;

    public static final int id_v_user_service_service = 0x7f090216;

    public static final int id_v_verification_login_icon = 0x7f090217;

    public static final int id_v_verification_phone = 0x7f090218;

    public static final int id_v_version = 0x7f090219;

    public static final int id_v_video_bind_point = 0x7f09021a;

    public static final int id_v_video_collect = 0x7f09021b;

    public static final int id_v_video_collect_text = 0x7f09021c;

    public static final int id_v_video_collection = 0x7f09021d;

    public static final int id_v_video_collection_icon = 0x7f09021e;

    public static final int id_v_video_collection_text = 0x7f09021f;

    public static final int id_v_video_content = 0x7f090220;

    public static final int id_v_video_game_key_close = 0x7f090221;

    public static final int id_v_video_gift_exchange_close = 0x7f090222;

    public static final int id_v_video_is_key_linear = 0x7f090223;

    public static final int id_v_video_item_detail = 0x7f090224;

    public static final int id_v_video_item_episodes_icon = 0x7f090225;

    public static final int id_v_video_item_episodes_number = 0x7f090226;

    public static final int id_v_video_item_pay = 0x7f090227;

    public static final int id_v_video_item_play_game = 0x7f090228;

    public static final int id_v_video_key_check = 0x7f090229;

    public static final int id_v_video_key_linear = 0x7f09022a;

    public static final int id_v_video_key_success = 0x7f09022b;

    public static final int id_v_video_key_view = 0x7f09022c;

    public static final int id_v_video_layout = 0x7f09022d;

    public static final int id_v_video_now_play_game = 0x7f09022e;

    public static final int id_v_video_pay_key_check = 0x7f09022f;

    public static final int id_v_video_pay_key_close = 0x7f090230;

    public static final int id_v_video_pay_key_recycler = 0x7f090231;

    public static final int id_v_video_point = 0x7f090232;

    public static final int id_v_video_recycler = 0x7f090233;

    public static final int id_v_video_share = 0x7f090234;

    public static final int id_v_video_share_linear = 0x7f090235;

    public static final int id_v_video_status = 0x7f090236;

    public static final int id_v_video_title = 0x7f090237;

    public static final int id_web_user_service_relative = 0x7f090238;

    public static final int iv_cover = 0x7f09024e;

    public static final int iv_pause = 0x7f090258;

    public static final int progressBar_uploading = 0x7f0902fb;

    public static final int rl_mask_four = 0x7f09030b;

    public static final int rl_mask_one = 0x7f09030c;

    public static final int rl_mask_three = 0x7f09030d;

    public static final int rl_mask_two = 0x7f09030e;

    public static final int rv_super_short_video = 0x7f090318;

    public static final int seekbar_short_video = 0x7f09032d;

    public static final int super_short_video_view_play_fragment = 0x7f090368;

    public static final int tcv_video_view = 0x7f0903c9;

    public static final int tv_mask_four_i_know = 0x7f0903f2;

    public static final int tv_mask_one_i_know = 0x7f0903f3;

    public static final int tv_mask_three_i_know = 0x7f0903f4;

    public static final int tv_mask_two_i_know = 0x7f0903f5;

    public static final int tv_progress_time = 0x7f0903fb;

    public static final int v_bottom_nav_home = 0x7f09040d;

    public static final int v_bottom_nav_mine = 0x7f09040e;

    public static final int v_home_bottom_nav_view = 0x7f09040f;

    public static final int v_home_viewpager = 0x7f090410;
  }

  public static final class layout {
    private layout() {
    }

    public static final int v_activity_account_security = 0x7f0c00a3;

    public static final int v_activity_account_setting = 0x7f0c00a4;

    public static final int v_activity_bind_heyyo_account = 0x7f0c00a5;

    public static final int v_activity_bind_phone = 0x7f0c00a6;

    public static final int v_activity_collect = 0x7f0c00a7;

    public static final int v_activity_customer = 0x7f0c00a8;

    public static final int v_activity_deeplink_dialog = 0x7f0c00a9;

    public static final int v_activity_devices_manager = 0x7f0c00aa;

    public static final int v_activity_exchange_dialog = 0x7f0c00ab;

    public static final int v_activity_filmid_video = 0x7f0c00ac;

    public static final int v_activity_forget_password = 0x7f0c00ad;

    public static final int v_activity_history = 0x7f0c00ae;

    public static final int v_activity_login_layout = 0x7f0c00af;

    public static final int v_activity_main = 0x7f0c00b0;

    public static final int v_activity_modify_password = 0x7f0c00b1;

    public static final int v_activity_new_video = 0x7f0c00b2;

    public static final int v_activity_password_login = 0x7f0c00b3;

    public static final int v_activity_password_setting = 0x7f0c00b4;

    public static final int v_activity_pay = 0x7f0c00b5;

    public static final int v_activity_pay_detail = 0x7f0c00b6;

    public static final int v_activity_pay_main = 0x7f0c00b7;

    public static final int v_activity_pay_record = 0x7f0c00b8;

    public static final int v_activity_phone_login = 0x7f0c00b9;

    public static final int v_activity_phone_verification = 0x7f0c00ba;

    public static final int v_activity_player_shortvideo = 0x7f0c00bb;

    public static final int v_activity_points = 0x7f0c00bc;

    public static final int v_activity_setting = 0x7f0c00bd;

    public static final int v_activity_theater_search = 0x7f0c00be;

    public static final int v_activity_user_service = 0x7f0c00bf;

    public static final int v_activity_user_service_detail = 0x7f0c00c0;

    public static final int v_activity_welcome = 0x7f0c00c1;

    public static final int v_adapter_item_collect = 0x7f0c00c2;

    public static final int v_adapter_item_collection = 0x7f0c00c3;

    public static final int v_adapter_item_devices = 0x7f0c00c4;

    public static final int v_adapter_item_gift = 0x7f0c00c5;

    public static final int v_adapter_item_history = 0x7f0c00c6;

    public static final int v_adapter_item_my_gift = 0x7f0c00c7;

    public static final int v_adapter_item_pay = 0x7f0c00c8;

    public static final int v_adapter_item_pay_key = 0x7f0c00c9;

    public static final int v_adapter_item_pay_record = 0x7f0c00ca;

    public static final int v_adapter_item_points = 0x7f0c00cb;

    public static final int v_base_network_error_layout = 0x7f0c00cc;

    public static final int v_base_no_data1_layout = 0x7f0c00cd;

    public static final int v_base_no_data2_layout = 0x7f0c00ce;

    public static final int v_base_no_data3_layout = 0x7f0c00cf;

    public static final int v_base_toolbar = 0x7f0c00d0;

    public static final int v_film_list_item = 0x7f0c00d1;

    public static final int v_filter_list_item = 0x7f0c00d2;

    public static final int v_fragment_player_short_video_play = 0x7f0c00d3;

    public static final int v_fragment_tab_gift_pack = 0x7f0c00d4;

    public static final int v_frament_tab_my_gift_pack = 0x7f0c00d5;

    public static final int v_gift_exchange = 0x7f0c00d6;

    public static final int v_gift_exchange_progress_view = 0x7f0c00d7;

    public static final int v_global_btn2_dialog = 0x7f0c00d8;

    public static final int v_google_pay_btn2_dialog = 0x7f0c00d9;

    public static final int v_google_pay_error_dialog = 0x7f0c00da;

    public static final int v_input_phone_view = 0x7f0c00db;

    public static final int v_last_video_dialog = 0x7f0c00dc;

    public static final int v_login_bottom_dialog = 0x7f0c00dd;

    public static final int v_main_activity_mine = 0x7f0c00de;

    public static final int v_main_activity_theater = 0x7f0c00df;

    public static final int v_player_item_base_view = 0x7f0c00e0;

    public static final int v_player_item_short_video_play = 0x7f0c00e1;

    public static final int v_points_bottom_dialog = 0x7f0c00e2;

    public static final int v_progress_dialog = 0x7f0c00e3;

    public static final int v_protocol_activity_layout = 0x7f0c00e4;

    public static final int v_send_verification_code_view = 0x7f0c00e5;

    public static final int v_share_dialog_view = 0x7f0c00e6;

    public static final int v_super_short_video_view = 0x7f0c00e7;

    public static final int v_theater_list_item = 0x7f0c00e8;

    public static final int v_video_collection_view = 0x7f0c00e9;

    public static final int v_video_list_filter_view = 0x7f0c00ea;

    public static final int v_video_pay_key_view = 0x7f0c00eb;

    public static final int v_video_play_game_key_view = 0x7f0c00ec;

    public static final int v_view_agreement = 0x7f0c00ed;
  }

  public static final class menu {
    private menu() {
    }

    public static final int video_bottom_navigation_menu = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static final int ic_launcher = 0x7f0f0003;

    public static final int ic_launcher_foreground = 0x7f0f0004;

    public static final int ic_launcher_round = 0x7f0f0005;
  }

  public static final class string {
    private string() {
    }

    public static final int app_name = 0x7f11001c;

    public static final int gcm_defaultSenderId = 0x7f110066;

    public static final int google_api_key = 0x7f110068;

    public static final int google_app_id = 0x7f110069;

    public static final int google_crash_reporting_api_key = 0x7f11006a;

    public static final int google_storage_bucket = 0x7f11006b;

    public static final int project_id = 0x7f1100e9;

    public static final int v_account_security_account = 0x7f110149;

    public static final int v_account_security_again_confirm_login_password = 0x7f11014a;

    public static final int v_account_security_bind = 0x7f11014b;

    public static final int v_account_security_bind_facebook_account = 0x7f11014c;

    public static final int v_account_security_bind_heyyogame_account = 0x7f11014d;

    public static final int v_account_security_bind_phone = 0x7f11014e;

    public static final int v_account_security_confirm = 0x7f11014f;

    public static final int v_account_security_confirm_password = 0x7f110150;

    public static final int v_account_security_device_manager = 0x7f110151;

    public static final int v_account_security_login_devices = 0x7f110152;

    public static final int v_account_security_modify_password = 0x7f110153;

    public static final int v_account_security_new_password = 0x7f110154;

    public static final int v_account_security_next = 0x7f110155;

    public static final int v_account_security_not_removalbe = 0x7f110156;

    public static final int v_account_security_old_password = 0x7f110157;

    public static final int v_account_security_password = 0x7f110158;

    public static final int v_account_security_password_setting = 0x7f110159;

    public static final int v_account_security_phone_verification = 0x7f11015a;

    public static final int v_account_security_please_bind_phone = 0x7f11015b;

    public static final int v_account_security_please_confirm_password = 0x7f11015c;

    public static final int v_account_security_please_input = 0x7f11015d;

    public static final int v_account_security_please_input_email_or_phone = 0x7f11015e;

    public static final int v_account_security_please_input_password = 0x7f11015f;

    public static final int v_account_security_please_input_phone = 0x7f110160;

    public static final int v_account_security_please_input_verification_code = 0x7f110161;

    public static final int v_account_security_please_setting_login_password = 0x7f110162;

    public static final int v_account_security_please_verification_phone = 0x7f110163;

    public static final int v_account_security_removalbe_device = 0x7f110164;

    public static final int v_account_security_send_verification_code = 0x7f110165;

    public static final int v_account_security_setting_password = 0x7f110166;

    public static final int v_account_security_setting_permission_bind = 0x7f110167;

    public static final int v_account_security_share_device_manager = 0x7f110168;

    public static final int v_account_security_show_login_device = 0x7f110169;

    public static final int v_account_security_support_device = 0x7f11016a;

    public static final int v_account_security_unbind = 0x7f11016b;

    public static final int v_account_security_unbind_phone = 0x7f11016c;

    public static final int v_account_security_unsetting_password = 0x7f11016d;

    public static final int v_account_security_verification_code = 0x7f11016e;

    public static final int v_account_security_yes_bind = 0x7f11016f;

    public static final int v_account_security_yes_password = 0x7f110170;

    public static final int v_account_setting_nick_name = 0x7f110171;

    public static final int v_account_setting_phone = 0x7f110172;

    public static final int v_account_setting_photo = 0x7f110173;

    public static final int v_account_setting_sex = 0x7f110174;

    public static final int v_adjust_app_token = 0x7f110175;

    public static final int v_again_up = 0x7f110176;

    public static final int v_app_main_home = 0x7f110177;

    public static final int v_app_main_mine = 0x7f110178;

    public static final int v_app_main_theater = 0x7f110179;

    public static final int v_base_share_to = 0x7f11017a;

    public static final int v_bind_phone_input_mobile = 0x7f11017b;

    public static final int v_bind_phone_input_password = 0x7f11017c;

    public static final int v_bind_phone_input_val = 0x7f11017d;

    public static final int v_bind_phone_old_password_and_new_password = 0x7f11017e;

    public static final int v_bind_phone_password_two = 0x7f11017f;

    public static final int v_bugly_app_id = 0x7f110180;

    public static final int v_close_account_cancel = 0x7f110181;

    public static final int v_close_account_unbind = 0x7f110182;

    public static final int v_close_account_unlogin = 0x7f110183;

    public static final int v_customer_email = 0x7f110184;

    public static final int v_customer_email_value = 0x7f110185;

    public static final int v_exchange_code_no_null = 0x7f110186;

    public static final int v_facebook_app_id = 0x7f110187;

    public static final int v_facebook_client_token = 0x7f110188;

    public static final int v_last_video_download_game = 0x7f110189;

    public static final int v_last_video_exchange_content = 0x7f11018a;

    public static final int v_last_video_exchange_process = 0x7f11018b;

    public static final int v_last_video_exchange_process1 = 0x7f11018c;

    public static final int v_last_video_exchange_process2 = 0x7f11018d;

    public static final int v_last_video_exchange_process3 = 0x7f11018e;

    public static final int v_last_video_exclusive = 0x7f11018f;

    public static final int v_last_video_game_exchange = 0x7f110190;

    public static final int v_list_item_foot_load_more = 0x7f110191;

    public static final int v_list_item_foot_no_more = 0x7f110192;

    public static final int v_login_and = 0x7f110193;

    public static final int v_login_confirm = 0x7f110194;

    public static final int v_login_fail_bind_un_create = 0x7f110195;

    public static final int v_login_forget_password = 0x7f110196;

    public static final int v_login_other_account_login = 0x7f110197;

    public static final int v_login_password_forget = 0x7f110198;

    public static final int v_login_password_login = 0x7f110199;

    public static final int v_login_phone_login = 0x7f11019a;

    public static final int v_login_privacy = 0x7f11019b;

    public static final int v_login_tip = 0x7f11019c;

    public static final int v_login_user_agreement = 0x7f11019d;

    public static final int v_login_user_agreement_less = 0x7f11019e;

    public static final int v_login_verification_login = 0x7f11019f;

    public static final int v_mine_bind_points = 0x7f1101a0;

    public static final int v_mine_bind_points_proportion = 0x7f1101a1;

    public static final int v_mine_collect = 0x7f1101a2;

    public static final int v_mine_contact_us = 0x7f1101a3;

    public static final int v_mine_exchange = 0x7f1101a4;

    public static final int v_mine_exchange_num = 0x7f1101a5;

    public static final int v_mine_exchange_success = 0x7f1101a6;

    public static final int v_mine_gift_pack = 0x7f1101a7;

    public static final int v_mine_gift_pack_finish = 0x7f1101a8;

    public static final int v_mine_guest_text = 0x7f1101a9;

    public static final int v_mine_history = 0x7f1101aa;

    public static final int v_mine_pay = 0x7f1101ab;

    public static final int v_mine_points = 0x7f1101ac;

    public static final int v_mine_points_change_points = 0x7f1101ad;

    public static final int v_mine_points_copy = 0x7f1101ae;

    public static final int v_mine_points_copy_tip = 0x7f1101af;

    public static final int v_mine_points_exchange_bind_points = 0x7f1101b0;

    public static final int v_mine_points_gift_content = 0x7f1101b1;

    public static final int v_mine_points_please_input_exchange_code = 0x7f1101b2;

    public static final int v_mine_redeem_code = 0x7f1101b3;

    public static final int v_mine_setting = 0x7f1101b4;

    public static final int v_mine_switch_account = 0x7f1101b5;

    public static final int v_mine_tab_gift_pack = 0x7f1101b6;

    public static final int v_mine_tab_my_gift_pack = 0x7f1101b7;

    public static final int v_mine_video_history = 0x7f1101b8;

    public static final int v_mine_video_watch = 0x7f1101b9;

    public static final int v_no_data = 0x7f1101ba;

    public static final int v_no_exchange_gift = 0x7f1101bb;

    public static final int v_no_network = 0x7f1101bc;

    public static final int v_pay_agree = 0x7f1101bd;

    public static final int v_pay_detail = 0x7f1101be;

    public static final int v_pay_google_error = 0x7f1101bf;

    public static final int v_pay_google_error_retry = 0x7f1101c0;

    public static final int v_pay_google_error_title = 0x7f1101c1;

    public static final int v_pay_now_pay = 0x7f1101c2;

    public static final int v_pay_order_number = 0x7f1101c3;

    public static final int v_pay_points = 0x7f1101c4;

    public static final int v_pay_points_pay_agreement = 0x7f1101c5;

    public static final int v_pay_points_pay_agreement_less = 0x7f1101c6;

    public static final int v_pay_record = 0x7f1101c7;

    public static final int v_pay_status = 0x7f1101c8;

    public static final int v_pay_time = 0x7f1101c9;

    public static final int v_pay_title = 0x7f1101ca;

    public static final int v_pay_way = 0x7f1101cb;

    public static final int v_pwd_login_checkbox = 0x7f1101cc;

    public static final int v_setting_about_us = 0x7f1101cd;

    public static final int v_setting_account_security = 0x7f1101ce;

    public static final int v_setting_account_setting = 0x7f1101cf;

    public static final int v_setting_automatically_next = 0x7f1101d0;

    public static final int v_setting_clear_cache = 0x7f1101d1;

    public static final int v_setting_confirm_clear_cache = 0x7f1101d2;

    public static final int v_setting_logout = 0x7f1101d3;

    public static final int v_setting_notify = 0x7f1101d4;

    public static final int v_setting_user_service = 0x7f1101d5;

    public static final int v_share_line = 0x7f1101d6;

    public static final int v_share_messenger = 0x7f1101d7;

    public static final int v_share_more = 0x7f1101d8;

    public static final int v_short_video_get_data_failed = 0x7f1101d9;

    public static final int v_short_video_go_to_list = 0x7f1101da;

    public static final int v_short_video_go_watch = 0x7f1101db;

    public static final int v_short_video_i_know = 0x7f1101dc;

    public static final int v_short_video_move_seeek = 0x7f1101dd;

    public static final int v_short_video_pause_video = 0x7f1101de;

    public static final int v_short_video_play_back = 0x7f1101df;

    public static final int v_short_video_view_more_videos = 0x7f1101e0;

    public static final int v_short_video_watch = 0x7f1101e1;

    public static final int v_theater_search = 0x7f1101e2;

    public static final int v_toolbar_title = 0x7f1101e3;

    public static final int v_url_agreement = 0x7f1101e4;

    public static final int v_url_cancellation = 0x7f1101e5;

    public static final int v_url_private = 0x7f1101e6;

    public static final int v_url_serviceterms = 0x7f1101e7;

    public static final int v_user_service_account_logout = 0x7f1101e8;

    public static final int v_user_service_account_logout_ing = 0x7f1101e9;

    public static final int v_user_service_agreement = 0x7f1101ea;

    public static final int v_user_service_apply_logout = 0x7f1101eb;

    public static final int v_user_service_privacy = 0x7f1101ec;

    public static final int v_video_bind_points_number = 0x7f1101ed;

    public static final int v_video_clear = 0x7f1101ee;

    public static final int v_video_collect_collection = 0x7f1101ef;

    public static final int v_video_filter = 0x7f1101f0;

    public static final int v_video_gift_exchange_progress = 0x7f1101f1;

    public static final int v_video_is_or_no_key = 0x7f1101f2;

    public static final int v_video_key_point = 0x7f1101f3;

    public static final int v_video_key_points = 0x7f1101f4;

    public static final int v_video_key_process = 0x7f1101f5;

    public static final int v_video_key_success = 0x7f1101f6;

    public static final int v_video_key_video = 0x7f1101f7;

    public static final int v_video_list = 0x7f1101f8;

    public static final int v_video_login_error = 0x7f1101f9;

    public static final int v_video_now_play_game = 0x7f1101fa;

    public static final int v_video_pay_detail_fail = 0x7f1101fb;

    public static final int v_video_pay_detail_success = 0x7f1101fc;

    public static final int v_video_pay_points_key = 0x7f1101fd;

    public static final int v_video_pay_use = 0x7f1101fe;

    public static final int v_video_play_game_key = 0x7f1101ff;

    public static final int v_video_points_key_next = 0x7f110200;

    public static final int v_video_points_number = 0x7f110201;

    public static final int v_video_share_collection = 0x7f110202;

    public static final int v_video_share_content = 0x7f110203;

    public static final int v_video_share_title = 0x7f110204;

    public static final int v_video_unable_to_unlock_beyond_sets = 0x7f110205;

    public static final int v_video_update_error = 0x7f110206;

    public static final int v_video_update_exit = 0x7f110207;

    public static final int v_video_update_version = 0x7f110208;

    public static final int v_video_update_version_error = 0x7f110209;
  }

  public static final class style {
    private style() {
    }

    public static final int BaseAppTheme = 0x7f120121;

    public static final int Theme_AndroidShortVideo = 0x7f120218;

    public static final int activity_style = 0x7f120469;

    public static final int gd_custom_progress_dialog = 0x7f120472;
  }

  public static final class xml {
    private xml() {
    }

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int v_remote_config_defaults = 0x7f140003;
  }
}

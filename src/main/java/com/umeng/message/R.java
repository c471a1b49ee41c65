package com.umeng.message;

public final class R {

    public static final class color {
        public static final int transparent_background = 2131100012;
        public static final int um_union_download_bg = 2131100013;
        public static final int um_union_download_btn_bg_color = 2131100014;
        public static final int um_union_download_btn_text_color = 2131100015;
        public static final int um_union_download_content_color = 2131100016;
        public static final int um_union_download_divider_color = 2131100017;
        public static final int um_union_download_notification_bg_color = 2131100018;
        public static final int um_union_download_notification_content_color = 2131100019;
        public static final int um_union_download_notification_content_error_color = 2131100020;
        public static final int um_union_download_notification_title_color = 2131100021;
        public static final int um_union_download_title_color = 2131100022;
        public static final int um_union_download_transparent_divider_color = 2131100023;

        private color() {
        }
    }

    public static final class drawable {
        public static final int umeng_union_close = 2131231250;
        public static final int umeng_union_close2 = 2131231251;
        public static final int umeng_union_download_bg_shape = 2131231252;
        public static final int umeng_union_download_btn_bg_shape = 2131231253;
        public static final int umeng_union_download_done = 2131231254;
        public static final int umeng_union_download_down_arrow = 2131231255;
        public static final int umeng_union_download_icon = 2131231256;
        public static final int umeng_union_download_pause = 2131231257;
        public static final int umeng_union_download_refresh = 2131231258;
        public static final int umeng_union_download_resume = 2131231259;
        public static final int umeng_union_error = 2131231260;
        public static final int umeng_union_floating_admark = 2131231261;
        public static final int umeng_union_floating_close = 2131231262;
        public static final int umeng_union_lp_back = 2131231263;
        public static final int umeng_union_lp_close = 2131231264;
        public static final int umeng_union_mark = 2131231265;
        public static final int umeng_union_mark2 = 2131231266;
        public static final int umeng_union_mark3 = 2131231267;
        public static final int umeng_union_mark4 = 2131231268;
        public static final int umeng_union_notification_pgbar = 2131231269;
        public static final int umeng_union_pgbar = 2131231270;
        public static final int umeng_union_sound_off = 2131231271;
        public static final int umeng_union_sound_on = 2131231272;
        public static final int umeng_union_splash_action = 2131231273;
        public static final int umeng_union_splash_shake = 2131231274;
        public static final int umeng_union_splash_skip_shape = 2131231275;

        private drawable() {
        }
    }

    public static final class id {
        public static final int notification_bar_image = 2131297134;
        public static final int u_push_notification_banner_image = 2131297905;
        public static final int u_push_notification_content = 2131297906;
        public static final int u_push_notification_icon = 2131297907;
        public static final int u_push_notification_title = 2131297908;
        public static final int u_push_notification_top = 2131297909;
        public static final int um_download_notification_btn = 2131297910;
        public static final int um_download_notification_btn_rl = 2131297911;
        public static final int um_download_notification_iv = 2131297912;
        public static final int um_download_notification_pg_tv = 2131297913;
        public static final int um_download_notification_pgbar = 2131297914;
        public static final int um_download_notification_rl = 2131297915;
        public static final int um_download_notification_title = 2131297916;
        public static final int um_landingpage_backbtn = 2131297917;
        public static final int um_landingpage_closebtn = 2131297918;
        public static final int um_landingpage_error_iv = 2131297919;
        public static final int um_landingpage_pgbar = 2131297920;
        public static final int um_landingpage_title = 2131297921;
        public static final int um_landingpage_webview = 2131297922;
        public static final int um_layout_titlebar = 2131297923;
        public static final int um_union_download_app_developer_tv = 2131297924;
        public static final int um_union_download_app_down_btn = 2131297925;
        public static final int um_union_download_app_icon = 2131297926;
        public static final int um_union_download_app_info_rl = 2131297927;
        public static final int um_union_download_app_name_tv = 2131297928;
        public static final int um_union_download_app_permission_privacy_rl = 2131297929;
        public static final int um_union_download_app_permissions_tv = 2131297930;
        public static final int um_union_download_app_privacy_tv = 2131297931;
        public static final int um_union_download_app_update_time_tv = 2131297932;
        public static final int um_union_download_app_version_tv = 2131297933;
        public static final int um_union_download_backbtn = 2131297934;
        public static final int um_union_download_closebtn = 2131297935;
        public static final int um_union_download_divider_view = 2131297936;
        public static final int um_union_download_placeholder_view = 2131297937;
        public static final int um_union_download_web_divider_line = 2131297938;
        public static final int um_union_download_webview = 2131297939;
        public static final int um_union_download_webview_ll = 2131297940;
        public static final int umeng_ad_close = 2131297941;
        public static final int umeng_ad_img = 2131297942;
        public static final int umeng_ad_mark = 2131297943;
        public static final int umeng_splash_action = 2131297944;
        public static final int umeng_splash_action_layout = 2131297945;
        public static final int umeng_splash_content = 2131297946;
        public static final int umeng_splash_countdown_tv = 2131297947;
        public static final int umeng_splash_mark = 2131297948;
        public static final int umeng_splash_shake = 2131297949;

        private id() {
        }
    }

    public static final class layout {
        public static final int umeng_union_download_layout = 2131493289;
        public static final int umeng_union_download_multielement_layout = 2131493290;
        public static final int umeng_union_download_notification_layout = 2131493291;
        public static final int umeng_union_floaticon_layout = 2131493292;
        public static final int umeng_union_notification_layout = 2131493293;
        public static final int umeng_union_splash_layout = 2131493294;
        public static final int umeng_union_web_layout = 2131493295;
        public static final int upush_bar_image_notification = 2131493296;
        public static final int upush_notification_banner = 2131493297;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755043;
        public static final int umeng_splash_skip_countdown = 2131755504;
        public static final int umeng_union_download_app_permissions = 2131755505;
        public static final int umeng_union_download_app_privacy = 2131755506;
        public static final int umeng_union_download_complete_tips = 2131755507;
        public static final int umeng_union_download_delete_dialog_msg = 2131755508;
        public static final int umeng_union_download_delete_dialog_tips = 2131755509;
        public static final int umeng_union_download_dialog_cancel = 2131755510;
        public static final int umeng_union_download_dialog_sure = 2131755511;
        public static final int umeng_union_download_download_task_is_full = 2131755512;
        public static final int umeng_union_download_error_tips = 2131755513;
        public static final int umeng_union_download_error_toast = 2131755514;
        public static final int umeng_union_download_install_no_permission_tips = 2131755515;
        public static final int umeng_union_download_pause_toast = 2131755516;
        public static final int umeng_union_download_paused_tips = 2131755517;
        public static final int umeng_union_download_right_now = 2131755518;
        public static final int umeng_union_download_start_toast = 2131755519;

        private string() {
        }
    }

    public static final class style {
        public static final int transparent_activity = 2131821323;

        private style() {
        }
    }

    public static final class xml {
        public static final int um_union_file_paths = 2131951624;

        private xml() {
        }
    }

    private R() {
    }
}

package com.umeng.message.push;

public final class R {

    public static final class id {
        public static final int notification_bar_image = 2131297134;
        public static final int u_push_notification_banner_image = 2131297905;
        public static final int u_push_notification_content = 2131297906;
        public static final int u_push_notification_icon = 2131297907;
        public static final int u_push_notification_title = 2131297908;
        public static final int u_push_notification_top = 2131297909;

        private id() {
        }
    }

    public static final class layout {
        public static final int upush_bar_image_notification = 2131493296;
        public static final int upush_notification_banner = 2131493297;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755043;

        private string() {
        }
    }

    private R() {
    }
}

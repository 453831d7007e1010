package com.cyvolio;

public final class R {
    private R() {
    }

    public static final class color {
        public static int CM = 2131034112;
        public static int black = 2131034146;
        public static int gray_96 = 2131034207;
        public static int purple_200 = 2131034874;
        public static int purple_500 = 2131034875;
        public static int purple_700 = 2131034876;
        public static int teal_200 = 2131034889;
        public static int teal_700 = 2131034890;
        public static int ui_transparent = 2131034893;
        public static int white = 2131034894;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_permiss_entrance_btn = 2131165305;
        public static int dialog_permission_bg = 2131165319;
        public static int ic_back = 2131165321;
        public static int ic_home_no_select = 2131165330;
        public static int ic_home_select = 2131165331;
        public static int ic_homepage_selector = 2131165332;
        public static int ic_profile_no_select = 2131165341;
        public static int ic_profile_select = 2131165342;
        public static int ic_profile_selector = 2131165343;
        public static int ic_right_arrow = 2131165344;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottom_tab = 2131230807;
        public static int btn_back = 2131230809;
        public static int btn_close = 2131230810;
        public static int btn_refresh = 2131230811;
        public static int close_tv = 2131230829;
        public static int constraintLayout = 2131230833;
        public static int ic_icon = 2131230915;
        public static int icp_version = 2131230918;
        public static int layout_url = 2131230933;
        public static int main_content = 2131230943;
        public static int message = 2131230968;
        public static int pager = 2131231035;
        public static int permission_url = 2131231046;
        public static int reject_tv = 2131231056;
        public static int tabHomeText = 2131231120;
        public static int tab_home = 2131231122;
        public static int tab_home_icon = 2131231123;
        public static int tab_profile = 2131231124;
        public static int tab_profile_icon = 2131231125;
        public static int tab_profile_text = 2131231126;
        public static int text_version = 2131231150;
        public static int title = 2131231158;
        public static int tv_title = 2131231176;
        public static int user_privacy = 2131231182;
        public static int web_container = 2131231190;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_permission_notice = 2131427372;
        public static int fragment_profile = 2131427373;
        public static int fragment_web = 2131427374;
        public static int homepage_activity = 2131427375;
        public static int tv_show_activity_web = 2131427439;
        public static int tv_splash = 2131427440;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Thunder_tv_homemade = 2131755636;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int network_security_configuration = 2131886082;

        private xml() {
        }
    }
}

package com.example.ctrlapp;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int feiji2 = 2131165320;
        public static int ic_dashboard_black_24dp = 2131165324;
        public static int ic_home_black_24dp = 2131165325;
        public static int ic_launcher_background = 2131165327;
        public static int ic_launcher_foreground = 2131165328;
        public static int ic_notifications_black_24dp = 2131165336;
        public static int ic_settings_black_24dp = 2131165338;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_batch_switch = 2131230819;
        public static int btn_select_all = 2131230820;
        public static int btn_start_service = 2131230821;
        public static int btn_switch = 2131230822;
        public static int checkbox = 2131230836;
        public static int nav_graph = 2131231026;
        public static int nav_host_fragment_activity_main = 2131231027;
        public static int nav_view = 2131231029;
        public static int navigation_home = 2131231037;
        public static int navigation_settings = 2131231038;
        public static int recycler_terminals = 2131231076;
        public static int tv_id = 2131231209;
        public static int tv_ip = 2131231210;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int fragment_home = 2131427373;
        public static int fragment_settings = 2131427374;
        public static int item_terminal = 2131427375;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int batch_switch = 2131820574;
        public static int home = 2131820592;
        public static int settings = 2131820705;
        public static int start_service = 2131820708;
        public static int stop_service = 2131820710;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_CtrlApp = 2131886616;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}

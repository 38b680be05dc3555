package com.pelletro.superdata;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int toggleTextColor = 2130969564;
        public static final int visibleLine = 2130969607;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int bianhua01 = 2131230836;
        public static final int bianhua02 = 2131230837;
        public static final int bianhua03 = 2131230838;
        public static final int border01 = 2131230840;
        public static final int border02 = 2131230841;
        public static final int border03 = 2131230842;
        public static final int border04 = 2131230843;
        public static final int border05 = 2131230844;
        public static final int conversion = 2131230879;
        public static final int ic_launcher_background = 2131230898;
        public static final int ic_launcher_foreground = 2131230899;
        public static final int mine = 2131230924;
        public static final int replace = 2131230951;
        public static final int set_feedback = 2131230976;
        public static final int set_rate = 2131230977;
        public static final int set_privacy = 2131230978;
        public static final int set_agreement = 2131230979;
        public static final int set_info_list = 2131230980;
        public static final int set_share_list = 2131230981;
        public static final int set_about = 2131230982;

        private drawable() {
        }
    }

    public static final class color {
        public static final int back = 2131099717;
        public static final int black = 2131099716;
        public static final int color01 = 2131099730;
        public static final int colorAccent = 2131099731;
        public static final int colorPrimary = 2131099733;
        public static final int colorPrimaryDark = 2131099734;
        public static final int nigt01 = 2131099883;
        public static final int nigt02 = 2131099884;
        public static final int nigt03 = 2131099885;
        public static final int setting_bg = 2131099718;
        public static final int purple_200 = 2131099897;
        public static final int purple_500 = 2131099898;
        public static final int purple_700 = 2131099899;
        public static final int teal_200 = 2131099917;
        public static final int teal_700 = 2131099918;
        public static final int white = 2131099939;

        private color() {
        }
    }

    public static final class animator {
        public static final int animator_scale = 2130837504;

        private animator() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492930;
        public static final int activity_reward_video = 2131492931;
        public static final int activity_webview = 2131492932;
        public static final int ad_reward_tt = 2131492934;
        public static final int ad_splash_tt = 2131492935;
        public static final int add_type = 2131492936;
        public static final int dialog_xy_agreement = 2131492971;
        public static final int funct_area_conversion = 2131492972;
        public static final int funct_excle = 2131492973;
        public static final int funct_length_conversion = 2131492974;
        public static final int funct_super = 2131492975;
        public static final int funct_time_conversion = 2131492976;
        public static final int funct_to_json = 2131492977;
        public static final int home = 2131492978;
        public static final int rule_history = 2131493034;
        public static final int rule_is_need = 2131493035;
        public static final int rule_set_rule = 2131493036;
        public static final int rule_true_rules = 2131493037;
        public static final int set = 2131493041;
        public static final int set_main = 2131493042;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;
        public static final int icon = 2131623938;

        private mipmap() {
        }
    }

    public static final class menu {
        public static final int menu = 2131558400;
        public static final int menu_filter = 2131558401;

        private menu() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820571;
        public static final int bbh = 2131820573;
        public static final int hello_blank_fragment = 2131820593;
        public static final int qsn = 2131820662;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_SuperData = 2131886563;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CollapsibleViewGroup = {16842901, 16842904, 16843087, 2130969564, 2130969607};
        public static final int CollapsibleViewGroup_android_text = 2;
        public static final int CollapsibleViewGroup_android_textColor = 1;
        public static final int CollapsibleViewGroup_android_textSize = 0;
        public static final int CollapsibleViewGroup_toggleTextColor = 3;
        public static final int CollapsibleViewGroup_visibleLine = 4;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int file_paths = 2132017154;

        private xml() {
        }
    }

    public static final class array {
        public static final int rules = 2130903040;

        private array() {
        }
    }

    public static final class id {
        public static final int action_1 = 2131296310;
        public static final int action_2 = 2131296311;
        public static final int action_3 = 2131296312;
        public static final int add_type_cancle = 2131296335;
        public static final int add_type_ok = 2131296336;
        public static final int add_type_title = 2131296337;
        public static final int add_type_type = 2131296338;
        public static final int area_conversion = 2131296348;
        public static final int count_input = 2131296445;
        public static final int count_result = 2131296446;
        public static final int custom_find = 2131296450;
        public static final int custom_replace = 2131296451;
        public static final int custom_sure = 2131296452;
        public static final int hisrule_all = 2131296527;
        public static final int hisrule_cancle = 2131296528;
        public static final int hisrule_custom = 2131296529;
        public static final int hisrule_delete = 2131296530;
        public static final int hisrule_rela01 = 2131296531;
        public static final int hisrule_titlebar = 2131296532;
        public static final int home_tab_layout = 2131296535;
        public static final int home_titlebar = 2131296536;
        public static final int home_viewpa = 2131296537;
        public static final int id_content = 2131296548;
        public static final int id_main_framelayout = 2131296559;
        public static final int id_menu_home = 2131296562;
        public static final int id_menu_mine = 2131296563;
        public static final int id_title_bar = 2131296578;
        public static final int isneed_custom = 2131296596;
        public static final int isneed_titlebar = 2131296599;
        public static final int length_conversion = 2131296620;
        public static final int msg = 2131296666;
        public static final int navigation = 2131296691;
        public static final int replace_find = 2131296751;
        public static final int replace_replace = 2131296752;
        public static final int replace_sure = 2131296753;
        public static final int rreplace_find = 2131296765;
        public static final int rreplace_replace = 2131296766;
        public static final int rreplace_sure = 2131296767;
        public static final int set_b1 = 2131296793;
        public static final int set_image = 2131296794;
        public static final int set_items = 2131296795;
        public static final int set_login = 2131296796;
        public static final int set_main_titlebar = 2131296797;
        public static final int set_rule_add = 2131296798;
        public static final int setrule_benchmark = 2131296799;
        public static final int setrule_lin01 = 2131296800;
        public static final int setrule_titlebar = 2131296801;
        public static final int splash_container = 2131296820;
        public static final int start_dialog01_check01 = 2131296834;
        public static final int super_clear = 2131296841;
        public static final int super_copy = 2131296842;
        public static final int super_count = 2131296843;
        public static final int super_customize = 2131296844;
        public static final int super_edit = 2131296845;
        public static final int super_extract = 2131296846;
        public static final int super_lin01 = 2131296847;
        public static final int super_lin01_1 = 2131296848;
        public static final int super_lin01_2 = 2131296849;
        public static final int super_lin01_3 = 2131296850;
        public static final int super_lin01_4 = 2131296851;
        public static final int super_pdf = 2131296852;
        public static final int super_reha = 2131296853;
        public static final int super_replace = 2131296854;
        public static final int super_txt = 2131296855;
        public static final int textView10 = 2131296882;
        public static final int time_conversion = 2131296893;
        public static final int tojson_clear = 2131296912;
        public static final int tojson_copy = 2131296913;
        public static final int tojson_excle = 2131296914;
        public static final int tojson_extract = 2131296915;
        public static final int tojson_fomat = 2131296916;
        public static final int tojson_input = 2131296917;
        public static final int tojson_result = 2131296918;
        public static final int tojson_result01 = 2131296919;
        public static final int tojson_stickup = 2131296920;
        public static final int tojson_veriy = 2131296921;
        public static final int truerules_custom = 2131296933;
        public static final int truerules_titlebar = 2131296934;
        public static final int tv_cancel = 2131296953;
        public static final int tv_sure = 2131296963;
        public static final int tv_title = 2131296965;
        public static final int webView = 2131296986;

        private id() {
        }
    }
}

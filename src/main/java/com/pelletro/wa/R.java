package com.pelletro.wa;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int colorPrimaryDark = 0x7f060056;
        public static final int white = 0x7f060123;
    }

    public static final class drawable {
        private drawable() {}

        public static final int edit = 0x7f0800a7;
        public static final int selector_check_box = 0x7f0800e8;
        public static final int selector_check_false = 0x7f0800e9;
        public static final int selector_check_true = 0x7f0800ea;
        public static final int wa_bianhua01 = 0x7f08011b;
        public static final int wa_border01 = 0x7f08011c;
        public static final int wa_border02 = 0x7f08011d;
        public static final int wa_border03 = 0x7f08011e;
        public static final int wa_border04 = 0x7f08011f;
    }

    public static final class id {
        private id() {}

        public static final int add_benchmark = 0x7f09004d;
        public static final int add_close = 0x7f09004e;
        public static final int add_unit = 0x7f090053;
        public static final int add_value = 0x7f090054;
        public static final int chu_recyle01_lin1 = 0x7f09009c;
        public static final int conversion_e1 = 0x7f0900b9;
        public static final int conversion_t1 = 0x7f0900ba;
        public static final int isneed_radio = 0x7f090155;
        public static final int isneed_t1 = 0x7f090156;
        public static final int showpop_title = 0x7f0902e0;
        public static final int showpop_center_input = 0x7f0902e1;
        public static final int showpop_ccancle = 0x7f0902e2;
        public static final int showpop_cok = 0x7f0902e3;
    }

    public static final class layout {
        private layout() {}

        public static final int addview = 0x7f0c0049;
        public static final int coversion = 0x7f0c0057;
        public static final int isneed = 0x7f0c0073;
        public static final int popup = 0x7f0c0080;
    }

    public static final class menu {
        private menu() {}

        public static final int newmenu = 0x7f0d0002;
    }
}

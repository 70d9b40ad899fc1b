package q.rorbin.verticaltablayout;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f1000a5;
    }

    public static final class layout {
        private layout() {
        }

        public static final int item_qtabview = 0x7f0c00fc;
    }

    public static final class id {
        private id() {
        }

        public static final int fill = 0x7f090254;
        public static final int fixed = 0x7f090259;
        public static final int left = 0x7f0904f7;
        public static final int right = 0x7f0905a2;
        public static final int scrollable = 0x7f0905b5;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int man_01_none = 0x7f0802e4;
        public static final int man_01_pressed = 0x7f0802e5;
        public static final int man_02_none = 0x7f0802e6;
        public static final int man_02_pressed = 0x7f0802e7;
        public static final int man_03_none = 0x7f0802e8;
        public static final int man_03_pressed = 0x7f0802e9;
        public static final int man_04_none = 0x7f0802ea;
        public static final int man_04_pressed = 0x7f0802eb;
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 0x7f06006d;
        public static final int colorPrimary = 0x7f060073;
        public static final int colorPrimaryDark = 0x7f060074;
    }

    public static final class attr {
        private attr() {
        }

        public static final int indicator_color = 0x7f04018d;
        public static final int indicator_corners = 0x7f04018e;
        public static final int indicator_gravity = 0x7f04018f;
        public static final int indicator_width = 0x7f040190;
        public static final int tab_height = 0x7f040391;
        public static final int tab_margin = 0x7f040392;
        public static final int tab_mode = 0x7f040393;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] VerticalTabLayout = {
                0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f040190,
                0x7f040391, 0x7f040392, 0x7f040393
        };
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 1;
        public static final int VerticalTabLayout_indicator_gravity = 2;
        public static final int VerticalTabLayout_indicator_width = 3;
        public static final int VerticalTabLayout_tab_height = 4;
        public static final int VerticalTabLayout_tab_margin = 5;
        public static final int VerticalTabLayout_tab_mode = 6;
    }
}

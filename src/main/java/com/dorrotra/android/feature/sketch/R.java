package com.dorrotra.android.feature.sketch;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_arrow_onboarding = 2131231007;
        public static int ic_arrow_onboarding_mirror = 2131231008;
        public static int ic_close = 2131231043;
        public static int ic_long_arrow = 2131231109;
        public static int ic_send = 2131231153;
        public static int ic_undo = 2131231164;

        private drawable() {
        }
    }

    public static final class string {
        public static int confirm_changes_confirm = 2131820788;
        public static int confirm_changes_dismiss = 2131820789;
        public static int confirm_changes_text = 2131820790;
        public static int confirm_changes_title = 2131820791;
        public static int content_description_close_button = 2131820856;
        public static int content_description_send_button = 2131820971;
        public static int content_description_undo_button = 2131820981;
        public static int module_name = 2131821910;
        public static int sketch_details_empty_text = 2131822313;
        public static int title_color_picker = 2131822349;

        private string() {
        }
    }
}

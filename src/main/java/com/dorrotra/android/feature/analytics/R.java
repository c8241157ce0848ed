package com.dorrotra.android.feature.analytics;

public final class R {
    private R() {
    }
    public static final class string {
        private string() {
        }

        public static int module_name = 2131821910;
    }
}

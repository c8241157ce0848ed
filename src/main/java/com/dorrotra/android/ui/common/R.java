package com.dorrotra.android.ui.common;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_attention = 2131231011;

    public static int ic_close = 2131231043;

    public static int ic_input_mandatory = 2131231100;

    public static int ic_plus = 2131231141;

    public static int ic_wave = 2131231175;

    public static int mock_image = 2131231214;

    private drawable() {}
  }

  public static final class integer {
    public static int code_length = 2131361797;

    private integer() {}
  }

  public static final class string {
    public static int content_description_alert = 2131820829;

    public static int content_description_back_button = 2131820832;

    public static int content_description_close = 2131820855;

    public static int content_description_close_button = 2131820856;

    public static int content_description_drop_down_icon = 2131820885;

    public static int content_description_hide_password = 2131820895;

    public static int content_description_left_arrow = 2131820902;

    public static int content_description_menu_button = 2131820910;

    public static int content_description_pending_connection_badge = 2131820940;

    public static int content_description_reveal_password = 2131820952;

    public static int label_wait_until_connected = 2131821668;

    public static int label_wait_until_synchronised = 2131821669;

    public static int login_password_label = 2131821760;

    public static int login_password_placeholder = 2131821761;

    public static int module_name = 2131821910;

    private string() {}
  }
}

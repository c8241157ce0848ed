package com.dorrotra.android.feature.cells;

public final class R {
    private R() {
    }
    public static final class drawable {
        private drawable() {
        }

        public static int ic_file_delete = 2131231074;

        public static int ic_file_link = 2131231075;

        public static int ic_file_type_archive = 2131231077;

        public static int ic_file_type_audio = 2131231078;

        public static int ic_file_type_code = 2131231079;

        public static int ic_file_type_doc = 2131231080;

        public static int ic_file_type_folder = 2131231081;

        public static int ic_file_type_image = 2131231082;

        public static int ic_file_type_other = 2131231083;

        public static int ic_file_type_pdf = 2131231084;

        public static int ic_file_type_presentation = 2131231085;

        public static int ic_file_type_spreadsheet = 2131231086;

        public static int ic_file_type_video = 2131231087;

        public static int ic_folder = 2131231091;

        public static int ic_folder_item = 2131231092;

        public static int ic_save = 2131231150;

        public static int ic_share = 2131231155;
    }
    public static final class string {
        private string() {
        }

        public static int action_failed = 2131820572;

        public static int cancel = 2131820728;

        public static int cell_files_download_failure_message = 2131820733;

        public static int cell_files_load_failure_message = 2131820734;

        public static int cells_create_folder = 2131820735;

        public static int cells_folder_name = 2131820736;

        public static int cells_new_label = 2131820737;

        public static int cells_new_label_content_description = 2131820738;

        public static int confirm_delete_text = 2131820792;

        public static int confirm_delete_title = 2131820793;

        public static int conversation_file_list_empty_message = 2131821037;

        public static int conversation_files_title = 2131821038;

        public static int copied_to_clipboard_message = 2131821077;

        public static int copy_link = 2131821078;

        public static int creating_link = 2131821137;

        public static int delete_file = 2131821181;

        public static int delete_folder = 2131821182;

        public static int download = 2131821217;

        public static int download_file_message = 2131821218;

        public static int download_folder = 2131821219;

        public static int downloading_file_message = 2131821220;

        public static int enable_public_link = 2131821257;

        public static int error_create_public_link = 2131821308;

        public static int error_delete_public_link = 2131821309;

        public static int error_load_public_link = 2131821314;

        public static int error_share_link = 2131821322;

        public static int file_list_empty_message = 2131821345;

        public static int file_list_load_error = 2131821346;

        public static int file_list_search_empty_message = 2131821347;

        public static int file_subtitle = 2131821351;

        public static int file_subtitle_modified = 2131821352;

        public static int loading_files = 2131821738;

        public static int move_folder = 2131821911;

        public static int no_app_found = 2131821999;

        public static int public_link = 2131822131;

        public static int public_link_message = 2131822132;

        public static int reload = 2131822158;

        public static int retry = 2131822179;

        public static int save_file = 2131822183;

        public static int save_folder = 2131822184;

        public static int share_file = 2131822304;

        public static int share_file_via_link = 2131822305;

        public static int share_folder = 2131822306;

        public static int share_link = 2131822307;
    }
}

/*
 * Maps 146 names to int values through public static fields with no methods; the values run
 * without gaps from 2130903040 to 2130903185 and rise by exactly one from each field to the next,
 * so every value is distinct.
 */
package unnamed;

/**
 * Final and made only of static members, so it is used through the class name rather than through
 * an instance; the implicit public constructor yields an object with no state.
 */
public final class LayoutRes {
    /**
     * Fields are not final, so these initial values hold only until some code assigns to a field,
     * and no field can be used as a switch case label; the value of any field is 2130903040 plus
     * its zero-based position in the list.
     */
    public static int alert_custom = 2130903040;
    public static int alert_dialog_box = 2130903041;
    public static int background = 2130903042;
    public static int bb_test_video_player = 2130903043;
    public static int browse_content = 2130903044;
    public static int browse_content_adapter = 2130903045;
    public static int browse_content_details = 2130903046;
    public static int browse_programs_image_gallery = 2130903047;
    public static int browse_query_progress_bar = 2130903048;
    public static int button_content = 2130903049;
    public static int button_mode = 2130903050;
    public static int button_mode_atrix = 2130903051;
    public static int button_mode_five_inch = 2130903052;
    public static int button_mode_galaxy = 2130903053;
    public static int button_mode_galaxy_nexus = 2130903054;
    public static int button_mode_htc_tab = 2130903055;
    public static int ch_dialog = 2130903056;
    public static int content_list_view = 2130903057;
    public static int debug = 2130903058;
    public static int debug_network_settings = 2130903059;
    public static int device_list_item_channel = 2130903060;
    public static int device_list_item_info = 2130903061;
    public static int dialog_app_rating = 2130903062;
    public static int dialog_check_box = 2130903063;
    public static int dialog_custom_alert = 2130903064;
    public static int dialog_reconnect = 2130903065;
    public static int dvr_list_row_content = 2130903066;
    public static int empty_row = 2130903067;
    public static int episode_content = 2130903068;
    public static int episode_content_details = 2130903069;
    public static int episode_content_listview = 2130903070;
    public static int episode_listview = 2130903071;
    public static int expandable_child_list = 2130903072;
    public static int expandable_group_list = 2130903073;
    public static int find_channel = 2130903074;
    public static int find_channel_lv = 2130903075;
    public static int general_notif = 2130903076;
    public static int general_notif_conflict = 2130903077;
    public static int general_notif_finish = 2130903078;
    public static int general_notif_listview_content = 2130903079;
    public static int generate_button = 2130903080;
    public static int gesture_mode = 2130903081;
    public static int gesture_mode_atrix = 2130903082;
    public static int gesture_mode_five_inch = 2130903083;
    public static int gesture_mode_galaxy = 2130903084;
    public static int gesture_mode_htc_tab = 2130903085;
    public static int get_from = 2130903086;
    public static int get_from_data = 2130903087;
    public static int get_more_result = 2130903088;
    public static int global_info = 2130903089;
    public static int grid_tv_cast = 2130903090;
    public static int guide_content = 2130903091;
    public static int guide_content_bar = 2130903092;
    public static int guide_content_list = 2130903093;
    public static int guide_list_view = 2130903094;
    public static int guide_schedule_picker = 2130903095;
    public static int guide_separatorbar = 2130903096;
    public static int header_accordion = 2130903097;
    public static int header_bar = 2130903098;
    public static int header_bar_silver_streak = 2130903099;
    public static int header_title_only = 2130903100;
    public static int help_content = 2130903101;
    public static int help_silver_streak = 2130903102;
    public static int if_you_like_this_listview = 2130903103;
    public static int info_actor_film = 2130903104;
    public static int info_explore = 2130903105;
    public static int info_tv_cast = 2130903106;
    public static int info_tv_cast_actor = 2130903107;
    public static int info_tv_cast_content = 2130903108;
    /**
     * Worked example: login is the field at position 69, so its value is 2130903040 + 69 =
     * 2130903109; because declaration order and value order agree, main_menu_selection just below
     * is 2130903110.
     */
    public static int login = 2130903109;
    public static int main_menu_selection = 2130903110;
    public static int marketing_up_sell = 2130903111;
    public static int menu_list_custom = 2130903112;
    public static int missing_dvr_screen = 2130903113;
    public static int my_show = 2130903114;
    public static int new_dvr_select_screen = 2130903115;
    public static int new_login = 2130903116;
    public static int new_missingbox_screen = 2130903117;
    public static int new_splash_screen = 2130903118;
    public static int newhd_popup_dialog = 2130903119;
    public static int no_data_accordion = 2130903120;
    public static int no_data_network = 2130903121;
    public static int no_dvr_found = 2130903122;
    public static int no_dvr_found_screen = 2130903123;
    public static int no_network_screen = 2130903124;
    public static int online_child_row = 2130903125;
    public static int online_group_row = 2130903126;
    public static int phone_help_view = 2130903127;
    public static int phone_stream_device_selection = 2130903128;
    public static int pop_up_info_button = 2130903129;
    public static int pop_up_list = 2130903130;
    public static int pop_up_list_item = 2130903131;
    public static int popup_button = 2130903132;
    public static int popup_text = 2130903133;
    public static int progressbar = 2130903134;
    public static int record = 2130903135;
    public static int remote = 2130903136;
    public static int remote_atrix = 2130903137;
    public static int remote_five_inch = 2130903138;
    public static int remote_galaxy_nexus = 2130903139;
    public static int remote_international = 2130903140;
    public static int remote_seven_inch_res_high = 2130903141;
    public static int remote_seven_inch_res_medium = 2130903142;
    public static int search = 2130903143;
    public static int season_pass_manager_content = 2130903144;
    public static int season_pass_manager_content_reorder = 2130903145;
    public static int season_pass_manager_content_selection = 2130903146;
    public static int season_pass_manager_listview = 2130903147;
    public static int season_pass_option = 2130903148;
    public static int select_device_content = 2130903149;
    public static int select_dvr_screen = 2130903150;
    public static int setting_home = 2130903151;
    public static int settings_error_layout = 2130903152;
    public static int setup_stream_state_switcher = 2130903153;
    /**
     * splash sits at position 114 and so holds 2130903154; new_splash_screen, at 2130903118, is a
     * separate entry that shares no value with it.
     */
    public static int splash = 2130903154;
    public static int std_dialog = 2130903155;
    public static int stream_device_selection = 2130903156;
    public static int stream_device_selection_row = 2130903157;
    public static int streaming_setup = 2130903158;
    public static int streaming_setup_error = 2130903159;
    public static int streaming_setup_result = 2130903160;
    public static int system_info = 2130903161;
    public static int system_information = 2130903162;
    public static int tivo_progress_dialog_layout = 2130903163;
    public static int todolist_content = 2130903164;
    public static int todolist_list_view = 2130903165;
    public static int todolist_list_view_player = 2130903166;
    public static int transcoder_selection = 2130903167;
    public static int transcoder_selection_layout = 2130903168;
    public static int twitter_box = 2130903169;
    public static int twitter_dialog_box = 2130903170;
    public static int twitter_dialog_box_attrix = 2130903171;
    public static int twitter_post = 2130903172;
    public static int upcoming_data = 2130903173;
    public static int upcoming_listview = 2130903174;
    public static int video_debug_info = 2130903175;
    public static int video_diagnostic_bitrate_list = 2130903176;
    public static int video_diagnostic_info = 2130903177;
    public static int video_player = 2130903178;
    public static int video_player_control_panel = 2130903179;
    public static int video_player_display_panel = 2130903180;
    public static int video_player_info_panel = 2130903181;
    public static int video_player_top_panel = 2130903182;
    public static int video_surface = 2130903183;
    public static int webview_layout = 2130903184;
    /**
     * wishlist_option is the last of the 146 fields, at position 145, so it holds the largest
     * value, 2130903185.
     */
    public static int wishlist_option = 2130903185;
}

/*
 * Maps 111 names to distinct int values through public static fields and has no methods or logic,
 * so callers only read, or reassign, a field such as ColorRes.white; the values together fill the
 * unbroken range 2131165184 to 2131165294, one value per field.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed; with no constructor written the compiler supplies a
 * public no-argument one, but an instance carries no state because every member is static.
 */
public final class ColorRes {
    /**
     * None of these fields is final, so none is a compile-time constant: each read goes to the
     * field at run time, any code can assign a new value, and no field can serve as a case label
     * in a switch statement.
     */
    public static int BUTTON_CONTAINER_BACKGROUND = 2131165208;
    public static int FORGOT_PASSWORD_COLOR = 2131165218;
    public static int LINK_COLOR = 2131165219;
    public static int LIST_COLOR = 2131165224;
    public static int LIST_DIVIDER_BOTTOM_COLOR = 2131165226;
    public static int LIST_DIVIDER_TOP_COLOR = 2131165225;
    public static int PARTNER_BACKGROUND_COLOR = 2131165213;
    public static int PARTNER_BACKGROUND_GRAD_BOT = 2131165216;
    public static int PARTNER_BACKGROUND_GRAD_MID = 2131165215;
    public static int PARTNER_BACKGROUND_GRAD_TOP = 2131165214;
    /**
     * PHONE_PARTNER_BUTTON_PANEL_BACKGROUND_COLOR holds the largest value, 2131165294, which is
     * white plus 110, matching 111 fields spread over 111 consecutive values.
     */
    public static int PHONE_PARTNER_BUTTON_PANEL_BACKGROUND_COLOR = 2131165294;
    public static int ROUNDED_RECT_OUTLINE_COLOR = 2131165227;
    public static int SCREEN_HEADER_TEXT_COLOR = 2131165217;
    public static int SCREEN_SUBTITLE_TEXT_COLOR = 2131165244;
    public static int SELECTOR_COLOR_DISABLED = 2131165222;
    public static int SELECTOR_COLOR_ENABLED = 2131165221;
    public static int SELECTOR_COLOR_PRESSED = 2131165223;
    public static int TEXT_COLOR_WHITE = 2131165220;
    /**
     * Names are declared in ASCII order with capitals first, so the lowercase names start here;
     * declaration order is unrelated to value order, for example black is 2131165185, one above
     * white, which is declared far below.
     */
    public static int black = 2131165185;
    public static int black_alpha = 2131165186;
    public static int black_gray = 2131165187;
    public static int black_myshow = 2131165280;
    public static int black_with_alpha = 2131165209;
    public static int black_with_alpha_75 = 2131165210;
    public static int blue_alerttitle = 2131165249;
    public static int blue_don_see_text = 2131165192;
    public static int blue_dvr = 2131165289;
    public static int blue_facebook = 2131165199;
    public static int blue_grey = 2131165241;
    public static int blue_highlight = 2131165293;
    public static int blue_localmak = 2131165191;
    public static int blue_main_selection = 2131165290;
    public static int blue_person = 2131165248;
    public static int blue_seasonpasstitle = 2131165251;
    public static int blue_setting_popup = 2131165255;
    public static int blue_sign_in = 2131165291;
    public static int blue_signinproblem = 2131165250;
    public static int blue_tab_text = 2131165283;
    public static int blue_upcoming = 2131165240;
    public static int blue_zip_code = 2131165281;
    public static int browse_gray = 2131165287;
    public static int bule_sign_error = 2131165190;
    public static int channel_divider_text_color = 2131165234;
    public static int channel_selector_highlighter_bg1 = 2131165232;
    public static int channel_selector_highlighter_bg2 = 2131165233;
    public static int dark_blue = 2131165238;
    public static int dark_blue_confirmation_popup = 2131165254;
    public static int dark_blue_credit = 2131165242;
    public static int dark_blue_panel = 2131165245;
    public static int dark_blue_popup_title = 2131165247;
    public static int dark_yellow = 2131165243;
    public static int dlg_button_text_color = 2131165260;
    public static int dlg_message_text_color = 2131165259;
    public static int dlg_title_text_color = 2131165257;
    public static int dlg_title_text_shadow_color = 2131165258;
    public static int gray = 2131165200;
    public static int gray_light = 2131165282;
    public static int gray_rating = 2131165202;
    public static int guide_selector_centercolor = 2131165229;
    public static int guide_selector_endcolor = 2131165231;
    public static int guide_selector_middle = 2131165228;
    public static int guide_selector_startcolor = 2131165230;
    public static int highlight_blue = 2131165285;
    public static int left_listview_blue = 2131165235;
    public static int light_blue = 2131165239;
    public static int light_blue_panel = 2131165246;
    public static int light_grey = 2131165197;
    public static int light_grey_credit = 2131165198;
    public static int media_controller_bg_color = 2131165205;
    public static int media_controller_text_color = 2131165204;
    public static int new_gray = 2131165207;
    public static int new_layout_blue = 2131165286;
    public static int orange = 2131165188;
    public static int orange_dvr = 2131165288;
    public static int red = 2131165189;
    public static int right_listview_blue = 2131165236;
    public static int screen_disable = 2131165203;
    public static int seekbar_bg = 2131165206;
    public static int seekbar_progress = 2131165252;
    public static int seekbar_sec_progress = 2131165253;
    public static int soft_blue = 2131165292;
    public static int touchlist_view_todo_color = 2131165256;
    public static int tv_rating_gray = 2131165201;
    public static int video_diagnostic_text_color = 2131165212;
    public static int video_diagnostic_title_color = 2131165211;
    /**
     * Within each video_player group the sorted names do not give sorted values: bkgd_bottom is
     * 2131165267 while bkgd_top, declared after it, is 2131165266.
     */
    public static int video_player_control_panel_bkgd_bottom = 2131165267;
    public static int video_player_control_panel_bkgd_top = 2131165266;
    public static int video_player_control_panel_divider_bottom = 2131165270;
    public static int video_player_control_panel_divider_mid = 2131165269;
    public static int video_player_control_panel_divider_top = 2131165268;
    public static int video_player_dim_text = 2131165278;
    public static int video_player_display_panel_bkgd_bottom = 2131165262;
    public static int video_player_display_panel_bkgd_top = 2131165261;
    public static int video_player_display_panel_divider_bottom = 2131165265;
    public static int video_player_display_panel_divider_mid = 2131165264;
    public static int video_player_display_panel_divider_top = 2131165263;
    public static int video_player_info_panel_bkgd_bottom = 2131165272;
    public static int video_player_info_panel_bkgd_top = 2131165271;
    public static int video_player_mid_text = 2131165275;
    public static int video_player_mid_text_shadow = 2131165276;
    public static int video_player_normal_text = 2131165273;
    public static int video_player_selected_text = 2131165274;
    public static int video_player_sub_text = 2131165277;
    public static int warning_yellow = 2131165193;
    /**
     * white holds the smallest value in the class, 2131165184; every other field is greater by a
     * distinct amount from 1 to 110, so while no field has been reassigned, no two fields share a
     * value and a value matches exactly one name.
     */
    public static int white = 2131165184;
    public static int white_bgtxt = 2131165279;
    public static int yellow = 2131165237;
    public static int yellow_info = 2131165284;
    public static int yellow_selector_centercolor = 2131165194;
    public static int yellow_selector_endcolor = 2131165196;
    public static int yellow_selector_startcolor = 2131165195;
}

/*
 * Holds named int ids as public static fields and nothing else: there are no methods and no
 * computed values, so code elsewhere reads each value by name. For all but ten fields the values
 * rise with the name order, which is why related names often sit a fixed distance apart. The
 * comments below give those distances with worked numbers. Every such distance holds only while no
 * name is added or removed between the fields it spans.
 */
package unnamed;

/**
 * Holds 555 int fields whose values run from 0x7f020000 to 0x7f02022a with no gaps and no repeats
 * (0x22a is 554, plus one for zero, gives 555). The class is final, so it cannot be subclassed.
 * None of the fields is final, so none is a compile-time constant. They cannot be used as switch
 * case labels, and callers read them at run time instead of having them inlined. Any assignment to
 * one changes what every later reader sees. A write on one thread has no guaranteed visibility on
 * another without synchronization.
 */
public final class DrawableIds {
	/**
	 * Fields are listed in name order, not value order. The last line is therefore not the highest
	 * value. A new entry must take a value above the current maximum, 0x7f02022a, so the next free
	 * one is 0x7f02022b. Reusing any existing value would make two names yield the same int, and a
	 * lookup by value could no longer tell them apart. Every value shares the upper half 0x7f02;
	 * only the lower 16 bits differ.
	 */
	public static int action_a_focus = 0x7f020000;
    /**
     * The four action letters a to d each take three values in the order focus, hover, normal.
     * Letter k (a = 0) therefore has focus at 0x7f020000 + 3k, with hover one above and normal two
     * above; for d, k = 3 gives 0x7f020009, 0x7f02000a and 0x7f02000b.
     */
    public static int action_a_hover = 0x7f020001;
    public static int action_a_normal = 0x7f020002;
    public static int action_b_focus = 0x7f020003;
    public static int action_b_hover = 0x7f020004;
    public static int action_b_normal = 0x7f020005;
    public static int action_c_focus = 0x7f020006;
    public static int action_c_hover = 0x7f020007;
    public static int action_c_normal = 0x7f020008;
    public static int action_d_focus = 0x7f020009;
    public static int action_d_hover = 0x7f02000a;
    public static int action_d_normal = 0x7f02000b;
    public static int action_guide_next_time_navigation_arrow = 0x7f02000c;
    public static int action_guide_previous_time_navigation_arrow = 0x7f02000d;
    /**
     * action_menu and action_vod have only a focus entry each (0x7f02000e, 0x7f02000f), so the
     * three-per-letter step from action_a_focus ends at d; the value k = 4 would give, 0x7f02000c,
     * is action_guide_next_time_navigation_arrow.
     */
    public static int action_menu_focus = 0x7f02000e;
    public static int action_vod_focus = 0x7f02000f;
    /**
     * In name order focus sorts before hover and hover before normal. So wherever a triple's names
     * are adjacent, hover is focus + 1 and normal is focus + 2, here 0x7f020010, 0x7f020011 and
     * 0x7f020012; later triples such as clear, enter, keypad, pause, play and zoom keep the same
     * step.
     */
    public static int advance_button_focus = 0x7f020010;
    public static int advance_button_hover = 0x7f020011;
    public static int advance_button_normal = 0x7f020012;
    public static int alert_popup_bg = 0x7f020013;
    /**
     * This is one of ten entries numbered after the main run, which ends at 0x7f020220. Its value
     * 0x7f020226 sits between neighbours 0x7f020013 and 0x7f020014. Code that assumes adjacent
     * lines hold adjacent values breaks here.
     */
    public static int alpha = 0x7f020226;
    public static int amazon_icon = 0x7f020014;
    public static int arrow = 0x7f020015;
    public static int arrow_black = 0x7f020016;
    public static int arrow_dvr_list = 0x7f020017;
    /**
     * For arrow_left and arrow_right the plain name sorts before its focus name, so each focus
     * value is its plain value + 1: 0x7f020018 and 0x7f020019 for left, 0x7f02001a and 0x7f02001b
     * for right.
     */
    public static int arrow_left = 0x7f020018;
    public static int arrow_left_focus = 0x7f020019;
    public static int arrow_right = 0x7f02001a;
    public static int arrow_right_focus = 0x7f02001b;
    public static int arrow_white = 0x7f02001c;
    public static int blank = 0x7f02001d;
    public static int blockbuster_icon = 0x7f02001e;
    /**
     * Each pressed entry is its base + 1, here 0x7f02001f and 0x7f020020; dark_green_button and
     * reset_button follow the same pattern at 0x7f02005b and 0x7f02005c, and at 0x7f02018a and
     * 0x7f02018b.
     */
    public static int blue_button = 0x7f02001f;
    public static int blue_button_pressed = 0x7f020020;
    public static int bottom_menu_bar = 0x7f020021;
    public static int browse_label_back_land = 0x7f020022;
    public static int bullet = 0x7f020023;
    public static int button_arrow = 0x7f020024;
    public static int button_custom_message = 0x7f020025;
    public static int button_done = 0x7f020026;
    public static int button_forgot_password = 0x7f020027;
    public static int button_gray = 0x7f020028;
    public static int button_gray_depressed = 0x7f020029;
    /**
     * This is the highest value in the class, 0x7f02022a. Any new value must be greater than this,
     * not greater than the last field listed.
     */
    public static int button_hover = 0x7f02022a;
    /**
     * The next field, button_notext, has a different value (0x7f02002b against 0x7f02002a). The
     * two names are not interchangeable, and callers must pick the one they mean.
     */
    public static int button_no_text = 0x7f02002a;
    public static int button_notext = 0x7f02002b;
    public static int button_notext_inv = 0x7f02002c;
    public static int button_pause = 0x7f02002d;
    public static int button_reset = 0x7f02002e;
    public static int button_sign_in = 0x7f02002f;
    public static int button_yellow = 0x7f020030;
    public static int buttonmode_highlight = 0x7f020031;
    public static int buttonmode_normal = 0x7f020032;
    /**
     * The four blank button halves form a 2 by 2 grid. With side s (left 0, right 1) and shade t
     * (dark 0, lite 1) the value is 0x7f020033 + 2s + t, so right lite is 0x7f020033 + 2 + 1 =
     * 0x7f020036.
     */
    public static int buttons_blank_left_dark = 0x7f020033;
    public static int buttons_blank_left_lite = 0x7f020034;
    public static int buttons_blank_right_dark = 0x7f020035;
    public static int buttons_blank_right_lite = 0x7f020036;
    public static int buttons_circle_bg = 0x7f020037;
    public static int buttons_keyboard_hover = 0x7f020038;
    public static int buttons_pause_hover = 0x7f020039;
    public static int buttons_pause_normal = 0x7f02003a;
    public static int buttons_touch_normal = 0x7f02003b;
    public static int cancel = 0x7f02003c;
    public static int cancel_search = 0x7f02003d;
    public static int catchup_icon = 0x7f02003e;
    public static int catchup_unavailable_icon = 0x7f02003f;
    /**
     * The four chan_filter values run from 0x7f020040 to 0x7f020043. The filter_ icons further
     * down do not line up with them: chan_filter_my is chan_filter_all + 2, but
     * filter_my_channels_icon_black is filter_all_icon_transparent + 4 (0x7f020074), because the
     * colour variants of the favorites icon sit in between.
     */
    public static int chan_filter_all = 0x7f020040;
    public static int chan_filter_favorites = 0x7f020041;
    public static int chan_filter_my = 0x7f020042;
    public static int chan_filter_streaming = 0x7f020043;
    public static int channel = 0x7f020044;
    /**
     * channel_middle and channel_search sort between the bottom and top triples, so
     * channel_top_focus is channel_bottom_focus + 5 (0x7f020045 + 5 = 0x7f02004a), not + 3.
     */
    public static int channel_bottom_focus = 0x7f020045;
    public static int channel_bottom_hover = 0x7f020046;
    public static int channel_bottom_normal = 0x7f020047;
    public static int channel_middle = 0x7f020048;
    public static int channel_search = 0x7f020049;
    public static int channel_top_focus = 0x7f02004a;
    public static int channel_top_hover = 0x7f02004b;
    public static int channel_top_normal = 0x7f02004c;
    public static int chk_dsb = 0x7f02004d;
    public static int chk_enb = 0x7f02004e;
    public static int circle_grey = 0x7f02004f;
    public static int circle_white = 0x7f020050;
    public static int clear_focus = 0x7f020051;
    public static int clear_hover = 0x7f020052;
    public static int clear_normal = 0x7f020053;
    public static int close = 0x7f020054;
    public static int common_list_divider = 0x7f020055;
    public static int conflict = 0x7f020056;
    public static int conflict_box_divider = 0x7f020057;
    public static int container_actor = 0x7f020058;
    public static int container_cast = 0x7f020059;
    public static int container_results = 0x7f02005a;
    public static int dark_green_button = 0x7f02005b;
    public static int dark_green_button_pressed = 0x7f02005c;
    public static int debug_icon = 0x7f02005d;
    public static int default_background = 0x7f02005e;
    /**
     * The two movie entries sort by the character after movie_, and 1 comes before 8, so 133x200
     * takes 0x7f02005f and 87x130_70 takes 0x7f020060; person and tv follow at 0x7f020061 and
     * 0x7f020062.
     */
    public static int default_movie_133x200 = 0x7f02005f;
    public static int default_movie_87x130_70 = 0x7f020060;
    public static int default_person_78x104 = 0x7f020061;
    public static int default_tv_200x150_70 = 0x7f020062;
    public static int dialog_background = 0x7f020063;
    /**
     * btm, middle and top sort bottom to top, so the three values rise in that order: 0x7f020064,
     * 0x7f020065, 0x7f020066.
     */
    public static int dialogbox_empty_btm = 0x7f020064;
    public static int dialogbox_empty_middle = 0x7f020065;
    public static int dialogbox_empty_top = 0x7f020066;
    public static int done = 0x7f020067;
    /**
     * The four arrow triples down, left, right and up lie far apart, with focus values 0x7f020068,
     * 0x7f020102, 0x7f02018f and 0x7f02020a. No step leads from one direction to another, so a
     * lookup by direction must name each field; within one direction the focus, hover, normal step
     * still holds.
     */
    public static int down_arrow_focus = 0x7f020068;
    public static int down_arrow_hover = 0x7f020069;
    public static int down_arrow_normal = 0x7f02006a;
    public static int dvr_list_divider = 0x7f02006b;
    /**
     * Out of sequence, at 0x7f020223, like the other entries above 0x7f020220.
     */
    public static int edit_text_bkg = 0x7f020223;
    public static int enter_focus = 0x7f02006c;
    public static int enter_hover = 0x7f02006d;
    public static int enter_normal = 0x7f02006e;
    public static int exit_icon_md = 0x7f02006f;
    public static int filter_all_icon_transparent = 0x7f020070;
    public static int filter_favorites_heart_icon = 0x7f020071;
    public static int filter_favorites_heart_icon_black = 0x7f020072;
    public static int filter_favorites_heart_icon_white = 0x7f020073;
    public static int filter_my_channels_icon_black = 0x7f020074;
    public static int filter_streaming_icon = 0x7f020075;
    public static int filter_streaming_icon_black = 0x7f020076;
    public static int filter_streaming_icon_gray50 = 0x7f020077;
    public static int filter_streaming_icon_white = 0x7f020078;
    public static int folder = 0x7f020079;
    public static int folder_rec = 0x7f02007a;
    public static int folder_wishlist = 0x7f02007b;
    public static int forward_focus = 0x7f02007c;
    public static int forward_hover = 0x7f02007d;
    public static int forward_normal = 0x7f02007e;
    public static int frame_chan = 0x7f02007f;
    /**
     * gesture, buttonmode and keyboard each pair highlight with normal, and highlight sorts first,
     * so normal is highlight + 1: 0x7f020080 and 0x7f020081 here, 0x7f020031 and 0x7f020032 for
     * buttonmode, 0x7f0200fb and 0x7f0200fc for keyboard.
     */
    public static int gesture_highlight = 0x7f020080;
    public static int gesture_normal = 0x7f020081;
    /**
     * Name order puts gradient_bottom (0x7f020229) before gradient_top (0x7f020228), so their
     * values run the opposite way to their lines. Neither value lies in the main run.
     */
    public static int gradient_bottom = 0x7f020229;
    public static int gradient_top = 0x7f020228;
    public static int green_progress = 0x7f020082;
    public static int guest_shape_bottom_corners = 0x7f020083;
    public static int guest_shape_rectangle = 0x7f020084;
    public static int guest_shape_round = 0x7f020085;
    public static int guest_shape_top_corners = 0x7f020086;
    public static int guide_chan_button = 0x7f020087;
    public static int guide_datetime_button = 0x7f020088;
    /**
     * guide_focus and guide_hover are adjacent, but the four guide_left_ names sort between hover
     * and normal. That puts guide_normal at 0x7f02008f, while the usual focus + 2 gives
     * 0x7f02008b, which is guide_left_arrow.
     */
    public static int guide_focus = 0x7f020089;
    public static int guide_hover = 0x7f02008a;
    public static int guide_left_arrow = 0x7f02008b;
    public static int guide_left_arrow_orange = 0x7f02008c;
    public static int guide_left_rectangle = 0x7f02008d;
    public static int guide_left_rectangle_streamable = 0x7f02008e;
    public static int guide_normal = 0x7f02008f;
    public static int guide_right_arrow = 0x7f020090;
    public static int guide_right_arrow_orange = 0x7f020091;
    public static int header_bg = 0x7f020092;
    public static int header_bg_lowlight = 0x7f020093;
    public static int header_divider = 0x7f020094;
    public static int hello_cancel = 0x7f020095;
    public static int hello_line = 0x7f020096;
    public static int hello_no1_solid = 0x7f020097;
    public static int hello_no2_soft = 0x7f020098;
    public static int hello_no2_solid = 0x7f020099;
    /**
     * hello_sign_in (0x7f02009a) differs from hello_signin_soft and hello_signin_solid
     * (0x7f02009b, 0x7f02009c) by one underscore, which in this list sorts before the letter i;
     * the three are separate values, and none can stand in for another.
     */
    public static int hello_sign_in = 0x7f02009a;
    public static int hello_signin_soft = 0x7f02009b;
    public static int hello_signin_solid = 0x7f02009c;
    public static int highlight = 0x7f02009d;
    public static int highlight_black = 0x7f02009e;
    public static int highlight_button_circle_gesture = 0x7f02009f;
    public static int highlight_button_circle_keyboard = 0x7f0200a0;
    public static int highlight_button_circle_remote = 0x7f0200a1;
    public static int highlight_header_bar = 0x7f0200a2;
    public static int highlight_listview_dvr = 0x7f0200a3;
    public static int highlight_popup_button = 0x7f0200a4;
    public static int highlight_popup_button_down = 0x7f0200a5;
    /**
     * highlight_pupup_button_another sorts after highlight_popup_button_down because u follows o,
     * so it takes 0x7f0200a6, just after the popup pair at 0x7f0200a4 and 0x7f0200a5.
     */
    public static int highlight_pupup_button_another = 0x7f0200a6;
    public static int hr = 0x7f0200a7;
    public static int hr_content = 0x7f0200a8;
    public static int hr_large = 0x7f0200a9;
    public static int hr_popup = 0x7f0200aa;
    public static int i_icon_on_remote_control = 0x7f0200ab;
    public static int ic_menu_info = 0x7f0200ac;
    public static int icon = 0x7f0200ad;
    /**
     * Each forced name is its plain name + 1: icon_24hr at 0x7f0200ae pairs with 0x7f0200af, and
     * icon_72hr at 0x7f0200b0 with 0x7f0200b1, so icon_72hr is icon_24hr + 2.
     */
    public static int icon_24hr = 0x7f0200ae;
    public static int icon_24hrforced = 0x7f0200af;
    public static int icon_72hr = 0x7f0200b0;
    public static int icon_72hrforced = 0x7f0200b1;
    public static int icon_alert = 0x7f0200b2;
    public static int icon_arrow = 0x7f0200b3;
    /**
     * icon_box, icon_browse and icon_guide each run off, offline, on, so offline is off + 1 and on
     * is off + 2. icon_box_off is 0x7f0200b4 and icon_browse_off follows at 0x7f0200b7.
     * icon_guide_off is 0x7f0200c2, not box + 6, because icon_channel_abc through icon_fail sort
     * in between.
     */
    public static int icon_box_off = 0x7f0200b4;
    public static int icon_box_offline = 0x7f0200b5;
    public static int icon_box_on = 0x7f0200b6;
    public static int icon_browse_off = 0x7f0200b7;
    public static int icon_browse_offline = 0x7f0200b8;
    public static int icon_browse_on = 0x7f0200b9;
    public static int icon_channel_abc = 0x7f0200ba;
    public static int icon_checklist = 0x7f0200bb;
    public static int icon_checkmark_blue = 0x7f0200bc;
    public static int icon_download = 0x7f0200bd;
    public static int icon_downloadingnow = 0x7f0200be;
    public static int icon_downloadingnowfolder = 0x7f0200bf;
    public static int icon_email = 0x7f0200c0;
    public static int icon_fail = 0x7f0200c1;
    public static int icon_guide_off = 0x7f0200c2;
    public static int icon_guide_offline = 0x7f0200c3;
    public static int icon_guide_on = 0x7f0200c4;
    public static int icon_hd = 0x7f0200c5;
    public static int icon_help_off = 0x7f0200c6;
    public static int icon_help_on = 0x7f0200c7;
    /**
     * An off_x entry sorts between off and offline, so for icon_info, on is off + 3 (0x7f0200c8 to
     * 0x7f0200cb) rather than off + 2 as for icon_box. icon_myshows has off_x but no offline,
     * which makes on equal to off + 2 again (0x7f0200d1, 0x7f0200d3).
     */
    public static int icon_info_off = 0x7f0200c8;
    public static int icon_info_off_x = 0x7f0200c9;
    public static int icon_info_offline = 0x7f0200ca;
    public static int icon_info_on = 0x7f0200cb;
    public static int icon_kuid = 0x7f0200cc;
    public static int icon_menu_off = 0x7f0200cd;
    public static int icon_menu_on = 0x7f0200ce;
    public static int icon_more_off = 0x7f0200cf;
    public static int icon_movie = 0x7f0200d0;
    public static int icon_myshows_off = 0x7f0200d1;
    public static int icon_myshows_off_x = 0x7f0200d2;
    public static int icon_myshows_on = 0x7f0200d3;
    public static int icon_ondisk = 0x7f0200d4;
    public static int icon_play_n_film_off = 0x7f0200d5;
    public static int icon_play_n_film_on = 0x7f0200d6;
    public static int icon_red = 0x7f0200d7;
    public static int icon_red_x = 0x7f0200d8;
    /**
     * icon_remote has plain, off and off_x entries but no on, and icon_search has plain and off
     * only. An on offset borrowed from another group lands on an unrelated name: icon_remote_off +
     * 2 is 0x7f0200dc, icon_reorder_off.
     */
    public static int icon_remote = 0x7f0200d9;
    public static int icon_remote_off = 0x7f0200da;
    public static int icon_remote_off_x = 0x7f0200db;
    public static int icon_reorder_off = 0x7f0200dc;
    public static int icon_reorder_on = 0x7f0200dd;
    public static int icon_search = 0x7f0200de;
    public static int icon_search_off = 0x7f0200df;
    public static int icon_settings = 0x7f0200e0;
    public static int icon_settings_off = 0x7f0200e1;
    public static int icon_settings_on = 0x7f0200e2;
    public static int icon_sort_by_date = 0x7f0200e3;
    public static int icon_sort_by_name = 0x7f0200e4;
    public static int icon_spm = 0x7f0200e5;
    public static int icon_spm_off = 0x7f0200e6;
    public static int icon_spm_off_x = 0x7f0200e7;
    public static int icon_spm_offline = 0x7f0200e8;
    public static int icon_spm_on = 0x7f0200e9;
    public static int icon_todolist = 0x7f0200ea;
    public static int icon_todolist_off = 0x7f0200eb;
    public static int icon_todolist_off_x = 0x7f0200ec;
    public static int icon_todolist_offline = 0x7f0200ed;
    public static int icon_todolist_on = 0x7f0200ee;
    public static int icon_top_picks = 0x7f0200ef;
    /**
     * info_dialog_header_bg and info_dvr_list sort between the two info triples, so info_focus is
     * info_button_focus + 5: 0x7f0200f0 + 5 = 0x7f0200f5.
     */
    public static int info_button_focus = 0x7f0200f0;
    public static int info_button_hover = 0x7f0200f1;
    public static int info_button_normal = 0x7f0200f2;
    public static int info_dialog_header_bg = 0x7f0200f3;
    public static int info_dvr_list = 0x7f0200f4;
    public static int info_focus = 0x7f0200f5;
    public static int info_hover = 0x7f0200f6;
    public static int info_normal = 0x7f0200f7;
    /**
     * Only the focus name carries _button, while hover and normal do not. The values still run
     * 0x7f0200f8 to 0x7f0200fa, but a name built as input_ plus a state finds no input_focus
     * field.
     */
    public static int input_button_focus = 0x7f0200f8;
    public static int input_hover = 0x7f0200f9;
    public static int input_normal = 0x7f0200fa;
    public static int keyboard_highlight = 0x7f0200fb;
    public static int keyboard_normal = 0x7f0200fc;
    public static int keypad_focus = 0x7f0200fd;
    public static int keypad_hover = 0x7f0200fe;
    public static int keypad_normal = 0x7f0200ff;
    /**
     * last holds 0x7f020100, which is neither the highest value nor the final line of the list.
     */
    public static int last = 0x7f020100;
    public static int learn_about_tivo_button_focus = 0x7f020101;
    public static int left_arrow_focus = 0x7f020102;
    public static int left_arrow_hover = 0x7f020103;
    public static int left_arrow_normal = 0x7f020104;
    public static int left_selector = 0x7f020105;
    public static int line = 0x7f020106;
    public static int list_divider = 0x7f020107;
    public static int list_divider_bottom = 0x7f020108;
    public static int list_divider_top = 0x7f020109;
    public static int list_selector = 0x7f02010a;
    public static int livetv_focus = 0x7f02010b;
    public static int livetv_hover = 0x7f02010c;
    public static int livetv_normal = 0x7f02010d;
    public static int loading_border = 0x7f02010e;
    public static int login = 0x7f02010f;
    /**
     * login_popbg and login_popup_bg are two names with two values, 0x7f020110 and 0x7f020111.
     */
    public static int login_popbg = 0x7f020110;
    public static int login_popup_bg = 0x7f020111;
    public static int logo = 0x7f020112;
    public static int logout = 0x7f020113;
    public static int lowlight = 0x7f020114;
    public static int menu_info = 0x7f020115;
    public static int menu_selection_highlight = 0x7f020116;
    public static int minibrowse_land_hi_90 = 0x7f020117;
    public static int minibrowse_land_norm_90 = 0x7f020118;
    public static int minus = 0x7f020119;
    public static int more = 0x7f02011a;
    public static int mso_icon = 0x7f02011b;
    public static int my_shows_none_recorded = 0x7f02011c;
    public static int myshow_disk_usage_bg = 0x7f02011d;
    /**
     * n0 through n9 are ten consecutive values, 0x7f02011e to 0x7f020127. This means n0 + d equals
     * the field nd for any digit d from 0 to 9; for example, n0 + 7 = 0x7f020125 = n7. That
     * arithmetic holds only while no value is inserted inside the range, and it gives nothing
     * valid for d outside 0 to 9.
     */
    public static int n0 = 0x7f02011e;
    public static int n1 = 0x7f02011f;
    public static int n2 = 0x7f020120;
    public static int n3 = 0x7f020121;
    public static int n4 = 0x7f020122;
    public static int n5 = 0x7f020123;
    public static int n6 = 0x7f020124;
    public static int n7 = 0x7f020125;
    public static int n8 = 0x7f020126;
    public static int n9 = 0x7f020127;
    public static int navigation_bar = 0x7f020128;
    public static int navigation_circle_bg = 0x7f020129;
    /**
     * navigation_gesture and playback_gesture share one four-name layout of plain, 1, _blank,
     * _blank1, since digits sort before the underscore. Each playback value is its navigation
     * counterpart + 0x3f, so playback_gesture_blank1 is 0x7f02012d + 0x3f = 0x7f02016c.
     */
    public static int navigation_gesture = 0x7f02012a;
    public static int navigation_gesture1 = 0x7f02012b;
    public static int navigation_gesture_blank = 0x7f02012c;
    public static int navigation_gesture_blank1 = 0x7f02012d;
    public static int netflix_icon = 0x7f02012e;
    public static int new_icon = 0x7f02012f;
    public static int nohiglighted = 0x7f020130;
    public static int not_available_info = 0x7f020131;
    public static int nrc_button_focus_left = 0x7f020132;
    public static int nrc_button_focus_right = 0x7f020133;
    /**
     * The same side and shade grid as the blank button halves, from 0x7f020134: left lite is
     * 0x7f020134 + 0 + 1 = 0x7f020135.
     */
    public static int nrc_control_button_left_dark = 0x7f020134;
    public static int nrc_control_button_left_lite = 0x7f020135;
    public static int nrc_control_button_right_dark = 0x7f020136;
    public static int nrc_control_button_right_lite = 0x7f020137;
    public static int nrc_series3_setup1 = 0x7f020138;
    public static int nrc_series3_setup1_thumbnail = 0x7f020139;
    /**
     * number (0x7f02013a) sits just below number_0_hover and takes no part in the hover and normal
     * arithmetic.
     */
    public static int number = 0x7f02013a;
    /**
     * Hover and normal alternate from digit 0 to digit 9. For digit d, number_d_hover is
     * 0x7f02013b + 2d and number_d_normal is 0x7f02013c + 2d. For example, d = 4 gives 0x7f020143
     * and 0x7f020144. The twenty values end at 0x7f02014e, and the arithmetic breaks if an entry
     * is placed between any of them.
     */
    public static int number_0_hover = 0x7f02013b;
    public static int number_0_normal = 0x7f02013c;
    public static int number_1_hover = 0x7f02013d;
    public static int number_1_normal = 0x7f02013e;
    public static int number_2_hover = 0x7f02013f;
    public static int number_2_normal = 0x7f020140;
    public static int number_3_hover = 0x7f020141;
    public static int number_3_normal = 0x7f020142;
    public static int number_4_hover = 0x7f020143;
    public static int number_4_normal = 0x7f020144;
    public static int number_5_hover = 0x7f020145;
    public static int number_5_normal = 0x7f020146;
    public static int number_6_hover = 0x7f020147;
    public static int number_6_normal = 0x7f020148;
    public static int number_7_hover = 0x7f020149;
    public static int number_7_normal = 0x7f02014a;
    public static int number_8_hover = 0x7f02014b;
    public static int number_8_normal = 0x7f02014c;
    public static int number_9_hover = 0x7f02014d;
    public static int number_9_normal = 0x7f02014e;
    /**
     * number_button_ keeps the focus, hover, normal step at 0x7f02014f to 0x7f020151, just above
     * number_9_normal at 0x7f02014e and below the ten spelled-out focus entries.
     */
    public static int number_button_focus = 0x7f02014f;
    public static int number_button_hover = 0x7f020150;
    public static int number_button_normal = 0x7f020151;
    /**
     * The ten focus entries are ordered by the spelled-out word, not by digit: eight, five, four,
     * nine, one, seven, six, three, two, zero. Because of this, no base-plus-digit formula maps a
     * digit to its focus value. A lookup must name each field, or use a table built from the
     * fields.
     */
    public static int number_eight_focus = 0x7f020152;
    public static int number_five_focus = 0x7f020153;
    public static int number_four_focus = 0x7f020154;
    public static int number_nine_focus = 0x7f020155;
    public static int number_one_focus = 0x7f020156;
    public static int number_seven_focus = 0x7f020157;
    public static int number_six_focus = 0x7f020158;
    public static int number_three_focus = 0x7f020159;
    public static int number_two_focus = 0x7f02015a;
    public static int number_zero_focus = 0x7f02015b;
    public static int odometer = 0x7f02015c;
    public static int options_edit_icon = 0x7f02015d;
    public static int options_menu = 0x7f02015e;
    public static int options_prioritize_icon = 0x7f02015f;
    public static int page_date_empty = 0x7f020160;
    public static int page_time_empty = 0x7f020161;
    public static int partner_logo = 0x7f020162;
    /**
     * The pause and play triples are back to back, so play_focus is pause_focus + 3 (0x7f020163 +
     * 3 = 0x7f020166). The four playback_gesture names and popup_bottom_border come next, so
     * power_off_focus is play_focus + 8, 0x7f02016e.
     */
    public static int pause_focus = 0x7f020163;
    public static int pause_hover = 0x7f020164;
    public static int pause_normal = 0x7f020165;
    public static int play_focus = 0x7f020166;
    public static int play_hover = 0x7f020167;
    public static int play_normal = 0x7f020168;
    public static int playback_gesture = 0x7f020169;
    public static int playback_gesture1 = 0x7f02016a;
    public static int playback_gesture_blank = 0x7f02016b;
    public static int playback_gesture_blank1 = 0x7f02016c;
    public static int popup_bottom_border = 0x7f02016d;
    public static int power_off_focus = 0x7f02016e;
    public static int power_off_hover = 0x7f02016f;
    public static int power_off_normal = 0x7f020170;
    public static int progress_horizontal_seekbar = 0x7f020171;
    public static int progress_vertical = 0x7f020172;
    public static int radio_blank = 0x7f020173;
    public static int radio_fill = 0x7f020174;
    public static int ratingbar_style = 0x7f020175;
    public static int ratingbar_style_info = 0x7f020176;
    public static int recording_focus = 0x7f020177;
    public static int recording_hover = 0x7f020178;
    public static int recording_normal = 0x7f020179;
    public static int recording_now_icon = 0x7f02017a;
    public static int remote_btn_dpad_empty = 0x7f02017b;
    public static int remote_fix_galaxy = 0x7f02017c;
    /**
     * ff1, ff2 and ff3 are consecutive (0x7f02017d to 0x7f02017f), and so are rw1, rw2 and rw3
     * (0x7f020182 to 0x7f020184). Pause, play and slow do not fall between the two groups in step
     * order. Only level n within one direction can be reached as the level-1 value plus n - 1.
     */
    public static int remote_scrub_playhead_ff1 = 0x7f02017d;
    public static int remote_scrub_playhead_ff2 = 0x7f02017e;
    public static int remote_scrub_playhead_ff3 = 0x7f02017f;
    public static int remote_scrub_playhead_pause = 0x7f020180;
    public static int remote_scrub_playhead_play = 0x7f020181;
    public static int remote_scrub_playhead_rw1 = 0x7f020182;
    public static int remote_scrub_playhead_rw2 = 0x7f020183;
    public static int remote_scrub_playhead_rw3 = 0x7f020184;
    public static int remote_scrub_playhead_slow = 0x7f020185;
    public static int remote_transport_empty = 0x7f020186;
    /**
     * reset_button's pair sorts between replay_button and rewind, so rewind_focus is
     * replay_button_focus + 5 (0x7f020187 + 5 = 0x7f02018c); right_arrow_focus follows at
     * rewind_focus + 3.
     */
    public static int replay_button_focus = 0x7f020187;
    public static int replay_button_hover = 0x7f020188;
    public static int replay_button_normal = 0x7f020189;
    public static int reset_button = 0x7f02018a;
    public static int reset_button_pressed = 0x7f02018b;
    public static int rewind_focus = 0x7f02018c;
    public static int rewind_hover = 0x7f02018d;
    public static int rewind_normal = 0x7f02018e;
    public static int right_arrow_focus = 0x7f02018f;
    public static int right_arrow_hover = 0x7f020190;
    public static int right_arrow_normal = 0x7f020191;
    public static int right_select = 0x7f020192;
    public static int scrubbar_left = 0x7f020193;
    public static int scrubbar_mid = 0x7f020194;
    public static int scrubbar_right = 0x7f020195;
    public static int scrubbar_thumb = 0x7f020196;
    public static int search = 0x7f020197;
    public static int season_button_bg = 0x7f020198;
    public static int season_button_edit = 0x7f020199;
    public static int season_pass_icon = 0x7f02019a;
    public static int seasonpass_button_cancel = 0x7f02019b;
    public static int seasonpass_button_delete = 0x7f02019c;
    public static int seasonpass_popup = 0x7f02019d;
    public static int seasonpass_popup_bg = 0x7f02019e;
    public static int seekbar_progress = 0x7f02019f;
    public static int select_focus = 0x7f0201a0;
    public static int select_hover = 0x7f0201a1;
    public static int select_normal = 0x7f0201a2;
    public static int sep = 0x7f0201a3;
    public static int settings = 0x7f0201a4;
    /**
     * Out of sequence at 0x7f020227. The run goes from settings at 0x7f0201a4 straight to
     * single_offer_icon at 0x7f0201a5, so stepping from either neighbour never reaches
     * show_list_bg.
     */
    public static int show_list_bg = 0x7f020227;
    public static int single_offer_icon = 0x7f0201a5;
    public static int slow_focus = 0x7f0201a6;
    public static int slow_hover = 0x7f0201a7;
    public static int slow_normal = 0x7f0201a8;
    public static int splash_bkg = 0x7f0201a9;
    public static int splash_partner_logo = 0x7f0201aa;
    /**
     * splitter_bottom (0x7f020222) comes before splitter_top (0x7f020221) in name order, the
     * reverse of their values. Both lie outside the main run ending at 0x7f020220.
     */
    public static int splitter_bottom = 0x7f020222;
    public static int splitter_top = 0x7f020221;
    /**
     * The star entries sort empty, full, half, and each has a plain icon followed by an info icon.
     * With k = 0, 1, 2 for empty, full, half and i = 1 for info, the value is 0x7f0201ab + 2k + i;
     * half info is 0x7f0201ab + 4 + 1 = 0x7f0201b0.
     */
    public static int star_yellowempty_icon = 0x7f0201ab;
    public static int star_yellowempty_info_icon = 0x7f0201ac;
    public static int star_yellowfull_icon = 0x7f0201ad;
    public static int star_yellowfull_info_icon = 0x7f0201ae;
    public static int star_yellowhalf_icon = 0x7f0201af;
    public static int star_yellowhalf_info_icon = 0x7f0201b0;
    public static int status_already_on_dvr = 0x7f0201b1;
    public static int stream_button_done = 0x7f0201b2;
    /**
     * Each stream_button name runs plain, _selected, _selector, so selected is plain + 1 and
     * selector plain + 2. flick takes 0x7f0201b3 to 0x7f0201b5, and info follows at 0x7f0201b6.
     * stream_button_live_tv has only _selected (0x7f0201b9), which pushes screen to info + 4,
     * 0x7f0201ba.
     */
    public static int stream_button_flick = 0x7f0201b3;
    public static int stream_button_flick_selected = 0x7f0201b4;
    public static int stream_button_flick_selector = 0x7f0201b5;
    public static int stream_button_info = 0x7f0201b6;
    public static int stream_button_info_selected = 0x7f0201b7;
    public static int stream_button_info_selector = 0x7f0201b8;
    public static int stream_button_live_tv_selected = 0x7f0201b9;
    public static int stream_button_screen = 0x7f0201ba;
    public static int stream_button_screen_selected = 0x7f0201bb;
    public static int stream_button_screen_selector = 0x7f0201bc;
    public static int stream_icon_volume = 0x7f0201bd;
    public static int stream_landscape_blue_bar_top = 0x7f0201be;
    public static int stream_landscape_gray_bar = 0x7f0201bf;
    public static int stream_landscape_info_overlay_top = 0x7f0201c0;
    public static int stream_landscape_trickplay = 0x7f0201c1;
    public static int stream_popup_volume = 0x7f0201c2;
    public static int stream_popup_volume_button = 0x7f0201c3;
    public static int stream_trickplay_30sec = 0x7f0201c4;
    public static int stream_trickplay_button = 0x7f0201c5;
    public static int stream_trickplay_button_phone = 0x7f0201c6;
    public static int stream_trickplay_pause = 0x7f0201c7;
    public static int stream_trickplay_play = 0x7f0201c8;
    public static int stream_trickplay_skip_back = 0x7f0201c9;
    public static int stream_volume_bkgd = 0x7f0201ca;
    public static int streaming_icon = 0x7f0201cb;
    public static int strip_button = 0x7f0201cc;
    public static int swap = 0x7f0201cd;
    /**
     * tab_left and tab_right each pair selected with unselected. With s = 0 for left and 1 for
     * right, and u = 1 for unselected, the value is 0x7f0201ce + 2s + u; right unselected is
     * 0x7f0201ce + 2 + 1 = 0x7f0201d1.
     */
    public static int tab_left_selected = 0x7f0201ce;
    public static int tab_left_unselected = 0x7f0201cf;
    public static int tab_right_selected = 0x7f0201d0;
    public static int tab_right_unselected = 0x7f0201d1;
    public static int temp_update_new_tv = 0x7f0201d2;
    public static int thumb1_auth_small = 0x7f0201d3;
    /**
     * thumb_play_status (0x7f0201d7) sorts between the thumb_down and thumb_up triples, so
     * thumb_up_focus is thumb_down_focus + 4. thumb1_auth_small sits just before at 0x7f0201d3,
     * because 1 sorts before the underscore.
     */
    public static int thumb_down_focus = 0x7f0201d4;
    public static int thumb_down_hover = 0x7f0201d5;
    public static int thumb_down_normal = 0x7f0201d6;
    public static int thumb_play_status = 0x7f0201d7;
    public static int thumb_up_focus = 0x7f0201d8;
    public static int thumb_up_hover = 0x7f0201d9;
    public static int thumb_up_normal = 0x7f0201da;
    /**
     * thumbs_down1 to thumbs_down3 are 0x7f0201db to 0x7f0201dd, and thumbs_up1 to thumbs_up3
     * follow directly at 0x7f0201de to 0x7f0201e0. Down level n is thumbs_down1 + n - 1, and up
     * level n is thumbs_up1 + n - 1. For example, thumbs_up1 + 2 = 0x7f0201e0. Going past level 3
     * of down runs into the up entries, not into an error.
     */
    public static int thumbs_down1 = 0x7f0201db;
    public static int thumbs_down2 = 0x7f0201dc;
    public static int thumbs_down3 = 0x7f0201dd;
    public static int thumbs_up1 = 0x7f0201de;
    public static int thumbs_up2 = 0x7f0201df;
    public static int thumbs_up3 = 0x7f0201e0;
    /**
     * With direction d (down 0, up 1) and state n (disabled 0, normal 1) the value is 0x7f0201e1 +
     * 2d + n, so up normal is 0x7f0201e4.
     */
    public static int timepicker_down_disabled = 0x7f0201e1;
    public static int timepicker_down_normal = 0x7f0201e2;
    public static int timepicker_up_disabled = 0x7f0201e3;
    public static int timepicker_up_normal = 0x7f0201e4;
    /**
     * The seven boxbottom entries (0x7f0201e5 to 0x7f0201eb) and the four boxmiddle entries
     * (0x7f0201ec to 0x7f0201ef) do not share offsets. orange is base + 2 for boxbottom, because
     * lite comes first, but base + 1 for boxmiddle.
     */
    public static int tivo_boxbottom = 0x7f0201e5;
    public static int tivo_boxbottom_lite = 0x7f0201e6;
    public static int tivo_boxbottom_orange = 0x7f0201e7;
    public static int tivo_boxbottom_oranges_upblack = 0x7f0201e8;
    public static int tivo_boxbottom_oranges_upblack_dvr = 0x7f0201e9;
    public static int tivo_boxbottom_upblack = 0x7f0201ea;
    public static int tivo_boxbottom_upblack_dvr = 0x7f0201eb;
    public static int tivo_boxmiddle = 0x7f0201ec;
    public static int tivo_boxmiddle_orange = 0x7f0201ed;
    public static int tivo_boxmiddle_oranges_upblack = 0x7f0201ee;
    public static int tivo_boxmiddle_upblack = 0x7f0201ef;
    public static int tivo_button_blank = 0x7f0201f0;
    public static int tivo_button_blank_focus = 0x7f0201f1;
    public static int tivo_button_blue = 0x7f0201f2;
    public static int tivo_button_date_time = 0x7f0201f3;
    public static int tivo_button_default = 0x7f0201f4;
    public static int tivo_button_grey = 0x7f0201f5;
    public static int tivo_button_info = 0x7f0201f6;
    public static int tivo_button_info_debug = 0x7f0201f7;
    public static int tivo_button_info_white = 0x7f0201f8;
    public static int tivo_button_pop_black = 0x7f0201f9;
    public static int tivo_button_pop_red = 0x7f0201fa;
    public static int tivo_button_twitter = 0x7f0201fb;
    /**
     * The buttons_ names come after every button_ name with the same prefix, because the
     * underscore sorts before s. The blue watch_stop entry is therefore 0x7f0201fc, not next to
     * the blue button at 0x7f0201f2.
     */
    public static int tivo_buttons_watch_stop_blue = 0x7f0201fc;
    public static int tivo_buttons_watch_stop_orange = 0x7f0201fd;
    public static int tivo_deletebox_button = 0x7f0201fe;
    /**
     * focus, hover, normal keep the + 1, + 2 step here too, 0x7f0201ff to 0x7f020201.
     */
    public static int tivo_focus = 0x7f0201ff;
    public static int tivo_hover = 0x7f020200;
    public static int tivo_normal = 0x7f020201;
    /**
     * Out of sequence at 0x7f020224. Its neighbours on either side are 0x7f0201ff through
     * 0x7f020202, so it cannot be found by stepping from them.
     */
    public static int tivo_premiere_focused = 0x7f020224;
    public static int tivo_remote2 = 0x7f020202;
    public static int tivo_suggestion = 0x7f020203;
    public static int transparent = 0x7f020204;
    public static int trickplay_vertical_bkgd_divider = 0x7f020205;
    public static int twitter_arrow = 0x7f020206;
    public static int ui_arrow_next = 0x7f020207;
    public static int ui_magnify = 0x7f020208;
    public static int ui_search = 0x7f020209;
    public static int up_arrow_focus = 0x7f02020a;
    public static int up_arrow_hover = 0x7f02020b;
    public static int up_arrow_normal = 0x7f02020c;
    public static int upsell_gradient_background = 0x7f02020d;
    public static int utility_header_bg = 0x7f02020e;
    /**
     * The control and display panels each have bkgd then divider (0x7f02020f and 0x7f020210,
     * 0x7f020211 and 0x7f020212). The info panel has only bkgd at 0x7f020213, so a divider lookup
     * as bkgd + 1 gives video_player_seekbar_background for it.
     */
    public static int video_player_control_panel_bkgd = 0x7f02020f;
    public static int video_player_control_panel_divider = 0x7f020210;
    public static int video_player_display_panel_bkgd = 0x7f020211;
    public static int video_player_display_panel_divider = 0x7f020212;
    public static int video_player_info_panel_bkgd = 0x7f020213;
    public static int video_player_seekbar_background = 0x7f020214;
    public static int video_quality_bar_empty = 0x7f020215;
    public static int video_quality_bar_filled = 0x7f020216;
    public static int vod_highlight = 0x7f020217;
    public static int vod_shine = 0x7f020218;
    public static int vod_shine_dell = 0x7f020219;
    /**
     * volume_button_focus + 2 = 0x7f02021c is volume_button_normal; the next value of the run,
     * 0x7f02021d, is wishlist_icon, two fields further down.
     */
    public static int volume_button_focus = 0x7f02021a;
    public static int volume_button_hover = 0x7f02021b;
    public static int volume_button_normal = 0x7f02021c;
    /**
     * Out of sequence at 0x7f020225, between 0x7f02021c and 0x7f02021d. This name is camel case
     * while the rest are lower case with underscores. Any code that builds or matches field names
     * by pattern has to handle it on its own.
     */
    public static int whiteColor = 0x7f020225;
    /**
     * wishlist_icon (0x7f02021d) and folder_wishlist (0x7f02007b) are linked by no step, so each
     * must be named directly.
     */
    public static int wishlist_icon = 0x7f02021d;
    /**
     * zoom_focus and zoom_hover are 0x7f02021e and 0x7f02021f, two and one below the end of the
     * run.
     */
    public static int zoom_focus = 0x7f02021e;
    public static int zoom_hover = 0x7f02021f;
    /**
     * Last entry of the contiguous run that starts at 0x7f020000. The ten values 0x7f020221 to
     * 0x7f02022a belong to fields placed by name elsewhere in the list.
     */
    public static int zoom_normal = 0x7f020220;
}

/*
 * Gathers more than a thousand named int values as public static fields of one final class, with
 * no methods, checks or computation; other code reads a value through the class name and field
 * name. Because no field is final, each read fetches the field's current value at run time, after
 * the class is initialised on first use, instead of a copy folded into the caller. Names that
 * share a prefix or suffix often hold neighbouring values, but the declaration order follows
 * neither the numbers nor, in places, the alphabet, so the position of a line says nothing about
 * its value.
 */
package unnamed;

/**
 * Every member is a public static int with a literal initializer, and none is final, so none is a
 * compile-time constant. Each use therefore reads the field when it runs, and a changed literal
 * here reaches callers without recompiling them. For the same reason a field cannot serve as a
 * case label in a switch, which needs a constant expression. The class is final and declares no
 * constructor, so it has the implicit one. An instance adds no state, because every field is
 * static and exists once per loaded class.
 */
public final class ViewResourceIds {
    /**
     * ITEM_GRID and ITEM_LIST are declared apart from the rest, but their values are neither
     * adjacent nor set apart: 2131427833 minus 2131427710 is 123. Each also has close neighbours
     * elsewhere in the class, such as empty at 2131427711 beside ITEM_GRID and cast_no_data at
     * 2131427832 beside ITEM_LIST.
     */
    public static int ITEM_GRID = 2131427710;
    public static int ITEM_LIST = 2131427833;

    /**
     * Each capitalised text field holds the value one above a cast_actor_ field: cast_actor_TV
     * 2131427845 with TV_text 2131427846, cast_actor_movie 2131427848 with Movies_text 2131427849,
     * and cast_actor_prodcred 2131427850 with Prod_text 2131427851. The order declared here,
     * Movies, Prod, SCROLLER, TV, RELT, WV, is not sorted by name or by value.
     */
    public static int Movies_text = 2131427849;
    public static int Prod_text = 2131427851;
    /**
     * SCROLLER_ID (2131428183) falls between dlg_title (2131428182) and dlg_message (2131428184),
     * not near the other capitalised names. Grouping fields by how they are spelled therefore does
     * not group them by value.
     */
    public static int SCROLLER_ID = 2131428183;
    public static int TV_text = 2131427846;
    public static int RELT_TWITTER = 2131428296;
    public static int WV_TWITTER = 2131428297;
    /**
     * about, about_text and about_field_text run from 2131428150 to 2131428152 in that order.
     * support, support_text and support_field_text follow the same pattern at 2131428153 to
     * 2131428155. about_menu is far away at 2131428489, between exit_app (2131428488) and
     * exit_menu (2131428490). Because the fields are declared alphabetically, reading the lines
     * top-down gives these values out of order.
     */
    public static int about = 2131428150;
    public static int about_field_text = 2131428152;
    public static int about_menu = 2131428489;
    public static int about_text = 2131428151;
    /**
     * The four lettered action fields are consecutive in letter order, 2131427421 for a through
     * 2131427424 for d, so a letter index i from 0 to 3 corresponds to 2131427421 + i. The value
     * just below them is advance_button (2131427420), and the one just above is num_one_button
     * (2131427425).
     */
    public static int action_a_button = 2131427421;
    public static int action_b_button = 2131427422;
    public static int action_c_button = 2131427423;
    public static int action_d_button = 2131427424;
    /**
     * The three activate buttons are spread across the step-two values with no fixed offset
     * between them: activate_btn is 2131428222, activate_again_btn is 2131428228 (right after
     * step2_final_retry_layout at 2131428227), and activate_ok_btn is 2131428233 (right after
     * stream_step_2_error_mismatch_title at 2131428232).
     */
    public static int activate_again_btn = 2131428228;
    public static int activate_btn = 2131428222;
    public static int activate_ok_btn = 2131428233;
    public static int actor_name_title_page = 2131427793;
    public static int actor_role = 2131427794;
    /**
     * Each add/reduce pair brackets a label, and the label is the add value plus one while the
     * reduce value is the add value plus two. For days: add_by_day 2131427750, date_label
     * 2131427751, reduce_by_day 2131427752. For hours: 2131427753, 2131427754, 2131427755. For
     * half hours: add_by_30minutes 2131427756, minute_label 2131427757, reduce_by_30minutes
     * 2131427758.
     */
    public static int add_by_30minutes = 2131427756;
    public static int add_by_day = 2131427750;
    public static int add_by_hours = 2131427753;
    /**
     * advance_button (2131427420) belongs to the low run of remote buttons.
     * advance_button_divider, advance_button_container and advance_button_icon form a separate run
     * at 2131428379, 2131428380 and 2131428381, between current_time (2131428378) and total_time
     * (2131428382). Sharing a prefix does not mean sharing a range.
     */
    public static int advance_button = 2131427420;
    public static int advance_button_container = 2131428380;
    public static int advance_button_divider = 2131428379;
    public static int advance_button_icon = 2131428381;
    public static int amazon_icon = 2131427809;
    public static int auto_complete_text = 2131427555;
    public static int auto_record_content = 2131428451;
    public static int back_to_button_mode = 2131427620;
    public static int background_menu = 2131427771;
    public static int bb_icon = 2131427810;
    public static int birth_day = 2131427842;
    public static int birth_place = 2131427843;
    /**
     * The four direction names hold 2131427328 to 2131427331 in the order rightToLeft,
     * bottomToTop, leftToRight, topToBottom. They are followed by none (2131427332), fling
     * (2131427333), slide (2131427334), slideRight (2131427335) and slideLeft (2131427336).
     * Alphabetical declaration scatters this block of nine consecutive values across the whole
     * class.
     */
    public static int bottomToTop = 2131427329;
    public static int bottom_button_panel = 2131428373;
    /**
     * broadbandTestSurface (2131427358) sits in the low run between programBitrate (2131427357)
     * and browse_content_item (2131427359). It is separate from the broadband_tester_line,
     * broadband_tester and broadband_arrow trio at 2131428142, 2131428143 and 2131428144.
     */
    public static int broadbandTestSurface = 2131427358;
    public static int broadband_arrow = 2131428144;
    public static int broadband_tester = 2131428143;
    public static int broadband_tester_line = 2131428142;
    public static int browse_content_item = 2131427359;
    public static int browse_details = 2131427367;
    public static int btn_enter_pin = 2131428295;
    public static int btn_hello_cancel = 2131428299;
    public static int buffering_indicator = 2131428370;
    /**
     * button0, button1 and button2 rise with their digit, from 2131428001 to 2131428003.
     * dlg_button1 to dlg_button3 do the opposite, so digit suffixes alone do not tell whether
     * values ascend or descend.
     */
    public static int button0 = 2131428001;
    public static int button1 = 2131428002;
    public static int button2 = 2131428003;
    public static int buttonArea = 2131428188;
    /**
     * buttonOk (2131427498) is one below buttonCancel (2131427499), even though it is declared
     * later. After them in value come device_name (2131427500) and image_selection (2131427501).
     * The rating prompt then runs from buttonRateAppNow 2131427502 through buttonRemindMeLater
     * 2131427503 and buttonNever 2131427504 to do_not_show_dialog_cb 2131427505.
     */
    public static int buttonCancel = 2131427499;
    public static int buttonContainer = 2131427997;
    public static int buttonDvrSignIn = 2131427870;
    public static int buttonForgotPassword = 2131427867;
    public static int buttonHideInfo = 2131428353;
    public static int buttonMissingBox = 2131428105;
    public static int buttonMyShows = 2131427872;
    public static int buttonNever = 2131427504;
    public static int buttonOk = 2131427498;
    /**
     * The three tab buttons are consecutive but not in declaration order: buttonOnDvr 2131427950,
     * buttonOnline 2131427951, buttonOnPhone 2131427952. The two sort buttons follow as
     * button_show_date 2131427953 and button_show_az 2131427954, then tabViewSwitcher at
     * 2131427955.
     */
    public static int buttonOnDvr = 2131427950;
    public static int buttonOnPhone = 2131427952;
    public static int buttonOnline = 2131427951;
    public static int buttonRateAppNow = 2131427502;
    public static int buttonRemindMeLater = 2131427503;
    public static int buttonShowsOnDevice = 2131427972;
    public static int buttonSignIn = 2131427863;
    public static int buttonSignOut = 2131427948;
    public static int buttonSwitcher = 2131427865;
    public static int buttonTivoRoamio = 2131427937;
    public static int buttonTivoStream = 2131427938;
    public static int buttonTryAgain = 2131427971;
    public static int buttonViewSeriesInfo = 2131427999;
    public static int buttonWatchVideo = 2131427936;
    public static int button_getfrom = 2131427703;
    public static int button_remote = 2131427777;
    public static int button_search = 2131427775;
    /**
     * The four alert buttons are not one run. button_alert_top (2131427343) and
     * button_alert_bottom (2131427344) sit beside message_alert_custom (2131427342).
     * button_alert_left (2131427508) and button_alert_right (2131427509) follow header_alert_text
     * (2131427507). Code that steps from one alert button to the next by adding one works only
     * within each pair.
     */
    public static int button_alert_bottom = 2131427344;
    public static int button_alert_left = 2131427508;
    public static int button_alert_right = 2131427509;
    public static int button_alert_top = 2131427343;
    public static int button_cancel_post = 2131428327;
    /**
     * button_firstalert and button_secondalert are consecutive at 2131427350 and 2131427351, just
     * after textview_alertmessage (2131427349) and just before separatorbar_layout (2131427352).
     */
    public static int button_firstalert = 2131427350;
    public static int button_info = 2131427673;
    public static int button_info_explorer = 2131427818;
    public static int button_layout = 2131427594;
    public static int button_post_twitter = 2131428328;
    public static int button_secondalert = 2131427351;
    public static int button_show_az = 2131427954;
    public static int button_show_date = 2131427953;
    public static int button_sign = 2131428321;
    public static int button_watch_on_phone = 2131427707;
    public static int buttonsLayout = 2131427935;
    public static int buttons_circle_layout = 2131427412;
    public static int buttons_container = 2131428390;
    public static int cast_actor_TV = 2131427845;
    public static int cast_actor_movie = 2131427848;
    public static int cast_actor_prodcred = 2131427850;
    public static int cast_actor_thumb = 2131427837;
    public static int cast_arrow = 2131427685;
    public static int cast_job = 2131427840;
    /**
     * Five detail sections each take four consecutive values in the order layout, text, arrow,
     * list, and each section starts four above the previous one. gueststar starts at 2131427675,
     * episode at 2131427679, cast at 2131427683 (cast_layout, cast_text 2131427684, cast_arrow
     * 2131427685, list_cast 2131427686), crew at 2131427687 and likethis at 2131427691. The
     * gueststar arrow is the only one spelled differently: guest_episode_arrow.
     */
    public static int cast_layout = 2131427683;
    public static int cast_name = 2131427839;
    public static int cast_no_bio = 2131427841;
    public static int cast_no_data = 2131427832;
    public static int cast_text = 2131427684;
    public static int castdetails_no_data = 2131427834;
    /**
     * For the three flags, each Center value is its Bottom value plus three. catchupBottom
     * 2131427726 pairs with catchupCenter 2131427729, newBottom 2131427727 with newCenter
     * 2131427730, and hdBottom 2131427728 with hdCenter 2131427731. Within each triple the order
     * is catchup, new, hd.
     */
    public static int catchupBottom = 2131427726;
    public static int catchupCenter = 2131427729;
    /**
     * The closed-caption group runs divider 2131428413, container 2131428414, title 2131428415,
     * text 2131428416. The divider comes before the container here, as it does for the play_on_tv,
     * zoom, info and channel_icon groups.
     */
    public static int cc_button_container = 2131428414;
    public static int cc_button_text = 2131428416;
    public static int cc_button_title = 2131428415;
    public static int cc_container_divider = 2131428413;
    public static int ch_content_list = 2131427444;
    public static int ch_selector_frame = 2131427442;
    public static int channel = 2131428283;
    public static int channel_code = 2131427563;
    public static int channel_down = 2131427407;
    public static int channel_explore = 2131427806;
    /**
     * channel_filter_layout (2131428130) opens a run of six: channel_filter 2131428131,
     * channel_filter_text 2131428132, channel_filter_field_text 2131428133, channel_filter_arrow
     * 2131428134 and icon_line_channel_filter 2131428135. The next value, 2131428136, is
     * streaming_layout.
     */
    public static int channel_filter = 2131428131;
    public static int channel_filter_arrow = 2131428134;
    public static int channel_filter_field_text = 2131428133;
    public static int channel_filter_layout = 2131428130;
    public static int channel_filter_text = 2131428132;
    /**
     * channel_icon_container_divider (2131428407), channel_icon_container (2131428408) and
     * channel_icon_image (2131428409) follow video_channel_TABLET_LINEAR at 2131428406.
     * play_on_tv_container_divider starts the next group at 2131428410.
     */
    public static int channel_icon_container = 2131428408;
    public static int channel_icon_container_divider = 2131428407;
    public static int channel_icon_image = 2131428409;
    public static int channel_info = 2131427655;
    public static int channel_info_two = 2131427665;
    public static int channel_layout = 2131427405;
    public static int channel_logo_image = 2131427716;
    public static int channel_name = 2131427564;
    public static int channel_no = 2131428282;
    public static int channel_search_txt = 2131427562;
    public static int channel_up = 2131427406;
    public static int channel_upcoming = 2131428339;
    public static int char_txt = 2131428326;
    /**
     * In the online-shows rows, each group field is its child field plus ten: checkBoxChildItem
     * 2131427976 and checkBoxGroup 2131427986, viewSwitcherOnlineChildItem 2131427973 and
     * viewSwitcherOnlineShowGroupItem 2131427983, progressWheelChild 2131427974 and progressWheel
     * 2131427984, textViewChildTitle 2131427978 and textViewGroupTitle 2131427988. The image
     * fields for new, hd and dvr follow the same rule, 2131427979 to 2131427981 against 2131427989
     * to 2131427991.
     */
    public static int checkBoxChildItem = 2131427976;
    public static int checkBoxDebugApFlags = 2131427473;
    public static int checkBoxGroup = 2131427986;
    public static int checkBoxTermsOfUse = 2131427874;
    public static int check_streaming_device_tv = 2131428210;
    /**
     * The child and group detail fields are not linked by one fixed offset. The switchers differ
     * by 12 (child_details_switcher 2131427531, group_details_switcher 2131427543), as do
     * child_list_layout and group_list_layout (2131427532, 2131427544). The selection and
     * indicator pairs differ by 11: myshows_child_selection 2131427534 against
     * myshows_group_selection 2131427545, and child_indicator 2131427535 against group_indicator
     * 2131427546.
     */
    public static int child_details_switcher = 2131427531;
    public static int child_indicator = 2131427535;
    public static int child_list_layout = 2131427532;
    public static int child_subtitle = 2131427539;
    public static int child_title = 2131427536;
    public static int circle_or_checklist = 2131427718;
    public static int circle_or_checklist_two = 2131427721;
    public static int clear_button = 2131427434;
    public static int close = 2131427880;
    public static int cnt_message = 2131428186;
    public static int collection_title = 2131427795;
    public static int comingSoon = 2131427923;
    public static int conflict_middle = 2131427570;
    public static int connect_btn = 2131427778;
    public static int content = 2131427879;
    /**
     * The main control buttons run from control_button_watchnow 2131427697 through wishlist,
     * explore and recoption to control_button_record 2131427701. info_button_line_2 (2131427702)
     * then separates record from button_getfrom (2131427703), control_button_upcoming (2131427704)
     * and control_button_more (2131427705). control_button_seasonpass (2131427826) and
     * control_button_getfrom (2131427828) lie far away, on either side of explore_button_line_2
     * (2131427827).
     */
    public static int control_button_delete = 2131427708;
    public static int control_button_explore = 2131427699;
    public static int control_button_getfrom = 2131427828;
    public static int control_button_more = 2131427705;
    public static int control_button_recoption = 2131427700;
    public static int control_button_record = 2131427701;
    public static int control_button_seasonpass = 2131427826;
    public static int control_button_upcoming = 2131427704;
    public static int control_button_watchnow = 2131427697;
    public static int control_button_wishlist = 2131427698;
    public static int control_generate_button = 2131427619;
    public static int control_panel = 2131428371;
    public static int control_panel_central = 2131428372;
    public static int countMessageLayout = 2131428185;
    public static int count_down = 2131428187;
    public static int credit_header = 2131427769;
    public static int credits = 2131427816;
    public static int crew_arrow = 2131427689;
    public static int crew_layout = 2131427687;
    public static int crew_text = 2131427688;
    public static int current_time = 2131428378;
    public static int date = 2131427552;
    public static int date_label = 2131427751;
    public static int date_offer = 2131427713;
    public static int date_upcoming = 2131428337;
    public static int debug_icon = 2131427964;
    public static int delete = 2131428491;
    public static int delete_button = 2131427961;
    public static int delete_cancel = 2131428054;
    public static int delete_keep = 2131427962;
    public static int delete_layout = 2131427960;
    public static int description = 2131427815;
    /**
     * Each numbered details field is one below the marketingDetails field with the same number:
     * details1 2131427929 and marketingDetails1 2131427930, details2 2131427931 and
     * marketingDetails2 2131427932, details3 2131427933 and marketingDetails3 2131427934. The
     * unnumbered marketingDetails is 2131427925, before marketingHeader (2131427927) and
     * marketingInfo (2131427928).
     */
    public static int details1 = 2131427929;
    public static int details2 = 2131427931;
    public static int details3 = 2131427933;
    /**
     * Some names differ only in case or underscores but hold unrelated values, so a slip in
     * spelling compiles and silently picks the other value. deviceName is 2131427354, while
     * device_name is 2131427500. ipAddress is 2131427355, while ip_address_view is 2131427468.
     */
    public static int deviceName = 2131427354;
    public static int deviceRegistrationArrow = 2131428114;
    public static int deviceRegistrationIconLine = 2131428115;
    /**
     * The registration fields run from deviceRegistrationRow 2131428110 through
     * deviceRegistrationLayout, textViewDeviceRegistration and textViewDeviceRegistrationFieldText
     * to deviceRegistrationArrow 2131428114, ending with deviceRegistrationIconLine at 2131428115.
     * The run continues directly into the account rows that start at 2131428116.
     */
    public static int deviceRegistrationLayout = 2131428111;
    public static int deviceRegistrationRow = 2131428110;
    public static int device_name = 2131427500;
    public static int device_schedule = 2131427761;
    public static int device_status = 2131428290;
    public static int diagnostic_listview = 2131428354;
    public static int disk_usage_bar = 2131427890;
    public static int disk_usage_text = 2131427891;
    public static int display_area = 2131428396;
    public static int display_area_left = 2131428399;
    public static int display_area_linear_layout = 2131428398;
    public static int display_area_right = 2131428404;
    public static int display_panel = 2131428391;
    /**
     * The dialog buttons descend as their number rises: dlg_button1 is 2131428191, dlg_button2 is
     * 2131428190 and dlg_button3 is 2131428189. Just below them is buttonArea (2131428188), so
     * adding one to dlg_button3 gives dlg_button2, not a fourth button.
     */
    public static int dlg_button1 = 2131428191;
    public static int dlg_button2 = 2131428190;
    public static int dlg_button3 = 2131428189;
    public static int dlg_message = 2131428184;
    public static int dlg_title = 2131428182;
    public static int do_not_show_dialog_cb = 2131427505;
    public static int done = 2131428251;
    /**
     * The done group breaks the divider-then-container pattern. done_button_container is
     * 2131428393, done_button_text is 2131428394, and done_button_container_divider is above both
     * at 2131428395. In the cc, zoom, info, play_on_tv and channel_icon groups the divider is one
     * below its container.
     */
    public static int done_button_container = 2131428393;
    public static int done_button_container_divider = 2131428395;
    public static int done_button_text = 2131428394;
    public static int down_arrow_button = 2131427404;
    public static int downloadShowsToPhone = 2131427924;
    public static int download_text = 2131428384;
    public static int drawer = 2131427877;
    public static int duration_title = 2131427805;
    public static int dvr_name = 2131428099;
    public static int dvr_selected = 2131427918;
    public static int editTextPassword = 2131427862;
    public static int editTextUsername = 2131427861;
    public static int edittext_Typetwitter = 2131428318;
    public static int edittext_post = 2131428323;
    public static int empty = 2131427711;
    public static int enter_button = 2131427436;
    public static int episode_arrow = 2131427681;
    public static int episode_content = 2131427513;
    public static int episode_content_aired = 2131427517;
    public static int episode_content_detail_row = 2131427516;
    public static int episode_content_episodes = 2131427518;
    public static int episode_content_item = 2131427519;
    public static int episode_detail_no_data = 2131427526;
    public static int episode_details_content = 2131427520;
    public static int episode_details_date = 2131427522;
    public static int episode_details_number = 2131427521;
    public static int episode_details_season_number = 2131427525;
    public static int episode_details_title = 2131427524;
    public static int episode_info = 2131427639;
    public static int episode_layout = 2131427679;
    public static int episode_no_data = 2131427530;
    public static int episode_text = 2131427680;
    public static int episode_title = 2131427528;
    public static int exit_app = 2131428488;
    public static int exit_menu = 2131428490;
    public static int expandable_list = 2131427956;
    public static int explore_button = 2131427825;
    public static int explore_button_line_2 = 2131427827;
    public static int explore_last_title_episode = 2131427804;
    public static int explore_title_episode = 2131427803;
    public static int fbaccount = 2131428116;
    public static int fbaccount_arrow = 2131428119;
    public static int fbaccount_field_text = 2131428118;
    public static int fbaccount_text = 2131428117;
    /**
     * Three finish_content fields sit exactly ten below their notif_content namesakes:
     * finish_content_date 2131427604 and notif_content_date 2131427614, finish_content_time
     * 2131427605 and notif_content_time 2131427615, finish_content_channel 2131427606 and
     * notif_content_channel 2131427616. notif_content_day (2131427613) has no finish counterpart.
     */
    public static int finish_button_ok = 2131427609;
    public static int finish_content_channel = 2131427606;
    public static int finish_content_date = 2131427604;
    public static int finish_content_time = 2131427605;
    public static int finish_image = 2131427601;
    public static int finish_linear = 2131427598;
    public static int finish_notif_title = 2131427599;
    public static int finish_subtitle = 2131427603;
    public static int finish_title = 2131427602;
    public static int fling = 2131427333;
    /**
     * The transport buttons run from play_button 2131427413 through rewind_button, pause_button
     * and forward_button (2131427416), then slow_button and vod_button, to replay_button
     * 2131427419. The next value is advance_button. replay_button_container and replay_button_icon
     * are a separate pair at 2131428374 and 2131428375.
     */
    public static int forward_button = 2131427416;
    public static int frame = 2131427360;
    public static int frame1 = 2131427554;
    public static int frameLayoutInfoExplore = 2131427797;
    public static int frameRating = 2131427375;
    public static int frame_button_see_pin = 2131428301;
    public static int frame_channel = 2131427712;
    public static int frame_content_button = 2131428058;
    public static int frame_content_scroll = 2131427456;
    public static int frame_email_confirmation = 2131427592;
    public static int frame_email_confirmation_two = 2131427607;
    public static int frame_guide = 2131427743;
    public static int frame_guide_content = 2131427739;
    public static int frame_help = 2131427992;
    public static int frame_list_clipped = 2131427589;
    public static int frame_list_not_get = 2131427581;
    public static int frame_list_not_record = 2131427577;
    public static int frame_list_record = 2131427585;
    public static int frame_scroll = 2131427571;
    public static int frame_subtitle = 2131427549;
    public static int frame_title = 2131427719;
    public static int frmaee = 2131427550;
    public static int full_sys_info = 2131428270;
    public static int full_sys_info_row = 2131428269;
    public static int gesture_mode_button = 2131427392;
    public static int get_from_status = 2131427640;
    public static int get_from_title = 2131427630;
    public static int get_pin = 2131428312;
    public static int getfrom_hd_icon = 2131427638;
    public static int grid_menu = 2131427695;
    public static int grid_menu_explore = 2131427824;
    public static int group_details_switcher = 2131427543;
    public static int group_indicator = 2131427546;
    public static int group_indicator_second = 2131427547;
    public static int group_list_layout = 2131427544;
    public static int guest_episode_arrow = 2131427677;
    public static int gueststar_layout = 2131427675;
    public static int gueststar_text = 2131427676;
    public static int guide_adapter_frame_subtitle = 2131427723;
    public static int guide_adapter_last_subtitle = 2131427725;
    public static int guide_adapter_progress = 2131427720;
    public static int guide_adapter_subtitle = 2131427724;
    public static int guide_channel_list_container = 2131427746;
    public static int guide_content_channel = 2131427735;
    public static int guide_large_mdpi = 2131427732;
    public static int guide_listview = 2131427742;
    public static int guide_listview_linear = 2131427747;
    public static int guide_no_data = 2131427741;
    public static int guide_remote_button = 2131427398;
    public static int guide_separatorbar = 2131427764;
    public static int guide_textLogo = 2131427737;
    public static int hd = 2131427538;
    public static int hdBottom = 2131427728;
    public static int hdCenter = 2131427731;
    public static int hd_bg = 2131427441;
    public static int hd_icon = 2131427813;
    public static int hd_search = 2131427568;
    /**
     * In each of the eight On/Off radio pairs, the On value is exactly one below the Off value.
     * Where a frame field exists, it is one below On: hdmiRadioGroupFrame 2131427460, hdmiRadio_On
     * 2131427461, hdmiRadio_Off 2131427462. The unsuffixed radioGroup, radioOn and radioOff follow
     * the same order at 2131428448, 2131428449 and 2131428450.
     */
    public static int hdmiRadioGroupFrame = 2131427460;
    public static int hdmiRadio_Off = 2131427462;
    public static int hdmiRadio_On = 2131427461;
    public static int hdsimbol = 2131428278;
    public static int header = 2131428298;
    public static int header_alert = 2131427338;
    public static int header_alert_text = 2131427507;
    public static int header_menu_relative = 2131427772;
    public static int hello_line = 2131428308;
    public static int hello_no1 = 2131428310;
    public static int hello_no2 = 2131428315;
    public static int help_btn = 2131427780;
    public static int help_menu = 2131427781;
    public static int horizontal_scroll_view_browse = 2131427381;
    public static int hour_label = 2131427754;
    public static int hr_divider = 2131427560;
    public static int hr_group_list1 = 2131427576;
    public static int hr_group_list2 = 2131427584;
    public static int hr_group_list3 = 2131427588;
    public static int hr_group_list4 = 2131427580;
    public static int i_button = 2131427437;
    public static int i_have_done_this_btn = 2131428223;
    public static int icon = 2131428334;
    public static int icon_arrow = 2131428101;
    public static int icon_browse = 2131427893;
    public static int icon_check = 2131428330;
    public static int icon_content = 2131427362;
    public static int icon_guide = 2131427886;
    public static int icon_hd = 2131428333;
    public static int icon_help = 2131427912;
    public static int icon_info = 2131427883;
    public static int icon_line = 2131427666;
    /**
     * The eight numbered icon_line values fall inside the seasonpass_option range and are not
     * evenly spaced. icon_line1 is 2131428061, and the following ones are 2131428067, 2131428072,
     * 2131428077, 2131428082, 2131428087, 2131428091 and 2131428096. Most steps are 5 (the first
     * is 6), but icon_line7 minus icon_line6 is 4, because the start option between them has no
     * field_text entry.
     */
    public static int icon_line1 = 2131428061;
    public static int icon_line2 = 2131428067;
    public static int icon_line3 = 2131428072;
    public static int icon_line4 = 2131428077;
    public static int icon_line5 = 2131428082;
    public static int icon_line6 = 2131428087;
    public static int icon_line7 = 2131428091;
    public static int icon_line8 = 2131428096;
    public static int icon_line_channel_filter = 2131428135;
    public static int icon_line_fb = 2131428120;
    public static int icon_line_legal_notices_bottom = 2131428168;
    public static int icon_line_network = 2131428149;
    public static int icon_line_privacy_policy = 2131428161;
    public static int icon_line_quality = 2131428014;
    public static int icon_line_rec_start = 2131428023;
    public static int icon_line_send_log_bottom = 2131428171;
    public static int icon_line_streaming = 2131428145;
    public static int icon_line_terms_of_use = 2131428156;
    public static int icon_line_twitter = 2131428125;
    public static int icon_list2 = 2131428341;
    public static int icon_more_off = 2131427773;
    public static int icon_movie = 2131427369;
    public static int icon_myshow = 2131427888;
    public static int icon_new = 2131428332;
    public static int icon_not_available = 2131428102;
    public static int icon_remotecontrol = 2131427908;
    public static int icon_search = 2131427905;
    public static int icon_searchProgram = 2131427557;
    public static int icon_seasonpass = 2131427902;
    public static int icon_selectbox = 2131427916;
    public static int icon_setting = 2131427920;
    public static int icon_sort_by_date = 2131428492;
    public static int icon_sort_by_name = 2131428493;
    public static int icon_system_info_line = 2131428139;
    public static int icon_todolist = 2131427899;
    public static int icon_vod_browse = 2131427896;
    public static int id_title_one = 2131427363;
    public static int if_you_like_arrow = 2131427821;
    /**
     * The child image fields imageViewChildNew, imageViewChildHd and imageViewChildDvr (2131427979
     * to 2131427981) each sit ten below imageViewNew, imageViewHd and imageViewDvr (2131427989 to
     * 2131427991). imageViewChildStatus (2131427977) breaks this pattern, because imageViewStatus
     * is 2131427512 rather than 2131427987, a value that belongs to textViewIndicator.
     */
    public static int imageViewChildDvr = 2131427981;
    public static int imageViewChildHd = 2131427980;
    public static int imageViewChildNew = 2131427979;
    public static int imageViewChildStatus = 2131427977;
    public static int imageViewDvr = 2131427991;
    public static int imageViewHd = 2131427990;
    public static int imageViewNew = 2131427989;
    public static int imageViewPartnerLogo = 2131428181;
    public static int imageViewStatus = 2131427512;
    public static int imageViewTivoIcon = 2131427854;
    public static int image_arrow_see_pin = 2131428303;
    public static int image_channel_search = 2131427567;
    public static int image_header_menu_list = 2131427941;
    public static int image_header_popup = 2131427995;
    public static int image_progressbar_layout = 2131427993;
    public static int image_selection = 2131427501;
    public static int image_wrapper = 2131427382;
    public static int imagefilm = 2131427368;
    public static int imageview_ch = 2131427445;
    public static int in_home_streaming = 2131428201;
    public static int include = 2131427965;
    public static int info = 2131427457;
    public static int info_amazon_icon = 2131427661;
    public static int info_area_left = 2131428424;
    public static int info_area_right = 2131428425;
    public static int info_bb_icon = 2131427660;
    public static int info_button_container = 2131428421;
    public static int info_button_container_divider = 2131428420;
    public static int info_button_line_1 = 2131427696;
    public static int info_button_line_2 = 2131427702;
    public static int info_button_line_3 = 2131427706;
    public static int info_button_text = 2131428422;
    public static int info_credits = 2131427672;
    public static int info_description = 2131427671;
    public static int info_iconhd = 2131427664;
    public static int info_iconnew = 2131427663;
    public static int info_last_title_episode = 2131427649;
    public static int info_netflix_icon = 2131427662;
    public static int info_panel = 2131428423;
    public static int info_posterart = 2131427650;
    public static int info_rcnSuddenlink_icon = 2131427659;
    public static int info_remote_button = 2131427396;
    public static int info_streamable_icon = 2131427658;
    public static int info_thumb = 2131427645;
    public static int info_title = 2131427646;
    public static int info_title_channel = 2131427654;
    public static int info_title_episode = 2131427648;
    public static int info_tv_icon = 2131427657;
    public static int input_button = 2131427395;
    public static int ipAddress = 2131427355;
    public static int ipAddressEditText = 2131427471;
    public static int ipAddressTextView = 2131427470;
    public static int ip_add_tv = 2131428264;
    /**
     * Most system-info rows are followed directly by their text field: status_row 2131428255 and
     * status_tv 2131428256, name_row 2131428258 and name_tv 2131428259, ip_address_row 2131428263
     * and ip_add_tv 2131428264, mac_address_row 2131428265 and mac_add_tv 2131428266,
     * mobile_devices_row 2131428267 and mobile_devices_tv 2131428268. software_version_row
     * (2131428260) has two followers, sw_version and sw_version_tv.
     */
    public static int ip_address_row = 2131428263;
    public static int ip_address_view = 2131427468;
    public static int iphone_like_fast_scroller = 2131427748;
    public static int keepuntil = 2131428000;
    public static int keypad_button = 2131427389;
    public static int large_mdpi_marker = 2131427779;
    public static int launch_button = 2131427494;
    public static int layoutChannel = 2131427651;
    public static int layoutFrameCast = 2131427836;
    public static int layoutFrameOne = 2131427799;
    public static int layoutPosterArt = 2131427600;
    public static int layout_browse = 2131427892;
    public static int layout_character = 2131428324;
    public static int layout_close = 2131427878;
    public static int layout_down = 2131427844;
    public static int layout_explore_title = 2131427802;
    public static int layout_frame1 = 2131427643;
    public static int layout_frame2 = 2131427667;
    public static int layout_global = 2131427454;
    public static int layout_guide = 2131427740;
    public static int layout_guide_main = 2131427885;
    public static int layout_header_menu_list = 2131427940;
    public static int layout_header_popup = 2131427994;
    public static int layout_headerbar = 2131427386;
    public static int layout_help = 2131427911;
    public static int layout_icon_icon = 2131427656;
    public static int layout_image = 2131427361;
    public static int layout_info = 2131427882;
    public static int layout_main_menu = 2131427876;
    public static int layout_main_selection = 2131427455;
    public static int layout_myshow = 2131427887;
    public static int layout_one = 2131427744;
    public static int layout_record_status = 2131427814;
    public static int layout_remotecontrol = 2131427907;
    public static int layout_scroll_cast = 2131427835;
    public static int layout_search = 2131427904;
    public static int layout_seasonpass = 2131427901;
    public static int layout_selectbox = 2131427915;
    public static int layout_setting = 2131427919;
    public static int layout_ss_headerbar = 2131428291;
    public static int layout_table = 2131428440;
    public static int layout_thumbs = 2131427644;
    public static int layout_title_episode = 2131427647;
    public static int layout_todolist = 2131427898;
    public static int layout_top = 2131427838;
    public static int layout_upcoming = 2131428329;
    public static int layout_vod_browse = 2131427895;
    public static int layoutbutton = 2131427642;
    public static int layoutglobal = 2131427823;
    public static int leftToRight = 2131427330;
    public static int left_arrow_button = 2131427401;
    public static int left_button_area = 2131428392;
    public static int legal_notice = 2131428167;
    public static int legal_notice_layout = 2131428166;
    public static int like_this_movie_title = 2131427788;
    public static int like_this_no_data = 2131427791;
    /**
     * likethis_arrow (2131427693) belongs to the likethis layout/text/arrow/list run.
     * likethis__arrow, with a double underscore, is a different field at 2131427709, just below
     * ITEM_GRID. Both names compile, so a typo between them changes the value used without any
     * error.
     */
    public static int likethis_arrow = 2131427693;
    public static int likethis_layout = 2131427691;
    public static int likethis_text = 2131427692;
    public static int likethis__arrow = 2131427709;
    public static int line_content = 2131427448;
    public static int line_content_two = 2131427450;
    public static int line_help = 2131427910;
    public static int line_message = 2131427340;
    public static int line_selectbox = 2131427914;
    public static int linearLayoutButtons = 2131427864;
    public static int linearLayoutGroupListItem = 2131427985;
    public static int linearLayoutOnlineChildItem = 2131427975;
    public static int linearLayoutOnlineTabs = 2131427949;
    public static int linear_pm = 2131427759;
    public static int linear_twitter = 2131428309;
    public static int linear_twitter2 = 2131428311;
    public static int linear_twitter3 = 2131428314;
    public static int linear_twitter4 = 2131428317;
    public static int linear_twitter5 = 2131428320;
    public static int linearlayout1_twitter = 2131428305;
    public static int linearlayout_alertdialog = 2131427345;
    public static int linearlayout_record = 2131428293;
    public static int linearlayout_twitter = 2131428304;
    public static int listImage_cast = 2131427820;
    public static int listImage_crew = 2131427633;
    public static int listImage_description = 2131427817;
    public static int listImage_episode = 2131427819;
    public static int listImage_ifULikeThis = 2131427822;
    public static int listViewDvr = 2131428104;
    public static int listViewOnlineShows = 2131427957;
    public static int listViewSettings = 2131427497;
    public static int list_cast = 2131427686;
    public static int list_crew = 2131427690;
    public static int list_divider = 2131427774;
    public static int list_divider1 = 2131427776;
    public static int list_episode = 2131427682;
    public static int list_gueststar = 2131427678;
    public static int list_gueststar_upline = 2131427674;
    public static int list_icon = 2131427789;
    public static int list_icon2 = 2131427787;
    public static int list_image1 = 2131427831;
    public static int list_likethis = 2131427694;
    public static int listview_browse = 2131427453;
    public static int listview_episode = 2131427529;
    public static int listview_episode_details = 2131427527;
    public static int listview_get_from = 2131427634;
    public static int listview_like_this = 2131427792;
    public static int listview_popup = 2131427943;
    public static int listview_search = 2131427561;
    public static int listview_search_program = 2131428034;
    public static int listview_upcoming = 2131428343;
    public static int livetv_button = 2131427394;
    public static int logo = 2131427736;
    public static int logo_frame = 2131427565;
    public static int logo_frame_guide = 2131427715;
    /**
     * The m and s fields keep their names as given. m10th (2131428482) is one below m0th
     * (2131428483), s10th (2131428485) is one below s0th (2131428486), and mid (2131428484) lies
     * between the two pairs.
     */
    public static int m0th = 2131428483;
    public static int m10th = 2131428482;
    public static int mac_add_tv = 2131428266;
    public static int mac_address_row = 2131428265;
    public static int main_frame = 2131427853;
    public static int make_service_call_btn = 2131428272;
    public static int manual = 2131427467;
    public static int markerContainer = 2131427533;
    public static int marketingDetails = 2131427925;
    public static int marketingDetails1 = 2131427930;
    public static int marketingDetails2 = 2131427932;
    public static int marketingDetails3 = 2131427934;
    public static int marketingHeader = 2131427927;
    public static int marketingInfo = 2131427928;
    public static int marketingUpSell = 2131427958;
    public static int menu_headerbar = 2131427770;
    public static int menu_list_two = 2131427944;
    public static int message = 2131427510;
    public static int message_alert_custom = 2131427342;
    public static int message_alert_dialog = 2131427341;
    public static int message_popup = 2131427939;
    public static int mid = 2131428484;
    public static int minute_label = 2131427757;
    public static int mobile_devices_row = 2131428267;
    public static int mobile_devices_tv = 2131428268;
    public static int mode_switcher = 2131428030;
    public static int movie_last_title = 2131427372;
    public static int movie_title = 2131427371;
    public static int movie_title_linear = 2131427370;
    public static int movie_title_recent = 2131427373;
    public static int movie_title_year = 2131427374;
    public static int mso_logo = 2131427438;
    public static int multiRmStrmngRadioGroupFrame = 2131427475;
    public static int multiRmStrmngRadio_Off = 2131427477;
    public static int multiRmStrmngRadio_On = 2131427476;
    public static int multiRoomStreaming = 2131427474;
    public static int mute_button = 2131428031;
    public static int myShowsView = 2131427871;
    public static int myshows_channel_icon = 2131427542;
    public static int myshows_child_selection = 2131427534;
    public static int myshows_group_selection = 2131427545;
    public static int name_row = 2131428258;
    public static int name_tv = 2131428259;
    public static int name_upcoming = 2131428340;
    public static int navigation_circle_layout = 2131427399;
    public static int navigation_gesture_blank = 2131427623;
    public static int navigation_gesture_image = 2131427622;
    public static int navigation_gesture_switcher = 2131427621;
    public static int netflix_icon = 2131427811;
    public static int network_button = 2131427496;
    public static int network_settings = 2131428147;
    public static int network_settings_control = 2131428148;
    public static int network_settings_layout = 2131428146;
    public static int newBottom = 2131427727;
    public static int newCenter = 2131427730;
    public static int new_icon = 2131427812;
    public static int new_tivo_menu = 2131428487;
    public static int news = 2131427537;
    public static int newsimbol = 2131428277;
    public static int next_guide_button = 2131427738;
    public static int next_schedule_button = 2131427768;
    public static int no_data = 2131427829;
    public static int no_data_available = 2131427451;
    public static int no_data_available_text_view = 2131427452;
    public static int none = 2131427332;
    public static int not_now = 2131428208;
    /**
     * notif_button_1 to notif_button_3 rise with their number, from 2131427595 to 2131427597. They
     * follow button_layout (2131427594) and precede finish_linear (2131427598).
     */
    public static int notif_button_1 = 2131427595;
    public static int notif_button_2 = 2131427596;
    public static int notif_button_3 = 2131427597;
    public static int notif_content_channel = 2131427616;
    public static int notif_content_date = 2131427614;
    public static int notif_content_day = 2131427613;
    public static int notif_content_status = 2131427611;
    public static int notif_content_time = 2131427615;
    public static int notif_content_title = 2131427612;
    public static int notif_content_title_conflict = 2131427618;
    public static int notif_description1 = 2131427573;
    public static int notif_description2 = 2131427574;
    public static int notif_description3 = 2131427591;
    public static int notif_frame_conflict = 2131427617;
    public static int notif_frame_relative_layout = 2131427610;
    /**
     * The four notification groups each take four consecutive values, group, hr, frame, listview,
     * but their numbers do not follow the value order. Group 1 starts at 2131427575, group 4 at
     * 2131427579, group 2 at 2131427583 and group 3 at 2131427587. So notif_group_list2 minus
     * notif_group_list1 is 8, not 4.
     */
    public static int notif_group_list1 = 2131427575;
    public static int notif_group_list2 = 2131427583;
    public static int notif_group_list3 = 2131427587;
    public static int notif_group_list4 = 2131427579;
    public static int notif_listview1 = 2131427578;
    public static int notif_listview2 = 2131427586;
    public static int notif_listview3 = 2131427590;
    public static int notif_listview4 = 2131427582;
    public static int notif_switcher = 2131427569;
    public static int notif_title = 2131427572;
    /**
     * The digit buttons one to nine are consecutive in digit order, so digit d from 1 to 9
     * corresponds to num_one_button + (d - 1). For example, d = 5 gives 2131427425 + 4 =
     * 2131427429, which is num_five_button, and d = 9 gives 2131427433, which is num_nine_button.
     */
    public static int num_eight_button = 2131427432;
    public static int num_five_button = 2131427429;
    public static int num_four_button = 2131427428;
    public static int num_nine_button = 2131427433;
    public static int num_one_button = 2131427425;
    public static int num_seven_button = 2131427431;
    public static int num_six_button = 2131427430;
    public static int num_three_button = 2131427427;
    public static int num_two_button = 2131427426;
    /**
     * Zero does not follow the one-to-nine rule in either direction. num_one_button - 1 is
     * 2131427424, which is action_d_button, and num_nine_button + 1 is 2131427434, which is
     * clear_button. num_zero_button comes one after that at 2131427435, with enter_button at
     * 2131427436.
     */
    public static int num_zero_button = 2131427435;
    public static int number1 = 2131427714;
    public static int ok_debug_button = 2131427495;
    public static int old_layout_headerbar = 2131428197;
    public static int partnerInfo_icon = 2131427631;
    public static int pause_button = 2131427415;
    public static int person_no_data = 2131427796;
    public static int play_button = 2131427413;
    public static int play_info_button = 2131427627;
    public static int play_info_button11 = 2131427628;
    public static int play_on_tv_button_container = 2131428411;
    public static int play_on_tv_button_text = 2131428412;
    public static int play_on_tv_container_divider = 2131428410;
    public static int play_pause_button_container = 2131428376;
    public static int play_pause_button_icon = 2131428377;
    public static int playback_gesture_blank = 2131427626;
    public static int playback_gesture_image = 2131427625;
    public static int playback_gesture_switcher = 2131427624;
    public static int popup_content_list = 2131427967;
    public static int popup_dialog = 2131427337;
    public static int port_view = 2131427469;
    public static int posterart = 2131427798;
    public static int power_off_btn = 2131427390;
    public static int prev_guide_button = 2131427734;
    public static int prev_schedule_button = 2131427766;
    public static int primary_title = 2131427801;
    public static int primetime_schedule = 2131427762;
    public static int privacy_policy = 2131428163;
    public static int privacy_policy_field_text = 2131428165;
    /**
     * privacy_policy_row (2131428174) and privacy_policyrow (2131428162) are two distinct fields
     * whose names differ by one underscore. privacy_policyrow begins the privacy run of 2131428162
     * to 2131428165, while privacy_policy_row sits after version (2131428173). terms_of_use_row
     * (2131428157) is one below terms_of_use, in the same position that privacy_policyrow holds
     * relative to privacy_policy.
     */
    public static int privacy_policy_row = 2131428174;
    public static int privacy_policy_text = 2131428164;
    public static int privacy_policyrow = 2131428162;
    public static int programBitrate = 2131427357;
    public static int program_date = 2131427540;
    public static int program_time = 2131427541;
    public static int progress = 2131427515;
    public static int progressBar = 2131428179;
    public static int progressBarWebView = 2131428438;
    public static int progressWheel = 2131427984;
    public static int progressWheelChild = 2131427974;
    public static int progress_activation = 2131428226;
    public static int progress_linking = 2131428238;
    public static int progress_sw_update = 2131428217;
    public static int progressbar = 2131428005;
    public static int progressbar_content = 2131427383;
    public static int progressbar_layout = 2131428286;
    /**
     * radioGroup (2131428448), radioOn (2131428449) and radioOff (2131428450) sit between
     * wishlist_option_auto_record_text (2131428447) and wishlist_option_auto_record_content
     * (2131428451). In value, they belong to the wishlist block, not to the other radio pairs near
     * 2131427460.
     */
    public static int radioGroup = 2131428448;
    public static int radioGroupFrame = 2131427464;
    public static int radioOff = 2131428450;
    public static int radioOn = 2131428449;
    public static int radio_Off = 2131427466;
    public static int radio_On = 2131427465;
    public static int rating_layout = 2131427652;
    public static int ratingbar = 2131427376;
    public static int ratingstar = 2131427653;
    public static int rcn_suddenlink_image_view = 2131427808;
    public static int rec_cancel = 2131428029;
    /**
     * The recording options each take four values in the order option, text, field_text, list.
     * rec_quality runs 2131428010 to 2131428013, rec_keep 2131428015 to 2131428018, rec_start
     * 2131428019 to 2131428022 and rec_stop 2131428024 to 2131428027. icon_line_quality
     * (2131428014) and icon_line_rec_start (2131428023) fill the gaps, and rec_ok and rec_cancel
     * follow at 2131428028 and 2131428029.
     */
    public static int rec_keep = 2131428015;
    public static int rec_keep_field_text = 2131428017;
    public static int rec_keep_list = 2131428018;
    public static int rec_keep_text = 2131428016;
    public static int rec_ok = 2131428028;
    public static int rec_quality = 2131428010;
    public static int rec_quality_field_text = 2131428012;
    public static int rec_quality_list = 2131428013;
    public static int rec_quality_text = 2131428011;
    public static int rec_start = 2131428019;
    public static int rec_start_field_text = 2131428021;
    public static int rec_start_list = 2131428022;
    public static int rec_start_text = 2131428020;
    public static int rec_stop = 2131428024;
    public static int rec_stop_field_text = 2131428026;
    public static int rec_stop_list = 2131428027;
    public static int rec_stop_text = 2131428025;
    public static int rec_subtitle_text = 2131428008;
    public static int rec_title = 2131428006;
    public static int rec_title_text = 2131428007;
    public static int rec_title_text_option = 2131428009;
    public static int recent_text = 2131427559;
    public static int record_confirmation = 2131427593;
    public static int record_status_layout = 2131427668;
    public static int record_status_logo = 2131427669;
    public static int record_status_text = 2131427670;
    public static int recording_button = 2131427409;
    public static int recording_confirmation = 2131427608;
    public static int reduce_by_30minutes = 2131427758;
    public static int reduce_by_day = 2131427752;
    public static int reduce_by_hours = 2131427755;
    public static int relativeLayoutButtons = 2131427855;
    public static int relativeLayoutEditTexts = 2131427860;
    public static int relativeLayoutInfo = 2131427856;
    public static int relativeLayoutMessage = 2131427969;
    public static int relative_remote_galaxy = 2131427439;
    public static int relativelayout1_alertdialog = 2131427346;
    public static int relativelayout1_twitter = 2131428294;
    public static int relativelayout2_alertdialog = 2131427348;
    public static int remote_image = 2131427388;
    public static int remote_image_htc = 2131427440;
    public static int remote_scroll = 2131427387;
    public static int remote_streaming = 2131428203;
    public static int remote_streaming_layout = 2131428202;
    public static int rent_get_from = 2131427641;
    public static int reorder_button = 2131428056;
    public static int reorder_cancel = 2131428057;
    public static int reorder_layout = 2131428055;
    public static int replay_button = 2131427419;
    public static int replay_button_container = 2131428374;
    public static int replay_button_icon = 2131428375;
    public static int reprioritize = 2131428494;
    public static int reset = 2131428172;
    public static int restart_streaming_device_btn = 2131428271;
    public static int rewind_button = 2131427414;
    public static int rightToLeft = 2131427328;
    public static int right_arrow_button = 2131427403;
    public static int right_button_area = 2131428397;
    public static int row = 2131427379;
    public static int row_title = 2131427380;
    public static int s0th = 2131428486;
    public static int s10th = 2131428485;
    public static int schedule_time = 2131427767;
    public static int schedule_time_chan = 2131427733;
    public static int scrollView = 2131427963;
    public static int scrollview_mainmenu = 2131427881;
    public static int scrub_bar = 2131428389;
    public static int search_edit_text = 2131428032;
    public static int search_guide = 2131427765;
    public static int search_not_found = 2131427558;
    public static int season_pass_base_layout = 2131428047;
    public static int season_pass_callsign = 2131428045;
    public static int season_pass_channel = 2131428039;
    public static int season_pass_icon = 2131428041;
    public static int season_pass_keep = 2131428042;
    /**
     * The season pass row fields run from season_pass_line_one 2131428036 through number, title,
     * channel, line_two, icon, keep, new, only, callsign and logo to season_pass_base_layout
     * 2131428047. table_season_pass_line_one is a different field at 2131428051, so the table_
     * prefix is what keeps the two names apart.
     */
    public static int season_pass_line_one = 2131428036;
    public static int season_pass_line_two = 2131428040;
    public static int season_pass_listview = 2131428052;
    public static int season_pass_listview_drag = 2131428053;
    public static int season_pass_logo = 2131428046;
    public static int season_pass_new = 2131428043;
    public static int season_pass_number = 2131428037;
    public static int season_pass_only = 2131428044;
    public static int season_pass_option_hd_icon = 2131428065;
    public static int season_pass_progress_bar = 2131428035;
    public static int season_pass_reorder = 2131428048;
    public static int season_pass_selection = 2131428050;
    public static int season_pass_title = 2131428038;
    public static int season_progress_bar = 2131427514;
    public static int seasonpass_channel_field_text = 2131428064;
    public static int seasonpass_keep_field_text = 2131428085;
    public static int seasonpass_keepatmost_field_text = 2131428080;
    public static int seasonpass_option_cancel = 2131428098;
    public static int seasonpass_option_channel = 2131428062;
    public static int seasonpass_option_channel_text = 2131428063;
    public static int seasonpass_option_channel_title = 2131428066;
    public static int seasonpass_option_keep = 2131428083;
    public static int seasonpass_option_keep_list = 2131428086;
    public static int seasonpass_option_keep_text = 2131428084;
    public static int seasonpass_option_keepatmost = 2131428078;
    public static int seasonpass_option_keepatmost_list = 2131428081;
    public static int seasonpass_option_keepatmost_text = 2131428079;
    public static int seasonpass_option_ok = 2131428097;
    public static int seasonpass_option_quality = 2131428068;
    public static int seasonpass_option_quality_list = 2131428071;
    public static int seasonpass_option_quality_text = 2131428069;
    public static int seasonpass_option_record = 2131428073;
    public static int seasonpass_option_record_list = 2131428076;
    public static int seasonpass_option_record_text = 2131428074;
    /**
     * The start option has no field_text entry, unlike channel, quality, record, keepatmost, keep
     * and stop. Its three fields are seasonpass_option_start 2131428088,
     * seasonpass_option_start_text 2131428089 and seasonpass_option_start_list 2131428090, and
     * icon_line7 follows at 2131428091.
     */
    public static int seasonpass_option_start = 2131428088;
    public static int seasonpass_option_start_list = 2131428090;
    public static int seasonpass_option_start_text = 2131428089;
    public static int seasonpass_option_stop = 2131428092;
    public static int seasonpass_option_stop_list = 2131428095;
    public static int seasonpass_option_stop_text = 2131428093;
    public static int seasonpass_option_title = 2131428059;
    public static int seasonpass_option_title_text = 2131428060;
    public static int seasonpass_quality_field_text = 2131428070;
    public static int seasonpass_record_field_text = 2131428075;
    public static int seasonpass_stop_field_text = 2131428094;
    public static int see_pin = 2131428302;
    public static int seekbar_background = 2131428388;
    public static int seekbar_layout = 2131428387;
    public static int select_button = 2131427402;
    public static int select_schedule = 2131427763;
    public static int send_log_ll_frame = 2131428169;
    public static int send_log_text = 2131428170;
    public static int separatorbar_layout = 2131427352;
    public static int set_daynight = 2131427760;
    public static int setup_help = 2131427782;
    public static int setup_proccess = 2131428209;
    public static int setup_ready_layout = 2131428247;
    public static int setup_stream_state_switcher = 2131428178;
    /**
     * Each sideLoading and streaming setting takes four consecutive values in the order setting,
     * frame, On, Off. sideLoadingWLocal runs 2131427486 to 2131427489 and sideLoadingWAway
     * 2131427490 to 2131427493. streamingWLocal (2131427478 to 2131427481) and streamingWAway
     * (2131427482 to 2131427485) follow the same layout.
     */
    public static int sideLoadingWAway = 2131427490;
    public static int sideLoadingWAwayRadioGroupFrame = 2131427491;
    public static int sideLoadingWAwayRadio_Off = 2131427493;
    public static int sideLoadingWAwayRadio_On = 2131427492;
    public static int sideLoadingWLocal = 2131427486;
    public static int sideLoadingWLocalRadioGroupFrame = 2131427487;
    public static int sideLoadingWLocalRadio_Off = 2131427489;
    public static int sideLoadingWLocalRadio_On = 2131427488;
    public static int signout = 2131428109;
    public static int signsimbol = 2131428275;
    public static int slide = 2131427334;
    public static int slideLeft = 2131427336;
    public static int slideRight = 2131427335;
    public static int slow_button = 2131427417;
    public static int software_version_row = 2131428260;
    /**
     * soundeffect, soundeffect_text, soundeffect_field_text and soundeffect_arrow are 2131428126
     * to 2131428129. This is the same row, text, field_text, arrow order used by the two account
     * rows directly before them at 2131428116 and 2131428121.
     */
    public static int soundeffect = 2131428126;
    public static int soundeffect_arrow = 2131428129;
    public static int soundeffect_field_text = 2131428128;
    public static int soundeffect_text = 2131428127;
    public static int start_setup = 2131428207;
    public static int status_tv = 2131428256;
    /**
     * From here through the stream setup fields, the declarations are not alphabetical. For
     * example, status_mak and the step fields come after view and tsn_tv. A new field therefore
     * cannot be checked for a clash just by looking at its alphabetical neighbours; the values
     * have to be compared instead.
     */
    public static int streamingDeviceNameTextView = 2131428195;
    public static int streamingDeviceTsnTextView = 2131428196;
    public static int stream_setup_buttons = 2131428250;
    public static int step3_layout = 2131428234;
    public static int stream_ready_textview = 2131428248;
    public static int statusTextView = 2131428194;
    public static int step4_layout = 2131428244;
    /**
     * Each stepN_layout is exactly one below its stepN field: step1_layout 2131428211 and step1
     * 2131428212, step2_layout 2131428218 and step2 2131428219, step3_layout 2131428234 and step3
     * 2131428235, step4_layout 2131428244 and step4 2131428245. step2row (2131428214) is not part
     * of this pattern and sits inside the step-one values.
     */
    public static int step4 = 2131428245;
    public static int step3 = 2131428235;
    public static int step2_retry_layout = 2131428224;
    public static int step2_fail_layout = 2131428220;
    public static int step2_layout = 2131428218;
    public static int step1_layout = 2131428211;
    public static int stream_setup_remote_4 = 2131428246;
    public static int streamNotAvailableView = 2131427926;
    public static int streamAvailableMarketing = 2131427922;
    public static int step3_inprogress = 2131428237;
    public static int stream_step_3 = 2131428236;
    public static int step3_fail_layout = 2131428239;
    public static int stream_step_3_tip_title = 2131428241;
    public static int stream_step_3_fail_tip_1 = 2131428242;
    public static int stream_step_3_fail_tip_2 = 2131428243;
    public static int streaming_tip = 2131428249;
    public static int streaming_layout = 2131428136;
    public static int streaming_settings = 2131428137;
    public static int stream_device_selection_error_title = 2131428288;
    public static int stream_device_selection_error_msg = 2131428289;
    public static int stream_device_selection_error_layout = 2131428287;
    public static int streamingWLocalRadio_Off = 2131427481;
    public static int streamingWLocalRadio_On = 2131427480;
    public static int streamingWLocalRadioGroupFrame = 2131427479;
    public static int streamingWLocal = 2131427478;
    public static int streamWithHdmi = 2131427459;
    public static int sw_version = 2131428261;
    public static int sw_version_tv = 2131428262;
    public static int system_info = 2131428254;
    public static int system_info_arrow = 2131428141;
    public static int system_info_settings = 2131428140;
    public static int system_info_view_switcher = 2131428253;
    public static int streaming_header = 2131428200;
    public static int streamingWAwayRadio_Off = 2131427485;
    public static int streamingWAwayRadio_On = 2131427484;
    public static int streamingWAwayRadioGroupFrame = 2131427483;
    public static int streamingWAway = 2131427482;
    public static int streamDeviceSelectionListView = 2131428193;
    public static int streamDeviceSelectionTextView = 2131428192;
    public static int try_again_btn = 2131428229;
    public static int tryAgainButton = 2131428177;
    public static int tv_icon = 2131427807;
    public static int tsnDetail = 2131427353;
    public static int tsn_tv = 2131427786;
    public static int txt_dummy = 2131427391;
    public static int videoOutPut = 2131427463;
    public static int videoBitrate = 2131427356;
    public static int view = 2131427458;
    /**
     * status_mak (2131428100) is declared among the stream setup fields, but its value is next to
     * dvr_name (2131428099) and icon_arrow (2131428101), far from status_row (2131428255).
     */
    public static int status_mak = 2131428100;
    public static int status_row = 2131428255;
    public static int step1 = 2131428212;
    public static int step1_sw_update_layout = 2131428213;
    public static int step2 = 2131428219;
    /**
     * The tsn mismatch fields form one run: step2_error_embedded_stream_tsn_mismatch 2131428230,
     * stream_step_2_error_mismatch_hdr 2131428231 and stream_step_2_error_mismatch_title
     * 2131428232. This run lies between try_again_btn (2131428229) and activate_ok_btn
     * (2131428233).
     */
    public static int step2_error_embedded_stream_tsn_mismatch = 2131428230;
    public static int step2_final_retry_layout = 2131428227;
    public static int step2row = 2131428214;
    public static int step_by_step_instruction_row = 2131427783;
    public static int stream_setup_arrow = 2131428138;
    public static int stream_setup_buttons_layout = 2131428206;
    public static int stream_setup_error_msg = 2131428176;
    public static int stream_setup_error_title = 2131428175;
    public static int stream_setup_selection_layout = 2131428199;
    public static int stream_setup_selection_spinner_layout = 2131428198;
    public static int stream_step1_sw_update_msg = 2131428216;
    public static int stream_step1_sw_update_msg_title = 2131428215;
    public static int stream_step2_fail_text = 2131428221;
    public static int stream_step_2_error_mismatch_hdr = 2131428231;
    public static int stream_step_2_error_mismatch_title = 2131428232;
    public static int stream_step_2_retry_msg = 2131428225;
    public static int stream_step_3_fail = 2131428240;
    public static int subtitle = 2131427551;
    public static int support = 2131428153;
    public static int support_field_text = 2131428155;
    public static int support_text = 2131428154;
    public static int surface = 2131428436;
    public static int tabViewSwitcher = 2131427955;
    public static int table_one = 2131427523;
    public static int table_season_pass_line_one = 2131428051;
    public static int table_season_pass_reprioritize = 2131428049;
    public static int termsOfUseContainer = 2131427873;
    public static int terms_of_use = 2131428158;
    public static int terms_of_use_field_text = 2131428160;
    public static int terms_of_use_row = 2131428157;
    public static int terms_of_use_text = 2131428159;
    public static int text = 2131427385;
    public static int textError = 2131427859;
    public static int textForgotPassword = 2131427869;
    public static int textLogo = 2131427566;
    public static int textLogoguide = 2131427717;
    public static int textSignIn = 2131427857;
    public static int textSignInInfo = 2131427858;
    public static int textView = 2131427998;
    public static int textViewChildSubtitle = 2131427982;
    public static int textViewChildTitle = 2131427978;
    public static int textViewConnecting = 2131428180;
    public static int textViewDebugApflag = 2131427472;
    public static int textViewDeviceRegistration = 2131428112;
    public static int textViewDeviceRegistrationFieldText = 2131428113;
    public static int textViewFriendlyName = 2131427511;
    public static int textViewGroupTitle = 2131427988;
    public static int textViewHeader = 2131428103;
    public static int textViewHeaderMessage = 2131427945;
    public static int textViewIndicator = 2131427987;
    public static int textViewMessage = 2131427946;
    public static int textViewMessageHeader = 2131427970;
    public static int textViewMessageOne = 2131427968;
    public static int textViewTermsOfUse = 2131427875;
    public static int textViewTroubleShootingLink = 2131427947;
    public static int textViewVersion = 2131427966;
    public static int text_content = 2131427364;
    public static int text_description = 2131427377;
    public static int text_header = 2131427443;
    public static int text_header_menu_list = 2131427942;
    public static int text_header_popup = 2131427996;
    public static int text_last_description = 2131427378;
    public static int text_no_channel = 2131427745;
    public static int text_popup = 2131428004;
    public static int textview_alertdialog = 2131427347;
    public static int textview_alertmessage = 2131427349;
    public static int textview_char = 2131428325;
    public static int textview_hello = 2131428306;
    public static int textview_lets = 2131428307;
    public static int textview_sharing_on = 2131428322;
    public static int textview_sign_in = 2131428300;
    public static int textview_top_on = 2131428313;
    /**
     * thumb_down_button (2131427410) is one below thumb_up_button (2131427411). thumb_icon
     * (2131428400) and thumbs_icon (2131427800) differ by one letter but hold unrelated values.
     */
    public static int thumb_down_button = 2131427410;
    public static int thumb_icon = 2131428400;
    public static int thumb_up_button = 2131427411;
    public static int thumbs_icon = 2131427800;
    public static int time = 2131427553;
    public static int time_upcoming = 2131428338;
    public static int title = 2131427548;
    public static int title_alert_custom = 2131427339;
    /**
     * The title and message fields for each alert are not adjacent. title_alert_dialog is
     * 2131427506, while message_alert_dialog is 2131427341. title_alert_custom is 2131427339,
     * while message_alert_custom is 2131427342. header_alert (2131427338) sits just below
     * title_alert_custom.
     */
    public static int title_alert_dialog = 2131427506;
    public static int title_browse = 2131427894;
    public static int title_cast = 2131427830;
    public static int title_collection = 2131427365;
    public static int title_content = 2131427449;
    public static int title_episode = 2131428331;
    public static int title_get_from = 2131427637;
    public static int title_guide = 2131427722;
    public static int title_help = 2131427913;
    public static int title_ifulikethis = 2131427790;
    public static int title_info = 2131427884;
    public static int title_menu = 2131427446;
    public static int title_menu_second = 2131427447;
    public static int title_myshow = 2131427889;
    public static int title_remotecontrol = 2131427909;
    public static int title_search = 2131427906;
    public static int title_season = 2131428335;
    public static int title_seasonpass = 2131427903;
    public static int title_selected = 2131427917;
    public static int title_setting = 2131427921;
    public static int title_text = 2131427629;
    public static int title_text_no_upcoming = 2131427635;
    public static int title_text_view_no_upcoming = 2131427636;
    public static int title_todolist = 2131427900;
    public static int title_upcoming = 2131427632;
    public static int title_vod_browse = 2131427897;
    public static int tittle_collection = 2131427366;
    public static int tivo_button = 2131427393;
    public static int tivoaccount = 2131428106;
    public static int tivoaccount_field_text = 2131428108;
    public static int tivoaccount_text = 2131428107;
    public static int to_do_list_selection = 2131428274;
    public static int today = 2131427749;
    public static int todolist_arrow = 2131427847;
    public static int todolist_date = 2131428281;
    public static int todolist_day = 2131428280;
    public static int todolist_line_one = 2131428276;
    public static int todolist_line_two = 2131428279;
    public static int todolist_listview = 2131428285;
    public static int todolist_listview_layout = 2131428284;
    public static int todolist_progress_bar = 2131428273;
    public static int topToBottom = 2131427331;
    public static int top_panel = 2131428435;
    public static int total_time = 2131428382;
    public static int transcoder_selection_view_switcher = 2131428292;
    public static int troubleshooting_row = 2131427784;
    public static int troubleshooting_tip_row = 2131427785;
    /**
     * tsn_row (2131428257) is the one system-info row whose text field is not next to it. tsn_tv
     * is 2131427786, between troubleshooting_tip_row (2131427785) and list_icon2 (2131427787). The
     * value after tsn_row is name_row (2131428258).
     */
    public static int tsn_row = 2131428257;
    public static int tutorial = 2131428252;
    public static int twitteraccount = 2131428121;
    public static int twitteraccount_arrow = 2131428124;
    public static int twitteraccount_field_text = 2131428123;
    public static int twitteraccount_text = 2131428122;
    public static int type_pin = 2131428316;
    public static int unrecord_myshow = 2131427959;
    public static int up_arrow_button = 2131427400;
    public static int upcoming_day = 2131428336;
    public static int upcoming_no_data = 2131428342;
    public static int upperline_popup = 2131427384;
    public static int user_agreement = 2131428204;
    public static int user_agreement_text = 2131428205;
    public static int version = 2131428173;
    /**
     * video_bitrate (2131428345) and videoBitrate (2131427356) are distinct fields with unrelated
     * values, as are video_program_bitrate (2131428348) and programBitrate (2131427357).
     * video_bitrate starts the debug run that goes through video_health_bitrate at 2131428350.
     */
    public static int video_bitrate = 2131428345;
    public static int video_castmembers = 2131428427;
    /**
     * The PHONE and TABLET variants are not linked by a fixed offset. video_episode_PHONE
     * (2131428428) minus video_episode_TABLET (2131428405) is 23. video_genre_TABLET (2131428432)
     * minus video_genre_PHONE (2131428429) is 3, and so is video_first_aired_TABLET (2131428433)
     * minus video_first_aired_PHONE (2131428430).
     */
    public static int video_channel_PHONE_VOD = 2131428431;
    public static int video_channel_TABLET_LINEAR = 2131428406;
    public static int video_debug_info_layout = 2131428344;
    public static int video_description = 2131428426;
    /**
     * The diagnostic fields span 2131428351 to 2131428369. video_diagnostic_layout and
     * video_diagnostic_left come first, then buttonHideInfo and diagnostic_listview, then
     * video_diagnostic_right at 2131428355. The metric fields follow in an order unrelated to
     * their names, ending with video_diagnostic_uri_segment (2131428368) and video_diagnostic_uri
     * (2131428369).
     */
    public static int video_diagnostic_buffering_count = 2131428358;
    public static int video_diagnostic_buffering_time = 2131428367;
    public static int video_diagnostic_duration = 2131428356;
    public static int video_diagnostic_elapsed_time = 2131428360;
    public static int video_diagnostic_frames_decoder_error = 2131428364;
    public static int video_diagnostic_frames_dropped = 2131428357;
    public static int video_diagnostic_frames_rendered = 2131428359;
    public static int video_diagnostic_indicated_bitrate = 2131428366;
    public static int video_diagnostic_layout = 2131428351;
    public static int video_diagnostic_left = 2131428352;
    public static int video_diagnostic_observed_bitrate = 2131428361;
    public static int video_diagnostic_right = 2131428355;
    public static int video_diagnostic_segment_count = 2131428363;
    public static int video_diagnostic_sessionId = 2131428365;
    public static int video_diagnostic_startup_time = 2131428362;
    public static int video_diagnostic_uri = 2131428369;
    public static int video_diagnostic_uri_segment = 2131428368;
    public static int video_duration = 2131428402;
    public static int video_dvr_bitrate = 2131428349;
    public static int video_episode_PHONE = 2131428428;
    public static int video_episode_TABLET = 2131428405;
    public static int video_first_aired_PHONE = 2131428430;
    public static int video_first_aired_TABLET = 2131428433;
    public static int video_genre_PHONE = 2131428429;
    public static int video_genre_TABLET = 2131428432;
    public static int video_health_bitrate = 2131428350;
    public static int video_program_bitrate = 2131428348;
    public static int video_quality = 2131428385;
    public static int video_quality_icon_view = 2131428386;
    public static int video_quality_layout = 2131428383;
    public static int video_rating_TABLET = 2131428434;
    public static int video_resolution = 2131428346;
    public static int video_start_time = 2131428403;
    public static int video_title = 2131428401;
    public static int video_xc_bitrate = 2131428347;
    public static int view1 = 2131427866;
    public static int view2 = 2131427868;
    public static int viewSwitcher = 2131428437;
    public static int viewSwitcherOnlineChildItem = 2131427973;
    public static int viewSwitcherOnlineShowGroupItem = 2131427983;
    public static int vod_button = 2131427418;
    public static int vol_button = 2131427408;
    public static int webView = 2131428439;
    public static int wishlist_button = 2131427852;
    /**
     * Most wishlist options take four values in the order option, text, field text, list, but the
     * third name varies. For example, wishlist_option_stop runs 2131428476 to 2131428479, while
     * keepatmost has wishlist_option_keepmost_field_text at 2131428466 and keep has
     * wishlist_option_keep_txt_field at 2131428470. wishlist_option_title and the credit fields
     * (2131428441 to 2131428445) do not follow this four-field layout.
     */
    public static int wishlist_option_auto_record = 2131428446;
    public static int wishlist_option_auto_record_text = 2131428447;
    public static int wishlist_option_cancel = 2131428481;
    public static int wishlist_option_credit = 2131428443;
    public static int wishlist_option_credit_name = 2131428445;
    public static int wishlist_option_credit_text = 2131428444;
    public static int wishlist_option_gethd = 2131428452;
    public static int wishlist_option_gethd_field_text = 2131428454;
    public static int wishlist_option_gethd_list = 2131428455;
    public static int wishlist_option_gethd_text = 2131428453;
    public static int wishlist_option_keep = 2131428468;
    public static int wishlist_option_keep_list = 2131428471;
    public static int wishlist_option_keep_text = 2131428469;
    public static int wishlist_option_keep_txt_field = 2131428470;
    public static int wishlist_option_keepatmost = 2131428464;
    public static int wishlist_option_keepatmost_list = 2131428467;
    public static int wishlist_option_keepatmost_text = 2131428465;
    public static int wishlist_option_keepmost_field_text = 2131428466;
    public static int wishlist_option_ok = 2131428480;
    public static int wishlist_option_quality = 2131428456;
    public static int wishlist_option_quality_list = 2131428459;
    public static int wishlist_option_quality_text = 2131428457;
    public static int wishlist_option_record = 2131428460;
    public static int wishlist_option_record_field_text = 2131428462;
    public static int wishlist_option_record_list = 2131428463;
    public static int wishlist_option_record_text = 2131428461;
    public static int wishlist_option_start = 2131428472;
    public static int wishlist_option_start_field_text = 2131428474;
    public static int wishlist_option_start_list = 2131428475;
    public static int wishlist_option_start_text = 2131428473;
    public static int wishlist_option_stop = 2131428476;
    public static int wishlist_option_stop_field_text = 2131428478;
    public static int wishlist_option_stop_list = 2131428479;
    public static int wishlist_option_stop_text = 2131428477;
    public static int wishlist_option_title = 2131428441;
    public static int wishlist_option_title_text = 2131428442;
    public static int wishlist_option_wish_quality_field_text = 2131428458;
    /**
     * The three x_icon fields share no base value: x_icon is 2131428319, x_icon_channel is
     * 2131427556 and x_icon_search is 2131428033. Each sits next to the fields of its own screen,
     * such as auto_complete_text (2131427555) and search_edit_text (2131428032).
     */
    public static int x_icon = 2131428319;
    public static int x_icon_channel = 2131427556;
    public static int x_icon_search = 2131428033;
    /**
     * zoom_button (2131427397) belongs to the low run of remote buttons, between
     * guide_remote_button (2131427398) and info_remote_button (2131427396). The zoom container
     * group is separate: zoom_button_container_divider is 2131428417, zoom_button_container is
     * 2131428418 and zoom_button_text is 2131428419.
     */
    public static int zoom_button = 2131427397;
    public static int zoom_button_container = 2131428418;
    public static int zoom_button_container_divider = 2131428417;
    public static int zoom_button_text = 2131428419;
}

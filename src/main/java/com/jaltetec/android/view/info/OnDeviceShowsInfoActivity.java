/*
 * Shows the details of a recording kept on the device: title, description, credits, rating, poster
 * art and a grid of watch and delete actions. Each onResume runs initContent, which binds the
 * views and builds the action labels, then readIntentExtras, which reads the source flag and
 * content id, then loadShowDetails, which starts a background thread with a ShowInfoLoadHandler.
 * Loaded data lives in showInfo, and updateDescription, updateCredits and loadPosterArt fill the
 * screen from it. Private state is reached from outside through the static accessors at the end,
 * which take the activity as their first argument.
 */
package com.jaltetec.android.view.info;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvatro.android.view.CoreActivity;
import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.utils.AutoSetText;
import com.jaltetec.android.view.shows.AbstractPhoneDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShowStrings;
import unnamed.NoOpClickListener;
import unnamed.ShowInfoLoadHandler;
import unnamed.PosterImageHandler;
import unnamed.ColoredLinkSpan;
import unnamed.ColoredLinkSpanB;
import unnamed.LoadPosterTask;
import unnamed.LoadShowInfoTask;
import unnamed.ActionButtonAdapter;
import unnamed.PreferenceStore;
import unnamed.DiskCache;
import unnamed.ProgramUtils;
import unnamed.MediaItem;
import unnamed.RecordingInfo;
import unnamed.ColorRes;
import unnamed.ResourceIds;
import unnamed.ActionItem;

public class OnDeviceShowsInfoActivity extends AbstractPhoneDetailActivity  {
    
    /**
     * Set true in readIntentExtras only when the intent carries the "fromMyshowOnPhoneToInfo"
     * extra, cleared by resetFlags on every pass, and read back through isAvailable.
     */
    public boolean fromMyShowOnPhone = false;

	private TivoApplication 		tivoApplication2;


	/**
	 * Null until setShowInfo stores a value; updateDescription and updateCredits return early
	 * while it is null, but loadPosterArt reads it directly and so needs it set first.
	 */
	private RecordingInfo showInfo;
	private TextView titleView;
	private TextView episodeTitleView;
	private TextView lastEpisodeTitleView;
	private TextView channelTitleView;
	private TextView channelInfoView;
	private TextView channelInfoTwoView;
	private TextView guestStarText;
	private ShowStrings viewHelper;

	// Buttons.
	private Button recordButton;
	private Button watchOnPhoneButton;
	private Button moreButton;
	private Button deleteButton;

	private AutoSetText autoSetText;
	/**
	 * Taken from the "contentId" intent extra; if the extra is absent it keeps its value from the
	 * previous resume.
	 */
	private String contentId8;
	private LinearLayout buttonLineOne;
	private LinearLayout buttonLineTwo;
	private LinearLayout posterArtLayout;
	private LinearLayout guestStarLayout;
	private LinearLayout channelLayout;
	private LinearLayout recordStatusLayout;
	private LinearLayout castLayout;
	private LinearLayout crewLayout;
	private LinearLayout likeThisLayout;
	private ImageView castIcon;
	private ImageView crewIcon;
	private ImageView likeThisIcon;
	private ImageView guestStarIcon;
	private ImageView guestStarUplineIcon;
	private TextView likeThisText;
	private TextView castText;
	private TextView crewText;
	/**
	 * Both lists are replaced with new ones in initContent, so their contents never carry over
	 * from one resume to the next.
	 */
	private List<ActionItem> menuItems = new ArrayList<ActionItem>();
	private List<String> menuLabels = new ArrayList<String>();
    private ActionButtonAdapter gridAdapter;
    private GridView gridMenu;
	private RatingBar ratingStar;
	private RelativeLayout ratingLayout;
	private ImageView tvIcon;
	private ImageView streamableIcon;
	private ImageView suddenlinkIcon;
	private ImageView newIcon;
	private ImageView hdIcon;
	private ImageView thumbIcon;
    private ImageView recordStatusLogo;
    private Button watchButton;
	/**
	 * Assigned in initContent, which must run before readIntentExtras reads it.
	 */
	private Intent intent;
    private MediaItem detailController;
    private LinearLayout hiddenButtonLineOne;
    private LinearLayout hiddenButtonLineTwo;

    private LinearLayout buttonLineThree;
    private TextView browseTitle;
    private TextView selectedTitle;
    private TextView recordStatusTextView;
    private ImageView helpIcon;
    private ImageView remoteControlTitle;
    private ImageView seasonPassTitle;
    private ImageView todoListTitle;
    /**
     * Holds the star rating parsed in showRating.
     */
    private float drawerScale;
    /**
     * Screen width minus 270, exposed as getContentWidth; for a screenWidth of 720 it is 450.
     */
    private float displayScale;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getScreenName() {

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getTitleText() {
     
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getLogTag() {
     
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MediaItem getMediaItem() {
     
        return detailController;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSupported() {
     
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSelectionChanged(String text) {
    
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refreshContent() {
   
        
    }

    /**
     * Only delegates; view binding and loading happen in onResume, so they rerun each time the
     * screen comes back.
     */
    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

	/**
	 * Looks up views in the global_info layout and sets their first visibility and labels. Rows 1
	 * and 2 are first made visible and later fetched again under the same ids and set to GONE, so
	 * only row 3 stays shown.
	 */
	private void bindViews() {
	    // Title.
     


		titleView = (TextView) findViewById(R.id.info_title);
		episodeTitleView = (TextView) findViewById(R.id.info_title_episode);
		lastEpisodeTitleView = (TextView) findViewById(R.id.info_last_title_episode);
		channelTitleView = (TextView) findViewById(R.id.info_title_channel);
		browseTitle = (TextView) findViewById(R.id.info_description);
		selectedTitle = (TextView) findViewById(R.id.info_credits);
		recordStatusTextView = (TextView) findViewById(R.id.record_status_text);
		channelInfoView = (TextView) findViewById(R.id.channel_info);
        channelInfoTwoView = (TextView) findViewById(R.id.channel_info_two);
        recordStatusLogo = (ImageView) findViewById(R.id.record_status_logo);

		// Icons.
		helpIcon = (ImageView) findViewById(R.id.info_posterart);
		bindCommonViews();
		ratingStar = (RatingBar) findViewById(R.id.ratingstar);
		ratingLayout = (RelativeLayout) findViewById(R.id.rating_layout);
		
		// Forced visible here; showRating only ever makes the rating views visible and never hides
		// them.
		ratingLayout.setVisibility(View.VISIBLE);

		tvIcon = (ImageView) findViewById(R.id.info_tv_icon);
		streamableIcon = (ImageView) findViewById(R.id.info_streamable_icon);
		suddenlinkIcon = (ImageView) findViewById(R.id.info_rcnSuddenlink_icon);
		remoteControlTitle = (ImageView) findViewById(R.id.info_netflix_icon);
		seasonPassTitle = (ImageView) findViewById(R.id.info_amazon_icon);
		todoListTitle = (ImageView) findViewById(R.id.info_bb_icon);
		newIcon = (ImageView) findViewById(R.id.info_iconnew);
		hdIcon = (ImageView) findViewById(R.id.info_iconhd);
		thumbIcon = (ImageView) findViewById(R.id.info_thumb);

		// Buttons.
		recordButton = (Button) findViewById(R.id.control_button_record);

		moreButton = (Button) findViewById(R.id.control_button_more);
		buttonLineOne = (LinearLayout) findViewById(R.id.info_button_line_1);
		buttonLineOne.setVisibility(View.VISIBLE);
		buttonLineTwo = (LinearLayout) findViewById(R.id.info_button_line_2);
		buttonLineTwo.setVisibility(View.VISIBLE);
		posterArtLayout = ((LinearLayout) findViewById(R.id.layoutPosterArt));
		posterArtLayout.setVisibility(View.VISIBLE);
		
		guestStarLayout = (LinearLayout) findViewById(R.id.gueststar_layout);
		guestStarLayout.setVisibility(View.VISIBLE);
		guestStarText = (TextView) findViewById(R.id.gueststar_text);
        guestStarText.setText(getString(ResourceIds.EPISODE_GUEST_STARS));
        guestStarIcon = (ImageView) findViewById(R.id.list_gueststar);
        guestStarUplineIcon = (ImageView) findViewById(R.id.list_gueststar_upline);

		channelLayout = ((LinearLayout) findViewById(R.id.layoutChannel));
		channelLayout.setVisibility(View.VISIBLE);

		gridMenu = (GridView) findViewById(R.id.grid_menu);
		
        recordStatusLayout = (LinearLayout) findViewById(R.id.record_status_layout);
        castLayout = ((LinearLayout) findViewById(R.id.cast_layout));
        castLayout.setVisibility(View.VISIBLE);
        crewLayout = ((LinearLayout) findViewById(R.id.crew_layout));
        crewLayout.setVisibility(View.VISIBLE);
        likeThisLayout = ((LinearLayout) findViewById(R.id.likethis_layout));
        likeThisLayout.setVisibility(View.VISIBLE);
        likeThisText = (TextView) findViewById(R.id.likethis_text);
        likeThisText.setText(getString(ResourceIds.IF_YOU_LIKE_THIS));


        castIcon = (ImageView) findViewById(R.id.list_cast);
        castText = (TextView) findViewById(R.id.cast_text);
        castText.setText(getString(ResourceIds.CAST));
        crewIcon = (ImageView) findViewById(R.id.list_crew);
        crewText = (TextView) findViewById(R.id.crew_text);
        crewText.setText(getString(ResourceIds.CREW));
        likeThisIcon = (ImageView) findViewById(R.id.list_likethis);
        
        // Same ids as buttonLineOne and buttonLineTwo, so these GONE calls override the VISIBLE
        // set above.
        hiddenButtonLineOne = (LinearLayout) findViewById(R.id.info_button_line_1);
        hiddenButtonLineOne.setVisibility(View.GONE);
        hiddenButtonLineTwo = (LinearLayout) findViewById(R.id.info_button_line_2);
        hiddenButtonLineTwo.setVisibility(View.GONE);
        
        buttonLineThree = (LinearLayout) findViewById(R.id.info_button_line_3);
        buttonLineThree.setVisibility(View.VISIBLE);
        watchOnPhoneButton = (Button) findViewById(R.id.button_watch_on_phone);
        watchOnPhoneButton.setText(ProgramUtils.getWatchOnDeviceText(this));
        watchOnPhoneButton.setVisibility(View.VISIBLE);
        deleteButton = (Button) findViewById(R.id.control_button_delete);
        deleteButton.setText(R.string.DELETE);
       
        watchOnPhoneButton.setOnClickListener(new NoOpClickListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.global_info;
	}

    @Override
    public void onResume() {
        // Order matters: initContent captures the intent, readIntentExtras then sets contentId8
        // from it, and only then does loadShowDetails start the load.
        super.onResume();
        initContent();
        readIntentExtras();
        loadShowDetails();
    }

	/**
	 * Loads the show info on a background thread.
	 */
	private void loadShowDetails() {
		// The progress indicator is turned on before the thread starts; nothing in this method
		// turns it off again.
		setProgressVisible(true);
        loadRelatedInBackground(new ShowInfoLoadHandler(this), contentId8);
	}


   

    /**
     * Set the rating stars according to the given rating.
     * @param ratingFromMind Shows rating.
     */
    private void showRating(String ratingFromMind) {
       // A result of 0 leaves the rating views unchanged. Any other value is applied, so a parsed
       // 3.5 sets the bar to three and a half stars.
       float result = ProgramUtils.parseStarRating(ratingFromMind);
       drawerScale = result;
        
        if(drawerScale != 0){
            ratingLayout.setVisibility(View.VISIBLE);
            ratingStar.setVisibility(View.VISIBLE);
            ratingStar.setRating(drawerScale);
        }
    }

 
	/**
	 * Html.fromHtml turns markup in the description into styled text. A null description leaves
	 * the view's earlier text and visibility as they were.
	 */
	public void updateDescription() {
	    // Set the description.
        if (showInfo == null) {
            return;
        }
        String showDescription = showInfo.getShowDescription();
        if(showDescription != null){
            browseTitle.setText(Html.fromHtml(showDescription));
            browseTitle.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Starts a LoadPosterTask thread for the program art path, handing it a PosterImageHandler.
	 */
	public void loadPosterArt() {
	    helpIcon.setVisibility(View.VISIBLE);
        fetchInBackground(new PosterImageHandler(this), showInfo.getProgramArtPath());
    }

	public void updateCredits() {
	    // Cleared first so that old credits do not stay on screen, even when showInfo is null and
	    // the method returns early.
	    selectedTitle.setText("");
	    
	    if (showInfo == null) {
            return;
        }
	    //sets the credits
	    String details = showInfo.getCreditPersons();
	    // accum totals the lengths of the pieces already handled. temp starts at 2 and grows by
	    // one after each piece from index 2 on; it shifts every span but the first.
	    int accum = 0;
	    int temp = 2;
	    if (details != null) {
	      selectedTitle.setVisibility(View.VISIBLE);
  	        final String[] split = details.split(",");
  	        
  	        SpannableString ss = new SpannableString(details);
  	        final int linkColor = getResources().getColor(ColorRes.light_blue);
            // Piece 0 is spanned from accum to accum+length. Piece i is spanned from accum+temp to
            // accum+length+i, where i counts the commas before it. For pieces of lengths 3, 4 and
            // 3 this gives spans 0–3, 5–8 and 9–12.
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                // Only the first name gets a ColoredLinkSpan; every later one gets a
                // ColoredLinkSpanB. Both use the light_blue color.
                if (i == 0) {
                    ss.setSpan(new ColoredLinkSpan(this, s, linkColor), accum, s.length() + accum, 0);
                } else {
                    ss.setSpan(new ColoredLinkSpanB(this, s, linkColor), accum + temp, s.length()
                            + accum + i, 0);
                }

                accum += s.length();
                if (i > 1){
                    temp++;
                }
    
            }
    	        
             selectedTitle.setText(ss, TextView.BufferType.NORMAL);
             // LinkMovementMethod is needed for clickable spans in a TextView to react to taps.
             selectedTitle.setMovementMethod(LinkMovementMethod.getInstance());
	    } else {
	      // With no credit list the credits view is removed from the layout.
	      selectedTitle.setVisibility(View.GONE);
	    }
	}
	
	/**
	 * Each call starts a new, unpooled thread that runs LoadPosterTask with the given URL and
	 * handler.
	 */
	private void fetchInBackground(Handler handler, String imageUrl) {
		Thread showInfoLoadThread = new Thread(new LoadPosterTask(this, imageUrl, handler));
		showInfoLoadThread.start();
	}
	
    /**
     * Starts LoadShowInfoTask on a new thread with the activity and the handler. The keyword
     * argument is not handed to the task.
     */
    private void loadRelatedInBackground(Handler handler, String keyword) {
    	    Thread showInfoLoadThread = new Thread(new LoadShowInfoTask(this, handler));
        showInfoLoadThread.start();
    }

	private void readIntentExtras() {
	    // The flag is reset first so that a true from an earlier intent does not survive when the
	    // extra is missing.
	    resetFlags();
	   
	    if (intent.hasExtra("fromMyshowOnPhoneToInfo")) {
	        this.fromMyShowOnPhone = true;
	    } 
    	if (intent.hasExtra("contentId")) {
    		contentId8 = intent.getExtras().getString("contentId");
    	}
	}
    /**
     * {@inheritDoc}
     */
    @Override
    protected void initContent() {
        
      
        bindNavViews();
        setNavLabels();
        // displayScale is computed from the inherited screenWidth, not from displayMetrics, which
        // is only filled two lines later.
        displayMetrics = new DisplayMetrics();
        displayScale = (float) (screenWidth - 270);
                      
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        viewHelper = new ShowStrings();
        resetFlags();
        // A new list comes before requestBackgroundUpdates appends to it. After any number of
        // resumes, menuLabels therefore holds exactly WATCH_NOW followed by DELETE.
        menuLabels = new ArrayList<String>();
        tivoApplication2 = (TivoApplication) getApplication();
        bindViews();
        // The disk cache is got through DiskCache.getInstance with the app's cache directory.
        diskCache = DiskCache.getInstance(getCacheDir());
        
        intent = getIntent();
        // The selected tab is restored from the "tabSelected" preference.
        selectedTab = PreferenceStore.getInt(this, "tabSelected");
      
        
        // A placeholder title stays until the loaded show info replaces it.
        titleView.setText(getString(ResourceIds.TO_BE_ANNOUNCED));
        
        requestBackgroundUpdates();
        

        initMenu();
        gridAdapter = new ActionButtonAdapter(this, this);
        // A transparent selector stops the grid from drawing a highlight on pressed items.
        gridMenu.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridMenu.setAdapter(gridAdapter);
        gridMenu.setOnTouchListener(touchListener);
        gridMenu.setGravity(Gravity.CENTER_HORIZONTAL);
    
    }

    /**
     * Appends the two action labels without clearing the list, so a call outside initContent's
     * fresh list would add duplicates.
     */
    public void requestBackgroundUpdates() {

        menuLabels.add(getString(ResourceIds.WATCH_NOW));
        menuLabels.add(getString(ResourceIds.DELETE));

    }

 

    /**
     * Starts the list of watch actions afresh on each pass, as initContent does for the labels.
     */
    private void initMenu() {
        // Nothing in this activity adds to this list; it is handed out through getActionItems.
        menuItems = new ArrayList<ActionItem>();
    }

    private void resetFlags()  {
       
       // Called from both initContent and readIntentExtras, so the flag is false unless the
       // current intent sets it.
       this.fromMyShowOnPhone = false;
        
       
    }

    @Override
    public void ensureAppReady() {
    //if it isn't initialized yet or if it's restarting core we need to
        //call super.ensureAppReady()
        if(!getTivoApplication().isInitialized()||
                (getTivoApplication().isInitialized() && CoreActivity.isRestarting())) {
            super.ensureAppReady();   
        }
        
    }

    

    // Accessors used by the handler and listener classes.

    public static RecordingInfo getShowInfo(final OnDeviceShowsInfoActivity activity) {
        return activity.showInfo;
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static RecordingInfo setShowInfo(final OnDeviceShowsInfoActivity activity, RecordingInfo info) {
        activity.showInfo = info;
        return info;
    }

    public static String getContentId(final OnDeviceShowsInfoActivity activity) {
        return activity.contentId8;
    }

    public static TextView getTitleView(final OnDeviceShowsInfoActivity activity) {
        return activity.titleView;
    }

    public static TextView getEpisodeTitleView(final OnDeviceShowsInfoActivity activity) {
        return activity.episodeTitleView;
    }

    public static TextView getLastEpisodeTitleView(final OnDeviceShowsInfoActivity activity) {
        return activity.lastEpisodeTitleView;
    }

    /**
     * Returns displayScale, the screen width less 270 worked out in initContent.
     */
    public static float getContentWidth(final OnDeviceShowsInfoActivity activity) {
        return activity.displayScale;
    }

    public static AutoSetText getAutoSetText(final OnDeviceShowsInfoActivity activity) {
        return activity.autoSetText;
    }

    public static AutoSetText setAutoSetText(final OnDeviceShowsInfoActivity activity, AutoSetText text) {
        activity.autoSetText = text;
        return text;
    }

    public static ImageView getThumbIcon(final OnDeviceShowsInfoActivity activity) {
        return activity.thumbIcon;
    }

    public static ImageView getHdIcon(final OnDeviceShowsInfoActivity activity) {
        return activity.hdIcon;
    }

    public static ImageView getPosterArt(final OnDeviceShowsInfoActivity activity) {
        return activity.helpIcon;
    }

    public static RelativeLayout getRatingLayout(final OnDeviceShowsInfoActivity activity) {
        return activity.ratingLayout;
    }

    /**
     * Gives outside callers access to the private showRating.
     */
    public static void applyRating(final OnDeviceShowsInfoActivity activity, String rating) {
        activity.showRating(rating);
    }

    public static List<String> getMenuLabels(final OnDeviceShowsInfoActivity activity) {
        return activity.menuLabels;
    }

    public static List<ActionItem> getActionItems(final OnDeviceShowsInfoActivity activity) {
        return activity.menuItems;
    }

    public static MediaItem getDetailController(final OnDeviceShowsInfoActivity activity) {
        return activity.detailController;
    }

    /**
     * Null until setWatchButton stores a button; bindViews never assigns it.
     */
    public static Button getWatchButton(final OnDeviceShowsInfoActivity activity) {
        return activity.watchButton;
    }

    public static Button setWatchButton(final OnDeviceShowsInfoActivity activity, Button button) {
        activity.watchButton = button;
        return button;
    }

    /**
     * True when the screen was opened from the on-phone tab of My Shows.
     */
    public static boolean isAvailable(final OnDeviceShowsInfoActivity activity) {
        // Reports fromMyShowOnPhone as read from the current intent.
        return activity.fromMyShowOnPhone;
    }

}

/*
 * Turns button taps and touch gestures on a remote-control screen into key commands for the
 * selected device. getLayoutId runs first. It picks a layout from the region setting and the
 * screen's size and density, and stores remoteType and useFixedGalaxyImage for later setup.
 * initContent then resolves remoteId, builds the controller and opens button or gesture mode as
 * saved under "RemoteMode". Gestures are buffered as NamedRange events holding an action name, x
 * and y, and are classified when the finger lifts. Every key reaches sendKeyCommand as a
 * "name;NAME" string, and remoteId decides which half is sent and by which path.
 */
package com.jaltetec.android.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torvatro.android.view.URLImageView;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.AppSettings;
import unnamed.BitmapLoadTask;
import unnamed.ConnectTask;
import unnamed.CustomAlertDialog;
import unnamed.DeviceManager;
import unnamed.RemoteAlertDismissClickListener;
import unnamed.HideKeyboardTouchListener;
import unnamed.Image;
import unnamed.ImageType;
import unnamed.JsonModel;
import unnamed.MrpcService;
import unnamed.NamedRange;
import unnamed.PartnerInfo;
import unnamed.PreferenceStore;
import unnamed.RemoteRegion;
import unnamed.RemoteTextWatcher;
import unnamed.RequestBuilder;
import unnamed.ResourceIds;
import unnamed.ServiceEntry;
import unnamed.AppGlobals;
import unnamed.UiUtils2;

/**
 * Serves as the click listener for buttons and as the touch listener for the gesture pads and the
 * info button, which showOfflineNav wires to it.
 */
public final class RemoteActivity extends AbstractActivity implements View.OnClickListener, View.OnTouchListener {
    
	/**
	 * Created anew by each refreshDiskUsage call, and it carries keys only while remoteId is null.
	 */
	private MrpcService controller;
    /**
     * Holds the last play/pause key chosen. togglePlayPause rewrites it before every send, and the
     * scrub keys set it to pause.
     */
    private String playPauseCommand = "play;PLAY";
    private ViewSwitcher modeSwitcher;
    private EditText inputField;
    private RemoteTextWatcher textWatcher;
    /**
     * Per-gesture buffers with one NamedRange per touch event, x in the start index and y in the
     * end index. Each buffer is cleared when its gesture's UP arrives.
     */
    private List<NamedRange> playbackEvents = new ArrayList<NamedRange>();
    private List<NamedRange> navigationEvents = new ArrayList<NamedRange>();
    /**
     * Indexed by the masked MotionEvent action code, so index 2 reads "MOVE". The gesture handlers
     * compare these names rather than the constants, and only codes 0 to 9 have entries.
     */
    private final String[] actionNames = {
			"DOWN",                    //0
			"UP",                      //1
			"MOVE",                    //2
			"CANCEL",                  //3
			"OUTSIDE",                 //4
			"POINTER_DOWN",            //5
			"POINTER_UP",              //6
			"7?",                      //7?
			"8?",                      //8?
			"9?",};                    //9?
	private boolean backBlocked = false;
    /**
     * Set by onStepCancelled. While it is non-null, sendKeyCommand routes every key through a
     * ConnectTask for this id.
     */
    private String remoteId;
    private ScrollView remoteScroll;
    /**
     * The x of the first pointer at the last playback DOWN, which is the origin for
     * handleScrubGesture.
     */
    private int touchStartX = 0;
    private CustomAlertDialog alertDialog2;
    private ImageView remoteButton2;
    private boolean useFixedGalaxyImage = false;
    
    private MultiDirectionSlidingDrawer  drawer;

	/**
	 * Filled by getLayoutId and read later for the remote image and the disabled buttons. When it
	 * is null the default layout is kept and nothing is disabled.
	 */
	private AppSettings remoteType = null;
	private boolean remoteEnabled = false;
	
	@Override
	public String getScreenName() {
		return "remote";
	}

	@Override
	protected int getLayoutId() {
		// Stays R.layout.remote when remoteType is null or when no branch below matches.
		int layoutId = R.layout.remote;
		// Reset here so that only the high-density seven-inch branch can turn the fixed image on.
		useFixedGalaxyImage = false;
		
		final DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		remoteType = AppGlobals.getSessionManager();
		
		if (remoteType != null) {
			// Worked case for REMOTE_US: a 600 by 1000 screen at 240 dpi fails the exact 480 by
			// 800 test. It then falls inside the 570–630 by 976–1054 range, so it gets
			// remote_seven_inch_res_high with the fixed image.
			switch (remoteType.getRemoteRegion()) {
				case REMOTE_ALTEREX: 
				case REMOTE_VIRGIN:
					AppLogger.logDebug("RemoteActivity", "Getting international remote layout");
					layoutId = R.layout.remote_international;
					break;
				case REMOTE_US:
					AppLogger.logDebug("RemoteActivity", "Getting non-international remote layout");
					// An exact 480 by 800 screen stops here. At 160 dpi it gets the five-inch
					// layout, and any other density keeps the default.
					if (screenWidth == 480 && screenHeight == 800) {
						if (outMetrics.densityDpi == 160) {
							layoutId = R.layout.remote_five_inch;
						}
						break;
					} 
					if (isRingerNormal()) {
						if (outMetrics.densityDpi == 160) {
							useFixedGalaxyImage = false;
							layoutId = R.layout.remote_seven_inch_res_medium;
						} else {
							useFixedGalaxyImage = true;
							layoutId = R.layout.remote_seven_inch_res_high;
						}
						break;
					}
					// Screens of 540–560 by 960–980 stop here, and they switch layout only at 240
					// dpi.
					if (updateDeviceName()) {
						if (outMetrics.densityDpi == 240) { // Atrix
							layoutId = R.layout.remote_atrix;
						}
						break;
					}
					// The 720–730 by 1184–1300 range is checked last. With no break, control falls
					// into the default case and leaves.
					if (registerRingerReceiver()) {
						layoutId = R.layout.remote_galaxy_nexus;
					}
				default:
					break;
			}
		}
		return layoutId;
	}

	/**
	 * True only when the width is 570 to 630 and the height is 976 to 1054, with all bounds
	 * inclusive.
	 */
	private boolean isRingerNormal() {
		boolean isModel;
		if (screenWidth >= 570 && screenWidth <= 630)
			if (screenHeight >= 976 && screenHeight <= 1054)
				isModel = true;
			else
				isModel = false;
		else
			isModel = false;
		return isModel;
    }
	
	/**
	 * Inclusive range test: width 540 to 560 and height 960 to 980.
	 */
	private boolean updateDeviceName() {
		boolean isDevice;
		if (screenWidth >= 540 && screenWidth <= 560)
			if (screenHeight >= 960 && screenHeight <= 980)
				isDevice = true;
			else
				isDevice = false;
		else
			isDevice = false;
		return isDevice;
	}	

	/**
	 * Inclusive range test: width 720 to 730 and height 1184 to 1300.
	 */
	private boolean registerRingerReceiver() {
		boolean isDeviceMHL;
		if (screenWidth >= 720 && screenWidth <= 730)
			if (screenHeight >= 1184 && screenHeight <= 1300)
				isDeviceMHL = true;
			else
				isDeviceMHL = false;
		else
			isDeviceMHL = false;
		return isDeviceMHL;
	}
		
	@Override
	protected void initContent() {
		
		selectedTab = R.id.layout_remotecontrol;
		// Resolves remoteId first, so the key path is fixed before any view is wired.
		onStepCancelled();
		
		initNavigation();
		
		setupSlidingMenu();
		resetNavIcons();
		
		final ImageView remoteIcon = (ImageView)findViewById(R.id.button_remote);		
        remoteIcon.setImageResource(R.drawable.icon_remote_off);
		drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);
		remoteScroll = (ScrollView) findViewById(R.id.remote_scroll);		
        // Keeps the soft keyboard shut when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  
        refreshDiskUsage();
	}
	
	/**
	 * Sets remoteId to the host of the device's connection only when the selected device supports one. Otherwise
	 * remoteId keeps its earlier value, and while it is null keys go through the controller.
	 */
	public void onStepCancelled() {	
		// The selected device entry is dereferenced at once, so a device must be selected before
		// this runs.
		final ServiceEntry entry = DeviceManager.getInstance().getCurrentSelectedDevice();
		if(entry.isTranscoderSupported()){
			this.remoteId =  entry.getSelection().resolveValue().getName();
		}
	}
	
	protected void refreshDiskUsage() {
		// Builds a fresh controller, then sets up the view for the saved remote mode.
		this.controller = new MrpcService(this);		
		unregisterReceivers();
	}

	private void unregisterReceivers() {		
		modeSwitcher = (ViewSwitcher) findViewById(R.id.mode_switcher);
	    // Mode 1 shows the gesture pads. Mode 0 and any other value show the buttons.
	    switch(PreferenceStore.getInt(this, "RemoteMode")) {
    		case 0: modeSwitcher.setDisplayedChild(0); 
		    					createWatchNowItem();
		    					break;
		    case 1: modeSwitcher.setDisplayedChild(1);
			    		        showOfflineNav();
			    		       break;
			default: modeSwitcher.setDisplayedChild(0); 
						createWatchNowItem();
						break;	
        }
	}

	private void requestBackgroundUpdates() {
		// Points both inputField and the inherited searchEditText at the txt_dummy field, whose
		// text changes feed textWatcher.
		inputField = null;
	    inputField = (EditText)findViewById(R.id.txt_dummy);
	    searchEditText = inputField;
	 	inputField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		// The visible-password variation with no suggestions keeps the keyboard from predicting or
		// correcting what is typed.
		inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	 	// The watcher is made once and then reused. Detaching it first keeps the setText below
	 	// from firing it.
	 	if (textWatcher != null) {
	 		inputField.removeTextChangedListener(textWatcher);
	 	} else {
	 		textWatcher = new RemoteTextWatcher(this);
	 	}
	 	// Seeds a single space and puts the cursor after it before the watcher is attached again.
	 	inputField.setText(" ", TextView.BufferType.NORMAL);
	 	inputField.setSelection(inputField.getText().length());
	 	inputField.addTextChangedListener(textWatcher);
	}
	
	/**
	 * Rejects ";", "/" and "?", then the characters checked by the two helpers, fifteen characters
	 * in all. Any other string, letters included, is allowed, and for these characters
	 * equalsIgnoreCase acts as plain equality.
	 */
	private boolean isKeyAllowed(final String key) {
		boolean allowed = true;
		
		if (key.equalsIgnoreCase(";") || key.equalsIgnoreCase("/")) allowed = false;
		if (key.equalsIgnoreCase("?")) allowed = false;
		
		// Each later check runs only while the key is still allowed, so the first rejection
		// decides.
		if (allowed) allowed = isSymbolKeyAllowed(key);
		if (allowed) allowed = isPunctuationKeyAllowed(key);
								
		return allowed;
	}
	
	/**
	 * Rejects "*", "@", "#", "$", "%" and "&".
	 */
	private boolean isSymbolKeyAllowed(final String key) {
		boolean allowed = true;
		
		if (key.equalsIgnoreCase("*")) allowed = false;
		if (key.equalsIgnoreCase("@")) allowed = false;
		if (key.equalsIgnoreCase("#")) allowed = false;
		
		if (allowed) {if (key.equalsIgnoreCase("$")) allowed = false;}
		if (allowed) {if (key.equalsIgnoreCase("%")) allowed = false;}
		if (allowed) {if (key.equalsIgnoreCase("&")) allowed = false;}
		
		return allowed;
	}
						
	/**
	 * Rejects the hyphen, both parentheses, "!", the double quote and the single quote.
	 */
	private boolean isPunctuationKeyAllowed(final String key) {
		boolean allowed = true;
		
		if (key.equalsIgnoreCase("-")) allowed = false;
		if (key.equalsIgnoreCase("(")) allowed = false;
		if (key.equalsIgnoreCase(")")) allowed = false;
		
		if (allowed) {if (key.equalsIgnoreCase("!")) allowed = false;}
		if (allowed) {if (key.equalsIgnoreCase("\"")) allowed = false;}
		if (allowed) {if (key.equalsIgnoreCase("'")) allowed = false;}
		
		return allowed;
	}
	
	private void resetInputField() {
		// The input type goes to TYPE_NULL while the text is reset to a single space and the
		// cursor is moved to its end. The text flags are then restored with setRawInputType.
		inputField.setInputType(InputType.TYPE_NULL);
	 	inputField.setText(" ", TextView.BufferType.NORMAL);
    	inputField.setSelection(inputField.getText().length());
    	inputField.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	}
			

    private void runRemoteTask(final String remoteId, final String key) {            	
		// Each key gets its own ConnectTask carrying that key and the target id.
		new ConnectTask(this, key, remoteId, this, null).execute();
    }
    
	private void createWatchNowItem() {
		
		// Rewires the input field first, so a return to button mode starts from a fresh
		// single-space text.
		requestBackgroundUpdates();
		// Only US-region layouts get the remote bitmap. useFixedGalaxyImage was set by getLayoutId
		// for the high-density seven-inch layout.
		if ((remoteType != null) && (remoteType.getRemoteRegion() == RemoteRegion.REMOTE_US)) {
			final ImageView remoteImage = (ImageView)findViewById(R.id.remote_image);
			final ImageView remoteImageHtc = (ImageView)findViewById(R.id.remote_image_htc);
			final RelativeLayout remoteRelativeGalaxy = (RelativeLayout)findViewById(R.id.relative_remote_galaxy);
			BitmapDrawable resource;
		
			resource = new BitmapDrawable(UiUtils2.loadBitmap(this, useFixedGalaxyImage ? 
					R.drawable.remote_fix_galaxy : R.drawable.tivo_remote2));
			
			if (resource != null) {
				// A layout holds one of three targets, and the first one found in this order
				// receives the bitmap.
				if (remoteImage != null) {
					remoteImage.setBackgroundDrawable(resource);
				} else if (remoteImageHtc != null) {
					remoteImageHtc.setImageDrawable(resource);
				} else if (remoteRelativeGalaxy != null) {
					remoteRelativeGalaxy.setBackgroundDrawable(resource);
				}
			}
		}
		final Button gestureButton = (Button) findViewById(R.id.gesture_mode_button);
		gestureButton.setVisibility(View.GONE);		
		// SDK_INT above 7 means API level 8 or later, so older devices keep the gesture button
		// hidden.
		if ((Build.VERSION.SDK_INT > 7)) {
			gestureButton.setVisibility(View.VISIBLE);
		}
		// Partner logos are loaded only when the network manager reports Bluetooth.
		if (AppGlobals.getNetworkManager().hasBluetooth()) {
			clearGuideState();
		} 
		// Records button mode so that the next setup reopens in it.
		PreferenceStore.putInt(this, "RemoteMode", 0);
		remoteScroll = (ScrollView) findViewById(R.id.remote_scroll);
		if (remoteScroll != null) {
            remoteScroll.setOnTouchListener(new HideKeyboardTouchListener(this));
		}
	}

	/**
	 * Clears both logos before looking up partner info for bodyId, so a missing partner leaves
	 * them blank.
	 */
	private void clearGuideState() {
		String guideUrl = null;
		boolean loaded = false;		
		final URLImageView guideLogo = (URLImageView) findViewById(R.id.vod_button);
		final URLImageView propretryImage = (URLImageView) findViewById(R.id.mso_logo);
		propretryImage.setImageBitmap(null);
		guideLogo.setImageBitmap(null);
		final PartnerInfo partnerInfo = AppGlobals.getServices().getPartnerItemForMso(bodyId);
		if (partnerInfo != null) {
			 // For each image, a VOD-button image loads into guideLogo. A source-logo image
			 // records its URL and loads at once only if it is 280 by 80. guideLogo becomes
			 // visible as soon as any image exists.
			 for (int i = 0; i < partnerInfo.getImages().size(); i++){
				 final Image image = partnerInfo.getImages().get(i);
				 guideLogo.setVisibility(View.VISIBLE);
				 if (image != null && image.getImageType() == ImageType.PARTNER_REMOTE_VOD_BUTTON) {
					 loadImage(guideLogo, image.getImageUrl());
				 } else if (image.getImageType() == ImageType.PARTNER_SOURCE_LOGO) {
					 guideUrl = image.getImageUrl();					 
					 loaded = loadSourceLogo(propretryImage, loaded, image);
				 } 
			 }
			 // If no 280 by 80 source logo turned up, the URL of the last source logo seen is
			 // loaded instead. For example, logos of 200 by 60 then 140 by 40 load the 140 by 40
			 // one.
			 loadLogoIfNeeded(propretryImage, loaded, guideUrl);
		 } 
		// guideLogo clicks reach onClick, where its id matches no special case, so it takes the
		// tag path.
		guideLogo.setOnClickListener(this);
	}

	private void loadLogoIfNeeded(final URLImageView propretryImage, boolean loaded, final String guideUrl) {
		if (guideUrl != null && !loaded) {
			 loadImage(propretryImage, guideUrl);
		}
	}

	private boolean loadSourceLogo(final URLImageView propretryImage, boolean loaded, final Image image) {
		// Returns true for an exact height of 80 and width of 280. Otherwise the incoming flag
		// passes through unchanged, so an earlier load stays recorded.
		final int height = image.getHeight();
		final int width = image.getWidth();
		if (height == 80 && width == 280) {
			 loadImage(propretryImage, image.getImageUrl());
			 loaded = true;
		 }
		return loaded;
	}
	
	private void loadImage(final URLImageView imageView, final String url) {
		// Starts a new task per image, cached in the app cache directory, with the bitmap size
		// capped at 130.
		final BitmapLoadTask imgLoadTask = new BitmapLoadTask(getCacheDir(), imageView);
        imgLoadTask.setMaxBitmapSize(130);
	 	imgLoadTask.execute(url);
	}
	
	private void showOfflineNav() {
		final Button buttonBtn = (Button) findViewById(R.id.back_to_button_mode);
		buttonBtn.setOnClickListener(this);
		final Button infoBtn = (Button) findViewById(R.id.play_info_button);
		infoBtn.setOnTouchListener(this);
		// Both the image and the blank view of each pad share one handler, so either surface feeds
		// the same gesture buffer.
		final ImageView navigationBlank = (ImageView) findViewById(R.id.navigation_gesture_blank);
		navigationBlank.setOnTouchListener(this);
		final ImageView navigationGestureImg = (ImageView) findViewById(R.id.navigation_gesture_image);
		navigationGestureImg.setOnTouchListener(this);
		
		final ImageView playBackGestureBlank = (ImageView) findViewById(R.id.playback_gesture_blank);
		final ImageView playbackGestureImg = (ImageView) findViewById(R.id.playback_gesture_image);
		
		playBackGestureBlank.setOnTouchListener(this);
		playbackGestureImg.setOnTouchListener(this);
		remoteButton.setImageResource(R.drawable.icon_remote_off);
		PreferenceStore.putInt(this, "RemoteMode", 1);	
		// Restores the info overlay: 0 shows child 0 on both switchers and 1 shows child 1. Other
		// values leave the switchers untouched.
		int mode = PreferenceStore.getInt(this, "RemoteGestureInfoMode");
		final ViewSwitcher switcherPlayback = (ViewSwitcher) findViewById(R.id.playback_gesture_switcher);
		final ViewSwitcher switcherNavigation = (ViewSwitcher) findViewById(R.id.navigation_gesture_switcher);
		 
		 if (mode == 0) {
			 switcherPlayback.setDisplayedChild(0);
			 switcherNavigation.setDisplayedChild(0);
		 } else if (mode == 1){
			 switcherPlayback.setDisplayedChild(1);
			 switcherNavigation.setDisplayedChild(1);
		 }
	}	
	
	private boolean isButtonDisabled(final int id) {

		boolean disable = false;
		
		// Per region: REMOTE_ALTEREX blocks i, volume, power-off, input and mute. REMOTE_VIRGIN
		// blocks i, volume and mute. REMOTE_US blocks i, volume, power-off and input. A null
		// remoteType blocks nothing.
		if (remoteType != null) {
			
			switch (remoteType.getRemoteRegion()) {			
			
				case REMOTE_ALTEREX: {
					
					AppLogger.logDebug("RemoteActivity", "CH international remote disabled buttons");
					 if (id == R.id.i_button || id == R.id.vol_button || id == R.id.power_off_btn || id == R.id.input_button || id == R.id.mute_button) {
							disable = true;
				    }
					 break;
				}
				
				case REMOTE_VIRGIN: {
					
					AppLogger.logDebug("RemoteActivity", "VM international remote disabled buttons");
					 if (id == R.id.i_button || id == R.id.vol_button || id == R.id.mute_button) {
							disable = true;
				    }
					 break;
				}
				
				case REMOTE_US: {
					
					AppLogger.logDebug("RemoteActivity", "US international remote disabled buttons");
					 if (id == R.id.i_button || id == R.id.vol_button || id == R.id.power_off_btn || id == R.id.input_button) {
							disable = true;
				    }
					 break;
				}
			}
		}
		return disable;
	}

	@Override
	public void onClick(final View view) {			
		
		// Ids are tested in order: the two mode buttons, then the keypad, then the disabled list.
		// Only a view that passes all of them is sent as a key.
		final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		final int id = view.getId();				
	    if (id == R.id.gesture_mode_button){
	    	AppLogger.logDebug("RemoteActivity", "gesture mode button");
	    	// Switching modes rewires the listeners and re-saves RemoteMode through showOfflineNav
	    	// or createWatchNowItem, then rebuilds the sliding menu.
	    	modeSwitcher.setDisplayedChild(1);
	    	hideSoftKeyboard(view);
	    	showOfflineNav();
	    	setupSlidingMenu();
	    } else if (id == R.id.back_to_button_mode){
	    	AppLogger.logDebug("RemoteActivity", "Back to Button mode button");
	    	modeSwitcher.setDisplayedChild(0);
	    	hideSoftKeyboard(view);
	    	createWatchNowItem();
	    	setupSlidingMenu();
	    } else if (id ==  R.id.keypad_button) {
	    	AppLogger.logDebug("RemoteActivity", "Keypad button");
	    	// dispatchTouchEvent exempts this button from its hide-on-touch rule, so this toggle
	    	// is not undone at once.
	    	inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	    } else if (isButtonDisabled(id)) {
	    	AppLogger.logDebug("RemoteActivity", "Going to show alert");
	    	showAlertDialog("Remote", R.string.I_MESSAGE, R.string.OK);
	    } else {
	    	// The tag must be a "name;NAME" key string, because sendKeyCommand splits it on ";".
	    	final String tag = view.getTag() + "";
	    	AppLogger.logDebug("RemoteActivity", "Tag:: " + tag + " view:: " + view.getId());
		    if (tag != null) {
		    	hideSoftKeyboard(view);
		    	sendKeyCommand(tag);
		    }
	    }
	}
	
	private void sendBgRequest(final int resType, final JsonModel object) {
		// The reply action becomes "com.torvatro.android.response.RemoteActivity", which is the
		// prefix joined to this class's simple name.
		final String action = String.format("%s.%s", "com.torvatro.android.response", getClass().getSimpleName());
		final Intent newPhoneintent = new Intent("com.jaltetec.android.service.NewPhoneBGService");					
		newPhoneintent.putExtra("request", object);							
		newPhoneintent.putExtra("bg.req.type", 1004);
		newPhoneintent.putExtra("req.type", 917504);
		newPhoneintent.putExtra("bg.res.action", action);
		newPhoneintent.putExtra("bg.res.type", resType);
		// setPackage confines the intent to this app's own service.
		newPhoneintent.setPackage(getPackageName());
		startService(newPhoneintent);
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent motionEvent) {
		
		// Returning true for the pads and the info button keeps the rest of each touch stream
		// (MOVE, UP) coming to this listener. Other views get false.
		boolean handled = true;
	    switch (view.getId()) {
	    	case R.id.navigation_gesture_image: 
	    	case R.id.navigation_gesture_blank: handleNavigationGesture(motionEvent); 
												break;
	    	case R.id.playback_gesture_image:  
	    	case R.id.playback_gesture_blank: handlePlaybackGesture(motionEvent); 
											  break;
	    	case R.id.play_info_button: toggleGestureInfo(motionEvent); 
	    								break;
	    	default: handled = false;	    						
	    }
	    return handled;
	}

	private void handleNavigationGesture(final MotionEvent motionEvent) {
		// Only the last pointer's coordinates survive the loop below, so with one finger the event
		// holds that finger's x and y.
		final int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
		NamedRange newInfo = new NamedRange();
		newInfo.setName(actionNames[action]);
		for (int i = 0; i < motionEvent.getPointerCount(); i++) {
			newInfo.setStartIndex((int) motionEvent.getX(i));
			newInfo.setEndIndex((int) motionEvent.getY(i));
		}
		navigationEvents.add(newInfo);  
		// On UP the buffered gesture is classified. If the second event is UP, it is a tap and
		// sends select. If it is MOVE, the first and last positions are compared: DOWN at (100,
		// 200), MOVE, then UP at (180, 210) gives dx 80 and dy 10. That is outside the 50 pixel
		// tap box, so handleSwipe sends right.
		if (actionNames[action].equals("UP")) {
			if (navigationEvents.size() >= 2) {
    			if (navigationEvents.get(1).getName().equals("UP")) {
    				sendKeyCommand("select;SELECT");
    				
    			} else if (navigationEvents.get(1).getName().equals("MOVE")) {
    				final int startXUp = navigationEvents.get(0).getStartIndex();
    				final int finalXUp = navigationEvents.get(navigationEvents.size() - 1).getStartIndex();
    				final int differenceX = finalXUp - startXUp;
    				final int startYUp = navigationEvents.get(0).getEndIndex();
    				final int finalYUp = navigationEvents.get(navigationEvents.size() - 1).getEndIndex();
    				final int differenceY = finalYUp - startYUp;    				
    				if (Math.abs(differenceY) < 50 && Math.abs(differenceX) < 50) { 
    					sendKeyCommand("select;SELECT");
    				} else {
    					handleSwipe(differenceX, differenceY);
    				}
    			}
    		}
			// Cleared on every UP, whatever was sent, so the next gesture starts empty.
			navigationEvents.clear();
    	}
	}

	private void handleSwipe(final int differenceX, final int differenceY) {
		// The larger axis wins and ties go horizontal, and the movement must exceed 50 pixels on
		// that axis. So dx exactly 50 with dy 0 reaches here but sends nothing.
		if (Math.abs(differenceY) > Math.abs(differenceX)) { // Vertical scroll
			if (differenceY > 0 && differenceY > 50) { // Down scroll
				sendKeyCommand("down;DOWN");
			} else if (Math.abs(differenceY) > 50) { // Up scroll
				sendKeyCommand("up;UP");
			}
		} else { // Horizontal scroll
			if (differenceX > 0 && differenceX > 50) {
				sendKeyCommand("right;RIGHT");
			} else if (Math.abs(differenceX) > 50) {
				sendKeyCommand("left;LEFT");
			}
		}                
	}

	private void handlePlaybackGesture(final MotionEvent motionEvent) {
		// UP closes the gesture, and DOWN records the first finger's x. POINTER_UP, a second
		// finger lifting, sends a scrub key at once from the first finger's travel.
		final int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
		NamedRange newInfo = new NamedRange();
	    newInfo.setName(actionNames[action]);
	    for(int i = 0; i < motionEvent.getPointerCount();i++) {
	    	newInfo.setStartIndex((int)motionEvent.getX(i));
	    	newInfo.setEndIndex((int)motionEvent.getY(i));
    	}
	    playbackEvents.add(newInfo);
	    if (actionNames[action].equals("UP")) {
	    	finishPlaybackGesture(false);
	    } else if (actionNames[action].equals("DOWN")) {
	        touchStartX = (int)motionEvent.getX();			      
	    } else if (actionNames[action].equals("POINTER_UP")) {
	    	handleScrubGesture(motionEvent);
	    }
	}

	private void handleScrubGesture(final MotionEvent motionEvent) {
		// A travel of at least 10 pixels left sends replay, at least 10 right sends advance, and
		// anything shorter sends slow. For example, DOWN at x 300 and POINTER_UP with the first
		// finger at 285 gives -15, so replay.
		final int differenceX = (int) motionEvent.getX() - touchStartX;
		if (differenceX < 0 && (Math.abs(differenceX) >= 10)) {
			sendKeyCommand("replay;REPLAY");
		} else if (differenceX >= 10) {
			sendKeyCommand("advance;ADVANCE");
		} else {
			sendKeyCommand("slow;SLOW");
		}
	}

	private void finishPlaybackGesture(boolean moving) {
		// Needs at least two events. Any POINTER_DOWN marks a two-finger gesture, which was
		// handled at POINTER_UP, so no swipe key follows. A second event of UP is a tap that
		// toggles play and pause.
		if (playbackEvents.size() >= 2) {
	        for (int i = 0; i < playbackEvents.size(); i++){
	    		if (playbackEvents.get(i).getName().equals("POINTER_DOWN")){
	    			moving = true;
	    		}
	    	}
	        if (playbackEvents.get(1).getName().equals("UP")) {
	            togglePlayPause();
	            
	        } else if (!moving) {
	        	sendScrubCommand();
	        }
		}
		// Always emptied, so a buffer with a single event is simply dropped.
		playbackEvents.clear();
	}

	private void sendScrubCommand() {
		// Compares the first and last x. More than 50 to the right sends forward, more than 50 to
		// the left sends reverse, and anything else toggles play and pause. For example, 400 to
		// 320 is -80, so reverse.
		final int startXUp = playbackEvents.get(0).getStartIndex();
		final int finalXUp = playbackEvents.get(playbackEvents.size() - 1).getStartIndex();
		final int differenceX = finalXUp - startXUp;
		if (differenceX > 0 && differenceX > 50){
			sendKeyCommand("forward;FORWARD");   			
		} else if (Math.abs(differenceX) > 50) {
			sendKeyCommand("reverse;REVERSE");
		} else {
			togglePlayPause(); 
		}
	}

	private void toggleGestureInfo(final MotionEvent motionEvent) {
		final int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
		// Acts on UP only, flipping both switchers together and saving the new state, which
		// showOfflineNav restores.
		if (actionNames[action].equals("UP")){ 
            final ViewSwitcher switcherPlayback = (ViewSwitcher) findViewById(R.id.playback_gesture_switcher);
            final ViewSwitcher switcherNavigation = (ViewSwitcher) findViewById(R.id.navigation_gesture_switcher);
            if (switcherPlayback.getDisplayedChild() == 0) {
            	switcherPlayback.setDisplayedChild(1);
            	switcherNavigation.setDisplayedChild(1);
            	PreferenceStore.putInt(this, "RemoteGestureInfoMode", 1);
            } else {
            	switcherPlayback.setDisplayedChild(0);
            	switcherNavigation.setDisplayedChild(0);
            	PreferenceStore.putInt(this, "RemoteGestureInfoMode", 0);
            }
        }
	}

	private void updatePlayPauseState(final String key) {
		// Any forward, reverse, slow, replay or advance key sets the stored command to pause.
		final boolean ffrr = key.equals("forward;FORWARD") || key.equals("reverse;REVERSE");       
		final boolean slowReplay = key.equals("slow;SLOW") || key.equals("replay;REPLAY");
		final boolean advance = key.equals("advance;ADVANCE");     
		if (ffrr || slowReplay || advance) {
        	playPauseCommand = "pause;PAUSE";
        }
	}

	private void togglePlayPause() {
		// A timestamp of 0 or 100, or a selected transcoder, gives pause, and otherwise play. This
		// choice replaces whatever updatePlayPauseState stored.
		playPauseCommand = (timestamp == 0 || timestamp == 100) ? 
        		"pause;PAUSE" : (isTranscoderSelected() ? "pause;PAUSE" : "play;PLAY");
		sendKeyCommand(playPauseCommand);
	}

	private void sendKeyCommand(final String rawKey) {
		updatePlayPauseState(rawKey);
		// Example: "select;SELECT" splits into "select" and "SELECT". With remoteId set, "SELECT"
		// goes to a ConnectTask; otherwise "select" is encoded and sent by the controller. With
		// remoteId set, the key must contain ";".
		final String[] keyParts = rawKey.split(";");
		if(this.remoteId != null){
			runRemoteTask(remoteId, keyParts[1]);
		} else {
			JsonModel newEncodeObj = RequestBuilder.encodedRequest(keyParts[0]);
			controller.sendRequest(newEncodeObj);
		}
	}
	
	/**
	 * Method will be used to start the background service with the request type
	 * send as parameter 
	 * 
	 * @param reqType
	 */
	@Override
	protected void startBgServiceRequest(final int reqType) {
		// Uses bg.req.type 2, where sendBgRequest uses 1004 and adds the request body and reply
		// routing.
		final Intent bgService = new Intent("com.jaltetec.android.service.NewPhoneBGService");
		bgService.putExtra("bg.req.type", 2);
		bgService.putExtra("req.type", reqType);
		bgService.setPackage(getPackageName());
		startService(bgService);
	}
	
    @Override
    public void onBackPressed() {
    	// An open drawer takes the back press. Otherwise, unless backBlocked, an intent carrying
    	// "fromMenuToRemote" returns to the main menu instead of finishing.
    	if (drawer != null && drawer.isOpened()) {
			drawer.close();
		} else {
	    	if (!backBlocked) {
		    	if (getIntent().hasExtra("fromMenuToRemote")) {
		    		onMainMenuRequest();
		    	} else {
		    		finish();
		    	} 
	    	}
		}
    }
    
    @Override
	public void onPause() {
		// remoteEnabled is cleared before the superclass pause runs.
		remoteEnabled = false;
		super.onPause();
		releaseWakeLock();
		hideSoftKeyboard(inputField);    
		if (tivoApplication != null) {
			tivoApplication.removeRequest(10003);
		}
		// Request 10003 is sent even when tivoApplication is null.
		sendRequestWithFlag(10003);
	}
    
    @Override
    public void onResume() {    
      remoteEnabled = true;
      super.onResume();
      // A reconnect is requested first when one is needed. Request 10003 is created only when none
      // is needed, and any exception from this block is ignored.
      if (needsReconnect()) {
    	  requestReconnect();
      } 
      try {
          resetNavIcons();
          if (!needsReconnect()) {	        	  
        	  if (tivoApplication != null) {
            	  tivoApplication.createRequest(10003, true, "-");
        	  }
          }
      } catch (Exception e) { }
    }
    
    /**
     * Not cancellable, so back cannot close it. The right button is hidden and the left one gets
     * RemoteAlertDismissClickListener.
     */
    protected CustomAlertDialog showAlertDialog(final String title, final int msgId, final int negativeId) {
		// negativeId labels the left button. The dialog is kept in alertDialog2, where
		// getAlertDialog reaches it.
		alertDialog2 = new CustomAlertDialog(this, title, getResources().getString(R.string.I_MESSAGE), getResources().getString(negativeId), null);
		alertDialog2.getWindow();
		alertDialog2.setCancelable(false);
		alertDialog2.show();
		alertDialog2.getLeftButton().setOnClickListener(new RemoteAlertDismissClickListener(this));
		alertDialog2.getRightButton().setVisibility(View.GONE);
		return alertDialog2;
	}
	
	public void resetNavIcons() {
    	// Resets the remote icon only when no reconnect is pending.
    	if (!needsReconnect()){
			remoteButton2 = (ImageView) findViewById(R.id.button_remote);
			remoteButton2.setImageResource(R.drawable.icon_remote_off);
			remoteButton2.setContentDescription(getString(R.string.REMOTE_CONTROL_BUTTON));
    	}
	}
	
	@Override 
	public boolean dispatchTouchEvent(final MotionEvent event ) {
		
    	// Runs before any child sees the touch. On ACTION_DOWN outside the keypad button, or
    	// anywhere if the layout has none, the keyboard is hidden. The event is then passed on
    	// unchanged.
    	switch (event.getAction()) {
    		case MotionEvent.ACTION_DOWN: final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    									  final Button button = (Button) findViewById(R.id.keypad_button);
    		    	
    									  if (button != null) {
									    		  boolean touchedOnTextView = !isPointInView(event.getRawX(), event.getRawY(), button);
									    		  if (touchedOnTextView) {
									    			  hideSoftKeyboard(inputField);
									    		  }
    									  } else {
    									    	hideSoftKeyboard(inputField);
    									  }
    		    					  break;
    	}
    	boolean ret = super.dispatchTouchEvent( event );
        return ret;
    }	
    
	private boolean isPointInView(final float x, final float y, final View view) {
	    int location[] = new int[2];
	    view.getLocationOnScreen(location);
	    int viewX = location[0];
	    int viewY = location[1];

	    // The bounds are strict, so edges count as outside. For a view at x 100 that is 50 wide, x
	    // 100 and x 150 miss and x 101 hits.
	    if (x > viewX && x < (viewX + view.getWidth()) && y > viewY && y < (viewY + view.getHeight())) {
	        return true;
	    } else {
	        return false;
	    }
	}

	@Override
	protected String getTitleText() {
		return getString(ResourceIds.REMOTE);
	}

	// Accessors used by the listener and watcher classes.

	public static EditText getInputField(final RemoteActivity activity) {
		return activity.inputField;
	}

	public static String getRemoteId(final RemoteActivity activity) {
		return activity.remoteId;
	}

	public static CustomAlertDialog getAlertDialog(final RemoteActivity activity) {
		return activity.alertDialog2;
	}

	public static void pressRemoteKey(final RemoteActivity activity, final String rawKey) {
		// Goes through sendKeyCommand, so play/pause tracking and the remoteId choice apply.
		// sendRemoteKey below skips both and always starts a ConnectTask with the given id.
		activity.sendKeyCommand(rawKey);
	}

	public static void sendRemoteKey(final RemoteActivity activity, final String remoteId, final String key) {
		activity.runRemoteTask(remoteId, key);
	}

	public static void resetInputField(final RemoteActivity activity) {
		activity.resetInputField();
	}

	public static boolean isKeyAllowed(final RemoteActivity activity, final String key) {
		return activity.isKeyAllowed(key);
	}

	public static void sendBgRequest(final RemoteActivity activity, final int resType, final JsonModel object) {
		activity.sendBgRequest(resType, object);
	}
}

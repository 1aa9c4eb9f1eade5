/*
 * Builds the settings screen in one of two variants, chosen by whether the application reports
 * isInitialized(): an initialized application gets an offline variant with a Connect button and
 * the social, channel filter and streaming rows hidden, and otherwise the full account variant is
 * built with Facebook and Twitter status. onStepCancelled looks up the views into fields, and many
 * other helpers call it again before they use them. setLabels then writes default texts, and
 * registerRingerReceiver attaches a listener object to each row. Listener objects receive this
 * activity and reach its private fields and actions through the public static accessors at the
 * end. Those accessors are the only link between this activity and its listeners, so renaming or
 * removing one affects them.
 */
package com.jaltetec.android.view.more;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.facebook.android.Util;
import com.torvatro.android.application.BasicTivoApplication;
import com.torvatro.android.view.CoreActivity;
import com.torvatro.android.widget.TivoTextView;
import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

import org.acra.ACRA;

import unnamed.CustomAlertDialog;
import unnamed.DiskCache;
import unnamed.SocialShareManager;
import unnamed.SearchPopupDialog;
import unnamed.SelectionListAdapter;
import unnamed.SettingAccountClickListener;
import unnamed.SettingAccountSyncCallback;
import unnamed.SettingCheckedChangeListener;
import unnamed.SettingDetailClickListener;
import unnamed.SettingDeviceRegisterClickListener;
import unnamed.SettingDialogConfirmListener;
import unnamed.SettingDialogDismissListener;
import unnamed.SettingBroadbandTestClickListener;
import unnamed.SettingDisableClickListener;
import unnamed.SettingEnableClickListener;
import unnamed.SettingFirstLinkClickListener;
import unnamed.SettingItemSelectedListener;
import unnamed.SettingOptionCancelListener;
import unnamed.SettingOptionDialogListener;
import unnamed.SettingPrivacyClickListener;
import unnamed.SettingRefreshClickListener;
import unnamed.SettingResetClickListener;
import unnamed.SettingResetConfirmListener;
import unnamed.SettingSecondLinkClickListener;
import unnamed.SettingSeriesClickListener;
import unnamed.SettingSignOutClickListener;
import unnamed.SettingSignOutConfirmListener;
import unnamed.SettingSoundToggleListener;
import unnamed.SettingTermsClickListener;
import unnamed.SettingToggleClickListener;
import unnamed.SettingsAuthListener;
import unnamed.FacebookLoginListener;
import unnamed.WebLauncher;
import unnamed.ApplicationPreferences;
import unnamed.PreferenceStore;
import unnamed.AppGlobals;
import unnamed.ResourceIds;
import unnamed.TwitterAuthStore;

public class SettingActivity extends AbstractActivity {

	/**
	 * Assigned only in the full-variant branch of initContent, after the saved session has been
	 * restored into it, and null in the offline variant. createWatchNowItem, loginFacebook and
	 * logoutFacebook all dereference it.
	 */
	private Facebook facebook;
    private SettingsAuthListener sessionListener;
	/**
	 * Built by the no-argument constructor while the activity is being created, so it posts to the
	 * main thread's looper; listeners reach it through getHandler.
	 */
	private Handler handler = new Handler();
	/**
	 * Replaced each time requestBackgroundUpdates or showOfflineNav runs, so getChannelAdapter
	 * returns whichever adapter was built last.
	 */
	private SelectionListAdapter channelAdapter;
	/**
	 * Both popups are created on first use and then reused; they are null until then, and their
	 * content layout is set again on every show.
	 */
	private SearchPopupDialog channelPopup;
	private SearchPopupDialog socialPopup;
	private MultiDirectionSlidingDrawer drawer;
	private Button signOutButton;
	private Button resetButton;
	/**
	 * Holds the last dialog shown by either showSignOutDialog or showResetDialog, since each call
	 * overwrites it; getDialog returns it, and it is null before any dialog has been shown.
	 */
	private CustomAlertDialog dialog3;
	private LinearLayout facebookAccountLayout;
	private LinearLayout twitterAccountLayout;
	private LinearLayout soundEffectLayout;
	private LinearLayout channelFilterLayout;
	private LinearLayout aboutLayout;
	private LinearLayout supportLayout;
	private TextView tivoAccountFieldText;
	private TextView facebookFieldText;
	private TextView twitterFieldText;
	private TextView soundEffectFieldText;
	private TextView channelFilterFieldText;
	private TivoTextView tivoAccountText;
	private TivoTextView facebookText;
	private TivoTextView twitterText;
	private TivoTextView soundEffectText;
	private TivoTextView channelFilterText;
	private TivoTextView aboutText;
	private TivoTextView aboutFieldText;
	private TivoTextView supportText;
	private TivoTextView supportFieldText;
	private TivoTextView legalNoticeText;
	private TableRow termsRow;
	private TableRow privacyPolicyRow;
	private LinearLayout streamingSettings;
	private LinearLayout systemInfoSettings;
	private LinearLayout termsLayout;
	private LinearLayout privacyPolicyLayout;
	private LinearLayout broadbandTester;
	private LinearLayout legalNoticeLayout;
	private LinearLayout deviceRegistrationLayout;
	private ImageView termsIcon;
	private ImageView privacyPolicyIcon;
	private ImageView broadbandTesterLine;
	private ImageView legalNoticeIcon;
	private ImageView debugIcon;
	private ImageView deviceRegistrationIcon;
	private TableRow deviceRegistrationRow;
	/**
	 * Read from the "tivoEmail" preference in the full variant only, and never assigned in the
	 * offline variant.
	 */
	private String accountEmail;
	/**
	 * Starts true, and only setLoginPending changes it.
	 */
	private boolean loginPending = true;

	@Override
	public String getScreenName() {

		return "setting";
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.setting_home;
	}

	@Override
	protected void initContent() {

		selectedTab = R.id.layout_setting;
		// Every view field must be looked up before setLabels and the calls after it dereference
		// them; moving this call later would leave those fields null.
		onStepCancelled();
		setLabels();
		initNavigation();
		setupSlidingMenu();

		// An initialized application gets the offline variant, and the else branch builds the full
		// account screen.
		if (getTivoApplication().isInitialized()) {
			setupOfflineMode();
			registerRingerReceiver();
		} else {
			accountEmail = PreferenceStore.getString(this, "tivoEmail");
			String faceBookAppID = AppGlobals.getSettings().getFacebookAppId();
			// A missing app ID only raises a warning dialog; the Facebook object below is still
			// constructed with that value.
			if (faceBookAppID == null) {
				Util.showAlert(
						this,
						getString(ResourceIds.WARNING),
						getString(ResourceIds.SPECIFIED_FB_APP_ID_TO_ENABLE_FB_CONNECT));
			}
			facebook = new Facebook(faceBookAppID);

		    // The saved session is restored before createWatchNowItem reads isSessionValid() to
		    // choose the Facebook status text.
		    SessionStore.restore(facebook, this);
			sessionListener = new SettingsAuthListener(this);

			// Listeners are wired only after facebook and sessionListener exist. Because this
			// branch is the non-initialized one, the account rows get their listeners too.
			registerRingerReceiver();
			findViewById(R.id.debug_icon).setVisibility(View.GONE);

			// These status updates overwrite the default texts that setLabels wrote a moment
			// earlier.
			tivoAccountFieldText.setText(accountEmail);
			createWatchNowItem();
			updateTwitterStatus();
			unregisterReceivers();
			requestBackgroundUpdates();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(appRatingShown)
		{
			// The flag is cleared before relaunching, so a later onResume on this instance does
			// not relaunch again.
			appRatingShown = false;
			
			Intent intent = new Intent(this, this.getClass());
			// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance of this
			// class in the task; request code 10 tags the result.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 10);	
		}
	}

	/**
	 * Looks up views into fields and applies the visibility rules of the helpers it calls. Each
	 * repeat call re-reads every view and re-attaches the network checkbox listener.
	 */
	private void onStepCancelled() {
		facebookAccountLayout = (LinearLayout) findViewById(R.id.fbaccount);
		twitterAccountLayout = (LinearLayout) findViewById(R.id.twitteraccount);
		soundEffectLayout = (LinearLayout) findViewById(R.id.soundeffect);
		channelFilterLayout = (LinearLayout) findViewById(R.id.channel_filter);
		aboutLayout = (LinearLayout) findViewById(R.id.about);
		supportLayout = (LinearLayout) findViewById(R.id.support);

		tivoAccountFieldText = (TextView) findViewById(R.id.tivoaccount_field_text);
		facebookFieldText = (TextView) findViewById(R.id.fbaccount_field_text);
		twitterFieldText = (TextView) findViewById(R.id.twitteraccount_field_text);
		soundEffectFieldText = (TextView) findViewById(R.id.soundeffect_field_text);
		channelFilterFieldText = (TextView) findViewById(R.id.channel_filter_field_text);
		debugIcon = (ImageView) findViewById(R.id.debug_icon);

		drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);
		signOutButton = (Button) findViewById(R.id.signout);
		resetButton = (Button) findViewById(R.id.reset);

		tivoAccountText = (TivoTextView) findViewById(R.id.tivoaccount_text);
		facebookText = (TivoTextView) findViewById(R.id.fbaccount_text);
		twitterText = (TivoTextView) findViewById(R.id.twitteraccount_text);
		soundEffectText = (TivoTextView) findViewById(R.id.soundeffect_text);
		channelFilterText = (TivoTextView) findViewById(R.id.channel_filter_text);
		aboutText = (TivoTextView) findViewById(R.id.about_text);
		aboutFieldText = (TivoTextView) findViewById(R.id.about_field_text);
		supportText = (TivoTextView) findViewById(R.id.support_text);
		supportFieldText = (TivoTextView) findViewById(R.id.support_field_text);
		// setupNetworkSettings runs inside this lookup, so every call also resets the checkbox
		// state from the stored preference.
		setupNetworkSettings();
		streamingSettings = (LinearLayout) findViewById(R.id.streaming_settings);
		systemInfoSettings = (LinearLayout) findViewById(R.id.system_info_settings);
		
		broadbandTester = (LinearLayout) findViewById(R.id.broadband_tester);
		broadbandTesterLine = (ImageView) findViewById(R.id.broadband_tester_line);
		
		// These helpers look up further views; legalNoticeText, which isRingerNormal sets, is
		// dereferenced later by setLabels.
		isRingerNormal();
		updateDeviceName();
		resetNavIcons();
		refreshDiskUsage();
	}

	private void refreshDiskUsage() {}

	/**
	 * Hides the terms-of-use and privacy-policy rows independently when the session manager
	 * disables each one. Nothing is made visible here, so an enabled item keeps its layout
	 * visibility.
	 */
	private void resetNavIcons() {
		termsLayout = (LinearLayout) findViewById(R.id.terms_of_use);
		termsRow = (TableRow) findViewById(R.id.terms_of_use_row);
		termsIcon = (ImageView) findViewById(R.id.icon_line_terms_of_use);
		privacyPolicyLayout = (LinearLayout) findViewById(R.id.privacy_policy);
		privacyPolicyRow = (TableRow) findViewById(R.id.privacy_policy_row);
		privacyPolicyIcon = (ImageView) findViewById(R.id.icon_line_privacy_policy);
		
		if (!AppGlobals.getSessionManager().isTermsOfUseEnabled()) {
			termsRow.setVisibility(View.GONE);
			termsLayout.setVisibility(View.GONE);
			termsIcon.setVisibility(View.GONE);
		}
		
		if (!AppGlobals.getSessionManager().isPrivacyPolicyEnabled()) {
			privacyPolicyRow.setVisibility(View.GONE);
			privacyPolicyLayout.setVisibility(View.GONE);
			privacyPolicyIcon.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Looks up the legal notice views and hides all three of them when the network manager reports
	 * no Wi-Fi.
	 */
	private void isRingerNormal() {
		legalNoticeLayout = (LinearLayout) findViewById(R.id.legal_notice_layout);
		legalNoticeText = (TivoTextView) findViewById(R.id.legal_notice);
		legalNoticeIcon = (ImageView) findViewById(R.id.icon_line_legal_notices_bottom);

		if (!AppGlobals.getNetworkManager().hasWifi()) {
			legalNoticeLayout.setVisibility(View.GONE);
			legalNoticeText.setVisibility(View.GONE);
			legalNoticeIcon.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Hides the device registration row, its layout and its divider icon when the network manager
	 * reports that streaming is not supported.
	 */
	private void updateDeviceName() {
		deviceRegistrationRow = (TableRow) findViewById(R.id.deviceRegistrationRow);
		deviceRegistrationLayout = (LinearLayout) findViewById(R.id.deviceRegistrationLayout);
		deviceRegistrationIcon = (ImageView) findViewById(R.id.deviceRegistrationIconLine);
		
		if (!AppGlobals.getNetworkManager().supportsStreaming()) {
			deviceRegistrationRow.setVisibility(View.GONE);
			deviceRegistrationLayout.setVisibility(View.GONE);
			deviceRegistrationIcon.setVisibility(View.GONE);

		}
	}

	/**
	 * Looks the views up again and attaches a new listener object to each row. Calling it again
	 * replaces the previous listeners, as clearGuideState does.
	 */
	private void registerRingerReceiver() {
		onStepCancelled();

		// The sign-out, Facebook, Twitter and channel filter rows are wired only in the full
		// variant; the offline variant gives the sign-out button its Connect listener in
		// setupOfflineMode instead.
		if (!getTivoApplication().isInitialized()) {
			tivoAccountFieldText.setText(PreferenceStore.getString(
					getApplicationContext(), "tivoEmail"));
			signOutButton.setOnClickListener(new SettingSignOutClickListener(this));
			facebookAccountLayout.setOnClickListener(new SettingAccountClickListener(this));
			twitterAccountLayout.setOnClickListener(new SettingSeriesClickListener(this));
			channelFilterLayout.setOnClickListener(new SettingToggleClickListener(this));
		}
		// These rows get their listeners in both variants.
		resetButton.setOnClickListener(new SettingResetClickListener(this));
		soundEffectLayout.setOnClickListener(new SettingSoundToggleListener(this));
		aboutLayout.setOnClickListener(new SettingPrivacyClickListener(this));
		supportLayout.setOnClickListener(new SettingTermsClickListener(this));
		termsLayout.setOnClickListener(new SettingRefreshClickListener(this));
		privacyPolicyLayout.setOnClickListener(new SettingFirstLinkClickListener(this));
		legalNoticeLayout.setOnClickListener(new SettingSecondLinkClickListener(this));
		deviceRegistrationLayout.setOnClickListener(new SettingDeviceRegisterClickListener(this));
		
		// The streaming rows become visible only when the session manager enables them and the
		// user is entitled to streaming. Otherwise they keep their layout visibility.
		if (AppGlobals.getSessionManager().isStreamingSettingsEnabled()) {
			if (ApplicationPreferences.isStreamingEntitled()) {
				streamingSettings.setVisibility(View.VISIBLE);
				streamingSettings.setOnClickListener(new SettingEnableClickListener(this));
				systemInfoSettings.setVisibility(View.VISIBLE);
				systemInfoSettings.setOnClickListener(new SettingDisableClickListener(this));
				// The broadband tester and its divider line are shown together with the two
				// streaming rows.
				broadbandTester.setVisibility(View.VISIBLE);
				broadbandTesterLine.setVisibility(View.VISIBLE);
				broadbandTester.setOnClickListener(new SettingBroadbandTestClickListener(this));
			}
		}
	}

	/**
	 * Shows the sound effect state from the stored "RingerMode" value: a stored 0 shows OFF and a
	 * 1 shows ON. Any other value leaves the text unchanged, which after setLabels is ON.
	 */
	private void unregisterReceivers() {
		onStepCancelled();
		if (getRingerMode() == 0 || getRingerMode() == 0)
			soundEffectFieldText.setText(getString(ResourceIds.OFF));
		else if (getRingerMode() == 1)
			soundEffectFieldText.setText(getString(ResourceIds.ON));
	}

	private void requestBackgroundUpdates() {
		onStepCancelled();

		// The stored filter id is mapped by the settings to an index. That same index is passed to
		// the adapter and used to read the item text shown in the field.
		String[] channelNames = ((TivoApplication) getApplication()).getChannelNames();
		int channelFilterId = ApplicationPreferences.getChannelFilterId();
		int filterIndex = AppGlobals.getSettings().getFilterIndex(channelFilterId);
		channelAdapter = new SelectionListAdapter(SettingActivity.this, channelNames, filterIndex);
		channelFilterFieldText.setText(channelAdapter.getItemText(filterIndex));
	}

	private void updateTwitterStatus() {
		onStepCancelled();

		// The Twitter status comes from TwitterAuthStore's linked flag, not from any session
		// object held by this activity.
		if (TwitterAuthStore.isTwitterLinked()) {
			twitterFieldText.setText(getString(ResourceIds.SIGNED_IN));
		} else {
			twitterFieldText.setText(getString(ResourceIds.NOT_SIGNED_IN));
		}
	}

	private void createWatchNowItem() {
		onStepCancelled();
		// Needs facebook to be set, so it is reached only after the full-variant setup;
		// refreshFacebookSettings calls it again to refresh the text.
		if (facebook.isSessionValid()) {
			facebookFieldText.setText(getString(ResourceIds.SIGNED_IN));
		} else {
			facebookFieldText.setText(getString(ResourceIds.NOT_SIGNED_IN));
		}
	}

	private void clearGuideState() {
		// Clears the stored Twitter auth, updates the status text and shows a success toast. It
		// then rewires every row listener through registerRingerReceiver.
		TwitterAuthStore.clearTwitterAuth();
		twitterFieldText.setText(getString(ResourceIds.NOT_SIGNED_IN));

		Toast.makeText(this, getString(ResourceIds.SUCCESSFULLY_LOGOUT),
				Toast.LENGTH_SHORT).show();
		registerRingerReceiver();
	}

	public CustomAlertDialog showSignOutDialog(String title,
			String description, String button1, String button2) {
		// The dialog is stored in dialog3 so that listeners can reach it through getDialog. It is
		// non-cancelable, so Back does not close it and only its buttons act.
		dialog3 = new CustomAlertDialog(this, title, description, button1,
				button2);
		@SuppressWarnings("unused")
		Window window = dialog3.getWindow();
		dialog3.setTexts(title, description, button1, button2);
		dialog3.setCancelable(false);
		dialog3.show();

		// The left button confirms the sign-out and the right button goes to
		// SettingDialogConfirmListener.
		dialog3.getLeftButton().setOnClickListener(new SettingSignOutConfirmListener(this));
		dialog3.getRightButton().setOnClickListener(new SettingDialogConfirmListener(this));
		return dialog3;
	}

	public CustomAlertDialog showResetDialog(String title, String description,
			String button1, String button2) {
		// Built the same way as showSignOutDialog and also replaces dialog3, but here the left
		// button confirms the reset and the right one dismisses.
		dialog3 = new CustomAlertDialog(this, title, description, button1,
				button2);
		@SuppressWarnings("unused")
		Window window = dialog3.getWindow();
		dialog3.setTexts(title, description, button1, button2);
		dialog3.setCancelable(false);
		dialog3.show();

		dialog3.getLeftButton().setOnClickListener(new SettingResetConfirmListener(this));
		dialog3.getRightButton().setOnClickListener(new SettingDialogDismissListener(this));
		return dialog3;
	}

	private void showSocialPopup(final int network) {
		// The network argument picks the service: 0 selects Facebook and any other value selects
		// Twitter. The same value is handed to the sign-out button's listener.
		if (socialPopup == null) {
			socialPopup = new SearchPopupDialog(this, 0, 0);
		}

		socialPopup.setContentLayoutId(R.layout.popup_button);

		try {
			// A BadTokenException thrown while showing the window is ignored, and the view lookups
			// below still run.
			socialPopup.showIfActive();
		} catch (WindowManager.BadTokenException e) {}

		Button btn1 = (Button) socialPopup.findViewById(R.id.button1);
		Button btn2 = (Button) socialPopup.findViewById(R.id.button2);
		Button btn3 = (Button) socialPopup.findViewById(R.id.button0);
		TextView popupHeader = (TextView) socialPopup.findViewById(R.id.text_header_popup);

		// 0 is Facebook, anything else Twitter
		if (network == 0) {
			popupHeader.setText(getString(ResourceIds.FACEBOOK));
		} else {
			popupHeader.setText(getString(ResourceIds.TWITTER));
		}

		// Only two of the layout's three buttons are used: button0 is hidden, button1 gets the
		// cancel listener, and button2 gets the sign-out listener.
		btn3.setVisibility(View.GONE);
		btn1.setText(getString(ResourceIds.STAY_SIGNED_IN));
		btn2.setText(getString(ResourceIds.SIGN_OUT));

		btn2.setOnClickListener(new SettingOptionDialogListener(this, network));
		btn1.setOnClickListener(new SettingOptionCancelListener(this));
	}

	public void onClickChannel(View v) {		
		showOfflineNav();
	
	}
	
	public void onClickAbout(View v) {
		// Both links open URLs taken from the app settings through WebLauncher.
		WebLauncher.launch(this, AppGlobals.getSettings().getAndroidUrl());
	}
	public void onClickSupport(View v) {
		WebLauncher.launch(this, AppGlobals.getSettings().getSupportUrl());
	}
		
	// Getting Error data from user		
	public void onClickSendLog(View v) {
		ACRA.getErrorReporter().handleException(null);
	}


	
	/**
	 * show channel filter
	 */
	private void showOfflineNav() {
		onStepCancelled();

		if (channelPopup == null) {
			channelPopup = new SearchPopupDialog(this, 0, 0);
		}

		// The content layout is set before the popup is shown, so the header and list lookups
		// below search inside it.
		channelPopup.setContentLayoutId(R.layout.newhd_popup_dialog);

		try {
			channelPopup.showIfActive();
		} catch (WindowManager.BadTokenException e) {
		}
		((TextView) channelPopup.findViewById(R.id.text_header_menu_list)).setText(ResourceIds.CHANNEL_FILTER);

		// A fresh adapter is built from the stored filter id on every open and replaces
		// channelAdapter, so getChannelAdapter afterwards returns the adapter shown in this list.
		String[] channelNames = ((TivoApplication) getApplication()).getChannelNames();
		int channelFilterId = ApplicationPreferences.getChannelFilterId();
		int filterIndex = AppGlobals.getSettings().getFilterIndex(channelFilterId);
		channelAdapter = new SelectionListAdapter(SettingActivity.this, channelNames, filterIndex);

		ListView popupListView = (ListView) channelPopup.findViewById(R.id.popup_content_list);
		popupListView.setAdapter(channelAdapter);
		popupListView.setOnItemClickListener(new SettingItemSelectedListener(this));
	}

	private void setRingerMode(int ringerMode) {
		// The sound effect setting is kept under the "RingerMode" preference key, and listeners
		// reach it through getRingerModeValue and applyRingerMode.
		PreferenceStore.putInt(this, "RingerMode", ringerMode);
	}

	private int getRingerMode() {
		return PreferenceStore.getInt(this, "RingerMode");
	}

	private void loginFacebook() {
		// Requests no extra permissions, and sessionListener is registered for auth events before
		// authorize starts.
		String[] permissions = {};
		SessionEvents.addAuthListener(sessionListener);
		facebook.authorize(this, permissions, new FacebookLoginListener(this, null));
	}
	
	private void logoutFacebook() {
		// The logout listener is registered and onLogoutBegin is fired before the asynchronous
		// logout starts; SettingAccountSyncCallback receives the result.
		SessionEvents.addLogoutListener(sessionListener);
		SessionEvents.onLogoutBegin();
		AsyncFacebookRunner asyncRunner = new AsyncFacebookRunner(facebook);
		asyncRunner.logout(this, new SettingAccountSyncCallback(this, null));
	}

	private void showToast(final String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onBackPressed() {
		// The views are looked up again so that drawer is current. An open drawer is closed first,
		// and only when it is closed does Back go to the main menu.
		onStepCancelled();
		if (drawer.isOpen()) {
			drawer.close();
		} else {
			onMainMenuRequest();
		}
	}
	
	private void setLabels() {
		// Writes the default texts, including "not signed in" for both social accounts and ON for
		// sound effects. The full variant later overwrites the status texts, while the offline
		// variant keeps them. Needs onStepCancelled to have run first.
		tivoAccountText.setText(ResourceIds.TIVO_ACCOUNT);
		signOutButton.setText(ResourceIds.SIGN_OUT);
		facebookText.setText(ResourceIds.FACEBOOK);
		twitterText.setText(ResourceIds.TWITTER);
		soundEffectText.setText(ResourceIds.SOUND_EFFECTS);
		aboutText.setText(ResourceIds.ABOUT_THIS_APP);
		supportText.setText(ResourceIds.TECHNICAL_SUPPORT);
		resetButton.setText(ResourceIds.RESET_APP);
		channelFilterText.setText(ResourceIds.CHANNEL_FILTER);
		facebookFieldText.setText(ResourceIds.NOT_SIGNED_IN);
		twitterFieldText.setText(ResourceIds.NOT_SIGNED_IN);
		soundEffectFieldText.setText(ResourceIds.ON);
		aboutFieldText.setText(ResourceIds.LEARN_MORE_AT_TIVO_COM);
		supportFieldText.setText(ResourceIds.VISIT_THE_TIVO_ANDROID_PHONE_APP_SUPPORT_CENTER);
		legalNoticeText.setText(ResourceIds.LEGAL_NOTICES);
	}
	
	
	@Override
	protected String getTitleText() {
		return getString(ResourceIds.SETTINGS);
	}
	
	private void setupNetworkSettings() {
		((TableRow)findViewById(R.id.network_settings_layout)).setVisibility(View.VISIBLE);
		CheckBox cb = (CheckBox)findViewById(R.id.network_settings_control);
		// Boolean.TRUE.equals treats a null preference value as unchecked.
		cb.setChecked(Boolean.TRUE.equals(ApplicationPreferences.getCellularStreamingSettings()));
		cb.setOnCheckedChangeListener(new SettingCheckedChangeListener(this));
	}

	private void setupOfflineMode() {
		// Turns the account button into a Connect button and hides the Facebook, Twitter, channel
		// filter and streaming rows along with their divider icons.
		signOutButton.setText(R.string.CONNECT);
		signOutButton.setOnClickListener(new SettingDetailClickListener(this));
		
		facebookAccountLayout.setVisibility(View.GONE);
		((ImageView)findViewById(R.id.icon_line_fb)).setVisibility(View.GONE);
		twitterAccountLayout.setVisibility(View.GONE);
		((ImageView)findViewById(R.id.icon_line_twitter)).setVisibility(View.GONE);
		((ImageView)findViewById(R.id.icon_line_channel_filter)).setVisibility(View.GONE);
		
		tivoAccountFieldText.setText(R.string.OFFLINE);
		((TableRow)findViewById(R.id.channel_filter_layout)).setVisibility(View.GONE);
		((TableRow)findViewById(R.id.streaming_layout)).setVisibility(View.GONE);
		((ImageView)findViewById(R.id.icon_line_streaming)).setVisibility(View.GONE);
	}

	@Override
	public void ensureAppReady() {
		// Calls super unless the application is initialized and not restarting. A not-initialized
		// application calls it, an initialized and restarting one calls it, and an initialized,
		// non-restarting one skips it.
		if(!getTivoApplication().isInitialized() || (getTivoApplication().isInitialized() && CoreActivity.isRestarting())) {
			super.ensureAppReady();
		}
	}

	// Accessors used by the listener classes.

	public static Facebook getFacebook(final SettingActivity activity) {
		return activity.facebook;
	}

	public static Handler getHandler(final SettingActivity activity) {
		// The main-thread handler is shared so listeners can post work back to the UI.
		return activity.handler;
	}

	public static CustomAlertDialog getDialog(final SettingActivity activity) {
		// Returns null until one of the two dialogs has been shown.
		return activity.dialog3;
	}

	public static SearchPopupDialog getSocialPopup(final SettingActivity activity) {
		// Returns null until showSocialPopup has run once.
		return activity.socialPopup;
	}

	public static SearchPopupDialog getChannelPopup(final SettingActivity activity) {
		// Returns null until showOfflineNav has run once.
		return activity.channelPopup;
	}

	public static SelectionListAdapter getChannelAdapter(final SettingActivity activity) {
		return activity.channelAdapter;
	}

	public static TextView getChannelFilterText(final SettingActivity activity) {
		return activity.channelFilterFieldText;
	}

	public static TextView getFacebookStatusText(final SettingActivity activity) {
		return activity.facebookFieldText;
	}

	public static TextView getTwitterStatusText(final SettingActivity activity) {
		return activity.twitterFieldText;
	}

	public static TextView getSoundEffectText(final SettingActivity activity) {
		return activity.soundEffectFieldText;
	}

	public static String getAccountEmail(final SettingActivity activity) {
		return activity.accountEmail;
	}

	public static boolean isLoginPending(final SettingActivity activity) {
		return activity.loginPending;
	}

	public static boolean setLoginPending(final SettingActivity activity, boolean pending) {
		activity.loginPending = pending;
		// Stores the flag and returns the same value it was given.
		return pending;
	}

	public static int getRingerModeValue(final SettingActivity activity) {
		// Reads the "RingerMode" preference on the listener's behalf.
		return activity.getRingerMode();
	}

	public static void applyRingerMode(final SettingActivity activity, int ringerMode) {
		activity.setRingerMode(ringerMode);
	}

	public static void showToastMessage(final SettingActivity activity, String message) {
		activity.showToast(message);
	}

	public static void refreshFacebookSettings(final SettingActivity activity) {
		activity.createWatchNowItem();
	}

	public static void startFacebookLogin(final SettingActivity activity) {
		activity.loginFacebook();
	}

	/**
	 * Sign-out choice of the Facebook popup.
	 */
	public static void startLogout(final SettingActivity activity) {
		activity.logoutFacebook();
	}

	/**
	 * Sign-out choice of the Twitter popup.
	 */
	public static void refreshAccountStatus(final SettingActivity activity) {
		activity.clearGuideState();
	}

	public static void openSocialPopup(final SettingActivity activity, int network) {
		activity.showSocialPopup(network);
	}

	public static void openChannelFilter(final SettingActivity activity) {
		activity.showOfflineNav();
	}

	/**
	 * The share manager signs in to Twitter for the Twitter row.
	 */
	public static SocialShareManager getDialogHelper(final SettingActivity activity) {
		return activity.shareManager;
	}

	/**
	 * The response cache; sign-out and reset empty it.
	 */
	public static DiskCache getDiskCache(final SettingActivity activity) {
		return activity.diskCache;
	}

	public static TivoApplication getTivoApplication(final SettingActivity activity) {
		// Casts the Application to TivoApplication. getSessionData below returns the inherited
		// getTivoApplication() instead, typed as BasicTivoApplication.
		return (TivoApplication) activity.getApplication();
	}

	public static BasicTivoApplication getSessionData(final SettingActivity activity) {
		return activity.getTivoApplication();
	}

	/**
	 * Connect button of the offline variant: the app starts again from its first screen.
	 */
	public static void setupDeviceRegistration(final SettingActivity activity) {
		activity.restartApp();
	}

	/**
	 * Drops the device list, the selected device and the connection mode.
	 */
	public static void exitApp(final SettingActivity activity) {
		activity.signOut(false);
	}

	public static void finishAndExit(final SettingActivity activity) {
		// Makes the same signOut(false) call as exitApp.
		activity.signOut(false);
	}

	/**
	 * Starts the app again from its first screen, where the user signs in.
	 */
	public static void refreshConnection(final SettingActivity activity) {
		activity.restartApp();
	}

	public static void resetConnection(final SettingActivity activity) {
		// Makes the same restartApp call as refreshConnection.
		activity.restartApp();
	}
}

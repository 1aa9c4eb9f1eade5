/*
 * Runs the Twitter share flow for one activity in popup dialogs: an auth dialog where the user
 * requests and types a PIN, a web dialog showing the authorization page, a post dialog with a
 * prefilled tweet, and a posted alert. Listener classes in the package hold a reference back here
 * and read or reset its package-private fields. The request token and sign-in status are static
 * and shared by every instance, so openAuthorizationPage must fetch a token before
 * SignInClickListener exchanges a PIN.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

import twitter4j.Twitter;
import twitter4j.auth.RequestToken;

/**
 * Class for Twitter integration.
 */
public class TwitterShare {

	private String shareName;
	private String shareMessage;
	String postText;
	/**
	 * These are static, so all instances share them; SignInClickListener stores the PIN exchange
	 * status here and treats 200 as success.
	 */
	static Integer loginStatus = null;
	static UnableTokenErrorHandler tokenClient = null;
	/**
	 * Replaced by each openAuthorizationPage call and read by SignInClickListener, so a PIN can
	 * only be exchanged after a request token has been fetched.
	 */
	static RequestToken requestToken = null;
	private SearchPopupDialog authDialog;
	/**
	 * The web dialog for the authorization page; PinRequestListener sets it to null so that each
	 * PIN request builds a fresh one through ensureAuthBox.
	 */
	SearchPopupDialog pinDialog;
	/**
	 * The PIN field of the auth dialog, looked up by setupAuthDialog; the post dialog's text box
	 * is a separate local variable with the same name.
	 */
	EditText pinField;
	SearchPopupDialog postDialog;
	CustomAlertDialog messageDialog;
	Integer charsLeft;
	TextView charCounter;
	Button postButton;
	private String shareTag;
	AbstractActivity activity;
	/**
	 * Set when the auth, post or web dialog is shown; listeners clear it before dismissing, and
	 * dismissDialogs leaves it untouched.
	 */
	boolean dialogOpen = false;
	
	public TwitterShare(AbstractActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Only the first three arguments are kept. SocialShareManager passes caption, link and title
	 * in those places, so shareName holds the caption, shareMessage the link and shareTag the
	 * title.
	 */
	public void setShareData(String name, String description, String tag, String subtitle, String longDescription, String picture) {
		this.shareName = name;
		this.shareMessage = description;
		this.shareTag=tag;
	}
	
	public void showAuthDialog(boolean postAfterLogin, TextView statusText) {

		int contentLayoutId;
		// A 540 to 560 by 960 to 980 screen at 240 dpi gets the alternate layout, for example
		// 550x970 at 240 dpi; the same size at 320 dpi, or any other size, gets the default
		// layout.
		if (activity.screenWidth >= 540
				&& activity.screenWidth <= 560
				&& activity.screenHeight >= 960
				&& activity.screenHeight <= 980) {
			if (activity.displayMetrics != null && activity.displayMetrics.densityDpi == 240)
				contentLayoutId = R.layout.twitter_dialog_box_attrix;
			else
				contentLayoutId = R.layout.twitter_dialog_box;
		} else {
			contentLayoutId = R.layout.twitter_dialog_box;
		}

		// The auth dialog is built once and reused; only its content layout is set again on each
		// call.
		if (authDialog == null) {
			authDialog = new SearchPopupDialog(activity, 0, 0, -1, -1);
		}
		authDialog.setContentLayoutId(contentLayoutId);
		this.dialogOpen = true;

		authDialog.showIfActive();

		// setupAuthDialog finds its views inside the dialog, so it runs after the layout is set
		// and the dialog is shown.
		setupAuthDialog(authDialog, shareName,shareMessage,shareTag, postAfterLogin, statusText);
	}
	
	public void postSavedTweet() {
		final Twitter twitter = TwitterClientFactory.getTwitter();

		// Loads the stored access token, which SignInClickListener saves after a successful
		// sign-in; the post dialog receives this configured client.
		twitter.setOAuthAccessToken(TwitterAuthStore.loadTwitterAuth());

		showPostDialog(twitter, shareName, shareMessage,shareTag);
	}
	
	private void setupAuthDialog(final SearchPopupDialog popup, final String shareName,	final String shareMessage,final String shareTag, final boolean postAfterSignIn, final TextView statusText) {
		
		final TextView textView = (TextView) popup.findViewById(R.id.get_pin);
		final Button cancelBtn = (Button) popup.findViewById(R.id.btn_hello_cancel);
		pinField = (EditText) popup.findViewById(R.id.edittext_Typetwitter);
		final Button signBtn = (Button) popup.findViewById(R.id.button_sign);
		final ImageView helloNo2 = (ImageView) popup.findViewById(R.id.hello_no2);
		final TextView textviewTopOn = (TextView) popup.findViewById(R.id.textview_top_on);
		final TextView textviewPinBelow = (TextView) popup.findViewById(R.id.type_pin);
		final Button btnSeePin = (Button) popup.findViewById(R.id.see_pin);
		final ImageView image_arrow_see_pin = (ImageView) popup.findViewById(R.id.image_arrow_see_pin);

		signBtn.setText(activity.getString(R.string.SIGN_IN));
		cancelBtn.setText(activity.getString(R.string.CANCEL));
		btnSeePin.setText(activity.getString(R.string.SEE_PIN));
		textView.setText(activity.getString(R.string.GET_A_PIN_FROM_TWITTER));
		textviewTopOn.setText(activity.getString(R.string.PIN_TWITTER_GUIDE));
		textviewPinBelow.setText(activity.getString(R.string.TYPE_THE_PIN_BELOW));

		final TextView textviewSignIn = (TextView) popup.findViewById(R.id.textview_sign_in);
		textviewSignIn.setText(activity.getString(R.string.SIGN_IN));
		final TextView textviewHello = (TextView) popup.findViewById(R.id.textview_hello);
		textviewHello.setText(activity.getString(R.string.HELLO));
		final TextView textviewLets = (TextView) popup.findViewById(R.id.textview_lets);
		textviewLets.setText(activity.getString(R.string.LETS_ADD_YOUR_TWITTER_ACCOUNT));		
		
		// The PIN field and sign button start disabled and the see-pin controls hidden;
		// PinRequestListener enables them when the user asks for a PIN.
		pinField.setEnabled(false);
		pinField.setClickable(false);
		pinField.setFocusable(false);
		pinField.setFocusableInTouchMode(false);
		pinField.setText("");
		
		signBtn.setBackgroundResource(R.drawable.hello_signin_soft);
		signBtn.setEnabled(false);
		btnSeePin.setVisibility(View.GONE);
		image_arrow_see_pin.setVisibility(View.GONE);
		
		// Tapping the get-PIN text starts the authorization flow; the guide text below forwards
		// its clicks here.
		textView.setOnClickListener(new PinRequestListener(this, textView, signBtn, 
				textviewPinBelow, helloNo2, btnSeePin, shareName, shareMessage, shareTag, image_arrow_see_pin));
		
		textviewTopOn.setOnClickListener(new ForwardClickListener(this, textView));

		cancelBtn.setOnClickListener(new CancelPinListener(this,popup));

		btnSeePin.setOnClickListener(new CancelAuthListener(this));

		pinField.addTextChangedListener(new PinTextWatcher(this, popup));

		// Signing in exchanges the typed PIN for an access token, using the static requestToken.
		signBtn.setOnClickListener(new SignInClickListener(this, postAfterSignIn, statusText, popup, btnSeePin,
				image_arrow_see_pin));

		popup.setOnDismissListener(new TwitterPinDismissListener(this));

	}


	
	
	
	/**
	 * Removes spaces and the listed ASCII punctuation, then prefixes a space and '#'; for example,
	 * 'Star Trek: TNG' becomes ' #StarTrekTNG'. Letters, digits and unlisted characters such as a
	 * backslash stay, and showPostDialog never passes a null tag.
	 */
	private String toHashtag(String tag){
		String hashtag = tag;
		hashtag = hashtag.replace(" ", "");
		hashtag = hashtag.replace("!", "");
		hashtag = hashtag.replace("@", "");
		hashtag = hashtag.replace("#", "");
		hashtag = hashtag.replace("$", "");
		hashtag = hashtag.replace("%", "");
		hashtag = hashtag.replace("'", "");
		hashtag = hashtag.replace("^", "");
		hashtag = hashtag.replace("&", "");
		hashtag = hashtag.replace("*", "");
		hashtag = hashtag.replace("(", "");
		hashtag = hashtag.replace(")", "");
		hashtag = hashtag.replace("_", "");
		hashtag = hashtag.replace("-", "");
		hashtag = hashtag.replace("+", "");
		hashtag = hashtag.replace("=", "");
		hashtag = hashtag.replace("{", "");
		hashtag = hashtag.replace("}", "");
		hashtag = hashtag.replace("[", "");
		hashtag = hashtag.replace("]", "");
		hashtag = hashtag.replace("|", "");
		hashtag = hashtag.replace("<", "");
		hashtag = hashtag.replace(">", "");
		hashtag = hashtag.replace(",", "");
		hashtag = hashtag.replace(".", "");
		hashtag = hashtag.replace("?", "");
		hashtag = hashtag.replace("/", "");
		hashtag = hashtag.replace("~", "");
		hashtag = hashtag.replace("`", "");
		hashtag = hashtag.replace(":", "");
		hashtag = hashtag.replace(";", "");
		hashtag = hashtag.replace("\"", "");
		return " #"+hashtag;
		
	}

	
	
	
	/**
	 * This is the dialog that contains a TextField the user can input for 
	 * attaching a message to the tweet that will be sent to Twitter. 
	 * 
	 * @param twitter 
	 * @param shareName
	 * @param shareMessage used to build the shared page URL
	 * @param shareTag turned into a hashtag appended to the tweet
	 */
	public void showPostDialog(final Twitter twitter, final String shareName,
			final String shareMessage, final String shareTag) {

		final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

		// The post dialog is built once and reused until PostTweetListener sets it to null after a
		// successful post.
		if (postDialog == null) {
			postDialog = new SearchPopupDialog(activity, 0, 0);
		}

		postDialog.setContentLayoutId(R.layout.twitter_post);
		this.dialogOpen = true;

		postDialog.showIfActive();

		final TextView sharingOnText = (TextView) postDialog
				.findViewById(R.id.textview_sharing_on);
		sharingOnText
				.setText(activity.getString(R.string.SHARE_TWITTER));

		final Button postBtn = (Button) postDialog
				.findViewById(R.id.button_post_twitter);
		postBtn.setText(activity.getString(R.string.POST_TWITTER));

		final Button cancelPostBtn = (Button) postDialog
				.findViewById(R.id.button_cancel_post);
		cancelPostBtn.setText(activity.getString(R.string.CANCEL));

		// This local field is the tweet text box, not the auth PIN field; PostTweetListener reads
		// its text when posting.
		final EditText pinField = (EditText) postDialog
				.findViewById(R.id.edittext_post);
		pinField.requestFocus();

		// The page URL is built from shareMessage, which holds the link when set through
		// SocialShareManager, and is followed by the hashtag, or by nothing when shareTag is null
		// or empty.
		String urlTwit = AppGlobals.getSettings().getSharePageUrl(shareMessage);
		String hashtag = shareTag;
		if (hashtag != null && !hashtag.equalsIgnoreCase(""))
			hashtag = toHashtag(hashtag);
		else hashtag = "";

		pinField.setText(urlTwit + hashtag);

		final Button cancelDialogBtn = (Button) postDialog
				.findViewById(R.id.button_cancel_post);
		postButton = (Button) postDialog
				.findViewById(R.id.button_post_twitter);

		charCounter = (TextView) postDialog
				.findViewById(R.id.textview_char);

		// The prefilled text counts against 140 characters. For example, a 120-character URL plus
		// ' #StarTrekTNG' (13 characters) leaves 7, while 150 characters leaves -10, which turns
		// the counter red and makes the post button unclickable.
		charsLeft = 140 - pinField.length();
		charCounter.setText(charsLeft.toString() + " ");

		if (charsLeft < 0) {
			charCounter.setTextColor(Color.parseColor("#AA0000"));
			postButton.setClickable(false);
		} else {
			charCounter.setTextColor(Color.parseColor("#FFFFFF"));
			postButton.setClickable(true);
		}

		pinField.addTextChangedListener(new CharacterCountWatcher(this,pinField));

		cancelDialogBtn.setOnClickListener(new TwitterPostCancelClickListener(this));
		postButton.setOnClickListener(new PostTweetListener(this, inputMethodManager, pinField, twitter));

	}



	/**
	 * This is the loading animation that is displayed while the AuthorizationURL is being fetched from Twitter 
	 */
	public void openAuthorizationPage(final EditText pinField, final TextView statusText, final Button button, final String shareName,
			final String shareMessage, final String shareTag, final ImageView arrowSeePin) {
		final String model = Build.MODEL;
		// show loading
		final ProgressDialog progress = new ProgressDialog(activity);
		if (progress != null) {
			progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progress.setMessage(activity.getString(R.string.LOADING));
		}

		// get request token
		tokenClient = new UnableTokenErrorHandler();
		if (tokenClient != null) {
			requestToken = tokenClient.fetchRequestToken((Context)activity);
		}

		// open authorization page
		ensureAuthBox();
        if (pinDialog != null) {
            dialogOpen = true;
            pinDialog.showIfActive();
        }
		final Button btnEnterPin = (Button) pinDialog.findViewById(R.id.btn_enter_pin);
		if (btnEnterPin != null) {
		    btnEnterPin.setText(activity.getString(R.string.ENTER_PIN));
		    // Enter PIN closes this web dialog; the dismiss listener attached below then refocuses
		    // the PIN field and shows the keyboard.
		    btnEnterPin.setOnClickListener(new EnterPinListener(this));
		}
		final WebView webView = (WebView) pinDialog.findViewById(R.id.WV_TWITTER);
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);
        }
        final WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }

		String url = null;
		// The progress dialog is shown only when the URL is obtained. A null requestToken or any
		// other failure goes to the catch, which shows the auth error alert, and the page is never
		// loaded.
		try {
			url = requestToken.getAuthorizationURL();
			progress.show();
		} catch (Exception e) {
			showAuthError();
		}
		if (url != null) webView.loadUrl(url); 

		if (webView != null) {
		    // The web view client receives the progress dialog, the status text and the see-pin
		    // button and arrow.
		    webView.setWebViewClient(new TwitterAuthWebViewClient(this, progress, statusText, button, arrowSeePin));
		}

		// The KeyboardRestoreListener refocuses the PIN field when this web dialog closes,
		// provided a see-pin button was passed.
		attachDismissListener(pinField, button, model);
	}

	private void attachDismissListener(EditText pinField, Button button, String model) {
		if (pinDialog != null) {
			final DialogInterface.OnDismissListener listener = new KeyboardRestoreListener(this, button, model, pinField);
			pinDialog.setOnDismissListener(listener);
		}

	}

	/**
	 * A dialog that already exists keeps its layout and is reused as it is.
	 */
	private void ensureAuthBox() {
		if (pinDialog == null) {
			pinDialog = new SearchPopupDialog(activity, 0, 0, -1, -1);
			if (pinDialog != null)
				pinDialog.setContentLayoutId(R.layout.twitter_box);
		}

	}

	private void showAuthError() {
		UiUtils.showAlertDialog(activity.getString(R.string.TWITTER),
				activity.getString(R.string.ERROR_GETTING_AUTHORIZATION_URL_FROM_TWITTER),
				activity);
	}
	/**
	 * pinDialog must already have been built by openAuthorizationPage; the see-pin button calls
	 * this to reopen the page.
	 */
	final void showAuthBox() {
		pinDialog.showIfActive();
	}
	/**
	 * Keeps the soft keyboard hidden for the activity window after the auth popup is cancelled.
	 */
	final void adjustSoftInput() {
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 *	This the dialog that shows that the user's post was sent successfully 
	 */
	public void showTweetPosted() {
		// Created once with the posted title, body and OK label, then reused on later posts.
		if (messageDialog == null) {
			messageDialog = new CustomAlertDialog(activity,
					activity.getString(R.string.MESSAGE_POSTED_TO_TWITTER),
					activity.getString(R.string.MESSAGE_WAS_POSTED_TO_YOUR_TWITTER_FEED),
					activity.getString(R.string.OK), "");
		}
		messageDialog.getWindow();
		messageDialog.show();

		// The listener is attached after showing, on every call; the left button closes the alert
		// through PostDismissListener, and the right button is hidden so only one action remains.
		messageDialog.getLeftButton().setOnClickListener(new PostDismissListener(this));
		messageDialog.getRightButton().setVisibility(View.GONE);
	}

	/**
	 * Hides any of the twitter dialogs' popups on the screen
	 */
	public void dismissDialogs() {
		// Only the auth and post dialogs are dismissed; the web dialog, the posted alert and
		// dialogOpen are left as they are.
		if (authDialog != null) {
			authDialog.dismiss();
		}
		if (postDialog != null)
			postDialog.dismiss();
	}

	public void setDialogOpen(boolean value) {
		dialogOpen = value;
	}
	public boolean isDialogOpen(){
		return dialogOpen;
	}
}

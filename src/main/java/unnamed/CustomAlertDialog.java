package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.SearchActivity;

/**
 * This class is useful when we want to modify the alert 
 * and make it look like we want it.
 * Supports having/not having a title, having/not having a description.
 * Support for having 0, 1 or 2 buttons.
 * 
 */
public class CustomAlertDialog extends SafeDialog  
{
	private static int screenHeight;
	private int screenWidth;
	private DisplayMetrics metrics;
	
	private String title;

	private String message;

	private String leftText;
	private String rightText;
	
	private Button leftButton;
	private Button rightButton;
	
	private TextView titleView;
	private TextView messageView;
	
	private Activity activity;
	
	private boolean searchEnabled;

	/**
	 * positiveText labels the left button and negativeText the right; a null text hides its view.
	 */
	public CustomAlertDialog(Activity context, String title, String message,
			String positiveText, String negativeText) {
		super(context, R.style.DialogCustom);
		this.title = title;
		this.message = message;
		this.leftText = positiveText;
		this.rightText = negativeText;
		this.activity = context;
		
		searchEnabled = true; 		// By default you can use the search button
	}

	/**
	 * Dynamically the popup is adapted to each screen resolution.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_custom_alert);
		titleView = (TextView) findViewById(R.id.title_alert_dialog);
		messageView = (TextView) findViewById(R.id.message_alert_dialog);
		leftButton = (Button) findViewById(R.id.button_alert_left);
		rightButton = (Button) findViewById(R.id.button_alert_right);
		
		metrics = new DisplayMetrics();
		
		/**
		 * Specifies which audio stream this activity's media volume keys control.
		 */
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// With no activity the screen size is unknown, so only the long-title rule applies.
		if (activity != null) {
			Display display = activity.getWindowManager().getDefaultDisplay();
			
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
			
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);  
			adjustTextSize();
		} else {
			if (this.title != null && this.title.length() > 25)
				titleView.setTextSize(14f);
		}
		
		
		if (title == null) {
			titleView.setVisibility(View.GONE);
		} 
		else {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
			titleView.setBackgroundColor(android.R.color.transparent);
		}
		
		if (message == null) {
			messageView.setVisibility(View.GONE);
		} 
		else {
			messageView.setText(message);
			messageView.setVisibility(View.VISIBLE);
		}
		
		if (leftText == null) {
			leftButton.setVisibility(View.GONE);
		} 
		else {
			leftButton.setText(leftText);
			leftButton.setVisibility(View.VISIBLE);
		}
		
		if (rightText == null) {
			rightButton.setVisibility(View.GONE);
		} 
		else {
			rightButton.setText(rightText);
			rightButton.setVisibility(View.VISIBLE);
		}
		
		// Only one button for this message
		if (message != null && message.equalsIgnoreCase("Unknown season pass can't be deleted"))
		{
			// INVISIBLE still takes layout space, unlike GONE; the left button is shown even when
			// leftText was null.
			rightButton.setVisibility(View.INVISIBLE);
			leftButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Titles over 25 characters drop to 14sp; on 480x800 and 600x1024 screens only when density is
	 * not the default 160 dpi.
	 */
	private void adjustTextSize() {
		if (screenWidth == 480 && screenHeight == 800){
			adjustTextSizeForDensity();
		}else if (screenWidth == 600 && screenHeight == 1024){
			adjustTextSizeForDensity();
		}else {
			if (this.title != null && this.title.length() > 25)
				titleView.setTextSize(14f);
		}
	}
	
	private void adjustTextSizeForDensity() {
		if (metrics.densityDpi != DisplayMetrics.DENSITY_DEFAULT && this.title != null && this.title.length() > 25)
			titleView.setTextSize(14f);
	}

	/**
	 * Both buttons are null until onCreate runs.
	 */
	public Button getLeftButton() {
		return leftButton;
	}

	public Button getRightButton() {
		return rightButton;
	}

	/**
	 * Set the title and the body(message).
	 * 
	 * @param title     alert dialog title.
	 * @param string    The message to be displayed.
	 */
	public void setTexts(String title, String string, String text,  String text2) {
		if (titleView != null) {
			this.title = title;
			titleView.setText(this.title);
		}
		
		if (messageView != null)
		{
			this.message = string;
			messageView.setText(message);
		}
			
		if (leftButton != null)
		{
			this.leftText = text;
			leftButton.setText(leftText);
		}
		
		if (rightButton != null)
		{
			this.rightText = text2;
			rightButton.setText(rightText);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This captures when on a pop up the user click on the search button
		boolean retVal = super.onKeyDown(keyCode, event);
		
		// The dialog acts only on keys the base class left unhandled.
		if (!retVal){
			// The search key opens SearchActivity with request code 10 while search is enabled.
			if (keyCode == KeyEvent.KEYCODE_SEARCH && searchEnabled) {
				Intent intent = new Intent(activity, SearchActivity.class);
		        intent.putExtra("searchActivity", "searchActivity");
		        activity.startActivityForResult(intent, 10);
			}
			
			// Any printing key cancels the dialog and is reported as handled.
			if (event.isPrintingKey()) {
				cancel();
				retVal = true;
			}
		}
		return retVal;
	}

	@Override
	public boolean onSearchRequested() {
		// With search disabled this returns false, so no search UI starts.
		return searchEnabled ? super.onSearchRequested() : false;
	}

	public void setSearchEnabled(boolean enabled) {
		this.searchEnabled = enabled;
	}
}

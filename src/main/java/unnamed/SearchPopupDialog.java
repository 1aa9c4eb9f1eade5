/*
 * A dialog placed at given window coordinates, with an optional size and layout. It keeps volume
 * keys on the music stream, starts SearchActivity on the search key, cancels itself on any
 * unhandled printing key, and shows or hides the soft keyboard on trackball events depending on
 * which input has focus. setContentLayoutId must be called before the dialog is first shown,
 * because onCreate reads it then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.SearchActivity;

public class SearchPopupDialog extends SafeDialog {
	private InputMethodManager inputMethodManager;
	private int x;
	private int y;
	private int width;
	private int height;
	private Activity activity;
	private boolean searchDisabled;
	private EditText channelInput;
	private EditText searchInput;
	/**
	 * When this is zero, onCreate sets no content view.
	 */
	private int contentLayoutId;
	private boolean softInputEnabled = false;

	public int getContentLayoutId() {
		return this.contentLayoutId;
	}

	public void setContentLayoutId(final int contentLayoutId) {
		this.contentLayoutId = contentLayoutId;
	}

	public SearchPopupDialog(final Activity activity, final int x, final int y) {
		this(activity, x, y, 0, 0);
	}

	/**
	 * width and height are kept only when both are nonzero; e.g. (400, 0) leaves both at 0, and
	 * the window keeps its default size.
	 */
	public SearchPopupDialog(final Activity activity, final int x, final int y, final int width, final int height) {
		super(activity, R.style.Theme_SelectPopupSource);
		this.activity = activity;
		this.x = x;
		this.y = y;
		if ((width != 0) && (height != 0)) {
			this.width = width;
			this.height = height;
		}
		this.searchDisabled = false;
	}

	/**
	 * Skips showing while the activity is finishing, so no window is added for an activity that is
	 * closing.
	 */
	public void showIfActive() {
		if (!this.activity.isFinishing()) {
			show();
		}
	}

	public void dismissIfActive() {
		if (!this.activity.isFinishing()) {
			dismiss();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		if (getContentLayoutId() != 0) {
			setContentView(getContentLayoutId());
		}

		this.inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Volume keys adjust the music stream while the dialog has focus.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		final WindowManager.LayoutParams wmlp = getWindow().getAttributes();
		if ((this.width != 0) && (this.height != 0)) {
			wmlp.width = this.width;
			wmlp.height = this.height;
		}
		wmlp.x = this.x;
		wmlp.y = this.y;
		getWindow().setAttributes(wmlp);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The base dialog handles the key first; the search and printing-key branches act only on
		// keys it left unhandled.
		boolean handled = super.onKeyDown(keyCode, event);
		if (!handled) {
			if ((keyCode == KeyEvent.KEYCODE_SEARCH) && !this.searchDisabled) {
				final Intent i = new Intent(this.activity, SearchActivity.class);
				i.putExtra("searchActivity", "searchActivity");
				this.activity.startActivityForResult(i, 10);

				// If the share helper's dialog-open flag is set, the flag is cleared and this
				// dialog is dismissed.
				if ((this.activity instanceof AbstractActivity)) {
					final TwitterShare share = ((AbstractActivity) this.activity).getShareHelper().getTwitterShare();
					if (share.isDialogOpen()) {
						share.setDialogOpen(false);
						this.dismiss();
					}
				}
			}
			// Any printing key, such as a letter or digit, cancels the dialog and is reported as
			// handled.
			if (event.isPrintingKey()) {
				cancel();
				handled = true;
			}
		}
		return handled;
	}

	@Override
	public boolean onSearchRequested() {
		boolean res = false;
		// With search disabled, the request is refused by returning false.
		if (!this.searchDisabled) {
			res = super.onSearchRequested();
		}
		return res;
	}

	@Override
	public boolean onTrackballEvent(final MotionEvent event) {

		// Acts only when soft input is enabled and the input manager and both inputs are present.
		if (this.softInputEnabled && (this.inputMethodManager != null) && (this.searchInput != null) && (this.channelInput != null)) {
			boolean isSearchInputFocussed = false;
			boolean isChannelInputFocussed = false;

			// The search input takes precedence when both report focus.
			if (this.searchInput.isFocused() || this.searchInput.hasFocus()) {
				isSearchInputFocussed = true;
			} else if (this.channelInput.isFocused() || this.channelInput.hasFocus()) {
				isChannelInputFocussed = true;
			}

			if (isSearchInputFocussed) {
				this.inputMethodManager.showSoftInput(this.searchInput, InputMethodManager.SHOW_IMPLICIT);
			} else if (isChannelInputFocussed) {
				this.inputMethodManager.showSoftInput(this.channelInput, InputMethodManager.SHOW_IMPLICIT);
			} else {
				// With neither input focused, keyboards that were shown implicitly are hidden for
				// both inputs' window tokens.
				this.inputMethodManager.hideSoftInputFromWindow(this.searchInput.getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
				this.inputMethodManager.hideSoftInputFromWindow(this.channelInput.getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		}

		// The event always passes on to the base dialog.
		return super.onTrackballEvent(event);
	}
}

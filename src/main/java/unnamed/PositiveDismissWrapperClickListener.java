/*
 * Wraps another click listener so that a click first closes any dialog the activity is showing,
 * then runs the wrapped listener with the same view. The dialog is reached through the static
 * AbstractBasicActivity.getDialog, so the wrapper holds only the activity and the listener.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.view.AbstractBasicActivity;

/**
 * Listener that dismisses the activity's dialog before calling the decorated listener.
 * 
 */
public class PositiveDismissWrapperClickListener implements View.OnClickListener {

	/**
	 * Data members. 
	 */
	final AbstractBasicActivity activity;
	final View.OnClickListener listener;

	/**
	 * decoratedListener must not be null, because onClick always calls it.
	 */
	public PositiveDismissWrapperClickListener(final AbstractBasicActivity activity, View.OnClickListener decoratedListener) {
		this.activity = activity;
		this.listener = decoratedListener;
	}
	
	@Override
	public void onClick(final View view) {
		// getDialog is looked up again for each check and for the dismiss. The decorated listener
		// runs whether or not a dialog was showing.
		if (AbstractBasicActivity.getDialog(this.activity) != null && AbstractBasicActivity.getDialog(this.activity).isShowing()) {
			// Dismissing before the wrapped listener runs means a dialog that listener opens is
			// not closed by this call.
			AbstractBasicActivity.getDialog(this.activity).dismiss();
		}
		
		// now execute the decorated listener
		this.listener.onClick(view);
	}
}

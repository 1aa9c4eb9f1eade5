package unnamed;

import android.view.View;

import com.torvatro.android.view.AbstractDvrSelectionActivity;

/**
 * Listener that refreshes the devices of the dvr selection activity.
 * 
 */
public class DvrSelectionClickListener implements View.OnClickListener {

	/**
	 * Data members. 
	 */
	final AbstractDvrSelectionActivity activity;
	
	/**
	 * Keeps the activity so that each click can ask it to refresh.
	 */
	public DvrSelectionClickListener(AbstractDvrSelectionActivity activity) {
		super();
		this.activity = activity;
	}

	/**
     * {@inheritDoc}
     * 
     * On click refresh the device list
     * 
     * @param v the view
     */
	@Override
	public void onClick(View v) {
		// Each click triggers a refresh; the activity itself rebuilds the device list.
		this.activity.refreshDevices();
	}

}

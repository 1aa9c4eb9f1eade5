package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvatro.android.view.AbstractDvrSelectionActivity;

/**
 * A compatible DVR row becomes the current device. Any other row stops the progress and reports
 * the connection as down.
 */
public class DvrSelectionItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Data members. 
	 */
	final AbstractDvrSelectionActivity activity;
	
	public DvrSelectionItemClickListener(AbstractDvrSelectionActivity activity) {
		super();
		this.activity = activity;
	}

	/**
     * {@inheritDoc}
     * 
     * On item click start the progress handler and set the current device.
     * If the device is not compatible the progress is stopped.
     * 
     * @param parent the AdapterView
     * @param view the original view
     * @param position the index of the object in the ListView
     * @param id not used
     */
	@Override
	public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
		// The adapter's items must be ServiceEntry objects, or this cast throws.
		final ServiceEntry entry = (ServiceEntry) parent.getItemAtPosition(position);
		// Progress starts before the compatibility check, so the incompatible branch has to stop
		// it again.
		this.activity.progressHandler.show();
		if(TivoSeriesUtils.isCompatibleTcd(entry.getTranscoderName())) {
			this.activity.setCurrentDevice(entry);
		} else {
			if(this.activity.progressHandler != null) {
				this.activity.progressHandler.dismissIfShowing();
			}
			this.activity.onConnectionChanged(false);
		}
	}
	
}

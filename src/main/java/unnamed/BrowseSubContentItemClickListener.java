/*
 * Turns a tap on a browse list row into a new screen for that row's item. The listener holds the
 * BrowseSubContentActivity it was built with. It uses that activity as the context for one of the
 * activity's static intent builders, then starts the screen from it, so the reply arrives in that
 * activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.browse.BrowseSubContentActivity;

/**
 * Opens a screen for the tapped item, choosing the intent builder by the item's runtime type.
 */
public class BrowseSubContentItemClickListener implements AdapterView.OnItemClickListener {

	final BrowseSubContentActivity activity;

	public BrowseSubContentItemClickListener(BrowseSubContentActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = null;
		Object selectedItem = parent.getItemAtPosition(position);
		// A position whose item is null starts nothing.
		if (selectedItem != null) {
			// The type checks run in order and the first match wins.
			if (selectedItem instanceof MixMapping) {
				// MixMapping items are launched with null as the second argument.
				intent = BrowseSubContentActivity.buildLaunchIntent(activity, null, selectedItem);
			} else if (selectedItem instanceof Collection2) {
				intent = BrowseSubContentActivity.buildCollectionIntentFor(activity, selectedItem);
			} else if (selectedItem instanceof Content) {
				intent = BrowseSubContentActivity.buildInfoIntentFor(activity, selectedItem);
			} else if (selectedItem instanceof Offer) {
				intent = BrowseSubContentActivity.buildOfferIntentFor(activity, selectedItem);
			}
			// Every launched intent carries the isFromBrowse extra, and the result returns with
			// request code 10.
			intent.putExtra("isFromBrowse", "isFromBrowse");
			activity.startActivityForResult(intent, 10);
		}
	}
}

/*
 * Handles a tap in the browse list by starting the sub-content screen for a result. The
 * walled-garden flag and the title are read through static accessors on the activity at tap time,
 * so they reflect its current state. The tapped row's item must be a MixMapping, or the cast
 * fails.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.browse.BrowseContentActivity;
import com.jaltetec.android.view.browse.BrowseSubContentActivity;

/**
 * Opens the sub-content screen for the tapped item. It passes along the walled-garden flag, the
 * page title and the item itself.
 */
public class BrowseContentItemClickListener implements AdapterView.OnItemClickListener {
    final BrowseContentActivity     activity;

    public BrowseContentItemClickListener(BrowseContentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, BrowseSubContentActivity.class);

        boolean isWalledGarden = BrowseContentActivity
            .isWalledGarden(activity);
        String titlePage = BrowseContentActivity.getTitlePage(activity);
        // The position is passed straight back to the same list, so any header rows are counted
        // the same way on both sides.
        MixMapping mixMapping = (MixMapping) parent
            .getItemAtPosition(position);
        
        intent.putExtra("isWalledGarden", isWalledGarden);
        intent.putExtra("titleForTitleSubPage", titlePage);
        // The MixMapping is stored as an intent extra, so it has to be Serializable or Parcelable.
        intent.putExtra("currentMixMapping", mixMapping);
        
        // Request code 10 identifies this result in the activity's onActivityResult.
        activity.startActivityForResult(intent, 10);
    }

    
}

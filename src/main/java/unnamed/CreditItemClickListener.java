/*
 * Opens the explore screen for the tapped row of the credit list and starts it for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.info.CreditCollectionActivity;
import com.jaltetec.android.view.info.ExploreActivity;

public class CreditItemClickListener implements AdapterView.OnItemClickListener {

    final CreditCollectionActivity activity;
    public CreditItemClickListener(CreditCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity, ExploreActivity.class);
        // The adapter's title for clicked position i is sent as the collection id.
        intent.putExtra("collectionId", CreditCollectionActivity.getAdapter(activity).getTitle(i));
        intent.putExtra("offerId", CreditCollectionActivity.getOfferId(activity));
        // hasHistory carries a fixed marker string, not a boolean.
        intent.putExtra("hasHistory", "fromEpisodeDetails");
        activity.startActivityForResult(intent, 10);
    }
}

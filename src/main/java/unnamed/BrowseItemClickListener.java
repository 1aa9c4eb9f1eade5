/*
 * Opens the next browse screen when a row is tapped, choosing the destination from the content at
 * that position. Rows whose content has leaf children go to BrowseSubContentActivity with the
 * tapped MixMapping. Other rows go to BrowseContentActivity with the row's title and content id.
 * Both intents carry the refreshDiskUsage() result and are started with request code 10.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.browse.BrowseActivity;
import com.jaltetec.android.view.browse.BrowseContentActivity;
import com.jaltetec.android.view.browse.BrowseSubContentActivity;

public class BrowseItemClickListener implements AdapterView.OnItemClickListener {

    final BrowseActivity activity;
    final BrowseAdapter adapter;

    public BrowseItemClickListener(BrowseActivity browseActivity, BrowseAdapter browseAdaptor) {
        this.activity = browseActivity;
        this.adapter = browseAdaptor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int itemIndex, long itemId) {

        if (adapter.getContent(itemIndex).getHasContentLeafChildren()) {

            Intent intent = new Intent(activity, BrowseSubContentActivity.class);
            intent.putExtra("isWalledGarden", activity.refreshDiskUsage());
            intent.putExtra("titleForTitleSubPage", adapter.getContentId(itemIndex));
            // The parent's item at this index must be a MixMapping, or the cast throws.
            intent.putExtra("currentMixMapping", (MixMapping) parent.getItemAtPosition(itemIndex));
            activity.startActivityForResult(intent, 10);
        } else {

            Intent browseContentLayoutIntent = new Intent(activity, BrowseContentActivity.class);
            browseContentLayoutIntent.putExtra("isWalledGarden", activity.refreshDiskUsage());
            browseContentLayoutIntent.putExtra("currentMixId", adapter.getTitle(itemIndex));
            browseContentLayoutIntent.putExtra("titleForTitlePage", adapter.getContentId(itemIndex));
            activity.startActivityForResult(browseContentLayoutIntent, 10);
        }
    }
}

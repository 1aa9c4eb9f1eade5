/*
 * Opens the detail screen for a tapped upcoming row, building the intent in the activity's
 * stored-intent slot and filling it from the adapter's accessors at that position. A content type
 * of "movie", ignoring case, opens ExploreActivity; other content types open InfoActivity with a
 * collection id, and a null type opens InfoActivity without one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.UpComingActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;

public class UpComingItemClickListener implements AdapterView.OnItemClickListener {

    final UpComingActivity activity;

    final UpComingAdapter adapter;

    public UpComingItemClickListener(UpComingActivity upComingActivity, UpComingAdapter upComingAdapter) {
        this.activity = upComingActivity;
        this.adapter = upComingAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int itemIndex, long itemId) {

        if (adapter.getContentType(itemIndex) != null) {
            if (((adapter.getContentType(itemIndex)).equalsIgnoreCase("movie"))) {
                UpComingActivity.storeIntent(activity, new Intent(activity, ExploreActivity.class));
            } else {
                UpComingActivity.storeIntent(activity, new Intent(activity, InfoActivity.class));
                UpComingActivity.getStoredIntent(activity).putExtra("collectionId", adapter.getCollectionId(itemIndex));
            }
        } else {
            UpComingActivity.storeIntent(activity, new Intent(activity, InfoActivity.class));
        }

        // The static InfoActivity.activityClass is set to UpComingActivity on every tap, whichever
        // screen is opened.
        InfoActivity.activityClass = UpComingActivity.class;

        UpComingActivity.getStoredIntent(activity).putExtra("contentId", adapter.getContentId(itemIndex));

        if (adapter.getOfferId(itemIndex) != null)
            UpComingActivity.getStoredIntent(activity).putExtra("offerId", adapter.getOfferId(itemIndex));

        // The channel extra is only added when both the channel number and name exist, joined by a
        // space, so number 7 and name N give "7 N".
        if (adapter.getChannelNumber(itemIndex) != null) {
            UpComingActivity.getStoredIntent(activity).putExtra("channelNumber", adapter.getChannelNumber(itemIndex));
            if (adapter.getChannelName(itemIndex) != null)
                UpComingActivity.getStoredIntent(activity).putExtra("channel", adapter.getChannelNumber(itemIndex) + " " + adapter.getChannelName(itemIndex));
        }

        activity.startActivityForResult(UpComingActivity.getStoredIntent(activity), 10);
    }
}

/*
 * Opens LikeThisActivity from the info screen for a result. For a series data provider, it adds
 * the provider's name and category as collectionId and collectionTitle, plus a contentId. Without
 * a series provider, the intent carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.InfoActivity;
import com.jaltetec.android.view.info.LikeThisActivity;

/**
 * Opens LikeThisActivity for the current collection with request code 10.
 */
public class InfoLikeThisClickListener implements View.OnClickListener {
    final InfoActivity activity;

    public InfoLikeThisClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent relatedIntent = new Intent(activity, LikeThisActivity.class);
        // Collection extras are added only when collection info exists and has a collection.
        if (InfoActivity.getDataProvider(activity) != null) {
            if (InfoActivity.getDataProvider(activity).isSeries()) {
                relatedIntent.putExtra("collectionId",
                        InfoActivity.getDataProvider(activity).getName());
                relatedIntent.putExtra("collectionTitle",
                        InfoActivity.getDataProvider(activity).getCategory());
                if (activity.getIntent().hasExtra("contentId")) {
                    relatedIntent.putExtra("contentId",
                            (String) activity.getIntent().getSerializableExtra("contentId"));
                }
                relatedIntent.putExtra("contentId", InfoActivity.getDataProvider(activity)
                        .getTitleText());
            }
        }
        // Unlike the cast and crew listeners, no offerId is forwarded here, whether or not this
        // screen was launched with one.
        activity.startActivityForResult(relatedIntent, 10);
    }
}

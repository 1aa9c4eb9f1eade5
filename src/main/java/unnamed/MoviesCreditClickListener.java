/*
 * Opens the credit list screen for the person on the cast details screen when clicked. It sends
 * the person id, the offer id, the decoded name, the movies title and position 1, and starts the
 * screen for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.info.CreditCollectionActivity;

public class MoviesCreditClickListener implements View.OnClickListener {

    final CastDetailsActivity activity;
    public MoviesCreditClickListener(CastDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreditCollectionActivity.class);
        intent.putExtra("personId", CastDetailsActivity.getPersonId(activity));
        // Position 1 matches the movies title, while the acting and production listeners use 0 and
        // 2.
        intent.putExtra("position", 1);
        intent.putExtra("personName", UiUtils.decodeHtmlText(CastDetailsActivity.getPersonName(activity)));
        intent.putExtra("collectionTitle", activity.getString(ResourceIds.MOVIES));
        intent.putExtra("offerId", CastDetailsActivity.getOfferId(activity));

        activity.startActivityForResult(intent, 10);

    }
}

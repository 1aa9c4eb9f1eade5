/*
 * Opens the credit list screen for the person on the cast details screen when clicked. It passes
 * the person id, the offer id, the decoded name and a title, and starts the screen for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.info.CreditCollectionActivity;

public class ActingCreditClickListener implements View.OnClickListener {


    final CastDetailsActivity activity;

    public ActingCreditClickListener(CastDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreditCollectionActivity.class);
        intent.putExtra("personId", CastDetailsActivity.getPersonId(activity));
        // Position 0 goes with the TV title below, while the movies and production listeners send
        // 1 and 2.
        intent.putExtra("position", 0);
        intent.putExtra("personName", UiUtils.decodeHtmlText(CastDetailsActivity.getPersonName(activity)));
        intent.putExtra("collectionTitle", activity.getString(ResourceIds.TV));
        intent.putExtra("offerId", CastDetailsActivity.getOfferId(activity));

        activity.startActivityForResult(intent, 10);
    }
}

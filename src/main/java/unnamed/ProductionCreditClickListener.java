/*
 * Opens the credit list screen for the person on the cast details screen when clicked. It sends
 * the person id, the offer id, the HTML-decoded name, the production credits title and position 2,
 * and starts the screen for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.info.CreditCollectionActivity;

public class ProductionCreditClickListener implements View.OnClickListener {

    final CastDetailsActivity activity;

    public ProductionCreditClickListener(CastDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreditCollectionActivity.class);
        intent.putExtra("personId", CastDetailsActivity.getPersonId(activity));
        intent.putExtra("position", 2);
        // The name is decoded from HTML text before it is sent, as in the other two credit
        // listeners.
        intent.putExtra("personName", UiUtils.decodeHtmlText(CastDetailsActivity.getPersonName(activity)));
        intent.putExtra("collectionTitle", activity.getString(ResourceIds.PRODUCTION_CREDITS));
        intent.putExtra("offerId", CastDetailsActivity.getOfferId(activity));

        activity.startActivityForResult(intent, 10);
    }
}

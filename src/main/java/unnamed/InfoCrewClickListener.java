/*
 * Builds the crew intent in the same order as the cast listener. Collection extras come from a
 * series data provider, then the role is set. The offer id is taken from this screen's launch
 * intent or, failing that, from the current offer. The role value is the only difference.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.CastActivity;
import com.jaltetec.android.view.info.InfoActivity;

/**
 * Opens CastActivity with role "crew" and a request code of 10.
 */
public class InfoCrewClickListener implements View.OnClickListener {
    final InfoActivity activity;

    public InfoCrewClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent castIntent = new Intent(activity, CastActivity.class);
        // Collection extras are added only when collection info exists and has a collection.
        if (InfoActivity.getDataProvider(activity) != null) {
            if (InfoActivity.getDataProvider(activity).isSeries()) {
                castIntent.putExtra("collectionId",
                        InfoActivity.getDataProvider(activity).getName());
                castIntent.putExtra("collectionTitle",
                        InfoActivity.getDataProvider(activity).getCategory());
                castIntent.putExtra("contentId",
                        InfoActivity.getDataProvider(activity).getTitleText());
            }
        }
        // role is set unconditionally, so with no data provider and no offer the intent carries
        // role crew and nothing else.
        castIntent.putExtra("role", "crew");

        // An offerId from this activity's own launching intent wins. The current offer's id is
        // used only otherwise, and only when that offer has an id.
        if (activity.getIntent().hasExtra("offerId")) {

            // Once the launch intent has an offerId, the current offer is never consulted, even if
            // its id differs.
            castIntent.putExtra(
                    "offerId",
                    activity.getIntent().getStringExtra("offerId"));
        } else if (InfoActivity.getCurrentOffer(activity) != null) {
            if (InfoActivity.getCurrentOffer(activity).hasOfferId()) {
                castIntent.putExtra("offerId",
                        InfoActivity.getCurrentOffer(activity).getOfferId());
            }
        }
        activity.startActivityForResult(castIntent, 10);
    }
}

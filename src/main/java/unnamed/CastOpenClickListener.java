/*
 * Opens the cast screen from Home when clicked. A series program sends its content id, with the
 * program category as the title. Otherwise, if a current offer exists, the screen gets the
 * collection id and the offer's title. The offer id is added when present, and the role is always
 * the guest stars string.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;
import com.jaltetec.android.view.info.CastActivity;

public class CastOpenClickListener implements View.OnClickListener {


    final HomeActivity activity;
    public CastOpenClickListener(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CastActivity.class);

        // If there is neither a series program nor a current offer, the cast screen gets no id or
        // title extra.
        if (HomeActivity.getProgram(activity) != null && HomeActivity.getProgram(activity).isSeries()) {

            intent.putExtra("contentId", HomeActivity.getContentId(activity));
            intent.putExtra("collectionTitle", HomeActivity.getProgram(activity).getCategory());
        } else if (HomeActivity.getCurrentOffer(activity) != null) {
            intent.putExtra("collectionId", HomeActivity.getCollectionId(activity));
            intent.putExtra("collectionTitle", HomeActivity.getCurrentOffer(activity).getTitle());

        }

        if (HomeActivity.getOfferId(activity) != null) {
            intent.putExtra("offerId", HomeActivity.getOfferId(activity));
        }

        intent.putExtra("role", activity.getString(ResourceIds.GUEST_STARS));

        activity.startActivityForResult(intent, 10);
    }
}

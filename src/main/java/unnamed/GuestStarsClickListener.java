/*
 * Opens CastActivity for the guest stars of the current title, with request code 10. The extras
 * are the content id and title from the data provider, or else the collection id and the
 * collection title from the channel offer, plus the guest stars label as the role.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.CastActivity;
import com.jaltetec.android.view.info.InfoActivity;

public class GuestStarsClickListener implements View.OnClickListener {
    final InfoActivity activity;

    public GuestStarsClickListener(InfoActivity infoactivity) {
        activity = infoactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CastActivity.class);
        // The content id is used when present. The collection path reads the collection id from
        // getDataProvider only when it is non-null.
        if (InfoActivity.getDataProvider(activity) != null && InfoActivity.getDataProvider(activity).getTitleText() != null) {
            intent.putExtra("contentId", InfoActivity.getDataProvider(activity).getTitleText());
            intent.putExtra("collectionTitle", InfoActivity.getDataProvider(activity).getDescription());
        } else if (InfoActivity.getChannelOffer(activity) != null) {
            if (InfoActivity.getDataProvider(activity) != null) {
                intent.putExtra("collectionId", InfoActivity.getDataProvider(activity).getName());
            }
            intent.putExtra("collectionTitle", InfoActivity.getChannelOffer(activity).getCollectionTitle());
        }
        // The role is passed as the translated string, not as a resource id.
        intent.putExtra("role", activity.getString(ResourceIds.GUEST_STARS));
        activity.startActivityForResult(intent, 10);

    }

}

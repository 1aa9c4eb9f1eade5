/*
 * Opens ExploreActivity for a tapped related-collection row. It passes the row's token, read from
 * the activity's adapter, as the collectionId extra and starts the activity for a result with
 * request code 10.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.LikeThisActivity;

public class LikeThisItemClickListener implements AdapterView.OnItemClickListener {
    final LikeThisActivity activity;

    public LikeThisItemClickListener(LikeThisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent explore = new Intent(activity, ExploreActivity.class);
        String activeExploreLabel = LikeThisActivity.getAdapter(activity).getItemTitle(position);
        explore.putExtra("collectionId", activeExploreLabel);
        activity.startActivityForResult(explore, 10);
    }
}

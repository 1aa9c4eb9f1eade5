/*
 * Opens the channel search screen on click, passing the guide's current source id as the
 * "channelFilterId" extra and starting it for a result with request code 10, so the guide activity
 * receives the outcome in onActivityResult under that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.guide.GuideActivity;
import com.jaltetec.android.view.guide.SearchChannelActivity;

public class SearchChannelClickListener implements View.OnClickListener {
    final GuideActivity activity;

    public SearchChannelClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent searchChannelIntent = new Intent(activity, SearchChannelActivity.class);
        searchChannelIntent.putExtra("channelFilterId", GuideActivity.getSourceId(activity));
        activity.startActivityForResult(searchChannelIntent, 10);
    }
}

/*
 * Leaves edit mode. It hides the delete bar and the reorder list, shows the normal season pass
 * list and rebuilds it from the activity's stored ids, then clears both the edit and delete flags.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.SeasonPassActivity;

public class SeasonPassEditClickListener implements View.OnClickListener {

    final SeasonPassActivity activity;

    public SeasonPassEditClickListener(SeasonPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SeasonPassActivity.getDeleteLayout(activity).setVisibility(View.GONE);
        SeasonPassActivity.getReorderListView(activity).setVisibility(View.GONE);
        SeasonPassActivity.getSeasonPassListView(activity).setVisibility(View.VISIBLE);
        // The list is rebuilt from the activity's saved id list rather than from the adapter's
        // current contents.
        SeasonPassActivity.invokeBuildSeasonPassList(activity, SeasonPassActivity.getSeasonPassIds(activity));
        SeasonPassActivity.setEditMode(activity, false);
        SeasonPassActivity.setDeleteMode(activity, false);
    }
}

/*
 * Handles a group click in the shows list in one of three ways, chosen by the clicked entry. An
 * enabled entry opens a sub-content browse page for rentals. An entry with positive duration is
 * played. Any other entry selects its group and opens the rule's recording info if it has a rule.
 * Whichever branch runs, the position is then saved as the expanded group, the child index is
 * reset to zero and the position is stored in preferences under selectedChild.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.jaltetec.android.view.browse.BrowseSubContentActivity;
import com.jaltetec.android.view.shows.TivoShowsActivity;

import java.lang.ref.WeakReference;

public class ShowsGroupClickListener
    implements ExpandableListView.OnGroupClickListener
{
    final TivoShowsActivity outer;
    /**
     * The referenced activity is the intent's context and, cast to the shows activity, the one
     * that starts the browse page.
     */
    final WeakReference activityRef;

    public ShowsGroupClickListener(TivoShowsActivity outer, WeakReference weakRefActivity) {
        this.outer = outer;
        this.activityRef = weakRefActivity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id)
    {
        outer.dispatchEvent(com.jaltetec.android.R.raw.updown_2);

        MediaEntry me = (MediaEntry)parent.getExpandableListAdapter().getGroup(groupPosition);

        if (me != null) {
            if (me.getEnabled()) {
                // Enabled is tested first, so an enabled entry opens the browse page even when its
                // duration is positive.
                Intent intent = new Intent((Context)activityRef.get(), BrowseSubContentActivity.class);
                intent.putExtra("selectMyRentals", true);
                intent.putExtra("titleForTitleSubPage", outer.getString(ResourceIds.RENTAL_FOLDER_NAME));
                intent.putExtra("isWalledGarden", true);
                ((TivoShowsActivity)activityRef.get()).startActivityForResult(intent, 10);
            }
            else if (me.getDuration() > 0) {
                // The child limit and child selection are cleared before playback starts.
                TivoShowsActivity.getMyShowsAdapter(outer).childLimit = 0;
                TivoShowsActivity.getMyShowsAdapter(outer).selectedChild = -1;
                outer.playShow(me.getLabel(), me, groupPosition);
            } else {
                // The entry's URL is passed as the rule id along with the rule.
                String ruleId = me.getUrl();
                TivoShowsActivity.getMyShowsAdapter(outer).selectGroup(groupPosition);

                ProgramEntry rule = me.getRule();
                if (rule != null)
                {
                    TivoShowsActivity.openRecordingInfo(outer, rule, ruleId);
                }
            }
        }
        // These updates run even when the group entry is null.
        TivoShowsActivity.setExpandedGroup(outer, groupPosition);
        TivoShowsActivity.setChildIndex(outer, 0);
        PreferenceStore.putInt(outer, "selectedChild", groupPosition);
        // Returning false lets the list still expand or collapse the group as usual.
        return false;
    }
}

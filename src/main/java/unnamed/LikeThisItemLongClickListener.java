/*
 * Long-press handler that stores the pressed position as the activity's selected index and then
 * calls onStepCancelled, ignoring any exception it throws.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.info.LikeThisActivity;

public class LikeThisItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final LikeThisActivity activity;

    public LikeThisItemLongClickListener(LikeThisActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        LikeThisActivity.setSelectedIndex(activity, position);
        try {
            activity.onStepCancelled();
        } catch (Exception e) {
        }
        // Returning false reports the long click as not consumed.
        return false;
    }
}

package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.guide.GuideContentActivity;

/**
 * This class handles the long click events that can happen when an item is clicked.
 */
public class GuideItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final GuideContentActivity activity;

    /**
     * Basic public constructor
     * @param activity The activity
     */
    public GuideItemLongClickListener(GuideContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long rowId) {
        // Any exception from showProgramDetails is swallowed. Returning false reports the long
        // click as not consumed, even when details were shown.
        try {
        	activity.showProgramDetails(parent, position);
        } catch (Exception e) {
            // Intentionally blank
        }
        return false;
    }

}

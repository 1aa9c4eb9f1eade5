/*
 * Keeps the auto-record flag and its options panel in step with the on/off radio group.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.jaltetec.android.view.info.WishListOptionActivity;

public class WishListToggleListener implements RadioGroup.OnCheckedChangeListener {

    final WishListOptionActivity activity;

    public WishListToggleListener(WishListOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id is read from the activity's radio group instead of the i argument. Only
        // the On button's id sets auto-record to true and shows the content. Any other id,
        // including -1 for no selection, sets it to false and hides the content.
        int checkedId = WishListOptionActivity.getRadioGroup(activity).getCheckedRadioButtonId();
        int onButtonId = WishListOptionActivity.getRadioOn(activity).getId();
        if(checkedId == onButtonId) {
            WishListOptionActivity.setAutoRecord(activity, true);
            WishListOptionActivity.getAutoRecordContent(activity).setVisibility(View.VISIBLE);
        } else {
            WishListOptionActivity.setAutoRecord(activity, false);
            WishListOptionActivity.getAutoRecordContent(activity).setVisibility(View.GONE);
        }
    }
}

/*
 * Shows an OptionDialog for the record choice with type 2 and the activity's current record index.
 * The dialog replaces whatever recording options dialog the activity held before.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.WishListOptionActivity;

public class WishListRecordClickListener implements View.OnClickListener {

    final WishListOptionActivity activity;

    public WishListRecordClickListener(WishListOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WishListOptionActivity.setRecordingOptions(activity, new OptionDialog(activity, activity.getString(ResourceIds.RECORD), 2, null, WishListOptionActivity.getRecordIndex(activity)));
        WishListOptionActivity.getRecordingOptions(activity).show();
    }
}

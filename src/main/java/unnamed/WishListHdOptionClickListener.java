/*
 * Shows an OptionDialog for the get-only-in-HD choice with type 0 and the activity's current HD
 * index. The dialog is stored as the activity's recording options dialog, replacing any earlier
 * one.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.WishListOptionActivity;

public class WishListHdOptionClickListener implements View.OnClickListener {

    final WishListOptionActivity activity;

    public WishListHdOptionClickListener(WishListOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WishListOptionActivity.setRecordingOptions(activity, new OptionDialog(activity, activity.getString(ResourceIds.GET_ONLY_IN_HD), 0, null, WishListOptionActivity.getGetHdIndex(activity)));
        WishListOptionActivity.getRecordingOptions(activity).show();
    }
}

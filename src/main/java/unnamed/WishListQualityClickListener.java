/*
 * Shows an OptionDialog for record quality with type 1 and the activity's current quality index.
 * The dialog is stored in the same recording options slot the other option buttons use.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.WishListOptionActivity;

public class WishListQualityClickListener implements View.OnClickListener {

    final WishListOptionActivity activity;

    public WishListQualityClickListener(WishListOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WishListOptionActivity.setRecordingOptions(activity, new OptionDialog(activity, activity.getString(ResourceIds.RECORD_QUALITY), 1, null, WishListOptionActivity.getQualityIndex(activity)));
        WishListOptionActivity.getRecordingOptions(activity).show();
    }
}

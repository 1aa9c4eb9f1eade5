/*
 * Shows the stop-recording OptionDialog, type 6, built from the application's late-offset option
 * list.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.info.WishListOptionActivity;

public class WishListStopRecordingClickListener implements View.OnClickListener {

    final WishListOptionActivity activity;

    public WishListStopRecordingClickListener(WishListOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String[] recordTimes = ((TivoApplication) activity.getApplication()).getLateOffsetOptions();
        // The index passed in is found by looking up the stop field's current text in that list,
        // so text equal to recordTimes[2] gives 2.
        WishListOptionActivity.setRecordingOptions(activity, new OptionDialog(activity, activity.getString(ResourceIds.STOP_RECORDING_TWO), 6, null, WishListOptionActivity.indexOf(activity, recordTimes, WishListOptionActivity.getStopFieldText(activity).getText().toString())));
        WishListOptionActivity.getRecordingOptions(activity).show();
    }
}

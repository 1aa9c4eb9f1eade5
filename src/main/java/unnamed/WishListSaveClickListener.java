/*
 * Saves the wish list options. It reads the text shown in seven fields, turns each one into its
 * stored parameter through getAppString with its own code, and then has the activity launch its
 * notification.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.WishListOptionActivity;

public class WishListSaveClickListener implements View.OnClickListener {

    final WishListOptionActivity activity;

    public WishListSaveClickListener(WishListOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All field texts are read before any setter runs, so every conversion sees what is
        // currently displayed.
        String getHd = WishListOptionActivity.getGethdFieldText(activity).getText().toString();
        String quality = WishListOptionActivity.getQualityFieldText(activity).getText().toString();
        String record = WishListOptionActivity.getRecordFieldText(activity).getText().toString();
        String keepAtMost = WishListOptionActivity.getKeepMostFieldText(activity).getText().toString();
        String keepUntil = WishListOptionActivity.getKeepFieldText(activity).getText().toString();
        String startRec = WishListOptionActivity.getStartFieldText(activity).getText().toString();
        String endRec = WishListOptionActivity.getStopFieldText(activity).getText().toString();
        // Each code pairs with one field: 8 for get-HD, 3 for quality, 0 for record, 2 for
        // keep-at-most, 1 for keep-until, 4 for start and 5 for end.
        WishListOptionActivity.setGetHd(activity, activity.getAppString(8, getHd));
        WishListOptionActivity.setQuality(activity, activity.getAppString(3, quality));
        WishListOptionActivity.setParamRecord(activity, activity.getAppString(0, record));
        WishListOptionActivity.setKeepAtMost(activity, activity.getAppString(2, keepAtMost));
        WishListOptionActivity.setKeepUntil(activity, activity.getAppString(1, keepUntil));
        WishListOptionActivity.setStartRec(activity, activity.getAppString(4, startRec));
        WishListOptionActivity.setEndRec(activity, activity.getAppString(5, endRec));
        // launchNotificationFor runs last, once every parameter has been set.
        WishListOptionActivity.launchNotificationFor(activity);
    }
}

/*
 * Handles the response to the offer request for the guide content. A non-empty grid row list
 * passes its first row to onProgramsLoaded. Otherwise the requesting flag is cleared. On the first
 * load the list then gives way to the no-data view; on a later load the list drops its loading
 * footer.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltetec.android.view.guide.GuideContentActivity;

/**
 * This class is used to handle the response to the offer request of the guide content.
 */
public class OfferResponseHandler extends Handler {

	final GuideContentActivity activity;
    /**
     * Basic public constructor
     * 
     * @param activity The activity
     */
    public OfferResponseHandler(GuideContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    	// The progress indicator is hidden and the list shown for every message, before the result
    	// is checked.
    	activity.setProgressVisible(false);
        GuideContentActivity.getListView(activity).setVisibility(View.VISIBLE);
        if (msg.obj != null && msg.what != 1000) {
            JsonModel response = (JsonModel) msg.obj;
            if (response instanceof GridRowList) {
                GridRowList that = (GridRowList) response;
                AppLogger.logVerbose(GuideContentActivity.getLogTag(activity),
                        "RESPONSE - sendGetOffer: " + JsonModel.serialize(response));
                // Only the first grid row is used, and this success path leaves the requesting
                // flag as it is.
                if (!that.getGridRows().isEmpty()) {
                	activity.onProgramsLoaded(that.getGridRows().get(0));
                } else {
                    if (GuideContentActivity.isFirstLoad(activity)) {
                    	GuideContentActivity.getListView(activity).setVisibility(View.GONE);
                    	GuideContentActivity.getNoDataView(activity).setVisibility(View.VISIBLE);
                    	GuideContentActivity.setRequesting(activity, false);
                    } else {
                    	GuideContentActivity.getListView(activity).removeFooterView(GuideContentActivity.getFooterView(activity));
                    	GuideContentActivity.setRequesting(activity, false);
                    }
                }
            } else {
                // A response of another type, a null obj or a what of 1000 is handled the same way
                // as an empty result on a later load.
                GuideContentActivity.getListView(activity).removeFooterView(GuideContentActivity.getFooterView(activity));
                GuideContentActivity.setRequesting(activity, false);
            }
        } else {
            GuideContentActivity.getListView(activity).removeFooterView(GuideContentActivity.getFooterView(activity));
            GuideContentActivity.setRequesting(activity, false);
        }
    }
}

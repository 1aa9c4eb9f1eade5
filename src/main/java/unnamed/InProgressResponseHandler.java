/*
 * Handles a recordings response by adding the offer id of each in-progress recording to the
 * activity's list. It then rebuilds the list view, but only when channels, the list view and the
 * programs are all available.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.guide.GuideContentActivity;

/**
 * This class is used to handle the response to the recordings request and collects the
 * offers of recordings in progress.
 */
public class InProgressResponseHandler extends Handler {
	final GuideContentActivity activity;
    /**
     * Basic public constructor
     * 
     * @param activity the activity
     */
    public InProgressResponseHandler(GuideContentActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null obj or a what of 1000 makes the message a no-op, and so does any response that is
        // not a RecordingList.
        if (msg.obj != null && msg.what != 1000) {
            JsonModel response = (JsonModel) msg.obj;
            if (response instanceof RecordingList) {
                RecordingList that = (RecordingList) response;
                for (int i = 0; i < that.getRecordings().size(); i++) {
                    if (that.getRecordings().get(i).getState() == RecordingStatus.IN_PROGRESS) {
                    	GuideContentActivity.getChannelNames(activity).add(that.getRecordings().get(i)
                                .getOfferId());
                    }
                }

                if (ChannelManager.hasChannels(activity.getSubtitle(),
                		GuideContentActivity.getChannelFilterId(activity)) && GuideContentActivity.getListView(activity) != null && GuideContentActivity.getPrograms(activity) != null) {
                	GuideContentActivity.invokeSetupListView(activity);
                }
            }
        }
    }
}

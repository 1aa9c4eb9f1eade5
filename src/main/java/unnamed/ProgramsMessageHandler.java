/*
 * Handles messages that carry guide request results. For a recording list it rebuilds the
 * activity's collection of offer ids whose recordings are in progress, then triggers a guide
 * rebuild when guide data exists for the current source and the list view is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.guide.GuideActivity;

public class ProgramsMessageHandler extends Handler {
    final GuideActivity activity;

    public ProgramsMessageHandler(GuideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages without an object, or with what equal to 1000, are ignored.
        if (message.obj != null && message.what != 1000) {
            JsonModel guideRequest = (JsonModel) message.obj;
            if (guideRequest instanceof RecordingList) {
                // Cleared first so the collection holds only the offers in progress in this list,
                // not ones from earlier lists.
                GuideActivity.getChannelNames(activity).clear();
                RecordingList recordings = (RecordingList) guideRequest;
                for (int i = 0; i < recordings.getRecordings().size(); i++) {
                    if (((ProgramEntry) recordings.getRecordings().get(i)).getState() == RecordingStatus.IN_PROGRESS) {
                        GuideActivity.getChannelNames(activity).add(((ProgramEntry) recordings.getRecordings().get(i)).getOfferId());
                    }
                }
                // Without guide data for the current source or a list view there is nothing to
                // redraw, so the rebuild is skipped.
                if (GuideActivity.hasGuideDataFor(activity, GuideActivity.getSourceId(activity)) && GuideActivity.getListView(activity) != null) {
                    GuideActivity.triggerRebuild(activity);
                }
            }
        }
    }
}

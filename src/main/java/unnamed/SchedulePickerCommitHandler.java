/*
 * UI-side half of the schedule picker commit. Overriding dispatchMessage routes every message
 * here, and only a message with arg1 of 0 makes the guide navigator commit, provided a navigator
 * exists.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.guide.GuideActivity;

public class SchedulePickerCommitHandler extends Handler {
    final GuideActivity activity;

    public SchedulePickerCommitHandler(GuideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.arg1 == 0 && GuideActivity.getNavigator(activity) != null) {
            GuideActivity.getNavigator(activity).commit();
        }
    }
}

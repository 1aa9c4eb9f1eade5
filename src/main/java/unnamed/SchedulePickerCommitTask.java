/*
 * Timer-side half of the schedule picker commit. run executes on the Timer's thread and only sends
 * a message with arg1 of 0 to the guide's UI handler, which does the commit there.
 */
package unnamed;

import android.os.Message;

import com.jaltetec.android.view.guide.GuideActivity;

import java.util.TimerTask;

public class SchedulePickerCommitTask extends TimerTask {

	final GuideActivity activity;

	private SchedulePickerCommitTask(final GuideActivity activity) {
		super();
		this.activity = activity;
	}

	public SchedulePickerCommitTask(final GuideActivity activity, final SchedulePickerClickListener listener) {
		this(activity);
	}

	@Override
	public void run() {
		final Message msg = GuideActivity.getUiHandler(this.activity).obtainMessage();
		msg.arg1 = 0;
		GuideActivity.getUiHandler(this.activity).sendMessage(msg);
	}
}

/*
 * Reopens the guide on a given channel, starting at the current half hour. It finds the channel's
 * index in the list returned by the activity's getSubtitle, and builds a guide intent with the
 * channel, that index and the start time. It then plays a sound, closes the pop-up, starts the
 * guide and finishes the host.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.guide.GuideActivity;

/**
 * Listener that reopens the guide on a channel at the current half hour.
 */
public class GuideChannelDateClickListener implements View.OnClickListener {
	final AbstractActivity activity;
	final Channel channel;
	final Activity host;
	
	public GuideChannelDateClickListener(AbstractActivity theActivity, Channel theChannel, Activity theHost) {
		activity = theActivity;
		channel = theChannel;
		host = theHost;
	}

	/* Refresh guide starting from the current half hour.
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
    @Override
	public void onClick(View v) {
		// The search starts at index 0, and the index it returns is passed to the guide unchanged.
		int i = ChannelManager.indexOfChannel(activity.getSubtitle(), 0, channel);
		
		Intent i1 = new Intent(host.getApplicationContext(), GuideActivity.class);
		// With CLEAR_TOP, if a guide is already running in the task, the activities above it are
		// closed instead of a second guide being stacked.
		i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i1.putExtra("sendPositionChannel", channel);
		i1.putExtra("sendIndexChannel", i);
		i1.putExtra("fromGuideContent", "fromGuideContent");
                        
		// The start time is floored to the half hour, so a click at 14:47 opens the grid at 14:30.
		i1.putExtra("fromGuideContentDate", DateTimeUtils.floorToHalfHour(TimeUtils.now()));
     
        activity.dispatchEvent(R.raw.select_2);
        activity.whatsOnPopup.dismissIfActive();
        activity.startActivityForResult(i1, 10);
		// Finishing the host after the launch means Back does not return to it.
		host.finish();
	}		
}

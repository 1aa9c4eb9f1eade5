/*
 * Reopens the guide on a given channel at 8PM today. It looks up the channel's index in the list
 * returned by the activity's getSubtitle, and builds a guide intent with the channel, the index
 * and the 8PM start. It then plays a sound, closes the pop-up, starts the guide and finishes the
 * host.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.guide.GuideActivity;

/**
 * Listener that reopens the guide on a channel at 8PM today.
 */
public class GuideChannelTodayClickListener implements View.OnClickListener {
	final AbstractActivity activity;
	final Channel channel;
	final Activity host;
	
	public GuideChannelTodayClickListener(AbstractActivity theActivity, Channel theChannel, Activity theHost) {
		activity = theActivity;
		channel = theChannel;
		host = theHost;
	}

	/* Refresh guide with 8PM today.
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
    @Override
	public void onClick(View v) {
		int i = ChannelManager.indexOfChannel(activity.getSubtitle(), 0, channel);
		
		Intent i1 = new Intent(host.getApplicationContext(), GuideActivity.class);
		// If a guide already runs in the task, CLEAR_TOP closes the activities above it instead of
		// stacking a duplicate.
		i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i1.putExtra("sendPositionChannel", channel);
		i1.putExtra("sendIndexChannel", i);
		i1.putExtra("fromGuideContent", "fromGuideContent");
							
		// The date is fixed at 8PM of the current day, whatever the time of the click.
		i1.putExtra("fromGuideContentDate", DateTimeUtils.todayEightPm());
         
        activity.dispatchEvent(R.raw.select_2);
        activity.whatsOnPopup.dismissIfActive();
        activity.startActivityForResult(i1, 10);
		// The host is finished after the launch, so Back skips it.
		host.finish();			
	}
}

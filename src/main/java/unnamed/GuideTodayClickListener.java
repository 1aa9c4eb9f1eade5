/*
 * Returns the guide to 8PM today on a channel whose index the caller supplies. It builds the guide
 * intent, plays a sound, closes the pop-up, launches the guide with request code 10 and finishes
 * the host.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.guide.GuideActivity;

/**
 * Listener to return to "Today."
 */
public class GuideTodayClickListener implements View.OnClickListener {
	final AbstractActivity activity;
	final Activity host;
	final Channel channel;
	/**
	 * This index is sent unchanged as "sendIndexChannel" and is not checked against the channel.
	 */
	final int channelIndex;
	
	public GuideTodayClickListener(AbstractActivity theActivity, Activity theHost, Channel theChannel, int theChannelIndex) {
		activity = theActivity;
		host = theHost;
		channel = theChannel;
		channelIndex = theChannelIndex;
	}

	@Override
	public void onClick(View v) {
		Intent i1 = new Intent(host.getApplicationContext(), GuideActivity.class);
		i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i1.putExtra("sendPositionChannel", channel);
		i1.putExtra("sendIndexChannel", channelIndex);
		i1.putExtra("fromGuideContent", "fromGuideContent");
		// The date is 8PM of the current day, not the current half hour.
		i1.putExtra("fromGuideContentDate", DateTimeUtils.todayEightPm());
        
		activity.dispatchEvent(R.raw.select_2);
        activity.whatsOnPopup.dismissIfActive();
        activity.startActivityForResult(i1, 10);

		// Finishing after the launch leaves the guide in place of the host.
		host.finish();		
	}
}

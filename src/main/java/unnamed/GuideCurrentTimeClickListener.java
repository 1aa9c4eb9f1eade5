/*
 * Reopens the guide at the current half hour on a channel whose index the caller supplies, so no
 * lookup happens on click. It builds the guide intent, plays a sound, closes the pop-up, starts
 * the guide and finishes the host.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.guide.GuideActivity;

/**
 * Click listener for current time in guide.
 */
public class GuideCurrentTimeClickListener implements View.OnClickListener {
    final AbstractActivity activity;
    final Activity host;
	final Channel channel;
	/**
	 * The index is fixed at construction and sent as given, so it must match the channel's
	 * position in the guide's list.
	 */
	final int channelIndex;
	
	public GuideCurrentTimeClickListener(AbstractActivity theActivity, Activity theHost, Channel theChannel, int theChannelIndex) {
		activity = theActivity;
		host = theHost;
		channel = theChannel;
		channelIndex = theChannelIndex;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(host.getApplicationContext(), GuideActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("sendPositionChannel", channel);
		i.putExtra("sendIndexChannel", channelIndex);
		i.putExtra("fromGuideContent", "fromGuideContent");
		// The start comes from the system clock, floored to the half hour; at 09:12 it would be
		// 09:00.
		i.putExtra("fromGuideContentDate", DateTimeUtils.floorToHalfHour(System.currentTimeMillis()));
                                
        activity.dispatchEvent(R.raw.select_2);
        activity.whatsOnPopup.dismissIfActive();
        activity.startActivityForResult(i, 10);
		// Finishing the host keeps it off the back stack beneath the guide.
		host.finish();		
	}
}

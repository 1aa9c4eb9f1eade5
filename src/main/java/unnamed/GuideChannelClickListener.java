/*
 * Opens details for the program on a tapped guide row. It records the tapped channel and the top
 * channel on the guide, then builds an InfoActivity intent with channel and program extras. The
 * target switches to ExploreActivity when the current program is a complete movie. The intent is
 * started with request code 10. While GuideActivity.initialized is set, taps are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jaltetec.android.view.guide.GuideActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;

public class GuideChannelClickListener implements OnItemClickListener {

	final GuideActivity activity;

	public GuideChannelClickListener(final GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> arg0, final View arg1, final int position, final long arg3) {
		// GuideContentChannelClickListener sets this static flag before it relaunches the guide;
		// while it is true, every tap is dropped.
		if (GuideActivity.initialized) {
			return;
		}

		GuideActivity.setLastChannel(activity, GuideActivity.computeChannelIndexFor(this.activity, position));
		GuideActivity.setTopChannel(activity, GuideActivity.computeChannelIndexFor(this.activity, GuideActivity.getListView(this.activity).getFirstVisiblePosition()));
		Intent i = new Intent(this.activity, InfoActivity.class);
		InfoActivity.activityClass = GuideActivity.class;
		Channel channel = ChannelManager.getChannel(this.activity.getSubtitle(), GuideActivity.getSourceId(this.activity), position);
		if (channel != null) {
			i.putExtra("channelobject", channel);
		}

		if (AppGlobals.getSessionManager().isWalledGarden()) {
			i.putExtra("isWalledGarden", true);
		}

		// This is the program airing on the tapped channel at the guide's current date; null skips
		// all program extras.
		Offer offer = GuideActivity.getAdapter(this.activity).getProgramAt(GuideActivity.getLastChannel(this.activity), GuideActivity.getCurrentDate(this.activity).getTime());

		if (offer != null) {
			if (offer.isComplete()) {
				String context = offer.getContext().toString();
				if (!context.trim().equals("movie")) {
					if (offer.hasCollectionId()) {
						i.putExtra("collectionId", offer.getToken());
					}
				} else {
					// A complete movie replaces the intent, which drops the extras added so far,
					// including isWalledGarden; only channelobject is added back.
					i = new Intent(this.activity, ExploreActivity.class);
					if (channel != null) {
						i.putExtra("channelobject", channel);
					}
				}
			}
			if (offer.hasContentId()) {
				i.putExtra("contentId", offer.getContentId());
			}
			if (offer.hasOfferId()) {
				i.putExtra("offerId", offer.getOfferId());
			}
			if (offer.hasIsCatchup()) {
				i.putExtra("isCatchup", offer.getIsCatchup());
			}
			i.putExtra("fromGuideToInfo", "fromGuideToInfo");
			i.putExtra("isWatchNow", this.activity.isPurchaseExpired(offer));
			if (offer.hasChannel()) {
				Channel ch = offer.getChannel();
				if (ch.hasChannelNumber()) {
					String channelNumber = ch.getChannelNumber();
					i.putExtra("channelNumber", channelNumber);
					// Example: number 7 with call sign ABC gives the channel extra "7 ABC";
					// without a call sign it is just "7".
					String channelText = channelNumber;
					if (ch.hasCallSign()) {
						channelText += " " + ch.getCallSign();
					}
					i.putExtra("channel", channelText);
				}
			}
			if (offer.hasDuration()) {
				i.putExtra("duration", offer.getDuration());
			}
			if (offer.hasStartTime()) {
				i.putExtra("channelStartTime", offer.getStartTime());
			}
		}

		this.activity.startActivityForResult(i, 10);
	}
}

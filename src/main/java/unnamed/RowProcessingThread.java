/*
 * Turns one grid-rows reply into cache entries off the UI thread. Rows with offers or recordings
 * go into the adapter's channel cache and mark their page loaded. Every row's channel leaves
 * pendingChannels under the pendingTasks monitor. Channels of the requested page that got no such
 * row go to loadChannel with the time taken at start. listener2 is told on the UI thread only when
 * some row had data and the activity is not finishing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class RowProcessingThread extends Thread {
	final GuideGridAdapter adapter;
	final ServiceRequest task;
	final JsonModel response;

	RowProcessingThread(GuideGridAdapter adapter, String name, ServiceRequest task, JsonModel response) {
		super(name);
		this.adapter = adapter;
		this.task = task;
		this.response = response;
	}

	@Override
	public void run() {
		boolean empty = true;
		long now = TimeUtils.now();
		// A copy, so removing answered channels leaves the page's own list intact.
		List<String> missingChannels = new ArrayList<String>(this.task.page.getChannelNumbers());
		for (GridRow guideRow : ((GridRowList)response).getGridRows()) {
			Channel channel = guideRow.getChannel();
			if (channel != null) {
				String channelNum = channel.getChannelNumber();
				if ((guideRow.getOffers().isEmpty()) && (guideRow.getRecordingForOfferIds().isEmpty())) {
                    AppLogger.logVerbose("GuideAdapter", "No offers or recordings on channel: " + channelNum);
				}
				else {
					this.adapter.channelCache.loadGuide(guideRow);
					missingChannels.remove(channelNum);
					GuidePage aGuidePage = this.adapter.getRow(channelNum);
					if (aGuidePage!=null)
					{
						aGuidePage.setLoaded(true);
					}
					
					empty = false;
				}
				synchronized (this.adapter.pendingTasks) {
					this.adapter.pendingChannels.remove(channelNum);
				}
			}
		}

		if (!missingChannels.isEmpty()) {
			for (String channelNum : missingChannels.toArray(new String[missingChannels.size()])) {
				Channel channel = ChannelManager.findChannelByName(this.adapter.getBodyId(), channelNum);
				if (channel != null) {
					this.adapter.channelCache.loadChannel(channel, now);
				}
			}
		}
		if (this.adapter.activity != null && !this.adapter.activity.isFinishing() && !empty) {
			this.adapter.activity.runOnUiThread(new ProcessingFinishedRunnable(this));
		}
	}
}

/*
 * Series item base whose watched state, accessibility flag and child entries come from the record
 * in item. formatTitle builds a channel label from the season-pass subscriptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ParamOptionsBase extends AbstractActivityDataProvider implements SeriesMediaItem {

	private boolean allowed = true;

	/**
	 * The loaded flag gates isWatched, together with the record's appended flag.
	 */
	public ParamOptionsBase(MediaRecord list, boolean loaded) {
		super(list);
		this.allowed = loaded;
	}

	@Override
	public boolean isWatched() {
		return allowed && item.isSynced();
	}

	@Override
	public boolean buildAccessibilityFlags() {
		return item.isActive();
	}

	@Override
	public String formatName(String key) {
		return "";
	}

	@Override
	public List<ProgramEntry> getChildren() {
		return item.getEntries();
	}

	/**
	 * With a non-empty key, every subscription is scanned and the last one whose source has a
	 * channel wins; with an empty key, only the first subscription is used. Sources must be
	 * SeasonPassSource, or the cast fails. The channel number replaces the key and the call sign
	 * becomes the station, and formatKey fills any missing part from the record. It returns null
	 * when there is no state or no subscriptions.
	 */
	@Override
	public String formatTitle(String key) {
		SubscriptionList rs = item.getState();
		String str = null;
		if (rs != null) {
			ArrayList<Subscription> scheduledList = rs.getSubscriptions();
			if (scheduledList != null && scheduledList.isEmpty() == false) {
				Channel s = null;
				if (key != null && key.length() != 0) {
					for (Subscription ls : scheduledList) {
						if (ls != null) {
							SeasonPassSource source = (SeasonPassSource) ls.getIdSetSource();
							if (source.hasChannel()) {
								s = source.getChannel();
							}
						}
					}
				} else {
					Subscription ls = scheduledList.get(0);
					s = ls.hasIdSetSource() && ((SeasonPassSource) ls.getIdSetSource()).hasChannel() ? ((SeasonPassSource) ls.getIdSetSource()).getChannel() : null;
				}
				if (s != null) {
					if (s.hasChannelNumber()) {
						key = s.getChannelNumber();
					}
					if (s.hasCallSign()) {
						str = s.getCallSign();
					}
				}
				str = item.formatKey(key, str);
			}
		}
		return str;
	}
}

/*
 * Holds a set of related results (lists of Member and Channel models, two nested models and a few
 * scalar values) and converts them between a Dict and JSON. populate turns each nested Dict into a
 * model through JsonModel.fromDict and a cast, and reads each scalar from index 0 of its key.
 * toJson writes the same fields in the same order, embeds each nested model's own toJson output,
 * and leaves out null fields and empty lists. The fields are private and have no accessors, so
 * populate is their only source of values.
 */
package unnamed;

import java.util.ArrayList;

public class CollectionNoteContainer extends JsonModel {

	/**
	 * Each list starts empty rather than null. This lets toJson test size() without a null check
	 * and lets populate append directly.
	 */
	private ArrayList<Member> broadbandAccessInfoOfferGroupForPrimaryObjectId = new ArrayList<Member>();

	private ArrayList<Member> broadcastAccessInfoOfferGroupForPrimaryObjectId = new ArrayList<Member>();

	private ArrayList<Channel> channelForPrimaryObjectId = new ArrayList<Channel>();

	/**
	 * A single nested model that stays null unless populate finds its key.
	 */
	private Collection2 correlatedBrowseStripCollectionForCollectionId;

	/**
	 * The boxed type lets null mean the key was absent, which is distinct from false.
	 */
	private Boolean hasMyWatchOnlineItemForCollectionId;

	private ArrayList<Member> previewPaneBroadbandOfferGroupForCollectionId = new ArrayList<Member>();

	private ArrayList<Member> previewPaneBroadcastOfferGroupForCollectionId = new ArrayList<Member>();

	/**
	 * Built from one Dict, like the nested Collection2 field above.
	 */
	private ShowCard previewPaneShowCardForCollectionId;

	private String seasonPassSubscriptionIdForCollectionId;

	private Integer thumbsRatingForCollectionId;

	/**
	 * Strings are kept exactly as read, and toJson wraps them in quotes.
	 */
	private String wishlistSubscriptionIdForTitle;

	public CollectionNoteContainer() {
		super("collectionNoteContainer");
	}

	@Override
	void populate(Dict dict) {
		// Every value under the key is converted and appended in index order. With three entries
		// the list grows by three, after anything already present.
		int broadbandAccessInfoOfferGroupForPrimaryObjectIdLen = dict.countOf("broadbandAccessInfoOfferGroupForPrimaryObjectId");
		if (broadbandAccessInfoOfferGroupForPrimaryObjectIdLen > 0) {
			for (int i = 0; i < broadbandAccessInfoOfferGroupForPrimaryObjectIdLen; i++) {
				// The result of fromDict is cast to Member. An entry that yields another model
				// type throws ClassCastException and stops populate, so earlier fields stay filled
				// and later ones stay untouched.
				Member elem = (Member) JsonModel.fromDict(dict.getDict("broadbandAccessInfoOfferGroupForPrimaryObjectId", i), 11);
				this.broadbandAccessInfoOfferGroupForPrimaryObjectId.add(elem);
			}
		}
		int broadcastAccessInfoOfferGroupForPrimaryObjectIdLen = dict.countOf("broadcastAccessInfoOfferGroupForPrimaryObjectId");
		if (broadcastAccessInfoOfferGroupForPrimaryObjectIdLen > 0) {
			for (int j = 0; j < broadcastAccessInfoOfferGroupForPrimaryObjectIdLen; j++) {
				Member elem = (Member) JsonModel.fromDict(dict.getDict("broadcastAccessInfoOfferGroupForPrimaryObjectId", j), 11);
				this.broadcastAccessInfoOfferGroupForPrimaryObjectId.add(elem);
			}
		}
		int channelForPrimaryObjectIdLen = dict.countOf("channelForPrimaryObjectId");
		if (channelForPrimaryObjectIdLen > 0) {
			for (int k = 0; k < channelForPrimaryObjectIdLen; k++) {
				Channel elem = (Channel) JsonModel.fromDict(dict.getDict("channelForPrimaryObjectId", k), 11);
				this.channelForPrimaryObjectId.add(elem);
			}
		}
		if (dict.countOf("correlatedBrowseStripCollectionForCollectionId") > 0) {
			// Only the Dict at index 0 is converted, even if the key holds more than one.
			this.correlatedBrowseStripCollectionForCollectionId = (Collection2) JsonModel.fromDict(dict.getDict("correlatedBrowseStripCollectionForCollectionId", 0), 11);
		}
		if (dict.countOf("hasMyWatchOnlineItemForCollectionId") > 0) {
			this.hasMyWatchOnlineItemForCollectionId = dict.getBoolean("hasMyWatchOnlineItemForCollectionId", 0);
		}
		int previewPaneBroadbandOfferGroupForCollectionIdLen = dict.countOf("previewPaneBroadbandOfferGroupForCollectionId");
		if (previewPaneBroadbandOfferGroupForCollectionIdLen > 0) {
			for (int l = 0; l < previewPaneBroadbandOfferGroupForCollectionIdLen; l++) {
				Member elem = (Member) JsonModel.fromDict(dict.getDict("previewPaneBroadbandOfferGroupForCollectionId", l), 11);
				this.previewPaneBroadbandOfferGroupForCollectionId.add(elem);
			}
		}
		int previewPaneBroadcastOfferGroupForCollectionIdLen = dict.countOf("previewPaneBroadcastOfferGroupForCollectionId");
		if (previewPaneBroadcastOfferGroupForCollectionIdLen > 0) {
			for (int m = 0; m < previewPaneBroadcastOfferGroupForCollectionIdLen; m++) {
				Member elem = (Member) JsonModel.fromDict(dict.getDict("previewPaneBroadcastOfferGroupForCollectionId", m), 11);
				this.previewPaneBroadcastOfferGroupForCollectionId.add(elem);
			}
		}
		if (dict.countOf("previewPaneShowCardForCollectionId") > 0) {
			// As above, only index 0 is turned into the ShowCard.
			this.previewPaneShowCardForCollectionId = (ShowCard) JsonModel.fromDict(dict.getDict("previewPaneShowCardForCollectionId", 0), 11);
		}
		if (dict.countOf("seasonPassSubscriptionIdForCollectionId") > 0) {
			this.seasonPassSubscriptionIdForCollectionId = dict.getString("seasonPassSubscriptionIdForCollectionId", 0);
		}
		if (dict.countOf("thumbsRatingForCollectionId") > 0) {
			// The value is read as an int and stored boxed, so a rating of 0 is still kept and
			// written.
			this.thumbsRatingForCollectionId = dict.getInt("thumbsRatingForCollectionId", 0);
		}
		if (dict.countOf("wishlistSubscriptionIdForTitle") > 0) {
			this.wishlistSubscriptionIdForTitle = dict.getString("wishlistSubscriptionIdForTitle", 0);
		}
	}
	
	@Override
	String toJson() {
		StringBuilder sb = new StringBuilder();
		// The type entry is written first so that every following field can begin with its own
		// comma.
		sb.append("{\"type\":\"" + getType() + "\"");
		int broadbandAccessInfoOfferGroupForPrimaryObjectIdLen = this.broadbandAccessInfoOfferGroupForPrimaryObjectId.size();
		if (broadbandAccessInfoOfferGroupForPrimaryObjectIdLen > 0) {
			sb.append(",\"broadbandAccessInfoOfferGroupForPrimaryObjectId\":[");
			// isFirst is declared separately for each list, so each array starts without a leading
			// comma. Two members give
			// ,"broadbandAccessInfoOfferGroupForPrimaryObjectId":[{...},{...}].
			boolean isFirst = true;
			for (int n = 0; n < broadbandAccessInfoOfferGroupForPrimaryObjectIdLen; n++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				sb.append(this.broadbandAccessInfoOfferGroupForPrimaryObjectId.get(n).toJson());
			}
			sb = sb.append("]");
		}
		int broadcastAccessInfoOfferGroupForPrimaryObjectIdLen = this.broadcastAccessInfoOfferGroupForPrimaryObjectId.size();
		if (broadcastAccessInfoOfferGroupForPrimaryObjectIdLen > 0) {
			sb.append(",\"broadcastAccessInfoOfferGroupForPrimaryObjectId\":[");
			boolean isFirst = true;
			for (int o = 0; o < broadcastAccessInfoOfferGroupForPrimaryObjectIdLen; o++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				sb.append(this.broadcastAccessInfoOfferGroupForPrimaryObjectId.get(o).toJson());
			}
			sb = sb.append("]");
		}
		int channelForPrimaryObjectIdLen = this.channelForPrimaryObjectId.size();
		if (channelForPrimaryObjectIdLen > 0) {
			sb.append(",\"channelForPrimaryObjectId\":[");
			boolean isFirst = true;
			for (int p = 0; p < channelForPrimaryObjectIdLen; p++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				// Channel entries are serialized the same way, each through its own toJson.
				sb.append(this.channelForPrimaryObjectId.get(p).toJson());
			}
			sb = sb.append("]");
		}
		if (this.correlatedBrowseStripCollectionForCollectionId != null) {
			sb.append(",");
			// The nested model's JSON object is appended bare, not quoted, producing "key":{...}.
			sb.append("\"correlatedBrowseStripCollectionForCollectionId\":").append(this.correlatedBrowseStripCollectionForCollectionId.toJson());
		}
		if (this.hasMyWatchOnlineItemForCollectionId != null) {
			sb.append(",");
			// The Boolean is written quoted, for example
			// "hasMyWatchOnlineItemForCollectionId":"true".
			sb.append("\"hasMyWatchOnlineItemForCollectionId\":\"").append(this.hasMyWatchOnlineItemForCollectionId).append('"');
		}
		int previewPaneBroadbandOfferGroupForCollectionIdLen = this.previewPaneBroadbandOfferGroupForCollectionId.size();
		if (previewPaneBroadbandOfferGroupForCollectionIdLen > 0) {
			sb.append(",\"previewPaneBroadbandOfferGroupForCollectionId\":[");
			boolean isFirst = true;
			for (int q = 0; q < previewPaneBroadbandOfferGroupForCollectionIdLen; q++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				sb.append(this.previewPaneBroadbandOfferGroupForCollectionId.get(q).toJson());
			}
			sb = sb.append("]");
		}
		int previewPaneBroadcastOfferGroupForCollectionIdLen = this.previewPaneBroadcastOfferGroupForCollectionId.size();
		if (previewPaneBroadcastOfferGroupForCollectionIdLen > 0) {
			sb.append(",\"previewPaneBroadcastOfferGroupForCollectionId\":[");
			boolean isFirst = true;
			for (int r = 0; r < previewPaneBroadcastOfferGroupForCollectionIdLen; r++) {
				if (!isFirst) {
					sb = sb.append(",");
				} else {
					isFirst = false;
				}
				sb.append(this.previewPaneBroadcastOfferGroupForCollectionId.get(r).toJson());
			}
			sb = sb.append("]");
		}
		if (this.previewPaneShowCardForCollectionId != null) {
			sb.append(",");
			sb.append("\"previewPaneShowCardForCollectionId\":").append(this.previewPaneShowCardForCollectionId.toJson());
		}
		if (this.seasonPassSubscriptionIdForCollectionId != null) {
			sb.append(",");
			sb.append("\"seasonPassSubscriptionIdForCollectionId\":\"").append(this.seasonPassSubscriptionIdForCollectionId).append('"');
		}
		if (this.thumbsRatingForCollectionId != null) {
			sb.append(",");
			// The Integer is written unquoted, so a rating of 2 becomes
			// "thumbsRatingForCollectionId":2.
			sb.append("\"thumbsRatingForCollectionId\":").append(this.thumbsRatingForCollectionId);
		}
		if (this.wishlistSubscriptionIdForTitle != null) {
			sb.append(",");
			sb.append("\"wishlistSubscriptionIdForTitle\":\"").append(this.wishlistSubscriptionIdForTitle).append('"');
		}
		return sb.append("}").toString();
	}

	@Override
	public String toString() {
		return "collectionNoteContainer";
	}
}

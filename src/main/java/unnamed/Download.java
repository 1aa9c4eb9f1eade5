/*
 * Holds one download record as nullable fields plus two lists, filled from a Dict by populate and
 * turned back into a JSON object string by toJson. populate reads each key only when countOf
 * reports it present, so absent keys leave fields null and lists empty. Nested records go through
 * JsonModel.fromDict and are cast to Asset, Offer or AdForOffer. toJson writes only the non-null
 * fields and non-empty lists, after the type entry and in a fixed order, under the same keys
 * populate reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class Download extends JsonModel {
	/**
	 * asset is read from and written under the key "assetForAssetId", not "asset"; offer likewise
	 * uses "offerForOfferId".
	 */
	private Asset asset;
	private String assetId;
	private String bodyId;
	private ErrorCode cancellationReason;
	private ContextType cancellationSource;
	private Date createDate;
	private RecordingFailureReason deletionReason;
	private String downloadId;
	private DetailLevel levelOfDetail;
	private Date minStartTime;
	private Offer offer;
	private String offerId;
	private String partnerId;
	private String partnerOfferId;
	private Boolean partnerStatusUpdateFailed;
	private Long partnerTransactionId;
	private Integer percentComplete;
	private String sourceOfferId;
	private String sourceSubscriptionId;
	private RecordingStatus state;
	private Date updateDate;
	/**
	 * Both lists start empty so populate can append and toJson can read their size without null
	 * checks; they are never cleared, so a second populate call adds to what is already there.
	 */
	private ArrayList<AdForOffer> adForOffers = new ArrayList<AdForOffer>();
	private ArrayList<String> subscriptionIds = new ArrayList<String>();

	public Download() {
		super("download");
	}

	@Override
	void populate(Dict dict) {
		// Each repeated entry under "adForOfferId" is converted in index order from 0 to n - 1; a
		// count of 0 skips the loop and adds nothing.
		int i, n = dict.countOf("adForOfferId");
		
		if (n > 0) {
			for (i = 0; i < n; ++i)
				adForOffers.add((AdForOffer) JsonModel.fromDict(dict.getDict("adForOfferId", i), 0x0B));
		}
		// Single-valued keys read only index 0; any further values under the same key are ignored.
		if (dict.countOf("assetForAssetId") > 0)
			asset = (Asset) JsonModel.fromDict(dict.getDict("assetForAssetId", 0), 0x0B);
		if (dict.countOf("assetId") > 0)
			assetId = dict.getString("assetId", 0);
		if (dict.countOf("bodyId") > 0)
			bodyId = dict.getString("bodyId", 0);
		if (dict.countOf("cancellationReason") > 0)
			cancellationReason = ErrorCode.fromLabel(dict.getString("cancellationReason", 0));
		if (dict.countOf("cancellationSource") > 0)
			cancellationSource = ContextType.fromLabel(dict.getString("cancellationSource", 0));
		// Timestamps take the first value through getTime2 and wrap it in a new Date; minStartTime
		// and updateDate are read the same way.
		if (dict.countOf("createDate") > 0)
			createDate = new Date(dict.getTime2("createDate", 0));
		if (dict.countOf("deletionReason") > 0)
			deletionReason = RecordingFailureReason.fromLabel(dict.getString("deletionReason", 0));
		if (dict.countOf("downloadId") > 0)
			downloadId = dict.getString("downloadId", 0);
		if (dict.countOf("levelOfDetail") > 0)
			levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
		if (dict.countOf("minStartTime") > 0)
			minStartTime = new Date(dict.getTime2("minStartTime", 0));
		if (dict.countOf("offerForOfferId") > 0)
			offer = (Offer) JsonModel.fromDict(dict.getDict("offerForOfferId", 0), 0x0B);
		if (dict.countOf("offerId") > 0)
			offerId = dict.getString("offerId", 0);
		if (dict.countOf("partnerId") > 0)
			partnerId = dict.getString("partnerId", 0);
		if (dict.countOf("partnerOfferId") > 0)
			partnerOfferId = dict.getString("partnerOfferId", 0);
		// Boxed Boolean, Long and Integer fields keep an absent value as null, which is what
		// toJson tests to decide whether to write the key.
		if (dict.countOf("partnerStatusUpdateFailed") > 0)
			partnerStatusUpdateFailed = Boolean.valueOf(dict.getBoolean("partnerStatusUpdateFailed", 0));
		if (dict.countOf("partnerTransactionId") > 0)
			partnerTransactionId = Long.valueOf(dict.getLong("partnerTransactionId", 0));
		if (dict.countOf("percentComplete") > 0)
			percentComplete = Integer.valueOf(dict.getInt("percentComplete", 0));
		if (dict.countOf("sourceOfferId") > 0)
			sourceOfferId = dict.getString("sourceOfferId", 0);
		if (dict.countOf("sourceSubscriptionId") > 0)
			sourceSubscriptionId = dict.getString("sourceSubscriptionId", 0);
		if (dict.countOf("state") > 0)
			state = RecordingStatus.fromName(dict.getString("state", 0));
		// n is reused for the second list's count; subscriptionId values are kept as plain strings
		// in index order.
		n = dict.countOf("subscriptionId");
		if (n > 0) {
			for (i = 0; i < n; ++i)
				subscriptionIds.add(dict.getString("subscriptionId", i));
		}
		if (dict.countOf("updateDate") > 0)
			updateDate = new Date(dict.getTime2("updateDate", 0));
	}

	@Override
	String toJson() {
		StringBuilder sb = new StringBuilder();
		// The type entry always comes first, so every later field can start with a comma without
		// producing a leading one. Example: with only downloadId "d1" and percentComplete 40 set,
		// the output is {"type":"<getType()>","downloadId":"d1","percentComplete":40}.
		sb.append("{\"type\":\"" + getType() + "\"");
		int i, n = adForOffers.size();
		
		// firstItem suppresses the comma before the first array element only; each AdForOffer adds
		// its own toJson object.
		boolean firstItem = true;
		
		if (n > 0) {
			sb.append(",\"adForOfferId\":[");
			
			for (i = 0; i < n; ++i) {
				if (!firstItem)
					sb = sb.append(",");
				sb.append(((AdForOffer) adForOffers.get(i)).toJson());
				firstItem = false;
			}
			sb = sb.append("]");
		}
		if (asset != null) {
			sb.append(",");
			sb.append("\"assetForAssetId\":").append(asset.toJson());
		}
		if (assetId != null) {
			sb.append(",");
			sb.append("\"assetId\":").append('"').append(assetId).append('"');
		}
		if (bodyId != null) {
			sb.append(",");
			sb.append("\"bodyId\":").append('"').append(bodyId).append('"');
		}
		if (cancellationReason != null) {
			sb.append(",");
			sb.append("\"cancellationReason\":").append('"').append(cancellationReason).append('"');
		}
		if (cancellationSource != null) {
			sb.append(",");
			sb.append("\"cancellationSource\":").append('"').append(cancellationSource).append('"');
		}
		if (createDate != null) {
			sb.append(",");
			sb.append("\"createDate\":").append('"').append(DateUtils.formatDateTime(createDate)).append('"');
		}
		if (deletionReason != null) {
			sb.append(",");
			sb.append("\"deletionReason\":").append('"').append(deletionReason).append('"');
		}
		if (downloadId != null) {
			sb.append(",");
			sb.append("\"downloadId\":").append('"').append(downloadId).append('"');
		}
		if (levelOfDetail != null) {
			sb.append(",");
			sb.append("\"levelOfDetail\":").append('"').append(levelOfDetail).append('"');
		}
		if (minStartTime != null) {
			sb.append(",");
			sb.append("\"minStartTime\":").append('"').append(DateUtils.formatDateTime(minStartTime)).append('"');
		}
		if (offer != null) {
			sb.append(",");
			sb.append("\"offerForOfferId\":").append(offer.toJson());
		}
		if (offerId != null) {
			sb.append(",");
			sb.append("\"offerId\":").append('"').append(offerId).append('"');
		}
		if (partnerId != null) {
			sb.append(",");
			sb.append("\"partnerId\":").append('"').append(partnerId).append('"');
		}
		// partnerOfferId passes through escapeJson before being quoted; the other strings are
		// appended as stored.
		if (partnerOfferId != null) {
			sb.append(",");
			sb.append("\"partnerOfferId\":").append('"').append(escapeJson(partnerOfferId)).append('"');
		}
		if (partnerStatusUpdateFailed != null) {
			sb.append(",");
			// Booleans and the Long transaction id are written inside quotes, while
			// percentComplete is written as a bare number.
			sb.append("\"partnerStatusUpdateFailed\":").append('"').append(partnerStatusUpdateFailed).append('"');
		}
		if (partnerTransactionId != null) {
			sb.append(",");
			sb.append("\"partnerTransactionId\":").append('"').append(partnerTransactionId).append('"');
		}
		if (percentComplete != null) {
			sb.append(",");
			sb.append("\"percentComplete\":").append(percentComplete);
		}
		if (sourceOfferId != null) {
			sb.append(",");
			sb.append("\"sourceOfferId\":").append('"').append(sourceOfferId).append('"');
		}
		if (sourceSubscriptionId != null) {
			sb.append(",");
			sb.append("\"sourceSubscriptionId\":").append('"').append(sourceSubscriptionId).append('"');
		}
		if (state != null) {
			sb.append(",");
			sb.append("\"state\":").append('"').append(state).append('"');
		}
		n = subscriptionIds.size();
		// firstItem must be reset here because the first list loop left it false whenever
		// adForOffers was non-empty; without the reset the subscription array would open with a
		// comma. Example: subscriptionIds ["a","b"] give ,"subscriptionId":["a","b"].
		firstItem = true;
		if (n > 0) {
			sb.append(",\"subscriptionId\":[");
			
			for (i = 0; i < n; ++i) {
				if (!firstItem)
					sb = sb.append(",");
				sb.append('"').append((String) subscriptionIds.get(i)).append('"');
				firstItem = false;
			}
			sb = sb.append("]");
		}
		if (updateDate != null) {
			sb.append(",");
			sb.append("\"updateDate\":").append('"').append(DateUtils.formatDateTime(updateDate)).append('"');
		}
		sb.append("}");
		
		return sb.toString();
	}

	/**
	 * Returns the fixed type word, not the JSON; use toJson for the content.
	 */
	public String toString() {
		return "download";
	}
}

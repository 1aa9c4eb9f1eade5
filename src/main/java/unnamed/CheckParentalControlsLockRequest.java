/*
 * Carries the details of one event whose parental-control locks are to be checked: its channel,
 * rating, recording, times, paddings and request type. populate copies each key that is present,
 * taking index 0 of the Dict. It turns nested Dicts into Channel, LocksLimitsRating and
 * ProgramEntry models through fromDict. toJson writes back only the non-null fields, embedding
 * nested models as JSON objects rather than strings.
 */
package unnamed;

import java.util.Date;

/**
 * Request to check parental control locks on an event, serialized with the type "checkParentalControlsLockRequest".
 */
public class CheckParentalControlsLockRequest extends JsonModel
{
	private Channel channelSpec;
	/**
	 * Padding values are Longs and are written as quoted strings, so 300 becomes
	 * "endPadding":"300".
	 */
	private Long endPadding;
	private Date endTime;
	private Boolean isAdult;
	private String offerId;
	private LocksLimitsRating rating;
	private ProgramEntry recording;
	private String recordingId;
	private ViolationType requestType;
	private Long startPadding;
	private Date startTime;
	
	public CheckParentalControlsLockRequest()
	{
		super("checkParentalControlsLockRequest");
	}
	
	@Override
	void populate(Dict source)
	{
		if (0 < source.countOf("channelSpec"))
		{
			// The nested Dict is converted by fromDict and cast to Channel; a different returned
			// type would throw ClassCastException.
			this.channelSpec = (Channel) fromDict(source.getDict("channelSpec", 0), 11);
		}
		if (0 < source.countOf("endPadding"))
		{
			this.endPadding = source.getLong("endPadding", 0);
		}
		if (0 < source.countOf("endTime"))
		{
			// The Date(long) constructor treats the getTime2 result as milliseconds since the
			// epoch; toJson formats it back with DateUtils.formatDateTime.
			this.endTime = new Date(source.getTime2("endTime", 0));
		}
		if (0 < source.countOf("isAdult"))
		{
			this.isAdult = source.getBoolean("isAdult", 0);
		}
		if (0 < source.countOf("offerId"))
		{
			this.offerId = source.getString("offerId", 0);
		}
		if (0 < source.countOf("rating"))
		{
			this.rating = (LocksLimitsRating) fromDict(source.getDict("rating", 0), 11);
		}
		if (0 < source.countOf("recording"))
		{
			this.recording = (ProgramEntry) fromDict(source.getDict("recording", 0), 11);
		}
		if (0 < source.countOf("recordingId"))
		{
			this.recordingId = source.getString("recordingId", 0);
		}
		if (0 < source.countOf("requestType"))
		{
			// The string label is mapped to a ViolationType through fromLabel, and toJson writes
			// the enum's string form back in quotes.
			this.requestType = ViolationType.fromLabel(source.getString("requestType", 0));
		}
		if (0 < source.countOf("startPadding"))
		{
			this.startPadding = source.getLong("startPadding", 0);
		}
		if (0 < source.countOf("startTime"))
		{
			this.startTime = new Date(source.getTime2("startTime", 0));
		}
	}
	
	@Override
	String toJson()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("{\"type\":\"" + getType() + "\"");
		
		if (null != channelSpec)
		{
			sb.append(",");
			// Nested models are embedded without quotes by calling their own toJson.
			sb.append("\"channelSpec\":").append(channelSpec.toJson());
		}
		if (null != endPadding)
		{
			sb.append(",");
			sb.append("\"endPadding\":\"").append(endPadding).append('"');
		}
		if (null != endTime)
		{
			sb.append(",");
			sb.append("\"endTime\":\"").append(DateUtils.formatDateTime(endTime)).append('"');
		}
		if (null != isAdult)
		{
			sb.append(",");
			// Booleans are written quoted, as "true" or "false".
			sb.append("\"isAdult\":\"").append(isAdult).append('"');
		}
		if (null != offerId)
		{
			sb.append(",");
			sb.append("\"offerId\":\"").append(offerId).append('"');
		}
		if (null != rating)
		{
			sb.append(",");
			sb.append("\"rating\":").append(rating.toJson());
		}
		if (null != recording)
		{
			sb.append(",");
			sb.append("\"recording\":").append(recording.toJson());
		}
		if (null != recordingId)
		{
			sb.append(",");
			sb.append("\"recordingId\":\"").append(recordingId).append('"');
		}
		if (null != requestType)
		{
			sb.append(",");
			sb.append("\"requestType\":\"").append(requestType).append('"');
		}
		if (null != startPadding)
		{
			sb.append(",");
			sb.append("\"startPadding\":\"").append(startPadding).append('"');
		}
		if (null != startTime)
		{
			sb.append(",");
			sb.append("\"startTime\":\"").append(DateUtils.formatDateTime(startTime)).append('"');
		}
		
		
		sb.append("}");
		
		return sb.toString();
	}
	
	@Override
	public String toString()
	{
		return "checkParentalControlsLockRequest";
	}
	
	
}

/*
 * Represents a channel record and converts it between the Dict form and a JSON object string.
 * populate fills each field from the first occurrence of its key. Along the way it turns
 * timestamps into Date objects, text into enum types, and nested dicts into note-container and
 * tuning-parameter objects via fromDict. toJson writes every non-null field back under the same
 * key, formats dates with DateUtils and nests child objects through their own toJson. In the
 * has/get/set accessors, has means the field is non-null, whether the value came from the Dict or
 * from a setter.
 */
package unnamed;

import java.util.Date;

public class Channel extends JsonModel
{

	/**
	 * Every field is a boxed or reference type, so null marks a key that was never seen; toJson
	 * relies on this to decide which keys to emit.
	 */
	private Boolean isVod;

	private DetailLevel levelOfDetail;

	private Integer logoIndex;

	private ContentInfoField matchedField;

	private String name;

	private ChannelNoteContainer noteContainer;

	private Long objectIdAndType;

	private String partnerStationId;

	private Long serviceId;

	private DeliveryType sourceType;

	private Integer standardChannelNumber;

	private String stationId;

	private TuningParameters tuningParameters;

	private String affiliate;

	private Boolean allowInPig;

	/**
	 * Window bounds are kept as Date objects and only turned back into text in toJson.
	 */
	private Date availabilityWindowEnd;

	private Date availabilityWindowStart;

	private Long bitrate;

	private String bodyId;

	private String callSign;

	private String channelId;

	private String channelListId;

	private String channelLogoUrl;

	private String channelNumber;

	private ProgramCategory channelServiceTheme;

	private ServiceFeature channelServiceType;

	private Date entitlementWindowEnd;

	private Date entitlementWindowStart;

	private Boolean isBlocked;

	private Boolean isDigital;

	private Boolean isDiscovered;

	private Boolean isEntitled;

	private Boolean isFavorite;

	private Boolean isHdtv;

	private Boolean isHidden;

	private Boolean isKidZone;

	private Boolean isPinProtected;

	private Boolean isPreWatershed;

	private Boolean isReceived;

	/**
	 * The constructor only passes the type name to JsonModel; every field stays null until
	 * populate or a setter fills it.
	 */
	public Channel()
	{
		super("channel");
	}

	public String getAffiliate()
	{
		return affiliate;
	}

	public boolean hasCallSign()
	{
		return callSign != null;
	}

	public String getCallSign()
	{
		return callSign;
	}

	/**
	 * Passing null makes hasCallSign false and drops callSign from toJson output; the other
	 * setters behave the same way for their fields.
	 */
	public void setCallSign(String callSign)
	{
		this.callSign = callSign;
	}

	public boolean hasChannelNumber()
	{
		return channelNumber != null;
	}

	public String getChannelNumber()
	{
		return channelNumber;
	}

	public void setChannelNumber(String channelNumber)
	{
		this.channelNumber = channelNumber;
	}

	/**
	 * The logo accessors read channelLogoUrl; there is no separate logo field.
	 */
	public boolean hasLogo()
	{
		return channelLogoUrl != null;
	}

	public String getLogo()
	{
		return channelLogoUrl;
	}

	public boolean hasIsDigital()
	{
		return isDigital != null;
	}

	/**
	 * Returns the boxed value, so unboxing it in a boolean context throws NullPointerException
	 * when hasIsDigital is false.
	 */
	public Boolean getIsDigital()
	{
		return isDigital;
	}

	public boolean hasIsEntitled()
	{
		return this.isEntitled != null;
	}

	public Boolean getIsEntitled()
	{
		return this.isEntitled;
	}

	public void setIsEntitled(Boolean isEntitled)
	{
		this.isEntitled = isEntitled;
	}

	public boolean hasIsFavorite()
	{
		return this.isFavorite != null;
	}

	public Boolean getIsFavorite()
	{
		return this.isFavorite;
	}

	public boolean hasIsPreWatershed()
	{
		return this.isPreWatershed != null;
	}

	public Boolean getIsPreWatershed()
	{
		return this.isPreWatershed;
	}

	public boolean hasIsReceived()
	{
		return this.isReceived != null;
	}

	public Boolean getIsReceived()
	{
		return this.isReceived;
	}

	public void setIsReceived(Boolean isReceived)
	{
		this.isReceived = isReceived;
	}

	/**
	 * logoIndex is an Integer written as a bare number in toJson, separate from the channelLogoUrl
	 * text.
	 */
	public boolean hasLogoIndex()
	{
		return this.logoIndex != null;
	}

	public Integer getLogoIndex()
	{
		return this.logoIndex;
	}

	public void setLogoIndex(Integer logoIndex)
	{
		this.logoIndex = logoIndex;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * May be null, and no has method covers serviceId, so check for null before unboxing.
	 */
	public Long getServiceId()
	{
		return this.serviceId;
	}

	public boolean hasSourceType()
	{
		return this.sourceType != null;
	}

	public DeliveryType getSourceType()
	{
		return this.sourceType;
	}

	public void setSourceType(DeliveryType sourceType)
	{
		this.sourceType = sourceType;
	}

	public boolean hasStationId()
	{
		return stationId != null;
	}

	public String getStationId()
	{
		return stationId;
	}

	public void setStationId(String stationId)
	{
		this.stationId = stationId;
	}

	/**
	 * Keys are checked in alphabetical order, each independently of the others. A missing key
	 * leaves its field untouched, so a value set earlier through a setter survives a populate
	 * whose Dict lacks that key.
	 */
	@Override
	void populate(Dict dict)
	{
		if (dict.countOf("affiliate") > 0)
		{
			this.affiliate = dict.getString("affiliate", 0);
		}
		if (dict.countOf("allowInPig") > 0)
		{
			this.allowInPig = dict.getBoolean("allowInPig", 0);
		}
		if (dict.countOf("availabilityWindowEnd") > 0)
		{
			// The value from getTime2 is passed to the Date(long) constructor, which reads it as
			// milliseconds since the epoch.
			this.availabilityWindowEnd = new Date(dict.getTime2("availabilityWindowEnd", 0));
		}
		if (dict.countOf("availabilityWindowStart") > 0)
		{
			this.availabilityWindowStart = new Date(dict.getTime2("availabilityWindowStart", 0));
		}
		if (dict.countOf("bitrate") > 0)
		{
			this.bitrate = dict.getLong("bitrate", 0);
		}
		if (dict.countOf("bodyId") > 0)
		{
			this.bodyId = dict.getString("bodyId", 0);
		}
		if (dict.countOf("callSign") > 0)
		{
			this.callSign = dict.getString("callSign", 0);
		}
		if (dict.countOf("channelId") > 0)
		{
			this.channelId = dict.getString("channelId", 0);
		}
		if (dict.countOf("channelListId") > 0)
		{
			this.channelListId = dict.getString("channelListId", 0);
		}
		if (dict.countOf("channelLogoUrl") > 0)
		{
			this.channelLogoUrl = dict.getString("channelLogoUrl", 0);
		}
		if (dict.countOf("channelNumber") > 0)
		{
			this.channelNumber = dict.getString("channelNumber", 0);
		}
		if (dict.countOf("channelServiceTheme") > 0)
		{
			// Theme, service type, source type, matched field and level of detail are converted
			// from text through each enum type's lookup method. toJson writes each of them back
			// using that value's toString.
			this.channelServiceTheme = ProgramCategory.fromName(dict.getString("channelServiceTheme", 0));
		}
		if (dict.countOf("channelServiceType") > 0)
		{
			this.channelServiceType = ServiceFeature.fromName(dict.getString("channelServiceType", 0));
		}
		if (dict.countOf("entitlementWindowEnd") > 0)
		{
			this.entitlementWindowEnd = new Date(dict.getTime2("entitlementWindowEnd", 0));
		}
		if (dict.countOf("entitlementWindowStart") > 0)
		{
			this.entitlementWindowStart = new Date(dict.getTime2("entitlementWindowStart", 0));
		}
		if (dict.countOf("isBlocked") > 0)
		{
			this.isBlocked = dict.getBoolean("isBlocked", 0);
		}
		if (dict.countOf("isDigital") > 0)
		{
			this.isDigital = dict.getBoolean("isDigital", 0);
		}
		if (dict.countOf("isDiscovered") > 0)
		{
			this.isDiscovered = dict.getBoolean("isDiscovered", 0);
		}
		if (dict.countOf("isEntitled") > 0)
		{
			this.isEntitled = dict.getBoolean("isEntitled", 0);
		}
		if (dict.countOf("isFavorite") > 0)
		{
			this.isFavorite = dict.getBoolean("isFavorite", 0);
		}
		if (dict.countOf("isHdtv") > 0)
		{
			this.isHdtv = dict.getBoolean("isHdtv", 0);
		}
		if (dict.countOf("isHidden") > 0)
		{
			this.isHidden = dict.getBoolean("isHidden", 0);
		}
		if (dict.countOf("isKidZone") > 0)
		{
			this.isKidZone = dict.getBoolean("isKidZone", 0);
		}
		if (dict.countOf("isPinProtected") > 0)
		{
			this.isPinProtected = dict.getBoolean("isPinProtected", 0);
		}
		if (dict.countOf("isPreWatershed") > 0)
		{
			this.isPreWatershed = dict.getBoolean("isPreWatershed", 0);
		}
		if (dict.countOf("isReceived") > 0)
		{
			this.isReceived = dict.getBoolean("isReceived", 0);
		}
		if (dict.countOf("isVod") > 0)
		{
			this.isVod = dict.getBoolean("isVod", 0);
		}
		if (dict.countOf("levelOfDetail") > 0)
		{
			this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
		}
		if (dict.countOf("logoIndex") > 0)
		{
			this.logoIndex = dict.getInt("logoIndex", 0);
		}
		if (dict.countOf("matchedField") > 0)
		{
			this.matchedField = ContentInfoField.fromString(dict.getString("matchedField", 0));
		}
		if (dict.countOf("name") > 0)
		{
			this.name = dict.getString("name", 0);
		}
		if (dict.countOf("noteContainer") > 0)
		{
			// Nested dicts become objects through fromDict, and the cast requires the result to be
			// a ChannelNoteContainer, or a ClassCastException is thrown.
			this.noteContainer = (ChannelNoteContainer) fromDict(dict.getDict("noteContainer", 0), 11);
		}
		if (dict.countOf("objectIdAndType") > 0)
		{
			this.objectIdAndType = dict.getLong("objectIdAndType", 0);
		}
		if (dict.countOf("partnerStationId") > 0)
		{
			this.partnerStationId = dict.getString("partnerStationId", 0);
		}
		if (dict.countOf("serviceId") > 0)
		{
			this.serviceId = dict.getLong("serviceId", 0);
		}
		if (dict.countOf("sourceType") > 0)
		{
			this.sourceType = DeliveryType.fromName(dict.getString("sourceType", 0));
		}
		if (dict.countOf("standardChannelNumber") > 0)
		{
			this.standardChannelNumber = dict.getInt("standardChannelNumber", 0);
		}
		if (dict.countOf("stationId") > 0)
		{
			this.stationId = dict.getString("stationId", 0);
		}
		if (dict.countOf("tuningParameters") > 0)
		{
			this.tuningParameters = (TuningParameters) fromDict(dict.getDict("tuningParameters", 0), 11);
		}
	}

	/**
	 * Output begins with the type entry so each following field can lead with a comma. Keys appear
	 * in this fixed alphabetical order, regardless of the order in which the fields are declared.
	 */
	@Override
	String toJson()
	{
		StringBuilder json = new StringBuilder();
		json.append("{\"type\":\"" + getType() + "\"");
		if (affiliate != null)
		{
			json.append(",");
			json.append("\"affiliate\":").append('\"').append(escapeJson(affiliate)).append('\"');
		}
		if (allowInPig != null)
		{
			json.append(",");
			// Boolean fields are wrapped in quotes, so an allowInPig of true becomes
			// "allowInPig":"true" rather than a JSON boolean; every Boolean below follows the same
			// pattern.
			json.append("\"allowInPig\":").append('\"').append(allowInPig).append('\"');
		}
		if (availabilityWindowEnd != null)
		{
			json.append(",");
			// Dates are written as quoted text produced by DateUtils.formatDateTime rather than as
			// numbers.
			json.append("\"availabilityWindowEnd\":").append('\"').append(DateUtils.formatDateTime(availabilityWindowEnd)).append('\"');
		}
		if (availabilityWindowStart != null)
		{
			json.append(",");
			json.append("\"availabilityWindowStart\":").append('\"').append(DateUtils.formatDateTime(availabilityWindowStart)).append('\"');
		}
		if (bitrate != null)
		{
			json.append(",");
			// The Long fields bitrate, objectIdAndType and serviceId are quoted, so a bitrate of
			// 5000 is written as "bitrate":"5000".
			json.append("\"bitrate\":").append('\"').append(bitrate).append('\"');
		}
		if (bodyId != null)
		{
			json.append(",");
			// bodyId and the other id strings are appended as stored, while text fields such as
			// affiliate, callSign and name go through escapeJson.
			json.append("\"bodyId\":").append('\"').append(bodyId).append('\"');
		}
		if (callSign != null)
		{
			json.append(",");
			json.append("\"callSign\":").append('\"').append(escapeJson(callSign)).append('\"');
		}
		if (channelId != null)
		{
			json.append(",");
			json.append("\"channelId\":").append('\"').append(channelId).append('\"');
		}
		if (channelListId != null)
		{
			json.append(",");
			json.append("\"channelListId\":").append('\"').append(channelListId).append('\"');
		}
		if (channelLogoUrl != null)
		{
			json.append(",");
			json.append("\"channelLogoUrl\":").append('\"').append(escapeJson(channelLogoUrl)).append('\"');
		}
		if (channelNumber != null)
		{
			json.append(",");
			json.append("\"channelNumber\":").append('\"').append(channelNumber).append('\"');
		}
		if (channelServiceTheme != null)
		{
			json.append(",");
			json.append("\"channelServiceTheme\":").append('\"').append(channelServiceTheme).append('\"');
		}
		if (channelServiceType != null)
		{
			json.append(",");
			json.append("\"channelServiceType\":").append('\"').append(channelServiceType).append('\"');
		}
		if (entitlementWindowEnd != null)
		{
			json.append(",");
			json.append("\"entitlementWindowEnd\":").append('\"').append(DateUtils.formatDateTime(entitlementWindowEnd)).append('\"');
		}
		if (entitlementWindowStart != null)
		{
			json.append(",");
			json.append("\"entitlementWindowStart\":").append('\"').append(DateUtils.formatDateTime(entitlementWindowStart)).append('\"');
		}
		if (isBlocked != null)
		{
			json.append(",");
			json.append("\"isBlocked\":").append('\"').append(isBlocked).append('\"');
		}
		if (isDigital != null)
		{
			json.append(",");
			json.append("\"isDigital\":").append('\"').append(isDigital).append('\"');
		}
		if (isDiscovered != null)
		{
			json.append(",");
			json.append("\"isDiscovered\":").append('\"').append(isDiscovered).append('\"');
		}
		if (isEntitled != null)
		{
			json.append(",");
			json.append("\"isEntitled\":").append('\"').append(isEntitled).append('\"');
		}
		if (isFavorite != null)
		{
			json.append(",");
			json.append("\"isFavorite\":").append('\"').append(isFavorite).append('\"');
		}
		if (isHdtv != null)
		{
			json.append(",");
			json.append("\"isHdtv\":").append('\"').append(isHdtv).append('\"');
		}
		if (isHidden != null)
		{
			json.append(",");
			json.append("\"isHidden\":").append('\"').append(isHidden).append('\"');
		}
		if (isKidZone != null)
		{
			json.append(",");
			json.append("\"isKidZone\":").append('\"').append(isKidZone).append('\"');
		}
		if (isPinProtected != null)
		{
			json.append(",");
			json.append("\"isPinProtected\":").append('\"').append(isPinProtected).append('\"');
		}
		if (isPreWatershed != null)
		{
			json.append(",");
			json.append("\"isPreWatershed\":").append('\"').append(isPreWatershed).append('\"');
		}
		if (isReceived != null)
		{
			json.append(",");
			json.append("\"isReceived\":").append('\"').append(isReceived).append('\"');
		}
		if (isVod != null)
		{
			json.append(",");
			json.append("\"isVod\":").append('\"').append(isVod).append('\"');
		}
		if (levelOfDetail != null)
		{
			json.append(",");
			json.append("\"levelOfDetail\":").append('\"').append(levelOfDetail).append('\"');
		}
		if (logoIndex != null)
		{
			json.append(",");
			// Integer fields are written as bare numbers: a logoIndex of 7 becomes "logoIndex":7,
			// unlike the quoted Long fields.
			json.append("\"logoIndex\":").append(logoIndex);
		}
		if (matchedField != null)
		{
			json.append(",");
			json.append("\"matchedField\":").append('\"').append(matchedField).append('\"');
		}
		if (name != null)
		{
			json.append(",");
			json.append("\"name\":").append('\"').append(escapeJson(name)).append('\"');
		}
		if (noteContainer != null)
		{
			json.append(",");
			// The nested object's JSON is embedded without quotes, so noteContainer appears as a
			// child JSON object.
			json.append("\"noteContainer\":").append(noteContainer.toJson());
		}
		if (objectIdAndType != null)
		{
			json.append(",");
			json.append("\"objectIdAndType\":").append('\"').append(objectIdAndType).append('\"');
		}
		if (partnerStationId != null)
		{
			json.append(",");
			json.append("\"partnerStationId\":").append('\"').append(escapeJson(partnerStationId)).append('\"');
		}
		if (serviceId != null)
		{
			json.append(",");
			json.append("\"serviceId\":").append('\"').append(serviceId).append('\"');
		}
		if (sourceType != null)
		{
			json.append(",");
			json.append("\"sourceType\":").append('\"').append(sourceType).append('\"');
		}
		if (standardChannelNumber != null)
		{
			json.append(",");
			json.append("\"standardChannelNumber\":").append(standardChannelNumber);
		}
		if (stationId != null)
		{
			json.append(",");
			json.append("\"stationId\":").append('\"').append(stationId).append('\"');
		}
		if (tuningParameters != null)
		{
			json.append(",");
			json.append("\"tuningParameters\":").append(tuningParameters.toJson());
		}

		json.append("}");
		return json.toString();
	}

	/**
	 * Returns only the fixed type name; field values appear only in toJson.
	 */
	@Override
	public String toString()
	{
		return "channel";
	}
}

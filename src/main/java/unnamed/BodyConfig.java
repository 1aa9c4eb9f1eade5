/*
 * Holds the optional settings of a body as nullable fields and list fields, filling them from a
 * Dict in populate and writing them back out as JSON text in toJson. A scalar field stays null
 * until populate finds its key, and the has methods let callers tell an absent value from a zero
 * one. List fields start empty and populate only appends to them, so calling it twice on one
 * instance doubles their entries. toJson reads the same fields in a fixed order, so a new field
 * needs a read step in populate and a write step in toJson to survive a round trip.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class BodyConfig extends JsonModel {
	private Boolean suggestionOn;
	private String timeZoneName;
	private Date updateDate;
	private Long userDiskSize;
	private Long userDiskUsed;
	private String vodLocality;
	private String bodyId;
	private String bodyName;
	private Integer bucketNumber;
	private BodyCapabilities capabilities;
	private Integer channelMapId;
	private Integer controllerId;
	private Date createDate;
	private Boolean hasScheduler;
	private String headendId;
	private ImageFetchingInfo imageFetchingInfo;
	private DetailLevel levelOfDetail;
	/**
	 * Lists are created empty here rather than left null, so populate can append and toJson can
	 * check size without null tests.
	 */
	private ArrayList<LocalTimeOffset> localTimeOffset = new ArrayList<LocalTimeOffset>();
	private String msoLabel;
	private Long msoNetworkId;
	private String msoPartnerId;
	private MultiRoomSettings multiRoomSettings;
	private ArrayList<NetworkInterface> networkInterface = new ArrayList<NetworkInterface>();
	private Boolean observesDaylightSaving;
	private SwitchState parentalControlsState;
	private Date pgdEndTime;
	private ArrayList<ProviderBillingIdentifier> providerBillingId = new ArrayList<ProviderBillingIdentifier>();
	private Integer randomId;
	private RecordingSettings recordingSettings;
	private Integer secondsFromGmt;
	private String softwareVersion;
	private BodySetupState state;
	private ArrayList<VideoFormat> supportedEncodingType = new ArrayList<VideoFormat>();
	private ArrayList<TransportType> supportedTransportType = new ArrayList<TransportType>();
	
	/**
	 * Passes the fixed label bodyConfig up to JsonModel.
	 */
	public BodyConfig() {
		super("bodyConfig");
	}
	
	/**
	 * True only after populate has read an imageFetchingInfo key; otherwise getImageFetchingInfo
	 * returns null.
	 */
	public boolean hasImageFetchingInfo() {
		return imageFetchingInfo != null;
	}
	
	public ImageFetchingInfo getImageFetchingInfo() {
		return imageFetchingInfo;
	}
	
	/**
	 * Lets callers tell a disk size that was never sent, where the getter returns null, from a
	 * size of zero.
	 */
	public boolean hasUserDiskSize() {
		return userDiskSize != null;
	}
	
	public Long getUserDiskSize() {
		return userDiskSize;
	}
	
	public boolean hasUserDiskUsed() {
		return userDiskUsed != null;
	}
	
	public Long getUserDiskUsed() {
		return userDiskUsed;
	}
	
	/**
	 * Copies each key present in the Dict into its field; a key whose count is zero leaves the
	 * field untouched, so values set earlier are kept. Scalar fields read only index 0, so extra
	 * values under the same key are ignored.
	 */
	@Override
	void populate(Dict jsonObject) {
		if (jsonObject.countOf("bodyId") > 0) {
			this.bodyId = jsonObject.getString("bodyId", 0);
		}
		if (jsonObject.countOf("bodyName") > 0) {
			this.bodyName = jsonObject.getString("bodyName", 0);
		}
		if (jsonObject.countOf("bucketNumber") > 0) {
			this.bucketNumber = jsonObject.getInt("bucketNumber", 0);
		}
		if (jsonObject.countOf("capabilities") > 0) {
			// Nested objects are built by JsonModel.fromDict and cast to the expected type; if
			// fromDict returns another model type the cast throws ClassCastException.
			this.capabilities = (BodyCapabilities) JsonModel.fromDict(jsonObject.getDict("capabilities", 0), 11);
		}
		if (jsonObject.countOf("channelMapId") > 0) {
			this.channelMapId = jsonObject.getInt("channelMapId", 0);
		}
		if (jsonObject.countOf("controllerId") > 0) {
			this.controllerId = jsonObject.getInt("controllerId", 0);
		}
		if (jsonObject.countOf("createDate") > 0) {
			// The Date constructor treats the value from getTime2 as milliseconds since the epoch.
			this.createDate = new Date(jsonObject.getTime2("createDate", 0));
		}
		if (jsonObject.countOf("hasScheduler") > 0) {
			this.hasScheduler = jsonObject.getBoolean("hasScheduler", 0);
		}
		if (jsonObject.countOf("headendId") > 0) {
			this.headendId = jsonObject.getString("headendId", 0);
		}
		if (jsonObject.countOf("imageFetchingInfo") > 0) {
			this.imageFetchingInfo = (ImageFetchingInfo) JsonModel.fromDict(jsonObject.getDict("imageFetchingInfo", 0), 11);
		}
		if (jsonObject.countOf("levelOfDetail") > 0) {
			// Enum-valued fields are looked up from the string stored under the key rather than
			// read as nested dicts.
			this.levelOfDetail = DetailLevel.fromLabel(jsonObject.getString("levelOfDetail", 0));
		}
		// Repeated keys carry list entries: with three localTimeOffset values the count is 3 and
		// items 0, 1 and 2 are appended in that order.
		int item_count = jsonObject.countOf("localTimeOffset");
		if (item_count > 0) {
			for (int item = 0; item < item_count; ++item) {
				this.localTimeOffset.add((LocalTimeOffset) JsonModel.fromDict(jsonObject.getDict("localTimeOffset", item), 11));
			}
		}
		if (jsonObject.countOf("msoLabel") > 0) {
			this.msoLabel = jsonObject.getString("msoLabel", 0);
		}
		if (jsonObject.countOf("msoNetworkId") > 0) {
			this.msoNetworkId = jsonObject.getLong("msoNetworkId", 0);
		}
		if (jsonObject.countOf("msoPartnerId") > 0) {
			this.msoPartnerId = jsonObject.getString("msoPartnerId", 0);
		}
		if (jsonObject.countOf("multiRoomSettings") > 0) {
			this.multiRoomSettings = (MultiRoomSettings) JsonModel.fromDict(jsonObject.getDict("multiRoomSettings", 0), 11);
		}
		// item_count is shared by every list key, so it has to be reassigned from countOf before
		// each loop, as here.
		item_count = jsonObject.countOf("networkInterface");
		if (item_count > 0) {
			for (int item = 0; item < item_count; ++item) {
				this.networkInterface.add((NetworkInterface) JsonModel.fromDict(jsonObject.getDict("networkInterface", item), 11));
			}
		}
		if (jsonObject.countOf("observesDaylightSaving") > 0) {
			this.observesDaylightSaving = jsonObject.getBoolean("observesDaylightSaving", 0);
		}
		if (jsonObject.countOf("parentalControlsState") > 0) {
			this.parentalControlsState = SwitchState.fromString(jsonObject.getString("parentalControlsState", 0));
		}
		if (jsonObject.countOf("pgdEndTime") > 0) {
			this.pgdEndTime = new Date(jsonObject.getTime2("pgdEndTime", 0));
		}
		item_count = jsonObject.countOf("providerBillingId");
		if (item_count > 0) {
			for (int item = 0; item < item_count; ++item) {
				this.providerBillingId.add((ProviderBillingIdentifier) JsonModel.fromDict(jsonObject.getDict("providerBillingId", item), 11));
			}
		}
		if (jsonObject.countOf("randomId") > 0) {
			this.randomId = jsonObject.getInt("randomId", 0);
		}
		if (jsonObject.countOf("recordingSettings") > 0) {
			this.recordingSettings = (RecordingSettings) JsonModel.fromDict(jsonObject.getDict("recordingSettings", 0), 11);
		}
		if (jsonObject.countOf("secondsFromGmt") > 0) {
			this.secondsFromGmt = jsonObject.getInt("secondsFromGmt", 0);
		}
		if (jsonObject.countOf("softwareVersion") > 0) {
			this.softwareVersion = jsonObject.getString("softwareVersion", 0);
		}
		if (jsonObject.countOf("state") > 0) {
			this.state = BodySetupState.fromLabel(jsonObject.getString("state", 0));
		}
		if (jsonObject.countOf("suggestionOn") > 0) {
			this.suggestionOn = jsonObject.getBoolean("suggestionOn", 0);
		}
		item_count = jsonObject.countOf("supportedEncodingType");
		if (item_count > 0) {
			for (int item = 0; item < item_count; ++item) {
				// Encoding types arrive as plain strings and are converted one by one through
				// VideoFormat.fromWireName.
				this.supportedEncodingType.add(VideoFormat.fromWireName(jsonObject.getString("supportedEncodingType", item)));
			}
		}
		item_count = jsonObject.countOf("supportedTransportType");
		if (item_count > 0) {
			for (int item = 0; item < item_count; ++item) {
				this.supportedTransportType.add(TransportType.fromString(jsonObject.getString("supportedTransportType", item)));
			}
		}
		if (jsonObject.countOf("timeZoneName") > 0) {
			this.timeZoneName = jsonObject.getString("timeZoneName", 0);
		}
		if (jsonObject.countOf("updateDate") > 0) {
			this.updateDate = new Date(jsonObject.getTime2("updateDate", 0));
		}
		if (jsonObject.countOf("userDiskSize") > 0) {
			this.userDiskSize = jsonObject.getLong("userDiskSize", 0);
		}
		if (jsonObject.countOf("userDiskUsed") > 0) {
			this.userDiskUsed = jsonObject.getLong("userDiskUsed", 0);
		}
		if (jsonObject.countOf("vodLocality") > 0) {
			this.vodLocality = jsonObject.getString("vodLocality", 0);
		}
	}
	
	/**
	 * Builds the JSON object by hand in a fixed key order, skipping null fields and empty lists so
	 * absent data is left out rather than written as null or [].
	 */
	@Override
	String toJson() {
		StringBuilder buffer = new StringBuilder();
		// The type entry always comes first, which is why every later entry can start with a comma
		// without tracking whether it is the first one written.
		buffer.append("{\"type\":\"" + getType() + "\"");
		if (bodyId != null)  {
			buffer.append(",");
			buffer.append("\"bodyId\":\"").append(bodyId).append('"');
		}
		if (bodyName != null)  {
			buffer.append(",");
			buffer.append("\"bodyName\":\"").append(escapeJson(bodyName)).append('"');
		}
		if (bucketNumber != null)  {
			buffer.append(",");
			buffer.append("\"bucketNumber\":").append(bucketNumber);
		}
		if (capabilities != null)  {
			buffer.append(",");
			// Nested objects are appended as their own toJson output without surrounding quotes,
			// so they appear as JSON objects rather than strings.
			buffer.append("\"capabilities\":").append(capabilities.toJson());
		}
		if (channelMapId != null)  {
			buffer.append(",");
			buffer.append("\"channelMapId\":").append(channelMapId);
		}
		if (controllerId != null)  {
			buffer.append(",");
			buffer.append("\"controllerId\":").append(controllerId);
		}
		if (createDate != null)  {
			buffer.append(",");
			// Dates are written as quoted text from DateUtils.formatDateTime, not as the
			// millisecond numbers populate read through getTime2.
			buffer.append("\"createDate\":\"").append(DateUtils.formatDateTime(createDate)).append('"');
		}
		if (hasScheduler != null)  {
			buffer.append(",");
			buffer.append("\"hasScheduler\":\"").append(hasScheduler).append('"');
		}
		if (this.headendId != null) {
			buffer.append(",");
			buffer.append("\"headendId\":\"").append(escapeJson(this.headendId)).append('"');
		}
		if (imageFetchingInfo != null)  {
			buffer.append(",");
			buffer.append("\"imageFetchingInfo\":").append(imageFetchingInfo.toJson());
		}
		if (levelOfDetail != null)  {
			buffer.append(",");
			// Enum values are written through their toString inside quotes.
			buffer.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
		}
		int item_count = localTimeOffset.size();
		if (item_count > 0) {
			buffer.append(",\"localTimeOffset\":[");
			// first_item puts commas only between entries: two entries give [a,b] with no leading
			// or trailing comma.
			boolean first_item = true;
			int item_index = 0;
			while (item_index < item_count) {
				if (!first_item) {
					buffer = buffer.append(",");
				}
				buffer.append(localTimeOffset.get(item_index).toJson());
				first_item = false;
				++item_index;
			}
			buffer = buffer.append("]");
		}
		if (msoLabel != null)  {
			buffer.append(",");
			buffer.append("\"msoLabel\":\"").append(escapeJson(msoLabel)).append('"');
		}
		if (msoNetworkId != null)  {
			buffer.append(",");
			buffer.append("\"msoNetworkId\":\"").append(msoNetworkId).append('"');
		}
		if (msoPartnerId != null)  {
			buffer.append(",");
			buffer.append("\"msoPartnerId\":\"").append(msoPartnerId).append('"');
		}
		if (multiRoomSettings != null)  {
			buffer.append(",");
			buffer.append("\"multiRoomSettings\":").append(multiRoomSettings.toJson());
		}
		item_count = networkInterface.size();
		if (item_count > 0) {
			buffer.append(",\"networkInterface\":[");
			boolean first_item = true;
			int item_index = 0;
			while (item_index < item_count) {
				if (!first_item) {
					buffer = buffer.append(",");
				}
				buffer.append(networkInterface.get(item_index).toJson());
				first_item = false;
				++item_index;
			}
			buffer = buffer.append("]");
		}
		if (observesDaylightSaving != null)  {
			buffer.append(",");
			buffer.append("\"observesDaylightSaving\":\"").append(observesDaylightSaving).append('"');
		}
		if (parentalControlsState != null)  {
			buffer.append(",");
			buffer.append("\"parentalControlsState\":\"").append(parentalControlsState).append('"');
		}
		if (pgdEndTime != null)  {
			buffer.append(",");
			buffer.append("\"pgdEndTime\":\"").append(DateUtils.formatDateTime(pgdEndTime)).append('"');
		}
		item_count = providerBillingId.size();
		if (item_count > 0) {
			buffer.append(",\"providerBillingId\":[");
			boolean first_item = true;
			int item_index = 0;
			while (item_index < item_count) {
				if (!first_item) {
					buffer = buffer.append(",");
				}
				buffer.append(providerBillingId.get(item_index).toJson());
				first_item = false;
				++item_index;
			}
			buffer = buffer.append("]");
		}
		if (randomId != null)  {
			buffer.append(",");
			buffer.append("\"randomId\":").append(randomId);
		}
		if (recordingSettings != null)  {
			buffer.append(",");
			buffer.append("\"recordingSettings\":").append(recordingSettings.toJson());
		}
		if (secondsFromGmt != null)  {
			buffer.append(",");
			buffer.append("\"secondsFromGmt\":").append(secondsFromGmt);
		}
		if (softwareVersion != null)  {
			buffer.append(",");
			buffer.append("\"softwareVersion\":\"").append(escapeJson(softwareVersion)).append('"');
		}
		if (state != null)  {
			buffer.append(",");
			buffer.append("\"state\":\"").append(state).append('"');
		}
		if (suggestionOn != null)  {
			buffer.append(",");
			buffer.append("\"suggestionOn\":\"").append(suggestionOn).append('"');
		}
		item_count = supportedEncodingType.size();
		if (item_count > 0) {
			buffer.append(",\"supportedEncodingType\":[");
			boolean first_item = true;
			int item_index = 0;
			while (item_index < item_count) {
				if (!first_item) {
					buffer = buffer.append(",");
				}
				// Unlike the object lists above, these entries are enum values written as quoted
				// strings through their toString.
				buffer.append('"').append(supportedEncodingType.get(item_index)).append('"');
				first_item = false;
				++item_index;
			}
			buffer = buffer.append("]");
		}
		item_count = supportedTransportType.size();
		if (item_count > 0) {
			buffer.append(",\"supportedTransportType\":[");
			boolean first_item = true;
			int item_index = 0;
			while (item_index < item_count) {
				if (!first_item) {
					buffer = buffer.append(",");
				}
				buffer.append('"').append(supportedTransportType.get(item_index)).append('"');
				first_item = false;
				++item_index;
			}
			buffer = buffer.append("]");
		}
		if (timeZoneName != null)  {
			buffer.append(",");
			buffer.append("\"timeZoneName\":\"").append(escapeJson(timeZoneName)).append('"');
		}
		if (updateDate != null)  {
			buffer.append(",");
			buffer.append("\"updateDate\":\"").append(DateUtils.formatDateTime(updateDate)).append('"');
		}
		if (userDiskSize != null)  {
			buffer.append(",");
			buffer.append("\"userDiskSize\":\"").append(userDiskSize).append('"');
		}
		if (userDiskUsed != null)  {
			buffer.append(",");
			buffer.append("\"userDiskUsed\":\"").append(userDiskUsed).append('"');
		}
		if (vodLocality != null)  {
			buffer.append(",");
			buffer.append("\"vodLocality\":\"").append(escapeJson(vodLocality)).append('"');
		}
		// The closing brace ends the object opened by the type entry.
		return buffer.append("}").toString();
	}
	
	/**
	 * Returns a fixed label rather than the field contents; toJson gives the data.
	 */
	@Override
	public String toString() {
		return "bodyConfig";
	}
}

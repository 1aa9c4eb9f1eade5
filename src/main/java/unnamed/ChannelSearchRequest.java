/*
 * Models a channel search request as a set of optional filters and paging fields that can be read
 * from a Dict or written out as JSON. Every scalar field starts null and every list starts empty,
 * and both populate and toJson treat null or empty as "not given". populate assigns only the keys
 * the Dict holds, and toJson emits only the fields that are set. Nested Lineup and
 * ResponseTemplate entries are built through fromDict when reading and written through their own
 * toJson when writing. Only bodyId, noLimit and responseTemplate can be set from outside through
 * this class; every other field is filled by populate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Describes a search request for Channels, serialized with the type "channelSearch".
 */
public class ChannelSearchRequest extends JsonModel
{
	/**
	 * Scalar fields stay null until populate or a setter assigns them, and a null field is left
	 * out of the JSON entirely.
	 */
	private String bodyId;
	private String channelId;
	private String channelNumber;
	private String collectionId;
	private String contentId;
	/**
	 * count, offset, resolveCount and resolveOffset are the only numbers written bare, for example
	 * "count":25; Long values are written as quoted strings.
	 */
	private Integer count;
	/**
	 * Read from and written under the singular key excludeObjectIdAndType, with each Long emitted
	 * as a quoted string, for example ["42"].
	 */
	private ArrayList<Long> excludeObjectIdAndTypes = new ArrayList<Long>();
	private Boolean fallBackToLineup;
	private Boolean findNearest;
	private Boolean flattenGroups;
	private ResponseFormat format;
	private ArrayList<String> groupBy = new ArrayList<String>();
	private Boolean includeHidden;
	private Boolean includeUnavailableChannels;
	private Boolean isBlocked;
	private Boolean isEntitled;
	private Boolean isFavorite;
	private Boolean isHidden;
	private Boolean isReceived;
	private String keyword;
	private DetailLevel levelOfDetail;
	private ArrayList<Lineup> lineup = new ArrayList<Lineup>();
	private Boolean noLimit;
	private ArrayList<String> note = new ArrayList<String>();
	/**
	 * Read from and written under the singular key objectIdAndType, with each Long emitted as a
	 * quoted string, as for the exclude list.
	 */
	private ArrayList<Long> objectIdAndTypes = new ArrayList<Long>();
	private Integer offset;
	private Boolean omitChannelsWithNoStation;
	private ArrayList<String> orderBy = new ArrayList<String>();
	private Integer resolveCount;
	private DetailLevel resolveLevelOfDetail;
	private Integer resolveOffset;
	private ArrayList<ResponseTemplate> responseTemplate = new ArrayList<ResponseTemplate>();
	/**
	 * Written as a quoted string, so 7 becomes "serviceId":"7".
	 */
	private Long serviceId;
	private String snapshotVersion;
	/**
	 * Read through getTime2 and written through DateUtils.formatDateTime.
	 */
	private Date startTime;
	private ArrayList<String> stationId = new ArrayList<String>();
	private Boolean useAnchorOperation;
	
	/**
	 * The type name given to the superclass is what getType supplies as the "type" member that
	 * opens every toJson output.
	 */
	public ChannelSearchRequest()
	{
		super("channelSearch");
	}
	
	public void setBodyId(String bodyId)
	{
		this.bodyId = bodyId;
	}
	
	public void setNoLimit(Boolean noLimit)
	{
		this.noLimit = noLimit;
	}
	
	/**
	 * Appends rather than replaces, so templates are written out in the order they were added,
	 * after any that populate already added.
	 */
	public void addResponseTemplate(ResponseTemplate responseTemplate)
	{
		this.responseTemplate.add(responseTemplate);
	}
	
	/**
	 * For a single-valued key, populate reads index 0 only when countOf is above 0; keys the Dict
	 * lacks leave the field as it was. For a repeated key, it reads every index from 0 to count-1
	 * and appends to the existing list. Calling populate twice on one object therefore
	 * concatenates lists: two groupBy values per call give four entries. Scalars are simply
	 * overwritten.
	 */
	@Override
	void populate(Dict source)
	{
		if (0 < source.countOf("bodyId"))
		{
			this.bodyId = source.getString("bodyId", 0);
		}
		if (0 < source.countOf("channelId"))
		{
			this.channelId = source.getString("channelId", 0);
		}
		if (0 < source.countOf("channelNumber"))
		{
			this.channelNumber = source.getString("channelNumber", 0);
		}
		if (0 < source.countOf("collectionId"))
		{
			this.collectionId = source.getString("collectionId", 0);
		}
		if (0 < source.countOf("contentId"))
		{
			this.contentId = source.getString("contentId", 0);
		}
		if (0 < source.countOf("count"))
		{
			this.count = source.getInt("count", 0);
		}
		{
			// A count of 0 skips the loop, so the list stays empty and toJson later leaves the key
			// out.
			int excludeObjectIdAndTypeCount = source.countOf("excludeObjectIdAndType");
			if (0 < excludeObjectIdAndTypeCount)
			{
				for (int i = 0; i < excludeObjectIdAndTypeCount; i++)
				{
					excludeObjectIdAndTypes.add(source.getLong("excludeObjectIdAndType", i));
				}
			}
		}
		if (0 < source.countOf("fallBackToLineup"))
		{
			this.fallBackToLineup = source.getBoolean("fallBackToLineup", 0);
		}
		if (0 < source.countOf("findNearest"))
		{
			this.findNearest = source.getBoolean("findNearest", 0);
		}
		if (0 < source.countOf("flattenGroups"))
		{
			this.flattenGroups = source.getBoolean("flattenGroups", 0);
		}
		if (0 < source.countOf("format"))
		{
			this.format = ResponseFormat.fromString(source.getString("format", 0));
		}
		{
			int groupByCount = source.countOf("groupBy");
			if (0 < groupByCount)
			{
				for (int i = 0; i < groupByCount; i++)
				{
					groupBy.add(source.getString("groupBy", i));
				}
			}
		}
		if (0 < source.countOf("includeHidden"))
		{
			this.includeHidden = source.getBoolean("includeHidden", 0);
		}
		if (0 < source.countOf("includeUnavailableChannels"))
		{
			this.includeUnavailableChannels = source.getBoolean("includeUnavailableChannels", 0);
		}
		if (0 < source.countOf("isBlocked"))
		{
			this.isBlocked = source.getBoolean("isBlocked", 0);
		}
		if (0 < source.countOf("isEntitled"))
		{
			this.isEntitled = source.getBoolean("isEntitled", 0);
		}
		if (0 < source.countOf("isFavorite"))
		{
			this.isFavorite = source.getBoolean("isFavorite", 0);
		}
		if (0 < source.countOf("isHidden"))
		{
			this.isHidden = source.getBoolean("isHidden", 0);
		}
		if (0 < source.countOf("isReceived"))
		{
			this.isReceived = source.getBoolean("isReceived", 0);
		}
		if (0 < source.countOf("keyword"))
		{
			this.keyword = source.getString("keyword", 0);
		}
		if (0 < source.countOf("levelOfDetail"))
		{
			this.levelOfDetail = DetailLevel.fromLabel(source.getString("levelOfDetail", 0));
		}
		{
			int lineupCount = source.countOf("lineup");
			if (0 < lineupCount)
			{
				for (int i = 0; i < lineupCount; i++)
				{
					// Each entry is a nested Dict turned into a model by fromDict and cast to
					// Lineup. The cast throws ClassCastException if fromDict returns a different
					// type.
					lineup.add((Lineup) fromDict(source.getDict("lineup", i), 11));
				}
			}
		}
		if (0 < source.countOf("noLimit"))
		{
			this.noLimit = source.getBoolean("noLimit", 0);
		}
		{
			int noteCount = source.countOf("note");
			if (0 < noteCount)
			{
				for (int i = 0; i < noteCount; i++)
				{
					note.add(source.getString("note", i));
				}
			}
		}
		{
			int objectIdAndTypeCount = source.countOf("objectIdAndType");
			if (0 < objectIdAndTypeCount)
			{
				for (int i = 0; i < objectIdAndTypeCount; i++)
				{
					objectIdAndTypes.add(source.getLong("objectIdAndType", i));
				}
			}
		}
		if (0 < source.countOf("offset"))
		{
			this.offset = source.getInt("offset", 0);
		}
		if (0 < source.countOf("omitChannelsWithNoStation"))
		{
			this.omitChannelsWithNoStation = source.getBoolean("omitChannelsWithNoStation", 0);
		}
		{
			int orderByCount = source.countOf("orderBy");
			if (0 < orderByCount)
			{
				for (int i = 0; i < orderByCount; i++)
				{
					orderBy.add(source.getString("orderBy", i));
				}
			}
		}
		if (0 < source.countOf("resolveCount"))
		{
			this.resolveCount = source.getInt("resolveCount", 0);
		}
		if (0 < source.countOf("resolveLevelOfDetail"))
		{
			this.resolveLevelOfDetail = DetailLevel.fromLabel(source.getString("resolveLevelOfDetail", 0));
		}
		if (0 < source.countOf("resolveOffset"))
		{
			this.resolveOffset = source.getInt("resolveOffset", 0);
		}
		{
			int responseTemplateCount = source.countOf("responseTemplate");
			if (0 < responseTemplateCount)
			{
				for (int i = 0; i < responseTemplateCount; i++)
				{
					responseTemplate.add((ResponseTemplate) fromDict(source.getDict("responseTemplate", i), 11));
				}
			}
		}
		if (0 < source.countOf("serviceId"))
		{
			this.serviceId = source.getLong("serviceId", 0);
		}
		if (0 < source.countOf("snapshotVersion"))
		{
			this.snapshotVersion = source.getString("snapshotVersion", 0);
		}
		if (0 < source.countOf("startTime"))
		{
			// The Date(long) constructor treats the value from getTime2 as milliseconds since the
			// epoch.
			this.startTime = new Date(source.getTime2("startTime", 0));
		}
		{
			int stationIdCount = source.countOf("stationId");
			if (0 < stationIdCount)
			{
				for (int i = 0; i < stationIdCount; i++)
				{
					stationId.add(source.getString("stationId", i));
				}
			}
		}
		if (0 < source.countOf("useAnchorOperation"))
		{
			this.useAnchorOperation = source.getBoolean("useAnchorOperation", 0);
		}
	}
	
	/**
	 * Builds the JSON by hand in a fixed alphabetical key order. Each field is preceded by a comma
	 * because "type" is always written first. With bodyId "b1" and noLimit true, and getType
	 * yielding channelSearch, the output is
	 * {"type":"channelSearch","bodyId":"b1","noLimit":"true"}.
	 */
	@Override
	String toJson()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("{\"type\":\"" + getType() + "\"");
		
		if (null != bodyId)
		{
			sb.append(",");
			sb.append("\"bodyId\":\"").append(bodyId).append('"');
		}
		if (null != channelId)
		{
			sb.append(",");
			sb.append("\"channelId\":\"").append(channelId).append('"');
		}
		if (null != channelNumber)
		{
			sb.append(",");
			sb.append("\"channelNumber\":\"").append(channelNumber).append('"');
		}
		if (null != collectionId)
		{
			sb.append(",");
			sb.append("\"collectionId\":\"").append(collectionId).append('"');
		}
		if (null != contentId)
		{
			sb.append(",");
			sb.append("\"contentId\":\"").append(contentId).append('"');
		}
		if (null != count)
		{
			sb.append(",");
			sb.append("\"count\":").append(count);
		}
		{
			// The first flag suppresses the comma before element 0, so [1, 2] becomes
			// "excludeObjectIdAndType":["1","2"]. An empty list writes nothing, not an empty
			// array.
			int size = excludeObjectIdAndTypes.size();
			if (0 < size)
			{
				sb.append(",\"excludeObjectIdAndType\":[");
				boolean first = true;
				for (int i = 0; i < size; i++)
				{
					if (!first)
					{
						sb = sb.append(",");
					}
					sb.append('"').append(excludeObjectIdAndTypes.get(i)).append('"');
					first = false;
				}
				sb = sb.append("]");
			}
		}
		if (null != fallBackToLineup)
		{
			sb.append(",");
			// Boolean values are written as quoted strings: true becomes
			// "fallBackToLineup":"true".
			sb.append("\"fallBackToLineup\":\"").append(fallBackToLineup).append('"');
		}
		if (null != findNearest)
		{
			sb.append(",");
			sb.append("\"findNearest\":\"").append(findNearest).append('"');
		}
		if (null != flattenGroups)
		{
			sb.append(",");
			sb.append("\"flattenGroups\":\"").append(flattenGroups).append('"');
		}
		if (null != format)
		{
			sb.append(",");
			// Enum fields such as format and levelOfDetail are written as their toString form
			// inside quotes.
			sb.append("\"format\":\"").append(format).append('"');
		}
		{
			int size = groupBy.size();
			if (0 < size)
			{
				sb.append(",\"groupBy\":[");
				boolean first = true;
				for (int i = 0; i < size; i++)
				{
					if (!first)
					{
						sb = sb.append(",");
					}
					// Each groupBy entry passes through escapeJson before it is quoted, as do
					// note, orderBy, keyword and snapshotVersion.
					sb.append('"').append(escapeJson(groupBy.get(i))).append('"');
					first = false;
				}
				sb = sb.append("]");
			}
		}
		if (null != includeHidden)
		{
			sb.append(",");
			sb.append("\"includeHidden\":\"").append(includeHidden).append('"');
		}
		if (null != includeUnavailableChannels)
		{
			sb.append(",");
			sb.append("\"includeUnavailableChannels\":\"").append(includeUnavailableChannels).append('"');
		}
		if (null != isBlocked)
		{
			sb.append(",");
			sb.append("\"isBlocked\":\"").append(isBlocked).append('"');
		}
		if (null != isEntitled)
		{
			sb.append(",");
			sb.append("\"isEntitled\":\"").append(isEntitled).append('"');
		}
		if (null != isFavorite)
		{
			sb.append(",");
			sb.append("\"isFavorite\":\"").append(isFavorite).append('"');
		}
		if (null != isHidden)
		{
			sb.append(",");
			sb.append("\"isHidden\":\"").append(isHidden).append('"');
		}
		if (null != isReceived)
		{
			sb.append(",");
			sb.append("\"isReceived\":\"").append(isReceived).append('"');
		}
		if (null != keyword)
		{
			sb.append(",");
			sb.append("\"keyword\":\"").append(escapeJson(keyword)).append('"');
		}
		if (null != levelOfDetail)
		{
			sb.append(",");
			sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
		}
		{
			int size = lineup.size();
			if (0 < size)
			{
				sb.append(",\"lineup\":[");
				boolean first = true;
				for (int i = 0; i < size; i++)
				{
					if (!first)
					{
						sb = sb.append(",");
					}
					// Nested lineup objects are embedded unquoted, using each Lineup's own toJson
					// output.
					sb = sb.append(lineup.get(i).toJson());
					first = false;
				}
				sb = sb.append("]");
			}
		}
		if (null != noLimit)
		{
			sb.append(",");
			sb.append("\"noLimit\":\"").append(noLimit).append('"');
		}
		{
			int size = note.size();
			if (0 < size)
			{
				sb.append(",\"note\":[");
				boolean first = true;
				for (int i = 0; i < size; i++)
				{
					if (!first)
					{
						sb = sb.append(",");
					}
					sb.append('"').append(escapeJson(note.get(i))).append('"');
					first = false;
				}
				sb = sb.append("]");
			}
		}
		{
			int size = objectIdAndTypes.size();
			if (0 < size)
			{
				sb.append(",\"objectIdAndType\":[");
				boolean first = true;
				for (int i = 0; i < size; i++)
				{
					if (!first)
					{
						sb = sb.append(",");
					}
					sb.append('"').append(objectIdAndTypes.get(i)).append('"');
					first = false;
				}
				sb = sb.append("]");
			}
		}
		if (null != offset)
		{
			sb.append(",");
			sb.append("\"offset\":").append(offset);
		}
		if (null != omitChannelsWithNoStation)
		{
			sb.append(",");
			sb.append("\"omitChannelsWithNoStation\":\"").append(omitChannelsWithNoStation).append('"');
		}
		{
			int size = orderBy.size();
			if (0 < size)
			{
				sb.append(",\"orderBy\":[");
				boolean first = true;
				for (int i = 0; i < size; i++)
				{
					if (!first)
					{
						sb = sb.append(",");
					}
					sb.append('"').append(escapeJson(orderBy.get(i))).append('"');
					first = false;
				}
				sb = sb.append("]");
			}
		}
		if (null != resolveCount)
		{
			sb.append(",");
			sb.append("\"resolveCount\":").append(resolveCount);
		}
		if (null != resolveLevelOfDetail)
		{
			sb.append(",");
			sb.append("\"resolveLevelOfDetail\":\"").append(resolveLevelOfDetail).append('"');
		}
		if (null != resolveOffset)
		{
			sb.append(",");
			sb.append("\"resolveOffset\":").append(resolveOffset);
		}
		{
			int size = responseTemplate.size();
			if (0 < size)
			{
				sb.append(",\"responseTemplate\":[");
				boolean first = true;
				for (int i = 0; i < size; i++)
				{
					if (!first)
					{
						sb = sb.append(",");
					}
					sb = sb.append(responseTemplate.get(i).toJson());
					first = false;
				}
				sb = sb.append("]");
			}
		}
		if (null != serviceId)
		{
			sb.append(",");
			sb.append("\"serviceId\":\"").append(serviceId).append('"');
		}
		if (null != snapshotVersion)
		{
			sb.append(",");
			sb.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
		}
		if (null != startTime)
		{
			sb.append(",");
			sb.append("\"startTime\":\"").append(DateUtils.formatDateTime(startTime)).append('"');
		}
		{
			int size = stationId.size();
			if (0 < size)
			{
				sb.append(",\"stationId\":[");
				boolean first = true;
				for (int i = 0; i < size; i++)
				{
					if (!first)
					{
						sb = sb.append(",");
					}
					sb.append('"').append(stationId.get(i)).append('"');
					first = false;
				}
				sb = sb.append("]");
			}
		}
		if (null != useAnchorOperation)
		{
			sb.append(",");
			sb.append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('"');
		}
		
		
		// Closes the object; with nothing set, the output is only the type member.
		sb.append("}");
		
		return sb.toString();
	}
	
	/**
	 * Returns the fixed type name rather than the field values, so logging an instance shows only
	 * "channelSearch".
	 */
	@Override
	public String toString()
	{
		return "channelSearch";
	}
	
	
}

/*
 * Describes a group of channels by a count, one example Channel and a level of detail, and
 * converts them between the Dict form and JSON. populate takes the first occurrence of each key
 * and builds the example through fromDict. toJson nests the example's own JSON.
 */
package unnamed;

public class ChannelGroup extends JsonModel
{

	/**
	 * Because this is a primitive, it holds 0 when the count key is absent, and toJson output
	 * cannot tell that apart from an explicit count of 0.
	 */
	private int count;

	private Channel example;

	private DetailLevel levelOfDetail;

	public ChannelGroup()
	{
		super("channelGroup");
	}

	@Override
	void populate(Dict dict)
	{
		if (dict.countOf("count") > 0)
		{
			this.count = dict.getInt("count", 0);
		}
		if (dict.countOf("example") > 0)
		{
			this.example = (Channel) fromDict(dict.getDict("example", 0), 11);
		}
		if (dict.countOf("levelOfDetail") > 0)
		{
			this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
		}
	}

	@Override
	String toJson()
	{
		StringBuilder json = new StringBuilder();
		json.append("{\"type\":\"" + getType() + "\"");
		// count is a primitive and is always written
		json.append(",");
		json.append("\"count\":").append(count);
		if (example != null)
		{
			json.append(",");
			json.append("\"example\":").append(example.toJson());
		}
		if (levelOfDetail != null)
		{
			json.append(",");
			json.append("\"levelOfDetail\":").append('\"').append(levelOfDetail).append('\"');
		}

		json.append("}");
		return json.toString();
	}

	@Override
	public String toString()
	{
		return "channelGroup";
	}
}

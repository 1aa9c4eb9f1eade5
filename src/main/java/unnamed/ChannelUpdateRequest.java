/*
 * Holds lists of Channel and UpdateTemplateRequest models for a channel update; populate fills
 * them from a Dict and toJson writes them out. The Dict keys "channel" and "updateTemplate" may
 * repeat. populate turns every occurrence into a model through fromDict and appends it. toJson
 * writes each non-empty list as a JSON array of the nested models' own JSON and leaves out any
 * list that is empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Describes a set of updates to be applied to Channel objects, serialized with the type "channelUpdate".
 */
public class ChannelUpdateRequest extends JsonModel
{
	private ArrayList<Channel> channels = new ArrayList<Channel>();
	private ArrayList<UpdateTemplateRequest> updateTemplates = new ArrayList<UpdateTemplateRequest>();
	
	public ChannelUpdateRequest()
	{
		super("channelUpdate");
	}
	
	@Override
	void populate(Dict source)
	{
		{
			int channelCount = source.countOf("channel");
			if (0 < channelCount)
			{
				for (int i = 0; i < channelCount; i++)
				{
					// Entries are appended in index order, so the JSON array keeps the Dict's
					// order; a second populate call adds to the list instead of replacing it.
					this.channels.add((Channel) fromDict(source.getDict("channel", i), 11));
				}
			}
		}
		{
			int updateTemplateCount = source.countOf("updateTemplate");
			if (0 < updateTemplateCount)
			{
				for (int i = 0; i < updateTemplateCount; i++)
				{
					this.updateTemplates.add((UpdateTemplateRequest) fromDict(source.getDict("updateTemplate", i), 11));
				}
			}
		}
	}
	
	@Override
	String toJson()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("{\"type\":\"" + getType() + "\"");
		
		{
			int size = channels.size();
			if (0 < size)
			{
				sb.append(",\"channel\":[");
				boolean first = true;
				for (int i = 0; i < size; i++)
				{
					if (!first)
					{
						sb = sb.append(",");
					}
					// Each element is embedded unquoted as that model's own JSON object, separated
					// by commas that the first flag keeps off the front.
					sb = sb.append(channels.get(i).toJson());
					first = false;
				}
				sb = sb.append("]");
			}
		}
		{
			int size = updateTemplates.size();
			if (0 < size)
			{
				sb.append(",\"updateTemplate\":[");
				boolean first = true;
				for (int i = 0; i < size; i++)
				{
					if (!first)
					{
						sb = sb.append(",");
					}
					sb = sb.append(updateTemplates.get(i).toJson());
					first = false;
				}
				sb = sb.append("]");
			}
		}
		
		
		sb.append("}");
		
		return sb.toString();
	}
	
	@Override
	public String toString()
	{
		return "channelUpdate";
	}
}

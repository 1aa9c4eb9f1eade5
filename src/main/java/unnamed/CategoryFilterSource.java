/*
 * Converts a filter source between the Dict form and JSON; it holds a list of category ids and an
 * optional title. populate copies every categoryId occurrence and the first title. toJson writes
 * the ids as a quoted string array and the title through escapeJson, and leaves out an empty list
 * or a null title.
 */
package unnamed;

import java.util.ArrayList;

public class CategoryFilterSource extends JsonModel
{

	private ArrayList<String> categoryIds = new ArrayList<String>();

	private String title;

	public CategoryFilterSource()
	{
		super("categoryFilterSource");
	}

	@Override
	void populate(Dict dict)
	{
		// A second call to populate appends to categoryIds rather than replacing them.
		int nCategoryId = dict.countOf("categoryId");
		if (nCategoryId > 0)
		{
			for (int i = 0;i < nCategoryId;i++)
			{
				this.categoryIds.add(dict.getString("categoryId", i));
			}
		}
		if (dict.countOf("title") > 0)
		{
			this.title = dict.getString("title", 0);
		}
	}

	@Override
	String toJson()
	{
		StringBuilder json = new StringBuilder();
		json.append("{\"type\":\"" + getType() + "\"");
		int nCategoryIds = this.categoryIds.size();
		if (nCategoryIds > 0)
		{
			json.append(",\"categoryId\":[");
			boolean first = true;
			for (int i = 0;i < nCategoryIds;i++)
			{
				if (!first)
				{
					json.append(",");
				}
				json.append('\"').append(this.categoryIds.get(i)).append('\"');
				first = false;
			}
			json.append("]");
		}
		if (title != null)
		{
			json.append(",");
			json.append("\"title\":").append('\"').append(escapeJson(title)).append('\"');
		}

		json.append("}");
		return json.toString();
	}

	@Override
	public String toString()
	{
		return "categoryFilterSource";
	}
}

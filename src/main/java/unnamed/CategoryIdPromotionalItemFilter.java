/*
 * Holds a list of category ids for a promotional item filter and converts it between the Dict form
 * and JSON. populate appends each categoryId occurrence in order. toJson writes them back as a
 * quoted string array under the same key, or only the type entry when the list is empty.
 */
package unnamed;

import java.util.ArrayList;

public class CategoryIdPromotionalItemFilter extends JsonModel
{

	private ArrayList<String> categoryIds = new ArrayList<String>();

	public CategoryIdPromotionalItemFilter()
	{
		super("categoryIdPromotionalItemFilter");
	}

	@Override
	void populate(Dict dict)
	{
		int nCategoryId = dict.countOf("categoryId");
		if (nCategoryId > 0)
		{
			for (int i = 0;i < nCategoryId;i++)
			{
				this.categoryIds.add(dict.getString("categoryId", i));
			}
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

		json.append("}");
		return json.toString();
	}

	@Override
	public String toString()
	{
		return "categoryIdPromotionalItemFilter";
	}
}

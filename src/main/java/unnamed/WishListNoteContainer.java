/*
 * Models a wishlist note container holding a list of Category models. populate reads every
 * "categoryForCategoryId" entry from a Dict through JsonModel.fromDict, and toJson writes them
 * back as a JSON array after a "type" field.
 */
package unnamed;

import java.util.ArrayList;

public class WishListNoteContainer extends JsonModel
{
	private ArrayList<Category> categories = new ArrayList<Category>();

	public WishListNoteContainer()
	{
		super("wishlistNoteContainer");
	}

	@Override
	void populate (final Dict dict)
	{
		int count = dict.countOf("categoryForCategoryId");
		// With no entries nothing is added, and toJson then leaves out the array key altogether.
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				// Entries are appended to the existing list, so calling populate twice duplicates
				// the categories.
				categories.add((Category)JsonModel.fromDict(dict.getDict("categoryForCategoryId", i), 11));
			}
		}
	}
	
	@Override
	String toJson()
	{
		int countOfCategories;
		
		StringBuilder sb = new StringBuilder();
		sb.append("{\"type\":\"" + getType() + "\"");
		if ((countOfCategories = categories.size()) > 0) {
			sb.append(",\"categoryForCategoryId\":[");
			boolean first = true;
			for (int i = 0; i < countOfCategories; i++) {
				if (!first) {
					sb.append(",");
				}
				sb.append(categories.get(i).toJson());
				first = false;
			}
			sb.append("]");
		}
		sb.append("}");
		return sb.toString();
	}

	@Override
	public String toString()
	{
		return "wishlistNoteContainer";
	}
}

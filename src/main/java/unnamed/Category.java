/*
 * Maps a category record between the key/value Dict form and a JSON object string. populate reads
 * each known key from the Dict. Single values become fields and repeated values become lists.
 * toJson writes those fields back out under the same keys and leaves out null fields and empty
 * lists. Nested child and parent categories and images are built through fromDict on the way in
 * and written with their own toJson on the way out, so the whole tree is serialized recursively.
 */
package unnamed;

import java.util.ArrayList;

public class Category extends JsonModel
{

	/**
	 * The scalar fields are boxed so that null can mean the key was absent from the Dict; toJson
	 * then omits that key.
	 */
	private Integer availableContentCount;

	private String categoryId;

	private String description;

	private Integer displayAreaDisplayRank;

	private Integer displayRank;

	private String label;

	private DetailLevel levelOfDetail;

	private Integer nChildren;

	private String partnerCategoryId;

	private String partnerId;

	private Boolean topLevel;

	/**
	 * The list fields start empty rather than null, so populate can append to them directly and
	 * toJson can call size() without a null check; an empty list is simply left out of the JSON.
	 */
	private ArrayList<Category> childCategories = new ArrayList<Category>();

	private ArrayList<String> childCategoryIds = new ArrayList<String>();

	private ArrayList<Image> images = new ArrayList<Image>();

	private ArrayList<Category> parentCategories = new ArrayList<Category>();

	private ArrayList<String> parentCategoryIds = new ArrayList<String>();

	public Category()
	{
		super("category");
	}

	public String getCategoryId()
	{
		return categoryId;
	}

	/**
	 * True only when displayRank was present in the Dict given to populate; getDisplayRank returns
	 * null otherwise.
	 */
	public boolean hasDisplayRank()
	{
		return displayRank != null;
	}

	public Integer getDisplayRank()
	{
		return displayRank;
	}

	/**
	 * Returns the backing list itself, so changes a caller makes to it show up in later toJson
	 * output.
	 */
	public ArrayList<Image> getImages()
	{
		return images;
	}

	public String getLabel()
	{
		return this.label;
	}

	/**
	 * Each key is read only if countOf reports at least one occurrence. Scalar keys take only
	 * occurrence 0 and ignore any others, while list keys copy every occurrence in order. Lists
	 * are appended to, not cleared, so populating the same object twice with a Dict holding two
	 * childCategoryId values leaves four entries.
	 */
	@Override
	void populate(Dict dict)
	{
		if (dict.countOf("availableContentCount") > 0)
		{
			this.availableContentCount = dict.getInt("availableContentCount", 0);
		}
		if (dict.countOf("categoryId") > 0)
		{
			this.categoryId = dict.getString("categoryId", 0);
		}
		// childCategoryForCategoryId carries whole nested dicts that become Category objects,
		// whereas childCategoryId carries only id strings; the two lists are filled independently
		// of each other.
		int nChildCategory = dict.countOf("childCategoryForCategoryId");
		if (nChildCategory > 0)
		{
			for (int i = 0;i < nChildCategory;i++)
			{
				// The result of fromDict is cast to Category, so a nested dict that builds any
				// other type fails here with a ClassCastException.
				this.childCategories.add((Category) fromDict(dict.getDict("childCategoryForCategoryId", i), 11));
			}
		}
		int nChildCategoryId = dict.countOf("childCategoryId");
		if (nChildCategoryId > 0)
		{
			for (int i = 0;i < nChildCategoryId;i++)
			{
				this.childCategoryIds.add(dict.getString("childCategoryId", i));
			}
		}
		if (dict.countOf("description") > 0)
		{
			this.description = dict.getString("description", 0);
		}
		if (dict.countOf("displayAreaDisplayRank") > 0)
		{
			this.displayAreaDisplayRank = dict.getInt("displayAreaDisplayRank", 0);
		}
		if (dict.countOf("displayRank") > 0)
		{
			this.displayRank = dict.getInt("displayRank", 0);
		}
		int nImage = dict.countOf("image");
		if (nImage > 0)
		{
			for (int i = 0;i < nImage;i++)
			{
				this.images.add((Image) fromDict(dict.getDict("image", i), 11));
			}
		}
		if (dict.countOf("label") > 0)
		{
			this.label = dict.getString("label", 0);
		}
		if (dict.countOf("levelOfDetail") > 0)
		{
			// The stored text is converted to a DetailLevel here, and toJson writes it back using
			// that value's toString.
			this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
		}
		if (dict.countOf("nChildren") > 0)
		{
			this.nChildren = dict.getInt("nChildren", 0);
		}
		int nParentCategory = dict.countOf("parentCategoryForCategoryId");
		if (nParentCategory > 0)
		{
			for (int i = 0;i < nParentCategory;i++)
			{
				this.parentCategories.add((Category) fromDict(dict.getDict("parentCategoryForCategoryId", i), 11));
			}
		}
		int nParentCategoryId = dict.countOf("parentCategoryId");
		if (nParentCategoryId > 0)
		{
			for (int i = 0;i < nParentCategoryId;i++)
			{
				this.parentCategoryIds.add(dict.getString("parentCategoryId", i));
			}
		}
		if (dict.countOf("partnerCategoryId") > 0)
		{
			this.partnerCategoryId = dict.getString("partnerCategoryId", 0);
		}
		if (dict.countOf("partnerId") > 0)
		{
			this.partnerId = dict.getString("partnerId", 0);
		}
		if (dict.countOf("topLevel") > 0)
		{
			this.topLevel = dict.getBoolean("topLevel", 0);
		}
	}

	/**
	 * Starts with the type entry so every later field can be prefixed with a comma
	 * unconditionally; fields follow a fixed order that mirrors populate rather than the field
	 * declarations.
	 */
	@Override
	String toJson()
	{
		StringBuilder json = new StringBuilder();
		json.append("{\"type\":\"" + getType() + "\"");
		if (availableContentCount != null)
		{
			json.append(",");
			json.append("\"availableContentCount\":").append(availableContentCount);
		}
		if (categoryId != null)
		{
			json.append(",");
			json.append("\"categoryId\":").append('\"').append(categoryId).append('\"');
		}
		int nChildCategories = this.childCategories.size();
		if (nChildCategories > 0)
		{
			json.append(",\"childCategoryForCategoryId\":[");
			// first suppresses the separator before element 0: ids a and b become ["a","b"], and a
			// single id x becomes ["x"].
			boolean first = true;
			for (int i = 0;i < nChildCategories;i++)
			{
				if (!first)
				{
					json.append(",");
				}
				json.append(this.childCategories.get(i).toJson());
				first = false;
			}
			json.append("]");
		}
		int nChildCategoryIds = this.childCategoryIds.size();
		if (nChildCategoryIds > 0)
		{
			json.append(",\"childCategoryId\":[");
			boolean first = true;
			for (int i = 0;i < nChildCategoryIds;i++)
			{
				if (!first)
				{
					json.append(",");
				}
				// Ids are appended as stored, without escapeJson, unlike description and label.
				json.append('\"').append(this.childCategoryIds.get(i)).append('\"');
				first = false;
			}
			json.append("]");
		}
		if (description != null)
		{
			json.append(",");
			json.append("\"description\":").append('\"').append(escapeJson(description)).append('\"');
		}
		if (displayAreaDisplayRank != null)
		{
			json.append(",");
			json.append("\"displayAreaDisplayRank\":").append(displayAreaDisplayRank);
		}
		if (displayRank != null)
		{
			json.append(",");
			json.append("\"displayRank\":").append(displayRank);
		}
		int nImages = this.images.size();
		if (nImages > 0)
		{
			json.append(",\"image\":[");
			boolean first = true;
			for (int i = 0;i < nImages;i++)
			{
				if (!first)
				{
					json.append(",");
				}
				json.append(this.images.get(i).toJson());
				first = false;
			}
			json.append("]");
		}
		if (this.label != null)
		{
			json.append(",");
			json.append("\"label\":").append('\"').append(escapeJson(this.label)).append('\"');
		}
		if (levelOfDetail != null)
		{
			json.append(",");
			json.append("\"levelOfDetail\":").append('\"').append(levelOfDetail).append('\"');
		}
		if (nChildren != null)
		{
			json.append(",");
			json.append("\"nChildren\":").append(nChildren);
		}
		int nParentCategories = this.parentCategories.size();
		if (nParentCategories > 0)
		{
			json.append(",\"parentCategoryForCategoryId\":[");
			boolean first = true;
			for (int i = 0;i < nParentCategories;i++)
			{
				if (!first)
				{
					json.append(",");
				}
				json.append(this.parentCategories.get(i).toJson());
				first = false;
			}
			json.append("]");
		}
		int nParentCategoryIds = this.parentCategoryIds.size();
		if (nParentCategoryIds > 0)
		{
			json.append(",\"parentCategoryId\":[");
			boolean first = true;
			for (int i = 0;i < nParentCategoryIds;i++)
			{
				if (!first)
				{
					json.append(",");
				}
				json.append('\"').append(this.parentCategoryIds.get(i)).append('\"');
				first = false;
			}
			json.append("]");
		}
		if (partnerCategoryId != null)
		{
			json.append(",");
			json.append("\"partnerCategoryId\":").append('\"').append(escapeJson(partnerCategoryId)).append('\"');
		}
		if (partnerId != null)
		{
			json.append(",");
			json.append("\"partnerId\":").append('\"').append(partnerId).append('\"');
		}
		if (topLevel != null)
		{
			json.append(",");
			// The Boolean is wrapped in quotes, so a topLevel of true is written as the string
			// "true" rather than a JSON boolean.
			json.append("\"topLevel\":").append('\"').append(topLevel).append('\"');
		}

		json.append("}");
		return json.toString();
	}

	/**
	 * Returns only the fixed type name, not the field values; toJson gives the content.
	 */
	@Override
	public String toString()
	{
		return "category";
	}
}

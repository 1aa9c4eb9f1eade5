/*
 * Models a link between tags and collections, with ids, a partner id, a detail level, a searchable
 * flag and two lists of nested models, one of Collection2 and one of Tag. populate reads scalars
 * from the first dictionary entry and builds each nested entry with JsonModel.fromDict using
 * sequence 11. toJson emits the type first, then each set field in alphabetical key order,
 * recursing into the nested models' toJson. Tag and TagAssociation can contain each other, so a
 * populated graph nests as deep as the input dictionary does.
 */
package unnamed;

import java.util.ArrayList;

public class TagAssociation extends JsonModel
{
    public TagAssociation()
    {
        super("tagAssociation");
    }

    /** @see JsonModel#populate */
    @Override
    void populate(Dict dictionary)
    {
        int countCollectionForCollectionId = dictionary.countOf("collectionForCollectionId");
        if (countCollectionForCollectionId > 0)
        {
            for (int i = 0; i < countCollectionForCollectionId; i++)
            {
                // Every collectionForCollectionId entry is appended in dictionary order, after any
                // already in the list.
                this.collections.add((Collection2)JsonModel.fromDict(dictionary.getDict("collectionForCollectionId", i), 11));
            }
        }
        if (dictionary.countOf("collectionId") > 0)
        {
            this.collectionId = dictionary.getString("collectionId", 0);
        }
        if (dictionary.countOf("levelOfDetail") > 0)
        {
            this.levelOfDetail = DetailLevel.fromLabel(dictionary.getString("levelOfDetail", 0));
        }
        if (dictionary.countOf("partnerId") > 0)
        {
            this.partnerId = dictionary.getString("partnerId", 0);
        }
        if (dictionary.countOf("searchable") > 0)
        {
            // searchable stays null when absent, which toJson uses to omit the key rather than
            // write false.
            this.searchable = dictionary.getBoolean("searchable", 0);
        }
        int countTagForTagId = dictionary.countOf("tagForTagId");
        if (countTagForTagId > 0)
        {
            for (int i = 0; i < countTagForTagId; i++)
            {
                this.tags.add((Tag)JsonModel.fromDict(dictionary.getDict("tagForTagId", i), 11));
            }
        }
        if (dictionary.countOf("tagId") > 0)
        {
            this.tagId = dictionary.getString("tagId", 0);
        }
    }

    /** @see JsonModel#toJson */
    @Override
    String toJson()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        // Arrays are written only when non-empty, so an empty list and an absent key produce the
        // same output.
        int collectionSize = collections.size();
        if (collectionSize > 0)
        {
            sb.append(",\"collectionForCollectionId\":[");
            // previous suppresses the comma before the first element, so two collections give
            // [{...},{...}].
            boolean previous = false;
            for (int i = 0; i < collectionSize; i++)
            {
                if (previous)
                {
                    sb = sb.append(",");
                }
                sb.append(collections.get(i).toJson());
                previous = true;
            }
            sb = sb.append("]");
        }
        if (collectionId != null)
        {
            sb.append(",");
            sb.append("\"collectionId\":\"").append(collectionId).append('\"');
        }
        if (levelOfDetail != null)
        {
            sb.append(",");
            sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('\"');
        }
        if (partnerId != null)
        {
            sb.append(",");
            sb.append("\"partnerId\":\"").append(partnerId).append('\"');
        }
        if (searchable != null)
        {
            sb.append(",");
            // The Boolean is written quoted, so true appears as "true" in the output, not as a
            // JSON boolean.
            sb.append("\"searchable\":\"").append(searchable).append('\"');
        }
        int tagSize = tags.size();
        if (tagSize > 0)
        {
            sb.append(",\"tagForTagId\":[");
            boolean previous = false;
            for (int i = 0; i < tagSize; i++)
            {
                if (previous)
                {
                    sb = sb.append(",");
                }
                sb.append(tags.get(i).toJson());
                previous = true;
            }
            sb = sb.append("]");
        }
        // tagId is omitted when null; when set, it is the last key written before the closing
        // brace.
        if (tagId != null)
        {
            sb.append(",");
            sb.append("\"tagId\":\"").append(tagId).append('\"');
        }
        sb.append("}");
        return sb.toString();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString()
    {
        return "tagAssociation";
    }

    private ArrayList<Collection2> collections = new ArrayList<Collection2>();

    private String collectionId;

    private DetailLevel levelOfDetail;

    private String partnerId;

    private Boolean searchable;

    private ArrayList<Tag> tags = new ArrayList<Tag>();

    private String tagId;
}

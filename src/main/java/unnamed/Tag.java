/*
 * Models a tag with its name, id, detail level, a numeric object id and type, a result count and
 * nested tag associations. populate reads each scalar from its first dictionary entry and builds
 * each association through JsonModel.fromDict with sequence 11. toJson writes only the fields that
 * are set, nesting each association's own JSON in an array.
 */
package unnamed;

import java.util.ArrayList;

public class Tag extends JsonModel
{
    public Tag()
    {
        super("tag");
    }

    /** @see JsonModel#populate */
    @Override
    void populate(Dict dictionary)
    {
        if (dictionary.countOf("levelOfDetail") > 0)
        {
            // The label is converted through DetailLevel.fromLabel, and toJson writes the enum's
            // string form back between quotes.
            this.levelOfDetail = DetailLevel.fromLabel(dictionary.getString("levelOfDetail", 0));
        }
        if (dictionary.countOf("name") > 0)
        {
            this.name = dictionary.getString("name", 0);
        }
        if (dictionary.countOf("objectIdAndType") > 0)
        {
            this.objectIdAndType = dictionary.getLong("objectIdAndType", 0);
        }
        int countTagAssociation = dictionary.countOf("tagAssociationForTagId");
        if (countTagAssociation > 0)
        {
            for (int i = 0; i < countTagAssociation; i++)
            {
                // Each nested dictionary goes through fromDict, which builds and populates the
                // model and sets its sequence to 11 before it is cast and appended.
                this.tagAssociations.add((TagAssociation)JsonModel.fromDict(dictionary.getDict("tagAssociationForTagId", i), 11));
            }
        }
        if (dictionary.countOf("tagId") > 0)
        {
            this.tagId = dictionary.getString("tagId", 0);
        }
        if (dictionary.countOf("tagResultCountForTagId") > 0)
        {
            this.tagResultCount = dictionary.getInt("tagResultCountForTagId", 0);
        }
    }

    /** @see JsonModel#toJson */
    @Override
    String toJson()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (levelOfDetail != null)
        {
            sb.append(",");
            sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('\"');
        }
        if (name != null)
        {
            sb.append(",");
            sb.append("\"name\":\"").append(escapeJson(name)).append('\"');
        }
        if (objectIdAndType != null)
        {
            sb.append(",");
            // The long is written inside quotes, so a value of 42 appears as "42".
            sb.append("\"objectIdAndType\":\"").append(objectIdAndType).append('\"');
        }
        int tagAssociationSize = tagAssociations.size();
        if (tagAssociationSize > 0)
        {
            sb.append(",\"tagAssociationForTagId\":[");
            boolean previous = false;
            for (int i = 0; i < tagAssociationSize; i++)
            {
                if (previous)
                {
                    sb = sb.append(",");
                }
                sb.append(tagAssociations.get(i).toJson());
                previous = true;
            }
            sb = sb.append("]");
        }
        if (tagId != null)
        {
            sb.append(",");
            sb.append("\"tagId\":\"").append(tagId).append('\"');
        }
        if (tagResultCount != null)
        {
            sb.append(",");
            // Written unquoted under the key populate reads, tagResultCountForTagId, not under the
            // field's name.
            sb.append("\"tagResultCountForTagId\":").append(tagResultCount);
        }
        sb.append("}");
        return sb.toString();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString()
    {
        return "tag";
    }

    private DetailLevel levelOfDetail;

    private String name;

    private Long objectIdAndType;

    private ArrayList<TagAssociation> tagAssociations = new ArrayList<TagAssociation>();

    private String tagId;

    private Integer tagResultCount;
}

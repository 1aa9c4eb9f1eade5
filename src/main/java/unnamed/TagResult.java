/*
 * Pairs a collection count with one nested Tag under the type "tagResult". populate reads the
 * first count and builds the tag through JsonModel.fromDict with sequence 11; toJson writes each
 * when set, embedding the tag's own JSON object.
 */
package unnamed;

public class TagResult extends JsonModel
{
    public TagResult()
    {
        super("tagResult");
    }

    /** @see JsonModel#populate */
    @Override
    void populate(Dict dictionary)
    {
        if (dictionary.countOf("collectionCount") > 0)
        {
            this.collectionCount = dictionary.getInt("collectionCount", 0);
        }
        if (dictionary.countOf("tag") > 0)
        {
            // Only the first tag entry is read; any further tag entries in the dictionary are
            // ignored.
            this.tag = (Tag)JsonModel.fromDict(dictionary.getDict("tag", 0), 11);
        }
    }

    /** @see JsonModel#toJson */
    @Override
    String toJson()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (collectionCount != null)
        {
            sb.append(",");
            sb.append("\"collectionCount\":").append(collectionCount);
        }
        if (tag != null)
        {
            sb.append(",");
            sb.append("\"tag\":").append(tag.toJson());
        }
        sb.append("}");
        return sb.toString();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString()
    {
        return "tagResult";
    }

    private Integer collectionCount;

    private Tag tag;
}

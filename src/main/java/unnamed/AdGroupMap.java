/*
 * Holds an ad-group mapping record as six optional fields. populate fills them from a Dict and
 * toJson writes them back out as a flat JSON object. A field stays null until its key appears in
 * the dictionary, and toJson leaves out every null field, so only fields that were read in or
 * otherwise set reach the output.
 */
package unnamed;

public class AdGroupMap extends JsonModel
{

    private String adBrandId;
    private String adCategoryId;
    private String adGroupMapId;
    private String adId;
    private String groupName;
    private DetailLevel levelOfDetail;

    /**
     * Creates an empty instance
     */
    public AdGroupMap()
    {
        super ("adGroupMap");
    }

    /**
     * Populates this instance from a dictionary
     *
     * @param adGroupMap_dict the dictionary to read from
     */
    @Override
    void populate (Dict adGroupMap_dict)
    {
        // Each block assigns only when the key is present, so a missing key keeps whatever the
        // field held before. When a key has several values, only the one at index 0 is read.
        if (adGroupMap_dict.countOf ("adBrandId") > 0)
        {
            adBrandId = adGroupMap_dict.getString ("adBrandId", 0);
        }

        if (adGroupMap_dict.countOf ("adCategoryId") > 0)
        {
            adCategoryId = adGroupMap_dict.getString ("adCategoryId", 0);
        }

        if (adGroupMap_dict.countOf ("adGroupMapId") > 0)
        {
            adGroupMapId = adGroupMap_dict.getString ("adGroupMapId", 0);
        }

        if (adGroupMap_dict.countOf ("adId") > 0)
        {
            adId = adGroupMap_dict.getString ("adId", 0);
        }

        if (adGroupMap_dict.countOf ("groupName") > 0)
        {
            groupName = adGroupMap_dict.getString ("groupName", 0);
        }

        if (adGroupMap_dict.countOf ("levelOfDetail") > 0)
        {
            // The stored text is converted to a DetailLevel through its label instead of being
            // kept as a plain string.
            levelOfDetail = DetailLevel.fromLabel (adGroupMap_dict.getString ("levelOfDetail", 0));
        }

    }

    /**
     * Returns a string containing a JSON representation of this object.
     *
     * @return JSON representation
     */
    @Override
    String toJson ()
    {

        StringBuilder sb = new StringBuilder();
        // The type entry opens the object unconditionally, which is what lets every later field
        // start with a comma. For example, with only adId "a1" set, the result is
        // {"type":T,"adId":"a1"}, where T is what getType returns.
        sb.append ("{\"type\":\"" + getType () + "\"");

        if (adBrandId != null)
        {
            sb.append (",");
            sb.append ("\"adBrandId\":\"").append (adBrandId).append ('"');
        }

        if (adCategoryId != null)
        {
            sb.append (",");
            sb.append ("\"adCategoryId\":\"").append (adCategoryId).append ('"');
        }

        if (adGroupMapId != null)
        {
            sb.append (",");
            sb.append ("\"adGroupMapId\":\"").append (adGroupMapId).append ('"');
        }

        if (adId != null)
        {
            sb.append (",");
            sb.append ("\"adId\":\"").append (adId).append ('"');
        }

        if (groupName != null)
        {
            sb.append (",");
            // groupName is passed through escapeJson before it is placed between the quotes.
            sb.append ("\"groupName\":\"").append (escapeJson (groupName)).append ('"');
        }

        if (levelOfDetail != null)
        {
            sb.append (",");
            sb.append ("\"levelOfDetail\":\"").append (levelOfDetail).append ('"');
        }

        sb.append ("}");

        return sb.toString();

    }


    /**
     * Get a brief description of the object
     *
     * @return The name of the object
     */
    @Override
    public String toString()
    {
        // Returns only the fixed type name, not the field values; use toJson to see the contents.
        return ("adGroupMap");
    }


}

/*
 * Holds an ad-interest record of eleven optional fields: several ids, a launch source, two flags,
 * a detail level and create and update dates. populate copies each present key from a Dict into
 * its field, converting enum names, booleans and times along the way. toJson writes every non-null
 * field back as one JSON object in a fixed order. populate never clears a field, so calling it
 * with a second dictionary layers that dictionary's keys over the values already held.
 */
package unnamed;

import java.util.Date;

public class AdInterest extends JsonModel
{

    private String adBrandId;
    private String adCategoryId;
    private String adId;
    private String adInterestId;
    private AdLaunchSource adLaunchSource;
    private String bodyId;
    private Date createDate;
    private Boolean isActive;
    private Boolean isFeatured;
    private DetailLevel levelOfDetail;
    private Date updateDate;

    /**
     * Creates an empty instance
     */
    public AdInterest()
    {
        super ("adInterest");
    }

    /**
     * Populates this instance from a dictionary
     *
     * @param adInterest_dict the dictionary to read from
     */
    @Override
    void populate (Dict adInterest_dict)
    {
        // Only index 0 of each key is read, and any further values for the same key are ignored.
        if (adInterest_dict.countOf ("adBrandId") > 0)
        {
            adBrandId = adInterest_dict.getString ("adBrandId", 0);
        }

        if (adInterest_dict.countOf ("adCategoryId") > 0)
        {
            adCategoryId = adInterest_dict.getString ("adCategoryId", 0);
        }

        if (adInterest_dict.countOf ("adId") > 0)
        {
            adId = adInterest_dict.getString ("adId", 0);
        }

        if (adInterest_dict.countOf ("adInterestId") > 0)
        {
            adInterestId = adInterest_dict.getString ("adInterestId", 0);
        }

        if (adInterest_dict.countOf ("adLaunchSource") > 0)
        {
            // fromName returns _TRIO_UNKNOWN_ for any name missing from its table, so an
            // unrecognised source such as "banner" still gives a non-null value. toJson then
            // writes that value back as "_TRIO_UNKNOWN_".
            adLaunchSource = AdLaunchSource.fromName (adInterest_dict.getString ("adLaunchSource", 0));
        }

        if (adInterest_dict.countOf ("bodyId") > 0)
        {
            bodyId = adInterest_dict.getString ("bodyId", 0);
        }

        if (adInterest_dict.countOf ("createDate") > 0)
        {
            // The dictionary's time value is wrapped in a new Date. On output the date goes
            // through DateUtils.formatDateTime, so the emitted text follows that formatter and not
            // the form it arrived in.
            createDate = new Date (adInterest_dict.getTime2 ("createDate", 0));
        }

        if (adInterest_dict.countOf ("isActive") > 0)
        {
            // isActive and isFeatured are Boolean objects, not primitives, so null can mean "not
            // supplied" and keep the key out of the JSON.
            isActive = adInterest_dict.getBoolean ("isActive", 0);
        }

        if (adInterest_dict.countOf ("isFeatured") > 0)
        {
            isFeatured = adInterest_dict.getBoolean ("isFeatured", 0);
        }

        if (adInterest_dict.countOf ("levelOfDetail") > 0)
        {
            levelOfDetail = DetailLevel.fromLabel (adInterest_dict.getString ("levelOfDetail", 0));
        }

        if (adInterest_dict.countOf ("updateDate") > 0)
        {
            updateDate = new Date (adInterest_dict.getTime2 ("updateDate", 0));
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
        // Every field appended after this point starts with a comma, which works because the type
        // entry is always written first.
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

        if (adId != null)
        {
            sb.append (",");
            sb.append ("\"adId\":\"").append (adId).append ('"');
        }

        if (adInterestId != null)
        {
            sb.append (",");
            sb.append ("\"adInterestId\":\"").append (adInterestId).append ('"');
        }

        if (adLaunchSource != null)
        {
            sb.append (",");
            // The enum is appended through its toString, which returns its label, so SHOWCASE
            // becomes "showcase".
            sb.append ("\"adLaunchSource\":\"").append (adLaunchSource).append ('"');
        }

        if (bodyId != null)
        {
            sb.append (",");
            sb.append ("\"bodyId\":\"").append (bodyId).append ('"');
        }

        if (createDate != null)
        {
            sb.append (",");
            sb.append ("\"createDate\":\"").append (DateUtils.formatDateTime (createDate)).append ('"');
        }

        if (isActive != null)
        {
            sb.append (",");
            // The flag is written inside quotes, so true appears as "isActive":"true", a JSON
            // string rather than a JSON boolean.
            sb.append ("\"isActive\":\"").append (isActive).append ('"');
        }

        if (isFeatured != null)
        {
            sb.append (",");
            sb.append ("\"isFeatured\":\"").append (isFeatured).append ('"');
        }

        if (levelOfDetail != null)
        {
            sb.append (",");
            sb.append ("\"levelOfDetail\":\"").append (levelOfDetail).append ('"');
        }

        if (updateDate != null)
        {
            sb.append (",");
            sb.append ("\"updateDate\":\"").append (DateUtils.formatDateTime (updateDate)).append ('"');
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
        // Returns a fixed name for logging; the field values are available only through toJson.
        return ("adInterest");
    }


}

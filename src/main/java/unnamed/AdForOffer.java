/*
 * Converts an ad between the dictionary form read by populate and the JSON text written by toJson.
 * populate copies each known key into its field and builds the nested ad-group maps, interest and
 * images through JsonModel.fromDict. toJson writes the type member, then every set field in
 * declaration order, with nested objects written by their own toJson. Both methods use the same
 * key names, so a key renamed in one must be renamed in the other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Hold the result of a query for an ad
 */
public class AdForOffer extends JsonModel
{


    /**
     * Each scalar field stays null until populate finds its key, and toJson writes only the
     * non-null ones. An absent key therefore stays absent on output rather than becoming an empty
     * value.
     */
    private String adBrandId;
    /**
     * One entry for each adGroupMapForAdId value in the source, in source order; written back
     * under that key as a JSON array.
     */
    private ArrayList<AdGroupMap> adGroupMaps;
    private String adId;
    /**
     * Read from adInterestForAdId and written back under that key as a nested object.
     */
    private AdInterest adInterest;
    private String description;
    private ArrayList<Image> images;
    /**
     * A Boolean rather than a boolean, so that an absent value can be told apart from false.
     */
    private Boolean isActive;
    /**
     * Built by DetailLevel.fromLabel from the label text and written back in its string form,
     * since append takes it as an Object.
     */
    private DetailLevel levelOfDetail;
    /**
     * maxStartTime and minEndTime are read with getTime2 and written as text formatted by
     * DateUtils.formatDateTime.
     */
    private Date maxStartTime;
    private Date minEndTime;
    private String offerId;
    private String shortDescription;
    private String title;

    /**
     * Creates an empty instance
     */
    public AdForOffer ()
    {
        // The type name goes to the JsonModel constructor; toJson writes getType() as the first
        // member.
        super ("ad");
        // The lists start empty rather than null, so populate can append to them and toJson can
        // read their size without null checks.
        adGroupMaps = new ArrayList<AdGroupMap>();
        images = new ArrayList<Image>();
    }

    @Override
    void populate (Dict ad2_dict)
    {
        // Each key is read only when present, and only its first value (index 0) is kept. A
        // missing key leaves the field untouched.
        if (ad2_dict.countOf ("adBrandId") > 0)
        {
            adBrandId = ad2_dict.getString ("adBrandId", 0);
        }

        // Every occurrence of this key becomes one AdGroupMap, in dictionary order. The key
        // differs from the field name and must match what toJson writes back.
        int size = ad2_dict.countOf ("adGroupMapForAdId");
        if (size > 0)
        {
            for (int i=0; i < size; i++)
            {
                // The cast throws ClassCastException if fromDict builds some other model type from
                // this entry.
                adGroupMaps.add ((AdGroupMap)JsonModel.fromDict (ad2_dict.getDict ("adGroupMapForAdId", i),
                        11));
            }
        }

        if (ad2_dict.countOf ("adId") > 0)
        {
            adId = ad2_dict.getString ("adId", 0);
        }

        // Unlike the lists, the interest is a single object: only the first entry is read, and a
        // second populate replaces it.
        if (ad2_dict.countOf ("adInterestForAdId") > 0)
        {
            adInterest = (AdInterest)JsonModel.fromDict (ad2_dict.getDict ("adInterestForAdId", 0),
                    11);
        }

        if (ad2_dict.countOf ("description") > 0)
        {
            description = ad2_dict.getString ("description", 0);
        }

        // size is reused here. Entries are appended, so a second populate call on the same
        // instance adds to the list rather than replacing it.
        size = ad2_dict.countOf ("image");
        if (size > 0)
        {
            for (int i=0; i < size; i++)
            {
                images.add ((Image)JsonModel.fromDict (ad2_dict.getDict ("image", i),
                        11));
            }
        }

        if (ad2_dict.countOf ("isActive") > 0)
        {
            isActive = ad2_dict.getBoolean ("isActive", 0);
        }

        if (ad2_dict.countOf ("levelOfDetail") > 0)
        {
            levelOfDetail = DetailLevel.fromLabel (ad2_dict.getString ("levelOfDetail", 0));
        }

        if (ad2_dict.countOf ("maxStartTime") > 0)
        {
            // The Date constructor treats the value from getTime2 as milliseconds since the epoch.
            maxStartTime = new Date (ad2_dict.getTime2 ("maxStartTime", 0));
        }

        if (ad2_dict.countOf ("minEndTime") > 0)
        {
            minEndTime = new Date (ad2_dict.getTime2 ("minEndTime", 0));
        }

        if (ad2_dict.countOf ("offerId") > 0)
        {
            offerId = ad2_dict.getString ("offerId", 0);
        }

        if (ad2_dict.countOf ("shortDescription") > 0)
        {
            shortDescription = ad2_dict.getString ("shortDescription", 0);
        }

        if (ad2_dict.countOf ("title") > 0)
        {
            title = ad2_dict.getString ("title", 0);
        }

    }

    /**
     * Returns a string containing a JSON representation of this object.
     * @return JSON representation
     */
    @Override
    String toJson ()
    {

        StringBuilder sb = new StringBuilder();
        // The type member always comes first, so every later member can start with a comma and no
        // trailing comma is possible.
        sb.append ("{\"type\":\"" + getType () + "\"");

        if (adBrandId != null)
        {
            sb.append (",");
            sb.append ("\"adBrandId\":\"").append (adBrandId).append ('"');
        }

        // Example: two group maps give ,"adGroupMapForAdId":[{...},{...}]. An empty list writes
        // nothing, so the key is absent rather than an empty array.
        int size = adGroupMaps.size();
        if (size > 0)
        {
            sb = sb.append (",\"adGroupMapForAdId\":[");
            // isFirst puts commas only between elements. Each element is the nested object's own
            // JSON, not a quoted string.
            boolean isFirst = true;
            for (int i=0; i < size; i++)
            {
                if (! isFirst)
                {
                    sb = sb.append (",");
                }
                sb.append (adGroupMaps.get (i).toJson());
                isFirst = false;
            }
            sb = sb.append ("]");
        }

        if (adId != null)
        {
            sb.append (",");
            sb.append ("\"adId\":\"").append (adId).append ('"');
        }

        if (adInterest != null)
        {
            sb.append (",");
            // Written unquoted, as the nested object's own JSON.
            sb.append ("\"adInterestForAdId\":").append (adInterest.toJson());
        }

        if (description != null)
        {
            sb.append (",");
            // Free-text fields go through escapeJson; the id fields are appended unchanged.
            sb.append ("\"description\":\"").append (escapeJson (description)).append ('"');
        }

        size = images.size();
        if (size > 0)
        {
            sb = sb.append (",\"image\":[");
            boolean isFirst = true;
            for (int i=0; i < size; i++)
            {
                if (! isFirst)
                {
                    sb = sb.append (",");
                }
                sb.append (images.get (i).toJson());
                isFirst = false;
            }
            sb = sb.append ("]");
        }

        if (isActive != null)
        {
            sb.append (",");
            // The Boolean is written inside quotes, as "true" or "false".
            sb.append ("\"isActive\":\"").append (isActive).append ('"');
        }

        if (levelOfDetail != null)
        {
            sb.append (",");
            sb.append ("\"levelOfDetail\":\"").append (levelOfDetail).append ('"');
        }

        if (maxStartTime != null)
        {
            sb.append (",");
            // Dates are written as text through DateUtils.formatDateTime, not as numbers.
            sb.append ("\"maxStartTime\":\"").append (DateUtils.formatDateTime (maxStartTime)).append ('"');
        }

        if (minEndTime != null)
        {
            sb.append (",");
            sb.append ("\"minEndTime\":\"").append (DateUtils.formatDateTime (minEndTime)).append ('"');
        }

        if (offerId != null)
        {
            sb.append (",");
            sb.append ("\"offerId\":\"").append (offerId).append ('"');
        }

        if (shortDescription != null)
        {
            sb.append (",");
            sb.append ("\"shortDescription\":\"").append (escapeJson (shortDescription)).append ('"');
        }

        if (title != null)
        {
            sb.append (",");
            sb.append ("\"title\":\"").append (escapeJson (title)).append ('"');
        }

        // Example: with only adId a1 and title x set, the result is the type member, then
        // ,"adId":"a1","title":"x", then this closing brace.
        sb.append ("}");

        return sb.toString();

    }


    /**
     * Get a brief description of the object
     * @return The name of the object
     */
    @Override
    public String toString()
    {
        // Returns only the type name, never field values; use toJson for content.
        return ("ad");
    }


}

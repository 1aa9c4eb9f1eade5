/*
 * Holds a set of optional filter settings and moves them between a Dict and a JSON string.
 * populate copies each key found in the Dict into its field, taking the first value for a single
 * field and every value, in order, for a list field. toJson walks the same fields in the same
 * fixed order and writes only those that are set. A field that populate never filled stays null or
 * empty and is left out of the JSON, so keys absent on input are also absent on output.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class UnifiedItemFilters extends JsonModel{
    // Fields for UnifiedItemFilters model
    private String accountId;
    private String accountPartnerId;
    private Boolean cc;
    /**
     * List fields start empty rather than null, so toJson only has to test size(). populate
     * appends to them and never clears them, so a second populate call adds its values after the
     * ones already held.
     */
    private ArrayList<ClientDeviceType> deviceType = new ArrayList<ClientDeviceType>();
    private Date endDateTime;
    private ArrayList<String> excludePartnerId = new ArrayList<String>();
    private ItemAttribute fallbackImageObjectType;
    private RecommendationType feedContentFilter;
    private Boolean hdtv;
    private Boolean includeBroadband;
    private Boolean includeBroadcast;
    private Boolean includeFree;
    private Boolean includeIpVod;
    private Boolean includePaid;
    private Boolean includeVod;
    private Date maxStartTime;
    private Date minEndTime;
    private SpeedMultiplier minStarRating;
    private ArrayList<String> orCategoryId = new ArrayList<String>();
    private ArrayList<String> orPartnerId = new ArrayList<String>();
    private ArrayList<TvRating> orTvRating = new ArrayList<TvRating>();
    private String partnerId;
    private Date startDateTime;
    private String titleLetterRangeEnd;
    private String titleLetterRangeStart;
    private ArrayList<TransportType> transportType = new ArrayList<TransportType>();

    /**
     * Creates an instance with every filter unset; the fields are filled later through populate.
     */
    public UnifiedItemFilters() {
        super("unifiedItemFilters");
    }

    /**
     * A single field is read only when countOf reports at least one value, and then only index 0
     * is used, so extra values under that key are ignored. For example, two values under partnerId
     * leave partnerId equal to the first one. Keys the Dict lacks leave their fields untouched.
     */
    @Override
    void populate(Dict d) {
        if (d.countOf("accountId") > 0) {
            this.accountId = d.getString("accountId", 0);
        }
        if (d.countOf("accountPartnerId") > 0) {
            this.accountPartnerId = d.getString("accountPartnerId", 0);
        }
        if (d.countOf("cc") > 0) {
            this.cc = d.getBoolean("cc", 0);
        }
        // len is reused for every list key below. A count of zero skips the loop and leaves that
        // list as it was.
        int len = d.countOf("deviceType");
        if (len > 0) {
            // One entry per value in d, kept in d's order. Each name is mapped to ClientDeviceType
            // separately.
            for (int i = 0; i < len; i++) {
                this.deviceType.add(ClientDeviceType.fromName(d.getString("deviceType", i)));
            }
        }
        if (d.countOf("endDateTime") > 0) {
            // The value from getTime2 is passed straight to new Date, which takes milliseconds
            // since the epoch.
            this.endDateTime = new Date(d.getTime2("endDateTime", 0));
        }
        len = d.countOf("excludePartnerId");
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                this.excludePartnerId.add(d.getString("excludePartnerId", i));
            }
        }
        if (d.countOf("fallbackImageObjectType") > 0) {
            // Each enum field is parsed with its own enum's lookup: fromWireName here, fromName or
            // fromString elsewhere. toJson later writes the enum through its toString, so the text
            // written back depends on how each enum defines that method.
            this.fallbackImageObjectType = ItemAttribute.fromWireName(d.getString("fallbackImageObjectType", 0));
        }
        if (d.countOf("feedContentFilter") > 0) {
            this.feedContentFilter = RecommendationType.fromName(d.getString("feedContentFilter", 0));
        }
        if (d.countOf("hdtv") > 0) {
            this.hdtv = d.getBoolean("hdtv", 0);
        }
        if (d.countOf("includeBroadband") > 0) {
            this.includeBroadband = d.getBoolean("includeBroadband", 0);
        }
        if (d.countOf("includeBroadcast") > 0) {
            this.includeBroadcast = d.getBoolean("includeBroadcast", 0);
        }
        if (d.countOf("includeFree") > 0) {
            this.includeFree = d.getBoolean("includeFree", 0);
        }
        if (d.countOf("includeIpVod") > 0) {
            this.includeIpVod = d.getBoolean("includeIpVod", 0);
        }
        if (d.countOf("includePaid") > 0) {
            this.includePaid = d.getBoolean("includePaid", 0);
        }
        if (d.countOf("includeVod") > 0) {
            this.includeVod = d.getBoolean("includeVod", 0);
        }
        if (d.countOf("maxStartTime") > 0) {
            this.maxStartTime = new Date(d.getTime2("maxStartTime", 0));
        }
        if (d.countOf("minEndTime") > 0) {
            this.minEndTime = new Date(d.getTime2("minEndTime", 0));
        }
        if (d.countOf("minStarRating") > 0) {
            this.minStarRating = SpeedMultiplier.fromName(d.getString("minStarRating", 0));
        }
        len = d.countOf("orCategoryId");
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                this.orCategoryId.add(d.getString("orCategoryId", i));
            }
        }
        len = d.countOf("orPartnerId");
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                this.orPartnerId.add(d.getString("orPartnerId", i));
            }
        }
        len = d.countOf("orTvRating");
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                this.orTvRating.add(TvRating.fromName(d.getString("orTvRating", i)));
            }
        }
        if (d.countOf("partnerId") > 0) {
            this.partnerId = d.getString("partnerId", 0);
        }
        if (d.countOf("startDateTime") > 0) {
            this.startDateTime = new Date(d.getTime2("startDateTime", 0));
        }
        if (d.countOf("titleLetterRangeEnd") > 0) {
            this.titleLetterRangeEnd = d.getString("titleLetterRangeEnd", 0);
        }
        if (d.countOf("titleLetterRangeStart") > 0) {
            this.titleLetterRangeStart = d.getString("titleLetterRangeStart", 0);
        }
        len = d.countOf("transportType");
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                this.transportType.add(TransportType.fromString(d.getString("transportType", i)));
            }
        }
    }

    /**
     * Builds the JSON text by hand. It opens with a type entry from getType() and then adds a
     * comma-led "key":value pair for each set field. Because each field brings its own leading
     * comma, no trailing comma is left before the closing brace.
     */
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        // accountId and the other plain string values are placed between quotes exactly as stored.
        if (this.accountId != null) {
            sb.append(",");
            sb.append("\"accountId\":\"").append(this.accountId).append('\"');
        }
        if (this.accountPartnerId != null) {
            sb.append(",");
            sb.append("\"accountPartnerId\":\"").append(this.accountPartnerId).append('\"');
        }
        // Booleans are written inside quotes: cc set to true yields "cc":"true", a string rather
        // than a JSON boolean.
        if (this.cc != null) {
            sb.append(",");
            sb.append("\"cc\":\"").append(this.cc).append('\"');
        }
        // Every list field follows this pattern. The first flag puts a comma before every element
        // except the first, so a list holding A and B becomes "deviceType":["A","B"]. An empty
        // list writes no key at all.
        int len = this.deviceType.size();
        if (len > 0) {
            boolean first = true;
            sb.append(",\"deviceType\":[");
            for (int i = 0; i < len; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('\"').append(this.deviceType.get(i)).append('\"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.endDateTime != null) {
            sb.append(",");
            // Dates are written as the text DateUtils.formatDateTime produces for them.
            sb.append("\"endDateTime\":\"").append(DateUtils.formatDateTime(this.endDateTime)).append('\"');
        }
        len = this.excludePartnerId.size();
        if (len > 0) {
            boolean first = true;
            sb.append(",\"excludePartnerId\":[");
            for (int i = 0; i < len; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('\"').append(this.excludePartnerId.get(i)).append('\"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.fallbackImageObjectType != null) {
            sb.append(",");
            sb.append("\"fallbackImageObjectType\":\"").append(this.fallbackImageObjectType).append('\"');
        }
        if (this.feedContentFilter != null) {
            sb.append(",");
            sb.append("\"feedContentFilter\":\"").append(this.feedContentFilter).append('\"');
        }
        if (this.hdtv != null) {
            sb.append(",");
            sb.append("\"hdtv\":\"").append(this.hdtv).append('\"');
        }
        if (this.includeBroadband != null) {
            sb.append(",");
            sb.append("\"includeBroadband\":\"").append(this.includeBroadband).append('\"');
        }
        if (this.includeBroadcast != null) {
            sb.append(",");
            sb.append("\"includeBroadcast\":\"").append(this.includeBroadcast).append('\"');
        }
        if (this.includeFree != null) {
            sb.append(",");
            sb.append("\"includeFree\":\"").append(this.includeFree).append('\"');
        }
        if (this.includeIpVod != null) {
            sb.append(",");
            sb.append("\"includeIpVod\":\"").append(this.includeIpVod).append('\"');
        }
        if (this.includePaid != null) {
            sb.append(",");
            sb.append("\"includePaid\":\"").append(this.includePaid).append('\"');
        }
        if (this.includeVod != null) {
            sb.append(",");
            sb.append("\"includeVod\":\"").append(this.includeVod).append('\"');
        }
        if (this.maxStartTime != null) {
            sb.append(",");
            sb.append("\"maxStartTime\":\"").append(DateUtils.formatDateTime(this.maxStartTime)).append('\"');
        }
        if (this.minEndTime != null) {
            sb.append(",");
            sb.append("\"minEndTime\":\"").append(DateUtils.formatDateTime(this.minEndTime)).append('\"');
        }
        if (this.minStarRating != null) {
            sb.append(",");
            sb.append("\"minStarRating\":\"").append(this.minStarRating).append('\"');
        }
        len = this.orCategoryId.size();
        if (len > 0) {
            boolean first = true;
            sb.append(",\"orCategoryId\":[");
            for (int i = 0; i < len; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('\"').append(this.orCategoryId.get(i)).append('\"');
                first = false;
            }
            sb = sb.append("]");
        }
        len = this.orPartnerId.size();
        if (len > 0) {
            boolean first = true;
            sb.append(",\"orPartnerId\":[");
            for (int i = 0; i < len; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('\"').append(this.orPartnerId.get(i)).append('\"');
                first = false;
            }
            sb = sb.append("]");
        }
        len = this.orTvRating.size();
        if (len > 0) {
            boolean first = true;
            sb.append(",\"orTvRating\":[");
            for (int i = 0; i < len; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('\"').append(this.orTvRating.get(i)).append('\"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.partnerId != null) {
            sb.append(",");
            sb.append("\"partnerId\":\"").append(this.partnerId).append('\"');
        }
        if (this.startDateTime != null) {
            sb.append(",");
            sb.append("\"startDateTime\":\"").append(DateUtils.formatDateTime(this.startDateTime)).append('\"');
        }
        if (this.titleLetterRangeEnd != null) {
            sb.append(",");
            // Only these two title range values pass through escapeJson before being quoted; the
            // other strings in this method do not.
            sb.append("\"titleLetterRangeEnd\":\"").append(escapeJson(this.titleLetterRangeEnd)).append('\"');
        }
        if (this.titleLetterRangeStart != null) {
            sb.append(",");
            sb.append("\"titleLetterRangeStart\":\"").append(escapeJson(this.titleLetterRangeStart)).append('\"');
        }
        len = this.transportType.size();
        if (len > 0) {
            boolean first = true;
            sb.append(",\"transportType\":[");
            for (int i = 0; i < len; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('\"').append(this.transportType.get(i)).append('\"');
                first = false;
            }
            sb = sb.append("]");
        }
        // The closing brace is added even when no field is set, which leaves an object holding
        // just the type entry.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns the fixed type name, not the field contents; use toJson to see the values.
     */
    @Override
    public String toString() {
        return "unifiedItemFilters";
    }
}

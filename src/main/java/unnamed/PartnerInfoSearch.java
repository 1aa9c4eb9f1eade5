/*
 * Holds the criteria of a partner-info search request and converts them in both directions.
 * populate reads each property from a Dict keyed by property name, and toJson writes the
 * properties that are set into one JSON object that starts with a type field taken from getType.
 * Single-valued properties are read from index 0 of their key, while list properties take every
 * index the Dict reports. A property left null, or a list left empty, is left out of the JSON, so
 * an object built only by the constructor serializes as its type field alone. The three setters
 * let callers fill bodyId, levelOfDetail and noLimit directly before serializing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Search request for partner information.
 */
public class PartnerInfoSearch extends JsonModel {

    /**
     * List properties start empty rather than null, so populate can append and toJson can test the
     * size without null checks. populate appends and never clears, so a second populate call adds
     * to the entries already held.
     */
    private ArrayList<String> groupBy = new ArrayList<String>();
    private ArrayList<ClientDeviceType> hasOffersForDeviceType = new ArrayList<ClientDeviceType>();
    private ArrayList<ImageRuleset> imageRuleset = new ArrayList<ImageRuleset>();
    private ArrayList<String> note = new ArrayList<String>();
    private ArrayList<String> orderBy = new ArrayList<String>();
    private ArrayList<PartnerType> partnerType = new ArrayList<PartnerType>();
    private ArrayList<ResponseTemplate> responseTemplate = new ArrayList<ResponseTemplate>();
    /**
     * Scalar properties stay null until they are set, and null means absent, which keeps the key
     * out of the JSON.
     */
    private String bodyId;
    private Integer count;
    private Boolean flattenGroups;
    private ResponseFormat format;
    private DetailLevel levelOfDetail;
    private Date maxCreateDate;
    private Date maxUpdateDate;
    private Date minCreateDate;
    private Date minUpdateDate;
    private String name;
    private Boolean noLimit;
    private Integer offset;
    private String partnerId;
    private String snapshotVersion;
    private Boolean useAnchorOperation;
    private String vodLocality;

    /**
     * Create a new PartnerInfoSearch.
     */
    public PartnerInfoSearch() {
        super("partnerInfoSearch");
    }

    /**
     * Set the value of the property bodyId.
     */
    public void setBodyId(String value) {
        bodyId = value;
    }

    /**
     * Set the value of the property levelOfDetail.
     */
    public void setLevelOfDetail(DetailLevel value) {
        levelOfDetail = value;
    }

    /**
     * Set the value of the property noLimit.
     */
    public void setNoLimit(Boolean value) {
        noLimit = value;
    }

    @Override
    void populate(Dict c) {

        // Each scalar is read only when its key is present, so a property missing from the Dict
        // keeps its current value instead of being cleared. Only the element at index 0 is used,
        // even when the key holds more than one.
        if (c.countOf("bodyId") > 0) {
            bodyId = c.getString("bodyId", 0);
        }
        if (c.countOf("count") > 0) {
            count = c.getInt("count", 0);
        }
        if (c.countOf("flattenGroups") > 0) {
            flattenGroups = c.getBoolean("flattenGroups", 0);
        }
        if (c.countOf("format") > 0) {
            // The string is turned into an enum through ResponseFormat.fromString. levelOfDetail,
            // partnerType and screenName do the same through their own enum's fromLabel.
            format = ResponseFormat.fromString(c.getString("format", 0));
        }

        // Repeated keys become list entries in index order. For example, with a groupBy count of
        // 2, index 0 and then index 1 are appended, and toJson later writes them in that same
        // order.
        int groupByCount = c.countOf("groupBy");
        if (groupByCount > 0) {
            for (int i = 0; i < groupByCount; i++) {
                groupBy.add(c.getString("groupBy", i));
            }
        }

        int hasOffersForDeviceTypeCount = c.countOf("hasOffersForDeviceType");
        if (hasOffersForDeviceTypeCount > 0) {
            for (int i = 0; i < hasOffersForDeviceTypeCount; i++) {
                // Each element is converted from its string form by ClientDeviceType.fromName before
                // being stored.
                hasOffersForDeviceType.add(ClientDeviceType.fromName(c.getString("hasOffersForDeviceType", i)));
            }
        }

        int imageRulesetCount = c.countOf("imageRuleset");
        if (imageRulesetCount > 0) {
            for (int i = 0; i < imageRulesetCount; i++) {
                // Each entry is a nested Dict that JsonModel.fromDict turns into a model, which is
                // then cast to ImageRuleset. The cast throws ClassCastException if fromDict
                // returns some other model type.
                imageRuleset.add((ImageRuleset) JsonModel.fromDict(c.getDict("imageRuleset", i), 11));
            }
        }
        if (c.countOf("levelOfDetail") > 0) {
            levelOfDetail = DetailLevel.fromLabel(c.getString("levelOfDetail", 0));
        }
        if (c.countOf("maxCreateDate") > 0) {
            // The value from getTime2 is passed to the Date(long) constructor, which reads it as
            // milliseconds since the epoch.
            maxCreateDate = new Date(c.getTime2("maxCreateDate", 0));
        }
        if (c.countOf("maxUpdateDate") > 0) {
            maxUpdateDate = new Date(c.getTime2("maxUpdateDate", 0));
        }
        if (c.countOf("minCreateDate") > 0) {
            minCreateDate = new Date(c.getTime2("minCreateDate", 0));
        }
        if (c.countOf("minUpdateDate") > 0) {
            minUpdateDate = new Date(c.getTime2("minUpdateDate", 0));
        }
        if (c.countOf("name") > 0) {
            name = c.getString("name", 0);
        }
        if (c.countOf("noLimit") > 0) {
            noLimit = c.getBoolean("noLimit", 0);
        }

        int noteCount = c.countOf("note");
        if (noteCount > 0) {
            for (int i = 0; i < noteCount; i++) {
                note.add(c.getString("note", i));
            }
        }
        if (c.countOf("offset") > 0) {
            offset = c.getInt("offset", 0);
        }

        int orderByCount = c.countOf("orderBy");
        if (orderByCount > 0) {
            for (int i = 0; i < orderByCount; i++) {
                orderBy.add(c.getString("orderBy", i));
            }
        }
        if (c.countOf("partnerId") > 0) {
            partnerId = c.getString("partnerId", 0);
        }

        int partnerTypeCount = c.countOf("partnerType");
        if (partnerTypeCount > 0) {
            for (int i = 0; i < partnerTypeCount; i++) {
                partnerType.add(PartnerType.fromLabel(c.getString("partnerType", i)));
            }
        }

        int responseTemplateCount = c.countOf("responseTemplate");
        if (responseTemplateCount > 0) {
            for (int i = 0; i < responseTemplateCount; i++) {
                responseTemplate.add((ResponseTemplate) JsonModel.fromDict(c.getDict("responseTemplate", i), 11));
            }
        }
        if (c.countOf("snapshotVersion") > 0) {
            snapshotVersion = c.getString("snapshotVersion", 0);
        }
        if (c.countOf("useAnchorOperation") > 0) {
            useAnchorOperation = c.getBoolean("useAnchorOperation", 0);
        }
        if (c.countOf("vodLocality") > 0) {
            vodLocality = c.getString("vodLocality", 0);
        }

    }

    @SuppressWarnings("null")
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        // The type field opens the object, so every later property can begin with a comma, because
        // no optional property is ever first.
        sb.append("{\"type\":\"" + getType() + "\"");
        if (bodyId != null) {
            sb.append(",");
            sb.append("\"bodyId\":\"").append(bodyId).append('"');
        }
        if (count != null) {
            sb.append(",");
            // Integer values are written bare, while strings, enums and Booleans are wrapped in
            // quotes. For example, count 20 gives "count":20 and noLimit true gives
            // "noLimit":"true".
            sb.append("\"count\":").append(count);
        }
        if (flattenGroups != null) {
            sb.append(",");
            sb.append("\"flattenGroups\":\"").append(flattenGroups).append('"');
        }
        if (format != null) {
            sb.append(",");
            // Enum properties are written using their toString form.
            sb.append("\"format\":\"").append(format).append('"');
        }

        int groupByCount = groupBy.size();
        if (groupByCount > 0) {
            sb.append(",\"groupBy\":[");
            // first suppresses the comma before element 0. For groupBy [a, b] the output is
            // ,"groupBy":["a","b"].
            boolean first = true;
            for (int i = 0; i < groupByCount; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                // String list entries pass through escapeJson, while entries of the enum lists are
                // appended in their toString form.
                sb.append('"').append(escapeJson(groupBy.get(i))).append('"');
                first = false;
            }
            sb = sb.append("]");
        }

        int hasOffersForDeviceTypeCount = hasOffersForDeviceType.size();
        if (hasOffersForDeviceTypeCount > 0) {
            sb.append(",\"hasOffersForDeviceType\":[");
            boolean first = true;
            for (int i = 0; i < hasOffersForDeviceTypeCount; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(hasOffersForDeviceType.get(i)).append('"');
                first = false;
            }
            sb = sb.append("]");
        }

        int imageRulesetCount = imageRuleset.size();
        if (imageRulesetCount > 0) {
            sb.append(",\"imageRuleset\":[");
            boolean first = true;
            for (int i = 0; i < imageRulesetCount; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                // Each nested model writes its own complete JSON object through toJson, and that
                // object becomes one element of the array.
                sb.append(imageRuleset.get(i).toJson());
                first = false;
            }
            sb = sb.append("]");
        }
        if (levelOfDetail != null) {
            sb.append(",");
            sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        if (maxCreateDate != null) {
            sb.append(",");
            // Dates are formatted by DateUtils.formatDateTime and written as quoted strings.
            sb.append("\"maxCreateDate\":\"").append(DateUtils.formatDateTime(maxCreateDate)).append('"');
        }
        if (maxUpdateDate != null) {
            sb.append(",");
            sb.append("\"maxUpdateDate\":\"").append(DateUtils.formatDateTime(maxUpdateDate)).append('"');
        }
        if (minCreateDate != null) {
            sb.append(",");
            sb.append("\"minCreateDate\":\"").append(DateUtils.formatDateTime(minCreateDate)).append('"');
        }
        if (minUpdateDate != null) {
            sb.append(",");
            sb.append("\"minUpdateDate\":\"").append(DateUtils.formatDateTime(minUpdateDate)).append('"');
        }
        if (name != null) {
            sb.append(",");
            // name, snapshotVersion and vodLocality go through escapeJson before quoting, while
            // bodyId and partnerId are appended as they are.
            sb.append("\"name\":\"").append(escapeJson(name)).append('"');
        }
        if (noLimit != null) {
            sb.append(",");
            sb.append("\"noLimit\":\"").append(noLimit).append('"');
        }

        int noteCount = note.size();
        if (noteCount > 0) {
            sb.append(",\"note\":[");
            boolean first = true;
            for (int i = 0; i < noteCount; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(escapeJson(note.get(i))).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (offset != null) {
            sb.append(",");
            sb.append("\"offset\":").append(offset);
        }

        int orderByCount = orderBy.size();
        if (orderByCount > 0) {
            sb.append(",\"orderBy\":[");
            boolean first = true;
            for (int i = 0; i < orderByCount; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(escapeJson(orderBy.get(i))).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (partnerId != null) {
            sb.append(",");
            sb.append("\"partnerId\":\"").append(partnerId).append('"');
        }

        int partnerTypeCount = partnerType.size();
        if (partnerTypeCount > 0) {
            sb.append(",\"partnerType\":[");
            boolean first = true;
            for (int i = 0; i < partnerTypeCount; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append('"').append(partnerType.get(i)).append('"');
                first = false;
            }
            sb = sb.append("]");
        }

        int responseTemplateCount = responseTemplate.size();
        if (responseTemplateCount > 0) {
            sb.append(",\"responseTemplate\":[");
            boolean first = true;
            for (int i = 0; i < responseTemplateCount; i++) {
                if (!first) {
                    sb = sb.append(",");
                }
                sb.append(responseTemplate.get(i).toJson());
                first = false;
            }
            sb = sb.append("]");
        }
        if (snapshotVersion != null) {
            sb.append(",");
            sb.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
        }
        if (useAnchorOperation != null) {
            sb.append(",");
            sb.append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('"');
        }
        if (vodLocality != null) {
            sb.append(",");
            sb.append("\"vodLocality\":\"").append(escapeJson(vodLocality)).append('"');
        }
        // The closing brace completes the object. An instance with nothing set yields only the
        // type field inside braces.
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        // Returns the fixed type name, not the JSON; the serialized form comes from toJson.
        return "partnerInfoSearch";
    }

}

/*
 * Holds the parameters of a search request and converts them to and from JSON. populate reads each
 * known key from a Dict and assigns it only when that key is present, decoding enums by name and
 * nested objects through JsonModel.fromDict. toJson writes back only the fields that are set. The
 * setters and add methods cover only some of the fields, so callers build an outgoing request with
 * them and then call toJson; fields without setters are filled only through populate.
 */
package unnamed;

import java.util.ArrayList;

public class SearchRequestExecute extends JsonModel {

    private String bodyId;
    /**
     * Boxed Boolean and Integer fields use null to mean unset, and toJson leaves out any field
     * still null, so an unset field is absent from the output rather than written as false or 0.
     */
    private Boolean computeRequestOnly;
    private Integer count;
    /**
     * List fields start as empty lists rather than null, so populate and the add methods can
     * append without a null check, and toJson leaves out any list with no elements.
     */
    private ArrayList<Long> excludeObjectIdAndType = new ArrayList<Long>();
    private ArrayList<MetadataType> fieldSetId = new ArrayList<MetadataType>();
    private Boolean flattenGroups;
    private ResponseFormat format;
    private Boolean getCountOnly;
    private ArrayList<String> groupBy = new ArrayList<String>();
    private ArrayList<ImageRuleset> imageRuleset = new ArrayList<ImageRuleset>();
    private MindLocation implementedBy;
    private DetailLevel levelOfDetail;
    private ArrayList<String> note = new ArrayList<String>();
    private ArrayList<Long> objectIdAndType = new ArrayList<Long>();
    private Integer offset;
    private Boolean omitPgdImages;
    private ArrayList<String> orderBy = new ArrayList<String>();
    private Integer resolveCount;
    private DetailLevel resolveLevelOfDetail;
    private Integer resolveOffset;
    private ArrayList<ResponseTemplate> responseTemplate = new ArrayList<ResponseTemplate>();
    private String searchRequestId;
    private String snapshotVersion;
    private UnifiedItemFilters unifiedItemFilters;
    private Boolean useAnchorOperation;

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFormat(ResponseFormat format) {
        this.format = format;
    }

    public void setImplementedBy(MindLocation implementedBy) {
        this.implementedBy = implementedBy;
    }

    public void setLevelOfDetail(DetailLevel levelOfDetail) {
        this.levelOfDetail = levelOfDetail;
    }

    /**
     * Appends rather than replaces, so repeated calls build up objectIdAndType in call order; the
     * primitive long is boxed into the list.
     */
    public void addObjectIdAndType(long item) {
        objectIdAndType.add(item);
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    /**
     * Appends like addObjectIdAndType; each template is later written through its own toJson
     * inside the responseTemplate array.
     */
    public void addResponseTemplate(ResponseTemplate item) {
        responseTemplate.add(item);
    }

    public void setSearchRequestId(String searchRequestId) {
        this.searchRequestId = searchRequestId;
    }

    /**
     * Scalar keys read only element 0, and list keys loop over every index up to countOf. A key
     * missing from the Dict leaves its field untouched, so a scalar keeps its previous value and a
     * list keeps what it held; calling populate twice on the same instance therefore appends list
     * entries twice.
     */
    @Override
    void populate(Dict dict) {
        if(dict.countOf("bodyId") > 0) this.bodyId = dict.getString("bodyId", 0); ;
        if(dict.countOf("computeRequestOnly") > 0) this.computeRequestOnly = dict.getBoolean("computeRequestOnly", 0);
        if(dict.countOf("count") > 0) this.count = dict.getInt("count", 0);
        int excludeObjectIdAndType_count = dict.countOf("excludeObjectIdAndType");
        if(excludeObjectIdAndType_count > 0) for(int item = 0; item < excludeObjectIdAndType_count; item++) excludeObjectIdAndType.add(dict.getLong("excludeObjectIdAndType", item));
        int fieldSetId_count = dict.countOf("fieldSetId");
        // Entries are decoded one at a time in index order, so fieldSetId keeps the order in which
        // the Dict reports them.
        if(fieldSetId_count > 0) for(int item = 0; item < fieldSetId_count; item++) fieldSetId.add(MetadataType.fromString(dict.getString("fieldSetId", item)));
        if(dict.countOf("flattenGroups") > 0) this.flattenGroups = dict.getBoolean("flattenGroups", 0);
        if(dict.countOf("format") > 0) this.format = ResponseFormat.fromString(dict.getString("format", 0));
        if(dict.countOf("getCountOnly") > 0) this.getCountOnly = dict.getBoolean("getCountOnly", 0);
        int groupBy_count = dict.countOf("groupBy");
        if(groupBy_count > 0) for(int item = 0; item < groupBy_count; item++) groupBy.add(dict.getString("groupBy", item));
        int imageRuleset_count = dict.countOf("imageRuleset");
        // fromDict returns a JsonModel that is cast to ImageRuleset; if it returns another
        // subclass, the cast throws ClassCastException and populate stops partway.
        if(imageRuleset_count > 0) for(int item = 0; item < imageRuleset_count; item++) imageRuleset.add((ImageRuleset) JsonModel.fromDict(dict.getDict("imageRuleset", item), 11)); ;
        if(dict.countOf("implementedBy") > 0) this.implementedBy = MindLocation.fromString(dict.getString("implementedBy", 0)); ;
        // levelOfDetail and resolveLevelOfDetail are decoded with DetailLevel.fromLabel, while the
        // other enum fields here use fromString.
        if(dict.countOf("levelOfDetail") > 0) this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0)); ;
        int note_count = dict.countOf("note");
        if(note_count > 0) for(int item = 0; item < note_count; item++) note.add(dict.getString("note", item));
        int objectIdAndType_count = dict.countOf("objectIdAndType");
        if(objectIdAndType_count > 0) for(int item = 0; item < objectIdAndType_count; item++) objectIdAndType.add(dict.getLong("objectIdAndType", item));
        // offset and count are read into boxed Integers, so a present value of 0 still counts as
        // set and toJson writes it back as "offset":0.
        if(dict.countOf("offset") > 0) this.offset = dict.getInt("offset", 0);
        if(dict.countOf("omitPgdImages") > 0) this.omitPgdImages = dict.getBoolean("omitPgdImages", 0);
        int orderBy_count = dict.countOf("orderBy");
        if(orderBy_count > 0) for(int item = 0; item < orderBy_count; item++) orderBy.add(dict.getString("orderBy", item));
        if(dict.countOf("resolveCount") > 0) this.resolveCount = dict.getInt("resolveCount", 0);
        if(dict.countOf("resolveLevelOfDetail") > 0) this.resolveLevelOfDetail = DetailLevel.fromLabel(dict.getString("resolveLevelOfDetail", 0)); ;
        if(dict.countOf("resolveOffset") > 0) this.resolveOffset = dict.getInt("resolveOffset", 0);
        int responseTemplate_count = dict.countOf("responseTemplate");
        if(responseTemplate_count > 0) for(int item = 0; item < responseTemplate_count; item++) responseTemplate.add((ResponseTemplate) JsonModel.fromDict(dict.getDict("responseTemplate", item), 11)); ;
        if(dict.countOf("searchRequestId") > 0) this.searchRequestId = dict.getString("searchRequestId", 0); ;
        if(dict.countOf("snapshotVersion") > 0) this.snapshotVersion = dict.getString("snapshotVersion", 0); ;
        // unifiedItemFilters is a single nested object, so only element 0 is read, whereas
        // imageRuleset and responseTemplate read every element.
        if(dict.countOf("unifiedItemFilters") > 0) this.unifiedItemFilters = (UnifiedItemFilters) JsonModel.fromDict(dict.getDict("unifiedItemFilters", 0), 11); ;
        if(dict.countOf("useAnchorOperation") > 0) this.useAnchorOperation = dict.getBoolean("useAnchorOperation", 0);
    }

    /**
     * Builds the JSON text by hand: it opens with the type entry and gives each later field a
     * leading comma, so the object stays well formed whichever fields are present. For example,
     * with only count 5 and objectIdAndType holding 42, the text after the type entry is
     * ,"count":5,"objectIdAndType":["42"] followed by the closing brace.
     */
    @Override
    String toJson() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("{\"type\":" + "\"" + getType() + "\"");
        if(bodyId != null) {
            buffer.append(",");
            buffer.append("\"bodyId\":" + "\"" + bodyId + "\"");
        }
        if(computeRequestOnly != null) {
            buffer.append(",");
            // Boolean fields are written as quoted strings, e.g. "computeRequestOnly":"true",
            // while Integer fields such as count are written as bare numbers.
            buffer.append("\"computeRequestOnly\":" + "\"" + computeRequestOnly + "\"");
        }
        if(count != null) {
            buffer.append(",");
            buffer.append("\"count\":" + count.toString());
        }
        int excludeObjectIdAndType_count = excludeObjectIdAndType.size();
        if(excludeObjectIdAndType_count > 0) {
            buffer.append(",\"excludeObjectIdAndType\":[");
            // The first flag drops the comma before element 0 only, so ids 7 and 9 come out as
            // ["7","9"]; each long is written inside quotes.
            boolean first = true;
            for(int item = 0; item < excludeObjectIdAndType_count; item++) {
                if(!first) buffer = buffer.append(",");
                buffer.append('"').append(excludeObjectIdAndType.get(item)).append('"');
                first = false;
            }
            buffer = buffer.append("]");
        }
        int fieldSetId_count = fieldSetId.size();
        if(fieldSetId_count > 0) {
            buffer.append(",\"fieldSetId\":[");
            boolean first = true;
            for(int item = 0; item < fieldSetId_count; item++) {
                if(!first) buffer = buffer.append(",");
                buffer.append('"').append(fieldSetId.get(item)).append('"');
                first = false;
            }
            buffer = buffer.append("]");
        }
        if(flattenGroups != null) {
            buffer.append(",");
            buffer.append("\"flattenGroups\":" + "\"" + flattenGroups + "\"");
        }
        if(format != null) {
            buffer.append(",");
            buffer.append("\"format\":" + "\"" + format + "\"");
        }
        if(getCountOnly != null) {
            buffer.append(",");
            buffer.append("\"getCountOnly\":" + "\"" + getCountOnly + "\"");
        }
        int groupBy_count = groupBy.size();
        if(groupBy_count > 0) {
            buffer.append(",\"groupBy\":[");
            boolean first = true;
            for(int item = 0; item < groupBy_count; item++) {
                if(!first) buffer = buffer.append(",");
                // groupBy entries are passed through escapeJson before quoting, as are note and
                // orderBy entries.
                buffer.append('"').append(escapeJson(groupBy.get(item))).append('"');
                first = false;
            }
            buffer = buffer.append("]");
        }
        int imageRuleset_count = imageRuleset.size();
        if(imageRuleset_count > 0) {
            buffer.append(",\"imageRuleset\":[");
            boolean first = true;
            for(int item = 0; item < imageRuleset_count; item++) {
                // Elements are not wrapped in quotes here, because each ruleset's own toJson
                // supplies a complete object.
                if(!first) buffer = buffer.append(",");buffer.append(imageRuleset.get(item).toJson());
                first = false;
            }
            buffer = buffer.append("]");
        }
        if(implementedBy != null) {
            buffer.append(",");
            buffer.append("\"implementedBy\":" + "\"" + implementedBy + "\"");
        }
        if(levelOfDetail != null) {
            buffer.append(",");
            buffer.append("\"levelOfDetail\":" + "\"" + levelOfDetail + "\"");
        }
        int note_count = note.size();
        if(note_count > 0) {
            buffer.append(",\"note\":[");
            boolean first = true;
            for(int item = 0; item < note_count; item++) {
                if(!first) buffer = buffer.append(",");
                buffer.append('"').append(escapeJson(note.get(item))).append('"');
                first = false;
            }
            buffer = buffer.append("]");
        }
        int objectIdAndType_count = objectIdAndType.size();
        if(objectIdAndType_count > 0) {
            buffer.append(",\"objectIdAndType\":[");
            boolean first = true;
            for(int item = 0; item < objectIdAndType_count; item++) {
                if(!first) buffer = buffer.append(",");
                buffer.append('"').append(objectIdAndType.get(item)).append('"');
                first = false;
            }
            buffer = buffer.append("]");
        }
        if(offset != null) {
            buffer.append(",");
            buffer.append("\"offset\":" + offset.toString());
        }
        if(omitPgdImages != null) {
            buffer.append(",");
            buffer.append("\"omitPgdImages\":" + "\"" + omitPgdImages + "\"");
        }
        int orderBy_count = orderBy.size();
        if(orderBy_count > 0) {
            buffer.append(",\"orderBy\":[");
            boolean first = true;
            for(int item = 0; item < orderBy_count; item++) {
                if(!first) buffer = buffer.append(",");
                buffer.append('"').append(escapeJson(orderBy.get(item))).append('"');
                first = false;
            }
            buffer = buffer.append("]");
        }
        if(resolveCount != null) {
            buffer.append(",");
            buffer.append("\"resolveCount\":" + resolveCount.toString());
        }
        if(resolveLevelOfDetail != null) {
            buffer.append(",");
            buffer.append("\"resolveLevelOfDetail\":" + "\"" + resolveLevelOfDetail + "\"");
        }
        if(resolveOffset != null) {
            buffer.append(",");
            buffer.append("\"resolveOffset\":" + resolveOffset.toString());
        }
        int responseTemplate_count = responseTemplate.size();
        if(responseTemplate_count > 0) {
            buffer.append(",\"responseTemplate\":[");
            boolean first = true;
            for(int item = 0; item < responseTemplate_count; item++) {
                if(!first) buffer = buffer.append(",");buffer.append(responseTemplate.get(item).toJson());
                first = false;
            }
            buffer = buffer.append("]");
        }
        if(searchRequestId != null) {
            buffer.append(",");
            buffer.append("\"searchRequestId\":" + "\"" + searchRequestId + "\"");
        }
        if(snapshotVersion != null) {
            buffer.append(",");
            buffer.append("\"snapshotVersion\":" + "\"" + escapeJson(snapshotVersion) + "\"");
        }
        if(unifiedItemFilters != null) {
            buffer.append(",");
            // The nested filters are inserted unquoted, as whatever their own toJson returns.
            buffer.append("\"unifiedItemFilters\":" + unifiedItemFilters.toJson());
        }
        if(useAnchorOperation != null) {
            buffer.append(",");
            buffer.append("\"useAnchorOperation\":" + "\"" + useAnchorOperation + "\"");
        }
        buffer.append("}");
        return buffer.toString();
    }

    public SearchRequestExecute() {
        super("searchRequestExecute");
    }

    /**
     * Returns the fixed type name, not the field contents, so logging an instance shows the
     * request kind but none of its parameters.
     */
    @Override
    public String toString() {
        return "searchRequestExecute";
    }
}

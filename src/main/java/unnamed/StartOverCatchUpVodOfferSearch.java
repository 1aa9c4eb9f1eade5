/*
 * Holds the parameters of a start-over, catch-up and VOD offer search, and converts them both
 * ways. populate reads them from a Dict, and toJson writes them as a hand-built JSON object that
 * opens with getType(). Single-valued fields stay null until set, and toJson leaves null ones out.
 * List fields start empty and are left out while empty. Setters and add methods let a caller build
 * a request before serialising it, and populate appends to the same lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class StartOverCatchUpVodOfferSearch extends JsonModel {

    private String bodyId;

    private String contentId;

    private Integer count;

    private ArrayList<ClientDeviceType> deviceTypes = new ArrayList<ClientDeviceType>();

    private ArrayList<MetadataType> fieldSetIds = new ArrayList<MetadataType>();

    private Boolean flattenGroups;

    private ResponseFormat format;

    private ArrayList<String> groupBy = new ArrayList<String>();

    private DetailLevel levelOfDetail;

    private Boolean noLimit;

    private ArrayList<String> notes = new ArrayList<String>();

    private Integer offset;

    private ArrayList<String> orderBy = new ArrayList<String>();

    private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<ResponseTemplate>();

    private String snapshotVersion;

    private Date startTime;

    private String stationId;

    private ArrayList<TransportType> transportTypes = new ArrayList<TransportType>();

    public StartOverCatchUpVodOfferSearch() {
        super("startOverCatchUpVodOfferSearch");
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setLevelOfDetail(DetailLevel levelOfDetail) {
        this.levelOfDetail = levelOfDetail;
    }

    public void setNoLimit(Boolean noLimit) {
        this.noLimit = noLimit;
    }

    /**
     * Notes build up in call order and are written in that order as the note array. Nothing here
     * removes or replaces an earlier note.
     */
    public void addNote(String note) {
        this.notes.add(note);
    }

    public void addResponseTemplate(ResponseTemplate responseTemplate) {
        this.responseTemplates.add(responseTemplate);
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    /**
     * Each call appends one entry. toJson writes the entries through TransportType's toString, in
     * the order added.
     */
    public void addTransportType(TransportType transportType) {
        this.transportTypes.add(transportType);
    }

    /**
     * Every key is optional. A scalar is read only when countOf reports at least one entry, and if
     * the key repeats, only entry 0 is used. Repeated keys feed the list fields and are appended
     * after anything the add methods already stored, so entries from both sources end up together.
     */
    @Override
    void populate(Dict extras) {
        int objectCount;
        if (extras.countOf("bodyId") > 0)
            bodyId = extras.getString("bodyId", 0);
        if (extras.countOf("contentId") > 0)
            contentId = extras.getString("contentId", 0);
        if (extras.countOf("count") > 0)
            count = extras.getInt("count", 0);
        // Every occurrence of the repeated key is read in index order. An unrecognized name
        // becomes ClientDeviceType._TRIO_UNKNOWN_ rather than null.
        objectCount = extras.countOf("deviceType");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                deviceTypes.add(ClientDeviceType.fromName(extras.getString("deviceType", i)));
            }
        }
        // Each fieldSetId entry is converted through MetadataType.fromString and kept in the order
        // read.
        objectCount = extras.countOf("fieldSetId");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                fieldSetIds.add(MetadataType.fromString(extras.getString("fieldSetId", i)));
            }
        }
        if (extras.countOf("flattenGroups") > 0)
            flattenGroups = extras.getBoolean("flattenGroups", 0);
        // format uses ResponseFormat.fromString, while levelOfDetail below uses
        // DetailLevel.fromLabel. Each enum is decoded through its own lookup method.
        if (extras.countOf("format") > 0)
            format = ResponseFormat.fromString(extras.getString("format", 0));
        // groupBy, note and orderBy keep their raw strings. Each one is stored exactly as
        // getString returns it, one entry per index.
        objectCount = extras.countOf("groupBy");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                groupBy.add(extras.getString("groupBy", i));
            }
        }
        if (extras.countOf("levelOfDetail") > 0)
            levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
        if (extras.countOf("noLimit") > 0)
            noLimit = extras.getBoolean("noLimit", 0);
        objectCount = extras.countOf("note");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                notes.add(extras.getString("note", i));
            }
        }
        if (extras.countOf("offset") > 0)
            offset = extras.getInt("offset", 0);
        objectCount = extras.countOf("orderBy");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                orderBy.add(extras.getString("orderBy", i));
            }
        }
        objectCount = extras.countOf("responseTemplate");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                // Each responseTemplate entry is a nested Dict that fromDict turns into a model.
                // The cast throws ClassCastException if fromDict yields any other model type, and
                // that aborts the rest of populate.
                responseTemplates.add((ResponseTemplate) fromDict(extras.getDict("responseTemplate", i), 11));
            }
        }
        if (extras.countOf("snapshotVersion") > 0)
            snapshotVersion = extras.getString("snapshotVersion", 0);
        if (extras.countOf("startTime") > 0)
            startTime = new Date(extras.getTime2("startTime", 0));
        if (extras.countOf("stationId") > 0)
            stationId = extras.getString("stationId", 0);
        objectCount = extras.countOf("transportType");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                transportTypes.add(TransportType.fromString(extras.getString("transportType", i)));
            }
        }
    }

    /**
     * Writes the fields in a fixed key order: type first, then each non-null scalar and each
     * non-empty list. Every later field starts with its own comma, so the type key must stay first
     * for the output to remain valid JSON. The keys match the ones populate reads, so its output
     * can be read back by populate.
     */
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();

        sb.append("{\"type\":\"" + getType() + "\"");
        if (bodyId != null) {
            sb.append(",");
            sb.append("\"bodyId\":\"").append(bodyId).append('\"');
        }
        if (contentId != null) {
            sb.append(",");
            sb.append("\"contentId\":\"").append(contentId).append('\"');
        }
        if (count != null) {
            sb.append(",");
            // Integers are written as bare numbers. For example, count 25 becomes ,"count":25.
            sb.append("\"count\":").append(count);
        }
        int objectCount = deviceTypes.size();
        if (objectCount > 0) {
            // The array key is the singular name populate reads ("deviceType"), not the plural
            // field name.
            sb = sb.append(",\"deviceType\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                // ClientDeviceType.toString yields the wire name, so the name is written as is.
                sb.append('\"').append(deviceTypes.get(i)).append('\"');
                firstValue = false;
            }
            sb = sb.append("]");
        }
        objectCount = fieldSetIds.size();
        if (objectCount > 0) {
            sb = sb.append(",\"fieldSetId\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                sb.append('\"').append(fieldSetIds.get(i)).append('\"');
                firstValue = false;
            }
            sb = sb.append("]");
        }
        if (flattenGroups != null) {
            sb.append(",");
            // Booleans are written inside quotes. For example, flattenGroups true becomes
            // ,"flattenGroups":"true".
            sb.append("\"flattenGroups\":\"").append(flattenGroups).append('\"');
        }
        if (format != null) {
            sb.append(",");
            // The enum's toString decides the text that appears here.
            sb.append("\"format\":\"").append(format).append('\"');
        }
        objectCount = groupBy.size();
        if (objectCount > 0) {
            // firstValue suppresses the comma only before the first element. groupBy
            // ["title","channel"] becomes ,"groupBy":["title","channel"]. An empty list writes no
            // key at all.
            sb = sb.append(",\"groupBy\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                sb.append('\"').append(escapeJson(groupBy.get(i))).append('\"');
                firstValue = false;
            }
            sb = sb.append("]");
        }
        if (levelOfDetail != null) {
            sb.append(",");
            sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('\"');
        }
        if (noLimit != null) {
            sb.append(",");
            sb.append("\"noLimit\":\"").append(noLimit).append('\"');
        }
        objectCount = notes.size();
        if (objectCount > 0) {
            sb = sb.append(",\"note\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                sb.append('\"').append(escapeJson(notes.get(i))).append('\"');
                firstValue = false;
            }
            sb = sb.append("]");
        }
        if (offset != null) {
            sb.append(",");
            sb.append("\"offset\":").append(offset);
        }
        objectCount = orderBy.size();
        if (objectCount > 0) {
            sb = sb.append(",\"orderBy\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                sb.append('\"').append(escapeJson(orderBy.get(i))).append('\"');
                firstValue = false;
            }
            sb = sb.append("]");
        }
        objectCount = responseTemplates.size();
        if (objectCount > 0) {
            sb = sb.append(",\"responseTemplate\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                // Each template's own toJson output is embedded as a nested object, without
                // quotes.
                sb.append(responseTemplates.get(i).toJson());
                firstValue = false;
            }
            sb = sb.append("]");
        }
        if (snapshotVersion != null) {
            sb.append(",");
            sb.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('\"');
        }
        if (startTime != null) {
            sb.append(",");
            // startTime is rendered as text by DateUtils.formatDateTime, not as a number.
            sb.append("\"startTime\":\"").append(DateUtils.formatDateTime(startTime)).append('\"');
        }
        if (stationId != null) {
            sb.append(",");
            sb.append("\"stationId\":\"").append(stationId).append('\"');
        }
        objectCount = transportTypes.size();
        if (objectCount > 0) {
            sb = sb.append(",\"transportType\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                sb.append('\"').append(transportTypes.get(i)).append('\"');
                firstValue = false;
            }
            sb = sb.append("]");
        }
        // The closing brace is added once, after all optional fields, so it holds even when only
        // the type key was written.
        sb.append("}");

        return sb.toString();
    }

    /**
     * Returns only the fixed type name and is not the JSON form. Use toJson for serialisation.
     */
    @Override
    public String toString() {
        return "startOverCatchUpVodOfferSearch";
    }

}

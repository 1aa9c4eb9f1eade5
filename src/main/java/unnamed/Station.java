/*
 * Models a station received as a Dict. populate reads its two flags, its ids and any nested
 * streamingAvailableOn entries, and toJson writes them back as a JSON object led by getType().
 * Getters expose the ids and the nested list. The two Boolean flags have no getter and are only
 * carried through to toJson.
 */
package unnamed;

import java.util.ArrayList;

public class Station extends JsonModel {

    private Boolean isWatershedCompliant;

    private Boolean limitToPrimaryDevice;

    private String namespacedStationId;

    private String stationId;

    private ArrayList<StreamingAvailableOn> streamingAvailableOn = new ArrayList<StreamingAvailableOn>();

    public Station() {
        super("station");
    }

    /**
     * Returns true only when namespacedStationId is non-null. getStationId has no such check and
     * returns null when populate found no stationId key.
     */
    public boolean hasNamespacedStationId() {
        return namespacedStationId != null;
    }

    public String getNamespacedStationId() {
        return namespacedStationId;
    }

    public String getStationId() {
        return stationId;
    }

    /**
     * Returns the field's own list, so any change a caller makes to it shows up in a later toJson.
     */
    public ArrayList<StreamingAvailableOn> getStreamingAvailableOn() {
        return streamingAvailableOn;
    }

    @Override
    void populate(Dict extras) {
        int objectCount;
        if (extras.countOf("isWatershedCompliant") > 0)
            isWatershedCompliant = extras.getBoolean("isWatershedCompliant", 0);
        if (extras.countOf("limitToPrimaryDevice") > 0)
            limitToPrimaryDevice = extras.getBoolean("limitToPrimaryDevice", 0);
        if (extras.countOf("namespacedStationId") > 0)
            namespacedStationId = extras.getString("namespacedStationId", 0);
        if (extras.countOf("stationId") > 0)
            stationId = extras.getString("stationId", 0);
        objectCount = extras.countOf("streamingAvailableOn");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                // Each nested entry is cast to StreamingAvailableOn, so a different model type
                // from fromDict throws ClassCastException. Entries keep their index order.
                streamingAvailableOn.add((StreamingAvailableOn) fromDict(extras.getDict("streamingAvailableOn", i), 11));
            }
        }
    }

    /**
     * The two flags are written as quoted text, such as "isWatershedCompliant":"false". Each
     * element of the nested list is written by its own toJson inside a single array, and null
     * fields or an empty list are omitted.
     */
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();

        sb.append("{\"type\":\"" + getType() + "\"");
        if (isWatershedCompliant != null) {
            sb.append(",");
            sb.append("\"isWatershedCompliant\":\"").append(isWatershedCompliant).append('\"');
        }
        if (limitToPrimaryDevice != null) {
            sb.append(",");
            sb.append("\"limitToPrimaryDevice\":\"").append(limitToPrimaryDevice).append('\"');
        }
        if (namespacedStationId != null) {
            sb.append(",");
            sb.append("\"namespacedStationId\":\"").append(escapeJson(namespacedStationId)).append('\"');
        }
        if (stationId != null) {
            sb.append(",");
            sb.append("\"stationId\":\"").append(stationId).append('\"');
        }
        int objectCount = streamingAvailableOn.size();
        if (objectCount > 0) {
            sb = sb.append(",\"streamingAvailableOn\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                sb.append(streamingAvailableOn.get(i).toJson());
                firstValue = false;
            }
            sb = sb.append("]");
        }
        sb.append("}");

        return sb.toString();
    }

    @Override
    public String toString() {
        return "station";
    }

}

/*
 * Holds a list of stations together with anchor and boundary fields (anchorIndex,
 * anchorSubstituted, isTop, isBottom, overshoot) and a snapshotVersion. populate fills these from
 * a Dict and decodes each repeated station entry into a Station. toJson writes them back in the
 * same key shape, with each Station serialised by its own toJson.
 */
package unnamed;

import java.util.ArrayList;

public class StationList extends JsonModel implements AnchoredList {

    private Integer anchorIndex;

    private Boolean anchorSubstituted;

    private Boolean isBottom;

    private Boolean isTop;

    private Integer overshoot;

    private String snapshotVersion;

    private ArrayList<Station> stations = new ArrayList<Station>();

    public StationList() {
        super("stationList");
    }

    /**
     * Returns the field's own list, in the order populate read the entries. Changes made by a
     * caller are serialised by the next toJson.
     */
    public ArrayList<Station> getStations() {
        return stations;
    }

    /**
     * Scalars come from entry 0 of their key only. Every station entry is appended, so calling
     * populate twice would hold the stations from both calls.
     */
    @Override
    void populate(Dict extras) {
        int objectCount;
        if (extras.countOf("anchorIndex") > 0)
            anchorIndex = extras.getInt("anchorIndex", 0);
        if (extras.countOf("anchorSubstituted") > 0)
            anchorSubstituted = extras.getBoolean("anchorSubstituted", 0);
        if (extras.countOf("isBottom") > 0)
            isBottom = extras.getBoolean("isBottom", 0);
        if (extras.countOf("isTop") > 0)
            isTop = extras.getBoolean("isTop", 0);
        if (extras.countOf("overshoot") > 0)
            overshoot = extras.getInt("overshoot", 0);
        if (extras.countOf("snapshotVersion") > 0)
            snapshotVersion = extras.getString("snapshotVersion", 0);
        objectCount = extras.countOf("station");
        if (objectCount > 0) {
            for (int i = 0; i < objectCount; i++) {
                // The cast throws ClassCastException if fromDict returns any model other than
                // Station.
                stations.add((Station) fromDict(extras.getDict("station", i), 11));
            }
        }
    }

    /**
     * Integers are written bare and booleans in quotes. anchorIndex 3 with isTop true gives
     * ,"anchorIndex":3,"isTop":"true" after the type key. The stations go last, under the singular
     * key "station" that populate reads.
     */
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();

        sb.append("{\"type\":\"" + getType() + "\"");
        if (anchorIndex != null) {
            sb.append(",");
            sb.append("\"anchorIndex\":").append(anchorIndex);
        }
        if (anchorSubstituted != null) {
            sb.append(",");
            sb.append("\"anchorSubstituted\":\"").append(anchorSubstituted).append('\"');
        }
        if (isBottom != null) {
            sb.append(",");
            sb.append("\"isBottom\":\"").append(isBottom).append('\"');
        }
        if (isTop != null) {
            sb.append(",");
            sb.append("\"isTop\":\"").append(isTop).append('\"');
        }
        if (overshoot != null) {
            sb.append(",");
            sb.append("\"overshoot\":").append(overshoot);
        }
        if (snapshotVersion != null) {
            sb.append(",");
            sb.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('\"');
        }
        int objectCount = stations.size();
        if (objectCount > 0) {
            sb = sb.append(",\"station\":[");
            boolean firstValue = true;
            for (int i = 0; i < objectCount; i++) {
                if (!firstValue)
                    sb = sb.append(",");
                sb.append(stations.get(i).toJson());
                firstValue = false;
            }
            sb = sb.append("]");
        }
        sb.append("}");

        return sb.toString();
    }

    @Override
    public String toString() {
        return "stationList";
    }

}

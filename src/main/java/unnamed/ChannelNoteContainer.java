/*
 * Collects the stations found under repeated "stationForStationId" entries of a Dict and writes
 * them back as a JSON array under the same key.
 */
package unnamed;

import java.util.ArrayList;

/**
 * ChannelNoteContainer
 */
public class ChannelNoteContainer extends JsonModel {

    private ArrayList<Station> stations = new ArrayList<>();

    public ChannelNoteContainer() {
        super("channelNoteContainer");
    }

    @Override
    void populate(Dict dict) {
        int count = dict.countOf("stationForStationId");
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // Each nested Dict becomes a Station through fromDict, kept in index order; the
                // cast expects that type.
                stations.add((Station) fromDict(dict.getDict("stationForStationId", i), 11));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\""+getType()+"\"");
        int length = stations.size();
        // With no stations the key is omitted, leaving just {"type":"channelGroupList"}-style
        // output: {"type":"channelNoteContainer"}.
        if (length > 0) {
            json.append(",\"stationForStationId\":[");
            boolean first = true;
            for (int i = 0; i < length; i++) {
                if (!first) {
                    json = json.append(",");
                }
                json.append(stations.get(i).toJson());
                first = false;
            }
            json = json.append("]");
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "channelNoteContainer";
    }

}

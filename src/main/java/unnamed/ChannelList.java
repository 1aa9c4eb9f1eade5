/*
 * Holds one page of a channel list read from a Dict, with its anchor and paging fields, and
 * serialises it back to a JSON object string. populate stores the first value of each single key
 * that is present and turns every nested "channel" entry into a Channel via fromDict. toJson
 * writes only the fields that populate filled, in the same key order, and embeds each channel's
 * own JSON inside an array.
 */
package unnamed;

import java.util.ArrayList;

/**
 * ChannelList
 */
public class ChannelList extends JsonModel implements AnchoredList {

    /**
     * Only grows: populate appends, and getChannels hands out this same list.
     */
    private ArrayList<Channel> channels = new ArrayList<>();
    /**
     * Null means the key never appeared, which makes toJson skip it, while a present 0 is still
     * written.
     */
    private Integer anchorIndex;
    private Boolean isBottom;
    private Boolean anchorSubstituted;
    private Boolean isTop;
    private Integer overshoot;
    private String snapshotVersion;

    public ChannelList() {
        super("channelList");
    }

    /**
     * Returns the field itself, not a copy, so changes made through it show up in later toJson
     * output.
     */
    public ArrayList<Channel> getChannels() {
        return channels;
    }

    @Override
    void populate(Dict dict) {
        if (dict.countOf("anchorIndex") > 0) {
            anchorIndex = dict.getInt("anchorIndex", 0);
        }
        if (dict.countOf("anchorSubstituted") > 0) {
            // Only the first value is taken when the key repeats.
            anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
        }
        int count = dict.countOf("channel");
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // Channels keep the Dict's index order, 0 to count-1; the cast expects fromDict to
                // produce a Channel.
                channels.add((Channel) fromDict(dict.getDict("channel", i), 11));
            }
        }
        if (dict.countOf("isBottom") > 0) {
            isBottom = dict.getBoolean("isBottom", 0);
        }
        if (dict.countOf("isTop") > 0) {
            isTop = dict.getBoolean("isTop", 0);
        }
        if (dict.countOf("overshoot") > 0) {
            overshoot = dict.getInt("overshoot", 0);
        }
        if (dict.countOf("snapshotVersion") > 0) {
            snapshotVersion = dict.getString("snapshotVersion", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        // Opening with type means each optional field after it begins with a comma.
        json.append("{\"type\":\""+getType()+"\"");
        if (anchorIndex != null) {
            json.append(",");
            json.append("\"anchorIndex\":").append(anchorIndex);
        }
        if (anchorSubstituted != null) {
            json.append(",");
            json.append("\"anchorSubstituted\":\"").append(anchorSubstituted).append('"');
        }
        int length = channels.size();
        // No channels means no channel key at all; two channels x and y give "channel":[x,y].
        if (length > 0) {
            json.append(",\"channel\":[");
            boolean first = true;
            for (int i = 0; i < length; i++) {
                if (!first) {
                    json = json.append(",");
                }
                json.append(channels.get(i).toJson());
                first = false;
            }
            json = json.append("]");
        }
        if (isBottom != null) {
            json.append(",");
            // isBottom and isTop are quoted on output, for example "isTop":"false".
            json.append("\"isBottom\":\"").append(isBottom).append('"');
        }
        if (isTop != null) {
            json.append(",");
            json.append("\"isTop\":\"").append(isTop).append('"');
        }
        if (overshoot != null) {
            json.append(",");
            // overshoot, like anchorIndex, is a bare JSON number.
            json.append("\"overshoot\":").append(overshoot);
        }
        if (snapshotVersion != null) {
            json.append(",");
            json.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "channelList";
    }

}

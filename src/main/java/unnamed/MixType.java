/*
 * Lists the mix kinds, each with a wire label and a numeric value. fromLabel resolves a label
 * through a map that the static block fills once the constants exist. Any label not in the map,
 * including null, resolves to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum MixType {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    AD_SEARCH("adSearch", 0),
    APPLICATION("application", 10),
    BROWSE("browse", 5),
    CDS("cds", 3),
    DLNA("dlna", 9),
    LOCALDMS("localdms", 11),
    PARTNER_STREAM("partnerStream", 7),
    PLAY_LIST("playList", 2),
    PLAYLIST_TRACK("playlistTrack", 8),
    VIRTUAL_CHANNEL("virtualChannel", 1),
    VOD("vod", 6),
    WEB("web", 4);

    private String label;
    private Integer value;

    private static final Map<String,MixType> byLabel = new HashMap<String,MixType>();
    private static final Map<Integer,MixType> byValue;

    /**
     * Enum constructors cannot use the static maps, which is why the maps are filled in the static
     * block instead.
     */
    MixType(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    public static MixType fromLabel(String label) {
        // The lookup is an exact, case-sensitive match. For example, "vod" gives VOD, while "VOD"
        // gives _TRIO_UNKNOWN_.
        MixType type = byLabel.get(label);
        return (type == null ? _TRIO_UNKNOWN_ : type);
    }

    static {
        for (MixType type : MixType.values()) {
            byLabel.put(type.toString(), type);
        }
        byValue = new HashMap<Integer,MixType>();
        for (MixType type : MixType.values()) {
            byValue.put(type.getValue(), type);
        }
    }
}

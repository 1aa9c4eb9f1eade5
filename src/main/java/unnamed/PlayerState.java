/*
 * Player states, each with a wire label and an integer code. fromName turns a label back into its
 * constant through a map that is built once, when the class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum PlayerState {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    IDLE("idle", 4),
    LIVE_CACHE("liveCache", 1),
    LOOPSET("loopset", 5),
    RECORDING("recording", 2),
    STREAM("stream", 3);

    private static final Map<String, PlayerState> byName = new HashMap();
    private static final Map<Integer, PlayerState> byCode;
    private String label;
    private Integer code;

    private PlayerState(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    /**
     * The lookup is exact and case-sensitive on the label, so "Idle" or null both give
     * _TRIO_UNKNOWN_ rather than null.
     */
    public static PlayerState fromName(String name) {
        PlayerState state = (PlayerState)byName.get(name);
        return state == null ? _TRIO_UNKNOWN_ : state;
    }

    static {
        // Keys come from toString, which returns the label, so _TRIO_UNKNOWN_'s own label is a key
        // as well.
        PlayerState[] all = values();
        int length = all.length;

        int i;
        PlayerState value;
        for(i = 0; i < length; ++i) {
            value = all[i];
            byName.put(value.toString(), value);
        }

        byCode = new HashMap();
        all = values();
        length = all.length;

        for(i = 0; i < length; ++i) {
            value = all[i];
            byCode.put(value.getCode(), value);
        }

    }
}

/*
 * Enumerates mix status flags such as blacked out, hidden or new, each pairing a wire label with
 * an integer id. Lookup maps are built in the static block, and fromString returns the matching
 * constant, or _TRIO_UNKNOWN_ for any unmatched label, including null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum MixStatus {
    /**
     * Its id is Integer.MIN_VALUE, apart from the real ids 1 to 6; fromString("NEW") lands here
     * because matching is case-sensitive.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 
    BLACKED_OUT("blackedOut", 1),
    HIDDEN("hidden", 2),
    LAST_CHANCE("lastChance", 3),
    NEW("new", 4),
    RECOMMENDED("recommended", 5),
    SERIES("series", 6);   

    private static final Map<String, MixStatus> byName = new HashMap<String, MixStatus>(); 
    private static final Map<Integer, MixStatus> byId;    

    private String label;
    private Integer id;

    static {
        for (MixStatus item : MixStatus.values()) {
            byName.put(item.toString(), item);
        }

        byId = new HashMap<Integer, MixStatus>();
        for (MixStatus item : MixStatus.values()) {
            byId.put(item.getId(), item);
        }
    }
    

    private MixStatus(String label, Integer id) {
        // initialize attributes
        this.label = label;
        this.id = id;
    }

    public final int getId() {
        return this.id;
    } 

    @Override
    public final String toString() {
        return this.label;
    }
    
    public static MixStatus fromString(String label) {
        MixStatus from_string = byName.get(label);
        if (from_string == null) {
            return _TRIO_UNKNOWN_;
        }   else {
            return from_string;
        }
    }

}

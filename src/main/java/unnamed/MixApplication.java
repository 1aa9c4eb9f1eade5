/*
 * Enumerates the application kinds a mix can belong to, each pairing a wire label with an integer
 * id. The static block fills lookup maps once all constants exist, and fromString turns a label
 * into a constant, returning _TRIO_UNKNOWN_ for any label that matches none, including null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum MixApplication {
    /**
     * Fallback for unrecognized labels, distinct from UNKNOWN: "unknown" maps to UNKNOWN, while
     * "Unknown" maps here because label matching is case-sensitive.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 
    BROWSE("browse", 4),
    GURU_GUIDES("guruGuides", 1),
    KID_ZONE("kidZone", 2),
    UNKNOWN("unknown", 5),
    WEB_VIDEO("webVideo", 3);   

    private static final Map<String, MixApplication> byName = new HashMap<String, MixApplication>(); 
    private static final Map<Integer, MixApplication> byId;    

    private String label;
    private Integer id;

    static {
        for (MixApplication item : MixApplication.values()) {
            byName.put(item.toString(), item);
        }

        byId = new HashMap<Integer, MixApplication>();
        for (MixApplication item : MixApplication.values()) {
            byId.put(item.getId(), item);
        }
    }
    

    private MixApplication(String label, Integer id) {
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
    
    public static MixApplication fromString(String label) {
        MixApplication from_string = byName.get(label);
        if (from_string == null) {
            return _TRIO_UNKNOWN_;
        }   else {
            return from_string;
        }
    }

}

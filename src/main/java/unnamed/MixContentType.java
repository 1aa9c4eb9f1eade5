/*
 * Enumerates the kinds of content a mix can hold, pairing each wire label with an integer id. A
 * static block indexes the constants by label and by id after all are constructed, and fromString
 * maps a label to its constant or to _TRIO_UNKNOWN_ when nothing matches.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum MixContentType {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 
    APPLICATION("application", 8),
    CATEGORY("category", 1),
    CHANNEL("channel", 2),
    FOLDER("folder", 10),
    MIX("mix", 3),
    MOVIE("movie", 4),
    MUSIC_VIDEO("musicVideo", 9),
    PERSON("person", 5),
    PROVIDER("provider", 6),
    TV_SHOW("tvShow", 7);   

    private static final Map<String, MixContentType> byName = new HashMap<String, MixContentType>(); 
    private static final Map<Integer, MixContentType> byId;    

    private String label;
    private Integer id;

    static {
        // The maps are filled here rather than in the constructor because an enum constructor may
        // not read non-constant static fields; byName's initializer has already run by this point.
        for (MixContentType item : MixContentType.values()) {
            byName.put(item.toString(), item);
        }

        byId = new HashMap<Integer, MixContentType>();
        for (MixContentType item : MixContentType.values()) {
            byId.put(item.getId(), item);
        }
    }
    

    private MixContentType(String label, Integer id) {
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
    
    public static MixContentType fromString(String label) {
        MixContentType from_string = byName.get(label);
        if (from_string == null) {
            return _TRIO_UNKNOWN_;
        }   else {
            return from_string;
        }
    }

}

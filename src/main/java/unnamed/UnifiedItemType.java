/*
 * Enumerates item types, each with a wire label and an integer code. toString returns the label,
 * and fromLabel resolves labels through a map built once when the class loads, falling back to
 * _TRIO_UNKNOWN_ for any label it does not hold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum UnifiedItemType {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    CHANNEL("channel", 5),
    COLLECTION("collection", 1),
    CONTENT("content", 4),
    PERSON("person", 2),
    TAG("tag", 3)
    ;

    private String label;
    private Integer code;
    
    UnifiedItemType(String label, Integer code) {
    	this.label = label;
    	this.code = code;
    }
    
    public final int getCode() {
    	return this.code;
    }
    
    public final String toString() {
        return this.label;
    }

    public static UnifiedItemType fromLabel(String label) {
        // Keys match case exactly, so fromLabel("tag") gives TAG while "Tag" or null give
        // _TRIO_UNKNOWN_.
        UnifiedItemType type = nameIndex.get(label);
        return (type == null) ? _TRIO_UNKNOWN_ : type;
    }
    private static final Map<String, UnifiedItemType> nameIndex =
            new HashMap<String, UnifiedItemType>();
    static {
        for (UnifiedItemType type : UnifiedItemType.values()) {
            nameIndex.put(type.toString(), type);
        }
    }
    private static final Map<Integer, UnifiedItemType> codeIndex =
            new HashMap<Integer, UnifiedItemType>();
    static {
        for (UnifiedItemType type : UnifiedItemType.values()) {
            codeIndex.put(type.getCode(), type);
        }
    }

}

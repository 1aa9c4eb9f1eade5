package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to determine when to copy a value (see copyFrom).
 *
 */
public enum SearchMatchType {

    /**
     * _TRIO_UNKNOWN_
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 
    /**
     * optionalMultiSearchMatch
     */
    OPTIONAL_MULTI_SEARCH_MATCH("optionalMultiSearchMatch", Integer.valueOf(3)), 
    /**
     * optionalSearchMatch
     */
    OPTIONAL_SEARCH_MATCH("optionalSearchMatch", Integer.valueOf(1)), 
    /**
     * requiredSearchMatch
     */
    REQUIRED_SEARCH_MATCH("requiredSearchMatch", Integer.valueOf(2));

    /**
     * Keyed by the wire name, so "requiredSearchMatch" finds REQUIRED_SEARCH_MATCH.
     */
    private static final Map<String, SearchMatchType> BY_NAME = new HashMap<String, SearchMatchType>();
    private static final Map<Integer, SearchMatchType> BY_CODE = new HashMap<Integer, SearchMatchType>();

    static {
        for (SearchMatchType e: values()) {
            BY_NAME.put(e.toString(), e);
        }
        for (SearchMatchType e: values()) {
            // Codes do not follow declaration order: OPTIONAL_MULTI_SEARCH_MATCH is declared first
            // but has code 3, so getCode() and ordinal() differ.
            BY_CODE.put(e.getCode(), e);
        }
    }

    private String name;
    private Integer code;

    /**
     * Constructor
     * 
     */
    SearchMatchType(String name, Integer code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Getter for the code of the enum value.
     * <p>
     * @return the integer code for the enum element
     * <p>
     */
    public final int getCode() {
        return code.intValue();
    }

    /**
     * Get the value of this enum object converted to a string.
     * <p>
     * @return the string representation of this enum object
     * <p>
     */
    @Override
    public final String toString() {
        return name;
    }

    /**
     * Return the enum associated with the string name.
     * <p>
     * @param name the string name of the enum to return
     * <p>
     * @return the enum associated with the string name
     * <p>
     */
    public static SearchMatchType fromName(String name) {
        SearchMatchType e = BY_NAME.get(name);
        // FieldDefinition.copyType therefore gets _TRIO_UNKNOWN_, not null, when the name sent is
        // unlisted.
        return ((e == null)?SearchMatchType._TRIO_UNKNOWN_: e);
    }

}

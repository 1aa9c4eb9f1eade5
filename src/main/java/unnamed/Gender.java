/*
 * Maps gender wire names such as "female" to enum constants, each also holding an integer code.
 * toString returns the wire name, and fromName resolves a name through a table built once in a
 * static block when the enum loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum Gender {

    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", -2147483648),
    FEMALE("female", 1),
    MALE("male", 2);

    private static final Map<String, Gender> byName = new HashMap<String, Gender>();

    static {
        for(Gender item : Gender.values()) byName.put(item.toString(), item);
    }

    private static final Map<Integer, Gender> byValue = new HashMap<Integer, Gender>();

    static {
        for(Gender item : Gender.values()) byValue.put(item.getCode(), item);
    }

    private String wireName;
    private Integer code;

    Gender(String wireName, Integer code) {
        this.wireName = wireName;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final String toString() {
        return wireName;
    }

    /**
     * Lookup is an exact, case-sensitive match: "male" gives MALE, but "Male" or null gives
     * _TRIO_UNKNOWN_, so this method never returns null.
     */
    public static Gender fromName(String name) {
        Gender item = byName.get(name);
        if(item == null) item = _TRIO_UNKNOWN_;
        return item;
    }
}

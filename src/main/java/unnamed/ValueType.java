/*
 * Lists the value kinds a spec can name, each with a camelCase wire name and two flags, scalar and
 * container. BY_NAME indexes the constants by that wire name, not by the Java constant name. Five
 * constants are containers, three of them also scalar, and eight are not scalar.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ValueType {
    ANCHOR_DICT        ("anchorDict",     true,  true),
    ANY_DICT           ("anyDict",        true,  true),
    BOOLEAN            ("boolean",        true,  false),
    BYTESTRING         ("bytestring",     true,  false),
    CHANNEL_NUMBER     ("channelNumber",  true,  false),
    CURRENCY           ("currency",       true,  false),
    DATE               ("date",           true,  false),
    DATE_TIME          ("dateTime",       true,  false),
    ENUM               ("enum",           false, false),
    FLOAT              ("float",          true,  false),
    ID_BASE_64         ("idBase64",       false, false),
    ID_BODY            ("idBody",         false, false),
    ID_INT             ("idInt",          false, false),
    ID_LONG            ("idLong",         false, false),
    ID_LONG_AND_TYPE   ("idLongAndType",  true,  false),
    ID_STRING          ("idString",       false, false),
    IMAGE              ("imageUrl",       true,  false),
    INT                ("int",            true,  false),
    KNOWN_DICT         ("knownDict",      true,  true),
    LOCAL_ID           ("localId",        true,  false),
    LONG               ("long",           true,  false),
    OBJECT_ID_28       ("objectId28",     true,  false),
    STRING             ("string",         true,  false),
    STRUCT             ("struct",         false, true),
    TIME               ("time",           true,  false),
    UNION              ("union",          false, true),
    URI                ("uri",            true,  false),
    URL                ("url",            true,  false);

    private final String name;
    private final boolean isScalar;
    private final boolean isContainer;

    /**
     * Static fields of an enum initialize after all constants exist, so values() is complete when
     * this map is built.
     */
    private static final Map<String, ValueType> BY_NAME = buildNameMap();

    private ValueType(String name, boolean isScalar, boolean isContainer) {
        this.name = name;
        this.isScalar = isScalar;
        this.isContainer = isContainer;
    }

    /**
     * Returns the wire name such as "imageUrl", which differs from name(), which returns "IMAGE".
     */
    public String getName() {
        return this.name;
    }

    /**
     * Each of the 28 wire names is distinct, so no put here replaces an earlier entry.
     */
    private static Map<String, ValueType> buildNameMap() {
        Map<String, ValueType> names = new HashMap<String, ValueType>();
        for (ValueType type : ValueType.values()) {
            names.put(type.name, type);
        }
        return names;
    }
}

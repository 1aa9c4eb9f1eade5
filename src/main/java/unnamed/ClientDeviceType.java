/*
 * Two maps, filled once at class load from values(), back the lookups. BY_NAME serves fromName by
 * wire name, with _TRIO_UNKNOWN_ as the fallback, and BY_ID is keyed by numeric id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps device wire names to constants. toString returns the wire name, such as "iPad" for I_PAD.
 */
public enum ClientDeviceType {

    /**
     * Fallback for unknown names. Its id, Integer.MIN_VALUE, lies outside the ids 1 to 12 used by
     * the other constants.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    ANDROID_PHONE("androidPhone", 1),

    ANDROID_PHONE_HIGH("androidPhoneHigh", 9),

    ANDROID_PHONE_LOW("androidPhoneLow", 10),

    ANDROID_TABLET("androidTablet", 2),

    ANDROID_TABLET_HIGH("androidTabletHigh", 11),

    ANDROID_TABLET_LOW("androidTabletLow", 12),

    ANY("any", 6),

    I_PAD("iPad", 3),

    I_PHONE("iPhone", 4),

    MOBILE_DEVICE("mobileDevice", 7),

    STB("stb", 8),

    WEB_PLAYER("webPlayer", 5),

    ;

    /**
     * Keys are the toString values, so changing a wire name changes which string fromName accepts.
     */
    private static final Map<String, ClientDeviceType> BY_NAME;

    static {
        // Constants exist before this static block runs, so values() lists all of them.
        BY_NAME = new HashMap<String, ClientDeviceType>();
        for (ClientDeviceType v : values()) {
            BY_NAME.put(v.toString(), v);
        }
    }

    /**
     * The ids shown are all distinct, so each constant keeps its own entry; a repeated id would
     * keep only the later constant.
     */
    private static final Map<Integer, ClientDeviceType> BY_ID;

    static {
        BY_ID = new HashMap<Integer, ClientDeviceType>();
        for (ClientDeviceType v : values()) {
            BY_ID.put(v.getId(), v);
        }
    }

    /**
     * A field of its own: Enum.name() still returns the constant name, such as I_PAD, while this
     * field holds the wire name.
     */
    private String name;

    private Integer id;

    /**
     * Enum constructors are implicitly private; the int literals are boxed into id.
     */
    private ClientDeviceType(String name, Integer id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Unboxes id. Every constant passes a non-null id, so this cannot throw.
     */
    public final int getId() {
        return id;
    }

    @Override
    public final String toString() {
        return name;
    }

    /**
     * Exact, case-sensitive lookup: "iPad" gives I_PAD, while "ipad" or null gives _TRIO_UNKNOWN_.
     * Never returns null.
     */
    public static ClientDeviceType fromName(String name) {
        ClientDeviceType type = BY_NAME.get(name);
        return type == null ? _TRIO_UNKNOWN_ : type;
    }

}

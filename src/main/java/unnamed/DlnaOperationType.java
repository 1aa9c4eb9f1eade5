/*
 * Maps operation type names in text form to enum constants with fixed integer values, and fromName
 * returns _TRIO_UNKNOWN_ whenever the text matches no constant's name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * DlnaOperationType
 */
public enum DlnaOperationType {

    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    BOTH("both", 1),
    BYTE("byte", 2),
    NONE("none", 3),
    TIME("time", 4);

    private static final Map<String, DlnaOperationType> NAME_MAP = new HashMap<>();
    private static final Map<Integer, DlnaOperationType> VALUE_MAP;

    static {
        // Enum constants are built before this static block, so values() already holds all five,
        // and NAME_MAP is keyed by each lowercase name from toString.
        DlnaOperationType[] values = DlnaOperationType.values();
        for (DlnaOperationType dlna_operation_type_ : values) {
            NAME_MAP.put(dlna_operation_type_.toString(), dlna_operation_type_);
        }
        VALUE_MAP = new HashMap<>();
        for (DlnaOperationType dlna_operation_type_ : values) {
            VALUE_MAP.put(dlna_operation_type_.getValue(), dlna_operation_type_);
        }
    }

    private String name;
    private Integer value;

    DlnaOperationType(String name, Integer value) {
        this.name = name;
        this.value = value;
    }

    public final int getValue() {
        // Unboxes the stored Integer, so _TRIO_UNKNOWN_ yields Integer.MIN_VALUE.
        return value;
    }

    @Override
    public final String toString() {
        return name;
    }

    public static DlnaOperationType fromName(String name_) {
        // The lookup is exact and case-sensitive, so "Time" or null both give _TRIO_UNKNOWN_.
        DlnaOperationType dlna_operation_type_ = NAME_MAP.get(name_);
        if (dlna_operation_type_ != null) {
            return dlna_operation_type_;
        }
        return _TRIO_UNKNOWN_;
    }

}

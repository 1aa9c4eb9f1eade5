/*
 * Converts object class names in text form to enum constants that each carry a fixed integer, and
 * fromName returns _TRIO_UNKNOWN_ whenever no constant's name matches.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * ObjectClass
 */
public enum ObjectClass {

    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    AUDIO("audio", 1),
    CONTAINER("container", 2),
    IMAGE("image", 3),
    ITEM("item", 4),
    OTHER("other", 5),
    PLAYLIST("playlist", 6),
    PLAYLIST_ITEM("playlistItem", 7),
    VIDEO("video", 8);

    private static final Map<String, ObjectClass> NAME_MAP = new HashMap<>();
    private static final Map<Integer, ObjectClass> VALUE_MAP;

    static {
        // Runs after all constants exist, and it keys NAME_MAP by toString, which returns each
        // constant's name field such as "playlistItem", not the Java constant name PLAYLIST_ITEM.
        ObjectClass[] values = ObjectClass.values();
        for (ObjectClass object_class_ : values) {
            NAME_MAP.put(object_class_.toString(), object_class_);
        }
        VALUE_MAP = new HashMap<>();
        for (ObjectClass object_class_ : values) {
            VALUE_MAP.put(object_class_.getValue(), object_class_);
        }
    }

    private String name;
    private Integer value;

    ObjectClass(String name, Integer value) {
        this.name = name;
        this.value = value;
    }

    public final int getValue() {
        // Unboxes the stored Integer, so _TRIO_UNKNOWN_ returns Integer.MIN_VALUE.
        return value;
    }

    @Override
    public final String toString() {
        return name;
    }

    public static ObjectClass fromName(String name_) {
        // The lookup is exact and case-sensitive, so "Video" or null both fall through to
        // _TRIO_UNKNOWN_.
        ObjectClass object_class_ = NAME_MAP.get(name_);
        if (object_class_ != null) {
            return object_class_;
        }
        return _TRIO_UNKNOWN_;
    }

}

/*
 * Maps content tag names in text form to enum constants, each carrying a fixed integer value, and
 * fromName falls back to _TRIO_UNKNOWN_ for any name that matches no constant.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * ContentTag
 */
public enum ContentTag {

    /**
     * Its value, Integer.MIN_VALUE, differs from the 0 to 6 used by the other tags.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    ACTIVE_RENTAL("activeRental", 0),
    BOOKMARKED("bookmarked", 1),
    LAST_CHANCE("lastChance", 3),
    NEW("new", 4),
    SEASON_FINALE("seasonFinale", 2),
    SEASON_PREMIERE("seasonPremiere", 5),
    USER_DEFINED_PLAYLIST("userDefinedPlaylist", 6);

    private static final Map<String, ContentTag> NAME_MAP = new HashMap<>();
    private static final Map<Integer, ContentTag> VALUE_MAP;

    static {
        // The constants already exist when this block runs, so values() is complete, and because
        // VALUE_MAP is keyed by value, declaring SEASON_FINALE (2) after LAST_CHANCE (3) does not
        // matter.
        ContentTag[] values = ContentTag.values();
        for (ContentTag content_tag_ : values) {
            NAME_MAP.put(content_tag_.toString(), content_tag_);
        }
        VALUE_MAP = new HashMap<>();
        for (ContentTag content_tag_ : values) {
            VALUE_MAP.put(content_tag_.getValue(), content_tag_);
        }
    }

    private String name;
    private Integer value;

    ContentTag(String name, Integer value) {
        this.name = name;
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return name;
    }

    public static ContentTag fromName(String name_) {
        // HashMap accepts a null key, so null simply misses and yields _TRIO_UNKNOWN_, as does a
        // case mismatch such as "New".
        ContentTag content_tag_ = NAME_MAP.get(name_);
        if (content_tag_ != null) {
            return content_tag_;
        }
        return _TRIO_UNKNOWN_;
    }

}

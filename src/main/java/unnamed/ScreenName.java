package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Screens the menu can be asked to show. The values are not contiguous: 9 and 13 to 18 belong to
 * no constant here, and declaration order does not follow the numbers.
 */
public enum ScreenName {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
/**
* Browse Screen
*/
    BROWSE_SCREEN("browseScreen", 1),
/**
* Find action is a collection container.
*/
    FIND_ACTION_COLLECTION_SCREEN("findActionCollectionScreen", 2),
/**
* Find action is content.
*/
    FIND_ACTION_CONTENT_SCREEN("findActionContentScreen", 3),
/**
* HDUI mode
*/
    HDUI_SCREEN("hduiScreen", 10),
/**
* This will notify the menu to show the my shows screen.
*/
    MY_SHOWS_SCREEN("myShowsScreen", 12),
/**
* Person Screen
*/
    PERSON_SCREEN("personScreen", 4),
/**
* Search Screen
*/
    SEARCH_SCREEN("searchScreen", 5),
/**
* Tag Screen
*/
    TAG_SCREEN("tagScreen", 6),
/**
* Test Screen
*/
    TEST_SCREEN("testScreen", 7),
/**
* Second Test Screen
*/
    TEST_SCREEN_2("testScreen2", 8),
/**
* Central screen mode
*/
    TIVO_CENTRAL_SCREEN("tivoCentralScreen", 11),
/**
* VOD Screen.
*/
    VOD_SCREEN("vodScreen", 19),
/**
* Wish List Screen.
*/
    WISH_LIST_SCREEN("wishListScreen", 20);

    private String label;
    private Integer value;

    ScreenName(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Get the predefined value
     *
     * @return int enum value
     */
    public final int getValue() {
        return value;
    }

    /**
     * Get the string representation (label)
     *
     * @return label, displayed string
     */
    @Override
    public final String toString() {
        return label;
    }

    private static final Map<String, ScreenName> byLabel = new HashMap<String, ScreenName>();
    private static final Map<Integer, ScreenName> byValue;

    static {
        for (ScreenName v : ScreenName.values()) {
            byLabel.put(v.toString(), v);
        }
        byValue = new HashMap<Integer, ScreenName>();
        for (ScreenName v: ScreenName.values()) {
            byValue.put(v.getValue(), v);
        }
    }

    /**
     * Null or unlisted labels give _TRIO_UNKNOWN_. Labels, not constant names, are the keys, so
     * "testScreen2" maps to TEST_SCREEN_2 and "TEST_SCREEN_2" maps to nothing.
     */
    public static ScreenName fromLabel(String label) {
        final ScreenName value = byLabel.get(label);
        return value == null ? _TRIO_UNKNOWN_ : value;
    }
}

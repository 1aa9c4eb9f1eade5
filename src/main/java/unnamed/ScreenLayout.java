/*
 * Lists the screen layouts, each with a wire label and a numeric value. toString returns the
 * label, and fromLabel goes back from a label to its constant. A label that is unknown,
 * differently cased, or null resolves to _TRIO_UNKNOWN_ instead of null, so callers get a constant
 * for any input.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ScreenLayout {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    DOUBLE_HIGH_LIST("doubleHighList", 1),
    FAVORITES("favorites", 2),
    FOUR_COLUMN_GRID_WITH_PREVIEW("fourColumnGridWithPreview", 9),
    FOUR_COLUMN_GRID_WITHOUT_PREVIEW("fourColumnGridWithoutPreview", 10),
    LEFT_NAVIGATION("leftNavigation", 3),
    POSTER_BROWSE_MIXED("posterBrowseMixed", 4),
    POSTER_BROWSE_MOVIE("posterBrowseMovie", 5),
    TALL_THREE_COLUMN_GRID("tallThreeColumnGrid", 12),
    TEXT_CURRENT_RENTALS("textCurrentRentals", 11),
    THREE_COLUMN_LIST("threeColumnList", 7),
    TWO_COLUMN_LIST("twoColumnList", 8);

    private String label;
    private Integer value;

    private static final Map<String,ScreenLayout> byLabel = new HashMap<String,ScreenLayout>();
    private static final Map<Integer,ScreenLayout> byValue;

    ScreenLayout(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Unboxes the stored value. For example, FAVORITES returns 2, and _TRIO_UNKNOWN_ returns
     * Integer.MIN_VALUE.
     */
    public final int getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    public static ScreenLayout fromLabel(String label) {
        ScreenLayout layout = byLabel.get(label);
        return (layout == null ? _TRIO_UNKNOWN_ : layout);
    }

    static {
        // Runs after all constants are built, keying each layout by its label. For example,
        // "favorites" maps to FAVORITES.
        for (ScreenLayout layout : ScreenLayout.values()) {
            byLabel.put(layout.toString(), layout);
        }
        byValue = new HashMap<Integer,ScreenLayout>();
        for (ScreenLayout layout : ScreenLayout.values()) {
            byValue.put(layout.getValue(), layout);
        }
    }
}

/*
 * Enum of subscription types, each with a wire label and an integer code. Two lookup tables, one
 * by label and one by code, are built once when the class loads. fromLabel turns a label from
 * parsed data back into a constant and falls back to _TRIO_UNKNOWN_ instead of returning null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Labels and integer codes for subscription types. toString returns the label, so serialized JSON
 * carries e.g. "seasonPass".
 */
public enum SubscriptionKind {
    /**
     * Integer.MIN_VALUE lies outside the real codes 0 to 15, so it never clashes in byCode. Its
     * label equals its name, so fromLabel maps "_TRIO_UNKNOWN_" to it directly.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    AD_MATCH("adMatch", 13),
    BODY_OFFER("bodyOffer", 9),
    BODY_ONLY("bodyOnly", 14),
    ID_SET_CONSTANT("idSetConstant", 7),
    MIX("mix", 5),
    PARTNER("partner", 8),
    PURCHASED_ASSET("purchasedAsset", 11),
    REPEATING_TIME_CHANNEL("repeatingTimeChannel", 6),
    RSS("rss", 10),
    SEASON_PASS("seasonPass", 0),
    SINGLE_BOOKMARK("singleBookmark", 12),
    SINGLE_OFFER("singleOffer", 2),
    SINGLE_TIME_CHANNEL("singleTimeChannel", 4),
    SUGGESTIONS("suggestions", 3),
    URL("url", 15),
    WISH_LIST("wishList", 1);
    
    /**
     * Keyed by toString(), which is the label, not the constant name. fromLabel("WISH_LIST")
     * therefore misses.
     */
    private static final Map<String, SubscriptionKind> byLabel;
    /**
     * Keys are codes boxed from getCode, so lookups compare by value.
     */
    private static final Map<Integer, SubscriptionKind> byCode;
    /**
     * Stored boxed; getCode unboxes it.
     */
    private Integer code;
    private String label;

    static {
        // Runs after every constant exists, so values() is complete. Labels and codes are all
        // distinct, so no map entry overwrites another.
        byLabel = new HashMap<>();
        // values() returns a fresh copy on each call, which is why the second loop fetches its
        // own.
        SubscriptionKind[] labelValues = values();
        int labelCount = labelValues.length;
        for (int i = 0; i < labelCount; i++) {
            SubscriptionKind type = labelValues[i];
            byLabel.put(type.toString(), type);
        }
        byCode = new HashMap<>();
        SubscriptionKind[] codeValues = values();
        int codeCount = codeValues.length;
        for (int i2 = 0; i2 < codeCount; i2++) {
            SubscriptionKind type = codeValues[i2];
            byCode.put(type.getCode(), type);
        }
    }

    /**
     * Enum constructors are private by rule; each constant passes a literal label and code.
     */
    private SubscriptionKind(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() {
        return this.code.intValue();
    }

    @Override
    public final String toString() {
        // Returns the label, so printing a constant gives "wishList" rather than WISH_LIST; name()
        // still gives the constant name.
        return this.label;
    }

    public static SubscriptionKind fromLabel(String label) {
        SubscriptionKind rc = byLabel.get(label);
        // Lookup is exact and case-sensitive. "seasonPass" gives SEASON_PASS (code 0), while
        // "SeasonPass", an unseen label or null gives _TRIO_UNKNOWN_, never null.
        return rc == null ? _TRIO_UNKNOWN_ : rc;
    }
}

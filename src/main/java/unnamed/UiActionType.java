package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * UI action kinds keyed by wire label. The numbers do not follow declaration order (abcdCatchup is
 * 1, abcdAvailEp is 3), so the position of a constant says nothing about its value.
 */
public enum UiActionType {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
/**
* Action for available episodes.
*/
    ABCD_AVAIL_EP("abcdAvailEp", 3),
/**
* Jump to catchup app action.
*/
    ABCD_CATCHUP("abcdCatchup", 1),
/**
* Action to bring up the filter panel.
*/
    ABCD_FILTER("abcdFilter", 4),
/**
* Action to switch the guide app to "HD Only" mode
*/
    ABCD_HD("abcdHd", 5),
/**
* Jump to app action for the contact point specified in contactPointId
*/
    ABCD_JUMP_TO_APP("abcdJumpToApp", 2),
/**
* Jump to app action for a bound contact point.
*/
    ABCD_JUMP_TO_APP_BOUND("abcdJumpToAppBound", 9),
/**
* Jump to app action for a bound contact point, launched automatically.
*/
    ABCD_JUMP_TO_APP_BOUND_AUTO_LAUNCH("abcdJumpToAppBoundAutoLaunch", 10),
/**
* Jump to app action for an unbound contact point.
*/
    ABCD_JUMP_TO_APP_UNBOUND_BRIDGE("abcdJumpToAppUnboundBridge", 11),
/**
* Action to bring up the options panel.
*/
    ABCD_OPTIONS("abcdOptions", 6),
/**
* Action to bring up the sort panel.
*/
    ABCD_SORT("abcdSort", 7),
/**
* Start the show over from the beginning.
*/
    ABCD_STARTOVER("abcdStartover", 8),
/**
* Action to jump to the user's subscribed channels
*/
    CHANNEL_SUBSCRIPTION_APP("channelSubscriptionApp", 13),
/**
* Pause.
*/
    PAUSE("pause", 12),
/**
* Action to reset the parental pin
*/
    RESET_PIN_APP("resetPinApp", 14),
/**
* Action to show a simple rotating ad
*/
    SIMPLE_ROTATING_AD("simpleRotatingAd", 15);

    private String label;
    private Integer value;

    UiActionType(String label, Integer value) {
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

    /**
     * Both maps are built in the static block. A repeated label or value would keep only the
     * constant declared last.
     */
    private static final Map<String, UiActionType> byLabel = new HashMap<String, UiActionType>();
    private static final Map<Integer, UiActionType> byValue;

    static {
        for (UiActionType v : UiActionType.values()) {
            byLabel.put(v.toString(), v);
        }
        byValue = new HashMap<Integer, UiActionType>();
        for (UiActionType v: UiActionType.values()) {
            byValue.put(v.getValue(), v);
        }
    }

    /**
     * Null or unlisted labels give _TRIO_UNKNOWN_ instead of null, so callers can switch on the
     * result without a null check. Matching is exact and case-sensitive.
     */
    public static UiActionType fromLabel(String label) {
        final UiActionType value = byLabel.get(label);
        return value == null ? _TRIO_UNKNOWN_ : value;
    }
}

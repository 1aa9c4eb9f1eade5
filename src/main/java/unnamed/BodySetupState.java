/*
 * Pairs each setup-state label with a constant and a number. Tables by label and by number are
 * filled once in a static block. fromLabel answers from the label table and returns a sentinel in
 * place of null, so a caller can switch on the result without a null check.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Host setup state as a label and a number. Labels not listed here resolve to _TRIO_UNKNOWN_
 * rather than null.
 */
public enum BodySetupState {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
/**
* The Host is Active.
*/
    ACTIVE("active", 1),
/**
* The Host is in guided setup.
*/
    IN_GUIDED_SETUP("inGuidedSetup", 3),
/**
* The Host is Inactive.
*/
    INACTIVE("inactive", 2);

    private String label;
    private Integer value;

    BodySetupState(String label, Integer value) {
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
        // toString gives the label, which is also the byLabel key, so fromLabel(s.toString())
        // returns s for every constant.
        return label;
    }

    private static final Map<String, BodySetupState> byLabel = new HashMap<String, BodySetupState>();
    private static final Map<Integer, BodySetupState> byValue;

    static {
        // Static fields of an enum initialize after its constants, so values() is complete when
        // these tables are filled.
        for (BodySetupState v : BodySetupState.values()) {
            byLabel.put(v.toString(), v);
        }
        byValue = new HashMap<Integer, BodySetupState>();
        for (BodySetupState v: BodySetupState.values()) {
            byValue.put(v.getValue(), v);
        }
    }

    /**
     * Null or unknown labels give _TRIO_UNKNOWN_, whose value Integer.MIN_VALUE lies outside the 1
     * to 3 range of the real states.
     */
    public static BodySetupState fromLabel(String label) {
        final BodySetupState value = byLabel.get(label);
        return value == null ? _TRIO_UNKNOWN_ : value;
    }
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Indicates how a person was involved in a program.
 */
public enum CreditType {

    /** Returned for labels with no matching constant. */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    /** An actor. */
    ACTOR("actor", 1),

    /** An anchor. */
    ANCHOR("anchor", 16),

    /** An artist. */
    ARTIST("artist", 13),

    /** A choreographer. */
    CHOREOGRAPHER("choreographer", 2),

    /** A contestant. */
    CONTESTANT("contestant", 11),

    /** A director. */
    DIRECTOR("director", 3),

    /** An executive producer. */
    EXECUTIVE_PRODUCER("executiveProducer", 4),

    /** A guest artist. */
    GUEST_ARTIST("guestArtist", 14),

    /** A guest star. */
    GUEST_STAR("guestStar", 5),

    /** A host. */
    HOST("host", 6),

    /** A judge. */
    JUDGE("judge", 7),

    /** A musical guest. */
    MUSICAL_GUEST("musicalGuest", 15),

    /** A narrator. */
    NARRATOR("narrator", 8),

    /** A producer. */
    PRODUCER("producer", 9),

    /** A voice. */
    VOICE("voice", 12),

    /** A writer. */
    WRITER("writer", 10);

    /**
     * This initializer must stay above the static blocks, which run in textual order; otherwise
     * byName would still be null when they fill it.
     */
    private static final Map<String, CreditType> byName = new HashMap<String, CreditType>();

    private static final Map<Integer, CreditType> byCode;

    private String label;

    private Integer code;

    CreditType(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Constant reflecting the code for this instance.
     */
    public final int getCode() {
        // Codes do not follow declaration order (ANCHOR is 16), so the code is not the ordinal.
        return this.code;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    /**
     * Get the corresponding enum value for this label.
     */
    public static CreditType fromName(String label) {
        // Lookup is by label, e.g. "executiveProducer", not the constant name. An unknown or null
        // label yields _TRIO_UNKNOWN_, never null.
        CreditType e = byName.get(label);
        return e == null ? _TRIO_UNKNOWN_ : e;
    }

    static {
        for (CreditType e : CreditType.values()) {
            byName.put(e.toString(), e);
        }
    }

    static {
        // Every code is distinct, so byCode gets one entry per constant. A repeated code would
        // keep only the later constant.
        byCode = new HashMap<Integer, CreditType>();
        for (CreditType e : CreditType.values()) {
            byCode.put(e.getCode(), e);
        }
    }

}

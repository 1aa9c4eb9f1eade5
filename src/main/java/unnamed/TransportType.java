/*
 * Maps transport labels used on the wire to enum constants with fixed numeric codes. The lookup
 * tables are filled once in the static initializer, after all constants exist. fromString resolves
 * a label and falls back to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Codes are independent of declaration order. For example, STREAM has code 0 but ordinal 9.
 */
public enum TransportType {

    /**
     * Fallback for labels not listed. Its MIN_VALUE code stays clear of the real codes 0 to 11.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    APPLICABLE_VOD("applicableVod", 11),
    CDS("cds", 1),
    DOD("dod", 6),
    IP_VOD("ipVod", 9),
    IPTV_VOD("iptvVod", 10),
    MRV("mrv", 7),
    PARTNER_STREAM("partnerStream", 5),
    PPV("ppv", 3),
    STREAM("stream", 0),
    TTCB("ttcb", 8),
    VOD("vod", 2),
    WEB("web", 4),
    ;

    /**
     * Keyed by toString(), which returns the label, so "ipVod" maps to IP_VOD while "IP_VOD" maps
     * to nothing.
     */
    private final static Map<String, TransportType> byLabel;
    private final static Map<Integer, TransportType> byCode;

    static {
        byLabel = new HashMap<String, TransportType>();
        for (TransportType value : values()) {
            // A repeated label would replace the earlier entry. The labels listed are all
            // distinct.
            byLabel.put(value.toString(), value);
        }
        byCode = new HashMap<Integer, TransportType>();
        for (TransportType value : values()) {
            byCode.put(value.getCode(), value);
        }
    }

    private String label;
    private Integer code;

    TransportType(String label,
               Integer code) {
        this.label = label;
        this.code = code;
    }

    /**
     * The Integer code is unboxed here. Every constant passes a non-null code, so the unboxing
     * never throws.
     */
    public final int getCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return label;
    }

    /**
     * Matching is exact and case-sensitive. Null or unknown text yields _TRIO_UNKNOWN_, since
     * HashMap.get returns null for both.
     */
    static public TransportType fromString(String s) {
        final TransportType match;

        match = byLabel.get(s);
        return match == null ? _TRIO_UNKNOWN_ : match;
    }
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Codes are independent of declaration order. For example, STREAM has code 0 but ordinal 9.
 */
public enum OfferType2 {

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

    private final static Map<String, OfferType2> byLabel;
    private final static Map<Integer, OfferType2> byCode;

    static {
        byLabel = new HashMap<String, OfferType2>();
        for (OfferType2 value : values()) {
            byLabel.put(value.toString(), value);
        }
        byCode = new HashMap<Integer, OfferType2>();
        for (OfferType2 value : values()) {
            byCode.put(value.getCode(), value);
        }
    }

    private String label;
    private Integer code;

    OfferType2(String label,
               Integer code) {
        this.label = label;
        this.code = code;
    }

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
    static public OfferType2 fromString(String s) {
        final OfferType2 match;

        match = byLabel.get(s);
        return match == null ? _TRIO_UNKNOWN_ : match;
    }
}

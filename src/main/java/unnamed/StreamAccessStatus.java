/*
 * Access results for a stream, each with a wire label and an integer code. fromName maps a label
 * back to its constant through a map filled once, when the class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum StreamAccessStatus {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    ALLOWED("allowed", 1),
    DENIED_BY_PARTNER_AGREEMENT("deniedByPartnerAgreement", 7),
    DENIED_CHANNEL_DROPPED("deniedChannelDropped", 2),
    DENIED_CHANNEL_NOT_FOUND("deniedChannelNotFound", 3),
    DENIED_CHANNEL_PROHIBITS_MRS("deniedChannelProhibitsMrs", 6),
    DENIED_NO_MRS_PERMISSION("deniedNoMrsPermission", 9),
    DENIED_NO_SUBSCRIPTION("deniedNoSubscription", 4),
    DENIED_NOT_ALLOWED("deniedNotAllowed", 8);

    private static final Map<String, StreamAccessStatus> byName = new HashMap();
    private static final Map<Integer, StreamAccessStatus> byCode;
    private String label;
    private Integer code;

    private StreamAccessStatus(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    /**
     * The label must match exactly, so "Allowed" or null returns _TRIO_UNKNOWN_ rather than null,
     * and callers need no null check.
     */
    public static StreamAccessStatus fromName(String name) {
        StreamAccessStatus status = (StreamAccessStatus)byName.get(name);
        return status == null ? _TRIO_UNKNOWN_ : status;
    }

    static {
        // Both maps are filled from values(), so a new constant adds its label and code
        // automatically. Two constants sharing a label or a code would leave only the later one in
        // that map.
        StreamAccessStatus[] all = values();
        int length = all.length;

        int i;
        StreamAccessStatus value;
        for(i = 0; i < length; ++i) {
            value = all[i];
            byName.put(value.toString(), value);
        }

        byCode = new HashMap();
        all = values();
        length = all.length;

        for(i = 0; i < length; ++i) {
            value = all[i];
            byCode.put(value.getCode(), value);
        }

    }
}

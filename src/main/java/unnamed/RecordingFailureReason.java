/*
 * Maps the labels of reasons a recording failed to enum constants, with a sentinel for labels it
 * does not know, and pairs each reason with an integer code.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum RecordingFailureReason
{
    // Returned by fromLabel when no constant has the given label.
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    /**
     * The 22 named reasons are declared alphabetically, but their codes cover 0 to 21 once each,
     * so the code map holds 23 distinct keys with the sentinel. INTERNAL_ERROR is 0 and
     * MAX_RECORDINGS_NOW_SHOWING is 21.
     */
    CHANNEL_LINEUP_CHANGED("channelLineupChanged", 12),
    CHANNEL_MARKED_AS_UNRECEIVED("channelMarkedAsUnreceived", 16),
    COPY_PROTECTED("copyProtected", 6),
    COPY_PROTECTED_WATCH_TIMER("copyProtectedWatchTimer", 7),
    DISK_CONFLICT("diskConflict", 20),
    EXPIRED("expired", 8),
    EXPLICITLY_DELETED("explicitlyDeleted", 2),
    INTERNAL_ERROR("internalError", 0),
    MAX_RECORDINGS_EXCEEDED("maxRecordingsExceeded", 1),
    MAX_RECORDINGS_NOW_SHOWING("maxRecordingsNowShowing", 21),
    NO_SIGNAL("noSignal", 17),
    PPV_AUTHORIZATION_FAILURE("ppvAuthorizationFailure", 5),
    PROGRAM_GUIDE_CHANGED("programGuideChanged", 13),
    RECORD_DIFFERENT_SHOWING("recordDifferentShowing", 19),
    RECORDER_EMERGENCY("recorderEmergency", 4),
    SPACE_NEEDED("spaceNeeded", 3),
    SWITCH_TO_LIVE_TV("switchToLiveTv", 18),
    TUNER_CONFLICT("tunerConflict", 15),
    UNEXPECTED_CONFLICT("unexpectedConflict", 9),
    USER_CANCELLED_SUBSCRIPTION("userCancelledSubscription", 14),
    USER_REQUESTED_RECORDING("userRequestedRecording", 10),
    USER_REQUESTED_SEASON_PASS("userRequestedSeasonPass", 11);

    /**
     * Both maps are filled in static blocks that run after every constant exists, so values() is
     * complete here. The constructor could not use them, since they are still null while the
     * constants are built.
     */
    private static final Map<String, RecordingFailureReason> byName = new HashMap<String, RecordingFailureReason>();
    static {
        for(RecordingFailureReason e : values()) {
            byName.put(e.toString(), e);
        }
    }

    private static final Map<Integer, RecordingFailureReason> byCode = new HashMap<Integer, RecordingFailureReason>();
    static {
        for(RecordingFailureReason e : values()) {
            byCode.put(e.getCode(), e);
        }
    }

    private String label;
    private Integer code;

    RecordingFailureReason(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() { return code; }

    @Override
    public final String toString() {
        return label;
    }

    public static RecordingFailureReason fromLabel(String label) {
        // Case matters: "noSignal" gives NO_SIGNAL.
        RecordingFailureReason e = byName.get(label);
        return (e == null) ? _TRIO_UNKNOWN_ : e;
    }

}

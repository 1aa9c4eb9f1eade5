package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Reason codes, each with a wire label and a number. Besides failures, the set covers normal
 * outcomes and user choices such as userRequestedRecording or switchToLiveTv, so a code does not
 * by itself mean an error. Numbers run from 0 to 98 and are not in declaration order, and 49
 * belongs to no constant. A new code needs both a label and a number that no other constant uses.
 */
public enum ErrorCode {
    /**
     * Stands in for labels not listed below. It is distinct from UNKNOWN, whose label "unknown"
     * and value 85 are themselves a code that can arrive in data; mapping "unknown" gives UNKNOWN,
     * not this constant. Integer.MIN_VALUE keeps it away from 0, which SWITCH_TO_LIVE_TV uses as a
     * real code rather than a "none" marker.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
/**
* All tuners are busy.
*/
    ALL_TUNERS_BUSY("allTunersBusy", 46),
/**
* Could not parse the asset.
*/
    ASSET_PARSING_ERROR("assetParsingError", 55),
/**
* There is a bandwidth conflict.
*/
    BANDWIDTH_CONFLICT("bandwidthConflict", 67),
/**
* User cancelled the purchase.
*/
    CANCELLED_PURCHASE("cancelledPurchase", 25),
/**
* The capture request has expired.
*/
    CAPTURE_REQUEST_EXPIRED("captureRequestExpired", 68),
/**
* The requested showing is not on any known channel anymore, due to channel
* lineup changes.
*/
    CHANNEL_LINEUP_CHANGED("channelLineupChanged", 10),
/**
* The channel was marked as not received.
*/
    CHANNEL_MARKED_AS_UNRECEIVED("channelMarkedAsUnreceived", 47),
/**
* The channel is not available.
*/
    CHANNEL_NOT_AVAILABLE("channelNotAvailable", 89),
/**
* The content expired without having been viewed.
*/
    CONTENT_NOT_VIEWED_EXPIRATION("contentNotViewedExpiration", 92),
/**
* The recording was converted from the live cache.
*/
    CONVERTED_LIVE_CACHE("convertedLiveCache", 69),
/**
* The content is copy protected.
*/
    COPY_PROTECTED("copyProtected", 94),
/**
* Copy protection watch timer.
*/
    COPY_PROTECTED_WATCH_TIMER("copyProtectedWatchTimer", 95),
/**
* The recording was deleted early.
*/
    DELETED_EARLY("deletedEarly", 93),
/**
* The device is in demo mode.
*/
    DEMO_MODE("demoMode", 70),
/**
* There is not enough disk space to record the showing.
*/
    DISK_CONFLICT("diskConflict", 16),
/**
* Problem encountered while trying to read a disk file during transfer.
*/
    DISK_READ_ERROR("diskReadError", 61),
/**
* Error recording through an EAM force tune event.
*/
    EAM_FORCE_TUNE("eamForceTune", 71),
/**
* The user changed the end time of the recording.
*/
    END_TIME_CLIPPED("endTimeClipped", 64),
/**
* The showing is not available anymore and could not be recorded.
*/
    EXPIRED("expired", 5),
/**
* Recording was explicitly deleted by the user.
*/
    EXPLICITLY_DELETED("explicitlyDeleted", 96),
/**
* The user explicitly deleted this from the To Do list.
*/
    EXPLICITLY_DELETED_FROM_TO_DO("explicitlyDeletedFromToDo", 17),
/**
* External hard disk was removed or unmounted.
*/
    EXTERNAL_DISK_REMOVED("externalDiskRemoved", 72),
/**
* The format is not supported.
*/
    FORMAT_UNSUPPORTED("formatUnsupported", 62),
/**
* Fuzzies are turned off so these fuzzies will be deleted.
*/
    FUZZIES_TURNED_OFF("fuzziesTurnedOff", 73),
/**
* A fuzzy suggestion was stopped early.
*/
    FUZZY_STOPPED_EARLY("fuzzyStoppedEarly", 74),
/**
* A better suggestion is available.
*/
    GOT_BETTER_SUGGESTION("gotBetterSuggestion", 6),
/**
* HD is not authorized.
*/
    HD_NOT_AUTHORIZED("hdNotAuthorized", 34),
/**
* Media file not found on remote http source.
*/
    HTTP_FILE_NOT_FOUND("httpFileNotFound", 40),
/**
* The http source returned an incorrect offset.
*/
    HTTP_INCORRECT_OFFSET("httpIncorrectOffset", 86),
/**
* The http request was invalid.
*/
    HTTP_INVALID_REQUEST("httpInvalidRequest", 87),
/**
* Not authorized to view media, from http response.
*/
    HTTP_NOT_AUTHORIZED("httpNotAuthorized", 39),
/**
* The URL scheme is not supported.
*/
    HTTP_UNSUPPORTED_SCHEME("httpUnsupportedScheme", 88),
/**
* Internal error.
*/
    INTERNAL_ERROR("internalError", 3),
/**
* An invalid parameter was given.
*/
    INVALID_PARAMETER("invalidParameter", 45),
/**
* Invalid/malformed URL was provided.
*/
    INVALID_URL("invalidUrl", 41),
/**
* Only the live cache was successful.
*/
    LIVE_CACHE_ONLY_SUCCESSFUL("liveCacheOnlySuccessful", 75),
/**
* Limit of simultaneous recordings was exceeded.
*/
    MAX_RECORDINGS_EXCEEDED("maxRecordingsExceeded", 21),
/**
* Maximum number of recordings in Now Showing.
*/
    MAX_RECORDINGS_NOW_SHOWING("maxRecordingsNowShowing", 97),
/**
* Maximum retries exceeded.
*/
    MAX_RETRIES_EXCEEDED("maxRetriesExceeded", 33),
/**
* Checksum error in MPEG data.
*/
    MPEG_CHECKSUM_ERROR("mpegChecksumError", 43),
/**
* The recording was negatively padded.
*/
    NEGATIVELY_PADDED("negativelyPadded", 29),
/**
* The network scheduler encountered an error.
*/
    NETWORK_SCHEDULER_ERROR("networkSchedulerError", 57),
/**
* There is no channel for the station.
*/
    NO_CHANNEL_FOR_STATION("noChannelForStation", 22),
/**
* There is no purchase history for this recording.
*/
    NO_PURCHASE_HISTORY_FOR_RECORDING("noPurchaseHistoryForRecording", 24),
/**
* No viable source of video input was detected.
*/
    NO_SIGNAL("noSignal", 20),
/**
* No signal on tuner one.
*/
    NO_SIGNAL_TUNER_ONE("noSignalTunerOne", 76),
/**
* No signal on tuner two.
*/
    NO_SIGNAL_TUNER_TWO("noSignalTunerTwo", 77),
/**
* The recording is not authorized.
*/
    NOT_AUTHORIZED("notAuthorized", 19),
/**
* Recording requires first run, but showing is not first run.
*/
    NOT_FIRST_RUN("notFirstRun", 78),
/**
* Pod firmware upgrade is preventing recording.
*/
    POD_FIRMWARE_UPGRADE("podFirmwareUpgrade", 79),
/**
* The power was off.
*/
    POWER_WAS_OFF("powerWasOff", 4),
/**
* The requested showing could not be found in the new program guide.
*/
    PROGRAM_GUIDE_CHANGED("programGuideChanged", 11),
/**
* Program interrupted by the Emergency Alert System.
*/
    PROGRAM_INTERRUPTED_EAS("programInterruptedEas", 36),
/**
* The program does not exist on the source.
*/
    PROGRAM_NOT_FOUND_ON_SOURCE("programNotFoundOnSource", 51),
/**
* Program source conflict.
*/
    PROGRAM_SOURCE_CONFLICT("programSourceConflict", 80),
/**
* Program source disk conflict.
*/
    PROGRAM_SOURCE_DISK_CONFLICT("programSourceDiskConflict", 81),
/**
* Program source external tuner conflict.
*/
    PROGRAM_SOURCE_EXTERNAL_TUNER_CONFLICT("programSourceExternalTunerConflict", 82),
/**
* The program source was modified.
*/
    PROGRAM_SOURCE_MODIFIED("programSourceModified", 83),
/**
* The program source may not be recorded.
*/
    PROGRAM_SOURCE_NOT_ALLOWED_TO_RECORD("programSourceNotAllowedToRecord", 54),
/**
* Conflict with a program source that requires a cable card.
*/
    PROGRAM_SOURCE_REQUIRES_CABLE_CARD_CONFLICT("programSourceRequiresCableCardConflict", 84),
/**
* The purchase price increased.
*/
    PURCHASE_PRICE_INCREASE("purchasePriceIncrease", 26),
/**
* The purchase is unavailable.
*/
    PURCHASE_UNAVAILABLE("purchaseUnavailable", 35),
/**
* The requested recording of this showing failed because a different showing of
* the same program is already being recorded.
*/
    RECORD_DIFFERENT_SHOWING("recordDifferentShowing", 1),
/**
* The recorder encountered a serious error.
*/
    RECORDER_EMERGENCY("recorderEmergency", 98),
/**
* Showing copy-protection prevents it from being recorded.
*/
    SHOWING_COPY_PROTECTED("showingCopyProtected", 23),
/**
* Unable to establish a connection to the source.
*/
    SOURCE_COULD_NOT_BE_CONTACTED("sourceCouldNotBeContacted", 52),
/**
* The program source was not found.
*/
    SOURCE_NOT_FOUND("sourceNotFound", 50),
/**
* The user changed the start and end time of the recording.
*/
    START_AND_END_TIMES_CLIPPED("startAndEndTimesClipped", 65),
/**
* The user changed the start time of the recording.
*/
    START_TIME_CLIPPED("startTimeClipped", 66),
/**
* Stay on live TV.
*/
    STAY_ON_LIVE_TV("stayOnLiveTv", 2),
/**
* The subscription was modified and a different showing was preferred over this
* showing.
*/
    SUBSCRIPTION_MODIFIED("subscriptionModified", 18),
/**
* The subscription cannot be found.
*/
    SUBSCRIPTION_NOT_FOUND("subscriptionNotFound", 48),
/**
* A suggestion recording was stopped early.
*/
    SUGGESTION_STOPPED_EARLY("suggestionStoppedEarly", 14),
/**
* Suggestions are turned off.
*/
    SUGGESTIONS_TURNED_OFF("suggestionsTurnedOff", 13),
/**
* Switch to live TV.
*/
    SWITCH_TO_LIVE_TV("switchToLiveTv", 0),
/**
* Program broadcast was cancelled.
*/
    TIMS_BROADCAST_CANCELLED("timsBroadcastCancelled", 37),
/**
* Could not schedule media due to a higher priority media.
*/
    TIMS_HIGHER_PRIORITY("timsHigherPriority", 38),
/**
* The requested duration is invalid.
*/
    TIMS_INVALID_DURATION("timsInvalidDuration", 58),
/**
* Could not schedule media due to a lower priority media.
*/
    TIMS_LOWER_PRIORITY("timsLowerPriority", 59),
/**
* Generic tuner conflict
*/
    TIMS_TUNER_CONFLICT("timsTunerConflict", 60),
/**
* Transcode failed.
*/
    TRANSCODE_ERROR("transcodeError", 63),
/**
* Transfer is not currently authorized by user.
*/
    TRANSFER_DISALLOWED("transferDisallowed", 56),
/**
* The transfer failed.
*/
    TRANSFER_ERROR("transferError", 30),
/**
* The stream type of the transfer is not supported.
*/
    TRANSFER_STREAM_TYPE_UNSUPPORTED("transferStreamTypeUnsupported", 32),
/**
* Too large to be transferred to target host.
*/
    TRANSFER_TOO_BIG("transferTooBig", 44),
/**
* Transfer speed was too slow.
*/
    TRANSFER_TOO_SLOW("transferTooSlow", 31),
/**
* Tuners are busy with higher priority recordings.
*/
    TUNER_CONFLICT("tunerConflict", 15),
/**
* Tuning adapter firmware upgrade is preventing recording.
*/
    TUNING_ADAPTER_FIRMWARE_UPGRADE("tuningAdapterFirmwareUpgrade", 90),
/**
* Tuning adapter is unplugged preventing recording.
*/
    TUNING_ADAPTER_UNPLUGGED("tuningAdapterUnplugged", 91),
/**
* The price of the recording could not be determined.
*/
    UNABLE_TO_PRICE("unableToPrice", 28),
/**
* The content could not be repurchased.
*/
    UNABLE_TO_REPURCHASE("unableToRepurchase", 27),
/**
* There is an unexpected conflict.
*/
    UNEXPECTED_CONFLICT("unexpectedConflict", 7),
/**
* Unknown problem.
*/
    UNKNOWN("unknown", 85),
/**
* User cancelled a subscription (season pass or collection).
*/
    USER_CANCELLED_SUBSCRIPTION("userCancelledSubscription", 12),
/**
* User requested the Recording.
*/
    USER_REQUESTED_RECORDING("userRequestedRecording", 8),
/**
* User requested Season Pass.
*/
    USER_REQUESTED_SEASON_PASS("userRequestedSeasonPass", 9),
/**
* The user stopped the transfer.
*/
    USER_STOPPED_TRANSFER("userStoppedTransfer", 42),
/**
* The video manager denied the tuner request.
*/
    VIDEO_MGR_DENIED_TUNER("videoMgrDeniedTuner", 53);

    private String label;
    private Integer value;

    ErrorCode(String label, Integer value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Get the predefined value
     *
     * @return int enum value
     */
    public final int getValue() {
        // Unboxes the stored Integer. Every constant passes a literal, so the value is never null
        // here.
        return value;
    }

    /**
     * Get the string representation (label)
     *
     * @return label, displayed string
     */
    @Override
    public final String toString() {
        // Returns the wire label, not the constant name, for example "allTunersBusy" for
        // ALL_TUNERS_BUSY. Both string concatenation and the label map rely on this.
        return label;
    }

    /**
     * Keyed by label and filled in the static block. Enum constants are constructed before this
     * field and the block run, so values() is complete by then.
     */
    private static final Map<String, ErrorCode> byLabel = new HashMap<String, ErrorCode>();
    private static final Map<Integer, ErrorCode> byValue;

    static {
        // Labels must stay unique; a repeated label would let the later constant replace the
        // earlier one in this map.
        for (ErrorCode v : ErrorCode.values()) {
            byLabel.put(v.toString(), v);
        }
        // Keyed by number. A repeated number would likewise keep only the constant declared last.
        byValue = new HashMap<Integer, ErrorCode>();
        for (ErrorCode v: ErrorCode.values()) {
            byValue.put(v.getValue(), v);
        }
    }

    /**
     * Returns _TRIO_UNKNOWN_ for null or unlisted labels instead of null. Lookup is exact and
     * case-sensitive, so "AllTunersBusy" does not match "allTunersBusy".
     */
    public static ErrorCode fromLabel(String label) {
        final ErrorCode value = byLabel.get(label);
        return value == null ? _TRIO_UNKNOWN_ : value;
    }
}

package unnamed;

/**
 * Enumeration of quality statistics.
 */
public enum PlaybackStat {

    /** Time elapsed from session start to playback started */
    STARTUP_TIME,

    /** Time stream was playing */
    ELAPSED_TIME,

    /** Bit rate indicated by playlist. */
    INDICATED_BITRATE,

    /** Bit rate observed on device. */
    OBSERVED_BITRATE,

    /** Count of distinct stream pauses due to buffering */
    BUFFERING_COUNT,

    /** Total time stream was waiting for data */
    BUFFERING_TIME,

    /** Count of segments downloaded successfully */
    SEGMENT_COUNT_OK,

    /** Count of segment downloads abandoned. */
    SEGMENT_COUNT_ABORT,

    /** Address of the playlist being played. */
    URI_PLAYLIST,

    /** Address of segment being played. */
    URI_SEGMENT,

    /** Count of decoder errors reported by player */
    FRAMES_DECODER_ERROR,

    /** Count of frames not displayed */
    FRAMES_DROPPED,

    /** Estimated frames displayed per second */
    FRAMES_RENDERED_FPS
}

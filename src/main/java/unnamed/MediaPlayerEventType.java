package unnamed;

/**
 * Defines the possible media playback events.
 */
public enum MediaPlayerEventType {
    /** Event indicating the stream was opened. */
    OPENED,

    /**
     * Event indicating the stream was closed.
     */
    CLOSED,

    /**
     * Event indicating the stream 
     * has started or has resumed playing.
     * Event parameters will contain the current playback position.
     */
    PLAYING,

    /**
     * Event indicating the stream
     * has paused playing.
     * Event parameters will contain the current playback position.
     */
    PAUSED,

    /**
     * Event indicating the current playback position has been updated. 
     */
    UPDATED,

    /** 
     * Event indicating that the entire stream has been played to the end. 
     */
    ENDED,

    /**
     * Event indicating an error occurred during a stream or an attempt to open
     * a stream. Event parameters will contain the error.
     */
    ERROR,

    /**
     * Event indicating the stream has received an update to its timed metadata
     */
    TIMED_METADATA_UPDATE,

    /**
     * Event indicating a VO analytics update is received
     */
    VO_ANALYTICS_DATA_UPDATE
}

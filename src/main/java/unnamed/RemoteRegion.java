package unnamed;

/**
 * Specifies which servers to use for remote.
 */
public enum RemoteRegion {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    REMOTE_ALTEREX,
    REMOTE_VIRGIN,
    REMOTE_US
}

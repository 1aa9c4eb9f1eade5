/*
 * Streamability check outcomes: STREAMABLE, or the reason streaming is refused.
 */
package unnamed;

public enum StreamableStatus {
    STREAMABLE,
    NOT_STREAMABLE_FOR_DEVICE,
    NOT_STREAMABLE_FOR_CONTENT,
    NOT_STREAMABLE_FOR_CONNECTION,
    NOT_ENTITLED_FOR_OFFER,
    NOT_ENTITLED_TO_STREAM_FOR_ACCOUNT

}

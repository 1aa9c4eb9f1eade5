package unnamed;

/**
 * Dictionary ordering modes.
 */
public enum OrderingMode {
    /**
     * Arrange fields with type field first, followed by others in sorted order.
     */
    SORTED_TYPE_FIRST,

    /**
     * Arrange fields as encoded by client code in an arbitrary order.
     */
    ARBITRARY_ORDER,
}

/*
 * Each of the two constants carries a fixed lowercase string, returned by getValue, which differs
 * in case from name().
 */
package unnamed;

/**
 * Where a tracked event came from. The value is the event category reported to analytics.
 */
public enum InputSourceType {
    BUTTON("button"),
    MEDIA("media");

    private String value;

    InputSourceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}

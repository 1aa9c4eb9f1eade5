/*
 * Describes one field variant that applies to a version range, with its type and an optional
 * element count.
 */
package unnamed;

public class VersionedSpec extends SpecBase {
    private TypedName descriptor;
    private Integer count;
    private Integer minVersion;
    private Integer maxVersion;

    public VersionedSpec() {}

    /**
     * Both bounds are inclusive and a null bound is open, so min 2 with no max covers 2 and above.
     */
    public boolean appliesTo(int version) {
        return (minVersion == null || version >= minVersion)
                && (maxVersion == null || maxVersion >= version);
    }
    
    public ValueType getType() {
        return descriptor.type;
    }

    public boolean isArray() {
        // A null count or any count above 1 means an array; a count of exactly 1 means a single
        // value.
        return count == null || count > 1;
    }
}

/*
 * Holds versioned specs; findByVersion returns the first spec whose version range covers the given
 * version, or null.
 */
package unnamed;

import java.util.List;

public class SpecList {
    private List<VersionedSpec> specs;

    public SpecList() {}

    public VersionedSpec findByVersion(int version) {
        for (VersionedSpec spec : specs) {
            if (spec.appliesTo(version)) {
                return spec;
            }
        }
        return null;
    }
}

/*
 * Looks up NamedStruct entries by name and throws the checked UnknownStructException when no entry
 * exists for that name.
 */
package unnamed;

import java.util.Map;

public class StructRegistry {
    private Map<String, NamedStruct> structs;

    public StructRegistry() {}

    public NamedStruct getStruct(String name) throws UnknownStructException {
        NamedStruct struct = structs.get(name);
        if (struct == null) {
            throw new UnknownStructException("Unknown struct: " + name);
        }
        return struct;
    }
}

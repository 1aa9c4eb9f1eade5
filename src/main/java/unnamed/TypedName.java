/*
 * Pairs a ValueType with an optional name, printed as "typeName:name" or just "typeName" when the
 * name is null.
 */
package unnamed;

public class TypedName {
    public ValueType type;
    public String name;

    public String toString() {
        if (name != null) {
            return type.getName() + ":" + name;
        } else {
            return type.getName();
        }
    }

    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj instanceof TypedName) {
            TypedName other = (TypedName) obj;
            if (this.type == other.type &&
                    (name == null ? other.name == null : name.equals(other.name))) {
                ret = true;
            }
        }
        return ret;
    }
}

/*
 * A named spec that maps field names to SpecLists in a UniqueKeyMap and throws at runtime on an
 * unknown field.
 */
package unnamed;

public class StructType extends SpecBase {
    private String name;
    private UniqueKeyMap<String, SpecList> fields;

    public StructType() {}

    public SpecList getField(String fieldName) {
        SpecList spec = fields.get(fieldName);
        if (spec == null) {
            throw new RuntimeException("No such field in " + this.name + ": "
                    + fieldName);
        }
        return spec;
    }
}

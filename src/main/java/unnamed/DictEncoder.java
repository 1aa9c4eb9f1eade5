/*
 * Serializes a Dict to bytes: asciiSort picks sorted or arbitrary key order, DictWalker builds the
 * tree, and DictXmlWriter writes it out.
 */
package unnamed;

public class DictEncoder {
    public static byte[] serialize(Dict dict, boolean normalize, boolean asciiSort) {
        OrderingMode mode;
        SerializedDictionary builder;

        mode = asciiSort ? OrderingMode.SORTED_TYPE_FIRST
                : OrderingMode.ARBITRARY_ORDER;
        builder = DictWalker.build(dict, mode);
        return DictXmlWriter.toBytes(builder, normalize);
    }
}

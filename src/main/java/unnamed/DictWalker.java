/*
 * Walks a Dict depth first and feeds a DictionaryBuilder, which then produces the serialized form.
 * Keys come in the order the builder's OrderingMode selects, and each String value becomes an
 * element. Each nested Dict opens a sub-dictionary, is walked recursively, and is closed by the
 * endDictionary call at the end of its own walk, so every open is matched by a close and the top
 * level ends with one too.
 */
package unnamed;

public class DictWalker {
    public static SerializedDictionary build(Dict dict, OrderingMode ordering) {
        DictionaryBuilder builder = new DictionaryBuilder(ordering);
        walk(dict, builder);
        return builder.build();
    }

    public static void walk(Dict dict, DictionaryBuilder builder) {
        for (String key : orderedKeys(dict, builder.getOrdering())) {
            // getValues lists every value stored under the key, so a key with three values emits
            // three elements or sub-dictionaries in index order.
            for (Object value : dict.getValues(key)) {
                if (value instanceof String) {
                    builder.addElement(key, (String) value);
                } else {
                    builder.startDictionary(key);
                    // Any value that is not a String is cast to Dict, matching the String-or-Dict
                    // rule Dict enforces.
                    walk((Dict) value, builder);
                }
            }
        }
        builder.endDictionary();
    }

    private static Iterable<String> orderedKeys(Dict dict,
                                                OrderingMode ordering) {
        Iterable<String> keys;
        switch (ordering) {
            case SORTED_TYPE_FIRST:
                keys = dict.keys();
                break;
            case ARBITRARY_ORDER:
                // The check runs at every nesting level, so nested Dicts must also be
                // LinkedRequestParams instances in this mode.
                if (!(dict instanceof LinkedRequestParams)) {
                    throw new IllegalArgumentException("ARBITRARY_ORDER"
                            + " requires an OrderedDict");
                }
                // rawKeys keeps the backing map's iteration order with no sorting.
                keys = dict.rawKeys();
                break;
            default:
                throw new RuntimeException("case not" + " handled: "
                        + ordering);
        }
        return keys;
    }
}

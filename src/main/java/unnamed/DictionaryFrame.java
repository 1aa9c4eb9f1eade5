package unnamed;

/**
 * An entry on the stack maintained by the builder for each dictionary being
 * encoded. Holds the last key added and the index of the slot reserved for
 * the type field, or -1 if there is none.
 */
class DictionaryFrame {
    public String lastKey = null;
    public int index;

    public DictionaryFrame(int index) {
        this.index = index;
    }

    /**
     * Equal keys pass, so duplicates are allowed. String.compareTo orders by UTF-16 code unit, so
     * "Zed" sorts before "abc". lastKey is updated in every mode.
     */
    public void checkKeyOrder(String key, OrderingMode ordering) {
        if (ordering != OrderingMode.ARBITRARY_ORDER && lastKey != null &&
                key.compareTo(lastKey) < 0) {
            throw new DictException(
                    "element '" + key + "' should come before '" + lastKey + "'");
        }
        lastKey = key;
    }
}

package unnamed;

import java.util.List;

/**
 * Holds a complete serialized representation of a dictionary of key-value
 * pairs. A serialized dictionary can contain nested dictionaries, represented
 * in the token list by matched sets of {@code Token#startSubdict(String)} and
 * {@code Token#endDict()}.
 */
public class SerializedDictionary {
    private final OrderingMode ordering;
    private final List<Token> entries;

    /**
     * The list is stored as given, not copied, and getEntries returns that same list, so later
     * changes to it show through here.
     */
    public SerializedDictionary(OrderingMode ordering, List<Token> entries) {
        this.ordering = ordering;
        this.entries = entries;
    }

    public OrderingMode getOrdering() {
        return ordering;
    }

    public List<Token> getEntries() {
        return entries;
    }

    /**
     * Equal only when the ordering modes match and the tokens match one by one in the same order.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof SerializedDictionary) {
            SerializedDictionary other = (SerializedDictionary) o;
            if ((ordering == other.ordering) &&
                    entries.equals(other.entries)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Output looks like "[ARBITRARY_ORDER, t1, t2]", using each token's toString.
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(ordering);
        for (Token t : entries) {
            builder.append(", ");
            builder.append(t);
        }
        return builder.append("]").toString();
    }
}

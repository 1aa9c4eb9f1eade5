package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Builds a serialized dictionary.
 */
public class DictionaryBuilder {
    private final OrderingMode ordering;
    private final List<Token> elements;
    private final Stack<DictionaryFrame> frames;

    /**
     * Creates a dictionary builder.
     */
    public DictionaryBuilder(OrderingMode ordering) {
        this.ordering = ordering;
        this.elements = new ArrayList<Token>();
        this.frames = new Stack<DictionaryFrame>();
        // The root dictionary gets a frame too, so build needs a matching endDictionary call
        // first.
        pushFrame();
    }

    /**
     * Returns the ordering mode of the dictionary.
     */
    public OrderingMode getOrdering() {
        return ordering;
    }

    /**
     * Adds a {@code DictionaryFrame} to the top of the stack.
     */
    private void pushFrame() {
        // In SORTED_TYPE_FIRST mode a null slot is reserved at the current end for the type entry.
        // It stays null if no "type" key is ever added.
        if (ordering == OrderingMode.SORTED_TYPE_FIRST) {
            frames.push(new DictionaryFrame(elements.size()));
            elements.add(null);
        } else {
            frames.push(new DictionaryFrame(-1));
        }
    }

    /**
     * Produces a {@code SerializedDictionary} from this builder.
     */
    public SerializedDictionary build() {
        // The root frame counts here, so build fails until every frame, including the root, has
        // been popped.
        if (frames.size() != 0) {
            throw new IllegalArgumentException("not all dictionaries were ended");
        }
        return new SerializedDictionary(ordering, elements);
    }

    /**
     * Adds a new key-value pair to the dictionary encoded by the last frame.
     */
    public void addElement(String key, String value) {
        DictionaryFrame frame = frames.peek();
        // Order is checked before insertion, so "type" must still arrive at its sorted place.
        // Adding "a", "type", "z" is accepted and stored as type, a, z.
        frame.checkKeyOrder(key, ordering);
        insertElement(key, value, frame);
    }

    private void insertElement(String key, String value, DictionaryFrame frame) {
        Token token = Token.stringValue(key, value);
        if (ordering == OrderingMode.SORTED_TYPE_FIRST &&
                "type".equals(key) &&
                frame.index != -1) {
            // Only the first "type" fills the reserved slot. Any later one is appended where it
            // arrives.
            elements.set(frame.index, token);
            frame.index = -1;   // mark that the reserved type slot is filled
        } else {
            elements.add(token);
        }
    }

    /**
     * Starts a nested dictionary under the given key and pushes a frame for it.
     */
    public void startDictionary(String key) {
        // The key is checked against the parent frame. The new frame starts with no last key, so
        // nested keys are sorted independently.
        frames.peek().checkKeyOrder(key, ordering);
        elements.add(Token.startSubdict(key));
        pushFrame();
    }

    /**
     * Ends a nested dictionary and returns to the enclosing frame.
     */
    public void endDictionary() {
        // The end token is appended before the pop, so on an empty stack it is still added and
        // then EmptyStackException is thrown.
        elements.add(Token.endDict());
        frames.pop();
    }
}

package unnamed;

/**
 * A source that holds a list of items.
 */
public interface ItemSource {
}

package unnamed;

/**
 * A position in a byte stream that values are matched against.
 */
public interface MatchCursor {
}

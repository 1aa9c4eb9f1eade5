package unnamed;

public class MathUtils {
    /** Tests if lowerBound <= mid <= upperBound. */
    public static boolean isInRange(long mid, long lowerBound, long upperBound) {
        // Both bounds are inclusive. The result is false whenever lowerBound > upperBound.
        return lowerBound <= mid && mid <= upperBound;
    }

    /** Clamps 'value' so it fits within [lowInclusive, highInclusive] */
    public static int clampInt(int value, int lowInclusive, int highInclusive) {
        // If low > high, the result is always low, e.g. clampInt(5, 10, 0) gives 10.
        return Math.max(Math.min(value, highInclusive), lowInclusive);
    }

    /** Clamps 'value' so it fits within [lowInclusive, highInclusive] */
    public static long clampLong(long value, long lowInclusive, long highInclusive) {
        return Math.max(Math.min(value, highInclusive), lowInclusive);
    }
}

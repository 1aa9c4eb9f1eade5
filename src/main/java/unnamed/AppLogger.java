/*
 * Static logging methods keyed by a category string: five take a message plus format arguments,
 * and two take a message plus a throwable.
 */
package unnamed;

/**
 * Logging entry points for the debug, info, warning, error and verbose levels. All calls are
 * currently no-ops.
 */
public class AppLogger {

    /**
     * Callers still build the message and the varargs array before each call, because an empty
     * body does not stop argument evaluation.
     */
    public static void logInfo(final String category, String msg, final Object... args) {
    }

    public static void logInfoWithError(final String category, final String msg,
                                    final Throwable t) {
    }

    public static void logDebug(final String category, String msg, final Object... args) {
    }

    public static void logWarning(final String category, final String msg, final Object... args) {
    }

    public static void logDebugWithError(final String category, final String msg,
            final Throwable t) {
    }

    public static void logError(final String category, final String msg, final Object... args) {
    }

    public static void logVerbose(final String category, final String msg, final Object... args) {
    }

}

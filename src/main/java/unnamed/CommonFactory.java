package unnamed;

import android.content.Context;

/**
 * Convenient factory class
 *
 */
public class CommonFactory {

    /***
     * Factory method that instantiates the class named in the media_player string resource
     *
     * @param context the context used to read the resource
     * @return a new instance of the configured class
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    public static PlayerControl createClientFromResource(Context context)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException {
        // The named class needs a public no-argument constructor. Reflective failures propagate to
        // the caller, and a class that is not a PlayerControl fails here with ClassCastException.
        return (PlayerControl) Class.forName(
                getClassNameFromResource(context)).newInstance();
    }

    /***
     * Factory method that instantiates the class named in the media_player string resource.
     * Errors are logged and null is returned.
     *
     * @param context the context used to read the resource
     * @return a new instance of the configured class, or null on failure
     */
    public static UrlResolver createServiceFromResource(Context context) {
        try {
            // All three factories read the same resource, so the named class must implement
            // whichever type the caller expects. Only the three reflective exceptions are caught,
            // so a failed cast still throws.
            return (UrlResolver) Class.forName(
                    getClassNameFromResource(context)).newInstance();
        } catch (IllegalAccessException e) {
            AppLogger.logInfoWithError("CommonFactory", e.getMessage(), e);
        } catch (InstantiationException e) {
            AppLogger.logInfoWithError("CommonFactory", e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            AppLogger.logInfoWithError("CommonFactory", e.getMessage(), e);
        }
        // Null means the class could not be found or created, so callers must check for it.
        return null;
    }

    /***
     * Factory method that instantiates the class named in the media_player string resource.
     * Errors are logged and null is returned.
     *
     * @param context the context used to read the resource
     * @return a new instance of the configured class, or null on failure
     */
    public static MediaSource createConfigFromResource(Context context) {
        try {
            return (MediaSource) Class.forName(
                    getClassNameFromResource(context)).newInstance();
        } catch (IllegalAccessException e) {
            AppLogger.logInfoWithError("CommonFactory", e.getMessage(), e);
        } catch (InstantiationException e) {
            AppLogger.logInfoWithError("CommonFactory", e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            AppLogger.logInfoWithError("CommonFactory", e.getMessage(), e);
        }
        return null;
    }

    /***
     * It reads the class name from the string file
     *
     * @param context the context used to read the resource
     * @return Fully-qualified class name to invoke and create an instance
     */
    private static String getClassNameFromResource(Context context) {
        return context.getString(ResourceIds.media_player);
    }
}

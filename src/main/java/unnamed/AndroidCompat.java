/*
 * Small static checks that adapt behaviour to the running platform. One looks up a field by
 * reflection; the others compare Build.VERSION.SDK_INT against fixed API levels. None of them
 * holds state.
 */
package unnamed;

import android.os.Build;

public class AndroidCompat
{
	/**
	 * Indicates whether a field is declared in the given class, e.g. a
	 * resource symbol in one of the app's R classes.
	 * @param resourceClass
	 * @param name
	 * @return true when the class declares a field with the given name.
	 */
	public static boolean hasDeclaredField(Class<?> resourceClass, String name)
	{
		// getDeclaredField only sees fields declared directly on the given class, not inherited
		// ones, and the result stays false when it throws NoSuchFieldException.
		boolean retval = false;
		try
		{
			resourceClass.getDeclaredField(name);
			retval = true;
		}
		catch (NoSuchFieldException e)
		{
		}

		return retval;
	}

	/**
     * Checks to see if this device is running Gingerbread (API 9 or 10).
     *
     * @return true if Gingerbread is currently running, false otherwise.
     */
    public static boolean isGingerbread()
    {
		return Build.VERSION.SDK_INT == 9 || Build.VERSION.SDK_INT == 10;
    }

    /**
     * Checks to see if this device is running Android KITKAT or above.
     *
     * @return true if KITKAT or later is currently running, false otherwise.
     */
    public static boolean isKitKatOrLater()
    {
        return Build.VERSION.SDK_INT >= 19;
    }
}

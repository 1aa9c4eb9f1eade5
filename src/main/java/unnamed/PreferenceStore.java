/*
 * Each method fetches the preferences object by name and either reads a value or opens an editor,
 * changes one key and commits.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the application's private preferences file. Each write is
 * committed at once. Missing values read as null, 0, 0L or false unless a default
 * is given.
 */
public class PreferenceStore {

	/**
	 * Renaming this points every method at a different, empty file; values stored under the old
	 * name would no longer be read.
	 */
	private static final String PREFS_NAME = "myDataStorage";

	/**
	 * Fetched on every call; within a process the platform returns the same SharedPreferences
	 * object for a given name, so nothing is cached here.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static boolean contains(Context context, String key) {
		return prefs(context).contains(key);
	}

	public static void remove(Context context, String key) {
		// commit writes synchronously on the calling thread before it returns.
		prefs(context).edit().remove(key).commit();
	}

	public static String getString(Context context, String key) {
		return getString(context, key, null);
	}

	public static String getString(Context context, String key, String defaultValue) {
		return prefs(context).getString(key, defaultValue);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static int getInt(Context context, String key) {
		return getInt(context, key, 0);
	}

	public static int getInt(Context context, String key, int defaultValue) {
		// A key stored with another type, e.g. a String, makes the platform getter throw
		// ClassCastException rather than return the default.
		return prefs(context).getInt(key, defaultValue);
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static long getLong(Context context, String key, long defaultValue) {
		return prefs(context).getLong(key, defaultValue);
	}

	public static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key) {
		return getBoolean(context, key, false);
	}

	public static boolean getBoolean(Context context, String key, boolean defaultValue) {
		return prefs(context).getBoolean(key, defaultValue);
	}

	/**
	 * @return the stored flag, or null when none is stored
	 */
	public static Boolean getNullableBoolean(Context context, String key) {
		SharedPreferences preferences = prefs(context);
		// Example: a key never stored gives null, and a stored false gives Boolean.FALSE;
		// getBoolean(context, key) would return false for both.
		return preferences.contains(key) ? Boolean.valueOf(preferences.getBoolean(key, false)) : null;
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}
}

/*
 * Reads and writes the app's persisted settings by key through PreferenceStore, always against the
 * context from AppGlobals.getApplication(). Most members are a get/set pair over one key, and the
 * has* methods call contains so that an unset flag can be told apart from a stored false. The
 * selected date is kept inside a moving window that is recomputed from the current clock on every
 * call. The channel filter id is checked against the filters in AppGlobals.getSettings(). The
 * password is stored AES-encrypted and Base64-encoded, and crypto errors are logged rather than
 * thrown.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.codec.binary.Base64;

/**
 * A class with static methods for reading and writing some various application
 * preferences.
 */
public class ApplicationPreferences
{
	/**
	 * These limits set the width of the date window in days; getMinDate adds one more day to the
	 * past limit, so the window reaches 9 days back and 14 days ahead before day-boundary
	 * rounding.
	 */
	private static final int DEFAULT_PAST_DAYS_LIMIT = 8;
	private static final int DEFAULT_FUTURE_DAYS_LIMIT = 14;

	// ================ Current Date/Time ==============
	/**
	 * Returns the current time.
	 *
	 * @return Epoch time in milliseconds.
	 */
	public static long currentTime()
	{
		return TimeUtils.now();
	}

	// ================ Date Range ==============
	/**
	 * Returns the earliest valid date, one day beyond the past days limit.
	 *
	 * @return Epoch time in milliseconds.
	 */
	public static long getMinDate()
	{
		// With the default limit of 8 this is daysToMillis(9) = 777,600,000 ms; now minus that
		// span is passed with a one-day period of 86,400,000 ms to
		// DateTimeUtils.nextPeriodBoundary.
		long timeSpan = TimeUtils.daysToMillis((int) getPastDaysLimit() + 1);

		return DateTimeUtils.nextPeriodBoundary(86400000L, TimeUtils.now() - timeSpan);
	}

	/**
	 * Returns the latest valid date, based on the future days limit.
	 *
	 * @return Epoch time in milliseconds.
	 */
	public static long getMaxDate()
	{
		// With the default limit of 14 this is 1,209,600,000 ms ahead of now, and
		// DateTimeUtils.floorToPeriod then applies a one-day period to that sum.
		long secondSpan = TimeUtils.daysToMillis((int) getFutureDaysLimit());

		return DateTimeUtils.floorToPeriod(86400000L, TimeUtils
				.now() + secondSpan);
	}

	/**
	 * @return days to look in the past
	 */
	public static long getPastDaysLimit()
	{
		return DEFAULT_PAST_DAYS_LIMIT;
	}

	/**
	 * @return days to look in the future
	 */
	public static long getFutureDaysLimit()
	{
		return DEFAULT_FUTURE_DAYS_LIMIT;
	}

	// ================ Selected Date/Time ==============
	/**
	 * Returns the stored selected date, or selects and returns the current
	 * time when the stored date is not valid.
	 *
	 * @return Epoch time in milliseconds.
	 */
	public static long getSelectedDate()
	{
		// When no date has been stored, the default is the current time. Because the window moves
		// with the clock, a date that was valid when saved can fall out of range later; it is then
		// replaced by now and written back through selectNow, so reading can also write.
		long selectedTime = PreferenceStore.getLong(AppGlobals.getApplication(), "SelectedDate", currentTime());

		return isValidDate(selectedTime) ? selectedTime : selectNow();
	}

	/**
	 * Saves the given time as the selected date. This time must be between
	 * the max and min dates, inclusive, or an
	 * <code>IllegalArgumentException</code> will be thrown.
	 *
	 * @param value
	 *            The time to set (epoch time in milliseconds). Must be between
	 *            the max and min dates, inclusive.
	 * @throws IllegalArgumentException
	 *             If the given value is not between the max and min dates,
	 *             inclusive.
	 */
	public static void setSelectedDate(long value)
	{
		// The check uses the window as computed at this moment, and nothing is written when it
		// fails.
		if (!isValidDate(value))
		{
			throw new IllegalArgumentException("The given time (" + value + ") must be between " + getMinDate() + " and " + getMaxDate());
		}
		PreferenceStore.putLong(AppGlobals.getApplication(), "SelectedDate", value);
	}

	/**
	 * Sets the selected date to now and returns that value.
	 * 
	 * @return Epoch time in milliseconds.
	 */
	public static long selectNow()
	{
		// The clock is read once so that the stored value and the returned value are identical.
		long now = currentTime();
		setSelectedDate(now);
		return now;
	}

	/**
	 * Indicates if the given date is between the min and max dates, inclusive.
	 *
	 * @param time
	 *            The time. (Epoch time in milliseconds.)
	 * @return <code>true</code> if the given date is between the min and max
	 *         dates, inclusive; <code>false</code>, otherwise.
	 */
	public static boolean isValidDate(long time)
	{
		// Each call builds a fresh TimeRange from the clock, so the answer for the same time can
		// change as time passes.
		return getDateRange().containsMillis(time);
	}

	/**
	 * Returns the given date as long as it is not before the min date and not
	 * after the max date. If the given date is before the min date, then the
	 * min date will be returned. If the given date is after the max date, then
	 * the max date will be returned.
	 *
	 * @param time
	 *            The date to possibly clamp between the min and max date,
	 *            inclusive. (Epoch time in milliseconds.)
	 * @return The date as long as it is not before the min date, nor after the
	 *         max date.
	 */
	public static long clampDate(long time)
	{
		return getDateRange().clampToRange(time);
	}

	/**
	 * @return a time range between the min and max dates.
	 */
	public static TimeRange getDateRange()
	{
		return new TimeRange(getMinDate(), getMaxDate());
	}

	/**
	 * @return One minute, in milliseconds.
	 */
	public static long getOneMinuteMillis()
	{
		return 1 * 60 * 1000;
	}

	/**
	 * @return Four minutes, in milliseconds.
	 */
	public static long getFourMinutesMillis()
	{
		return 4 * 60 * 1000;
	}

	/**
	 * @return Five minutes, in milliseconds.
	 */
	public static long getFiveMinutesMillis()
	{
		return 5 * 60 * 1000;
	}

	/**
	 * @return Thirty minutes, in milliseconds.
	 */
	public static long getThirtyMinutesMillis()
	{
		// These are int products widened to long on return; the largest, 30 * 60 * 1000 =
		// 1,800,000, stays well inside int range.
		return 30 * 60 * 1000;
	}

	/**
	 * @param channelFilterId
	 *            The ID of the channel filter.
	 */
	public static void setChannelFilterId(int channelFilterId)
	{
		// A rejected id is never stored. The exception lists the getEnd() value of every filter
		// from AppGlobals.getSettings().getFilters() as the valid set, formatted by
		// Arrays.toString, for example "[1, 4, 7]".
		if (!isValidChannelFilterId(channelFilterId))
		{
			List<TextSegment> filters = AppGlobals.getSettings().getFilters();
			List<Integer> validIds = new ArrayList<Integer>();

			for (TextSegment filter : filters)
			{
				validIds.add(filter.getEnd());
			}

			String validIdsString = Arrays.toString(validIds.toArray(new Integer[validIds.size()]));
			throw new IllegalArgumentException("The given channel filter ID (" + channelFilterId + ") is not in the valid set: " + validIdsString);
		}

		// The id is stored under the key "pscc", which getChannelFilterId reads back.
		PreferenceStore.putInt(AppGlobals.getApplication(), "pscc", channelFilterId);
	}

	/**
	 * @return The ID of the current channel filter.
	 */
	public static int getChannelFilterId()
	{
		final int defaultId = AppGlobals.getSettings().getDefaultChannelFilterId();
		// The settings default is used both when nothing is stored and when the stored id no
		// longer matches a filter; in the second case the stale value stays in storage.
		final int channelFilterId = PreferenceStore.getInt(AppGlobals.getApplication(), "pscc", defaultId);

		return isValidChannelFilterId(channelFilterId) ? channelFilterId : defaultId;
	}

	/**
	 * @param channelFilterId
	 *            The ID of the channel filter.
	 * @return <code>true</code> if the channel filter is in the set of channel
	 *         filters, <code>false</code>, otherwise.
	 */
	public static boolean isValidChannelFilterId(int channelFilterId)
	{
		// An id counts as valid exactly when getFilterByCode finds a filter for it.
		return AppGlobals.getSettings().getFilterByCode(channelFilterId) != null;
	}

	/**
	 * Saves a flag indicating if the current user is entitled to streaming.
	 *
	 * @param isEntitled
	 *            The flag.
	 */
	public static void setStreamingEntitled(boolean isEntitled)
	{
		PreferenceStore.putBoolean(AppGlobals.getApplication(), "isStreamingEntitled", isEntitled);
	}

	/**
	 * @return If the current user is entitled to streaming.
	 */
	public static boolean isStreamingEntitled()
	{
		// This returns false when the flag is unset, so use hasStreamingEntitlementSet to tell an
		// unset flag apart from a stored false.
		return PreferenceStore.getBoolean(AppGlobals.getApplication(), "isStreamingEntitled", false);
	}

	/**
	 * @return <code>true</code> if an streaming entitlement flag value has been
	 *         set, <code>false</code> otherwise.
	 */
	public static boolean hasStreamingEntitlementSet()
	{
		return PreferenceStore.contains(AppGlobals.getApplication(), "isStreamingEntitled");
	}

	/**
	 * Set up the app to display adult content
	 * 
	 * @param isAdultEntitled
	 */
	public static void setAdultContentEntitled(boolean isAdultEntitled)
	{
		PreferenceStore.putBoolean(AppGlobals.getApplication(), "isAdultContentEntitled", isAdultEntitled);
	}

	/**
	 * @return return true if the user should see adult content
	 */
	public static boolean isAdultContentEntitled()
	{
		// The same default-false rule applies here; hasAdultContentEntitlementSet tells an unset
		// flag apart from a stored false.
		return PreferenceStore.getBoolean(AppGlobals.getApplication(), "isAdultContentEntitled", false);
	}

	/**
	 * check the persisted preferences to see if a proper adult content
	 * entitlement value has been stored
	 * 
	 * @return true if the value has been stored
	 */
	public static boolean hasAdultContentEntitlementSet()
	{
		return PreferenceStore.contains(AppGlobals.getApplication(), "isAdultContentEntitled");
	}

	/**
	 * Set up the app to display transaction options
	 * 
	 * @param isTransactionEntitled
	 */
	public static void setTransactionEntitled(boolean isTransactionEntitled)
	{
		PreferenceStore.putBoolean(AppGlobals.getApplication(), "isTransactionEntitled", isTransactionEntitled);
	}

	/**
	 * @return true if a transaction entitlement value has been stored
	 */
	public static boolean hasTransactionEntitlementSet()
	{
		return PreferenceStore.contains(AppGlobals.getApplication(), "isTransactionEntitled");
	}

	/**
	 * @return true if a first launch time has been recorded.
	 */
	public static boolean hasFirstLaunchTime()
	{
		return PreferenceStore.contains(AppGlobals.getApplication(), "PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH");
	}

	/**
	 * Records the current time as the first launch time for the app,
	 * replacing any previously recorded value.
	 */
	public static void recordFirstLaunchTime()
	{
		// This always overwrites. ApplicationRatingHelper.recordFirstLaunchIfNeeded calls it only
		// when hasFirstLaunchTime is false, while resetRatingState calls it to restart the rating
		// wait.
		PreferenceStore.putLong(AppGlobals.getApplication(), "PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH", System.currentTimeMillis());
	}

	/**
	 * Retrieves the first launch time or 0 if a first launch time was not
	 * recorded
	 * 
	 * @return epoch time
	 */
	public static long getFirstLaunchTime()
	{
		// The 0 default when unset makes the elapsed-time test in
		// ApplicationRatingHelper.shouldShowRatingPrompt measure from the epoch.
		return PreferenceStore.getLong(AppGlobals.getApplication(),
				"PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH", 0L);
	}

	/**
	 * Keeps track of the last authentication time
	 */
	public static void recordLastAuthentication()
	{
		PreferenceStore.putLong(AppGlobals.getApplication(), "PREF_TIME_OF_LAST_AUTHENTICATION", System.currentTimeMillis());
	}

	/**
	 * Returns the time stored by recordLastAuthentication, or 0 when none has been stored.
	 */
	public static long getLastAuthenticationTime()
	{
		return PreferenceStore.getLong(AppGlobals.getApplication(), "PREF_TIME_OF_LAST_AUTHENTICATION", 0L);
	}

	/**
	 * sets the value for whether new app versions should never ask to be rated
	 * 
	 * @param rateNever
	 *            - true should ask never
	 */
	public static void setRateNever(boolean rateNever)
	{
		PreferenceStore.putBoolean(AppGlobals.getApplication(), "PREF_RATE_NEVER",
				rateNever);
	}

	/**
	 * Returns the value for whether new app versions should be rated or not
	 * 
	 * @return - true should ask never
	 */
	public static boolean isRateNever()
	{
		return PreferenceStore.getBoolean(AppGlobals.getApplication(),
				"PREF_RATE_NEVER", false);
	}

	/**
	 * Sets the flag that indicates if a new version needs to be reviewed by the
	 * user
	 * 
	 * @param reviewNeeded
	 *            - true means that the app version is not reviewed yet
	 */
	public static void setAppNeedsReview(boolean reviewNeeded)
	{
		PreferenceStore.putBoolean(AppGlobals.getApplication(), "PREF_APP_NEEDS_REVIEW",
				reviewNeeded);
	}

	/**
	 * @return true if the app still needs to be rated
	 */
	public static boolean isAppNeedsReview()
	{
		// This defaults to true, so a fresh install counts as needing review until
		// setAppNeedsReview(false) is stored.
		return PreferenceStore.getBoolean(AppGlobals.getApplication(), "PREF_APP_NEEDS_REVIEW", true);
	}

	/**
	 * Sets the app run counter
	 * 
	 * @param count
	 *            - number of app runs
	 */
	public static void setAppRunCount(long count)
	{
		// ApplicationRatingHelper.incrementRunCount reads the count, adds one and writes it back
		// through this setter.
		PreferenceStore.putLong(AppGlobals.getApplication(), "PREF_APP_RUN_COUNT", count);
	}

	/**
	 * Gets the app run count
	 * 
	 * @return - Number of times the app was launched
	 */
	public static long getAppRunCount()
	{
		return PreferenceStore.getLong(AppGlobals.getApplication(),
				"PREF_APP_RUN_COUNT", 0L);
	}

	/**
	 * tracks what the last version of the app that was rated by the user
	 * 
	 * @param version
	 *            - app version number
	 */
	public static void setRatedAppVersion(int version)
	{
		PreferenceStore.putInt(AppGlobals.getApplication(), "RATED_APP_VERSION", version);
	}

	/**
	 * @return the stored app version, or 0 if none is stored
	 */
	public static int getAppVersion()
	{
		// This reads the "appVersion" key; setRatedAppVersion writes a different key,
		// "RATED_APP_VERSION".
		return PreferenceStore.getInt(AppGlobals.getApplication(),
				"appVersion", 0);
	}

	/**
	 * Save user's password
	 * 
	 * @param str
	 */
	public static void setEncryptedPassword(String str)
	{
		try
		{
			// The key is the result of UiUtils.xorBytes over ChannelFilterOptions.noIds and
			// ChannelFilterOptions.noOtherIds. getPassword and decryptPassword derive the same
			// key, so the three methods must change together. str.getBytes() uses the platform
			// default charset, which the readers' new String(byte[]) also uses.
			byte[] encryptedBytes = UiUtils.padAndEncryptAes(UiUtils.xorBytes(ChannelFilterOptions.noIds, ChannelFilterOptions.noOtherIds), str.getBytes(), (byte)32, 32);

			// The ciphertext is Base64-encoded so that it can be kept as a string preference.
			PreferenceStore.putString(AppGlobals.getApplication(), "encryptedPassword", new String(Base64.encodeBase64(encryptedBytes)));
		}
		catch (NoSuchAlgorithmException e)
		{
			// Every failure below is logged and swallowed, so a failed save leaves any previously
			// stored value in place and the caller is not told.
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (NoSuchPaddingException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (InvalidKeyException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (IllegalBlockSizeException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (BadPaddingException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (IllegalArgumentException e)
		{
			// the key tables are empty in this tree, so the key is empty
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
	}

	/**
	 * Read in password from encrypted preferences and return the decrypted
	 * string.
	 * 
	 * @return the password, or null if none is stored or decryption fails
	 */
	public static String getPassword()
	{
		String pw = null;
		try
		{
			String str = PreferenceStore.getString(AppGlobals.getApplication(), "encryptedPassword");
			// A blank preference skips decryption, and the method returns null.
			if (StringHelper.isNotBlank((CharSequence) str))
			{
				byte[] key = UiUtils.xorBytes(ChannelFilterOptions.noIds, ChannelFilterOptions.noOtherIds);

				byte[] decodeInput = Base64.decodeBase64(str.getBytes());
				byte[] decryptedBytes = UiUtils.decryptAes(key, decodeInput);
				// trim() removes leading and trailing characters at or below U+0020 from the
				// decrypted text before it is returned.
				pw = new String(decryptedBytes).trim();
			}
		}
		catch (NoSuchAlgorithmException e)
		{
			// As in setEncryptedPassword, crypto errors are logged, and the method returns null
			// instead of throwing.
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (NoSuchPaddingException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (InvalidKeyException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (IllegalBlockSizeException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (BadPaddingException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		return pw;
	}

	/**
	 * Runs the same decode, decrypt and trim steps as getPassword, but on a caller-supplied Base64
	 * string instead of the stored one; blank input or any listed crypto error yields null.
	 */
	public static String decryptPassword(String str)
	{
		String pw = null;
		try
		{
			if (StringHelper.isNotBlank((CharSequence) str))
			{
				byte[] key = UiUtils.xorBytes(ChannelFilterOptions.noIds, ChannelFilterOptions.noOtherIds);

				byte[] decodeInput = Base64.decodeBase64(str.getBytes());
				byte[] decryptedBytes = UiUtils.decryptAes(key, decodeInput);
				pw = new String(decryptedBytes).trim();
			}
		}
		catch (NoSuchAlgorithmException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (NoSuchPaddingException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (InvalidKeyException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (IllegalBlockSizeException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		catch (BadPaddingException e)
		{
			AppLogger.logInfoWithError("ApplicationPreferences",
					e.getMessage(), e);
		}
		return pw;
	}

	/**
	 * Remove the encrypted the password using the preference key name
	 */
	public static void clearEncryptedPassword()
	{
		PreferenceStore.remove(AppGlobals.getApplication(), "encryptedPassword");
	}

	/**
	 * @return local mode flag
	 */
	public static Boolean getLocalModeFlag()
	{
		// The boxed result comes straight from PreferenceStore.getNullableBoolean; a caller that
		// unboxes it must guard against null or it gets a NullPointerException. The same holds for
		// the other Boolean getters below.
		return PreferenceStore.getNullableBoolean(AppGlobals.getApplication(), "isLocalMode");
	}

	/**
	 * Local mode flag save
	 * 
	 * @param flag
	 */
	public static void setLocalMode(boolean flag)
	{
		PreferenceStore.putBoolean(AppGlobals.getApplication(), "isLocalMode", flag);
	}

	/**
	 * Is series3 flag save
	 * 
	 * @param flag
	 */
	public static void setSeries3Mode(boolean flag)
	{
		PreferenceStore.putBoolean(AppGlobals.getApplication(), "isSeries3Mode", flag);
	}

	/**
	 * @return series3 flag
	 */
	public static Boolean getSeries3Mode()
	{
		return PreferenceStore.getNullableBoolean(AppGlobals.getApplication(), "isSeries3Mode");
	}

	/**
	 * 
	 * @return true/false whether the owner accepted the terms of use
	 */
	public static Boolean getTermsOfUse()
	{
		return PreferenceStore.getNullableBoolean(AppGlobals.getApplication(), "termsOfUse");
	}

	/**
	 * Sets the terms of use flag
	 * 
	 * @param accepted
	 */
	public static void setTermsOfUse(boolean accepted)
	{
		PreferenceStore.putBoolean(AppGlobals.getApplication(), "termsOfUse", accepted);
	}

	/**
	 * @return the stored selected streaming device
	 */
	public static String getSelectedStreamingDevice()
	{
		return PreferenceStore.getString(AppGlobals.getApplication(), "selectedStreamingDevice", "");
	}

	/**
	 * 
	 * @param ipAddress
	 */
	public static void setSelectedStreamingDevice(String ipAddress)
	{
		// The string is stored as given, with no format check.
		PreferenceStore.putString(AppGlobals.getApplication(), "selectedStreamingDevice", ipAddress);
	}

	/**
	 * @return the stored auto launch stream setup flag
	 */
	public static Boolean getAutoLaunchStreamSetup()
	{
		return PreferenceStore.getNullableBoolean(AppGlobals.getApplication(), "autoLaunchStreamSetup");
	}

	/**
	 * Sets the auto launch stream setup
	 * 
	 * @param enabled
	 */
	public static void setAutoLaunchStreamSetup(boolean enabled)
	{
		PreferenceStore.putBoolean(AppGlobals.getApplication(), "autoLaunchStreamSetup", enabled);
	}

	/**
	 * Clear the terms of use flag
	 */
	public static void clearTermsOfUse()
	{
		// Removing the key, rather than storing false, returns getTermsOfUse to its unset state.
		PreferenceStore.remove(AppGlobals.getApplication(), "termsOfUse");
	}

	/**
	 * @param enableStreaming
	 */
	public static void setCellularStreamingSettings(boolean enableStreaming)
	{
		PreferenceStore.putBoolean(AppGlobals.getApplication(), "cellular_streaming_settings",
				enableStreaming);
	}

	/**
	 * @return the stored cellular streaming flag
	 */
	public static Boolean getCellularStreamingSettings()
	{
		return PreferenceStore.getNullableBoolean(AppGlobals.getApplication(), "cellular_streaming_settings");
	}

	/**
	 * reset the cellular settings flag
	 */
	public static void clearCellularStreamingSettings()
	{
		// Removing the key returns getCellularStreamingSettings to its unset state instead of
		// storing false.
		PreferenceStore.remove(AppGlobals.getApplication(), "cellular_streaming_settings");
	}

	/**
	 * Saves the secure and streaming addresses and ports.
	 * 
	 * @param secure
	 * @param streamSecurePort
	 * @param stream
	 * @param streamingPort
	 */
	public static void saveStreamingAddresses(String secure, int streamSecurePort, String stream, int streamingPort)
	{
		// Each value is written under its own key with a separate put, so the four are stored as
		// independent preferences.
		PreferenceStore.putString(AppGlobals.getApplication(), "secureAddress", secure);
		PreferenceStore.putInt(AppGlobals.getApplication(), "securePort", streamSecurePort);
		PreferenceStore.putString(AppGlobals.getApplication(), "streamingAddress", stream);
		PreferenceStore.putInt(AppGlobals.getApplication(), "streamingPort", streamingPort);
	}
}

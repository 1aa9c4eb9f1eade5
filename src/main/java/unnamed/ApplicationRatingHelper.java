/*
 * Keeps the counters and timestamps that drive the in-app rating prompt, storing all of them
 * through ApplicationPreferences. shouldShowRatingPrompt combines the run count, first launch time
 * and last authentication time recorded here with the session's rating support and the never-rate
 * and needs-review flags. resetRatingState restarts the whole wait.
 */
package unnamed;

/**
 * Helper for recording the app run count, first app launch time and last
 * authentication time, and for deciding when to prompt for a rating.
 */
public class ApplicationRatingHelper
{
	/**
	 * Records first launch time if none has been recorded yet.
	 */
	public static void recordFirstLaunchIfNeeded()
	{
		// Only a call made while nothing is stored writes, so later calls keep the original time;
		// recordFirstLaunch, by contrast, always overwrites.
		if (!ApplicationPreferences.hasFirstLaunchTime())
		{
			ApplicationPreferences.recordFirstLaunchTime();
		}
	}

	/**
	 * Record first launch time
	 */
	public static void recordFirstLaunch()
	{
		ApplicationPreferences.recordFirstLaunchTime();
	}

	/**
	 * Record last authentication
	 */
	public static void recordAuthentication()
	{
		ApplicationPreferences.recordLastAuthentication();
	}

	/**
	 * Increment the app run count
	 */
	public static void incrementRunCount()
	{
		long runCount = ApplicationPreferences.getAppRunCount();
		// The pre-increment stores the old count plus one; for example, 14 becomes 15, the run
		// count at which the prompt becomes possible.
		ApplicationPreferences.setAppRunCount(++runCount);
	}

	/**
	 * Does nothing; rated versions are not tracked.
	 * 
	 * @param version
	 */
	public static void markRatedVersion(int version)
	{
	}

	/**
	 * resets the rating behavior: records the first launch time, marks the
	 * app as needing review and resets the run count
	 */
	public static void resetRatingState()
	{
		// Overwriting the first launch time and zeroing the count means a new prompt needs another
		// 15 runs and more than 14 days from now.
		ApplicationRatingHelper.recordFirstLaunch();
		ApplicationPreferences.setAppNeedsReview(true);
		ApplicationPreferences.setAppRunCount(0L);
	}

	/**
	 * This returns result about app needing rating
	 * 
	 * @return true if the rating prompt should be shown
	 */
	public static boolean shouldShowRatingPrompt()
	{
		boolean show = false;
		if (AppGlobals.getSessionManager().isAppRatingSupported())
		{
			String tag = "ApplicationRatingUtility";
			AppLogger.logWarning(tag, "Application rating is supported by partner");

			if (!ApplicationPreferences.isRateNever())
			{
				AppLogger.logWarning(tag, "NeverRate flag is false");

				if (ApplicationPreferences.isAppNeedsReview())
				{
					// if the app needs review, then check that enough time has
					// passed since the first launch and the app has run often enough

					AppLogger.logWarning(tag, "First Launch Time   :: " + ApplicationPreferences.getFirstLaunchTime());
					AppLogger.logWarning(tag, "Current Time        :: " + System.currentTimeMillis());
					AppLogger.logWarning(tag, "Total App Run Count :: " + ApplicationPreferences.getAppRunCount());

					// Both thresholds must hold: at least 15 runs, and strictly more than
					// 1,209,600,000 ms (14 days) since first launch. With no first launch
					// recorded, the stored time reads as 0, so the elapsed time is the full epoch
					// time and this part passes.
					if (ApplicationPreferences.getAppRunCount() >= 15L &&
							((System.currentTimeMillis() - ApplicationPreferences.getFirstLaunchTime()) > 1209600000L))
					{
						AppLogger.logWarning(tag, "Time elapsed    ::" + 1209600000L);
						AppLogger.logWarning(tag, "First Auth Time :: " + ApplicationPreferences.getLastAuthenticationTime());
						AppLogger.logWarning(tag, "Current Time    :: " + System.currentTimeMillis());

						// now to figure out last authentication time and
						// currentTime difference
						if ((System.currentTimeMillis() - ApplicationPreferences.getLastAuthenticationTime()) > 30000L)
						{
							AppLogger.logWarning(tag, "30 seconds have passed since login");
							show = true; // app really needs to prompt being
											// rated, all conditions are
											// satisfied
						}
					}
				}
			}
		}

		return show;
	}
}

/*
 * Wall-clock time and conversions to milliseconds.
 */
package unnamed;

public class TimeUtils
{
	public static long now()
	{
		return System.currentTimeMillis();
	}

	public static long secondsToMillis(int secs)
	{
		return 1000L * (long) secs;
	}

	public static long secondsToMillis(float secs)
	{
		return (long) (1000 * secs);
	}

	public static long daysToMillis(int days)
	{
		// 24L makes the product long; for example, 14 days is 1,209,600,000 ms.
		return 24L * 60 * 60 * 1000 * (long) days;
	}
}

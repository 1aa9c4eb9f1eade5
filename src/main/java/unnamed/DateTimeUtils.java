/*
 * Date and time helpers: millisecond arithmetic for snapping to period boundaries and checking
 * tolerances, formatting of weekdays, dates and clock times, and conversion between NPT strings
 * and seconds. The formatting follows the user's 24-hour and day/month order settings from
 * AppGlobals.getSettings(). Each call builds a new SimpleDateFormat in the default locale and time
 * zone, unless the method sets UTC or a given zone. Methods taking millisecond ticks that check
 * for -1 treat it as no value and return an empty string. Settings-based methods need AppGlobals'
 * global manager to be set, by initialize or setGlobalManager, before they run.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateTimeUtils {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public static Date now() {
        // Built from TimeUtils.now(), the same source used by isWithinNow and
        // floorToPeriodFromNow, so these helpers agree on the current time.
        return new Date(TimeUtils.now());
    }

    /**
     * Centres a window of tolerance on either side of target and asks MathUtils.isInRange; for
     * target 1000 and tolerance 50 the window is 950 to 1050.
     */
    public static boolean isWithin(final long target, final long test, final long tolerance) {
        return MathUtils.isInRange(test, target - tolerance, target + tolerance);
    }

    public static boolean isWithinNow(final long test, final long tolerance) {
        return isWithin(TimeUtils.now(), test, tolerance);
    }

    /**
     * Compares the yyyy-MM-dd renderings of both dates in the default zone, so two times an hour
     * apart across local midnight are different days.
     */
    public static boolean isSameDay(final Date d1, final Date d2) {
        return formatIsoDate(d1).equals(formatIsoDate(d2));
    }

    /**
     * Only the weekday name is compared, so two timestamps any multiple of seven days apart count
     * as the same weekday.
     */
    public static boolean isSameWeekday(final long d1, final long d2) {
        final SimpleDateFormat f = new SimpleDateFormat("EEE");
        return f.format(new Date(d1)).equals(f.format(new Date(d2)));
    }

    public static String formatWeekdayShort(final Date d) {
        return new SimpleDateFormat("EEE").format(d);
    }

    public static String formatDayMonth(final Date d) {
        return new SimpleDateFormat(dateFormatPattern()).format(d);
    }

    /**
     * A null date gives an empty string; the 12-hour pattern here has no space before the AM/PM
     * marker, unlike formatClockTime.
     */
    public static String formatTime(final Date d) {
        String formattedTime = "";
        if (d != null) {
            final String template = AppGlobals.getSettings().is24HourClock() ? "HH:mm" : "h:mma";
            formattedTime = new SimpleDateFormat(template).format(d);
        }
        return formattedTime;
    }

    /**
     * 1800000 ms is thirty minutes; for 4,000,000 ms the remainder is 400,000 and the result is
     * 3,600,000.
     */
    public static long floorToHalfHour(final long millis) {
        return floorToPeriod(1800000L, millis);
    }

    public static long floorToPeriod(final long periodMillis, final long now) {
        return now - remainder(periodMillis, now);
    }

    public static long floorToPeriodFromNow(final long periodMillis) {
        return floorToPeriod(periodMillis, TimeUtils.now());
    }

    /**
     * Always moves forward a full period, even when now already sits on a boundary: with period
     * 1,800,000, both 3,600,000 and 4,000,000 give 5,400,000.
     */
    public static long nextPeriodBoundary(final long periodMillis, final long now) {
        return floorToPeriod(periodMillis, now) + periodMillis;
    }

    /**
     * An exact multiple steps back a whole increment, otherwise the value drops to the multiple
     * below: with increment 30, 90 gives 60 and 95 gives 90.
     */
    public static long previousMultiple(final long increment, final long seconds) {
        final long remainder = seconds % increment;
        if (remainder == 0) {
            return seconds - increment;
        } else {
            return seconds - remainder;
        }
    }

    /**
     * The mirror of previousMultiple: the result is always strictly greater than seconds, so with
     * increment 30 both 90 and 95 give 120.
     */
    public static long nextMultiple(final long increment, final long seconds) {
        final long remainder = seconds % increment;
        long base = seconds;
        if (remainder != 0) {
            base -= remainder;
        }
        return base + increment;
    }

    /**
     * A periodMillis of zero throws ArithmeticException from the long remainder; the result keeps
     * the sign of now.
     */
    public static long remainder(final long periodMillis, final long now) {
        return now % periodMillis;
    }

    /**
     * Joins the date part from dateFormatPattern with a clock part chosen by the 24-hour setting,
     * giving for example "dd/M HH:mm" or "M/dd h:mm a".
     */
    public static String formatTimeWithDay(final Date d) {
        final StringBuilder pattern = new StringBuilder();
        pattern.append(dateFormatPattern()).append(" ");
        if (AppGlobals.getSettings().is24HourClock()) {
            pattern.append("HH:mm");
        } else {
            pattern.append("h:mm a");
        }
        return new SimpleDateFormat(pattern.toString()).format(d);
    }

    /**
     * Today's date shows the short weekday followed by the caller's suffix; any other date shows
     * weekday, month and day without the suffix.
     */
    public static String formatDayWithSuffix(final String suffix, final Date d) {
        if (isToday(d)) {
            return new SimpleDateFormat("EEE").format(d) + " " + suffix;
        } else {
            return new SimpleDateFormat("EEE MMM dd").format(d);
        }
    }

    /**
     * Same choice as formatDayWithSuffix, but with full weekday and month names.
     */
    public static String formatLongDayWithSuffix(final String suffix, final Date d) {
        if (isToday(d)) {
            return new SimpleDateFormat("EEEE").format(d) + " " + suffix;
        } else {
            return new SimpleDateFormat("EEEE MMMM dd").format(d);
        }
    }

    public static String formatFullDate(final Date d) {
        return new SimpleDateFormat("EEE, MMM dd, yyyy").format(d);
    }

    public static String formatHour(final Date d) {
        final SimpleDateFormat hourFormat;
        if (AppGlobals.getSettings().is24HourClock()) {
            hourFormat = new SimpleDateFormat("H");
        } else {
            hourFormat = new SimpleDateFormat("h");
        }
        return hourFormat.format(d);
    }

    public static String formatMinutes(final Date d) {
        return new SimpleDateFormat("mm").format(d);
    }

    /**
     * Converts a UNIX timetick to a localized weekday string.
     */
    public static String formatWeekdayShortMillis(final long ticks) {
        final SimpleDateFormat format = new SimpleDateFormat("EEE");
        return format.format(new Date(ticks));
    }

    public static String formatWeekdayLongMillis(final long ticks) {
        final SimpleDateFormat format = new SimpleDateFormat("EEEE");
        return format.format(new Date(ticks));
    }

    /**
     * Converts a UNIX timetick to a localized day-month string.
     */
    public static String formatDayMonthMillis(final long ticks) {
        String dateDisplayed = "";
        // -1 marks a missing time and yields an empty string instead of a formatted date.
        if (ticks != -1L) {
            String pattern = dateFormatPattern();
            dateDisplayed = new SimpleDateFormat(pattern).format(new Date(ticks));
        }
        return dateDisplayed;
    }

    public static String formatMonthDayMillis(final long ticks) {
        String dateDisplayed = "";
        if (ticks != -1L) {
            String pattern = "MMMM dd";
            String datePattern = dateFormatPattern();
            // dateFormatPattern returns only "dd/M" or "M/dd", so the month is spelled in full and
            // placed after the day only in the day-first case.
            if (datePattern.equals("dd/M")) {
                pattern = "dd MMMM";
            } else if (datePattern.equals("M/dd")) {
                pattern = "MMMM dd";
            }
            dateDisplayed = new SimpleDateFormat(pattern).format(new Date(ticks));
        }
        return dateDisplayed;
    }

    /**
     * Like formatTime, but the 12-hour pattern has a space before the AM/PM marker.
     */
    public static String formatClockTime(final Date d) {
        String timeDisplayed = "";
        if (d != null) {
            String pattern = AppGlobals.getSettings().is24HourClock() ? "HH:mm" : "h:mm a";
            timeDisplayed = new SimpleDateFormat(pattern).format(d);
        }
        return timeDisplayed;
    }

    /**
     * Converts a UNIX timetick to a localized clock time string.
     */
    public static String formatClockMillis(final long ticks) {
        // Millisecond form of formatTime, with -1 giving an empty string.
        String timeDisplayed = "";
        if (ticks != -1L) {
            String pattern = AppGlobals.getSettings().is24HourClock() ? "HH:mm" : "h:mma";
            timeDisplayed = new SimpleDateFormat(pattern).format(new Date(ticks));
        }
        return timeDisplayed;
    }

    /**
     * Converts a UNIX timetick to a localized clock time string.
     */
    public static String formatClockTimeMillis(final long ticks) {
        // Millisecond form of formatClockTime, with -1 giving an empty string.
        String timeDisplayed = "";
        if (ticks != -1L) {
            String pattern = AppGlobals.getSettings().is24HourClock() ? "HH:mm" : "h:mm a";
            timeDisplayed = new SimpleDateFormat(pattern).format(new Date(ticks));
        }
        return timeDisplayed;
    }

    public static long addHours(long ticks, int hours) {
	    // Adds hours in a UTC calendar, which has no daylight-saving shifts, so the result is
	    // ticks plus hours times 3,600,000 ms.
	    Calendar cal = toUtcCalendar(ticks);
	    cal.add(Calendar.HOUR, hours);
	    return cal.getTimeInMillis();
    }

	public static Calendar toUtcCalendar(long ticks) {
		Calendar cal = new GregorianCalendar();
		cal.setTimeInMillis(ticks);
		// Setting the zone after the time keeps the same instant and changes only how fields such
		// as hour and day are computed.
		cal.setTimeZone(UTC);
		return cal;
	}

	/**
	 * Uses the deprecated Date setters in the default zone to move the current time to hour 20,
	 * minute 0 on today's date.
	 */
	public static long todayEightPm() {
        Long milliseconds = Long.valueOf(System.currentTimeMillis());
        Date d = new Date();
        d.setHours(20);
        d.setMinutes(0);
        d.setDate(new Date(milliseconds.longValue()).getDate());
        return d.getTime();
    }
    
    public static String formatUtcDateMillis(long ticks) {
        // Uses the user's date format from settings rather than a fixed pattern, rendered in UTC
        // through formatInZone.
        return formatInZone(new Date(ticks), UTC);
    }
    
    public static String formatMonthDayYear(Date d) {
        // Renders in UTC, so a Date near midnight may show a different day than the local-zone
        // formatters do.
        return formatWithPatternUtc(d, "MMM dd, yyyy");
    }
    
    private static String formatWithPatternUtc(Date d, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(UTC);
        return f.format(d);
    }
    
    public static String formatUtcDate(final Date d) {
        return formatUtcDateMillis(d.getTime());
    }

    // Round-trips the ticks through a UTC calendar.
    public static long toUtcMillis(final long ticks) {
        return toUtcCalendar(ticks).getTimeInMillis();
    }
    
    /**
     * Formats a duration in seconds to a duration in the format "X hr Y min."
     *
     * @param secs The length in seconds.
     *
     * @return The given duration in the format "X hr Y min." Both pieces are optional, so a
     * component that is zero will not be returned.
     */
    public static String formatDurationHm(final int secs) {
        // Hours are truncated and leftover seconds rounded to the nearest minute: 5430 s gives 1
        // hour and 30.5 minutes rounded to 31, so "1 hr 31 min " with a trailing space; 0 gives an
        // empty string.
        StringBuilder buff = new StringBuilder();
        int hours = secs / 3600;
        final int mins = (int)Math.round((secs - (hours*60*60)) / 60.0);
        if (hours == 1) {
            buff.append(hours).append(" hr ");
        } else if (hours > 0) {
            buff.append(hours).append(" hrs ");
        }
        if (mins > 0) {
            buff.append(mins).append(" min ");
        }
        return buff.toString();
    }

    public static boolean isRecent(final Date d) {
        return isRecentMillis(d.getTime());
    }

    public static boolean isRecentMillis(final long ticks) {
        // 24 × 60 × 60 × 1000 × 2 is 172,800,000 ms, two days, which still fits in int arithmetic;
        // anything later than that cutoff counts as recent, future times included.
        return (ticks > System.currentTimeMillis() - (24 * 60 * 60 * 1000 * 2));
    }
    
    public static String formatWeekdayAbbrev(final Date date) {
        return new SimpleDateFormat("EEE").format(date);
    }

    public static String formatWeekdayLong(final Date date) {
        return new SimpleDateFormat("EEEE").format(date);
    }

    public static String formatWeekdayAbbrevMillis(final long ticks) {
        return formatWeekdayAbbrev(new Date(ticks));
    }

    public static String formatWeekdayLongFromMillis(final long ticks) {
        return formatWeekdayLong(new Date(ticks));
    }
    
    public static boolean isToday(final Date date) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // Era, year and day of year are all taken in the default zone, so the same calendar date
        // in another year is not today.
        return today.get(Calendar.ERA) == day.get(Calendar.ERA) &&
               today.get(Calendar.YEAR) == day.get(Calendar.YEAR) &&
               today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isTodayMillis(final long ticks) {
        Date date = new Date(ticks);
        return isToday(date);
    }

    public static String formatWithUserFormat(Date d) {
        DateFormat dateFormat = AppGlobals.getSettings().getDateFormat();
        // The format object from settings is switched to UTC before use, so the result shows the
        // UTC date.
        dateFormat.setTimeZone(UTC);
        String resultTemp = dateFormat.format(d);
        return resultTemp;
    }
     
    public static String formatAmPm(Calendar c) {
       SimpleDateFormat dateFormat = new SimpleDateFormat("a");
       // The formatter uses c as its calendar, so the marker reflects c's zone rather than the
       // default one.
       dateFormat.setCalendar(c);
       dateFormat.toLocalizedPattern();
       String resultTemp = dateFormat.format(c.getTime());
       return(resultTemp);
    }
    
    public static int amPmField(Calendar c) {
        // Gives Calendar.AM (0) or Calendar.PM (1) as computed in c's own zone.
        return c.get(Calendar.AM_PM);
    }
    
    private static String dateFormatPattern() {
        final String pattern;
        final char[] order = AppGlobals.getSettings().getDateFormatOrder();
        int i=0;
        // The first 'd' or 'M' in the settings order decides and other letters such as 'y' are
        // skipped: order {'y','d','M'} gives "dd/M", and an order with neither letter gives
        // "M/dd".
        for (; i< order.length; i++) {
        	if (order[i] == 'd') {
                pattern = "dd/M";
                return pattern;
        	} else if (order[i] == 'M') {
                pattern = "M/dd";
                return pattern;
        	}
		}
        pattern = "M/dd";
        return pattern;
    }

    public static SimpleDateFormat weekdayDayMonthFormat() {
        // Same selection as dateFormatPattern, with the abbreviated weekday in front.
        for (char c : AppGlobals.getSettings().getDateFormatOrder()) {
            if (c == 'd') {
                return new SimpleDateFormat("EEE dd/M");
            } else if (c == 'M') {
                return new SimpleDateFormat("EEE M/dd");
            }
        }

        // Fallback
        return new SimpleDateFormat("EEE M/dd");
    }

    /**
     * Formats the given date with the user's date format in the provided time zone (if non-null).
     * @param date The date to format
     * @param tz The time zone in which to format the date or null for default
     * @return A String representation of the given date in the given time zone.
     */
    public static String formatInZone(final Date date, final TimeZone tz) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(date);
        DateFormat f = AppGlobals.getSettings().getDateFormat();
        // With a null zone the settings format keeps whatever zone it already has.
        if (tz != null) {
            f.setTimeZone(tz);
        }
        
        return f.format(date);
    }

    public static DateFormat userDateFormat() {
        CharSequence format = "d/M/yy";// Default fallback to always spec day first
        char[] dateFormatOrder = AppGlobals.getSettings().getDateFormatOrder();

        // find the first year, month or day letter and order the pattern by it
        boolean formatFound = false;
        int dataCount;
        // The loop stops at the first 'M', 'd' or 'y', unlike dateFormatPattern, which skips 'y':
        // order {'y','M','d'} gives "yy/M/d".
        for (dataCount = 0; dataCount < dateFormatOrder.length && !formatFound; dataCount++) {
            switch (dateFormatOrder[dataCount]) {
            case 'M':
                format = "M/d/yy";
                formatFound = true;
                break;
            case 'd':
                format = "d/M/yy";
                formatFound = true;
                break;
            case 'y':
                format = "yy/M/d";
                formatFound = true;
                break;
            }
        }
        return new SimpleDateFormat(format.toString());
    }

    public static String formatIsoDate(final Date _date) {
        // Gives a year-month-day string in the default zone that sorts in date order; isSameDay
        // relies on it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(_date);
    }

    /**
     * Converts an NPT string in the format "hour:min:sec.milli" into seconds.
     *
     * @param nptString
     *            NPT string
     * @return number of seconds.
     * @throws ParseException
     *             thrown if the NPT string is invalid.
     */
    public static int parseNptSeconds(final String nptString) throws ParseException {
        int millis = 0;
        // A null or blank string, or one that is blank once the prefix is removed, yields 0 rather
        // than an error.
        if (StringHelper.isNotBlank(nptString)) {
            // Only the first "npt=" after trimming is removed; replaceFirst treats it as a regex,
            // but it contains no special characters.
            final String stringSafe = nptString.trim().replaceFirst("npt=", "");
            if (StringHelper.isNotBlank(stringSafe)) {
                final String[] nptSplit = stringSafe.split(":");
                // split drops trailing empty strings, so an input of only colons such as ":" gives
                // an empty array and this ParseException; non-numeric parts throw
                // NumberFormatException instead.
                if (nptSplit.length == 0) {
                    throw new ParseException("Invalid NPT string: " + stringSafe, 0);
                } else if (nptSplit.length == 1) {
                    // A single part is seconds, possibly fractional: "12.5" gives 12500 ms.
                    millis = (int) (Float.parseFloat(nptSplit[0].trim()) * 1000.0F);
                } else if (nptSplit.length == 2) {
                    millis += (int) (Float.parseFloat(nptSplit[1].trim()) * 1000.0F);
                    // The cast applies before the multiplication, so fractional minutes are
                    // dropped: "2:30.25" gives 30250 + 120000 = 150250 ms.
                    millis += (int) Float.parseFloat(nptSplit[0].trim()) * 60000;
                } else if (nptSplit.length >= 3) {
                    // with more than three parts, the parts after the third are ignored
                    millis += (int) (Float.parseFloat(nptSplit[2].trim()) * 1000.0F);
                    // Minutes and hours must be whole numbers here: "1:02:03.5" gives 3500 +
                    // 120000 + 3600000 = 3723500 ms.
                    millis += Integer.parseInt(nptSplit[1].trim()) * 60000;
                    millis += Integer.parseInt(nptSplit[0].trim()) * 3600000;
                }
            }
        }
        // Integer division drops leftover milliseconds, so 3723500 ms becomes 3723 s.
        return millis / 1000;
    }

    /**
     * Converts an NPT string in the format "hh:mm:ss" from a time in seconds
     *
     * @param nptInSeconds The number of seconds
     * @return An NPT time String in the format "hh:mm:ss"
     */
    public static String formatNptTime(final int nptInSeconds) {

        if (nptInSeconds < 0) {
            throw new IllegalArgumentException("Negative NPT time values are not supported");
        }

        // For 3725 s, secs is 5, mins is (3720 / 60) % 60 = 2 and hrs is (62 - 2) / 60 = 1, giving
        // "01:02:05"; more than 99 hours prints more than two hour digits.
        final long secs = nptInSeconds % 60;
        final long mins = ((nptInSeconds - secs) / 60) % 60;
        final long hrs = (((nptInSeconds - secs) / 60) - mins) / 60;

        return String.format("%02d:%02d:%02d", hrs, mins, secs);
    }

}

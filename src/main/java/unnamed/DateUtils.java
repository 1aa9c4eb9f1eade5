/*
 * Converts between Date values, epoch milliseconds and text, defaulting to GMT and to the patterns
 * "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss". The two lenient parsers split input on any non-digit, so
 * any separator works, and fill missing trailing fields with defaults. Every parse failure is
 * rethrown as an unchecked RuntimeException, so callers need no checked handling. A new
 * SimpleDateFormat is built on each call rather than kept in shared state.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {
    /**
     * An unknown tz id makes TimeZone.getTimeZone fall back to GMT instead of failing; a
     * ParseException is wrapped unchecked.
     */
    public static Date parseDate(String date, String format, String tz) {
        DateFormat fmt;
        try {
            fmt = new SimpleDateFormat(format);
            fmt.setTimeZone(TimeZone.getTimeZone(tz));
            return fmt.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static Date parseDate(String date) {
        return parseDate(date, "yyyy-MM-dd", "GMT");
    }

    public static String formatDate(Date date,
            String format, String tz) { 
        DateFormat fmt = new SimpleDateFormat(format);
        fmt.setTimeZone(TimeZone.getTimeZone(tz));
        return fmt.format(date);
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss", "GMT");
    }

    public static String formatDate(Date date) {
        return formatDate(date, "yyyy-MM-dd", "GMT");
    }
    
    public static Date parseDateTime(String datetime) {
        Calendar cal = new GregorianCalendar();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        // A new GregorianCalendar starts at the current instant, and set(year, ...) leaves
        // milliseconds alone, so they are cleared here to make equal inputs give equal results.
        cal.set(Calendar.MILLISECOND, 0);
        try {
            // The limit of 6 stops splitting after five separators, so any text after the seconds
            // stays inside the sixth field and then fails parseInt.
            String[] fields = datetime.split("\\D", 6);
            int year = intPartOr(fields, 0, 1970);
            int mon = intPartOr(fields, 1, 1);
            int day = intPartOr(fields, 2, 1);
            int hour = intPartOr(fields, 3, 0);
            int min = intPartOr(fields, 4, 0);
            int sec = intPartOr(fields, 5, 0);
            // Calendar months are zero-based, so a parsed month of 1 becomes 0; input of only a
            // year and month gets day 1 and time 00:00:00.
            cal.set(year, mon-1, day, hour, min, sec);
            return cal.getTime();
        } catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Only fields past the end of the array take the default; a field that is present but empty,
     * such as one produced by two adjacent separators, throws NumberFormatException.
     */
    private static int intPartOr(String[] fields, int pos,int elseVal) {
        return pos < fields.length ? Integer.parseInt(fields[pos]) : elseVal;
    }

    public static long parseDateTimeMillis(String datetime) {
        return DateUtils.parseDateTime(datetime).getTime();
    }
    
    /**
     * The result lies on the epoch day in GMT, so its getTime() is milliseconds since midnight:
     * "01:30" gives 5400000.
     */
    public static Date parseTimeOfDay(String datetime) {
        try {
            String[] fields = datetime.split("\\D", 3);
            int hour = intPartOr(fields, 0, 0);
            int min = intPartOr(fields, 1, 0);
            int sec = intPartOr(fields, 2, 0);
            return timeOfDayToDate(hour, min, sec);
        } catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }

    public static String formatEpochMillis(long millis) {
        return formatDateTime(new Date(millis));
    }

    private static Date timeOfDayToDate(int hour, int min, int sec) {
        Calendar cal = new GregorianCalendar();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(1970, 0, 1, hour, min, sec);
        return cal.getTime();
    }
}

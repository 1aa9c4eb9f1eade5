/*
 * Callback through which the schedule picker reports a committed time or a nudged time.
 */
package unnamed;

import java.util.Calendar;

public interface CalendarChangeListener {
    void onDateCommitted(Calendar calendar);

    void onDateNudged(Calendar calendar);
}

/*
 * A tracker adapter that reports each lifecycle and tracking callback as a log message and does
 * nothing else with it. Activity start and stop lines take the screen name from the activity,
 * session, media and view events are logged through their toString, and attribute set and removal
 * log the field and value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.torvatro.android.view.CoreActivity;

public class LogAdapter extends TrackerAdapter {
    public LogAdapter(Context context) {
        super(context);
    }

    @Override
    public void start() {
        AppLogger.logError("LogAdapter", "Log Adapter Registered");
    }

    @Override
    public void onResume(Activity activity) {
        // Every tracked activity must be a CoreActivity; any other Activity makes this cast throw
        // ClassCastException, and onPause has the same requirement.
        AppLogger.logWarning("LogAdapter", String.format("START Activity \"%s\" (%s)", ((CoreActivity)activity).getScreenName(), activity.getClass().getName()));
    }

    @Override
    public void onPause(Activity activity) {
        AppLogger.logWarning("LogAdapter", String.format("STOP Activity \"%s\" (%s)", ((CoreActivity)activity).getScreenName(), activity.getClass().getName()));
    }

    @Override
    public void flush() {
        AppLogger.logError("LogAdapter", "Log Adapter Flushed");
    }

    @Override
    protected void onSessionEvent(TypedReference interactionEvent) {
        AppLogger.logWarning("LogAdapter", "Interaction Event: " + interactionEvent.toString());
    }

    @Override
    protected void onMediaEvent(MediaEventImpl mediaEvent) {
        AppLogger.logWarning("LogAdapter", "Media Event: " + mediaEvent.toString());
    }

    @Override
    protected void onViewEvent(IdValue viewEvent) {
        AppLogger.logWarning("LogAdapter", "View Event: " + viewEvent.toString());
    }

    @Override
    protected void onAttributeSet(SessionField field, String value) {
        // The field and value are concatenated as given, so a null value prints as "null".
        AppLogger.logWarning("LogAdapter", "Property Set: " + field + " = " + value);
    }

    @Override
    protected void onAttributeRemoved(SessionField field) {
        AppLogger.logWarning("LogAdapter", "Property Cleared: " + field);
    }
}

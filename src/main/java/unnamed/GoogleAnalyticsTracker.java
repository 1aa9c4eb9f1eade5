/*
 * Adapts the tracker adapter's callbacks to EasyTracker. start binds EasyTracker to the context
 * and takes its tracker. Activity resume and pause mark activity start and stop. Session, media
 * and view events become Analytics events or screen views. The tracker field is shared by all
 * these handlers and stays null until start runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.Tracker;
import com.torvatro.android.view.CoreActivity;

/**
 * Forwards sessions, media events and screen views to EasyTracker.
 */
public class GoogleAnalyticsTracker extends TrackerAdapter {

    /**
     * Null until start runs; closeTracker does not reset it, so a later start closes the same
     * tracker again before replacing it.
     */
    private Tracker tracker;

    public GoogleAnalyticsTracker(Context ctx) { super(ctx); }

    /**
     * start must run before onResume or any event handler, since those use tracker directly.
     * Calling start again closes the previous tracker first.
     */
    @Override
    public void start() {
        if (tracker != null) {
            closeTracker();
        }
        EasyTracker.getInstance().setContext(getContext());
        tracker = EasyTracker.getTracker();
    }

    /**
     * Dispatches pending hits before closing. Does nothing if start never ran.
     */
    public void closeTracker() {
        if (tracker != null) {
            flush();
            tracker.close();
        }
    }

    @Override
    public void onResume(Activity activity) {
        EasyTracker.getInstance().activityStart(activity);
        // The activity must be a CoreActivity, or this cast throws ClassCastException.
        tracker.sendView(((CoreActivity)activity).getScreenName());
    }

    @Override
    public void onPause(Activity activity) {
        EasyTracker.getInstance().activityStop(activity);
    }

    @Override
    public void flush() {
        GAServiceManager.getInstance().dispatch();
    }

    @Override
    protected void onSessionEvent(TypedReference e) {
        // The event category is the reference type's value, the action is the owner's label, the
        // label is the reference's own label, and the value is its version.
        tracker.sendEvent(e.getType().getValue(), e.getOwner().getLabel(), e.getLabel(), e.getVersion());
    }

    @Override
    protected void onMediaEvent(MediaEventImpl e) {
        // The position is cast to long to form the event value.
        tracker.sendEvent(InputSourceType.MEDIA.getValue(), e.getType().getLabel(), e.describeSource(), (long) e.getPosition());
    }

    @Override
    protected void onViewEvent(IdValue e) {
        // The event id is sent as the screen name.
        tracker.sendView(e.getId());
    }
}

/*
 * Keeps a lock-guarded list of StreamingListener objects and fans events out to them. Subclasses
 * call the notify methods, which take a snapshot of the list and then invoke onStatusChanged,
 * onRetry or onFailure on each listener outside the lock. A listener that registers or throws
 * during a callback therefore cannot disturb the iteration.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNotifier implements StreamingCallback {

    /**
     * Guarded by its own monitor. setListener appends rather than replaces, so registering the
     * same listener twice makes it receive every event twice.
     */
    protected List<StreamingListener> listeners = new ArrayList<StreamingListener>();
    protected Context context;

    public BaseNotifier() {
    }

    public BaseNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void setListener(StreamingListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    // Copies the listeners so callbacks run outside the lock
    private StreamingListener[] listenersSnapshot() {
        synchronized (listeners) {
            return listeners.toArray(new StreamingListener[listeners.size()]);
        }
    }

    protected void notifySuccess(StreamMetadata streamMetadata) {
        for (StreamingListener listener : listenersSnapshot()) {
            listener.onStatusChanged(StreamStatus.SUCCESS, streamMetadata);
        }
    }

    /**
     * Success is reported through onRetry here, not through onStatusChanged as in notifySuccess.
     */
    protected void notifySuccessResult(StreamMetadata streamMetadata) {
        for (StreamingListener listener : listenersSnapshot()) {
            listener.onRetry(StreamStatus.SUCCESS, streamMetadata);
        }
    }

    protected void notifyStatus(StreamStatus status, String message, String snippet) {
        for (StreamingListener listener : listenersSnapshot()) {
            listener.onFailure(status, message, snippet);
        }
    }

    /**
     * Listeners see a null snippet when this two-argument form is used.
     */
    protected void notifyStatus(StreamStatus status, String message) {
        notifyStatus(status, message, null);
    }

    @Override
    public long getPosition() {
        // Returns the same fixed value for every instance unless a subclass overrides it.
        return Long.MAX_VALUE;
    }
}

/*
 * Fans analytics calls out to every registered TrackerAdapter, keyed by TrackerType, through one
 * lazily created shared instance. registerAdapter starts an adapter before storing it. Each
 * fan-out method (track2, onActivityStart and onActivityStop, flush2, and setting or clearing
 * runtime properties) loops over the map and catches exceptions per adapter, so one failing
 * adapter neither stops the others nor reaches the caller. Events sent before any adapter is
 * registered reach nobody.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {
    /**
     * setInstance replaces this outright, even with null, in which case the next getInstance
     * builds a fresh tracker with no adapters.
     */
    private static AnalyticsTracker instance;
    private static String logTag = "AppTracker";
    /**
     * Holds at most one adapter per TrackerType. HashMap iteration gives no fixed order, so
     * adapters are called in no defined sequence.
     */
    private Map<TrackerType, TrackerAdapter> adapters = new HashMap();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public static void setInstance(AnalyticsTracker analyticsTracker) {
        instance = analyticsTracker;
    }

    /**
     * Null arguments and an already registered type are ignored without notice. The adapter is
     * stored only if start() returns normally. If start throws, the failure is logged and nothing
     * is stored, so a later call for the same type can try again.
     */
    public void registerAdapter(TrackerType trackerType, TrackerAdapter trackerAdapter) {
        if (trackerType != null && trackerAdapter != null && !this.adapters.containsKey(trackerType)) {
            try {
                trackerAdapter.start();
                this.adapters.put(trackerType, trackerAdapter);
                AppLogger.logError(logTag, "Registered tracker adapter: " + trackerType);
            } catch (Exception e) {
                AppLogger.logInfoWithError(logTag, "Failed to register tracker adapter: " + trackerType, e);
            }
        }
    }

    public void track2(Identifiable identifiable) {
        for (Map.Entry<TrackerType, TrackerAdapter> entry : this.adapters.entrySet()) {
            try {
                entry.getValue().dispatchEvent(identifiable);
            } catch (Exception e) {
                AppLogger.logInfoWithError(logTag, "Execution caught on track() for " + entry.getKey(), e);
            }
        }
    }

    public void onActivityStart(Activity activity) {
        for (Map.Entry<TrackerType, TrackerAdapter> entry : this.adapters.entrySet()) {
            try {
                entry.getValue().onResume(activity);
            } catch (Exception e) {
                AppLogger.logInfoWithError(logTag, "Execution caught on activityStart() for " + entry.getKey(), e);
            }
        }
    }

    public void onActivityStop(Activity activity) {
        for (Map.Entry<TrackerType, TrackerAdapter> entry : this.adapters.entrySet()) {
            try {
                entry.getValue().onPause(activity);
            } catch (Exception e) {
                AppLogger.logInfoWithError(logTag, "Execution caught on stopActivity() for " + entry.getKey(), e);
            }
        }
    }

    public void flush2() {
        for (Map.Entry<TrackerType, TrackerAdapter> entry : this.adapters.entrySet()) {
            try {
                entry.getValue().flush();
            } catch (Exception e) {
                AppLogger.logInfoWithError(logTag, "Execution caught on flush() for " + entry.getKey(), e);
            }
        }
    }

    public final void setRuntimeProperty2(SessionField sessionField, String str) {
        for (Map.Entry<TrackerType, TrackerAdapter> entry : this.adapters.entrySet()) {
            try {
                entry.getValue().setAttribute(sessionField, str);
            } catch (Exception e) {
                AppLogger.logInfoWithError(logTag, "Execution caught on setRuntimeProperty() for " + entry.getKey(), e);
            }
        }
    }

    /**
     * The try wraps the inner loop, so a throw on one field skips the remaining fields for that
     * adapter only. Other adapters still get every field, and an empty argument list does nothing.
     */
    public final void clearRuntimeProperties(SessionField... sessionFieldArr) {
        for (Map.Entry<TrackerType, TrackerAdapter> entry : this.adapters.entrySet()) {
            try {
                for (SessionField sessionField : sessionFieldArr) {
                    entry.getValue().removeAttribute(sessionField);
                }
            } catch (Exception e) {
                AppLogger.logInfoWithError(logTag, "Execution caught on clearRuntimeProperty() for " + entry.getKey(), e);
            }
        }
    }
}

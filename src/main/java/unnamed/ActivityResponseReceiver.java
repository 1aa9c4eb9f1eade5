/*
 * Delivers result broadcasts to an activity. onReceive ignores them once the activity is
 * finishing, then reads the serialized response and an error code. For a successful response it
 * runs side effects chosen by the response type, then passes the type and response to the
 * activity's onResponse. The type comes from the "bg.res.type" extra and defaults to -1, so a
 * broadcast without it matches none of the numbered cases but still reaches onResponse.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.home.HomeActivity;

/**
 * Receiver for response broadcasts sent to the activity.
 */
public class ActivityResponseReceiver extends BroadcastReceiver {
    /**
     * The receiver holds the activity for its whole lifetime, and every handled broadcast reads or
     * writes the activity's fields.
     */
    final AbstractActivity activity;

    public ActivityResponseReceiver(AbstractActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A finishing activity gets no state changes or callbacks while it is torn down.
        if (activity.isFinishing()) {
            return;
        }

        JsonModel response = (JsonModel) intent
                .getSerializableExtra("response");

        // A missing errorCode extra reads as 0, so it counts as success.
        int errorCode = intent.getIntExtra("errorCode", 0);

        // Only successful, non-error responses are handled.
        if (errorCode == 0 && !(response instanceof Error)) {
            int type = intent.getIntExtra("bg.res.type", -1);
            JsonModel response1 = (JsonModel) intent
                    .getSerializableExtra("response");

            if (response1 instanceof TunerConflictEvent
                    || response instanceof TunerConflictResolutionEvent) {
                AbstractActivity.a(activity, response1);
            }

            if (type == 3001) {
                AbstractActivity.j(activity);
            }

            if (type == 10003) {
                // For type 10003 the response is cast without a type check, so senders must put a
                // VideoPlaybackInfoEvent under that type; its speed is stored in the activity's
                // timestamp field.
                VideoPlaybackInfoEvent result = (VideoPlaybackInfoEvent) response1;
                activity.timestamp = result.getSpeed();
            }

            if (type == 10001
                    && response1 instanceof WhatsOnList) {
                // re-load home tivo
                WhatsOnList result = (WhatsOnList) response1;
                HomeActivity homeActivity = new HomeActivity();
                // The preload runs only when createRequest returns non-null, but the toast is
                // shown either way.
                if (activity.tivoApplication.createRequest(
                        10001, activity.isRemoteOnly(), AbstractActivity.a(activity)) != null) {
                    homeActivity.preloadHomeTivo(result, activity.diskCache, activity,
                            AbstractActivity.a(activity));
                }
                activity.showWatchingNowToast();
            }

            activity.onResponse(type, response1);
        }
    }
}

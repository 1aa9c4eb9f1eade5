/*
 * Starts the season-pass option screen in modify mode from the home popup. The constructor
 * captures the collection id, notification item, channel, subscription id, bitmap and type string.
 * On click the listener plays select_2, hides the popup, and fills an intent from those captured
 * values plus the home activity's current offer and current subscription, both read at click time.
 * The intent goes through attachBitmap before the screen is started for a result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.home.HomeActivity;

/**
 * Opens SeasonPassOptionActivity to modify an existing season pass, carrying over the current
 * offer and subscription settings.
 */
public class HomeModifySeasonPassClickListener implements View.OnClickListener {

    final HomeActivity activity;
    /**
     * context supplies both the intent's source and the className extra, so it can differ from
     * activity, which is the one that starts the screen.
     */
    final Context context;
    final String collectionId;
    final NotificationItem notifObject;
    final Channel channel;
    final String subscriptionId;
    final String typeObject;
    final Bitmap bitmap;

    /**
     * The parameter order puts bitmap before typeObject, which is the reverse of the field order;
     * callers must match it.
     */
    public HomeModifySeasonPassClickListener(HomeActivity activity, Context context, String collectionId, NotificationItem notifObject, Channel channel, String subscriptionId, Bitmap bitmap, String typeObject) {
        this.activity = activity;
        this.context = context;
        this.collectionId = collectionId;
        this.notifObject = notifObject;
        this.channel = channel;
        this.subscriptionId = subscriptionId;
        this.bitmap = bitmap;
        this.typeObject = typeObject;
    }

    @Override
    public void onClick(View v) {

        activity.dispatchEvent(com.jaltetec.android.R.raw.select_2);

        // The popup is hidden before the option screen starts.
        HomeActivity.getPopupHolder(activity).hide();
        Intent intent = new Intent(context, SeasonPassOptionActivity.class);
        // Class.toString() prefixes "class ", so this extra reads "class " followed by the full
        // class name.
        intent.putExtra("className", context.getClass().toString());
        // The modify mode is signalled by a non-null string equal to its own key.
        intent.putExtra("isModifySeason", "isModifySeason");

        // These four values are copied as captured, with no null checks, so a null value is stored
        // as a null extra.
        intent.putExtra("collectionId", collectionId);
        intent.putExtra("notifObject", notifObject);
        intent.putExtra("channel", channel);
        intent.putExtra("subscriptionId", subscriptionId);

        // getCurrentOffer is called again in every check and nothing caches it, so all of these
        // reads rely on it staying the same during the click.
        if (HomeActivity.getCurrentOffer(activity) != null) {
            intent.putExtra("offerId", HomeActivity.getCurrentOffer(activity).getOfferId());

        }
        // isDigital is sent only when the current offer exists, has digital info, and that info
        // says digital.
        if (HomeActivity.getCurrentOffer(activity) != null && HomeActivity.getCurrentOffer(activity).hasChannel() && HomeActivity.getCurrentOffer(activity).getChannel().hasIsDigital()
                && HomeActivity.getCurrentOffer(activity).getChannel().getIsDigital()) {
            // The condition requires getIsDigital to be true, so the boolean written here is
            // always true. A non-digital offer leaves the extra absent.
            intent.putExtra("isDigital", HomeActivity.getCurrentOffer(activity).getChannel().getIsDigital());
        }

        // Copy the current subscription settings that are set
        if (HomeActivity.getCurrentSubscription(activity).hasKeepBehavior()) {
            // Only settings present on the subscription are sent. keepUntil, paramRecord and
            // quality are sent as toString() strings; the others keep their returned types.
            intent.putExtra("keepUntil", HomeActivity.getCurrentSubscription(activity).getKeepBehavior().toString());
        }
        // Like the keepUntil check, each has/get pair dereferences getCurrentSubscription with no
        // null check, so it must be non-null whenever this listener is clicked.
        if (HomeActivity.getCurrentSubscription(activity).hasStartTimePadding()) {
            intent.putExtra("startRec", HomeActivity.getCurrentSubscription(activity).getStartTimePadding());
        }
        if (HomeActivity.getCurrentSubscription(activity).hasEndTimePadding()) {
            intent.putExtra("endRec", HomeActivity.getCurrentSubscription(activity).getEndTimePadding());
        }
        if (HomeActivity.getCurrentSubscription(activity).hasShowStatus()) {
            intent.putExtra("paramRecord", HomeActivity.getCurrentSubscription(activity).getShowStatus().toString());
        }
        if (HomeActivity.getCurrentSubscription(activity).hasMaxRecordings()) {
            intent.putExtra("keepAtMost", HomeActivity.getCurrentSubscription(activity).getMaxRecordings());
        }
        if (HomeActivity.getCurrentSubscription(activity).hasRecordingQuality()) {
            intent.putExtra("quality", HomeActivity.getCurrentSubscription(activity).getRecordingQuality().toString());
        }

        // attachBitmap receives the intent before it is started, so anything it adds reaches the
        // option screen.
        activity.attachBitmap(intent, bitmap);
        intent.putExtra("typeObject", typeObject);
        // This uses the same request code 10 as the other screens started from here.
        activity.startActivityForResult(intent, 10);
    }
}

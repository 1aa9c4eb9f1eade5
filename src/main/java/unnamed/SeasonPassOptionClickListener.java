/*
 * Opens the season pass option screen from the explore activity. On click it passes select_2 to
 * dispatchEvent and shows the popup dialog. It then builds an intent with the collection, channel,
 * subscription, image and notification item, plus whichever settings the activity's season pass
 * record and first offer hold. Finally it starts the intent for a result with request code 10.
 * Settings that the record or offer lacks are left out of the intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.info.ExploreActivity;

public class SeasonPassOptionClickListener implements View.OnClickListener {
    final ExploreActivity activity;
    final Context context;
    final String collectionId;
    final Channel channel;
    final String subscriptionId;
    final Bitmap bitmap;
    final String typeObject;
    final NotificationItem notifObject;

    public SeasonPassOptionClickListener(ExploreActivity activity, Context context, String collectionId, Channel channel, String subscriptionId, Bitmap bitmap, String typeObject, NotificationItem notifObject) {
        this.activity = activity;
        this.context = context;
        this.collectionId = collectionId;
        this.channel = channel;
        this.subscriptionId = subscriptionId;
        this.bitmap = bitmap;
        this.typeObject = typeObject;
        this.notifObject = notifObject;
    }

    @Override
    public void onClick(View v) {
        activity.dispatchEvent(com.jaltetec.android.R.raw.select_2);
        ExploreActivity.getPopupDialog(activity).show();
        Intent intent = new Intent(context, SeasonPassOptionActivity.class);
        // The caller is identified by the context's runtime class in Class.toString form, which
        // puts "class " before the fully qualified name.
        intent.putExtra("className", context.getClass().toString());

        // The flag is sent as a string whose value repeats its key, not as a boolean.
        intent.putExtra("isModifySeason", "isModifySeason");

        intent.putExtra("collectionId", collectionId);

        intent.putExtra("channel", channel);
        intent.putExtra("subscriptionId", subscriptionId);

        // HD is taken from the on-screen icon: it is true only when the icon is VISIBLE, so both
        // INVISIBLE and GONE send false.
        intent.putExtra("isHD", ExploreActivity.getHdIcon(activity).getVisibility() == View.VISIBLE);

        if (ExploreActivity.getOfferId(activity) != null) {
            intent.putExtra("offerId", ExploreActivity.getOfferId(activity));
        }


        // isDigital is added only when a first offer exists, that offer has a channel, and the
        // channel carries the digital field.
        if (ExploreActivity.getFirstOffer(activity) != null) {
            if (ExploreActivity.getFirstOffer(activity).hasChannel() && ExploreActivity.getFirstOffer(activity).getChannel().hasIsDigital()) {
                intent.putExtra("isDigital", ExploreActivity.getFirstOffer(activity).getChannel().getIsDigital());
            }
        }


        // The season pass record must be non-null here. Each setting is copied only when the
        // record has it, with the enum-valued settings sent as their toString text.
        if (ExploreActivity.getSeasonPassRecord(activity).hasKeepBehavior()) {
            intent.putExtra("keepUntil", ExploreActivity.getSeasonPassRecord(activity).getKeepBehavior().toString());
        }

        if (ExploreActivity.getSeasonPassRecord(activity).hasStartTimePadding()) {
            intent.putExtra("startRec", ExploreActivity.getSeasonPassRecord(activity).getStartTimePadding());
        }

        if (ExploreActivity.getSeasonPassRecord(activity).hasEndTimePadding()) {
            intent.putExtra("endRec", ExploreActivity.getSeasonPassRecord(activity).getEndTimePadding());
        }

        if (ExploreActivity.getSeasonPassRecord(activity).hasShowStatus()) {
            intent.putExtra("paramRecord", ExploreActivity.getSeasonPassRecord(activity).getShowStatus().toString());
        }

        if (ExploreActivity.getSeasonPassRecord(activity).hasMaxRecordings()) {
            intent.putExtra("keepAtMost", ExploreActivity.getSeasonPassRecord(activity).getMaxRecordings());
        }

        if (ExploreActivity.getSeasonPassRecord(activity).hasRecordingQuality()) {
            intent.putExtra("quality", ExploreActivity.getSeasonPassRecord(activity).getRecordingQuality().toString());
        }

        if (ExploreActivity.isFromSeasonPassToExploreOf(activity)) {
            intent.putExtra("fromSeasonPassToExplore", "fromSeasonPassToExplore");
        }

        ExploreActivity.applyIntentBitmap(activity, intent, bitmap);
        intent.putExtra("typeObject", typeObject);

        // When a detail model exists, its note is copied into notifObject before notifObject is
        // added as an extra.
        if (ExploreActivity.getDataProvider(activity) != null) {
            notifObject.setNote(ExploreActivity.getDataProvider(activity).getMediaUrl());
        }
        intent.putExtra("notifObject", notifObject);
        // The activity's result callback receives request code 10 for this launch.
        activity.startActivityForResult(intent, 10);
    }
}

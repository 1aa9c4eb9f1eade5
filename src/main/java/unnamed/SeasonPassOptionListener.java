/*
 * Click handler that opens the season pass options screen for an existing pass. It plays a sound,
 * shows the season pass popup and fills an intent with the ids, channel and flags held here. It
 * adds recording settings read from the activity's menu helper, then starts the screen for a
 * result with request code 10. Optional settings are added only when present, so the receiving
 * screen must treat each of those extras as possibly absent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.info.InfoActivity;

public class SeasonPassOptionListener implements View.OnClickListener {

   final Context context;
   final String collectionId;
   /**
    * Changed on click: its note is set to the data provider's media URL before it goes into the
    * intent.
    */
   final NotificationItem notifObject;
   final String subscriptionId;
   final Channel channel;
   final Bitmap bitmap;
   final CollectionType typeObject;
   final InfoActivity activity;
   
   public SeasonPassOptionListener(InfoActivity activity, Context ctx, String colId, NotificationItem nObj, String subid, 
         Channel chan, Bitmap bmp, CollectionType typeObj) {
      this.activity = activity;
      this.context = ctx;
      this.collectionId = colId;
      this.notifObject = nObj;
      this.subscriptionId = subid;
      this.channel = chan;
      this.bitmap = bmp;
      this.typeObject = typeObj;
   }
   
   @Override
   public void onClick(View v) {
      UiUtils.playSound(R.raw.select_2);
      InfoActivity.getSeasonPassPopup(activity).show();
      Intent intent = new Intent(context, SeasonPassOptionActivity.class); 
      // Class.toString adds a "class " prefix, so the extra holds that prefix followed by the
      // fully qualified name.
      intent.putExtra("className", context.getClass().toString());
      // The value of this extra is the same text as its key.
      intent.putExtra("isModifySeason", "isModifySeason");
      intent.putExtra("collectionId", collectionId);
      // Without a data provider the note is left as it was.
      if (InfoActivity.getDataProvider(activity) != null) {
         notifObject.setNote(InfoActivity.getDataProvider(activity).getMediaUrl());
      }
      intent.putExtra("notifObject", notifObject);
      intent.putExtra("subscriptionId", subscriptionId);
      intent.putExtra("channel", channel);
      // HD comes from the HD icon's visibility; INVISIBLE and GONE both give false.
      intent.putExtra("isHD", InfoActivity.getHdIcon(activity).getVisibility() == View.VISIBLE);
      // isDigital is added only when a channel offer exists, has a channel, and that channel has
      // a digital flag. Otherwise the extra is absent.
      if (InfoActivity.getChannelOffer(activity) != null && InfoActivity.getChannelOffer(activity).hasChannel() 
            && InfoActivity.getChannelOffer(activity).getChannel().hasIsDigital()){
         intent.putExtra("isDigital", InfoActivity.getChannelOffer(activity).getChannel().getIsDigital());
      }
      // getCurrentOffer must not return null here. offerId is sent only when the offer has one.
      if (InfoActivity.getCurrentOffer(activity).getOfferId() != null) {
         intent.putExtra("offerId", InfoActivity.getCurrentOffer(activity).getOfferId());
      }
      // With no menu helper, none of the recording settings, the bitmap or the type is sent.
      if (InfoActivity.getMenuHelper(activity) != null) {
         if (InfoActivity.getMenuHelper(activity).hasKeepBehavior()) {
            intent.putExtra("keepUntil", 
                  InfoActivity.getMenuHelper(activity).getKeepBehavior().toString());
         }
         if (InfoActivity.getMenuHelper(activity).hasStartTimePadding()) {
            intent.putExtra("startRec", 
                  InfoActivity.getMenuHelper(activity).getStartTimePadding());
         }
         if (InfoActivity.getMenuHelper(activity).hasEndTimePadding()) {
            intent.putExtra("endRec", 
                  InfoActivity.getMenuHelper(activity).getEndTimePadding());
         }
         if (InfoActivity.getMenuHelper(activity).hasShowStatus()) {
            intent.putExtra("paramRecord", 
                  InfoActivity.getMenuHelper(activity).getShowStatus().toString());
         }
         if (InfoActivity.getMenuHelper(activity).hasMaxRecordings()) {
            intent.putExtra("keepAtMost", 
                  InfoActivity.getMenuHelper(activity).getMaxRecordings());
         }
         if (InfoActivity.getMenuHelper(activity).hasRecordingQuality()) {
            intent.putExtra("quality", 
                  InfoActivity.getMenuHelper(activity).getRecordingQuality().toString());
         }
         // typeObject is dereferenced just below, so it must be non-null whenever a menu helper
         // exists.
         InfoActivity.applyIntentBitmap(activity, intent, bitmap);
      
         (intent).putExtra("typeObject", 
               typeObject.toString());
      }
      
      // The result arrives in the activity's onActivityResult with request code 10.
      activity.startActivityForResult(intent, 10);
   }

}

/*
 * Opens CastActivity in cast mode from the info screen. When the data provider is a series, it
 * copies the collection details from it. It then sets the role, picks an offer id from the
 * launching intent or the current offer, and starts the screen with request code 10.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.CastActivity;
import com.jaltetec.android.view.info.InfoActivity;

/**
 * Click listener for the cast and crew option.
 * 
 */
public class InfoCastClickListener implements View.OnClickListener {

   final InfoActivity activity;

   public InfoCastClickListener(InfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(activity, CastActivity.class);
      // The collection id, title and content id are sent only when a data provider with a
      // collection exists.
      if (InfoActivity.getDataProvider(activity) != null
            && InfoActivity.getDataProvider(activity).isSeries()) {
         // For a series, getName supplies collectionId and getTitleText supplies contentId, the
         // same mapping the crew and home like-this listeners use.
         intent.putExtra("collectionId", InfoActivity.getDataProvider(activity).getName());
         intent.putExtra("collectionTitle", InfoActivity.getDataProvider(activity)
               .getCategory());
         intent.putExtra("contentId", InfoActivity.getDataProvider(activity).getTitleText());
         
      }
      // The role extra is always "cast" from this listener.
      intent.putExtra("role", "cast");
      // An offerId given to this screen takes precedence over the current offer's id. If neither
      // exists, no offerId is sent.
      if (activity.getIntent().hasExtra("offerId")) {
         intent.putExtra("offerId", activity.getIntent().getStringExtra("offerId"));
      }
      else if (InfoActivity.getCurrentOffer(activity) != null
            && InfoActivity.getCurrentOffer(activity).hasOfferId()) {
         intent.putExtra("offerId", InfoActivity.getCurrentOffer(activity).getOfferId());
      }


      // Crew and like-this also return with code 10, so the request code alone does not tell which
      // screen sent a result.
      activity.startActivityForResult(intent, 10);
   }

}

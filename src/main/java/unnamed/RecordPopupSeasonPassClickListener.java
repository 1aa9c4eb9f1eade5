/*
 * Leads from a record popup to the season-pass options screen. A click plays the select sound,
 * dismisses the popup and starts SeasonPassOptionActivity for a result with request code 10.
 * Everything captured at construction is copied into extras, so the screen sees the offer and
 * channel as they were when the listener was built. Only recordingId is read at click time, from
 * the hosting activity's own intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

/**
 * offer and typeObject must be non-null because getOfferId, getChannel and toString are called on
 * them. The className extra comes from Class.toString(), which is "class " followed by the full
 * class name.
 */
public class RecordPopupSeasonPassClickListener implements View.OnClickListener {

	final AbstractActivity activity;
	final Context context;
	final NotificationItem notifObject;
	final String channelNumber;
	final Offer offer;
	final boolean isHd;
	final String collectionId;
	final Bitmap bitmap;
	final CollectionType typeObject;

	public RecordPopupSeasonPassClickListener(AbstractActivity activity, Context paramContext, NotificationItem paramNotificationItem, String paramString, Offer paramOffer, boolean paramBoolean, String paramString2,
			Bitmap paramBitmap, CollectionType paramCollectionType) {
		this.activity = activity;
		this.context = paramContext;
		this.notifObject = paramNotificationItem;
		this.channelNumber = paramString;
		this.offer = paramOffer;
		this.isHd = paramBoolean;
		this.collectionId = paramString2;
		this.bitmap = paramBitmap;
		this.typeObject = paramCollectionType;
	}

	@Override
	public void onClick(View paramView) {
		activity.dispatchEvent(com.jaltetec.android.R.raw.select_2);
		activity.recordPopup.dismiss();
		Intent localIntent1 = new Intent(context, SeasonPassOptionActivity.class);
		// Takes the class of context, not of activity, so it names whichever context was passed
		// in.
		String str1 = context.getClass().toString();
		localIntent1.putExtra("className", str1);
		localIntent1.putExtra("notifObject", notifObject);
		localIntent1.putExtra("channelNumber", channelNumber);
		localIntent1.putExtra("offerId", offer.getOfferId());
		localIntent1.putExtra("channel", offer.getChannel());
		// The HD flag is always sent, while the digital flag below depends on the channel.
		localIntent1.putExtra("isHD", isHd);
		// isDigital is only added when the channel carries a digital flag, so the receiving
		// activity must handle its absence.
		if ((offer != null) && (offer.hasChannel()) && (offer.getChannel().hasIsDigital())) {
			localIntent1.putExtra("isDigital", offer.getChannel().getIsDigital());
		}
		localIntent1.putExtra("collectionId", collectionId);
		// The bitmap goes through the activity's attachBitmap helper rather than a plain extra.
		activity.attachBitmap(localIntent1, bitmap);
		String str2 = typeObject.toString();
		// The collection type travels as its string form, so the receiver gets text, not the
		// object.
		localIntent1.putExtra("typeObject", str2);
		// recordingId is forwarded only when the launching intent carries it.
		if (activity.getIntent().hasExtra("recordingId")) {
			String str3 = activity.getIntent().getStringExtra("recordingId");
			localIntent1.putExtra("recordingId", str3);
		}
		activity.startActivityForResult(localIntent1, 10);
	}
}

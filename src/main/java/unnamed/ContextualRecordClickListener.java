/*
 * Handles a tap on a program's record action. It plays a select sound, closes the record pop-up,
 * and packs the program's identifiers, the notification, a thumbnail and the record type into an
 * intent for the record option screen. A recordingId extra on the current activity's own intent is
 * carried forward when present. When the activity reports the program as recordable soon, the
 * prepared intent goes to a warning step instead of being launched directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.browse.RecordOptionActivity;

/**
 * Click listener that opens the record option screen for a program.
 */
public class ContextualRecordClickListener implements View.OnClickListener {
    final AbstractActivity activity;
	final Context context;
	final Offer program;
	final NotificationItem notification;
	final Bitmap thumbnail;
    final CollectionType recordType;

	/**
	 * All six values are captured at construction, so the intent describes the program as it was
	 * when the listener was built.
	 */
	public ContextualRecordClickListener(AbstractActivity theActivity, Context theContext, Offer theProgram, NotificationItem theNotification, Bitmap theThumbnail, CollectionType theRecordType) {
		activity = theActivity;
		context = theContext;
		program = theProgram;
		notification = theNotification;
		thumbnail = theThumbnail;
		recordType = theRecordType;
	}

	/* Get data about program and display record option screen.
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
    @Override
	public void onClick(View v) {
        activity.dispatchEvent(R.raw.select_2);

        // Dismiss pop-up.
        activity.recordPopup.dismissIfActive();

        Intent i = new Intent(context, RecordOptionActivity.class);
        // Class.toString adds a "class " prefix, so the value looks like "class some.package.Name"
        // rather than a bare class name.
        i.putExtra("className", context.getClass().toString());
        i.putExtra("contentId", program.getContentId());
        i.putExtra("offerId", program.getOfferId());
        i.putExtra("channel", program.getChannel());
        i.putExtra("notifObject", notification);
        i.putExtra("fromToDo", AbstractActivity.h(activity));
        activity.attachBitmap(i, thumbnail);
        // The record type is sent as its string form, so the receiving screen must parse it back.
        i.putExtra("typeObject", recordType.toString());

        // If there's a recording ID, pass it along.
        if (activity.getIntent().hasExtra("recordingId"))
        {
            i.putExtra("recordingId", activity.getIntent().getStringExtra("recordingId"));
        }

        if (activity.isRecordableSoon(program)) {
            UiUtils2.showRecordWarning(activity, i);
        } else
            activity.startActivityForResult(i, 10);
    }
}

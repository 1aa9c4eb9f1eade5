/*
 * Gathers the person's details from CastDetailsActivity's static accessors into extras and starts
 * WishListOptionActivity for a result from that activity, after the activity dispatches the raw
 * resource select_2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.info.WishListOptionActivity;

/**
 * Opens WishListOptionActivity for the person shown in CastDetailsActivity, with request code 10.
 */
public class CastDetailsWishListClickListener implements View.OnClickListener {

    final CastDetailsActivity activity;
    public CastDetailsWishListClickListener(CastDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        // The event is dispatched before the intent is built.
        activity.dispatchEvent(com.jaltetec.android.R.raw.select_2);

        Intent intent = new Intent(activity, WishListOptionActivity.class);
        // The name, photo, id, first name and last name extras are put even when an accessor
        // returns null; only the middle name is guarded.
        intent.putExtra("person name", CastDetailsActivity.getPersonName(activity));
        intent.putExtra("imageUrl", CastDetailsActivity.getPhotoUrls(activity));
        // getClass() is this listener's Class object, not the activity's, and it goes in as a
        // Serializable extra.
        intent.putExtra("className", getClass());
        intent.putExtra("personId", CastDetailsActivity.getPersonId(activity));

        intent.putExtra("personNameFirst", CastDetailsActivity.getFirstName(activity));

        intent.putExtra("currentObjectType", "person");
        // personNameMiddle is sent only when a middle name exists, so the receiver must allow the
        // key to be absent.
        if (CastDetailsActivity.getMiddleName(activity)!=null){
            intent.putExtra("personNameMiddle", CastDetailsActivity.getMiddleName(activity));
        }
        intent.putExtra("personNameLast", CastDetailsActivity.getLastName(activity));
        // The activity, not this listener, starts the screen, so the result is delivered to
        // CastDetailsActivity.
        activity.startActivityForResult(intent, 10);
    }
}

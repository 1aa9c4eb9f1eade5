/*
 * Opens the get-from screen for a partner from the popup's button menu. It passes the partner id,
 * an optional display name, the popup's option labels as "contentIdArr" and the popup's collection
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.GetFromActivity;

import java.util.ArrayList;

class GetFromClickListener implements View.OnClickListener {
    final String partnerDisplayName;
    final String partnerId;
    final ProgramPopup outer;

    GetFromClickListener(ProgramPopup outer, String partnerId, String partnerDisplayName) {
        this.outer = outer;
        this.partnerId = partnerId;
        this.partnerDisplayName = partnerDisplayName;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the launch.
        this.outer.buttonPopup.dismiss();
        // Kept on the popup and given the collection extras before it is started.
        this.outer.upComingIntent = new Intent(this.outer.activity, GetFromActivity.class);
        this.outer.upComingIntent.putExtra("partnerId", this.partnerId);
        // The display name is left out when null, and the label list is left out when null or
        // empty.
        if (this.partnerDisplayName != null) {
            this.outer.upComingIntent.putExtra("partnerDisplayName", this.partnerDisplayName);
        }
        if (!(this.outer.optionLabels == null || this.outer.optionLabels.isEmpty())) {
            // The cast throws ClassCastException if optionLabels holds a List that is not an
            // ArrayList.
            this.outer.upComingIntent.putExtra("contentIdArr", (ArrayList) this.outer.optionLabels);
        }
        this.outer.putCollectionExtras(this.outer.upComingIntent);
        // The result comes back to the popup's activity with request code 10.
        this.outer.activity.startActivityForResult(this.outer.upComingIntent, 10);
    }
}

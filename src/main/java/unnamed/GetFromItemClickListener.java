/*
 * Handles a tap on a row's purchase button: it points the adapter's currentItem at the tapped
 * offer, found through the button's position tag, and passes that offer to isRecordingExpired.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.GetFromActivity;

class GetFromItemClickListener implements android.view.View.OnClickListener {
    final GetFromAdapter adapter;
     final GetFromActivity activity;

    GetFromItemClickListener(GetFromAdapter getfromadapter, GetFromActivity getfromactivity) {
        adapter = getfromadapter;
        activity = getfromactivity;
    }

    @Override
    public void onClick(View view) {
        // Needed because currentItem otherwise holds the last row bound, not the row that was
        // tapped.
        adapter.currentItem = (Offer)adapter.items.get(((Integer)view.getTag()).intValue());
        activity.isRecordingExpired(adapter.currentItem);
    }
}

/*
 * Click listener for the grey watch button. It shows the streamability dialog for the status
 * captured when the row was bound. The adapter and activity are stored, but only the activity is
 * used.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.GetFromActivity;

class WatchOnDeviceDisabledClickListener implements View.OnClickListener {
    final GetFromAdapter adapter;
     final GetFromActivity activity;
     /**
      * A snapshot of the row's stream metadata, so the dialog reflects the status at bind time.
      */
     final StreamMetadata offer;

    WatchOnDeviceDisabledClickListener(GetFromAdapter getfromadapter, GetFromActivity getfromactivity, StreamMetadata vodMetaData) {
        adapter = getfromadapter;
        activity = getfromactivity;
        offer = vodMetaData;
    }

    @Override
    public void onClick(View view) {
        StreamHelper.showStreamabilityDialog(activity, offer.getStreamability());
    }
}

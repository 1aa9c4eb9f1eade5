package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.GetFromActivity;

/**
 * On click, passes the stream metadata captured when the row was built to watchOnDevice.
 */
class WatchOnDeviceClickListener implements View.OnClickListener {
    final GetFromAdapter adapter;
    final GetFromActivity activity;
     final StreamMetadata offer;

    WatchOnDeviceClickListener(GetFromAdapter getfromadapter, GetFromActivity getfromactivity, StreamMetadata offer) {
        adapter = getfromadapter;
        activity = getfromactivity;
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        activity.watchOnDevice(offer);
    }

}

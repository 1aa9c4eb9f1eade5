/*
 * Shows a decoded poster. A message with what code 101 puts its Bitmap payload into the activity's
 * poster art view, and messages with any other code change nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.OnDeviceShowsInfoActivity;

public class PosterImageHandler extends Handler {
        final OnDeviceShowsInfoActivity activity;

        public PosterImageHandler(OnDeviceShowsInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101)
                OnDeviceShowsInfoActivity.getPosterArt(activity).setImageBitmap((Bitmap) msg.obj);
        }
    }

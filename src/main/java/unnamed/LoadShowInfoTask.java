/*
 * Runnable that looks up the recording for the activity's content id in the download database of
 * the ScannedDeviceDatabase instance. It sends the result, possibly null, to the handler with what
 * code 100, the code ShowInfoLoadHandler acts on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.OnDeviceShowsInfoActivity;

public class LoadShowInfoTask implements Runnable {
        final Handler handler;
        final OnDeviceShowsInfoActivity activity;

        public LoadShowInfoTask(OnDeviceShowsInfoActivity activity, Handler handler) {
            this.activity = activity;
            this.handler = handler;
        }

        @Override
        public void run() {
            ScannedDeviceDatabase scannedDeviceDatabase = ScannedDeviceDatabase.getInstance();
            RecordingInfo showInfo = scannedDeviceDatabase.getDownloadDatabase().getRecord(OnDeviceShowsInfoActivity.getContentId(activity));
            Message msg = new Message();
            msg.what = 100;
            msg.obj = showInfo;
            handler.sendMessage(msg);
        }
    }

/*
 * Runnable that decodes the image file at the given path and sends the Bitmap to the handler with
 * what code 101, which PosterImageHandler checks before showing it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.OnDeviceShowsInfoActivity;

public class LoadPosterTask implements Runnable {
        final Handler handler;
        final OnDeviceShowsInfoActivity activity;
        final String path;


        public LoadPosterTask(OnDeviceShowsInfoActivity activity, String path, Handler handler) {
            this.activity = activity;
            this.path = path;
            this.handler = handler;
        }

        @Override
        public void run() {
            Message msg = new Message();
            // decodeFile returns null when the file cannot be decoded, and that null is still sent
            // as the payload.
            Bitmap bm = BitmapFactory.decodeFile(this.path);
            msg.what = 101;
            msg.obj = bm;
            handler.sendMessage(msg);
        }
    }

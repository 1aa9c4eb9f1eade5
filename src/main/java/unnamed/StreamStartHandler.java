/*
 * Handler for the application activation reply. It sets the application flags from an activation
 * list, or resets them to defaults on an error, and then checks whether the phone can stream. The
 * forceScan flag and timer given here are kept so the later device processing can reuse them.
 */
package unnamed;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;

import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;

public class StreamStartHandler extends Handler {

   final PhoneStreamDeviceSelectionActivity activity;
   final boolean forceScan;
   final CountDownTimer timer;

   public StreamStartHandler(PhoneStreamDeviceSelectionActivity activity, boolean forceScan,
         CountDownTimer timer) {
      super();
      this.activity = activity;
      this.forceScan = forceScan;
      this.timer = timer;
   }

   @Override
   public void handleMessage(Message msg) {
      if (msg != null) {
         // msg.obj must be a JsonModel or null; a null or any other model leaves the flags
         // untouched, but the check still runs.
         JsonModel obj = (JsonModel)msg.obj;
         if (obj instanceof ApplicationActivationList) {
            TranscoderUtils.applyApFlags((ApplicationActivationList)msg.obj, activity
                  .getApplicationContext());
         }
         else if (obj instanceof Error) {
            TranscoderUtils.setDefaultApFlags(activity.getApplicationContext());
         }

         // Check phone supports stream.
         SurfaceView surfaceView = new SurfaceView(activity);
         // A new SurfaceView built on the activity is handed to the checker, and StreamCallback
         // posts the outcome to the UI thread.
         new StreamCompatibilityChecker(surfaceView, activity, new StreamCallback(this))
               .checkSupport();
      }
   }
}

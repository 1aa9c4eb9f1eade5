/*
 * Action whose execute calls finish on the device selection activity it was given, so code that
 * takes an Action can close that screen.
 */
package unnamed;

import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;

/**
 * Callback that finishes the stream device selection screen.
 * 
 */
public class StreamFinishCallback implements Action {

   final PhoneStreamDeviceSelectionActivity activity;

   public StreamFinishCallback(PhoneStreamDeviceSelectionActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void execute() {
      activity.finish();
   }

}

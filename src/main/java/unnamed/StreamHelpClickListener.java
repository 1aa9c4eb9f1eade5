/*
 * Help button handler that starts the stream help screen with a device TSN extra, then finishes
 * the device selection screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.more.PhoneStreamDeviceSelectionActivity;
import com.jaltetec.android.view.more.StreamHelpActivity;

/**
 * Listener for help action on stream device selection page.
 *
 */
public class StreamHelpClickListener implements View.OnClickListener {

   final PhoneStreamDeviceSelectionActivity activity;
   public StreamHelpClickListener(PhoneStreamDeviceSelectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(activity, StreamHelpActivity.class);
      // The first device's name is used only when the body id is non-null but empty and a
      // non-empty adapter exists; otherwise the body id is sent as it is, which may be null.
      if (PhoneStreamDeviceSelectionActivity.getBodyId(activity) != null
            && PhoneStreamDeviceSelectionActivity.getBodyId(activity).equals("")
            && PhoneStreamDeviceSelectionActivity.getDeviceListView(activity) != null
            && PhoneStreamDeviceSelectionActivity.getDeviceAdapter(activity) != null
            && !PhoneStreamDeviceSelectionActivity.getDeviceAdapter(activity).isEmpty()) {
         // Take the first device's TSN and remove the prefix.
         intent.putExtra("deviceTSN", TivoSeriesUtils
               .removeTsnPrefix(PhoneStreamDeviceSelectionActivity.getDeviceAdapter(activity).getItemAt(0)
                     .getTranscoderName()));
      }
      else {
         intent.putExtra("deviceTSN", PhoneStreamDeviceSelectionActivity.getBodyId(activity));
      }

      // Help is started before finish, so pressing back from help does not return to the selection
      // screen.
      activity.startActivity(intent);
      activity.finish();
   }

}

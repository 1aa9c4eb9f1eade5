/*
 * Switches to the device chosen in a list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

public class ItemSelectListener implements AdapterView.OnItemClickListener {
   final AbstractActivity activity;
   final DeviceListAdapter adapter;
   final String currentId;

   public ItemSelectListener(AbstractActivity activity, DeviceListAdapter adapter, String currentId) {
      this.activity = activity;
      this.adapter = adapter;
      this.currentId = currentId;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The picker is dismissed first, so it closes even when the selection turns out to be
      // unusable.
      AbstractActivity.d(activity).dismiss();
      ServiceEntry device = adapter.getItemAt(position);
      // A missing entry or an entry with no transcoder ends the handler here.
      if (device == null || device.getTranscoder() == null) {
         return;
      }
      device.getTranscoder().getId();
      // Nothing happens when currentId is null or matches the chosen id. The match ignores case,
      // so "ABC" and "abc" count as the same device.
      if (device != null && currentId != null && !currentId.equalsIgnoreCase(device.getTranscoder().getId())) {
         // An incompatible transcoder does not switch devices; it reports a lost connection
         // instead.
         if (!TivoSeriesUtils.isCompatibleTcd(device.getTranscoderName())) {
            activity.onConnectionChanged(false);
         } else {
            AbstractActivity.a(activity, device);
            // Cached data from the old device is deleted before switching, so the new device does
            // not show stale entries.
            activity.diskCache.deleteAll();
            activity.switchToBody(device);
            AbstractActivity.selectedTab = R.id.layout_guide;
            // The reset tab is saved under "tabSelected", so it survives a restart.
            PreferenceStore.putInt(activity, "tabSelected", AbstractActivity.selectedTab);
         }
      }
   }
}

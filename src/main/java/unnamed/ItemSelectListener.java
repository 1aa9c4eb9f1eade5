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
      // The popup closes before the pick is examined, whatever is picked.
      AbstractActivity.getSelectBoxPopup(activity).dismiss();
      Device2 device = adapter.getItemAt(position);
      device.getTranscoder().getSelection();
      // Nothing changes when currentId is null or matches the picked selection, ignoring case.
      if (device != null && currentId != null && !currentId.equalsIgnoreCase(device.getTranscoder().getSelection())) {
         if (!TivoSeriesUtils.isCompatibleTcd(device.getTranscoderName())) {
            // An incompatible transcoder is reported as a lost connection, and no switch happens.
            activity.onConnectionChanged(false);
         } else {
            AbstractActivity.setBodyConfigCopy(activity, device);
            // The cache is cleared before switching to the new body.
            activity.cacheManager.clear();
            activity.switchToBody(device);
            // The guide tab becomes selected and is stored under tabSelected.
            AbstractActivity.selectedTab = R.id.layout_guide;
            FlagStore.put(activity, "tabSelected", AbstractActivity.selectedTab);
         }
      }
   }
}

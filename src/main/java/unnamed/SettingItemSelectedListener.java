/*
 * Handles a pick in the channel filter popup. The popup is closed first, then the filter at the
 * clicked position is looked up in the global settings.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.more.SettingActivity;

public class SettingItemSelectedListener implements AdapterView.OnItemClickListener {

    final SettingActivity activity;

    public SettingItemSelectedListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SettingActivity.getChannelPopup(this.activity).dismiss();
        // When a filter exists, its getEnd() value is saved as the filter id, and the label shown
        // comes from the adapter at the same position. A null filter leaves both unchanged.
        TextSegment filter = AppGlobals.getSettings().getFilterByIndex(position);
        if(filter != null) {
            ApplicationPreferences.setChannelFilterId(filter.getEnd());
            SettingActivity.getChannelFilterText(this.activity).setText(SettingActivity.getChannelAdapter(this.activity).getItemText(position));
        }

    }
}

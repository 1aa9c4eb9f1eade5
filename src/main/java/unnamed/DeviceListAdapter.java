/*
 * Renders each service entry as a device row named by its transcoder alias. The name is greyed and
 * the selector hidden when the transcoder is not a compatible model. A filled radio marks the row
 * whose name equals the saved "DeviceName" preference. Entries that are null or have an empty
 * alias become empty rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.R;

public class DeviceListAdapter extends BaseItemListAdapter {

    public DeviceListAdapter(final Context activity) {
        super(activity);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // getItemAt comes from the base adapter and may return null, which the alias check below
        // handles.
        final ServiceEntry item = getItemAt(position);

        final String defaultDeviceName = PreferenceStore.getString(context, "DeviceName");

        // A new row is inflated on every call; convertView is ignored.
        View popupItem = null;
        popupItem = View.inflate(context, R.layout.device_list_item_info, null);
        final TextView deviceName = (TextView) popupItem.findViewById(R.id.device_name);
        final ImageView imageSelection = (ImageView) popupItem.findViewById(R.id.image_selection);

        final String computedName = item == null ? null : item.getTranscoder().getAlias();

        if (computedName != null && computedName.length() > 0) {
            deviceName.setText(computedName);
            deviceName.setTextColor(Color.BLACK);

            // The highlight background is set only when selection is not locked and the transcoder
            // is not supported.
            if (!item.isSelectionLocked() && !item.isTranscoderSupported()) {
                setItemBackground(position, deviceName);
            }

            if (TivoSeriesUtils.isCompatibleTcd(item.getTranscoderName())) {
                imageSelection.setVisibility(View.VISIBLE);
            } else {
                deviceName.setTextColor(Color.GRAY);
                imageSelection.setVisibility(View.GONE);
            }

            // Compares the displayed text with the stored preference, so a row is marked only on
            // an exact match. Example: a stored "Den" marks the "Den" row but not a "den" row.
            if (deviceName.getText().equals(defaultDeviceName)) {
                imageSelection.setBackgroundResource(R.drawable.radio_fill);
            } else {
                imageSelection.setBackgroundResource(R.drawable.radio_blank);
            }
        } else {
            popupItem = View.inflate(context, R.layout.empty_row, null);
        }

        return popupItem;
    }

    /**
     * The alternate highlight is chosen only when position equals getCount().
     */
    private void setItemBackground(final int position, final TextView deviceName) {
        if (position == this.getCount()) {
            deviceName.setBackgroundResource(R.drawable.highlight_pupup_button_another);
        } else {
            deviceName.setBackgroundResource(R.drawable.highlight_popup_button);
        }
    }
}

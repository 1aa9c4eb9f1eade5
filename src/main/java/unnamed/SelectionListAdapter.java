/*
 * Shows a string array as single-choice rows: the row at the fixed selectedIndex gets a filled
 * radio image and the others a blank one, and the last row gets its own background drawable.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.R;

public class SelectionListAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater;
    private int selectedIndex;

    public SelectionListAdapter(Context context, String[] items, int selectedIndex) {
        super(context, R.layout.device_list_item_info, R.id.device_name, items);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused; each branch below resets the background and radio image, so no
        // state from another position carries over.
        if (view == null) {
            // Inflated with a null parent, so the parent's layout parameters are not applied.
            view = this.inflater.inflate(R.layout.device_list_item_info, null);
        }
        TextView displayText = (TextView) view.findViewById(R.id.device_name);
        ImageView image = (ImageView) view.findViewById(R.id.image_selection);
        displayText.setText((String) getItem(position));
        if (position == getCount() - 1) {
            displayText.setBackgroundResource(R.drawable.highlight_pupup_button_another);
        } else {
            displayText.setBackgroundResource(R.drawable.highlight_popup_button);
        }
        // selectedIndex is never changed after construction; a value outside 0 to count minus 1
        // marks no row.
        if (position == this.selectedIndex) {
            image.setBackgroundResource(R.drawable.radio_fill);
        } else {
            image.setBackgroundResource(R.drawable.radio_blank);
        }
        return view;
    }

    /**
     * Returns the string at the position, the same value getItem gives.
     */
    public String getItemText(int position) {
        return (String) getItem(position);
    }
}

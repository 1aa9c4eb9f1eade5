/*
 * Lists option labels, each with a radio image. The radio is filled on the one row whose position
 * matches the index chosen from the owning dialog's activity. That index is recomputed on every
 * getView call, so a redrawn row reflects the activity's current state.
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
import com.jaltetec.android.view.browse.RecordOptionActivity;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

import java.util.List;

class OptionAdapter extends ArrayAdapter<CharSequence> {
    final OptionDialog dialog;
    private LayoutInflater inflater;
    
    public OptionAdapter(OptionDialog dialog, final Context activity, final int resource, final List<CharSequence> optionList) {
        // R.id.device_name is the TextView the base adapter fills. getView below also sets its
        // text.
        super(activity, resource, R.id.device_name, optionList);
        this.dialog = dialog;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View popupItem;
        // Rows are reused when the list passes a recycled view, which is why the radio is set
        // explicitly for both outcomes below.
        if (convertView == null) {
            popupItem = this.inflater.inflate(R.layout.device_list_item_channel, null);
        } else {
            popupItem = convertView;
        }
    
        final TextView optionName = (TextView) popupItem.findViewById(R.id.device_name);
        final ImageView optionImage = (ImageView) popupItem.findViewById(R.id.image_selection);
        // Requires each entry to be a String, since the CharSequence item is cast.
        optionName.setText((String) getItem(position));
        int nextSelectedIndex = 0;
        // Priority order: a channel list asks the season-pass activity, a record dialog uses
        // onStepCancelled when it is non-zero, and otherwise the dialog's default applies.
        // Example: onStepCancelled returning 0 with defaultIndex 2 fills row 2.
        if (dialog.items != null) {
            nextSelectedIndex = (((SeasonPassOptionActivity) dialog.activity).resetNavIcons());
        } else if (dialog.isRecordOption && ((RecordOptionActivity) dialog.activity).onStepCancelled() != 0) {
            nextSelectedIndex = ((RecordOptionActivity) dialog.activity).onStepCancelled();
        } else {
            nextSelectedIndex = dialog.defaultIndex;
        }
    
        if (position == nextSelectedIndex) {
            optionImage.setBackgroundResource(R.drawable.radio_fill);
        } else {
            optionImage.setBackgroundResource(R.drawable.radio_blank);
        }
        
        return popupItem;
    }
}

/*
 * Reports a tapped option to the dialog's activity and closes the dialog. The dialog's flags
 * decide which activity type it casts to and which setter it calls. Each setter receives the
 * option type, the row's label and its position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.browse.RecordOptionActivity;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.info.WishListOptionActivity;

class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final OptionDialog dialog;

    OptionItemClickListener(OptionDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> parent, final View currentView, final int position, final long id) {
    
        if (dialog.isRecordOption) {
            ((RecordOptionActivity) dialog.activity).setOption(dialog.optionType, (String) parent.getItemAtPosition(position), position);
        } else if (dialog.isSeasonPassOption) {
            ((SeasonPassOptionActivity) dialog.activity).updateOption(dialog.optionType, (String) parent.getItemAtPosition(position), position);
            // Only a dialog built with a channel list also records the row as the channel index.
            if (dialog.items != null) {
                ((SeasonPassOptionActivity) dialog.activity).setChannelIndex(position);
            }
        } else if (dialog.isWishListOption) {
            ((WishListOptionActivity) dialog.activity).setOptionValue(dialog.optionType, (String) parent.getItemAtPosition(position), position);
        }
        // Dismisses after every tap, even when no flag is set.
        dialog.dismiss();
    }
}

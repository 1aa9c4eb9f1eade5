/*
 * Caches the views of a downloaded-show child row; DownloadShowsAdapter fills it in newChildView,
 * stores it as the view's tag and reads it back in bindChildView.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

class DownloadChildHolder {
    ViewSwitcher switcher;
    ImageView childIndicator;
    ImageView newIcon;
    ImageView hdIcon;
    TextView subtitleText;
    TextView titleText;
    TextView dateText;
    TextView timeText;
    CheckBox selectionBox;
    ImageView channelIcon;
}

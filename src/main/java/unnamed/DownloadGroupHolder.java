/*
 * Caches the views of a downloaded-show group row; DownloadShowsAdapter creates it in
 * newGroupView, attaches it as the row's tag and casts the tag back in bindGroupView.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

class DownloadGroupHolder {
    ViewSwitcher switcher;
    ImageView newIcon;
    TextView indicatorText;
    TextView indicatorSecondText;
    ImageView channelIcon;
    TextView titleText;
    TextView subtitleText;
    TextView dateText;
    TextView timeText;
    LinearLayout subtitleFrame;
    CheckBox selectionBox;
    LinearLayout groupListLayout;
}

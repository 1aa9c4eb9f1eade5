package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Holds the views of one group row so they are looked up once per inflated view.
 */
class GroupRowHolder {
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

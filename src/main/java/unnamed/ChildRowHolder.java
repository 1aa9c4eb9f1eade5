package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Holds the views of one child row so an adapter can bind data to a recycled row without repeating
 * findViewById lookups.
 */
class ChildRowHolder {
    ViewSwitcher switcher;
    ImageView newIcon;
    ImageView hdIcon;
    ImageView dvrIcon;
    TextView subtitleText;
    TextView titleText;
    TextView dateText;
    TextView timeText;
    CheckBox selectionBox;
    ImageView channelIcon;
}

package unnamed;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Caches the views of an online child row; OnlineShowsAdapter stores it as the row's tag.
 */
class OnlineChildHolder
{
    public ViewSwitcher switcher;
    public TextView titleText;
    public ImageView statusIcon;
    public ImageView newIcon;
    public ImageView hdIcon;
    public ImageView dvrIcon;
}

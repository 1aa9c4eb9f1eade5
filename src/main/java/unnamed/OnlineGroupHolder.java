package unnamed;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Caches the views of an online group row; OnlineShowsAdapter stores it as the row's tag.
 */
class OnlineGroupHolder
{
    public TextView groupTitleText;
    public TextView indicatorText;
    public ImageView newIcon;
    public ImageView hdIcon;
    public ImageView dvrIcon;
    public ViewSwitcher switcher;
}

/*
 * Holds the views of one settings row so they are looked up once. The fields are package-private
 * with no constructor, so the code that inflates the row fills them.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SettingRowViewHolder {

    TextView titleView;

    ImageView iconView;

    ImageView arrowView;

    LinearLayout container;

    TextView subtitleView;

    TextView detailView;

    ImageView badgeView;

    LinearLayout footerContainer;

    CheckBox checkBox;

    TextView statusView;

    LinearLayout actionContainer;

    ImageView thumbView;

    TextView priceView;

    TextView dateView;
}

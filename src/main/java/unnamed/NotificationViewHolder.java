/*
 * Holds the views of one notification row, filled by NotificationListAdapter from findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NotificationViewHolder {
    ImageView statusIcon;
    TextView title;
    TextView day;
    TextView time;
    TextView date;
    TextView channel;
    TextView conflictTitle;
    LinearLayout conflictFrame;
}

/*
 * Caches one browse row's child views and whether it is an empty row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public ImageView icon;
    public TextView text;
    public TextView title;
    public boolean emptyRow;
}

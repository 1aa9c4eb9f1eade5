/*
 * Sets a list view's height to the summed height of all its rows, plus dividers and a 10-pixel
 * margin. It then turns off the list's background, focus, selection and clicks. It does nothing
 * when the list has no adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHeightHelper {
    public static void setHeightToContent(ListView listview) {
        ListAdapter listadapter = listview.getAdapter();
        if (listadapter != null) {
            // 0x80000000 is MeasureSpec.AT_MOST, so each row is limited to the list's current
            // width, while the height spec 0 leaves the row height unspecified.
            int i = android.view.View.MeasureSpec.makeMeasureSpec(listview.getWidth(), 0x80000000);
            int j = 0;
            for (int k = 0; k < listadapter.getCount(); k++) {
                View view = listadapter.getView(k, null, listview);
                view.setBackgroundColor(0);
                view.measure(i, 0);
                j += view.getMeasuredHeight();
            }

            android.view.ViewGroup.LayoutParams layoutparams = listview.getLayoutParams();
            int l = listview.getDividerHeight();
            // One divider sits between each pair of rows; e.g. three rows of 50 with 2-pixel
            // dividers give 150 + 10 + 2 * 2 = 164.
            layoutparams.height = j + 10 + (-1 + listadapter.getCount()) * l;
            listview.setLayoutParams(layoutparams);
            listview.requestLayout();
            listview.setBackgroundResource(0);
            listview.setCacheColorHint(0);
            listview.setFocusable(false);
            listview.setSelected(false);
            listview.setItemsCanFocus(false);
            listview.setClickable(false);
        }
    }
}

/*
 * Backs a sectioned list in which each item is a header string, the literal "No Data Available"
 * marker, or a list of cast entries shown in a nested GridView. getItemViewType maps these to
 * types 0, 2 and 1. getView uses that type twice: to choose the layout when inflating, and again
 * to bind the row. Each grid's adapter is created once per position and reused. Clicks on each
 * grid go to a CastItemClickListener, which reads this adapter's activity and offerId.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.CastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CastSectionAdapter extends BaseAdapter {

    CastActivity activity;
    private List<Object> items;
    /**
     * Keyed by list position. An entry is created the first time that grid row is bound and reused
     * on every later bind of the same position.
     */
    private Map<Integer, CastAdapter> gridAdapters;
    String offerId;


    public CastSectionAdapter( List<Object> items, CastActivity activity,
                               String offerId) {
        this.items = items;
        this.activity = activity;
        this.offerId = offerId;
        this.gridAdapters = new HashMap<Integer, CastAdapter>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof List) {
            return 1;
        } else {
            // Any item that is not a List must be a String, or the cast throws.
            String string = (String) item;
            // Examples: the item "No Data Available" gives type 2, a header such as "Directors"
            // gives 0, and a List gives 1.
            if (string.equals("No Data Available")) {
                return 2;
            } else {
                return 0;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getItemViewType returns. The framework then only hands back
        // a recycled view of the same type, whose tag is the matching CastViewHolder.
        return 3;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        CastViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();

            switch (getItemViewType(position)) {
                case 0:
                    view = inflater.inflate(R.layout.header_accordion, null);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.grid_tv_cast, null);
                    break;
                // Covers type 2, the no-data row.
                default:
                    view = inflater.inflate(R.layout.no_data_accordion, null);
                    break;
            }
            viewHolder = new CastViewHolder(this, view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (CastViewHolder) view.getTag();
        }

        switch (getItemViewType(position)) {
            case 0:
                TextView header = (TextView) viewHolder.view
                        .findViewById(R.id.credit_header);
                header.setText((String) getItem(position));
                break;
            case 1:
                GridView gridHolder = (GridView) viewHolder.view
                        .findViewById(R.id.ITEM_GRID);
                // The first bind of, say, position 3 builds a CastAdapter from that item's list.
                // Later binds of position 3 reuse it, even though the GridView itself may be
                // recycled.
                if (!gridAdapters.containsKey(position)) {
                    CastAdapter gridAdapter = new CastAdapter(
                            activity, (List) getItem(position));
                    gridAdapters.put(position, gridAdapter);
                }
                gridHolder.setAdapter(gridAdapters.get(Integer.valueOf(position)));
                gridHolder.setSelector(R.drawable.action_menu_focus);
                // A new listener is attached on every bind, replacing the one left by the view's
                // previous use.
                gridHolder.setOnItemClickListener(new CastItemClickListener(this));
                break;

            // The no-data row's layout is shown as inflated and needs no binding.
            default:
                // do nothing
                break;
        }

        return view;
    }
}

/*
 * Builds one button per menu label held by an OnDeviceShowsInfoActivity, for a list or grid backed
 * by this adapter. getCount and getItem read the activity's label list on every call, so the
 * adapter keeps no copy of its own and follows changes to that list. getView inflates a fresh
 * button and stores it on the activity as its watch button. It then sets the label, greys the
 * button out under certain activity states, shrinks long labels and attaches an
 * ActionButtonClickListener for the position. Each getView call replaces the stored watch button,
 * so the activity holds the button of the row built most recently.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.OnDeviceShowsInfoActivity;

public class ActionButtonAdapter extends BaseAdapter {
    /**
     * Supplies the labels, state flags, screen size and display metrics that every method reads.
     */
    final OnDeviceShowsInfoActivity activity;

    Context context;

    public ActionButtonAdapter(OnDeviceShowsInfoActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return OnDeviceShowsInfoActivity.getMenuLabels(activity).size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end of the list return an empty string instead of throwing.
        return position < OnDeviceShowsInfoActivity.getMenuLabels(activity).size() ? OnDeviceShowsInfoActivity.getMenuLabels(activity).get(position) : "";
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new button is inflated on every call, so no earlier label, styling or listener carries over.
        {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.generate_button, null);
            // The new button is stored on the activity, and every step below reads it back from
            // there.
            OnDeviceShowsInfoActivity.setWatchButton(activity, (Button) convertView.findViewById(R.id.control_generate_button));
            // Outside this range the inflated view is returned with no text and no listener.
            if (position < OnDeviceShowsInfoActivity.getMenuLabels(activity).size() && position >= 0) {
                String label = (String) OnDeviceShowsInfoActivity.getMenuLabels(activity).get(position);

                if (OnDeviceShowsInfoActivity.getWatchButton(activity) != null) {
                    OnDeviceShowsInfoActivity.getWatchButton(activity).setText(label);
                    // The GET_FROM button is greyed when reconnecting is not allowed and the
                    // detail controller holds at least one item.
                    if (label.equals(activity.getString(ResourceIds.GET_FROM)) && !activity.isReconnectAllowed()
                            && OnDeviceShowsInfoActivity.getDetailController(activity) != null && OnDeviceShowsInfoActivity.getDetailController(activity).getCount() != 0) {
                        OnDeviceShowsInfoActivity.getWatchButton(activity).setBackgroundResource(R.drawable.tivo_button_grey);
                    }
                    // The WATCH_NOW button is greyed and its click sound turned off when
                    // reconnecting is not allowed, the screen came from the phone's own shows and
                    // there are no action items.
                    if (!activity.isReconnectAllowed() && label.equals(activity.getString(ResourceIds.WATCH_NOW))
                            && activity.fromMyShowOnPhone && OnDeviceShowsInfoActivity.getActionItems(activity).size() <= 0) {
                        OnDeviceShowsInfoActivity.getWatchButton(activity).setBackgroundResource(R.drawable.tivo_button_grey);
                        OnDeviceShowsInfoActivity.getWatchButton(activity).setSoundEffectsEnabled(false);
                    }
                    // On 480x800 and 600x1024 screens a label over 11 characters shrinks to 15
                    // only at a non-default density. For example, a 12-character label at 240 dpi
                    // shrinks, while the same label at 160 dpi keeps the layout size. On any other
                    // screen size, a label over 11 characters always shrinks.
                    if (activity.screenWidth == 480 && activity.screenHeight == 800) {
                        if (activity.displayMetrics.densityDpi != DisplayMetrics.DENSITY_DEFAULT && label.length() > 11) {
                            OnDeviceShowsInfoActivity.getWatchButton(activity).setTextSize(15f);
                        }
                    } else if (activity.screenWidth == 600 && activity.screenHeight == 1024) {
                        if (activity.displayMetrics.densityDpi != DisplayMetrics.DENSITY_DEFAULT && label.length() > 11) {
                            OnDeviceShowsInfoActivity.getWatchButton(activity).setTextSize(15f);
                        }
                    } else {
                        if (label.length() > 11)
                            OnDeviceShowsInfoActivity.getWatchButton(activity).setTextSize(15f);
                    }
                }
                // The listener records the position, so a click can be matched to this row's
                // label.
                OnDeviceShowsInfoActivity.getWatchButton(activity).setOnClickListener(new ActionButtonClickListener(activity, position));

            }

        }
        return convertView;
    }
}

package unnamed;

import static com.jaltetec.android.view.info.ExploreActivity.*;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;

/**
 * Builds the Explore screen's buttons from its menu items. Each new button is also stored as the
 * activity's action button, so that field holds the last one inflated.
 */
public class ExploreButtonAdapter extends BaseAdapter {

	Context context;
	final ExploreActivity activity;

	public ExploreButtonAdapter(ExploreActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public int getCount() {
		return getMenuItems(activity).size();
	}

	public Object getItem(int pos) {
		// Out-of-range positions give an empty string rather than throwing.
		return (pos < getMenuItems(activity).size()) ? getMenuItems(activity).get(pos) : "";
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(int pos, View view, ViewGroup arg2) {

		// A new view is inflated and set up on every call, so no state is kept from a recycled view.
		{
			LayoutInflater mInflater = activity.getLayoutInflater();
			view = mInflater.inflate(R.layout.generate_button, null);

			setActionButton(activity,(Button) view.findViewById(R.id.control_generate_button));
			// add all the buttons in the left panel first
			if (pos < getMenuItems(activity).size() && pos >= 0) {
				// Items are cast to CharSequence and String, so the menu list must hold strings.
				getActionButton(activity).setText((CharSequence) getMenuItems(activity).get(pos));
				// dim button background if button is not enabled
				String _text = (String) getMenuItems(activity).get(pos);
				if (!activity.isReconnectAllowed() && (getDataProvider(activity) != null && !getDataProvider(activity).isAvailable())
						&& _text.equals(activity.getString(ResourceIds.GET_FROM))) {
					getActionButton(activity).setBackgroundResource(R.drawable.tivo_button_grey);
				}

				// reset button label text size based on their value.
				if (getActionButton(activity) != null) {

					// Labels longer than 11 characters shrink to size 15, except at medium density
					// on 480x800 and 600x1024 screens.
					if (activity.screenWidth == 480 && activity.screenHeight == 800) {
						if (getDisplayMetrics2(activity).densityDpi != DisplayMetrics.DENSITY_MEDIUM
								&& _text.length() > 11) {
							getActionButton(activity).setTextSize(15);
						}
					} else if (activity.screenWidth == 600 && activity.screenHeight == 1024) {
						if (getDisplayMetrics2(activity).densityDpi != DisplayMetrics.DENSITY_MEDIUM
								&& _text.length() > 11) {
							getActionButton(activity).setTextSize(15);
						}
					} else {
						if (_text.length() > 11) {
							getActionButton(activity).setTextSize(15);
						}
					}
				}

				// add click listener
				getActionButton(activity).setOnClickListener(new ExploreItemClickListener(activity, pos));
			}
		}
		return view;
	}
}

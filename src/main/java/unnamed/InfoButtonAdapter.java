package unnamed;

import static com.jaltetec.android.view.info.InfoActivity.*;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.InfoActivity;

/**
 * Builds the info screen's action buttons from the activity's button labels. Each new button is
 * also stored as the activity's keep-until button, so that field holds the last button inflated.
 */
public class InfoButtonAdapter extends BaseAdapter {

	final InfoActivity activity;
	Context context;

	public InfoButtonAdapter(InfoActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public int getCount() {
		return getButtonLabels(activity).size();
	}

	public Object getItem(int pos) {
		// Positions past the end give an empty string, so label comparisons in the click listener
		// simply fail.
		return (pos < getButtonLabels(activity).size()) ? getButtonLabels(activity).get(pos) : "";
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(int pos, View view, ViewGroup arg2) {
		// A recycled view is not reused, as its text, styling and listener belong to another
		// position; a new view is set up for every call.
		view = null;
		if (view == null) {
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			view = layoutInflater.inflate(R.layout.generate_button, null);
			setKeepUntilButton(activity, (Button) view.findViewById(R.id.control_generate_button));
			if (pos < getButtonLabels(activity).size() && pos >= 0) {
				String _text = (String) getButtonLabels(activity).get(pos);
				if (getKeepUntilButton(activity) != null) {
					// set supplied text
					getKeepUntilButton(activity).setText(_text);
					// dim button background if button is not enabled
					if (_text.equals(activity.getString(ResourceIds.GET_FROM)) && !activity.isReconnectAllowed()
							&& (getDataProvider(activity) != null && !getDataProvider(activity).isAvailable())) {
						getKeepUntilButton(activity).setBackgroundResource(R.drawable.tivo_button_grey);
					}
					// disable WatchNow button when there is nothing to play
					if (!activity.isReconnectAllowed() && _text.equals(activity.getString(ResourceIds.WATCH_NOW))
							&& activity.fromMyShows
							&& !(getMenuButtons(activity).size() > 0)) {
						getKeepUntilButton(activity).setBackgroundResource(R.drawable.tivo_button_grey);
						getKeepUntilButton(activity).setSoundEffectsEnabled(false);
					}
					// disable Download button, if DRM flag doesn't permit it
					if (_text.equals(activity.getString(ResourceIds.DOWNLOAD))) {
						ProgramEntry recording = getDataProvider(activity).getCurrentItem();
						if (recording != null) {
							Drm drm = recording.getDrm();
							// The button is greyed when isRecordingAllowed returns true for this
							// DRM value. The click listener starts a download only when it returns
							// false.
							if (FormatUtils.isRecordingAllowed(drm, activity.isReconnectAllowed(), false)) {
								getKeepUntilButton(activity).setBackgroundResource(R.drawable.tivo_button_grey);
								getKeepUntilButton(activity).setSoundEffectsEnabled(false);
							}
						}
					}
					// reset button label text size based on their value, to
					// make it fit properly in the button.
					if (activity.screenWidth == 480 && activity.screenHeight == 800) {
						if (getDisplayMetrics3(activity).densityDpi != DisplayMetrics.DENSITY_MEDIUM && _text.length() > 11) {
							getKeepUntilButton(activity).setTextSize(15);
						}
					} else if (activity.screenWidth == 600 && activity.screenHeight == 1024) {
						if (getDisplayMetrics3(activity).densityDpi != DisplayMetrics.DENSITY_MEDIUM && _text.length() > 11) {
							getKeepUntilButton(activity).setTextSize(15);
						}
					} else {
						if (_text.length() > 11) {
							getKeepUntilButton(activity).setTextSize(15);
						}
					}
				}
				// add click listener
				getKeepUntilButton(activity).setOnClickListener(new InfoButtonClickListener(activity, pos));
			}
		}
		return view;
	}
}

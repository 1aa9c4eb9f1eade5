/*
 * Backs a popup list of action labels for a ProgramPopup. Each row shows one label, and tapping it
 * makes ChannelFilterItemClickListener store that label in selected and call applySelection.
 * applySelection then compares the label, ignoring case, with the host's label fields and calls
 * the matching host method, so the displayed text itself decides which action runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetec.android.R;

import java.util.List;

public class ChannelFilterAdapter extends BaseAdapter {
	/**
	 * Label of the last tapped row; it must be non-null before applySelection runs, because every
	 * comparison calls equalsIgnoreCase on it.
	 */
	String selected;
	final ProgramPopup host;
	private List<String> items;

	/**
	 * Keeps a reference to the given list, not a copy, so later changes to it appear in the rows;
	 * getView reads its entries as strings.
	 */
	public ChannelFilterAdapter(final ProgramPopup host, final List items) {
		super();
		this.host = host;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View view, final ViewGroup parent) {
		// A new row layout is inflated from the host activity's application context on each call;
		// the view passed in is not reused.
		final LinearLayout content = (LinearLayout) View.inflate(this.host.activity.getApplicationContext(), R.layout.button_content, null);

		final TextView buttonText = (TextView) content.findViewById(R.id.text);
		final ImageView upper = (ImageView) content.findViewById(R.id.upperline_popup);
		buttonText.setText(this.items.get(position));

		// Only the first row shows the upper line image, e.g. rows 0, 1, 2 get VISIBLE, GONE,
		// GONE.
		upper.setVisibility((position == 0) ? View.VISIBLE : View.GONE);

		// The listener is attached to the text view rather than the whole row, and it keeps this
		// row's position.
		buttonText.setOnClickListener(new ChannelFilterItemClickListener(this, position));
		return content;
	}

	/**
	 * All three groups run, in this order, for every selection. If one text matched fields in two
	 * groups, both actions would run; a label that matches no field does nothing.
	 */
	public void applySelection() {
		applyFirstGroup();

		applySecondGroup();

		applyThirdGroup();
	}

	private void applyFirstGroup() {
		if (this.selected.equalsIgnoreCase(this.host.getFromLabel)) {
			this.host.showActionButtons();
		} else if (this.selected.equalsIgnoreCase(this.host.viewUpcomingLabel)) {
			this.host.openUpcomingEpisodes();
		} else if (this.selected.equalsIgnoreCase(this.host.moreLabel)) {
			this.host.openCollectionPage();
		} else if (this.selected.equalsIgnoreCase(this.host.viewEpisodeInfoLabel) || this.selected.equalsIgnoreCase(this.host.viewEpisodeDetailsLabel) || this.selected.equalsIgnoreCase(this.host.viewSeriesInfoText)) {
			this.host.openInfo();
		} else if (this.selected.equalsIgnoreCase(this.host.exploreShowLabel)) {
			this.host.openExplore();
		} else if (this.selected.equalsIgnoreCase(this.host.watchNowLabel)) {
			this.host.watchNow();
		}
	}

	private void applySecondGroup() {
		if (this.selected.equalsIgnoreCase(this.host.modifySeasonPassLabel)) {
			this.host.openSeasonPassOptions();
		} else if (this.selected.equalsIgnoreCase(this.host.getSeasonPassText)) {
			this.host.openSeasonPassSettings();
		} else if (this.selected.equalsIgnoreCase(this.host.cancelSeasonPassLabel)) {
			this.host.confirmCancelSeasonPass();
		}
	}

	private void applyThirdGroup() {
		if (this.selected.equalsIgnoreCase(this.host.doNotRecordLabel)) {
			this.host.confirmDoNotRecord();
		} else if (this.selected.equalsIgnoreCase(this.host.stopRecordingLabel)) {
			this.host.confirmStopRecording();
		} else if (this.selected.equalsIgnoreCase(this.host.recordEpisodeText) || this.selected.equalsIgnoreCase(this.host.recordMovieText)) {
			this.host.openRecordOption();
		} else if (this.selected.equalsIgnoreCase(this.host.deleteLabel)) {
			this.host.confirmDeleteRecording();
		}
	}
}

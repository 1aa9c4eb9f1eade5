/*
 * On a long press, records the pressed channel and the first visible channel on the guide, then
 * refreshes disk usage.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.jaltetec.android.view.guide.GuideActivity;

public class GuideChannelLongClickListener implements OnItemLongClickListener {

	final GuideActivity activity;

	public GuideChannelLongClickListener(final GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long l) {
		// Both indexes go through computeChannelIndexFor, which maps list positions to channel
		// indexes.
		GuideActivity.setLastChannel(activity, GuideActivity.computeChannelIndexFor(this.activity, position));
		GuideActivity.setTopChannel(activity, GuideActivity.computeChannelIndexFor(this.activity, GuideActivity.getListView(this.activity).getFirstVisiblePosition()));
		activity.refreshDiskUsage();
		// Returning false marks the long click as not consumed.
		return false;
	}
}

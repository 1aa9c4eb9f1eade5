/*
 * Handles a tap on one row of ChannelFilterAdapter by storing that row's label in the adapter,
 * dispatching the R.raw.select_2 event, running the matching action and then dismissing the popup.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltetec.android.R;

class ChannelFilterItemClickListener implements OnClickListener {
	final ChannelFilterAdapter adapter;
	final int position;

	ChannelFilterItemClickListener(final ChannelFilterAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		// This has to come before applySelection, which reads selected.
		this.adapter.selected = (String) this.adapter.getItem(this.position);
		this.adapter.host.activity.dispatchEvent(R.raw.select_2);
		this.adapter.applySelection();
		this.adapter.host.dismiss();
	}
}

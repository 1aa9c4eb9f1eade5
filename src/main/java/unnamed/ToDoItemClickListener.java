/*
 * Opens the detail screen for a tapped to-do list item, passing that item's data from the parent
 * activity's adapter as intent extras. Movies go to ExploreActivity and everything else goes to
 * InfoActivity. Optional fields are added only when present, and the screen is started for a
 * result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;
import com.jaltetec.android.view.more.ToDoListActivity;

import java.util.Date;

/**
 * Listener for single taps on the to-do list items.
 * 
 */
public class ToDoItemClickListener implements OnItemClickListener {

	final ToDoListActivity mParent;

	/**
	 * Constructs the listener.
	 * 
	 * @param parent
	 *            the activity
	 */
	public ToDoItemClickListener(ToDoListActivity parent) {

		mParent = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {

		// A row whose subtitle is null ignores the tap entirely: no event is dispatched and
		// nothing is launched.
		if (ToDoListActivity.getAdapter(mParent).getSubtitleAt(position) != null) {
			// only items with a recording id are opened
			mParent.dispatchEvent(R.raw.updown_2);
			Intent intent;
			// The episode info decides the target. A movie gets no collectionId extra, because
			// that extra is only added on the InfoActivity branch.
			if (CollectionType.MOVIE.equals(ToDoListActivity.getAdapter(mParent)
					.getEpisodeInfoAt(position))) {
				intent = new Intent(mParent, ExploreActivity.class);
			} else {
				intent = new Intent(mParent, InfoActivity.class);
				if (ToDoListActivity.getAdapter(mParent).getIdentifierAt(position) != null) {
					intent.putExtra(
							"collectionId",
							ToDoListActivity.getAdapter(mParent)
									.getIdentifierAt(position));
				}
			}

			// contentId comes from the row's title and is sent on every launch, even when null.
			intent.putExtra(
					"contentId",
					ToDoListActivity.getAdapter(mParent).getTitleAt(position));
			if (ToDoListActivity.getAdapter(mParent).getSubtitleAt(position) != null) {
				intent.putExtra(
						"recordingId",
						ToDoListActivity.getAdapter(mParent).getSubtitleAt(
								position));
			}
			if (ToDoListActivity.getAdapter(mParent).getChannelNameAt(position) != null) {
				intent.putExtra(
						"channelNumber",
						ToDoListActivity.getAdapter(mParent).getChannelNameAt(
								position));
			}
			// A start time of 0 means none, so the extra is skipped; any other value is wrapped in
			// a Date as milliseconds.
			if (ToDoListActivity.getAdapter(mParent).getStartTimeAt(position) != 0) {
				intent.putExtra(
						"channelStartTime",
						new Date(ToDoListActivity.getAdapter(mParent)
								.getStartTimeAt(position)));
			}

			if (ToDoListActivity.getAdapter(mParent).getDescriptionAt(position) != null) {
				intent.putExtra("offerId", ToDoListActivity.getAdapter(mParent)
						.getDescriptionAt(position));
			}

			if (ToDoListActivity.getAdapter(mParent).getStatusAt(position) != null) {
				intent.putExtra("recordStatusFromMyshows", ToDoListActivity.getAdapter(mParent)
						.getStatusAt(position));
			}
			// This marker extra is sent on both branches, so either target can tell it was opened
			// from this list.
			intent.putExtra("fromTodolistToInfo", "fromTodolistToInfo");
			// Request code 10 routes the result back to the parent's onActivityResult.
			mParent.startActivityForResult(intent, 10);
		}
	}
}

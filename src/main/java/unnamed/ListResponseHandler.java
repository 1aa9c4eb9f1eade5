/*
 * Handler that takes the network reply for one to-do row and, if it is a RecordingList, passes its
 * recordings and that row's holder to the adapter's onEpisodesLoaded.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class ListResponseHandler extends Handler {
		final ToDoListAdapter adapter;
		final ToDoItemHolder holder;

		ListResponseHandler(ToDoListAdapter adapter, ToDoItemHolder holder) {
			super();
			this.adapter = adapter;
			this.holder = holder;
		}

		@Override
		public void handleMessage(Message msg) {
			// Replies with code 1000 or no payload are ignored.
			if (msg.obj != null && msg.what != 1000) {
				JsonModel response = (JsonModel)msg.obj;
				if (response instanceof RecordingList) {
					ArrayList<ProgramEntry> action = ((RecordingList)response).getRecordings();
					adapter.onEpisodesLoaded(holder, action);
				}
			}
		}
	}

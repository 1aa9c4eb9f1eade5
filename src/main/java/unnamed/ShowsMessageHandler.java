/*
 * Handles the reply to a request for one group's children, refreshing the adapter on every
 * message. An id-sequence reply is cached under the handler's id, and its object ids become the
 * children of the group at the handler's position. An error reply starts connection handling, but
 * only while the list-expanded flag is unset and the application is not initialised.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsMessageHandler
    extends Handler
{
    final TivoShowsActivity outer;
    final String id;
    final int position;
    final Activity activity;

    public ShowsMessageHandler(TivoShowsActivity outer, String id, int position, Activity activity)
    {
        this.outer = outer;
        this.id = id;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        TivoShowsActivity.getMyShowsAdapter(outer).notifyDataSetChanged();
        // A message with code 1000 or with no payload only refreshes the adapter.
        if ((msg.obj != null) && (msg.what != 1000)) {
            JsonModel data = (JsonModel)msg.obj;
            if ((data instanceof IdSequence)) {
                TivoShowsActivity.getStateStore(outer).put(id, data);
                IdSequence nplData = (IdSequence)data;
                if (TivoShowsActivity.getMyShowsAdapter(outer) != null) {
                    TivoShowsActivity.getMyShowsAdapter(outer).putChildIds(TivoShowsActivity.getMyShowsAdapter(outer).getGroupIdAt(position), nplData.getObjectIdAndType());
                }
            }
            else {
                boolean isSessionExpired = data instanceof Error;
                // Setting the list-expanded flag before handling means later error replies fail
                // this check and do not repeat the handling.
                if ((isSessionExpired) && (!TivoShowsActivity.isListExpanded(outer)) && (!outer.getTivoApplication().isInitialized())) {
                    TivoShowsActivity.setListExpanded(outer, true);
                    TivoShowsActivity.handleConnectionResult(outer, (Error)data, activity);
                }
            }
        }
    }
}

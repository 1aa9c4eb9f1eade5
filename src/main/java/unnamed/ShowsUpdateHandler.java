/*
 * Passes each reply with a non-null object and a what other than 1000 to the activity's
 * requestRecordings with false; other messages do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.shows.TivoShowsActivity;

public class ShowsUpdateHandler extends Handler {

    final TivoShowsActivity activity;

    public ShowsUpdateHandler(TivoShowsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.what != 1000) {
            JsonModel model = (JsonModel) msg.obj;
            TivoShowsActivity.requestRecordings(activity, model, false);
        }
    }
}

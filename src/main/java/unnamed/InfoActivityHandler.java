/*
 * Handles the result of a request started from an InfoActivity. An Error result opens an error
 * dialog. Any other result removes two launch-intent extras and, unless it is a SubscribeResult,
 * clears the data provider's item and the loaded status. It then rebinds the buttons, shows
 * progress and rereads the intent extras. Messages with a null payload or what code 1000 are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.info.InfoActivity;

public class InfoActivityHandler extends Handler {
        final InfoActivity activity;

        InfoActivityHandler(InfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null && msg.what != 1000) {
                JsonModel jsonModel = (JsonModel) msg.obj;
                if (jsonModel instanceof Error) {
                    UiUtils2.showErrorDialog(((Error) jsonModel), activity);
                } else {
                    InfoActivity.getLaunchIntent(activity).removeExtra("fromTodolistToInfo");
                    InfoActivity.getLaunchIntent(activity).removeExtra("recordStatusFromMyshows");
                    if (!(jsonModel instanceof SubscribeResult)) {
                        InfoActivity.getDataProvider(activity).setItem(null);
                        InfoActivity.loadStatus(activity, null);
                    }
                    InfoActivity.bindButtonListenersFor(activity);
                    activity.setProgressVisible(true);
                    InfoActivity.readIntentExtrasFor(activity);
                }
            }
        }
    }

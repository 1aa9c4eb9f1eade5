/*
 * Stores a ui destination reply in the manager's map for its body, keyed by destination id. An
 * error reply is only logged, not passed to handleFailure, and its id stays pending. Messages with
 * no payload, or whose what is 1000, are logged at debug level.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

class UiDestinationHandler extends Handler {
    final GlobalMindDataManager manager;

    final String bodyId;

    UiDestinationHandler(GlobalMindDataManager manager, String bodyId) {
        this.manager = manager;
        this.bodyId = bodyId;
    }

    @Override
    public void handleMessage(Message message) {
        if (null != message.obj && 1000 != message.what) {
            JsonModel returned = (JsonModel) message.obj;
            if (returned instanceof UiDestinationInstanceList) {
                ArrayList<UiDestinationInstance> items = ((UiDestinationInstanceList) returned).getUiDestinationInstances();
                // An empty reply keeps any earlier map for this body; otherwise it is replaced and
                // a repeated destination id keeps the last item.
                if (!items.isEmpty()) {
                    manager.uiDestinations.put(bodyId, new HashMap<String, UiDestinationInstance>());
                    for (UiDestinationInstance item : items) {
                        manager.uiDestinations.get(bodyId).put(item.getUiDestinationId(), item);
                    }
                }
            } else if (returned instanceof Error) {
                AppLogger.logInfo("GlobalMindData", "Unable to get uiDestinationInstanceList for bodyId: bodyId " + ((Error) returned).getText());
                // Returning skips removePendingRequest for this id.
                return;
            }
            manager.removePendingRequest(message.arg1);
        } else {
            AppLogger.logDebug("GlobalMindData", "Unhandled response: " + message);
        }
    }
}

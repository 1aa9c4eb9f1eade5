/*
 * Passes a partner list reply to storePartnerList for its body, or logs an error reply and reports
 * it through handleFailure.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class PartnerListHandler extends Handler {
    final GlobalMindDataManager manager;
    final String bodyId;

    PartnerListHandler(GlobalMindDataManager manager, String bodyId) {
        this.manager = manager;
        this.bodyId = bodyId;
    }

    @Override
    public void handleMessage(Message message) {
        if (null != message.obj && 1000 != message.what) {
            JsonModel returned = (JsonModel) message.obj;
            if (returned instanceof PartnerInfoList) {
                // storePartnerList may register a ui destination request before this handler
                // removes its own id, so the pending list does not briefly empty.
                manager.storePartnerList(bodyId, (PartnerInfoList) returned);
            } else if (returned instanceof Error) {
                AppLogger.logInfo("GlobalMindData", "Unable to get partner list: " + ((Error) returned).getText());
                manager.handleFailure((Error) returned);
                // Returning leaves the failed id pending.
                return;
            }
            manager.removePendingRequest(message.arg1);
        }
    }
}

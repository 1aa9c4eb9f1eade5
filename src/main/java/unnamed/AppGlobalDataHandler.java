/*
 * Receives the reply to one app-global-data request for a single body and stores it in the shared
 * maps of the GlobalMindDataManager that created it. A data list is filed under the body id and
 * attribute name. Any of five base-url keys found in it are also copied into the manager's
 * per-body url maps. An error reply is logged and passed to the manager's failure path instead.
 * Any other non-error reply then removes its request id from the manager's pending list, which
 * lets the manager tell its caller once every request has finished.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

class AppGlobalDataHandler extends Handler {
    final GlobalMindDataManager manager;

    final String attributeName;

    final String bodyId;

    AppGlobalDataHandler(GlobalMindDataManager manager, String bodyId, String attributeName) {
        this.manager = manager;
        this.bodyId = bodyId;
        this.attributeName = attributeName;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages with no payload, or whose what is 1000, are skipped entirely, so their request
        // id stays pending.
        if (null != message.obj && 1000 != message.what) {
            JsonModel returned = (JsonModel) message.obj;
            if (message.obj instanceof AppGlobalDataList) {
                AppGlobalDataList appGlobalDataList = (AppGlobalDataList) message.obj;
                // The per-body map is created on the first reply for that body and shared by later
                // attributes; a repeated attribute replaces the earlier list.
                Map<String, AppGlobalDataList> mapForBody = manager.bodyConfigs.get(bodyId);
                if (mapForBody == null) {
                    mapForBody = new HashMap<String, AppGlobalDataList>();
                    manager.bodyConfigs.put(bodyId, mapForBody);
                }
                mapForBody.put(attributeName, appGlobalDataList);

                // Each key is looked up on its own; a missing key leaves any url already stored
                // for this body in place rather than clearing it.
                String logoImageBaseUrl = manager.getAppGlobalDataValue(appGlobalDataList, "logoImageBaseUrl");
                if (logoImageBaseUrl != null) {
                    manager.logoImageBaseUrls.put(bodyId, logoImageBaseUrl);
                }
                String externalBaseUrl = manager.getAppGlobalDataValue(appGlobalDataList, "externalBaseUrl");
                if (externalBaseUrl != null) {
                    manager.externalBaseUrls.put(bodyId, externalBaseUrl);
                }
                String externalVodBaseUrl = manager.getAppGlobalDataValue(appGlobalDataList, "externalVodBaseUrl");
                if (externalVodBaseUrl != null) {
                    manager.externalVodBaseUrls.put(bodyId, externalVodBaseUrl);
                }
                String internalBaseUrl = manager.getAppGlobalDataValue(appGlobalDataList, "internalBaseUrl");
                if (internalBaseUrl != null) {
                    manager.internalBaseUrls.put(bodyId, internalBaseUrl);
                }
                String internalVodBaseUrl = manager.getAppGlobalDataValue(appGlobalDataList, "internalVodBaseUrl");
                if (internalVodBaseUrl != null) {
                    manager.internalVodBaseUrls.put(bodyId, internalVodBaseUrl);
                }
            } else if (returned instanceof Error) {
                AppLogger.logInfo("GlobalMindData", "Unable to get app global data list: " + ((Error) returned).getText());
                manager.handleFailure((Error) returned);
                // Returning here skips removePendingRequest, so a failed request's id stays in the
                // pending list.
                return;
            }
            // arg1 is taken as the id that requestAppGlobalData registered with addPendingRequest;
            // reply types other than a data list or an error also reach this line.
            manager.removePendingRequest(message.arg1);
        }
    }
}

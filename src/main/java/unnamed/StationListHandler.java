/*
 * Stores a station list reply for one body as a station-id-to-station map in the manager,
 * replacing any earlier map. An error reply is logged and reported through handleFailure, and its
 * id stays pending; other replies remove it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

class StationListHandler extends Handler {
    final GlobalMindDataManager manager;
    final String bodyId;

    StationListHandler(GlobalMindDataManager manager, String bodyId) {
        this.manager = manager;
        this.bodyId = bodyId;
    }

    @Override
    public void handleMessage(Message message) {
        if (null != message.obj && 1000 != message.what) {
            JsonModel returned = (JsonModel) message.obj;
            if (returned instanceof StationList) {
                // The new map is stored before the loop, so an empty station list leaves an empty
                // map, which getStation treats as no data; a repeated station id keeps the last
                // station.
                manager.stations.put(bodyId, new HashMap<String, Station>());
                for (Station station : ((StationList) returned).getStations()) {
                    manager.stations.get(bodyId).put(station.getStationId(), station);
                }
            } else if (returned instanceof Error) {
                AppLogger.logInfo("GlobalMindData", "Unable to get station list: " + ((Error) returned).getText());
                manager.handleFailure((Error) returned);
                return;
            }
            manager.removePendingRequest(message.arg1);
        }
    }
}

/*
 * Keeps channel lists in one process-wide store keyed by channel map name, and fetches them from
 * the service. loadChannelMap or requestChannels sends a list request. Its answer reaches
 * ChannelResponseHandler, which stores it through setChannelList and then notifies the caller's
 * ChannelCallback. Every read goes through the named ChannelMap and answers null or -1 when that
 * name has no map. The store and the context are static and shared by all instances, and the
 * synchronized methods all lock the class.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelManager {
    /**
     * Set only by the first constructor call and kept after that; loadChannelMap passes it on, so
     * an instance must be created before loading.
     */
    private static Context appContext;
    private final static Map<String, ChannelMap> channelMaps = new HashMap<String, ChannelMap>();

    public ChannelManager(Context context) {
        if (appContext == null) {
            appContext = context;
        }
    }

    /**
     * Empties each map before dropping it, so a ChannelMap still referenced elsewhere no longer
     * holds any list.
     */
    public static synchronized void clearAll() {
        for (ChannelMap map : channelMaps.values()) {
            map.clear();
        }
        channelMaps.clear();
    }

    private static synchronized ChannelMap createChannelMap(String channelMapName) {
        ChannelMap map = new ChannelMap(channelMapName);
        ChannelMap replaced = channelMaps.put(channelMapName, map);
        if (replaced == null ) {
            AppLogger.logVerbose("ChannelManager", "CREATED CHANNELMAP:  {" + channelMapName + "}");
        } else {
            AppLogger.logVerbose("ChannelManager", "REPLACED CHANNELMAP:  {" + channelMapName + "}");
        }
        return map;
    }

    /*
    Following are the methods user of ChannelManager will use
     */
    public static synchronized void setChannelList(String channelMapName, List<Channel> channelList) {
        // Only one channel map is kept: clear every stored map first
        clearAll();
        createChannelMap(channelMapName).setMasterChannelList(channelList);
    }

    /**
     * Answers null when no map has this name; after setChannelList that is every name but the last
     * one stored.
     */
    public static synchronized List<Channel> getChannelList(String channelMapName, int channelListType) {
        ChannelMap map = channelMaps.get(channelMapName);
        return (map != null) ? map.getChannels(channelListType) : null;
    }

    public static synchronized List<Channel> getChannelList(String channelMapName) {
        return getChannelList(channelMapName, 0);
    }

    public static synchronized boolean hasChannels(String channelMapName, int channelListType) {
        ChannelMap map = channelMaps.get(channelMapName);
        return (map != null) ? UiUtils.isNotEmpty(map.getChannels(channelListType)) : false;
    }

    public static synchronized int getChannelCount(String channelMapName, int channelListType) {
        ChannelMap map = channelMaps.get(channelMapName);
        // Answers -1 both for a missing map and for an empty list, because ChannelMap never stores
        // empty lists; 0 is never returned.
        return (map != null) ? map.getChannelCount(channelListType) : -1;
    }

    public static synchronized Channel getChannelAt(String channelMapName, int index) {
        return getChannel(channelMapName, 0, index);
    }

    public static synchronized Channel getChannel(String channelMapName, int channelListType, int index) {
        ChannelMap map = channelMaps.get(channelMapName);
        return (map != null) ? map.getChannelAt(channelListType, index) : null;
    }

    public static synchronized int indexOfChannel(String channelMapName, int channelListType, Channel channel) {
        ChannelMap map = channelMaps.get(channelMapName);
        return (map != null) ? map.indexOfChannel(channelListType, channel) : -1;
    }

    public static synchronized int indexOfChannelName(String channelMapName, int channelListType, String channelName) {
        ChannelMap map = channelMaps.get(channelMapName);
        return (map != null) ? map.indexOfChannelName(channelListType, channelName) : -1;
    }

    /**
     * The index comes back unchanged when the types match or no map exists; otherwise ChannelMap
     * may turn it into -1 when the channel is not in the target list.
     */
    public static synchronized int remapChannelIndex(String channelMapName, int index, int fromType, int toType) {
        if (fromType !=  toType) {
            ChannelMap map = channelMaps.get(channelMapName);
            if (map != null) {
                index = map.remapChannelIndex(index, fromType, toType);
            }
        }
        return index;
    }

    public static synchronized Channel findChannelByName(String channelMapName, String channelName) {
        ChannelMap map = channelMaps.get(channelMapName);
        return (map != null) ? map.findChannelByName(channelName) : null;
    }

    /**
     * Not synchronized: it only sends the request, and the store changes later, when the handler
     * saves the answer.
     */
    public static void loadChannelMap(String channelMapName, ChannelCallback channelCallback) {
        AppLogger.logVerbose("ChannelManager", "LOADING NEW CHANNEL MAP for " + channelMapName);
        requestChannels(appContext, channelMapName, channelCallback);
    }

    /**
     * Method to make Channel List Request
     *
     * @param channelMapName :
     *                       Key for channel map storage
     */
    public static int requestChannels(Context appContext, String channelMapName, ChannelCallback callback) {
        ChannelSearchRequest request = RequestBuilder.channelListRequest(channelMapName);
        ChannelResponseHandler response = new ChannelResponseHandler(channelMapName, callback);
        AppLogger.logVerbose("ChannelManager", "REQUESTING CHANNELS {" + channelMapName + "} - " + JsonModel.serialize(request));
        // The handler is created here, so the calling thread needs a Looper and the answer is
        // handled on it; the return value is whatever sendRequest yields.
        return new MrpcService(response, appContext).sendRequest(request, channelMapName);
    }

}

/*
 * Holds one master channel list and lists derived from it, each keyed by an integer type. Type 0
 * is the master list, 1 keeps channels marked received, 2 keeps channels whose ChannelFilters flag
 * is set, and 3 keeps channels matching the search text for this map's name. setMasterChannelList
 * resets everything and stores type 0. The other types are built from it the first time
 * getChannels asks for them and stay cached until the next clear. Every lookup by index or number
 * goes through getChannels, so any of them may trigger that build.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelMap {
    /**
     * Holds only non-empty, unmodifiable copies; a missing key means the list was never built or
     * came out empty.
     */
    private final Map<Integer, List<Channel>> channelsByType = new HashMap<Integer, List<Channel>>();

    private String mapName;

    public ChannelMap(String mapName) {
        this.mapName = mapName;
    }

    public synchronized void clear() {
        channelsByType.clear();
    }
    /**
     * Copies before wrapping, so later changes to the caller's list do not show here; a null or
     * empty list is not stored and leaves any earlier entry in place.
     */
    private synchronized void storeChannels(int channelListType, List<Channel> channels) {
        if (UiUtils.isNotEmpty(channels)) {
            channels = Collections.unmodifiableList( new ArrayList<Channel>(channels));
            channelsByType.put(channelListType, channels);
        }
    }

    /**
     * An empty derived list is never cached, so each call rebuilds it from type 0. A cached
     * non-empty list is returned as is until clear or setMasterChannelList, even if the filters
     * would now give another result.
     */
    public synchronized List<Channel> getChannels(int channelListType) {
        List<Channel> channels = channelsByType.get(channelListType);
        if (channels == null || channels.isEmpty()) {
            switch (channelListType) {
                case 0 :
                    //only possible when we either haven't performed a fetch OR haven't gotten a response...
                    break;
                case 1 :
                    storeChannels(channelListType, getHdChannels());
                    break;
                case 2 :
                    storeChannels(channelListType, getSubscribedChannels());
                    break;
                case 3 :
                    storeChannels(channelListType, getMatchingChannels());
                    break;
                default :
                    break;
            }
            // Re-read so the caller gets the stored unmodifiable copy, or null when the build
            // produced nothing.
            channels = channelsByType.get(channelListType);
        }
         return channels;
    }

    public synchronized int getChannelCount(int channelListType) {
        List<Channel> channels = getChannels(channelListType);
        return (channels != null) ? channels.size() : -1;
    }

    public synchronized Channel getChannelAt(int channelListType, int index) {
        List<Channel> channels = getChannels(channelListType);
        // An index outside the list throws IndexOutOfBoundsException, per the List contract; null
        // comes only from a missing list.
        return (channels != null) ? channels.get(index) : null;
    }

    public synchronized int indexOfChannel(int channelListType, Channel channel) {
        int idx = -1;
        List<Channel> channels = getChannels(channelListType);
        if (channels != null) {
            // indexOf relies on equals; when that fails, the channel number is matched instead, so
            // a copy with the same number is still found.
            idx = channels.indexOf(channel);
            if(idx < 0){
                idx = indexOfChannelName(channelListType, channel.getChannelNumber());
            }
        }
        return idx;
    }

    public synchronized int indexOfChannelName(int channelListType, String channelName) {
        int idx = -1;
        List<Channel> channels = getChannels(channelListType);
        if (channels != null) {
            Channel temp;
            // The idx < 0 test ends the loop at the first match, so with duplicate numbers the
            // lowest index wins.
            for (int i = 0, sz = channels.size(); (idx < 0) && i < sz; i++) {
                temp = channels.get(i);
                if (temp != null && temp.hasChannelNumber()) {
                    idx = temp.getChannelNumber().equals(channelName) ? i : idx;
                }
            }
        }
        return idx;
    }

    /**
     * Example: type 0 holds A, B, C and type 1 holds A and C. Remapping index 2 from 0 to 1 finds
     * C and returns 1, and a missing source channel gives -1.
     */
    public synchronized int remapChannelIndex(int fromIndex, int fromType, int toType) {
        int toIndex = fromIndex;
        if (fromType !=  toType) {
            Channel channel = getChannelAt(fromType, fromIndex);
            if (channel != null) {
                toIndex = indexOfChannel(toType, channel);
            } else {
                toIndex = -1;
            }
        }
        return toIndex;
    }

    public synchronized Channel findChannelByName(String channelName) {
        Channel channel = null;
        // Searches the master list only; the first channel whose number equals the given string
        // wins.
        List<Channel> channels = getChannels(0);
        if (channels != null) {
            Channel temp;
            for (int i = 0, sz = channels.size(); (channel == null) && i < sz; i++) {
                temp = channels.get(i);
                if (temp != null && temp.hasChannelNumber()) {
                    channel = temp.getChannelNumber().equals(channelName) ? temp : channel;
                }
            }
        }
        return channel;
    }

    public synchronized void setMasterChannelList(List<Channel> channels) {
        // Also drops the derived lists, so they are rebuilt from the new master list.
        clear();

        if (UiUtils.isNotEmpty(channels)) {
            AppLogger.logVerbose("ChannelMap", "setMasterChannelList (" + channels.size() + "):  {" + mapName + "}");
            for (Channel channel : channels) {
                // Sets the flags on the caller's Channel objects before the copy is stored;
                // getHdChannels reads the received flag, so type 1 depends on this step running
                // first.
                boolean passes = ChannelFilters.passesFilterPolicy(channel, true);
                channel.setIsReceived(passes);
                channel.setIsEntitled(passes);
            }
            storeChannels(0, channels);
        }
    }

    private List<Channel> getSubscribedChannels() {
        List<Channel> subscribedChannels = new ArrayList<Channel>();
        List<Channel> availableChannels = channelsByType.get(0);
        if (availableChannels != null) {
            for (Channel channel : availableChannels) {
                if (ChannelFilters.getChannelFlagOrDefault(channel, false)) {
                    subscribedChannels.add(channel);
                }
            }
        }
        return subscribedChannels;
    }

    private List<Channel> getHdChannels() {
        List<Channel> hdChannels = new ArrayList<Channel>();
        List<Channel> availableChannels = channelsByType.get(0);
        if (availableChannels != null) {
            for (Channel channel : availableChannels) {
                if (channel.hasIsReceived() && channel.getIsReceived()) {
                    hdChannels.add(channel);
                }
            }
        }
        return hdChannels;
    }

    private List<Channel> getMatchingChannels() {
        List<Channel> matches = new ArrayList<Channel>();
        List<Channel> availableChannels = channelsByType.get(0);
        if (availableChannels != null) {
            for (Channel channel : availableChannels) {
                if (ChannelFilters.matchesSearchText(mapName, channel)) {
                    matches.add(channel);
                }
            }
        }
        return matches;
    }

}

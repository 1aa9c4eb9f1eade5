/*
 * filterList first sets each channel's received and entitled flags from the settings policy, then
 * removes channels by filter type from the list returned by getChannels and returns the same
 * ChannelList object. The other static helpers resolve a flag from a channel or offer and fall
 * back to a caller-supplied default when the model has no value.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Channel filtering allows consumers to provide a search text string or one of the specified filter types to remove
 * entries from an already-obtained ChannelList. Function does not "download" any particular channel list.
 */
public class ChannelFilters {
    public static ChannelList filterList(String filterString, int type, boolean defaultIsFavorite, ChannelList channelList) {
        ArrayList<Channel> cs = channelList.getChannels();

        // Looping over a snapshot array lets cs.remove run inside the loop without a
        // ConcurrentModificationException.
        Channel[] cl = cs.toArray(new Channel[cs.size()]);
        for (final Channel c : cl) {
            c.setIsReceived(passesFilterPolicy(c, defaultIsFavorite));
            c.setIsEntitled(passesFilterPolicy(c, defaultIsFavorite));
        }
        // Type 2 keeps favorites, 1 keeps channels passing the settings policy, 3 keeps search
        // matches; any other type removes nothing, though the flags above are still set.
        switch (type) {
            case 2:
                for (final Channel c : cl) {
                    if (!getChannelFlagOrDefault(c, defaultIsFavorite)) {
                        // remove(Object) drops the first element equal to c.
                        cs.remove(c);
                    }
                }
                break;
            case 1:
                for (final Channel c : cl) {
                    if (!passesFilterPolicy(c, defaultIsFavorite)) {
                        cs.remove(c);
                    }
                }
                break;
            case 3:
                for (final Channel c : cl) {
                    if (!matchesSearchText(filterString, c)) {
                        cs.remove(c);
                    }
                }
                break;
            default:
                break;
        }

        return channelList;
    }

    public static boolean matchesSearchText(String filterString, Channel c) {
        return StreamHelper.hasNonStbStreaming(filterString, c.getStationId());
    }

    /**
     * Example: a channel with no favorite flag and defaultIsFavorite true returns true, so type 2
     * keeps it; a null channel also returns the default.
     */
    public static boolean getChannelFlagOrDefault(Channel c, boolean defaultIsFavorite) {
        if (c != null && c.hasIsFavorite()) {
            return c.getIsFavorite();
        }
        return defaultIsFavorite;
    }

    public static boolean passesFilterPolicy(Channel c, boolean defaultIsFavoriteFilter) {
        return AppGlobals.getSettings().resolveUseFlag(c, defaultIsFavoriteFilter);
    }

    public static boolean getOfferFlagOrDefault(Offer o, boolean defaultFlag) {
        if (o != null && o.hasIsCatchup()) {
            return o.getIsCatchup().booleanValue();
        }
        return defaultFlag;
    }

    /**
     * FREE, ENTITLED_RENTED and ENTITLED_SUBSCRIBED count as entitled, every other value as not; a
     * null offer or one without an entitlement returns assumeTrue.
     */
    public static boolean isOfferEntitled(Offer o, boolean assumeTrue) {
        if (o != null && o.hasEntitlement()) {
            switch (o.getEntitlement()) {
                case FREE:
                case ENTITLED_RENTED:
                case ENTITLED_SUBSCRIBED:
                    return true;
                default:
                    return false;
            }
        }
        return assumeTrue;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Model for page of guide information
 * 
 */
class GuidePage {
    final GuideGridAdapter loader;

    List<Channel> channels;
    List<String> channelNumbers;
    int pageIndex;
    int baseChannelIndex;
    int pageSize;
    long fetchTime;
    boolean fetched;
    boolean loaded;

    /**
     * Constructor for GuidePage model
     * 
     * @param loader The loader
     * @param pageIndex The page index
     * @param baseIndex The base index
     * @param pageSize The page size
     */
    GuidePage(GuideGridAdapter loader, int pageIndex, int baseIndex, int pageSize) {
    	this.loader = loader;
        this.pageIndex = -1;
        this.fetchTime = -1;
        this.fetched = false;
        this.loaded = false;
        this.pageIndex = pageIndex;
        this.baseChannelIndex = baseIndex;
        this.pageSize = pageSize;
        // A negative base clamps to 0 and the end clamps to the list size, so the last page can be
        // short. Example: 23 channels, base 20 and size 10 give channels 20 to 22.
        int from = Math.max(0, baseIndex);
        List<Channel> channelList = ChannelManager.getChannelList(loader.getBodyId());
        int lastIndex = baseIndex + this.pageSize;
        int toIndex = Math.min(lastIndex, channelList.size());
        // subList returns a view backed by the returned channel list, while channelNumbers below
        // is a copy taken now.
        channels = channelList.subList(from, toIndex);
        channelNumbers = new ArrayList<String>();
        for (Channel channel : channels) {
        	channelNumbers.add(channel.getChannelNumber());
        }        
    }

    /**
     * Checks to see if contains channel
     * 
     * @param channelNumber The channel number
     * @return True if contains channel, else False
     */
    boolean containsChannel(String channelNumber) {
    	return channelNumbers.contains(channelNumber);
    }

    /**
     * Gets the page index
     * 
     * @return The page index
     */
    int getPageIndex() {
        return pageIndex;
    }

    /**
     * Gets the first channel
     * 
     * @return The first channel
     */
    Channel getFirstChannel() {
        // Throws IndexOutOfBoundsException on a page with no channels.
        return channels.get(0);
    }

    /**
     * Gets base channel index
     * 
     * @return The base channel index
     */
    int getBaseChannelIndex() {
        return baseChannelIndex;
    }

    /**
     * Gets the page size
     * 
     * @return The page size
     */
    int getPageSize() {
        return pageSize;
    }

    /**
     * Gets list of channel numbers
     * 
     * @return List of channel numbers
     */
    List<String> getChannelNumbers() {
        return channelNumbers;
    }

    /**
     * Start fetching channel data for this page
     */
    void fetch() {
    	long now = TimeUtils.now();
        boolean expired = isExpired(now);
        // Runs only for a page never fetched or one whose fetch has expired; a loaded page is
        // never refetched here.
        if (shouldFetch(now) && (expired || !isFetched())) {
        	setLoaded(false);
            // Marked fetched before the task runs, so repeated calls do not queue duplicate
            // requests.
            this.fetched = true;
            this.fetchTime = now;
            // The date is captured now, not when the serialized task runs.
            loader.runSerialized(new FetchPageTask(loader, this, loader.getCurrentDate()));
        }
    }

    /**
     * Is page fetched already
     * 
     * @return True if page is fetched, else False
     */
    public boolean isFetched() {
        return fetched;
    }

    /**
     * Returns true if the page was fetched, is not loaded and the fetch is
     * older than fifteen seconds relative to the specified time.
     */
    public boolean isExpired(long now) {
        // Example: a page fetched at 0 and still unloaded expires at 15001 ms. The initial
        // fetchTime of -1 never matters, because fetched is then false.
        long fetchTime = now - this.fetchTime;
        return !isLoaded() && isFetched() && fetchTime > 15000L;
    }

    /**
     * Checks whether the page is loaded
     * 
     * @return True if loaded, else False
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Sets the loaded flag
     * 
     * @param loaded True if loaded false otherwise
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Determines whether a refresh of this page's data should occur
     * 
     * @param time The current time
     * @return True if page should be refreshed, otherwise False
     */
    public boolean shouldFetch(long time) {
        return (!isLoaded() && !isFetched()) || isExpired(time);
    }

    /**
     * Determines equality comparison
     * 
     * @return True if equal, otherwise False
     */
    @Override
    public boolean equals(Object object) {
        // Pages are equal by base index and page size only; index, flags and channels are ignored,
        // matching hashCode.
        if (this == object) {
            return true;
        } else if (object == null || getClass() != object.getClass()) {
            return false;
        }

        GuidePage buf = (GuidePage) object;

        if (this.baseChannelIndex != buf.baseChannelIndex) {
            return false;
        } else if (this.pageSize != buf.pageSize) {
            return false;
        }
        return true;
    }

    /**
     * Computes hash code
     * 
     * @return The hash code
     */
    @Override
    public int hashCode() {
        int result = baseChannelIndex;
        result = 31 * result + this.pageSize;
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Page [");
        builder.append(pageIndex);
        builder.append("] {");
        builder.append("mBaseChannelIndex=");
        builder.append(baseChannelIndex);
        builder.append(", mPageSize=");
        builder.append(pageSize);
        builder.append(", mFetched=");
        builder.append(fetched);
        builder.append(", mFetchTime=");
        builder.append(fetchTime);
        builder.append(", mLoaded=");
        builder.append(loaded);
        builder.append(", mChannelNumbers=");
        builder.append(Arrays.toString(channelNumbers.toArray(new String[channelNumbers.size()])));
        builder.append("}");
        return builder.toString();
    }
}

/*
 * Splits the channel list into fixed-size pages and starts fetches for pages around a channel or
 * page. Each page's index equals its position in the list, and getPreviousPage, getNextPage and
 * getPageAt rely on this. Fetching goes through GuidePage.fetch, which starts a request only when
 * the page is due, so repeated requests for one page start at most one fetch until it expires.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class PageManager {
	final GuideGridAdapter loader;
    List<GuidePage> pages;
    int pageSize;

    PageManager(GuideGridAdapter loader, int pageSize) {
        pages = new ArrayList<GuidePage>();
        this.loader = loader;
        this.pageSize = pageSize;
        // A null channel list gives no pages. Otherwise 25 channels at page size 10 give pages at
        // base indexes 0, 10 and 20, the last one holding 5 channels.
        List<Channel> channelList = ChannelManager.getChannelList(loader.getBodyId());
        if (channelList != null) {
            int count = channelList.size();
            int index = 0;
            int pagesIndex = 0;
            while (index < count) {
                pages.add(new GuidePage(loader, pagesIndex, index, this.pageSize));
                index += pageSize;
                pagesIndex++;
            }
        }
    }

    void clearPages() {
        synchronized (pages) {
            pages.clear();
        }
    }
    
    GuidePage getPageFor(Channel channel) {
        return findPageWithChannel(channel.getChannelNumber());
    }

    /**
     * Returns the first page whose channel numbers include the given one, or null. Callers below
     * pass that null on, and it stops the prefetch.
     */
    GuidePage findPageWithChannel(String channelNumber) {
        GuidePage page = null;
        synchronized (pages) {
            for (GuidePage buf : pages) {
                if (buf.containsChannel(channelNumber)) {
                    page = buf;
                    break;
                }
            }
        }
        return page;
    }
    
    GuidePage getPreviousPage(GuidePage page) {
        GuidePage buf = null;
        if (page != null) {
            int index = page.getPageIndex();
            index--;
            if (index >= 0) {
                buf = pages.get(index);
            }
        }
        return buf;
    }

    GuidePage getNextPage(GuidePage page) {
        GuidePage buf = null;
        if (page != null) {
            int index = page.getPageIndex();
            index++;
            if (index < pages.size()) {
                buf = pages.get(index);
            }
        }
        return buf;
    }

    void prefetchAroundChannel(Channel channel, int pages) {
        prefetchAroundPage(getPageFor(channel), pages);
    }
    
    void prefetchAroundPage(GuidePage mid, int pages) {
        if (mid != null) {
            int offset = mid.getBaseChannelIndex();
            prefetchRange(offset, pages);
        }
    }
    
    /**
     * Fetches the page holding offset and then widens outward. With offset 20, page size 10 and
     * count 2, it fetches page 2, then pages 1 and 3, so a count of n covers n - 1 pages on each
     * side. getPageAt skips indexes outside the list.
     */
    void prefetchRange(int offset, int pageCount) {
        int pageIndex = pageIndexOf(offset);
        fetchPage(pageIndex);
        int previousIndex = pageIndex;
        for (int i = 0; i < pageCount; i++) {
            fetchPage(previousIndex);
            fetchPage(pageIndex);
            previousIndex--;
            pageIndex++;
        }
    }

    private int pageIndexOf(int offset) {
        return offset / pageSize;
    }

    void fetchPage(int pageIndex) {
        GuidePage page = getPageAt(pageIndex);
        if (page != null) {
            page.fetch();
        }
    }

    void prefetchNeighborsOfChannel(Channel channel, int offset) {
        prefetchNeighbors(getPageFor(channel), offset);
    }
    
    /**
     * Fetches up to pageOffset pages on each side but not the page itself, stopping once both ends
     * run out. Page 2 with offset 2 fetches pages 1 and 3, then 0 and 4. A null page fetches
     * nothing.
     */
    void prefetchNeighbors(GuidePage page, int pageOffset) {
        int offset = 0;
        GuidePage prev = getPreviousPage(page), next = getNextPage(page);
        while (offset < pageOffset && (prev != null || next != null)) {
            if (prev != null) {
                prev.fetch();
            }
            if (next != null) {
                next.fetch();
            }
            prev = getPreviousPage(prev);
            next = getNextPage(next);
            offset++;
        }
    }

    GuidePage getPageAt(int index) {
        GuidePage buf = null;
        if (index >= 0 && index < pages.size()) {
            buf = pages.get(index);
        }
        return buf;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PageManager { ");
        int index = 0;
        for (GuidePage page : pages) {
            builder.append(page.toString());
            builder.append(", ");
            index++;
        }
        builder.append(" }");
        return builder.toString();
    }
}

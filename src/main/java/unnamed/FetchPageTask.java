/*
 * Carries a page and a date to a serialized run, where it asks the loader to request that page's
 * rows for that date.
 */
package unnamed;

import java.util.Date;

/**
 * Runnable that requests the data of a page
 * 
 */
class FetchPageTask implements Runnable {
	final GuideGridAdapter loader;
    GuidePage page;
    Date startTime;

    FetchPageTask(GuideGridAdapter loader, GuidePage page, Date startTime) {
        this.loader = loader;
        this.page = page;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        loader.requestRow(page, startTime);
    }
}

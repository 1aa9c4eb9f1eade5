/*
 * Keeps the start time and collection id in its own fields through overrides, so those getters
 * return only what this class's setters stored. getSeriesTitle returns the int set by setPosition.
 */
package unnamed;

public class PlaybackItem extends RecordingInfo {

    private long   timestamp;
    private String title2;
    private String url;
    private int    position;

    @Override
    public long getStartTime() {
        return timestamp;
    }

    @Override
    public void setStartTime(final long startTime) {
        this.timestamp = startTime;
    }

    public void setTitle2(final String title2) {
        this.title2 = title2;
    }

    @Override
    public String getCollectionId() {
        return url;
    }

    @Override
    public void setCollectionId(final String collectionId) {
        this.url = collectionId;
    }

    public int getSeriesTitle() {
        return position;
    }

    public void setPosition(final int position) {
        this.position = position;
    }
}

/*
 * Holds the source of a season pass: a nested Channel and a collection id string, both optional.
 * populate fills them from a Dict and toJson writes only those that are non-null.
 */
package unnamed;

public class SeasonPassSource extends JsonModel {

    private Channel channel;
    private String collectionId;

    /**
     * Lets callers check for a channel before calling getChannel, which returns null when none was
     * read or set.
     */
    public boolean hasChannel() {
        return channel != null;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    void populate(Dict dict) {
        // The channel is rebuilt as a nested model through JsonModel.fromDict and cast to Channel;
        // only element 0 is read.
        if(dict.countOf("channel") > 0) this.channel = (Channel) JsonModel.fromDict(dict.getDict("channel", 0), 11); ;
        if(dict.countOf("collectionId") > 0) this.collectionId = dict.getString("collectionId", 0); ;
    }

    @Override
    String toJson() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("{\"type\":" + "\"" + getType() + "\"");
        if(channel != null) {
            buffer.append(",");
            // The channel's own toJson supplies an object, so it is inserted without quotes.
            buffer.append("\"channel\":" + channel.toJson());
        }
        if(collectionId != null) {
            buffer.append(",");
            buffer.append("\"collectionId\":" + "\"" + collectionId + "\"");
        }
        buffer.append("}");
        return buffer.toString();
    }

    public SeasonPassSource() {
        super("seasonPassSource");
    }

    @Override
    public String toString() {
        return "seasonPassSource";
    }
}

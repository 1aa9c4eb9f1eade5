/*
 * Models one row of a grid: a channel, a detail level and three lists, read from a Dict and
 * written back as a JSON object. populate fills the scalar fields from single keys and reads
 * repeated keys by index into the lists, keeping input order. toJson walks the same fields and
 * writes only those that are set or non-empty. Nested objects are built through JsonModel.fromDict
 * and write their own toJson output, so the row embeds the channel, offer and recording objects.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A grid row holding a channel with its offers, offer ids and recordings.
 */
public class GridRow extends JsonModel {
    private Channel channel;
    private DetailLevel levelOfDetail;
    /**
     * The lists start empty and populate only appends to them, so calling populate twice
     * duplicates list entries, while scalar fields are just overwritten.
     */
    private ArrayList<Offer> offers = new ArrayList<Offer>();
    private ArrayList<String> offerIds = new ArrayList<String>();
    private ArrayList<ProgramEntry> recordingForOfferIds = new ArrayList<ProgramEntry>();

    public GridRow() {
        super("gridRow");
    }

    /**
     * Gets the channel.
     * @return the channel.
     */
    public Channel getChannel() {
        return this.channel;
    }

    /**
     * Gets the offers.
     * @return the offers.
     */
    public ArrayList<Offer> getOffers() {
        // Returns the live list, so any change the caller makes shows up in a later toJson.
        return this.offers;
    }

    /**
     * Gets the recording for offer ids.
     * @return the recording for offer ids.
     */
    public ArrayList<ProgramEntry> getRecordingForOfferIds() {
        return this.recordingForOfferIds;
    }

    @Override
    /* package */ void populate(Dict dict) {
        if(dict.countOf("channel") > 0) {
            // The nested dict becomes a model through JsonModel.fromDict; if that model is not a
            // Channel, the cast throws ClassCastException.
            this.channel = (Channel)JsonModel.fromDict(dict.getDict("channel", 0), 11);
        }
        if(dict.countOf("levelOfDetail") > 0) {
            // DetailLevel.fromLabel turns the text label into the enum, and toJson writes it back
            // through its toString.
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        // The Dict key is singular and repeats, and countOf gives how many values to read, e.g. 3
        // offers are read at indexes 0, 1 and 2.
        int listSize = dict.countOf("offer");
        if(listSize > 0) {
            for(int i=0; i<listSize; i++) {
                this.offers.add((Offer)JsonModel.fromDict(dict.getDict("offer", i), 11));
            }
        }
        listSize = dict.countOf("offerId");
        if(listSize > 0) {
            for(int i=0; i<listSize; i++) {
                // Offer ids are kept as plain strings, in input order.
                this.offerIds.add(dict.getString("offerId", i));
            }
        }
        listSize = dict.countOf("recordingForOfferId");
        if(listSize > 0) {
            for(int i=0; i<listSize; i++) {
                // Each recordingForOfferId entry is a nested dict parsed into a ProgramEntry, in
                // input order, like the offers above.
                this.recordingForOfferIds.add((ProgramEntry)JsonModel.fromDict(dict.getDict("recordingForOfferId", i), 11));
            }
        }
    }

    @Override
    /* package */ String toJson() {
        StringBuilder builder = new StringBuilder();

        //build json: start
        builder.append("{\"type\":\"" + this.getType() + "\"");



        //build json: channel
        if(this.channel != null) {
            builder.append(",");

            builder.append("\"channel\":").append(this.channel.toJson());
        }



        //build json: levelOfDetail
        if(this.levelOfDetail != null) {
            builder.append(",");

            builder.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('"');
        }



        //build json: offer
        int listSize = this.offers.size();
        // An empty list writes no offer member at all, not an empty array.
        if(listSize > 0) {
            builder.append(",\"offer\":[");
            boolean isFirst = true;
            for(int i=0; i<listSize; i++) {
                // isFirst puts a comma before every element except the first, so two offers give
                // [{...},{...}].
                if(!isFirst) {
                    builder.append(",");
                }

                builder.append(this.offers.get(i).toJson());
                isFirst = false;
            }
            builder.append("]");
        }



        //build json: offerId
        listSize = this.offerIds.size();
        if(listSize > 0) {
            builder.append(",\"offerId\":[");
            boolean isFirst = true;
            for(int i=0; i<listSize; i++) {
                if(!isFirst) {
                    builder.append(",");
                }

                // Each id is wrapped in quotes without passing through escapeJson.
                builder.append('"').append(this.offerIds.get(i)).append('"');
                isFirst = false;
            }
            builder.append("]");
        }



        //build json: recordingForOfferId
        listSize = this.recordingForOfferIds.size();
        if(listSize > 0) {
            builder.append(",\"recordingForOfferId\":[");
            boolean isFirst = true;
            for(int i=0; i<listSize; i++) {
                if(!isFirst) {
                    builder.append(",");
                }

                builder.append(this.recordingForOfferIds.get(i).toJson());
                isFirst = false;
            }
            builder.append("]");
        }



        //build json: end
        builder.append("}");

        return builder.toString();
    }

    @Override
    public String toString() {
        return "gridRow";
    }
}

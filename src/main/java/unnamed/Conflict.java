/*
 * Holds one conflict result as a JSON-backed model: populate fills it from a Dict, and toJson
 * writes it back out as a JSON object tagged with its type. The object holds winning and losing
 * offers, winning and losing subscriptions, losing recordings, a reason code and a requestWinning
 * flag. Repeated Dict keys such as losingOffer become list entries, each built through
 * JsonModel.fromDict and cast to the expected model type. Only the two offer lists have public
 * getters, and toJson writes the lists in a fixed key order, skipping any that are empty.
 */
package unnamed;

import java.util.ArrayList;

public class Conflict extends JsonModel {

    /**
     * Zero or more losing offers.
     * 
     */
    private ArrayList<Offer> losingOffers = new ArrayList<Offer>();
    /**
     * Zero or more losing recordings.
     * 
     */
    private ArrayList<ProgramEntry> losingRecordings = new ArrayList<ProgramEntry>();
    /**
     * Zero or more losing subscriptions.
     * 
     */
    private ArrayList<Subscription> losingSubscriptions = new ArrayList<Subscription>();
    /**
     * Set only when the Dict has a reason key; otherwise it stays null and toJson leaves the key
     * out.
     */
    private ErrorCode reason;
    /**
     * Primitive, so it defaults to false when the Dict has no requestWinning key, and toJson
     * always writes it.
     */
    private boolean requestWinning;
    /**
     * Zero or more winning offers.
     * 
     */
    private ArrayList<Offer> winningOffers = new ArrayList<Offer>();
    /**
     * Zero or more winning subscriptions.
     * 
     */
    private ArrayList<Subscription> winningSubscriptions = new ArrayList<Subscription>();

    /**
     * Public constructor
     * 
     */
    public Conflict() {
        // Passes the type label conflict to JsonModel; toString returns the same text.
        super("conflict");
    }

    /**
     * Bean accessor method for field <b>losingOffers</b>
     * @return the field value
     * 
     */
    public ArrayList<Offer> getLosingOffers() {
        // Returns the list itself, not a copy, so changes a caller makes show up in later toJson
        // output.
        return losingOffers;
    }

    /**
     * Bean accessor method for field <b>winningOffers</b>
     * @return the field value
     * 
     */
    public ArrayList<Offer> getWinningOffers() {
        return winningOffers;
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    void populate(Dict extras) {
        // count is reused for each repeated key; every list is only appended to, so a second
        // populate call adds to the entries already present.
        Integer count;
        count = extras.countOf("losingOffer");
        if (count > 0) {
            for (int i = 0; i<count; i ++) {
                // Each occurrence i of losingOffer is turned into a model by JsonModel.fromDict
                // and cast to Offer; a ClassCastException is raised here if fromDict returns any
                // other model type.
                losingOffers.add(((Offer) JsonModel.fromDict(extras.getDict("losingOffer", i), 11)));
            }
        }
        count = extras.countOf("losingRecording");
        if (count > 0) {
            for (int i = 0; i<count; i ++) {
                losingRecordings.add(((ProgramEntry) JsonModel.fromDict(extras.getDict("losingRecording", i), 11)));
            }
        }
        count = extras.countOf("losingSubscription");
        if (count > 0) {
            for (int i = 0; i<count; i ++) {
                losingSubscriptions.add(((Subscription) JsonModel.fromDict(extras.getDict("losingSubscription", i), 11)));
            }
        }
        // Only the first reason value, at index 0, is read, and any further ones are ignored.
        if (extras.countOf("reason") > 0) {
            this.reason = ErrorCode.fromLabel(extras.getString("reason", 0));
        }
        if (extras.countOf("requestWinning") > 0) {
            this.requestWinning = extras.getBoolean("requestWinning", 0);
        }
        count = extras.countOf("winningOffer");
        if (count > 0) {
            for (int i = 0; i<count; i ++) {
                winningOffers.add(((Offer) JsonModel.fromDict(extras.getDict("winningOffer", i), 11)));
            }
        }
        count = extras.countOf("winningSubscription");
        if (count > 0) {
            for (int i = 0; i<count; i ++) {
                winningSubscriptions.add(((Subscription) JsonModel.fromDict(extras.getDict("winningSubscription", i), 11)));
            }
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    String toJson() {
        // Output starts with the type field, so every field written after it is prefixed with a
        // comma.
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");
        int count = losingOffers.size();
        if (count > 0) {
            json.append(",\"losingOffer\":[");
            boolean first = true;
            // The first flag puts a comma before every element except the first; for two offers
            // this yields "losingOffer":[{...},{...}] using each Offer's own toJson.
            for (int i = 0; i<count; i ++) {
                if (!first) {
                    json = json.append(",");
                }
                json.append(losingOffers.get(i).toJson());
                first = false;
            }
            json = json.append("]");
        }
        count = losingRecordings.size();
        if (count > 0) {
            json.append(",\"losingRecording\":[");
            boolean first = true;
            for (int i = 0; i<count; i ++) {
                if (!first) {
                    json = json.append(",");
                }
                json.append(losingRecordings.get(i).toJson());
                first = false;
            }
            json = json.append("]");
        }
        count = losingSubscriptions.size();
        if (count > 0) {
            json.append(",\"losingSubscription\":[");
            boolean first = true;
            for (int i = 0; i<count; i ++) {
                if (!first) {
                    json = json.append(",");
                }
                json.append(losingSubscriptions.get(i).toJson());
                first = false;
            }
            json = json.append("]");
        }
        // reason is written from its string form, inside quotes.
        if (reason!= null) {
            json.append(",");
            json.append("\"reason\":").append('"').append(reason).append('"');
        }
        // There is no null check because requestWinning is a boolean; it is emitted as a quoted
        // string, e.g. "requestWinning":"false".
        json.append(",");
        json.append("\"requestWinning\":").append('"').append(requestWinning).append('"');
        count = winningOffers.size();
        if (count > 0) {
            json.append(",\"winningOffer\":[");
            boolean first = true;
            for (int i = 0; i<count; i ++) {
                if (!first) {
                    json = json.append(",");
                }
                json.append(winningOffers.get(i).toJson());
                first = false;
            }
            json = json.append("]");
        }
        count = winningSubscriptions.size();
        if (count > 0) {
            json.append(",\"winningSubscription\":[");
            boolean first = true;
            for (int i = 0; i<count; i ++) {
                if (!first) {
                    json = json.append(",");
                }
                json.append(winningSubscriptions.get(i).toJson());
                first = false;
            }
            json = json.append("]");
        }
        // Closes the object opened by the type field; an instance holding only defaults yields the
        // type field plus requestWinning.
        json.append("}");
        return json.toString();
    }

    /**
     * {@inheritDoc}
     * <p>
     * The type for this object
     */
    @Override
    public String toString() {
        return "conflict";
    }

}

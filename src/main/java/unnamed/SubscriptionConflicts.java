/*
 * Holds the outcome lists of a subscription conflict check and converts them between a parsed Dict
 * and JSON text. populate fills the optional conflictsUnknown flag and five lists from the Dict,
 * building each nested entry through JsonModel.fromDict. toJson writes the same members back in a
 * fixed order after the type member. Both methods work on the lists created in the constructor, so
 * the lists are never null and populate adds to whatever they already hold.
 */
package unnamed;

import java.util.ArrayList;

public class SubscriptionConflicts extends JsonModel {
    /**
     * Stays null until populate sees the key; null leaves the member out of toJson output, which
     * differs from an explicit false.
     */
    private Boolean conflictsUnknown;
    private ArrayList<Conflict> willCancel;
    private ArrayList<Conflict> willClip;
    private ArrayList<Conflict> willDelete;
    private ArrayList<Offer> willGet;
    private ArrayList<Conflict> wontGet;

    /**
     * Creates all five lists up front so populate can add to them and toJson can call size()
     * without null checks.
     */
    public SubscriptionConflicts() {
        super("subscriptionConflicts");
        this.willCancel = new ArrayList<>();
        this.willClip = new ArrayList<>();
        this.willDelete = new ArrayList<>();
        this.willGet = new ArrayList<>();
        this.wontGet = new ArrayList<>();
    }

    /**
     * Reports whether the flag was present in the parsed input, not whether it is true; an absent
     * key and an explicit false give different answers here.
     */
    public boolean hasConflictsUnknown() {
        return this.conflictsUnknown != null;
    }

    public Boolean getConflictsUnknown() {
        return this.conflictsUnknown;
    }

    /**
     * Returns the live list rather than a copy, so entries a caller adds or removes appear in
     * later toJson output.
     */
    public ArrayList<Conflict> getWillCancel() {
        return this.willCancel;
    }

    public ArrayList<Conflict> getWillClip() {
        return this.willClip;
    }

    public ArrayList<Offer> getWillGet() {
        return this.willGet;
    }

    public ArrayList<Conflict> getWontGet() {
        return this.wontGet;
    }

    @Override
    void populate(Dict dict) {
        int count;
        int i;
        if (dict.countOf("conflictsUnknown") > 0) {
            this.conflictsUnknown = dict.getBoolean("conflictsUnknown", 0);
        }
        count = dict.countOf("willCancel");
        if (count > 0) {
            for (i = 0; i < count; i++) {
                // Each index of a repeated key is built separately, and the cast requires fromDict
                // to return a Conflict for this list and for willClip, willDelete and wontGet.
                this.willCancel.add((Conflict) JsonModel.fromDict(dict.getDict("willCancel", i), 11));
            }
        }
        count = dict.countOf("willClip");
        if (count > 0) {
            for (i = 0; i < count; i++) {
                this.willClip.add((Conflict) JsonModel.fromDict(dict.getDict("willClip", i), 11));
            }
        }
        count = dict.countOf("willDelete");
        if (count > 0) {
            for (i = 0; i < count; i++) {
                this.willDelete.add((Conflict) JsonModel.fromDict(dict.getDict("willDelete", i), 11));
            }
        }
        count = dict.countOf("willGet");
        if (count > 0) {
            for (i = 0; i < count; i++) {
                // willGet entries are cast to Offer rather than Conflict, matching the element
                // type of that list.
                this.willGet.add((Offer) JsonModel.fromDict(dict.getDict("willGet", i), 11));
            }
        }
        count = dict.countOf("wontGet");
        if (count > 0) {
            for (i = 0; i < count; i++) {
                this.wontGet.add((Conflict) JsonModel.fromDict(dict.getDict("wontGet", i), 11));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder builder;
        int count;
        int i;
        // append is the same StringBuilder as builder because StringBuilder.append returns this,
        // so writing through either one fills a single ordered buffer.
        StringBuilder append;
        builder = new StringBuilder();
        append = builder.append("{\"type\":\"" + getType() + "\"");
        if (this.conflictsUnknown != null) {
            append.append(",");
            // The Boolean is written inside quotes, so true appears as "conflictsUnknown":"true"
            // rather than as a bare JSON literal.
            append.append("\"conflictsUnknown\":\"").append(this.conflictsUnknown).append('\"');
        }
        count = this.willCancel.size();
        if (count > 0) {
            builder.append(",\"willCancel\":[");
            // isFirst suppresses the separator before the first element only; with a single entry
            // no comma is written inside the brackets.
            boolean isFirst = true;
            for (i = 0; i < count; i++) {
                if (!isFirst) {
                    builder.append(",");
                }
                builder.append(this.willCancel.get(i).toJson());
                isFirst = false;
            }
            builder.append("]");
        }
        count = this.willClip.size();
        if (count > 0) {
            builder.append(",\"willClip\":[");
            boolean isFirst2 = true;
            for (i = 0; i < count; i++) {
                if (!isFirst2) {
                    builder.append(",");
                }
                builder.append(this.willClip.get(i).toJson());
                isFirst2 = false;
            }
            builder.append("]");
        }
        count = this.willDelete.size();
        if (count > 0) {
            builder.append(",\"willDelete\":[");
            boolean isFirst3 = true;
            for (i = 0; i < count; i++) {
                if (!isFirst3) {
                    builder.append(",");
                }
                builder.append(this.willDelete.get(i).toJson());
                isFirst3 = false;
            }
            builder.append("]");
        }
        count = this.willGet.size();
        if (count > 0) {
            builder.append(",\"willGet\":[");
            boolean isFirst4 = true;
            for (i = 0; i < count; i++) {
                if (!isFirst4) {
                    builder.append(",");
                }
                builder.append(this.willGet.get(i).toJson());
                isFirst4 = false;
            }
            builder.append("]");
        }
        count = this.wontGet.size();
        if (count > 0) {
            builder.append(",\"wontGet\":[");
            boolean isFirst5 = true;
            for (i = 0; i < count; i++) {
                if (!isFirst5) {
                    builder.append(",");
                }
                builder.append(this.wontGet.get(i).toJson());
                isFirst5 = false;
            }
            builder.append("]");
        }
        return builder.append("}").toString();
    }

    @Override
    public String toString() {
        return "subscriptionConflicts";
    }
}

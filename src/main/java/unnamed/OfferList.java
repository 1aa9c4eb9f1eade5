/*
 * Holds one list of offers plus the anchor, edge and overshoot values that come with it,
 * converting between a Dict and JSON. populate copies each scalar key when present and builds an
 * Offer for every "offer" entry. toJson writes fields in the same alphabetical key order, leaves
 * out nulls, and writes the offer array only when the list has entries. getOffers exposes the list
 * itself, so anything a caller appends also appears in the next toJson.
 */
package unnamed;

import java.util.ArrayList;

public class OfferList extends JsonModel implements AnchoredList {

    /**
     * Boxed types keep "absent" (null) apart from zero or false, which lets toJson omit keys that
     * never arrived.
     */
    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    private ArrayList<Offer> offers = new ArrayList<Offer>();
    private Integer overshoot;
    private String snapshotVersion;

    public OfferList() {
        super("offerList");
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Offer> getOffers() {
        return offers;
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("anchorIndex") > 0) {
            anchorIndex = d.getInt("anchorIndex", 0);
        }
        if (d.countOf("anchorSubstituted") > 0) {
            anchorSubstituted = d.getBoolean("anchorSubstituted", 0);
        }
        if (d.countOf("isBottom") > 0) {
            isBottom = d.getBoolean("isBottom", 0);
        }
        if (d.countOf("isTop") > 0) {
            isTop = d.getBoolean("isTop", 0);
        }
        {
            final int count;
            count = d.countOf("offer");
            if (count > 0) {
                for (int i = 0; i < count; ++i) {
                    // Offers are appended to the existing list, so repeated populate calls
                    // accumulate offers.
                    offers.add((Offer)fromDict(d.getDict("offer", i), 11));
                }
            }
        }
        if (d.countOf("overshoot") > 0) {
            overshoot = d.getInt("overshoot", 0);
        }
        if (d.countOf("snapshotVersion") > 0) {
            snapshotVersion = d.getString("snapshotVersion", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb;

        sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (anchorIndex != null) {
            sb.append(",");
            // Integers are written bare; for example, anchorIndex 5 gives "anchorIndex":5.
            sb.append("\"anchorIndex\":").append(anchorIndex);
        }
        if (anchorSubstituted != null) {
            sb.append(",");
            // Booleans are written as quoted text; for example, anchorSubstituted true gives
            // "anchorSubstituted":"true".
            sb.append("\"anchorSubstituted\":\"").append(anchorSubstituted).append('"');
        }
        if (isBottom != null) {
            sb.append(",");
            sb.append("\"isBottom\":\"").append(isBottom).append('"');
        }
        if (isTop != null) {
            sb.append(",");
            sb.append("\"isTop\":\"").append(isTop).append('"');
        }
        {
            final int count;
            int i;
            boolean first;

            first = true;
            count = offers.size();
            if (count > 0) {
                sb.append(",\"offer\":[");
                for (i = 0; i < count; ++i) {
                    if (first) {
                        first = false;
                    } else {
                        sb = sb.append(",");
                    }
                    sb.append(offers.get(i).toJson());
                }
                sb = sb.append("]");
            }
        }
        // This is written after the offer array so the output keys stay in the same alphabetical
        // order that populate reads them in.
        if (overshoot != null) {
            sb.append(",");
            sb.append("\"overshoot\":").append(overshoot);
        }
        if (snapshotVersion != null) {
            sb.append(",");
            sb.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "offerList";
    }
}

/*
 * Holds a list of desired availabilities, each converted by OfferType.fromString, plus an optional
 * detail level. populate appends one entry per "desiredAvailability" value in index order. toJson
 * writes that list as an array of quoted strings taken from each element's toString, then
 * levelOfDetail when it is set.
 */
package unnamed;

import java.util.ArrayList;

public class LocatorGenerator extends JsonModel {
    /**
     * The field name is plural, but the JSON key is "desiredAvailability". The list is only
     * appended to, so populating twice repeats its entries.
     */
    private ArrayList<OfferType> desiredAvailabilities = new ArrayList<OfferType>();
    private DetailLevel levelOfDetail;


    public LocatorGenerator() {
        super("locatorGenerator");
    }

    @Override
    void populate(final Dict dict) {
        int n = 0;
        if ((n = dict.countOf("desiredAvailability")) > 0) {
            for (int i = 0; i < n; ++i) {
                this.desiredAvailabilities.add(OfferType.fromString(dict.getString("desiredAvailability", i)));
            }
        }
        if ((n = dict.countOf("levelOfDetail")) > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
    }

    @Override
    String toJson() {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"type\":\"" + this.getType() + "\"");
        {
            final int n = this.desiredAvailabilities.size();
            if ( n > 0) {
                // The array is left out entirely when the list is empty; two entries give
                // ,"desiredAvailability":["x","y"], built from their toString values.
                jsonBuilder.append(",\"desiredAvailability\":[");
                boolean first = true;
                for (int i = 0; i < n; ++i) {
                    if (!first) {
                        jsonBuilder.append(",");
                    }
                    jsonBuilder.append('\"').append(this.desiredAvailabilities.get(i)).append('\"');
                    first = false;
                }
                jsonBuilder.append("]");
            }
        }
        if (this.levelOfDetail != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('\"');
        }
        jsonBuilder.append("}");
        return jsonBuilder.toString();
    }

    @Override
    public String toString() {
        return "locatorGenerator";
    }
}

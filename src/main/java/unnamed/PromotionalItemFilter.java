/*
 * Filter made of an optional qualifier and an optional primary filter. Each is a nested model that
 * populate builds from a sub-Dict with fromDict, and toJson writes back as a nested object through
 * its own toJson.
 */
package unnamed;

public class PromotionalItemFilter extends JsonModel {
    private PromotionalItemFilterQualifier filterQualifier;
    private JsonModel primaryFilter;

    public PromotionalItemFilter() {
        super("promotionalItemFilter");
    }

    @Override
    void populate(Dict extras) {
        if (extras.countOf("filterQualifier") > 0) {
            // The result of fromDict is cast to PromotionalItemFilterQualifier, so a sub-Dict that
            // yields another type throws ClassCastException here, while primaryFilter accepts any
            // JsonModel.
            this.filterQualifier = (PromotionalItemFilterQualifier)fromDict(extras.getDict("filterQualifier", 0), 11);
        }

        if (extras.countOf("primaryFilter") > 0) {
            this.primaryFilter = (JsonModel) fromDict(extras.getDict("primaryFilter", 0), 11);
        }

    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        if (this.filterQualifier != null) {
            json.append(",");
            json.append("\"filterQualifier\":").append(this.filterQualifier.toJson());
        }

        // The nested JSON goes in unquoted, right after the key.
        if (this.primaryFilter != null) {
            json.append(",");
            json.append("\"primaryFilter\":").append(this.primaryFilter.toJson());
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "promotionalItemFilter";
    }
}

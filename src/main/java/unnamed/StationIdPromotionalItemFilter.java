/*
 * Wraps a single stationId for a promotional item filter. populate takes the first stationId entry
 * from a Dict if one is present. toJson writes it after the type key, or writes only the type key
 * when stationId is null.
 */
package unnamed;

public class StationIdPromotionalItemFilter extends JsonModel {

    private String stationId;

    public StationIdPromotionalItemFilter() {
        super("stationIdPromotionalItemFilter");
    }

    @Override
    void populate(Dict extras) {
        if (extras.countOf("stationId") > 0)
            stationId = extras.getString("stationId", 0);
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();

        sb.append("{\"type\":\"" + getType() + "\"");
        if (stationId != null) {
            sb.append(",");
            sb.append("\"stationId\":\"").append(stationId).append('\"');
        }
        sb.append("}");

        return sb.toString();
    }

    @Override
    public String toString() {
        return "stationIdPromotionalItemFilter";
    }

}

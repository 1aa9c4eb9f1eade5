/*
 * Filters promotional items by one screen name. populate converts the Dict's screenName string
 * through ScreenName.fromLabel, and toJson writes that value back, quoted, in its toString form.
 */
package unnamed;

/**
 * Promotional item filter based on a screen name.
 */
public class ScreenNamePromotionalItemFilter extends JsonModel {

    private ScreenName screenName;

    /**
     * Create a new ScreenNamePromotionalItemFilter.
     */
    public ScreenNamePromotionalItemFilter() {
        super("screenNamePromotionalItemFilter");
    }

    @Override
    void populate(Dict c) {

        // Reading is skipped when the key is absent, so screenName stays null and toJson then
        // leaves it out.
        if (c.countOf("screenName") > 0) {
            screenName = ScreenName.fromLabel(c.getString("screenName", 0));
        }

    }

    @SuppressWarnings("null")
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (screenName != null) {
            sb.append(",");
            sb.append("\"screenName\":\"").append(screenName).append('"');
        }
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        return "screenNamePromotionalItemFilter";
    }

}

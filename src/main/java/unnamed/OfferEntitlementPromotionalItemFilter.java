package unnamed;

/**
 * Filter on one offer entitlement status, held as an Entitlement.
 */
public class OfferEntitlementPromotionalItemFilter extends JsonModel {
    private Entitlement offerEntitlement;

    public OfferEntitlementPromotionalItemFilter() {
        super("offerEntitlementPromotionalItemFilter");
    }

    @Override
    void populate(Dict extras) {
        if (extras.countOf("offerEntitlement") > 0) {
            // The first offerEntitlement string is mapped through Entitlement.fromWireName. The
            // field stays null if the key is absent.
            this.offerEntitlement = Entitlement.fromWireName(extras.getString("offerEntitlement", 0));
        }

    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        if (this.offerEntitlement != null) {
            json.append(",");
            // The status is written back through its string form, quoted.
            json.append("\"offerEntitlement\":\"").append(this.offerEntitlement).append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "offerEntitlementPromotionalItemFilter";
    }
}

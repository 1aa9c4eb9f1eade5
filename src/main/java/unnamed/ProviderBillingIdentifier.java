/*
 * Carries a billing identifier and its kind, filled from a Dict by populate and written by toJson
 * as a JSON object that includes only the fields that were set.
 */
package unnamed;

public class ProviderBillingIdentifier extends JsonModel {
    public ProviderBillingIdentifier() {
        super("providerBillingIdentifier");
    }

    private String billingId;
    private CardType billingIdentifierType;

    @Override
    void populate(Dict obj) {
        {
            int length = obj.countOf("billingId");

            if (length > 0) {
                billingId = obj.getString("billingId", 0);
            }
        }
        {
            int length = obj.countOf("billingIdentifierType");

            if (length > 0) {
                // The raw string goes through CardType.fromString; when the key is absent the
                // field keeps its null and toJson skips it.
                billingIdentifierType = CardType.fromString(obj.getString("billingIdentifierType", 0));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder result = new StringBuilder();

        result.append("{\"type\":\"" + getType() + "\"");

        if (billingId != null) {
            result.append(',');
            result.append("\"billingId\":\"").append(escapeJson(billingId)).append('"');
        }
        if (billingIdentifierType != null) {
            result.append(',');
            // The type is appended through its string form inside quotes.
            result.append("\"billingIdentifierType\":\"").append(billingIdentifierType).append('"');
        }
        result.append('}');
        return result.toString();
    }

    @Override
    public String toString() {
        return "providerBillingIdentifier";
    }
}

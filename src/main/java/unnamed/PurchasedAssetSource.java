/*
 * Wraps a single offer identifier for a purchased asset: populate takes the first offerId value
 * from a Dict, and toJson writes a JSON object that starts with the type entry and adds offerId
 * only when it is non-null.
 */
package unnamed;

public class PurchasedAssetSource extends JsonModel {
    public PurchasedAssetSource() {
        super("purchasedAssetSource");
    }

    private String offerId;

    @Override
    void populate(Dict obj) {
        {
            int length = obj.countOf("offerId");

            // Only index 0 is read; further offerId values are ignored.
            if (length > 0) {
                offerId = obj.getString("offerId", 0);
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder result = new StringBuilder();

        result.append("{\"type\":\"" + getType() + "\"");

        if (offerId != null) {
            result.append(',');
            result.append("\"offerId\":\"").append(offerId).append('"');
        }
        result.append('}');
        return result.toString();
    }

    @Override
    public String toString() {
        return "purchasedAssetSource";
    }
}

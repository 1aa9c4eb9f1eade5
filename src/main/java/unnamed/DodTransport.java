/*
 * Pairs an asset id string with an optional nested Asset read from "assetForAssetId" and writes
 * both back as JSON, with the Asset embedded as an object.
 */
package unnamed;

/**
 * DodTransport
 */
public class DodTransport extends JsonModel {

    private Asset asset;
    private String assetId;

    public DodTransport() {
        super("dodTransport");
    }

    @Override
    void populate(Dict dict) {
        if (dict.countOf("assetForAssetId") > 0) {
            // Only the first nested entry is used, and the cast expects fromDict to build an
            // Asset.
            asset = (Asset) fromDict(dict.getDict("assetForAssetId", 0), 11);
        }
        if (dict.countOf("assetId") > 0) {
            assetId = dict.getString("assetId", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\""+getType()+"\"");
        if (asset != null) {
            json.append(",");
            // The nested asset's own toJson output is inserted unquoted as the object value.
            json.append("\"assetForAssetId\":").append(asset.toJson());
        }
        if (assetId != null) {
            json.append(",");
            json.append("\"assetId\":\"").append(assetId).append('"');
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "dodTransport";
    }

}

/*
 * Carries presentation hints for a mix: a list of mix status attributes plus an optional asset id
 * and image, read from a Dict by populate and written by toJson. Attributes are appended in the
 * order in which the Dict repeats the key. toJson omits the list when it is empty and each scalar
 * when it is null.
 */
package unnamed;

import java.util.ArrayList;

public class MixPresentationHint extends JsonModel {

    /**
     * Never null; populate only appends, so a second populate call adds to the attributes already
     * held.
     */
    private ArrayList<MixStatus> mixAttributes = new ArrayList<>();

    private String pigAssetId;

    private Image pigImage;

    public MixPresentationHint() {
        super("mixPresentationHint");
    }

    //--------------------------------------------------------------------------
    // JsonModel implementations

    @Override
    void populate(Dict dict) {
        int count = dict.countOf("mixAttribute");
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // Each string becomes a MixStatus through fromString, and toJson writes the enum's
                // string form back in quotes.
                this.mixAttributes.add(MixStatus.fromString(dict.getString("mixAttribute", i)));
            }
        }
        if (dict.countOf("pigAssetId") > 0) {
            this.pigAssetId = dict.getString("pigAssetId", 0);
        }
        if (dict.countOf("pigImage") > 0) {
            this.pigImage = (Image) JsonModel.fromDict(dict.getDict("pigImage", 0), 11);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        int count = this.mixAttributes.size();
        if (count > 0) {
            sb.append(",\"mixAttribute\":[");
            boolean first = true;
            for (int i = 0; i < count; i++) {
                sb = (!first) ? sb.append(",") : sb;
                sb.append('"').append(this.mixAttributes.get(i)).append('"');
                first = false;
            }
            sb = sb.append("]");
        }
        if (this.pigAssetId != null) {
            sb.append(",").append("\"pigAssetId\":\"").append(this.pigAssetId).append('"');
        }
        if (this.pigImage != null) {
            // The image is written unquoted, as its own JSON object.
            sb.append(",").append("\"pigImage\":").append(this.pigImage.toJson());
        }
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        return "mixPresentationHint";
    }

}

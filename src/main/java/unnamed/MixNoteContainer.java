/*
 * Wraps one optional DLNA object for a mix and converts it between a Dict and JSON, nesting that
 * object's own JSON under "dlnaObjectForMix" when it is set.
 */
package unnamed;

public class MixNoteContainer extends JsonModel {

    private DlnaObject dlnaObjectForMix;

    public MixNoteContainer() {
        super("mixNoteContainer");
    }

    //--------------------------------------------------------------------------
    // JsonModel implementations

    @Override
    void populate(Dict dict) {
        if (dict.countOf("dlnaObjectForMix") > 0) {
            // Only the first "dlnaObjectForMix" entry is read; it is built by JsonModel.fromDict
            // and cast, so a model of another class throws ClassCastException.
            this.dlnaObjectForMix = (DlnaObject) JsonModel.fromDict(dict.getDict("dlnaObjectForMix", 0), 11);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (this.dlnaObjectForMix != null) {
            sb.append(",").append("\"dlnaObjectForMix\":").append(this.dlnaObjectForMix.toJson());
        }
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        return "mixNoteContainer";
    }

}

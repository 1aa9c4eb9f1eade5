package unnamed;

/**
 * Single-field model of type "liveTvUiAction". When offerId is unset, the output is just the type
 * member.
 */
public class LiveTvUiAction extends JsonModel {
    private String offerId;


    public LiveTvUiAction() {
        super("liveTvUiAction");
    }

    @Override
    void populate(final Dict dict) {
        if (dict.countOf("offerId") > 0) {
            this.offerId = dict.getString("offerId", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("{\"type\":\"" + this.getType() + "\"");
        if (this.offerId != null) {
            jsonBuilder.append(",");
            jsonBuilder.append("\"offerId\":\"").append(this.offerId).append('\"');
        }
        jsonBuilder.append("}");
        return jsonBuilder.toString();
    }

    @Override
    public String toString() {
        return "liveTvUiAction";
    }
}

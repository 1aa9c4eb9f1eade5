/*
 * Message that names one recording by id: populate takes the first recordingId string from a Dict,
 * and toJson writes it back beside the type, leaving the key out when no id was read.
 */
package unnamed;

public class PlaybackUiActionMessage extends JsonModel {
    private String recordingId;

    public PlaybackUiActionMessage() {
        super("playbackUiAction");
    }

    @Override
    void populate(Dict extras) {
        if (extras.countOf("recordingId") > 0) {
            this.recordingId = extras.getString("recordingId", 0);
        }

    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        if (this.recordingId != null) {
            json.append(",");
            json.append("\"recordingId\":\"").append(this.recordingId).append('"');
        }

        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "playbackUiAction";
    }
}

/*
 * Describes one task running on a tuner: its channel, recording, task type, tuner, index and
 * owner, and whether it can be cancelled. populate fills each field from the first value under its
 * key and turns taskType and tunerId into enum constants through fromName. toJson writes the
 * fields back, and the nested objects serialise themselves through their own toJson.
 */
package unnamed;

public class TunerTask extends JsonModel {

  private Channel channel;

  private boolean isCancellable;

  private ProgramEntry recording;

  private TaskType taskType;

  private TunerId tunerId;

  /**
   * Primitive fields default to false and 0 when their key is absent, and toJson writes them
   * either way.
   */
  private int tunerIndexId;

  private String tunerOwner;

  public TunerTask() {
    super("tunerTask");
  }

  public Channel getChannel() {
    return channel;
  }

  public ProgramEntry getRecording() {
    return recording;
  }

  public TaskType getTaskType() {
    return taskType;
  }

  @Override
  void populate(Dict d) {

    if (d.countOf("channel") > 0) {
      channel = (Channel) JsonModel.fromDict(d.getDict("channel", 0), 11);
    }

    if (d.countOf("isCancellable") > 0) {
      isCancellable = d.getBoolean("isCancellable", 0);
    }

    if (d.countOf("recording") > 0) {
      recording = (ProgramEntry) JsonModel.fromDict(d.getDict("recording", 0), 11);
    }

    if (d.countOf("taskType") > 0) {
      taskType = TaskType.fromName(d.getString("taskType", 0));
    }

    if (d.countOf("tunerId") > 0) {
      tunerId = TunerId.fromName(d.getString("tunerId", 0));
    }

    if (d.countOf("tunerIndexId") > 0) {
      tunerIndexId = d.getInt("tunerIndexId", 0);
    }

    if (d.countOf("tunerOwner") > 0) {
      tunerOwner = d.getString("tunerOwner", 0);
    }
  }

  @Override
  String toJson() {

    StringBuilder sb;

    sb = new StringBuilder();

    sb.append("{\"type\":\"" + getType() + "\"");

    if (channel != null) {
      sb.append(",");
      sb.append("\"channel\":").append(channel.toJson());
    }

    sb.append(",");
    // The boolean is wrapped in quotes, so it comes out as a string such as "false" rather than a
    // JSON boolean.
    sb.append("\"isCancellable\":\"").append(isCancellable).append('"');

    if (recording != null) {
      sb.append(",");
      sb.append("\"recording\":").append(recording.toJson());
    }

    if (taskType != null) {
      sb.append(",");
      sb.append("\"taskType\":\"").append(taskType).append('"');
    }

    if (tunerId != null) {
      sb.append(",");
      sb.append("\"tunerId\":\"").append(tunerId).append('"');
    }

    sb.append(",");
    sb.append("\"tunerIndexId\":").append(tunerIndexId);

    if (tunerOwner != null) {
      sb.append(",");
      // Only tunerOwner goes through escapeJson; the enum values are written by their wire names
      // as they stand.
      sb.append("\"tunerOwner\":\"").append(escapeJson(tunerOwner)).append('"');
    }

    sb.append("}");

    return sb.toString();
  }

  @Override
  public String toString() {
    return "tunerTask";
  }
}

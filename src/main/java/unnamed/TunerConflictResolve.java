/*
 * Carries a conflict identifier and the ids of tuner tasks to cancel, built up through the setter
 * and addTaskIdToCancel or read from a Dict by populate, then written by toJson. populate appends
 * to the existing list instead of replacing it, so ids added before it is called are kept.
 */
package unnamed;

import java.util.ArrayList;

public class TunerConflictResolve extends JsonModel {

  private String conflictIdentifier;

  private ArrayList<Integer> taskIdsToCancel = new ArrayList<>();

  public TunerConflictResolve() {
    super("tunerConflictResolve");
  }

  public void setConflictIdentifier(String conflictIdentifier) {
    this.conflictIdentifier = conflictIdentifier;
  }

  public void addTaskIdToCancel(int tunerTaskToCancel) {
    taskIdsToCancel.add(tunerTaskToCancel);
  }

  @Override
  void populate(Dict d) {

    int count;

    if (d.countOf("conflictIdentifier") > 0) {
      conflictIdentifier = d.getString("conflictIdentifier", 0);
    }

    count = d.countOf("tunerTaskToCancel");

    if (count > 0) {

      for (int i = 0; i < count; i++) {

        taskIdsToCancel.add(d.getInt("tunerTaskToCancel", i));
      }
    }
  }

  @Override
  String toJson() {

    StringBuilder sb;

    sb = new StringBuilder();

    sb.append("{\"type\":\"" + getType() + "\"");

    if (conflictIdentifier != null) {
      sb.append(",");
      sb.append("\"conflictIdentifier\":\"")
        .append(escapeJson(conflictIdentifier))
        .append('"');
    }

    int count;

    count = taskIdsToCancel.size();
    if (count > 0) {

      boolean first = true;

      // The key is left out when the list is empty. Otherwise ids 4 and 9 come out as
      // "tunerTaskToCancel":[4,9], with the first flag keeping the comma off the first element.
      sb.append(",\"tunerTaskToCancel\":[");
      for (int i = 0; i < count; i++) {

        if (!first) {
          sb = sb.append(",");
        }
        sb.append(taskIdsToCancel.get(i));
        first = false;
      }
      sb = sb.append("]");
    }

    sb.append("}");

    return sb.toString();
  }

  @Override
  public String toString() {
    return "tunerConflictResolve";
  }
}

/*
 * Lists the kinds of tuner task by wire name and id. fromName turns a received name into a
 * constant, and _TRIO_UNKNOWN_ covers any unknown or null name. The static block indexes every
 * constant by name and by id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum TaskType {

  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
  /**
   * Real ids run 1 to 6 in declaration order; only the sentinel sits outside that range.
   */
  BUFFERING("buffering", 1),
  CHANGE_CHANNEL("changeChannel", 2),
  RECORDING("recording", 3),
  RESERVED("reserved", 4),
  SCHEDULED_RECORDING("scheduledRecording", 5),
  VIEWING("viewing", 6);

  private static final Map<String, TaskType> NAME_INDEX = new HashMap<>();

  private static final Map<Integer, TaskType> ID_INDEX;

  static {

    for (TaskType t : TaskType.values()) {
      NAME_INDEX.put(t.toString(), t);
    }

    ID_INDEX = new HashMap<>();

    for (TaskType t : TaskType.values()) {
      ID_INDEX.put(t.getId(), t);
    }
  }

  private String name;

  private Integer id;

  private TaskType(String name, Integer id) {
    this.name = name;
    this.id = id;
  }

  public final int getId() {
    return id;
  }

  @Override
  public final String toString() {
    return name;
  }

  public static TaskType fromName(String name) {

    TaskType t = NAME_INDEX.get(name);

    return t == null ? TaskType._TRIO_UNKNOWN_ : t;
  }
}

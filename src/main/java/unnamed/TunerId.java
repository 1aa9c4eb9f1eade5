/*
 * Names the background and foreground tuners for the wire format, with ids 1 and 2, and fromName
 * maps unknown names to _TRIO_UNKNOWN_. The static block fills both lookup maps from the
 * constants.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum TunerId {

  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
  BACKGROUND("background", 1),
  FOREGROUND("foreground", 2);

  private static final Map<String, TunerId> NAME_INDEX = new HashMap<>();

  private static final Map<Integer, TunerId> ID_INDEX;

  static {

    for (TunerId t : TunerId.values()) {
      NAME_INDEX.put(t.toString(), t);
    }

    ID_INDEX = new HashMap<>();

    for (TunerId t : TunerId.values()) {
      ID_INDEX.put(t.getId(), t);
    }
  }

  private String name;

  private Integer id;

  private TunerId(String name, Integer id) {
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

  public static TunerId fromName(String name) {

    TunerId t = NAME_INDEX.get(name);

    // A null name also lands here, since no null key is ever put into NAME_INDEX.
    return t == null ? TunerId._TRIO_UNKNOWN_ : t;
  }
}

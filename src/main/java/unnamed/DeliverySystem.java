/*
 * Translates delivery system codes between their short wire names and numeric ids, and falls back
 * to _TRIO_UNKNOWN_ for names it does not list. The static block builds both lookup maps from
 * values() when the enum loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum DeliverySystem {

  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
  /**
   * Ids do not follow declaration order: fv, declared right after d, has id 4.
   */
  D("d", 0),
  FV("fv", 4),
  L("l", 1),
  S("s", 2),
  V("v", 3);

  private static final Map<String, DeliverySystem> NAME_INDEX = new HashMap<>();

  private static final Map<Integer, DeliverySystem> ID_INDEX;

  static {

    for (DeliverySystem d : DeliverySystem.values()) {
      NAME_INDEX.put(d.toString(), d);
    }

    ID_INDEX = new HashMap<>();

    for (DeliverySystem d : DeliverySystem.values()) {
      ID_INDEX.put(d.getId(), d);
    }
  }

  private String name;

  private Integer id;

  private DeliverySystem(String name, Integer id) {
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

  public static DeliverySystem fromName(String name) {

    DeliverySystem d = NAME_INDEX.get(name);

    return d == null ? DeliverySystem._TRIO_UNKNOWN_ : d;
  }
}

/*
 * Maps named speed multipliers between their wire names and numeric ids, and fromName returns
 * _TRIO_UNKNOWN_ for any name it does not list. The static block fills both lookup maps as the
 * enum loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum SpeedMultiplier {

  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
  /**
   * Ids follow the multiplier value, not declaration order: one is 1, onePointFive is 2, and they
   * rise in half steps up to four at 7.
   */
  FOUR("four", 7),
  ONE("one", 1),
  ONE_POINT_FIVE("onePointFive", 2),
  THREE("three", 5),
  THREE_POINT_FIVE("threePointFive", 6),
  TWO("two", 3),
  TWO_POINT_FIVE("twoPointFive", 4);

  private static final Map<String, SpeedMultiplier> NAME_INDEX = new HashMap<>();

  private static final Map<Integer, SpeedMultiplier> ID_INDEX;

  static {

    for (SpeedMultiplier s : SpeedMultiplier.values()) {
      NAME_INDEX.put(s.toString(), s);
    }

    ID_INDEX = new HashMap<>();

    for (SpeedMultiplier s : SpeedMultiplier.values()) {
      ID_INDEX.put(s.getId(), s);
    }
  }

  private String name;

  private Integer id;

  private SpeedMultiplier(String name, Integer id) {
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

  public static SpeedMultiplier fromName(String name) {

    SpeedMultiplier s = NAME_INDEX.get(name);

    return s == null ? SpeedMultiplier._TRIO_UNKNOWN_ : s;
  }
}

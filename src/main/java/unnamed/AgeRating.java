/*
 * Maps each age rating between its wire name and a numeric id, and falls back to _TRIO_UNKNOWN_
 * when a name has no match. The static block fills NAME_INDEX from toString and ID_INDEX from
 * getId as the enum loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum AgeRating {

  _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
  _12("12", 1),
  _13("13", 2),
  _16("16", 3),
  _18("18", 4),
  _7("7", 5),
  _7I("7i", 6),
  A("a", 10),
  AI("ai", 11),
  X("x", 12);

  private static final Map<String, AgeRating> NAME_INDEX = new HashMap<>();

  private static final Map<Integer, AgeRating> ID_INDEX;

  static {

    for (AgeRating a : AgeRating.values()) {
      NAME_INDEX.put(a.toString(), a);
    }

    ID_INDEX = new HashMap<>();

    for (AgeRating a : AgeRating.values()) {
      ID_INDEX.put(a.getId(), a);
    }
  }

  private String name;

  private Integer id;

  private AgeRating(String name, Integer id) {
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

  /**
   * A null or unlisted name, such as "15", misses the map and yields _TRIO_UNKNOWN_.
   */
  public static AgeRating fromName(String name) {

    AgeRating a = NAME_INDEX.get(name);

    return a == null ? AgeRating._TRIO_UNKNOWN_ : a;
  }
}

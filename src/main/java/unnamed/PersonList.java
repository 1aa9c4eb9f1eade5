/*
 * Holds one page of Person objects together with anchor and position data, and converts it between
 * a Dict and JSON. populate reads scalar keys from index 0 and reads every repeated "person" entry
 * into the persons list, building each through fromDict. toJson writes the type entry first, then
 * each set field in alphabetical key order, with persons embedded as their own JSON objects.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A list of persons together with its anchor information.
 */
public class PersonList extends JsonModel implements AnchoredList {

  /**
   * anchorIndex and overshoot come from getInt and are written unquoted as JSON numbers.
   */
  private Integer anchorIndex;

  private Boolean anchorSubstituted;

  private Boolean isBottom;

  private Boolean isTop;

  private Integer overshoot;

  private ArrayList<Person> persons = new ArrayList<Person>();

  private String snapshotVersion;

  public PersonList() {
    super("personList");
  }

  /**
   * Returns the list itself, not a copy, so Persons a caller adds change what toJson writes.
   */
  public ArrayList<Person> getPersons() {
    return persons;
  }

  @Override
  void populate(Dict dict) {
    int count;
    if (dict.countOf("anchorIndex") > 0) {
      anchorIndex = dict.getInt("anchorIndex", 0);
    }
    if (dict.countOf("anchorSubstituted") > 0) {
      anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
    }
    if (dict.countOf("isBottom") > 0) {
      isBottom = dict.getBoolean("isBottom", 0);
    }
    if (dict.countOf("isTop") > 0) {
      isTop = dict.getBoolean("isTop", 0);
    }
    if (dict.countOf("overshoot") > 0) {
      overshoot = dict.getInt("overshoot", 0);
    }
    if ((count = dict.countOf("person")) > 0) {
      for (int index = 0; index < count; index++) {
        // Persons are appended in Dict index order. The list is not cleared first, so a second
        // populate adds to the existing entries.
        persons.add((Person) fromDict(dict.getDict("person", index), 11));
      }
    }
    if (dict.countOf("snapshotVersion") > 0) {
      snapshotVersion = dict.getString("snapshotVersion", 0);
    }
  }

  @Override
  String toJson() {
    int sizeOf;
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + getType() + "\"");
    // For example, with only anchorIndex 3 set and no persons, the output is {"type":"<getType()
    // value>","anchorIndex":3}, since an empty persons list writes no "person" key.
    if (anchorIndex != null) {
      builder.append("," + "\"anchorIndex\":").append(anchorIndex);
    }
    if (anchorSubstituted != null) {
      builder.append("," + "\"anchorSubstituted\":\"").append(anchorSubstituted).append('"');
    }
    if (isBottom != null) {
      builder.append("," + "\"isBottom\":\"").append(isBottom).append('"');
    }
    if (isTop != null) {
      builder.append("," + "\"isTop\":\"").append(isTop).append('"');
    }
    if (overshoot != null) {
      builder.append("," + "\"overshoot\":").append(overshoot);
    }
    if ((sizeOf = persons.size()) > 0) {
      builder.append(",\"person\":[");
      for (int index = 0; index < sizeOf; index++) {
        if (index != 0) {
          builder.append(",");
        }
        builder.append(persons.get(index).toJson());
      }
      builder.append("]");
    }
    if (snapshotVersion != null) {
      builder.append("," + "\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
    }
    builder.append("}");
    return builder.toString();
  }

  @Override
  public String toString() {
    return "personList";
  }
}

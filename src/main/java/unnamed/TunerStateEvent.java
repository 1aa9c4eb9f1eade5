/*
 * Groups the states of several tuners into one event. populate turns each "state" entry of a Dict
 * into a TunerState, and toJson writes them back as a JSON array.
 */
package unnamed;

import java.util.ArrayList;

public class TunerStateEvent extends JsonModel {

  private ArrayList<TunerState> states = new ArrayList<>();

  public TunerStateEvent() {
    super("tunerStateEvent");
  }

  /**
   * Returns the list itself, so changes made by the caller show up in this event.
   */
  public ArrayList<TunerState> getStates() {
    return states;
  }

  @Override
  void populate(Dict d) {

    int count;

    count = d.countOf("state");
    // Entries are appended in index order. An absent key leaves the list empty, and toJson then
    // omits the state key.
    if (count > 0) {

      for (int i = 0; i < count; i++) {

        states.add((TunerState) JsonModel.fromDict(d.getDict("state", i), 11));
      }
    }
  }

  @Override
  String toJson() {

    StringBuilder sb;

    sb = new StringBuilder();

    sb.append("{\"type\":\"" + getType() + "\"");

    int count;

    count = states.size();
    if (count > 0) {

      boolean first = true;

      sb.append(",\"state\":[");
      for (int i = 0; i < count; i++) {

        if (!first) {
          sb = sb.append(",");
        }
        sb.append(states.get(i).toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    sb.append("}");

    return sb.toString();
  }

  @Override
  public String toString() {
    return "tunerStateEvent";
  }
}

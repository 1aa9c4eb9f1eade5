/*
 * Holds the response templates of a tuner state event registration. populate reads them from every
 * "responseTemplate" entry of a Dict, and toJson writes them as a JSON array. There is no
 * accessor, so only populate fills the list.
 */
package unnamed;

import java.util.ArrayList;

public class TunerStateEventRegister extends JsonModel {

  private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<>();

  public TunerStateEventRegister() {
    super("tunerStateEventRegister");
  }

  @Override
  void populate(Dict d) {

    int count;

    count = d.countOf("responseTemplate");
    if (count > 0) {

      for (int i = 0; i < count; i++) {

        responseTemplates.add(
          (ResponseTemplate)
            JsonModel.fromDict(d.getDict("responseTemplate", i), 11)
        );
      }
    }
  }

  @Override
  String toJson() {

    StringBuilder sb;

    sb = new StringBuilder();

    sb.append("{\"type\":\"" + getType() + "\"");

    int count;

    count = responseTemplates.size();
    if (count > 0) {

      boolean first = true;

      // Elements are joined with commas after the first. An empty list omits the key, leaving just
      // the type.
      sb.append(",\"responseTemplate\":[");
      for (int i = 0; i < count; i++) {

        if (!first) {
          sb = sb.append(",");
        }
        sb.append(responseTemplates.get(i).toJson());
        first = false;
      }
      sb = sb.append("]");
    }

    sb.append("}");

    return sb.toString();
  }

  @Override
  public String toString() {
    return "tunerStateEventRegister";
  }
}

/*
 * Holds the parameters for tuning to a service: frequency, modulation mode, service and source
 * ids, and symbol rate. populate reads each key that is present, and toJson writes back only what
 * was set.
 */
package unnamed;

public class TuningParameters extends JsonModel {

  /**
   * The numeric fields are boxed, so a key missing from the Dict leaves its field null and toJson
   * omits it instead of writing 0.
   */
  private Integer frequency;

  private ModulationType modulationMode;

  private Integer serviceId;

  private Integer sourceId;

  private Long symbolRate;

  public TuningParameters() {
    super("tuningParameters");
  }

  @Override
  void populate(Dict d) {

    if (d.countOf("frequency") > 0) {
      frequency = d.getInt("frequency", 0);
    }

    if (d.countOf("modulationMode") > 0) {
      // The received string is passed to ModulationType.fromString, and toJson writes the result
      // back in quotes through its string form.
      modulationMode = ModulationType.fromString(d.getString("modulationMode", 0));
    }

    if (d.countOf("serviceId") > 0) {
      serviceId = d.getInt("serviceId", 0);
    }

    if (d.countOf("sourceId") > 0) {
      sourceId = d.getInt("sourceId", 0);
    }

    if (d.countOf("symbolRate") > 0) {
      symbolRate = d.getLong("symbolRate", 0);
    }
  }

  @Override
  String toJson() {

    StringBuilder sb;

    sb = new StringBuilder();

    sb.append("{\"type\":\"" + getType() + "\"");

    if (frequency != null) {
      sb.append(",");
      sb.append("\"frequency\":").append(frequency);
    }

    if (modulationMode != null) {
      sb.append(",");
      sb.append("\"modulationMode\":\"").append(modulationMode).append('"');
    }

    if (serviceId != null) {
      sb.append(",");
      sb.append("\"serviceId\":").append(serviceId);
    }

    if (sourceId != null) {
      sb.append(",");
      sb.append("\"sourceId\":").append(sourceId);
    }

    if (symbolRate != null) {
      sb.append(",");
      // Unlike the other numbers, symbolRate is written inside quotes, for example
      // "symbolRate":"5000".
      sb.append("\"symbolRate\":\"").append(symbolRate).append('"');
    }

    sb.append("}");

    return sb.toString();
  }

  @Override
  public String toString() {
    return "tuningParameters";
  }
}

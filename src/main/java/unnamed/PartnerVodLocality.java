/*
 * Carries a partner id, a VOD locality string and a detail level between a Dict and JSON. populate
 * copies whichever keys are present, and toJson writes back only the non-null fields after the
 * type entry.
 */
package unnamed;

public class PartnerVodLocality extends JsonModel {

  private DetailLevel levelOfDetail;

  private String partnerId;

  private String vodLocality;

  public PartnerVodLocality() {
    super("partnerVodLocality");
  }

  @Override
  void populate(Dict dict) {
    if (dict.countOf("levelOfDetail") > 0) {
      // The label is converted with DetailLevel.fromLabel, and toJson writes the enum back in
      // quotes through its toString.
      levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
    }
    if (dict.countOf("partnerId") > 0) {
      partnerId = dict.getString("partnerId", 0);
    }
    if (dict.countOf("vodLocality") > 0) {
      vodLocality = dict.getString("vodLocality", 0);
    }
  }

  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + getType() + "\"");
    if (levelOfDetail != null) {
      builder.append("," + "\"levelOfDetail\":\"").append(levelOfDetail).append('"');
    }
    if (partnerId != null) {
      builder.append("," + "\"partnerId\":\"").append(partnerId).append('"');
    }
    if (vodLocality != null) {
      // Of this class's fields, only the free-text locality passes through escapeJson before it is
      // quoted.
      builder.append("," + "\"vodLocality\":\"").append(escapeJson(vodLocality)).append('\"');
    }
    builder.append("}");
    return builder.toString();
  }

  @Override
  public String toString() {
    return "partnerVodLocality";
  }
}

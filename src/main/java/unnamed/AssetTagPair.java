/*
 * Holds one data string tied to an integer time offset; populate fills it from a Dict and toJson
 * writes it back as JSON.
 */
package unnamed;

public class AssetTagPair extends JsonModel
{
  private String data;
  private int timeOffset;

  public AssetTagPair()
  {
    super("assetTagPair");
  }

  @Override
  void populate(Dict source)
  {
    if (source.countOf(FIELD_DATA) > 0)
    {
      this.data = source.getString(FIELD_DATA, 0);
    }
    if (source.countOf(FIELD_TIME_OFFSET) > 0)
    {
      this.timeOffset = source.getInt(FIELD_TIME_OFFSET, 0);
    }
  }

  @Override
  String toJson()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\"" + ":" + "\"" + this.getType() + "\"");
    if (this.data != null)
    {
      sb.append(",");
      sb.append("\"" + FIELD_DATA + "\"" + ":" + "\"").append(escapeJson(this.data)).append('"');
    }
    // timeOffset is a primitive and is always written, so a source without the key gives
    // "timeOffset":0. A null data, by contrast, is left out of the output.
    sb.append(",");
    sb.append("\"" + FIELD_TIME_OFFSET + "\"" + ":").append(this.timeOffset);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return "assetTagPair";
  }

  private static final String FIELD_DATA = "data";
  private static final String FIELD_TIME_OFFSET = "timeOffset";
}

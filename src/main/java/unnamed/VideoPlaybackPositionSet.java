/*
 * Carries one offset for a "videoPlaybackPositionSet" message. Because offset is a primitive,
 * toJson always writes it as a quoted string, and writes 0 when the Dict had no "offset" key.
 */
package unnamed;

public class VideoPlaybackPositionSet extends JsonModel {

  private long offset;

  public VideoPlaybackPositionSet() {
    super("videoPlaybackPositionSet");
  }

  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("offset") > 0) {
      offset = dict.getLong("offset", 0);
    }
    
  }

  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    
    sb.append(",");
    sb.append("\"offset\":").append('"').append(offset).append('"');
    
    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return "videoPlaybackPositionSet";
  }
}

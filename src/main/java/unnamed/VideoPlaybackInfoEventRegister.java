/*
 * Carries an optional throttle delay for a "videoPlaybackInfoEventRegister" message, set by
 * setThrottleDelay or read from a Dict.
 */
package unnamed;

public class VideoPlaybackInfoEventRegister extends JsonModel {

  private Integer throttleDelay;

  public VideoPlaybackInfoEventRegister() {
    super("videoPlaybackInfoEventRegister");
  }

  public void setThrottleDelay(Integer throttleDelay) {
    this.throttleDelay = throttleDelay;
  }

  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("throttleDelay") > 0) {
      throttleDelay = dict.getInt("throttleDelay", 0);
    }
    
  }

  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    
    // A null delay is left out entirely. A set delay, say 500, is written unquoted as
    // "throttleDelay":500.
    if (throttleDelay != null) {
      sb.append(",");
      sb.append("\"throttleDelay\":").append(throttleDelay);
    }
    
    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return "videoPlaybackInfoEventRegister";
  }
}

/*
 * Describes a channel at one point in time with a duration, read from a Dict by populate and
 * written by toJson. A field stays unset when its key is absent, which for duration means 0.
 */
package unnamed;

import java.util.Date;

public class SingleTimeChannelSource extends JsonModel {

  private Channel channel;

  private int duration;

  private Date time;

  public SingleTimeChannelSource() {
    super("singleTimeChannelSource");
  }

  @Override
  void populate(Dict d) {

    if (d.countOf("channel") > 0) {
      channel = (Channel) JsonModel.fromDict(d.getDict("channel", 0), 11);
    }

    if (d.countOf("duration") > 0) {
      duration = d.getInt("duration", 0);
    }

    if (d.countOf("time") > 0) {
      // The value from getTime2 goes to the Date(long) constructor, so it is taken as milliseconds
      // since the epoch.
      time = new Date(d.getTime2("time", 0));
    }
  }

  @Override
  String toJson() {

    StringBuilder sb;

    sb = new StringBuilder();

    sb.append("{\"type\":\"" + getType() + "\"");

    if (channel != null) {
      sb.append(",");
      sb.append("\"channel\":").append(channel.toJson());
    }

    // duration is a primitive, so it is always written, as 0 if it was never read.
    sb.append(",");
    sb.append("\"duration\":").append(duration);

    if (time != null) {
      sb.append(",");
      // Formatting goes through DateUtils.formatDateTime. If time was never read it stays null
      // and the key is left out.
      sb.append("\"time\":\"").append(DateUtils.formatDateTime(time)).append('"');
    }

    sb.append("}");

    return sb.toString();
  }

  @Override
  public String toString() {
    return "singleTimeChannelSource";
  }
}

/*
 * Holds a playback snapshot: begin, end, position and virtual position as longs, an int speed, and
 * a list of tick marks. populate fills these from a Dict, and toJson writes them back. The scalar
 * fields are primitives, so any key missing from the Dict stays 0 and is still written out. Only
 * the tick mark list is omitted when it is empty.
 */
package unnamed;

import java.util.ArrayList;

public class VideoPlaybackInfoEvent extends JsonModel {

  private long begin;

  private long end;

  private long position;

  private int speed;

  private ArrayList<Long> tickMarks =
    new ArrayList<Long>();

  private long virtualPosition;

  public VideoPlaybackInfoEvent() {
    super("videoPlaybackInfoEvent");
  }

  /**
   * Returns 0 when populate saw no "speed" key.
   */
  public int getSpeed() {
    return speed;
  }

  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("begin") > 0) {
      begin = dict.getLong("begin", 0);
    }
    
    if (dict.countOf("end") > 0) {
      end = dict.getLong("end", 0);
    }
    
    if (dict.countOf("position") > 0) {
      position = dict.getLong("position", 0);
    }
    
    if (dict.countOf("speed") > 0) {
      speed = dict.getInt("speed", 0);
    }
    
    // Appends to the existing list, so populating twice keeps the tick marks from both calls.
    int tickMarkCount = dict.countOf("tickMark");
    if (tickMarkCount > 0) {
      for (int i = 0; i < tickMarkCount; i++) {
        tickMarks.add(dict.getLong("tickMark", i));
      }
    }
    
    if (dict.countOf("virtualPosition") > 0) {
      virtualPosition = dict.getLong("virtualPosition", 0);
    }
    
  }

  @Override
  String toJson() {
    boolean firstArrayParam = true;
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    
    sb.append(",");
    // The long fields are written as quoted strings, so a begin of 1200 becomes "begin":"1200",
    // while speed below is written as a bare number.
    sb.append("\"begin\":").append('"').append(begin).append('"');
    
    sb.append(",");
    sb.append("\"end\":").append('"').append(end).append('"');
    
    sb.append(",");
    sb.append("\"position\":").append('"').append(position).append('"');
    
    sb.append(",");
    sb.append("\"speed\":").append(speed);
    
    int tickMarkCount = tickMarks.size();
    if (tickMarkCount > 0) {
      sb.append(",\"tickMark\":[");
      for (int index = 0; index < tickMarkCount; index++) {
        if (!firstArrayParam)
          sb = sb.append(",");
        sb.append('"').append(tickMarks.get(index)).append('"');
        firstArrayParam = false;
      }
      sb = sb.append("]");
    }
    
    sb.append(",");
    sb.append("\"virtualPosition\":").append('"').append(virtualPosition).append('"');
    
    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return "videoPlaybackInfoEvent";
  }
}

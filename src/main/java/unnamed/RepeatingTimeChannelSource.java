/*
 * Describes a repeating slot on a channel: the channel, a set of weekdays, a duration and a local
 * time of day. populate builds the nested channel model, converts each weekday label through
 * DayOfWeek.fromLabel and wraps the time-of-day value in a Date. toJson writes these back,
 * formatting the time as HH:mm:ss.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class RepeatingTimeChannelSource extends JsonModel {

    private Channel channel;
    private ArrayList<DayOfWeek> dayOfWeek;
    /**
     * Primitive, so it defaults to 0 when the Dict has no duration.
     */
    private int duration;
    private Date timeOfDayLocal;

    public RepeatingTimeChannelSource() {
        super("repeatingTimeChannelSource");
        this.dayOfWeek = new ArrayList<DayOfWeek>();
    }

    public Channel getChannel() {
        return this.channel;
    }

    @Override
    void populate(Dict vo) {
        int count = 0;
        
        if (vo.countOf("channel") > 0)
            this.channel = (Channel)JsonModel.fromDict(vo.getDict("channel", 0), 11);
        
        count = vo.countOf("dayOfWeek");
        if (count > 0) 
            for (int i = 0; i < count; i++) 
                this.dayOfWeek.add(DayOfWeek.fromLabel(vo.getString("dayOfWeek", i)));
        
        if (vo.countOf("duration") > 0)
            this.duration = vo.getInt("duration", 0);
        
        if (vo.countOf("timeOfDayLocal") > 0)
            this.timeOfDayLocal = new Date(vo.getTimeOfDay("timeOfDayLocal", 0));
        
    }

    @Override
    String toJson() {
        boolean separator = true;
        int count = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        
        if (this.channel != null) {
            sb.append(",");
            // The channel is embedded as a full JSON object, not as a quoted string.
            sb.append("\"channel\":").append(this.channel.toJson());
        }
        
        count = this.dayOfWeek.size();
        if (count > 0) {
            sb.append(",\"dayOfWeek\":[");
            separator = true;
            for (int i = 0; i < count; i++) {
                if (!separator)
                    sb = sb.append(",");
                // Each weekday is written as its string form in quotes.
                sb.append('"').append(this.dayOfWeek.get(i)).append('"');
                separator = false;
            }
            sb = sb.append("]");
        }
        
        sb.append(",");
        // Written with no presence check, so a source read without a duration still outputs
        // "duration":0.
        sb.append("\"duration\":").append(this.duration);
        
        if (this.timeOfDayLocal != null) {
            sb.append(",");
            // Written as the time of day it was read from, in GMT like getTimeOfDay.
            sb.append("\"timeOfDayLocal\":\"").append(DateUtils.formatDate(this.timeOfDayLocal, "HH:mm:ss", "GMT")).append('"');
        }
        
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        return "repeatingTimeChannelSource";
    }
}

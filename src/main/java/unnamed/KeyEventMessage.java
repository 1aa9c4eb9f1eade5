/*
 * Builds a remote-key event message that holds a key and an optional integer value. The fields are
 * set either through the setters or by populate from a Dict. toJson writes them after the type
 * member, skipping any that are null.
 */
package unnamed;

public class KeyEventMessage extends JsonModel {

    // properties
    private RemoteKey event;
    private Integer value;


    // setters
    public void setEvent(RemoteKey x) {
        event = x;
    }
    public void setValue(Integer x) {
        value = x;
    }

    // getters
    // no getters


    // constructors
    public KeyEventMessage() {
        super("keyEventSend");
    }


    @Override
    /* package */ void populate(Dict d) {
        if (d.countOf("event") > 0) {
            // An unrecognized label becomes _TRIO_UNKNOWN_ rather than null, so event is set
            // whenever the key is present.
            event = RemoteKey.fromLabel(d.getString("event", 0));
        }
        if (d.countOf("value") > 0) {
            value = d.getInt("value", 0);
        }
    }

    @Override
    /* package */ String toJson() {
        StringBuilder ret = new StringBuilder();
        ret.append( "{\"type\":\""+this.getType()+"\"");
        if ( this.event != null ) {
            ret.append(',');
            // The key's toString is its wire label, so the output can be read back by fromLabel;
            // the fallback constant writes "_TRIO_UNKNOWN_".
            ret.append("\"event\":").append('"').append(this.event).append('"');
        }
        if ( this.value != null ) {
            ret.append(',');
            ret.append("\"value\":").append(this.value);
        }
        ret.append("}");
        return ret.toString();
    }

    public String toString() {
        return "keyEventSend";
    }
}

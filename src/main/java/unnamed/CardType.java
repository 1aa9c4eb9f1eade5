/*
 * Lists the card kinds, each pairing a wire string with a number. Static maps are built when the
 * class loads and serve lookups by string, and fromString returns _TRIO_UNKNOWN_ for any string
 * not listed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum CardType {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    CABLECARD_MAC("cablecardMac", 1),
    CABLECARD_SERIAL_NUMBER("cablecardSerialNumber", 2),
    GENERAL("general", 3),
    SMARTCARD("smartcard", 4);
    
    private final static Map<String, CardType> byName = new HashMap<String, CardType>();
    private final static Map<Integer, CardType> byValue = new HashMap<Integer, CardType>();
    
    private String stringValue;
    private Integer intValue;
    
    CardType(String val1, Integer val2) {
        this.stringValue = val1;
        this.intValue = val2;
    }
    
    static {
        // Keys come from toString, so byName holds wire strings such as cablecardMac, not constant
        // names. fromString("CABLECARD_MAC") therefore gives _TRIO_UNKNOWN_.
        for (CardType x : values()) {
            byName.put(x.toString(), x);
        }
        for (CardType x : values()) {
            byValue.put(x.getValue(), x);
        }
    }
    
    public final int getValue()
    {
        return intValue;
    }
    
    public final String toString()
    {
        return stringValue;
    }
    
    public static CardType fromString(String val)
    {
        // A null argument also yields _TRIO_UNKNOWN_, because HashMap.get(null) finds no entry
        // here.
        CardType found = byName.get(val);
        if (found == null)
            return _TRIO_UNKNOWN_;
        return found;
    }
}

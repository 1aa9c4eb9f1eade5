/*
 * Maps the wire strings for barker tuning methods to enum constants and back. toString gives the
 * wire string, getValue gives a number, and fromString falls back to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum BarkerTuningMethod {
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    ONO("ono", 1),
    SERVER_PROVISIONED("serverProvisioned", 2);
    
    private final static Map<String, BarkerTuningMethod> byName = new HashMap<String, BarkerTuningMethod>();
    private final static Map<Integer, BarkerTuningMethod> byValue = new HashMap<Integer, BarkerTuningMethod>();
    
    private String stringValue;
    private Integer intValue;
    
    BarkerTuningMethod(String val1, Integer val2) {
        this.stringValue = val1;
        this.intValue = val2;
    }
    
    static {
        // The static block runs after all constants exist and fills byName keyed by wire string,
        // so fromString("ono") returns ONO. The lookup is case-sensitive, so "ONO" yields
        // _TRIO_UNKNOWN_.
        for (BarkerTuningMethod x : values()) {
            byName.put(x.toString(), x);
        }
        for (BarkerTuningMethod x : values()) {
            byValue.put(x.getValue(), x);
        }
    }
    
    public final int getValue()
    {
        // Unboxes intValue; for _TRIO_UNKNOWN_ this returns Integer.MIN_VALUE.
        return intValue;
    }
    
    public final String toString()
    {
        return stringValue;
    }
    
    public static BarkerTuningMethod fromString(String val)
    {
        BarkerTuningMethod found = byName.get(val);
        if (found == null)
            return _TRIO_UNKNOWN_;
        return found;
    }
}

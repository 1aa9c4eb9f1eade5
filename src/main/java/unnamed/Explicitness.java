/*
 * Maps the two explicitness labels, "explicit" and "implicit", to enum constants with integer
 * values, plus a fallback constant for labels that match neither. fromLabel looks a label up in a
 * map that the static block fills once, keyed by each constant's toString.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum Explicitness
{
    /** Returned for labels that are not known. */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    /** Explicitness of explicit. */
    EXPLICIT("explicit", 0),

    /** Explicitness of implicit. */
    IMPLICIT("implicit", 1);

    /** @see java.lang.Object#toString */
    @Override
    public final String toString()
    {
        return label;
    }

    public final int getValue()
    {
        return value;
    }

    Explicitness(String label, Integer value)
    {
        this.label = label;
        this.value = value;
    }

    /** Parse from string. */
    public static Explicitness fromLabel(String label)
    {
        // A null or unmatched label finds no entry, so the fallback is returned; for example
        // "Explicit" differs in case from "explicit" and yields _TRIO_UNKNOWN_.
        Explicitness value = byName.get(label);
        if (value == null)
        {
            value = Explicitness._TRIO_UNKNOWN_;
        }
        return value;
    }

    private String label;

    private Integer value;

    private final static Map<String, Explicitness> byName = new HashMap<String, Explicitness>();

    private final static Map<Integer, Explicitness> byValue;

    static
    {
        for (Explicitness item : values())
        {
            byName.put(item.toString(), item);
        }
        byValue = new HashMap<Integer, Explicitness>();
        for (Explicitness item : values())
        {
            byValue.put(item.getValue(), item);
        }
    }
}

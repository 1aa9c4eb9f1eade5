/*
 * Maps the requirement labels "not", "optional" and "required" to enum constants valued 1 to 3,
 * with a fallback constant valued Integer.MIN_VALUE for labels that match none. The static block
 * fills the label map from each constant's toString, which returns the label, so fromLabel and
 * toString round-trip.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum Requirement
{
    /** Returned for labels that are not known. */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    /** Requirement of not needed. */
    NOT("not", 1),

    /** Requirement of optional. */
    OPTIONAL("optional", 2),

    /** Requirement of required. */
    REQUIRED("required", 3);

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

    Requirement(String label, Integer value)
    {
        this.label = label;
        this.value = value;
    }

    /** Parse from string. */
    public static Requirement fromLabel(String label)
    {
        // A null label, or any text not exactly equal to a label such as "Required", returns
        // _TRIO_UNKNOWN_ rather than null.
        Requirement value = byName.get(label);
        if (value == null)
        {
            value = Requirement._TRIO_UNKNOWN_;
        }
        return value;
    }

    private String label;

    private Integer value;

    private final static Map<String, Requirement> byName = new HashMap<String, Requirement>();

    private final static Map<Integer, Requirement> byValue;

    static
    {
        for (Requirement item : values())
        {
            byName.put(item.toString(), item);
        }
        byValue = new HashMap<Integer, Requirement>();
        for (Requirement item : values())
        {
            byValue.put(item.getValue(), item);
        }
    }
}

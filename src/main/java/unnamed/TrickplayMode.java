/*
 * Maps the trick-play labels "fastForward", "pause" and "rewind" to enum constants valued 1 to 3,
 * with _TRIO_UNKNOWN_ valued Integer.MIN_VALUE for anything else. fromLabel looks labels up in a
 * map that the static block keys by each constant's toString.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum TrickplayMode
{
    /** Returned for labels that are not known. */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    /** Trickplay mode of fastForward. */
    FAST_FORWARD("fastForward", 1),

    /** Trickplay mode of pause. */
    PAUSE("pause", 2),

    /** Trickplay mode of rewind. */
    REWIND("rewind", 3);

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

    TrickplayMode(String label, Integer value)
    {
        this.label = label;
        this.value = value;
    }

    /** Parse from string. */
    public static TrickplayMode fromLabel(String label)
    {
        TrickplayMode value = byName.get(label);
        if (value == null)
        {
            value = TrickplayMode._TRIO_UNKNOWN_;
        }
        return value;
    }

    private String label;

    private Integer value;

    private final static Map<String, TrickplayMode> byName = new HashMap<String, TrickplayMode>();

    private final static Map<Integer, TrickplayMode> byValue;

    /**
     * byName is initialized at its declaration, which runs before this block, and the enum
     * constants already exist, so values() can be read here.
     */
    static
    {
        for (TrickplayMode item : values())
        {
            byName.put(item.toString(), item);
        }
        byValue = new HashMap<Integer, TrickplayMode>();
        for (TrickplayMode item : values())
        {
            byValue.put(item.getValue(), item);
        }
    }
}

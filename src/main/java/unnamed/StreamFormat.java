/*
 * Maps streaming-format labels to enum constants valued 1 to 3, falling back to _TRIO_UNKNOWN_ for
 * labels that match none. Lookup goes through a map keyed by each constant's toString, built once
 * in the static block.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum StreamFormat
{
    /** Returned for labels that are not known. */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

    /** Streaming Format of hlsTransportStream. */
    HLS_TRANSPORT_STREAM("hlsTransportStream", 1),

    /** Streaming Format of mpeg2TransportStream. */
    MPEG_2_TRANSPORT_STREAM("mpeg2TransportStream", 2),

    /** Streaming Format of unknown. */
    UNKNOWN("unknown", 3);

    /** @see java.lang.Object#toString */
    @Override
    public final String toString()
    {
        return label;
    }

    public final int getValue()
    {
        // Unboxes the stored Integer; the fallback constant reports Integer.MIN_VALUE.
        return value;
    }

    StreamFormat(String label, Integer value)
    {
        this.label = label;
        this.value = value;
    }

    /** Parse from string. */
    public static StreamFormat fromLabel(String label)
    {
        // The label "unknown" is a real entry and returns UNKNOWN, valued 3; only labels absent
        // from the map, such as null or "hls", return _TRIO_UNKNOWN_.
        StreamFormat value = byName.get(label);
        if (value == null)
        {
            value = StreamFormat._TRIO_UNKNOWN_;
        }
        return value;
    }

    private String label;

    private Integer value;

    private final static Map<String, StreamFormat> byName = new HashMap<String, StreamFormat>();

    private final static Map<Integer, StreamFormat> byValue;

    static
    {
        for (StreamFormat item : values())
        {
            byName.put(item.toString(), item);
        }
        byValue = new HashMap<Integer, StreamFormat>();
        for (StreamFormat item : values())
        {
            byValue.put(item.getValue(), item);
        }
    }
}

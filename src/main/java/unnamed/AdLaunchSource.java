package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum AdLaunchSource
{


    /**
     * Fallback for unknown or null names. Its code, Integer.MIN_VALUE, lies outside the real codes
     * 0 to 2.
     */
    _TRIO_UNKNOWN_ ("_TRIO_UNKNOWN_",
            Integer.MIN_VALUE),
    MUSIC_PHOTOS_PRODUCTS_AND_MORE ("musicPhotosProductsAndMore",
            Integer.valueOf (0)),
    /**
     * Codes do not follow declaration order: this is 2 while SHOWCASE is 1.
     */
    PROMOTIONAL_MENU_ITEM ("promotionalMenuItem",
            Integer.valueOf (2)),
    SHOWCASE ("showcase",
            Integer.valueOf (1));
    /**
     * Keyed by label (toString), not by constant name. fromName("showcase") finds SHOWCASE, but
     * fromName("SHOWCASE") gives _TRIO_UNKNOWN_.
     */
    private static final Map <String, AdLaunchSource> nameMap = new HashMap <String, AdLaunchSource> ();
    private static final Map <Integer, AdLaunchSource> codeMap;
    private String label;
    private Integer code;

    static
    {
        for (AdLaunchSource level : AdLaunchSource.values())
        {
            nameMap.put (level.toString (), level);
        }
        codeMap = new HashMap <Integer, AdLaunchSource> ();
        for (AdLaunchSource level : AdLaunchSource.values ())
        {
            // Codes must stay unique; with a duplicate, the later constant would replace the
            // earlier one in codeMap.
            codeMap.put (level.getCode (), level);
        }
    }

    /**
     * Creates a new instance.
     *
     * @param label The label used internally for this value.
     * @param code The code for this value.
     */
    AdLaunchSource(String label, Integer code)
    {
        this.label = label;
        this.code = code;
    }

    /**
     * Returns the code associated with this enum.
     *
     * @return The code for this enum.
     */
    public final int getCode()
    {
        return code;
    }

    /**
     * Returns the label for this value.
     *
     * @return The label for this value.
     */
    @Override
    public final String toString()
    {
        return label;
    }

    /**
     * Returns the <code>AdLaunchSource</code> corresponding to the name found in the JSON output.
     * This is the value that would be returned from
     * {@link #toString()}. If no value could be found then
     * {@link #_TRIO_UNKNOWN_} is returned.
     *
     * @param adLaunchSourceName The name to be looked up
     * @return the corresponding AdLaunchSource
     */
    public static AdLaunchSource fromName(String adLaunchSourceName)
    {
        // A null name also misses here, because no null key is ever stored.
        AdLaunchSource adLaunchSource = nameMap.get (adLaunchSourceName);
        if (adLaunchSource == null)
        {
            return (_TRIO_UNKNOWN_);
        }
        return (adLaunchSource);
    }


}

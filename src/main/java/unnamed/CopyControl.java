/*
 * Lists copy-control values, each pairing the name used in JSON with an integer code. Static maps
 * index the constants by name and by code. fromJsonName resolves a JSON name to its constant and
 * falls back to _TRIO_UNKNOWN_ for any name not listed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum CopyControl
{
      /**
       * This is the fallback constant for unrecognized names, and its code is Integer.MIN_VALUE.
       */
      _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 
      COPY_FREELY( "copyFreely", 1 ), 
      COPY_NEVER( "copyNever", 2 ), 
      COPY_NO_MORE( "copyNoMore", 3 ), 
      COPY_ONCE( "copyOnce", 4 ), 
      NONE( "none", 5 );
    
    CopyControl(String jsonName, Integer code)
    {
      this.jsonName = jsonName;
      this.code = code;
    }
    
    private String jsonName;
    private Integer code;
    
    public final int getCode()
    {
      return this.code;
    }
    
    public final String toString()
    {
      return this.jsonName;
    }
    private final static Map< String, CopyControl> byJsonName = new HashMap<String, CopyControl>();
    private final static Map< Integer, CopyControl> byCode;
    /**
     * The maps are filled in a static block because enum constructors run before static fields are
     * initialized, so a constructor cannot register its constant in them; by this point values()
     * returns all six constants.
     */
    static
    {
    	for (CopyControl type: CopyControl.values())
    	{
    		byJsonName.put(type.toString(), type);
    	}
    	byCode = new HashMap<Integer, CopyControl>();
    	for (CopyControl type: CopyControl.values())
    	{
    		byCode.put(type.getCode(), type);
    	}
    }
    
    /**
     * HashMap accepts a null key, so a null jsonName also yields _TRIO_UNKNOWN_ instead of
     * throwing. The match is exact and case-sensitive, so "CopyOnce" does not find COPY_ONCE.
     */
    public static CopyControl fromJsonName(String jsonName)
    {
    	CopyControl value = byJsonName.get(jsonName);
    	return value == null ? _TRIO_UNKNOWN_ : value;
    }
}

/*
 * Lists program categories, each with the wire name returned by toString and an integer code. The
 * static tables are built from values() when the class loads: one keyed by name and one keyed by
 * code. fromName turns a name into a constant and returns _TRIO_UNKNOWN_ for any name that is not
 * listed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Program category
 */
public enum ProgramCategory
{
	/**
	 * Sentinel with code Integer.MIN_VALUE, used by fromName when no constant matches.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
	
	ADULT("adult", 1),
	CUSTOMER_INFO("customerInfo", 2),
	DOCUMENTARY("documentary", 3),
	ENTERTAINMENT("entertainment", 4),
	FACTUAL("factual", 5),
	GENERAL("general", 6),
	HIGH_DEFINITION("highDefinition", 7),
	INTERNATIONAL("international", 8),
	KIDS("kids", 9),
	LIFESTYLE("lifestyle", 10),
	LOCAL("local", 11),
	MOVIES("movies", 12),
	MOVIES_SERIES("moviesSeries", 13),
	MUSIC("music", 14),
	NEWS("news", 15),
	OTHERS("others", 16),
	PPV("ppv", 17),
	RADIO("radio", 18),
	REGIONAL("regional", 19),
	SHOPPING("shopping", 20),
	SPORT("sport", 21),
	TVOD("tvod", 22);
	
	/**
	 * Keyed by toString, so lookups use the camel-case wire names, not the constant names.
	 */
	private static final Map<String, ProgramCategory> BY_NAME = new HashMap<String, ProgramCategory>();
	static
	{
		for (ProgramCategory s : ProgramCategory.values())
		{
			BY_NAME.put(s.toString(), s);
		}
	}
	
	private static final Map<Integer, ProgramCategory> BY_CODE = new HashMap<Integer, ProgramCategory>();
	static
	{
		for (ProgramCategory s : ProgramCategory.values())
		{
			BY_CODE.put(s.getCode(), s);
		}
	}
	
	private String name;
	private Integer code;
	
	private ProgramCategory(String name, Integer code)
	{
		this.name = name;
		this.code = code;
	}
	
	public final int getCode()
	{
		return code;
	}
	
	@Override
	public final String toString()
	{
		return name;
	}
	
	/**
	 * An exact lookup: "moviesSeries" gives MOVIES_SERIES, while "MOVIES_SERIES" or null gives
	 * _TRIO_UNKNOWN_.
	 */
	public static ProgramCategory fromName(String name)
	{
		ProgramCategory result = BY_NAME.get(name);
		if (null == result)
		{
			result = _TRIO_UNKNOWN_;
		}
		return result;
	}
}

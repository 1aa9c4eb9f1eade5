/*
 * Maps each broadcast delivery method to a wire name and an integer code. fromName looks the name
 * up in a table filled from values() when the class loads. Any name not in that table, including
 * null, falls back to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The possible delivery methods for broadcasts
 */
public enum DeliveryType
{
	/**
	 * Sentinel with code Integer.MIN_VALUE that fromName returns for unmatched names; it is
	 * distinct from UNKNOWN, which is the real wire value "unknown" with code 0.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
	
	ATSC("atsc", 5),
	ATSC_BOX("atscBox", 6),
	CABLE("cable", 2),
	CABLE_BOX("cableBox", 7),
	DBS("dbs", 8),
	DIGITAL_CABLE("digitalCable", 9),
	DIRECTV("directv", 10),
	DVBT("dvbt", 11),
	IP_STREAM("ipStream", 13),
	LINE_INPUT("lineInput", 4),
	ROOF_TOP("roofTop", 12),
	SATELLITE("satellite", 3),
	TERRESTRIAL("terrestrial", 1),
	UNKNOWN("unknown", 0);
	
	private static final Map<String, DeliveryType> BY_NAME = new HashMap<String, DeliveryType>();
	static
	{
		for (DeliveryType s : DeliveryType.values())
		{
			BY_NAME.put(s.toString(), s);
		}
	}
	
	/**
	 * Keyed by getCode, and every code listed here is distinct, so no entry overwrites another.
	 */
	private static final Map<Integer, DeliveryType> BY_CODE = new HashMap<Integer, DeliveryType>();
	static
	{
		for (DeliveryType s : DeliveryType.values())
		{
			BY_CODE.put(s.getCode(), s);
		}
	}
	
	private String name;
	private Integer code;
	
	private DeliveryType(String name, Integer code)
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
	 * Matching is exact and case-sensitive: "atsc" gives ATSC, but "ATSC" gives _TRIO_UNKNOWN_.
	 */
	public static DeliveryType fromName(String name)
	{
		DeliveryType result = BY_NAME.get(name);
		if (null == result)
		{
			result = _TRIO_UNKNOWN_;
		}
		return result;
	}
}

/*
 * Maps each entitlement constant to a wire name and an integer code, and looks constants up by
 * wire name with _TRIO_UNKNOWN_ as the fallback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum Entitlement {
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE), 

	ENTITLED_RENTED("entitledRented", Integer.valueOf(7)), 

	ENTITLED_SUBSCRIBED("entitledSubscribed", Integer.valueOf(8)), 

	FREE("free", Integer.valueOf(9)), 
	
	NOT_ENTITLED_RENTABLE("notEntitledRentable", Integer.valueOf(10)), 

	NOT_ENTITLED_SUBSCRIBABLE("notEntitledSubscribable", Integer.valueOf(11)),
	
	NOT_ENTITLED_SUBSCRIBABLE_RENTABLE("notEntitledSubscribableRentable", Integer.valueOf(12)), 

	UNKNOWN("unknown", Integer.valueOf(13));
	
	private final static Map<String, Entitlement> byName = new HashMap<String, Entitlement>();
	private final static Map<Integer, Entitlement> byCode; 
	private String wireName;
	private Integer code;

	static {
		// The maps are filled here rather than in the constructor because enum constants are
		// constructed before static fields are initialized. Every code is distinct, so byCode
		// keeps one constant per code.
		Entitlement[] arrayOfEntitlement;
		
		int j = (arrayOfEntitlement = values()).length;
		
		for (int i = 0; i < j; i++) {
			Entitlement v = arrayOfEntitlement[i];
			byName.put(v.toString(), v);
		}
		byCode = new HashMap<Integer, Entitlement>();
		j = (arrayOfEntitlement = values()).length;
		
		for (int i = 0; i < j; i++) {
			Entitlement v = arrayOfEntitlement[i];
			byCode.put(v.getCode(), v);
		}
	}
	
	private Entitlement(String wireName, Integer code) {
		this.wireName = wireName;
		this.code = code;
	}
	public final int getCode() {
		return code.intValue();
	}
	public final String toString() {
		return wireName;
	}
	/**
	 * HashMap lookup is exact and case-sensitive: "free" returns FREE, while "Free" or null
	 * returns _TRIO_UNKNOWN_, whose getCode is Integer.MIN_VALUE.
	 */
	public static Entitlement fromWireName(String wn) {
		Entitlement v = (Entitlement) byName.get(wn);
		return v != null ? v : _TRIO_UNKNOWN_;
	}
}

/*
 * Turns rating labels like pg13 or bbfcUc into constants, returning _TRIO_UNKNOWN_ for any label
 * fromString does not recognise. toString gives the label back, so fromString(r.toString())
 * returns r for every constant.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ParentalRating {
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_",Integer.MIN_VALUE),_12("12", 10),_12A("12a", 13),_15("15", 11),_18("18", 12),AO("ao", 7),BBFC_G("bbfcG", 16),BBFC_PG("bbfcPg", 15),BBFC_UC("bbfcUc", 17),G("g", 1),NC_17("nc17", 6),NR("nr", 8),PG("pg", 2),PG_13("pg13", 3),R("r", 4),R_18("r18", 14),U("u", 9);
	private static final Map<String, ParentalRating> byName = new HashMap<String, ParentalRating>();
	private static final Map<Integer, ParentalRating> byId = new HashMap<Integer, ParentalRating>();
	private String label;
	private Integer id;
	ParentalRating(String label, Integer id) {
		this.label = label;
		this.id = id;
	}
	public final int getId() { return id; }
	public final String toString() { return label; }
	public static ParentalRating fromString(String s) {
		ParentalRating ret = byName.get(s);
		if (ret == null)
		{
			ret = _TRIO_UNKNOWN_;
		}
		return ret;
	}
	static {
		// The maps are filled here because an enum constructor may not read these static fields;
		// the constants are built first, then registered.
		for (ParentalRating e : values()) byName.put(e.toString(), e);
		for (ParentalRating e : values()) byId.put(e.getId(), e);
	}
}

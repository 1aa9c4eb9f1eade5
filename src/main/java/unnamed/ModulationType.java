/*
 * Maps text labels such as 64qam, 8vsb or qpsk to enum constants and back. toString returns the
 * label, and fromString looks the label up in a map that is filled once when the class loads. Any
 * label not listed resolves to _TRIO_UNKNOWN_, whose id is Integer.MIN_VALUE.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ModulationType {
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_",Integer.MIN_VALUE),_1024QAM("1024qam", 6),_112QAM("112qam", 7),_128QAM("128qam", 1),_160QAM("160qam", 8),_16QAM("16qam", 2),_16VSB("16vsb", 9),_192QAM("192qam", 10),_224QAM("224qam", 11),_256QAM("256qam", 3),_320QAM("320qam", 12),_32QAM("32qam", 4),_384QAM("384qam", 13),_448QAM("448qam", 14),_512QAM("512qam", 15),_640QAM("640qam", 16),_64QAM("64qam", 5),_768QAM("768qam", 17),_80QAM("80qam", 18),_896QAM("896qam", 19),_8VSB("8vsb", 20),_96QAM("96qam", 21),ANALOG("analog", 22),BPSK("bpsk", 23),COFDM("cofdm", 24),OQPSK("oqpsk", 25),QPSK("qpsk", 26);
	private static final Map<String, ModulationType> byName = new HashMap<String, ModulationType>();
	private static final Map<Integer, ModulationType> byId = new HashMap<Integer, ModulationType>();
	private String label;
	private Integer id;
	ModulationType(String label, Integer id) {
		this.label = label;
		this.id = id;
	}
	public final int getId() { return id; }
	public final String toString() { return label; }
	public static ModulationType fromString(String s) {
		ModulationType ret = byName.get(s);
		// Matching is exact and case-sensitive, so 64QAM, an unlisted label or null all fall
		// through to _TRIO_UNKNOWN_ instead of throwing.
		if (ret == null)
		{
			ret = _TRIO_UNKNOWN_;
		}
		return ret;
	}
	static {
		for (ModulationType e : values()) byName.put(e.toString(), e);
		for (ModulationType e : values()) byId.put(e.getId(), e);
	}
}

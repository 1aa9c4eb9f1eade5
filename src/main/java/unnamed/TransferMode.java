/*
 * Maps the labels copy and stream to constants. fromString returns _TRIO_UNKNOWN_ for anything
 * else, including null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum TransferMode {
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_",Integer.MIN_VALUE),COPY("copy", 1),STREAM("stream", 2);
	private static final Map<String, TransferMode> byName = new HashMap<String, TransferMode>();
	private static final Map<Integer, TransferMode> byId = new HashMap<Integer, TransferMode>();
	private String label;
	private Integer id;
	TransferMode(String label, Integer id) {
		this.label = label;
		this.id = id;
	}
	/**
	 * Unboxes the stored Integer, so _TRIO_UNKNOWN_ reports Integer.MIN_VALUE while COPY and
	 * STREAM report 1 and 2.
	 */
	public final int getId() { return id; }
	public final String toString() { return label; }
	public static TransferMode fromString(String s) {
		TransferMode ret = byName.get(s);
		if (ret == null)
		{
			ret = _TRIO_UNKNOWN_;
		}
		return ret;
	}
	static {
		for (TransferMode e : values()) byName.put(e.toString(), e);
		for (TransferMode e : values()) byId.put(e.getId(), e);
	}
}

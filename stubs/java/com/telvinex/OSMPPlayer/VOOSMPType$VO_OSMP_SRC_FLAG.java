// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

public enum VOOSMPType$VO_OSMP_SRC_FLAG {
	VO_OSMP_FLAG_SRC_OPEN_ASYNC(0);

	private final int value;

	VOOSMPType$VO_OSMP_SRC_FLAG(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** Returns the constant with the given value, or null when there is none. */
	public static VOOSMPType$VO_OSMP_SRC_FLAG valueOf(int value) {
		for (VOOSMPType$VO_OSMP_SRC_FLAG v : values()) {
			if (v.value == value) {
				return v;
			}
		}
		return null;
	}
}

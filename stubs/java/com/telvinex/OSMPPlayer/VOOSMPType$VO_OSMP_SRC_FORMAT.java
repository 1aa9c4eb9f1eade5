// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

public enum VOOSMPType$VO_OSMP_SRC_FORMAT {
	VO_OSMP_SRC_AUTO_DETECT(0);

	private final int value;

	VOOSMPType$VO_OSMP_SRC_FORMAT(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** Returns the constant with the given value, or null when there is none. */
	public static VOOSMPType$VO_OSMP_SRC_FORMAT valueOf(int value) {
		for (VOOSMPType$VO_OSMP_SRC_FORMAT v : values()) {
			if (v.value == value) {
				return v;
			}
		}
		return null;
	}
}

// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

public enum VOOSMPType$VO_OSMP_ZOOM_MODE {
	VO_OSMP_ZOOM_ORIGINAL(0),
	VO_OSMP_ZOOM_ZOOMIN(1);

	private final int value;

	VOOSMPType$VO_OSMP_ZOOM_MODE(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** Returns the constant with the given value, or null when there is none. */
	public static VOOSMPType$VO_OSMP_ZOOM_MODE valueOf(int value) {
		for (VOOSMPType$VO_OSMP_ZOOM_MODE v : values()) {
			if (v.value == value) {
				return v;
			}
		}
		return null;
	}
}

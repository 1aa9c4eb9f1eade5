// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

public enum VOOSMPType$VO_OSMP_PLAYER_ENGINE {
	VO_OSMP_VOME2_PLAYER(0);

	private final int value;

	VOOSMPType$VO_OSMP_PLAYER_ENGINE(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** Returns the constant with the given value, or null when there is none. */
	public static VOOSMPType$VO_OSMP_PLAYER_ENGINE valueOf(int value) {
		for (VOOSMPType$VO_OSMP_PLAYER_ENGINE v : values()) {
			if (v.value == value) {
				return v;
			}
		}
		return null;
	}
}

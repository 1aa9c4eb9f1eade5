// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

public enum VOCommonPlayerListener$VO_OSMP_AVAILABLE_TRACK_TYPE {
	VO_OSMP_AVAILABLE_PUREAUDIO(0),
	VO_OSMP_AVAILABLE_PUREVIDEO(1),
	VO_OSMP_AVAILABLE_AUDIOVIDEO(2);

	private final int value;

	VOCommonPlayerListener$VO_OSMP_AVAILABLE_TRACK_TYPE(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** Returns the constant with the given value, or null when there is none. */
	public static VOCommonPlayerListener$VO_OSMP_AVAILABLE_TRACK_TYPE valueOf(int value) {
		for (VOCommonPlayerListener$VO_OSMP_AVAILABLE_TRACK_TYPE v : values()) {
			if (v.value == value) {
				return v;
			}
		}
		return null;
	}
}

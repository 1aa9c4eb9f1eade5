// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPUtils;

/** Image formats of subtitle pictures. */
public enum voOSType$VOOSMP_IMAGE_TYPE {
	// The stand-in knows no image formats, so valueOf finds none.
	;

	private final int value;

	voOSType$VOOSMP_IMAGE_TYPE(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** Returns the constant with the given value, or null when there is none. */
	public static voOSType$VOOSMP_IMAGE_TYPE valueOf(int value) {
		for (voOSType$VOOSMP_IMAGE_TYPE v : values()) {
			if (v.value == value) {
				return v;
			}
		}
		return null;
	}
}

// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

public enum VOCommonPlayerListener$VO_OSMP_CB_SYNC_EVENT_ID {
	VO_OSMP_SRC_CB_SYNC_IO_HTTP_DOWNLOAD_FAIL(0);

	private final int value;

	VOCommonPlayerListener$VO_OSMP_CB_SYNC_EVENT_ID(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** Returns the constant with the given value, or null when there is none. */
	public static VOCommonPlayerListener$VO_OSMP_CB_SYNC_EVENT_ID valueOf(int value) {
		for (VOCommonPlayerListener$VO_OSMP_CB_SYNC_EVENT_ID v : values()) {
			if (v.value == value) {
				return v;
			}
		}
		return null;
	}
}

// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

public enum VOOSMPType$VO_OSMP_STATUS {
	VO_OSMP_STATUS_PLAYING,
	VO_OSMP_STATUS_STOPPED
}

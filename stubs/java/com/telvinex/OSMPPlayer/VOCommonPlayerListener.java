// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

/** Receives the engine's events. */
public interface VOCommonPlayerListener {
	VOOSMPType$VO_OSMP_RETURN_CODE onVOEvent(VOCommonPlayerListener$VO_OSMP_CB_EVENT_ID id, int param1, int param2, Object value);

	VOOSMPType$VO_OSMP_RETURN_CODE onVOSyncEvent(VOCommonPlayerListener$VO_OSMP_CB_SYNC_EVENT_ID id, int param1, int param2, Object value);
}

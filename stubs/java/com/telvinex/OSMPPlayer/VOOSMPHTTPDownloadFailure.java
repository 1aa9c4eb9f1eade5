// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

/** Event payload of a failed HTTP download. */
public interface VOOSMPHTTPDownloadFailure {
	String getResponse();
}

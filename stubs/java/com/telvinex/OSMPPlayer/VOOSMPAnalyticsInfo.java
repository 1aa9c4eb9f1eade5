// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

/** Decoder and render counters returned by VOCommonPlayer.getAnalytics. */
public interface VOOSMPAnalyticsInfo {
	int getCodecErrorsNum();

	int getRenderDropNum();

	int getRenderNum();
}

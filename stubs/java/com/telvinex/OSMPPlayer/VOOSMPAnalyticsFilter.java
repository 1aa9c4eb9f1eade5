// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

/** Time windows (in seconds) and thresholds for VOCommonPlayer.getAnalytics. */
public class VOOSMPAnalyticsFilter {
	private final int lastTime;
	private final int sourceTime;
	private final int codecTime;
	private final int renderTime;
	private final int jitterTime;

	public VOOSMPAnalyticsFilter(int lastTime, int sourceTime, int codecTime, int renderTime, int jitterTime) {
		this.lastTime = lastTime;
		this.sourceTime = sourceTime;
		this.codecTime = codecTime;
		this.renderTime = renderTime;
		this.jitterTime = jitterTime;
	}
}

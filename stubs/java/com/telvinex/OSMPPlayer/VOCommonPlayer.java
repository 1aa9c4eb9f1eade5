// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

import android.graphics.Rect;
import android.view.SurfaceView;

/** The player engine's control surface. */
public interface VOCommonPlayer {
	VOOSMPType$VO_OSMP_RETURN_CODE init(VOOSMPType$VO_OSMP_PLAYER_ENGINE engine, VOOSMPInitParam param);

	VOOSMPType$VO_OSMP_RETURN_CODE enableAnalytics(int cacheTime);

	VOOSMPType$VO_OSMP_RETURN_CODE enableVOAdaptivePlayback(boolean enable);

	VOOSMPType$VO_OSMP_RETURN_CODE setView(SurfaceView view);

	VOOSMPType$VO_OSMP_RETURN_CODE setViewSize(int width, int height);

	VOOSMPType$VO_OSMP_RETURN_CODE setHTTPHeader(String name, String value);

	VOOSMPType$VO_OSMP_RETURN_CODE setOnEventListener(VOCommonPlayerListener listener);

	VOOSMPType$VO_OSMP_RETURN_CODE setLicenseContent(byte[] data);

	VOOSMPType$VO_OSMP_RETURN_CODE open(String url, VOOSMPType$VO_OSMP_SRC_FLAG flag, VOOSMPType$VO_OSMP_SRC_FORMAT format, VOOSMPOpenParam param);

	VOOSMPType$VO_OSMP_RETURN_CODE start();

	VOOSMPType$VO_OSMP_RETURN_CODE pause();

	VOOSMPType$VO_OSMP_RETURN_CODE stop();

	VOOSMPType$VO_OSMP_RETURN_CODE close();

	VOOSMPType$VO_OSMP_RETURN_CODE destroy();

	long setPosition(long position);

	long getPosition();

	long getMinPosition();

	long getDuration();

	boolean isLiveStreaming();

	boolean canBePaused();

	VOOSMPType$VO_OSMP_STATUS getPlayerStatus();

	VOOSMPType$VO_OSMP_RETURN_CODE setVolume(float volume);

	VOOSMPType$VO_OSMP_RETURN_CODE enableSubtitle(boolean enable);

	VOOSMPType$VO_OSMP_RETURN_CODE setZoomMode(VOOSMPType$VO_OSMP_ZOOM_MODE mode, Rect rect);

	VOOSMPType$VO_OSMP_RETURN_CODE setVideoAspectRatio(VOOSMPType$VO_OSMP_ASPECT_RATIO ratio);

	VOOSMPType$VO_OSMP_RETURN_CODE setInitialBufferTime(int time);

	VOOSMPType$VO_OSMP_RETURN_CODE setMaxBufferTime(int time);

	VOOSMPType$VO_OSMP_RETURN_CODE setPlaybackBufferingTime(int time);

	int[] getVideoDecodingBitrate();

	VOOSMPAnalyticsInfo getAnalytics(VOOSMPAnalyticsFilter filter);
}

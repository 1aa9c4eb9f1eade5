// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayerImpl;

import android.graphics.Rect;
import android.view.SurfaceView;

import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener$VO_OSMP_CB_EVENT_ID;
import com.telvinex.OSMPPlayer.VOOSMPAnalyticsFilter;
import com.telvinex.OSMPPlayer.VOOSMPAnalyticsInfo;
import com.telvinex.OSMPPlayer.VOOSMPInitParam;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_ASPECT_RATIO;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_PLAYER_ENGINE;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_RETURN_CODE;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_SRC_FLAG;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_SRC_FORMAT;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_STATUS;
import com.telvinex.OSMPPlayer.VOOSMPType$VO_OSMP_ZOOM_MODE;

/**
 * The decoder itself is not part of this build. init succeeds; open fetches the playlist it is
 * given, on a thread of its own, and reports to the listener on the main thread: a playlist it
 * cannot fetch as VO_OSMP_SRC_CB_CONNECTION_FAIL, otherwise VO_OSMP_CB_LICENSE_FAIL, since this
 * stand-in holds no valid licence (the app's licence file is absent, and none is made). The other
 * calls do nothing.
 */
public class VOCommonPlayerImpl implements VOCommonPlayer {
	private static final VOOSMPType$VO_OSMP_RETURN_CODE OK = VOOSMPType$VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;

	private VOCommonPlayerListener listener;

	public VOCommonPlayerImpl() {
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE init(VOOSMPType$VO_OSMP_PLAYER_ENGINE engine, VOOSMPInitParam param) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE enableAnalytics(int cacheTime) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE enableVOAdaptivePlayback(boolean enable) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE setView(SurfaceView view) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE setViewSize(int width, int height) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE setHTTPHeader(String name, String value) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE setOnEventListener(VOCommonPlayerListener listener) {
		this.listener = listener;
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE setLicenseContent(byte[] data) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE open(final String url, VOOSMPType$VO_OSMP_SRC_FLAG flag, VOOSMPType$VO_OSMP_SRC_FORMAT format, VOOSMPOpenParam param) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean fetched = false;
				try {
					java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
					conn.setConnectTimeout(15000);
					conn.setReadTimeout(15000);
					if (conn.getResponseCode() == 200) {
						java.io.InputStream in = conn.getInputStream();
						fetched = new String(in.readAllBytes(), "UTF-8").startsWith("#EXTM3U");
						in.close();
					}
					conn.disconnect();
				} catch (java.io.IOException e) {
					fetched = false;
				}
				report(fetched ? VOCommonPlayerListener$VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_LICENSE_FAIL
						: VOCommonPlayerListener$VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_CONNECTION_FAIL);
			}
		}, "osmp-standin-open").start();
		return OK;
	}

	private void report(final VOCommonPlayerListener$VO_OSMP_CB_EVENT_ID event) {
		new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onVOEvent(event, 0, 0, null);
				}
			}
		});
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE start() {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE pause() {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE stop() {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE close() {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE destroy() {
		return OK;
	}

	@Override
	public long setPosition(long position) {
		return 0;
	}

	/**
	 * Always 0 here, as are getDuration and getMinPosition, whereas the SDK's player reports where
	 * playback is.
	 */
	@Override
	public long getPosition() {
		return 0;
	}

	@Override
	public long getMinPosition() {
		return 0;
	}

	@Override
	public long getDuration() {
		return 0;
	}

	@Override
	public boolean isLiveStreaming() {
		return false;
	}

	@Override
	public boolean canBePaused() {
		return false;
	}

	/**
	 * Always STOPPED here, even after start(), whereas the SDK's player reports the state it is
	 * in.
	 */
	@Override
	public VOOSMPType$VO_OSMP_STATUS getPlayerStatus() {
		return VOOSMPType$VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE setVolume(float volume) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE enableSubtitle(boolean enable) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE setZoomMode(VOOSMPType$VO_OSMP_ZOOM_MODE mode, Rect rect) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE setVideoAspectRatio(VOOSMPType$VO_OSMP_ASPECT_RATIO ratio) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE setInitialBufferTime(int time) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE setMaxBufferTime(int time) {
		return OK;
	}

	@Override
	public VOOSMPType$VO_OSMP_RETURN_CODE setPlaybackBufferingTime(int time) {
		return OK;
	}

	@Override
	public int[] getVideoDecodingBitrate() {
		return new int[0];
	}

	@Override
	public VOOSMPAnalyticsInfo getAnalytics(VOOSMPAnalyticsFilter filter) {
		return null;
	}
}

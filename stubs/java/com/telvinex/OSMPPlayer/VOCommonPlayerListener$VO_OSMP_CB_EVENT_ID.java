// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

public enum VOCommonPlayerListener$VO_OSMP_CB_EVENT_ID {
	VO_OSMP_CB_PLAY_COMPLETE(0),
	VO_OSMP_CB_AUDIO_START_BUFFER(1),
	VO_OSMP_CB_VIDEO_START_BUFFER(2),
	VO_OSMP_CB_AUDIO_STOP_BUFFER(3),
	VO_OSMP_CB_VIDEO_STOP_BUFFER(4),
	VO_OSMP_CB_VIDEO_SIZE_CHANGED(5),
	VO_OSMP_CB_VIDEO_RENDER_START(6),
	VO_OSMP_CB_VIDEO_ASPECT_RATIO(7),
	VO_OSMP_SRC_CB_CUSTOMER_TAG(8),
	VO_OSMP_SRC_CB_OPEN_FINISHED(9),
	VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO(10),
	VO_OSMP_SRC_CB_CONNECTION_FAIL(11),
	VO_OSMP_SRC_CB_DOWNLOAD_FAIL(12),
	VO_OSMP_SRC_CB_CONNECTION_REJECTED(13),
	VO_OSMP_SRC_CB_PLAYLIST_PARSE_ERR(14),
	VO_OSMP_SRC_CB_DRM_NOT_SECURE(15),
	VO_OSMP_SRC_CB_DRM_AV_OUT_FAIL(16),
	VO_OSMP_SRC_CB_DRM_FAIL(17),
	VO_OSMP_CB_LICENSE_FAIL(18),
	VO_OSMP_CB_ERROR(19),
	VO_OSMP_CB_CODEC_NOT_SUPPORT(20);

	private final int value;

	VOCommonPlayerListener$VO_OSMP_CB_EVENT_ID(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** Returns the constant with the given value, or null when there is none. */
	public static VOCommonPlayerListener$VO_OSMP_CB_EVENT_ID valueOf(int value) {
		for (VOCommonPlayerListener$VO_OSMP_CB_EVENT_ID v : values()) {
			if (v.value == value) {
				return v;
			}
		}
		return null;
	}
}

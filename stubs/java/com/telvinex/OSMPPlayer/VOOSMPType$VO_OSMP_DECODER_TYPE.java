// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

/** Decoder choices; the values are bit flags that callers OR together. */
public enum VOOSMPType$VO_OSMP_DECODER_TYPE {
	VO_OSMP_DEC_VIDEO_MEDIACODEC(0x01),
	VO_OSMP_DEC_AUDIO_MEDIACODEC(0x02);

	private final int value;

	VOOSMPType$VO_OSMP_DECODER_TYPE(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}

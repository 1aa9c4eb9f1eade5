// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPPlayer;

/** Parameters for VOCommonPlayer.open. */
public class VOOSMPOpenParam {
	private int decoderType;

	public void setDecoderType(int decoderType) {
		this.decoderType = decoderType;
	}

	public int getDecoderType() {
		return decoderType;
	}
}

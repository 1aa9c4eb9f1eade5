// Stand-in for the comScore streaming measurement class, which is not available. It keeps the
// labels and clip data the app sets and reports nothing.
package com.comscore.streaming;

import java.util.HashMap;

public class StreamSense {

	private String pixelUrl;
	private final HashMap<String, String> labels = new HashMap<String, String>();
	private HashMap clip;
	private HashMap playlist;

	public void setPixelURL(String pixelUrl) {
		this.pixelUrl = pixelUrl;
	}

	public void setLabel(String name, String value) {
		labels.put(name, value);
	}

	public void setClip(HashMap clip) {
		this.clip = clip;
	}

	public void setPlaylist(HashMap playlist) {
		this.playlist = playlist;
	}

	public void notify(StreamSenseEventType type, HashMap labels, int position) {
	}
}

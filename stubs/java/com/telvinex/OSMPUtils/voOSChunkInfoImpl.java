// Stand-in for the OSMP player SDK (outside code that cannot be had); only the members the app calls.
package com.telvinex.OSMPUtils;

/** Event payload describing a stream chunk. */
public class voOSChunkInfoImpl {
	private String url;
	private String rootUrl;

	public voOSChunkInfoImpl(String url, String rootUrl) {
		this.url = url;
		this.rootUrl = rootUrl;
	}

	public String Url() {
		return url;
	}

	public String RootUrl() {
		return rootUrl;
	}
}

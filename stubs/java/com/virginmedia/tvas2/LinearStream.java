// Stand-in for the TV Anywhere service (TVAS) JSON model class LinearStream, which is not available;
// only the members the app uses, as a plain Jackson bean.
package com.virginmedia.tvas2;

/** A linear stream the service has opened. */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class LinearStream {
	private String id;
	private String url;
	private String location;

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getLocation() {
		return location;
	}
}

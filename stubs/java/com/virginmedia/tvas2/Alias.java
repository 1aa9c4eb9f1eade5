// Stand-in for the TV Anywhere service (TVAS) JSON model class Alias, which is not available;
// only the members the app uses, as a plain Jackson bean.
package com.virginmedia.tvas2;

/** One alias under which a device is registered. */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class Alias {
	private String alias;

	public String getAlias() {
		return alias;
	}
}

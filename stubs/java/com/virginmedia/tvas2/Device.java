// Stand-in for the TV Anywhere service (TVAS) JSON model class Device, which is not available;
// only the members the app uses, as a plain Jackson bean.
package com.virginmedia.tvas2;

import java.util.Collections;
import java.util.List;

/** A device registered to an account. */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class Device {
	private String id;
	private String alias;
	private List<Alias> aliases;

	public String getId() {
		return id;
	}

	public String getAlias() {
		return alias;
	}

	public List<Alias> getAliases() {
		// A device listed without aliases has only its own alias.
		return aliases != null ? aliases : Collections.<Alias>emptyList();
	}
}

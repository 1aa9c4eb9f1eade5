// Stand-in for the TV Anywhere service (TVAS) JSON model class DeviceCollection, which is not available;
// only the members the app uses, as a plain Jackson bean.
package com.virginmedia.tvas2;

import java.util.List;

/** The devices registered to an account. */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceCollection {
	private List<Device> items;

	public List<Device> getItems() {
		return items;
	}
}

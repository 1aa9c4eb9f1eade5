// Stand-in for the TV Anywhere service (TVAS) JSON model class CreateLinearStreamNotification, which is not available;
// only the members the app uses, as a plain Jackson bean.
package com.virginmedia.tvas2;

/** Request body that reports playback of a linear stream. */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class CreateLinearStreamNotification {
	private String accountId;
	private String deviceId;
	private String location;
	private String type;
	private int timeOffset;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getTimeOffset() {
		return timeOffset;
	}

	public void setTimeOffset(int timeOffset) {
		this.timeOffset = timeOffset;
	}
}

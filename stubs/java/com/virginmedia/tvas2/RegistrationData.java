// Stand-in for the TV Anywhere service (TVAS) JSON model class RegistrationData, which is not available;
// only the members the app uses, as a plain Jackson bean.
package com.virginmedia.tvas2;

/** Signed data handed to the device registration page. */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class RegistrationData {
	private String vmTvaAccountId;
	private String vmTvaUserId;
	private String deviceIdentifier;
	private String userType;
	private long timestamp;

	public String getVmTvaAccountId() {
		return vmTvaAccountId;
	}

	public void setVmTvaAccountId(String vmTvaAccountId) {
		this.vmTvaAccountId = vmTvaAccountId;
	}

	public String getVmTvaUserId() {
		return vmTvaUserId;
	}

	public void setVmTvaUserId(String vmTvaUserId) {
		this.vmTvaUserId = vmTvaUserId;
	}

	public String getDeviceIdentifier() {
		return deviceIdentifier;
	}

	public void setDeviceIdentifier(String deviceIdentifier) {
		this.deviceIdentifier = deviceIdentifier;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}

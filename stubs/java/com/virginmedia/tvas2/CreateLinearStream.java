// Stand-in for the TV Anywhere service (TVAS) JSON model class CreateLinearStream, which is not available;
// only the members the app uses, as a plain Jackson bean.
package com.virginmedia.tvas2;

/** Request body that opens a linear stream for a registered device. */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class CreateLinearStream {
	private String accountId;
	private String profile;
	private String deviceId;
	private String serviceId;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
}

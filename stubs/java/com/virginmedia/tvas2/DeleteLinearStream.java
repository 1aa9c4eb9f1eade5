// Stand-in for the TV Anywhere service (TVAS) JSON model class DeleteLinearStream, which is not available;
// only the members the app uses, as a plain Jackson bean.
package com.virginmedia.tvas2;

/** Request body that ends a linear stream. */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteLinearStream {
	private String accountId;
	private int timeOffset;
	private int code;
	private String description;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public int getTimeOffset() {
		return timeOffset;
	}

	public void setTimeOffset(int timeOffset) {
		this.timeOffset = timeOffset;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

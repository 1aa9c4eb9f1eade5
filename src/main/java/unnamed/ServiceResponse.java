/*
 * Collects the outcome of one XML service call: the HTTP status code, a session id string, a
 * parsed session object, and an optional parsed error with free-text details. The code stays 800
 * until a caller sets it, and isConcurrencyDenied checks the error's additional info for either of
 * two concurrency-policy markers.
 */
package unnamed;

import eventis.traxisweb._1.Error;
import eventis.traxisweb._1.SessionType;

public class ServiceResponse {
	
	private Error error = null;
	private String details;
	private int responseCode = 800;
	private SessionType sessionType;
	private String sessionId = "";
	
	public String getDetails() {
		return details;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public SessionType getSessionType() {
		return sessionType;
	}

	public void setSessionType(SessionType sessionType) {
		this.sessionType = sessionType;
	}

	public void setError(Error error, String details) {
		this.error = error;
		this.details = details;
	}

	public boolean isConcurrencyDenied() {
		boolean isConcurrencyDenied = false;
		// A null error or a null additional-info string both yield false.
		if(error != null){
			if(error.getAdditionalInfo() != null){
				String additionalInfo = error.getAdditionalInfo();
				if(additionalInfo.contains("EPolicyDenied.EConcurreny") 
					|| additionalInfo.contains("EPolicyDenied.EConcurrency")){
					isConcurrencyDenied = true;
				}
			}
		}	
		return isConcurrencyDenied;
	}
}

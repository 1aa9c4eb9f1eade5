/*
 * Plain holder with one setter per field and getters for most fields. Nothing is validated or
 * copied: ints start at 0 and strings at null until set. A caller fills it when the request goes
 * out and reads it back when the reply arrives.
 */
package unnamed;

/**
 * What the background service remembers about one request it sent, keyed by the request id, so
 * that the reply can be broadcast under the caller's action and response type.
 */
public class PendingRequest {
	/**
	 * Null until setIntentAction is called; without it there is no action to broadcast the reply
	 * under.
	 */
	private String intentAction;
	private int startId;
	private int requestType;
	private int responseType;
	private int requestCode;
	private int alterType;
	/**
	 * Stored as given; no range is checked, so a negative count is kept as it is.
	 */
	private int count;
	private String firstParam;
	private String secondParam;

	public String getIntentAction() {
		return intentAction;
	}

	public void setIntentAction(String intentAction) {
		this.intentAction = intentAction;
	}

	public int getStartId() {
		return startId;
	}

	public void setStartId(int startId) {
		this.startId = startId;
	}

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public int getResponseType() {
		return responseType;
	}

	public void setResponseType(int responseType) {
		this.responseType = responseType;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public int getAlterType() {
		return alterType;
	}

	public void setAlterType(int alterType) {
		this.alterType = alterType;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getFirstParam() {
		return firstParam;
	}

	public void setFirstParam(String firstParam) {
		this.firstParam = firstParam;
	}

	public String getSecondParam() {
		return secondParam;
	}

	public void setSecondParam(String secondParam) {
		this.secondParam = secondParam;
	}
}

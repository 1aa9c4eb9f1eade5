/*
 * Keep-alive request for a session. The constructor fixes the method and the URL from the second
 * client's base URL, session id and CPE id. onPostExecute hands the result to the first client's
 * listener, if one is set.
 */
package unnamed;

class SeaChangeKeepAliveTask extends XmlRequestTask {
	final SeaChangeClient client;
	
	@Override
	protected void onPostExecute(ServiceResponse result) {
		notifyListener((ServiceResponse)result);
	}
	
	public SeaChangeKeepAliveTask(SeaChangeClient context, SeaChangeClient client, String requestXml) {
		super(context, client, requestXml);
		// The field keeps the first argument; the second argument only feeds the base constructor
		// and the URL.
		this.client = context;
		// This PUT updates the session's KeepAlive state.
		requestMethod = "PUT";
		// The session id and CPE id are fixed here, at construction.
		url = client.getBaseUrl() + "traxis/web/Session/" + client.getSessionId() + "/KeepAlive/props/State?Cpeid=" + client.getCpeId();
	}
	protected void notifyListener(ServiceResponse serviceResponse) {
		if (client.listener != null)
			client.listener.onKeepAlive(serviceResponse);
	}
}

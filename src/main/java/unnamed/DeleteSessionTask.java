/*
 * Sends a POST whose query carries METHOD=DELETE, with the session id read when the task is built
 * and placed in the path. On completion it clears that id and tells the listener.
 */
package unnamed;

class DeleteSessionTask extends XmlRequestTask {
	final SeaChangeClient client;
	
	@Override
	protected void onPostExecute(ServiceResponse result) {
		notifyListener((ServiceResponse)result);
	}
	
	public DeleteSessionTask(SeaChangeClient context, SeaChangeClient client, String requestXml) {
		super(context, client, requestXml);
		this.client = context;
		requestMethod = "POST";
		url = client.getBaseUrl() + "traxis/web/Session/" + client.getSessionId() + "?Cpeid=" + client.getCpeId() + "&METHOD=DELETE";
	}
	protected void notifyListener(ServiceResponse serviceResponse) {
		// The client's session id is cleared whatever the response says, before the listener
		// runs.
		client.setSessionId((String) null);
		if (client.listener != null)
			client.listener.onSessionDeleted(serviceResponse);
	}
}

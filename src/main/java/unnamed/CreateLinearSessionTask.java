/*
 * Builds a POST to the session propset endpoint for the client's CPE id; when it completes, the
 * response goes to the client's listener as a created linear session, or nowhere if no listener is
 * set.
 */
package unnamed;

class CreateLinearSessionTask extends XmlRequestTask {
	final SeaChangeClient client;
	
	@Override
	protected void onPostExecute(ServiceResponse result) {
		notifyListener((ServiceResponse)result);
	}
	
	public CreateLinearSessionTask(SeaChangeClient context, SeaChangeClient client, String requestXml) {
		super(context, client, requestXml);
		this.client = context;
		requestMethod = "POST";
		url = client.getBaseUrl() + "traxis/web/Session/propset/all?CpeId=" + client.getCpeId();
	}
	protected void notifyListener(ServiceResponse serviceResponse) {
		if (client.listener != null)
			client.listener.onLinearSessionCreated(serviceResponse);
	}
}

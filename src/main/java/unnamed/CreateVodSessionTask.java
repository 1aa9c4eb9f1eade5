/*
 * Sends the same POST as the linear session task, but logs a warning on completion and reports
 * through the listener's VoD callback, skipping it when no listener is set.
 */
package unnamed;

class CreateVodSessionTask extends XmlRequestTask {
	final SeaChangeClient client;

	@Override
	protected void onPostExecute(ServiceResponse result) {
		notifyListener((ServiceResponse)result);
	}
	
	public CreateVodSessionTask(SeaChangeClient context, SeaChangeClient client, String requestXml) {
		super(context, client, requestXml);
		this.client = context;
		requestMethod = "POST";
		url = client.getBaseUrl() + "traxis/web/Session/propset/all?CpeId=" + client.getCpeId();
	}
	protected void notifyListener(ServiceResponse serviceResponse) {
		AppLogger.logWarning("SeaChange", "onPostExecute VoD");
		if (client.listener != null)
			client.listener.onVodSessionCreated(serviceResponse);
	}
}

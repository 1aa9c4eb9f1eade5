package unnamed;

class DeleteSessionTask extends XmlRequestTask {
	final SeaChangeClient client;
	
	@Override
	protected void onPostExecute(Object result) {
		notifyListener((ServiceResponse)result);
	}
	
	public DeleteSessionTask(SeaChangeClient context, SeaChangeClient client, String requestXml) {
		super(context, client, requestXml);
		this.client = context;
		requestMethod = "POST";
		// The deletion is sent as a POST with METHOD=DELETE in the query string.
		url = client.getBaseUrl() + "traxis/web/Session/" + client.getSessionId() + "?Cpeid=" + client.getCpeId() + "&METHOD=DELETE";
	}
	protected void notifyListener(ServiceResponse serviceResponse) {
		// BitmapCache's session id is cleared whatever the response says, before the listener
		// runs.
		BitmapCache.get().setSessionId((String) null);
		if (client.listener != null)
			client.listener.onSessionDeleted(serviceResponse);
	}
}

/*
 * Has one callback per request kind, each given that task's response.
 */
package unnamed;

public interface SessionListener {
	public void onLinearSessionCreated(ServiceResponse r);
	public void onVodSessionCreated(ServiceResponse r);
	public void onKeepAlive(ServiceResponse r);
	public void onSessionDeleted(ServiceResponse r);
}

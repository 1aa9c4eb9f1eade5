/*
 * Callback through which request results reach the app, tagged by request type.
 */
package unnamed;

public interface ResponseListener
{
	public void onResponse( RequestType requestType, TvaResponse response );
}

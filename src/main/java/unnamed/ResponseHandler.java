/*
 * Receives completion messages that the client posts, rebuilds the request type from the message
 * bundle on the handler's thread, and passes the response to the listener.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ResponseHandler extends Handler
{
	final TvaClient client;
	
	ResponseHandler( TvaClient tvaClient )
	{
		client = tvaClient;
	}
	
	@Override
	public void handleMessage(Message msg) 
	{
		Bundle b;
		
		b = msg.getData();
		
		if ( client.listener != null )
		{
			AppLogger.logWarning( "VmTvaClient", "sending via handleMessage" );
			// The bundle holds the enum name written by TvaClient.onTaskDone, so valueOf restores
			// the same constant.
			RequestType requestType = RequestType.valueOf( b.getString( "requestType" ) );
			client.listener.onResponse( requestType, (TvaResponse) msg.obj );
		}
	}
}

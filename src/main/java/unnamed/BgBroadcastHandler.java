/*
 * Handles a response message whose obj is a JsonModel and whose arg1 is a request id. It looks up
 * the pending request for that id, dispatches the response through the service, then broadcasts it
 * with the request's intent action and response type.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.torvatro.android.service.AbstractBGService;

public class BgBroadcastHandler extends Handler {
	final AbstractBGService service;

	public BgBroadcastHandler(AbstractBGService v) {
		service = v;
	}

	public void handleMessage(Message message) {
		JsonModel response = (JsonModel) message.obj;
		int responseId = message.arg1;
		// This is a lookup only: the entry stays in the pending map, and an id with no entry is
		// ignored.
		PendingRequest req = (PendingRequest) AbstractBGService
				.getPendingRequests().get(responseId);
		if (req != null) {
			int responseType = req.getResponseType();
			AbstractBGService.dispatchResponse(service, responseType, response);
			Intent broadcastIntent = new Intent(req.getIntentAction());
			broadcastIntent.putExtra("bg.res.type", responseType);
			broadcastIntent.putExtra("response", response);
			service.sendBroadcast(broadcastIntent);
		}
	}
}

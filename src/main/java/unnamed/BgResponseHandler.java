/*
 * Completes pending requests from response messages keyed by arg1. A message with both arg2 and
 * what equal to -1 only removes the pending entry. Otherwise a known entry is removed and handed,
 * with the message's JsonModel, to the service; unknown ids are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvatro.android.service.AbstractBGService;

public class BgResponseHandler extends Handler {
	final AbstractBGService service;

	public BgResponseHandler(AbstractBGService v) {
		service = v;
	}

	public void handleMessage(Message message) {
		int id = message.arg1;
		if (message.arg2 == -1 && message.what == -1) {
			AppLogger.logInfo("AbstractBGService", (new StringBuilder())
					.append("REMOVED MESSAGE [rpcid=").append(id).append("]: ")
					.append(message).toString());
			AbstractBGService.getPendingRequests().remove(Integer.valueOf(id));
		} else if (AbstractBGService.getPendingRequests().containsKey(
				Integer.valueOf(id))) {
			PendingRequest req = (PendingRequest) AbstractBGService
					.getPendingRequests().remove(Integer.valueOf(id));
			service.handleRequestResponse(req, (JsonModel) message.obj);
		}
	}
}

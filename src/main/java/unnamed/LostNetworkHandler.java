/*
 * Reacts to any message, whatever it contains, by logging a warning and sending error code -2002
 * through the service.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvatro.android.service.AbstractBGService;

public class LostNetworkHandler extends Handler {
	final AbstractBGService service;

	public LostNetworkHandler(AbstractBGService v) {
		service = v;
	}

	public void handleMessage(Message message) {
		AppLogger.logWarning("AbstractBGService",
				"handleMessage sending broadcast for lost network");
		AbstractBGService.sendError(service, -2002);
	}
}

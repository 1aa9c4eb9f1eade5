/*
 * Takes the reply to a client id request. Only what 0 with a non-blank object text counts as an
 * id: it is stored on the manager's owner and in preferences, then handed on. Anything else
 * reports NO_CA_DEVICE_FOUND.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the DRM library's client id reply for TvaStreamingManager.
 */
class ClientIdHandler
        extends Handler {
    final TvaStreamingManager owner;

    ClientIdHandler(TvaStreamingManager manager) {
        super();
        owner = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        String drmClientId = null;

        AppLogger.logWarning("VmTvaDeviceManager", "requestForPartnerClientId returned what=" + msg.what + "msg.obj=" + msg.obj);
        if ((msg.what == 0) && (msg.obj != null)) {
            drmClientId = msg.obj.toString();
        }
        if (StringHelper.isNotBlank(drmClientId)) {
            owner.owner.pendingUrlA = drmClientId;
            // Saving under PlayReadyClientId keeps the id after the handler is gone, besides the
            // in-memory copy set just above.
            PreferenceStore.putString(owner.owner.getContext(), "PlayReadyClientId", drmClientId);
            owner.onClientIdResolved(drmClientId);
            return;
        }
        owner.notifyStatus(StreamStatus.NO_CA_DEVICE_FOUND, "");
    }
}

/*
 * Turns the out-of-home proxy reply into the step's result: saved addresses and completion, or
 * failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class OohProxyHandler extends Handler {
    final OohProxyStep step;

    OohProxyHandler(OohProxyStep step) {
        this.step = step;
    }

    @Override
    public void handleMessage(Message msg) {
        // A missing payload or what code 1000 fails the step before any cast.
        if (msg.obj == null || msg.what == 1000) {
            AppLogger.logInfo("", "OOH Proxy response is not valid");
            step.notifyFailed();
        } else {
            JsonModel response = (JsonModel) msg.obj;
            if (response instanceof OutOfHomeStreamingProxyInfo) {
                OutOfHomeStreamingProxyInfo info = (OutOfHomeStreamingProxyInfo) response;
                // Both the secure and the streaming address/port pairs are stored before
                // notifyComplete.
                ApplicationPreferences.saveStreamingAddresses(info.getSecureAddress(), info.getSecurePort(),
                        info.getStreamingAddress(), info.getStreamingPort());

                step.notifyComplete();
            } else if (response instanceof Error) {
                AppLogger.logInfo("", "Error in trio object");

                step.notifyFailed();
            }
        }
    }
}

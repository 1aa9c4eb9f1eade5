/*
 * Handles the reply to the authentication-configuration request. A valid configuration is stored
 * on the manager and the chain moves on to resolving the CA device id; anything else is reported
 * through handleTrioError.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class AuthConfigHandler extends Handler {
    final TveDeviceManager manager;

    AuthConfigHandler(TveDeviceManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean valid = false;
        String msgText = "Invalid response from Mind";
        // Clearing connectionState marks the request as finished, so a later resume() has nothing
        // left to cancel.
        this.manager.connectionState = null;
        // A null payload, or a message whose what is 1000, skips parsing and keeps the default
        // error text.
        if (!(msg.obj == null || msg.what == 1000)) {
            JsonModel bodyresponsee = (JsonModel) msg.obj;
            if (bodyresponsee instanceof AuthenticationConfiguration) {
                TveDeviceManager.applyAuthenticationConfigurationAccess(this.manager, (AuthenticationConfiguration) bodyresponsee);
                valid = true;
            } else if (bodyresponsee instanceof Error) {
                AppLogger.logInfo("AlteRexTveDeviceManager", "getAuthenticationConfiguration Error Response " + ((Error) bodyresponsee).getText());
                msgText = ((Error) bodyresponsee).getText();
            }
        }
        if (!valid) {
            this.manager.handleTrioError(msgText, msgText);
        } else {
            this.manager.fetchCaDeviceId();
        }
    }
}

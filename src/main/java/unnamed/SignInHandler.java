/*
 * Handles the reply to the body-authenticate request. A valid reply is stored as the device list,
 * the list is filtered, and the CMS data request follows. A failure goes to the SSO error handler
 * or the login-failure handler, depending on whether a saved token was used.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class SignInHandler extends Handler {
    final TveDeviceManager manager;

    SignInHandler(TveDeviceManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean valid = false;
        String msgText = "Invalid response from Mind";
        this.manager.connectionState = null;
        if (!(msg.obj == null || msg.what == 1000)) {
            JsonModel bodyresponsee = (JsonModel) msg.obj;
            if (bodyresponsee instanceof BodyAuthenticateResponse) {
                this.manager.deviceListResponse = (BodyAuthenticateResponse) bodyresponsee;
                valid = true;
            } else if (bodyresponsee instanceof Error) {
                msgText = ((Error) bodyresponsee).getText();
            }
        }
        if (!valid) {
            if (this.manager.usingSavedToken) {
                this.manager.handleSsoLoginError(msgText, msgText);
                return;
            }
            this.manager.handleLoginFailure(msgText, msgText);
            return;
        }
        // Only a login made from user credentials is written to the token store; a saved-token
        // login came from there already.
        if (!this.manager.usingSavedToken) {
            SsoTokenStore.saveSsoLogin(this.manager.getContext(), this.manager.accountEmail, this.manager.loginResponse.getLoginResponse());
        }
        // Filtering runs before fetchCmsData, which picks the device id from the filtered list.
        this.manager.filterDeviceList();
        this.manager.fetchCmsData();
    }
}

/*
 * Signs in to the US retail service. setStatus and showError record the account, email and token,
 * then pick an authenticate body and channel key. They run a SignInConnectTask whose replies go to
 * UsRetailSignInHandler. resume cancels any request still held in connectionState and clears it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.security.GeneralSecurityException;

public class UsRetailSignInManager
        extends AbstractSignInManager {
    private Handler handler = new UsRetailSignInHandler(this);

    public UsRetailSignInManager(ServiceHost serviceHost) {
        super(serviceHost);
    }

    @Override
    public void setStatus(String username, String password) {
        // A null account makes sendNoTsnFound take the remote-config branch.
        showError(username, password, null);
    }

    @Override
    public void showError(String username, String password, ServiceEntry account) {
        this.currentAccount = account;
        this.accountEmail = username;
        this.sessionToken = password;
        sendNoTsnFound();
    }

    @Override
    public void resume() {
        if (this.connectionState != null) {
            AppLogger.logWarning("USRetailSignInManager", "Cancelling Sign In MRPC requests");
            this.connectionState.cancel(589824);
            this.connectionState = null;
        }
    }

    private void sendNoTsnFound() {
        String channelKeyName = null;
        int channelKeyNumber = 0;
        ChannelKey chan;
        BodyAuthenticate body;
        // With no account, the normal body and the remote config channel are used. A locked
        // selection without transcoder support uses the local body and the active value. Any other
        // account uses the normal body with the fallback value.
        if (this.currentAccount == null) {
            body = createBodyAuthenticate();
            chan = AppGlobals.getSettings().getRemoteConfig();
        } else if ((this.currentAccount.isSelectionLocked()) && (!this.currentAccount.isTranscoderSupported())) {
            body = createLocalBodyAuthenticate();
            chan = this.currentAccount.getSelection().getActiveValue();
        } else {
            body = createBodyAuthenticate();
            chan = this.currentAccount.getSelection().getFallbackValue();
        }

        // The service posts its replies to this manager's handler, so the result reaches
        // UsRetailSignInHandler.
        MrpcService service = new MrpcService(this.handler, getContext());
        try {
            // A null channel leaves the name null and the number 0 when they reach the task.
            if (chan != null) {
                channelKeyName = chan.getName();
                channelKeyNumber = chan.getNumber();
            }
            this.localConnectTask = new SignInConnectTask(this, body, service, channelKeyName, channelKeyNumber, this.context.getStore());
            this.localConnectTask.execute(
                    new Void[0]);
        } catch (GeneralSecurityException e) {
            // Clearing the state here means a later resume has nothing to cancel for this failed
            // attempt.
            this.connectionState = null;
            AppLogger.logInfo("USRetailSignInManager", e.getMessage(), e.getStackTrace());

            // dispatchMessage runs UsRetailSignInHandler at once on this thread, where -10 is reported as
            // a login failure.
            Message msg = this.handler.obtainMessage();
            msg.what = -10;
            this.handler.dispatchMessage(msg);
        }
    }

    @Override
    protected BodyAuthenticate createBodyAuthenticate() {
        // Sets the default schema version from a string resource, then builds the body from the
        // stored email and token.
        RpcRequest.setDefaultSchemaVersion(getContext().getString(ResourceIds.partner_remoteMindSchemaVersion));
        return (BodyAuthenticate) RequestBuilder.stringPairRequest(this.accountEmail, this.sessionToken);
    }
}

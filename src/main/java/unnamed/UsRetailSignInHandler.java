/*
 * Receives messages on the looper of the thread that created it and turns them into calls on
 * UsRetailSignInManager. A -10 message reports a generic login failure. A 10 message carries a
 * BodyAuthenticateResponse that is routed to a LAN sign-in, a regular sign-in, or a failure with
 * the server's message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Turns sign-in task messages into login results for UsRetailSignInManager.
 */
class UsRetailSignInHandler
        extends Handler {
    final UsRetailSignInManager owner;

    UsRetailSignInHandler(UsRetailSignInManager manager) {
        // The no-argument Handler constructor binds to the current thread's looper, so the handler
        // must be built on a thread that has one, such as the main thread.
        super();
        owner = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        BodyAuthenticateResponse response = null;
        // Message types other than -10 and 10 are ignored, as are 10 messages without a
        // BodyAuthenticateResponse.
        switch (msg.what) {
            case -10:
                owner.handleLoginFailure("Failed to Log in", "Failed to Log in.");
                break;
            case 10:
                if ((msg.obj instanceof BodyAuthenticateResponse)) {
                    response = (BodyAuthenticateResponse) msg.obj;
                    if (response.getStatus() == ResultStatus.SUCCESS) {
                        // Uses the same condition that chose local credentials in sendNoTsnFound,
                        // so a LAN sign-in is handled as one.
                        if ((this.owner.currentAccount != null) && (this.owner.currentAccount.isSelectionLocked()) && (!this.owner.currentAccount.isTranscoderSupported())) {
                            owner.handleLanSignIn(response);
                        } else {
                            owner.handleSignInResponse(response, this.owner.currentAccount);
                        }
                    } else {
                        owner.handleLoginFailure(response.getMessage(), "Failed to Log in.");
                    }
                }
                break;
        }
    }
}

/*
 * Receives the outcome of the global data load started after sign-in and reports it to the
 * manager's current listener, then cancels the loader's callbacks.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards the result of loading the global mind data to the sign-in listener.
 */
class SignInMessageHandler extends Handler {
    final GlobalMindDataManager mind;
    final AbstractSignInManager manager;

    SignInMessageHandler( AbstractSignInManager manager, GlobalMindDataManager gms ) {
        this.manager = manager;
        this.mind = gms;
    }

    @Override
    public void handleMessage( Message msg ) {
        String userMessage;
        String developerMessage;
        // A what of 1 means success and 2 carries an Error in obj; any other code reports nothing.
        switch ( msg.what ) {
            case 1:
                userMessage = "";
                developerMessage = "Successfully sign in";
                if ( manager.listener != null ) {
                    manager.listener.onItemAdded( new SignInResult( LoginResult.SUCCESS, userMessage, developerMessage ) );
                }
                break;

            case 2: {
                if ( manager.listener != null ) {
                    // obj is read only when a listener exists to receive the error.
                    Error error = ( Error )msg.obj;
                    userMessage = "The server returned an error. Please try again";
                    developerMessage = error.getText();
                    manager.listener.onItemChanged( new SignInResult( LoginResult.MIND_ERROR, userMessage, developerMessage ) );
                }
                break;
            }

            default:
                break;
        }
        // Runs for every message, including unknown codes.
        mind.cancelCallbacks();
    }
}

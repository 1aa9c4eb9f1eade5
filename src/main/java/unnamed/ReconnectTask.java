package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import java.security.GeneralSecurityException;

/**
 * Connects the socket and sends the request, retrying once with the remote settings on failure
 */
public class ReconnectTask extends AsyncTask<Void, Void, Boolean> {
    final AbstractSignInManager owner;
    private JsonModel request;
    private String host;
    private int port;
    private MindSocketFactory socketFactory;
    private Handler handler;
    /**
     * true means this attempt is already the retry, so a failure goes to the handler instead of
     * trying again.
     */
    private boolean reconnecting;

    /**
     * @param handler      the Ui generated handler we will send the result to
     * @param reconnecting do not reconnect on failure
     */
    public ReconnectTask( AbstractSignInManager owner, final JsonModel request, final MrpcService connectionState, String host, int port, MindSocketFactory socketFactory, Handler handler,
                          boolean reconnecting ) {
        this.owner = owner;
        this.request = request;
        owner.connectionState = connectionState;
        this.host = host;
        this.port = port;
        this.socketFactory = socketFactory;
        this.handler = handler;
        this.reconnecting = reconnecting;
    }

    @Override
    protected Boolean doInBackground( Void... params ) {
        Boolean connected = false;
        try {
            // try to connect but only if the task isn't cancelled
            if ( !isCancelled() && owner.connectionState != null ) {
                connected = owner.connectionState.connect( this.host, this.port, this.socketFactory );
            }
        }
        catch ( Exception e ) {
            AppLogger.logInfoWithError( "AbstractSignInManager", e.getMessage(), e );
        }
        return connected;
    }

    protected void handleConnectResult( Boolean connected ) {
        // A null host counts as a failure even if connect returned true.
        if ( connected && this.host != null && owner.connectionState != null ) {
            owner.connectionState.sendRequest2( this.request );
        }
        else {
            owner.connectionState = null;
            // if we failed to connect, try again
            // but only reconnect if we haven't already tried redoing the connection
            if ( !this.reconnecting ) {
                // reconnect with remote connection settings
                ChannelKey config;
                // The retry uses the remote request and connection mode (false, series3). series3
                // is the account's transcoder support, or false when there is no account.
                boolean series3 = false;

                if ( owner.currentAccount == null ) {
                    // Fall back on the default settings if nothing is registered
                    config = AppGlobals.getSettings().getRemoteConfig();
                }
                else {
                    series3 = owner.currentAccount.isTranscoderSupported();
                    owner.currentAccount.getSelection().setActiveValue( null, false );
                    config = owner.currentAccount.getSelection().resolveValue();
                }

                BodyAuthenticate bodyAuth = owner.createBodyAuthenticate();
                MrpcService.setConnectionMode( false, series3 );

                MrpcService connectionState = new MrpcService( this.handler, owner.getContext() );

                // Passing true makes the retry final, so there are at most two attempts in total.
                try {
                    // Start with the new configuration
                    new ReconnectTask( owner, bodyAuth, connectionState, config.getName(), config.getNumber(), owner.context.getStore(), this.handler, true ).execute();
                }
                catch ( GeneralSecurityException e ) {
                    AppLogger.logInfoWithError( "AbstractSignInManager", e.getMessage(), e );
                    this.handler.dispatchMessage( this.handler.obtainMessage() );
                }
            }
            else {
                AppLogger.logInfo( "AbstractSignInManager", "Reconnect failed" );
                // An empty message tells the handler the attempt has failed for good.
                this.handler.dispatchMessage( this.handler.obtainMessage() );
            }
        }
    }

    @Override
    protected void onPostExecute( Boolean connected ) {
        this.handleConnectResult( connected );
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        owner.connectionState = null;
    }
}

/*
 * Sign-in connection step run off the UI thread. The constructor installs the given MrpcService as
 * the owner's connection state. doInBackground connects it to the stored host and port with the
 * socket factory, and onPostExecute either sends the stored request over it or clears it and
 * reports a network error to the owner. A cancel clears the owner's connection state instead.
 * Every step rereads owner.connectionState rather than keeping its own copy, so it always sees the
 * latest value.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Connects the socket and sends the request
 */
public class SignInConnectTask extends AsyncTask<Void, Void, Boolean> {
    final AbstractSignInManager owner;
    /**
     * The request, host, port and factory are set once here and reused for the connect, the send
     * and the error message.
     */
    private JsonModel request;
    private String host;
    private int port;
    private MindSocketFactory socketFactory;

    /**
     * Constructor
     * @param request       the bodyAuthenticate to be sent to the mind
     * @param connectionState  the mrpcService to which this task wil report
     * @param host          the server to which to connect
     * @param port          the port on that server that service is on
     * @param socketFactory the factory used to create the socket
     */
    public SignInConnectTask( AbstractSignInManager owner, JsonModel request, MrpcService connectionState, String host, int port, MindSocketFactory socketFactory ) {
        this.owner = owner;
        this.request = request;
        // Constructing the task replaces the owner's connection state, so the newest task owns it.
        owner.connectionState = connectionState;
        this.host = host;
        this.port = port;
        this.socketFactory = socketFactory;
    }

    @Override
    protected Boolean doInBackground( Void... params ) {
        // Stays false when the task is cancelled, when there is no connection state, or when
        // connect throws.
        Boolean connected = false;
        try {
            // try to connect but only if the task isn't cancelled
            if ( !isCancelled() && owner.connectionState != null ) {
                // connect's result is handed unchanged to onPostExecute.
                connected = owner.connectionState.connect( this.host, this.port, this.socketFactory );
            }
        }
        catch ( Exception e ) {
            // The exception is logged under the owner's tag and not rethrown, so it surfaces only
            // as a false result.
            AppLogger.logInfoWithError( "AbstractSignInManager", e.getMessage(), e );
        }
        return connected;
    }

    protected void handleConnectResult( Boolean connected ) {
        // Unlike ReconnectTask, a null host is not treated as a failure here.
        if ( connected && owner.connectionState != null ) {
            owner.connectionState.sendRequest2( this.request );
        }
        else {
            // Cleared before reporting, so no later step reuses the failed connection state.
            owner.connectionState = null;


            String userMessage = "Connection to server failed";
            // The developer message names the endpoint. For example, host h with port 443 gives
            // "Can't connect to (h, 443)".
            String developerMessage = "Can't connect to (" + this.host + ", " + this.port + ")";
            owner.handleNetworkConnectivityError( userMessage, developerMessage );
        }
    }

    @Override
    protected void onPostExecute( Boolean connected ) {
        this.handleConnectResult( connected );
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // AsyncTask skips onPostExecute after a cancel, so this is the only cleanup on that path.
        owner.connectionState = null;
    }
}

/*
 * Runs the shared sign-in flow. registerHandler picks the request and server from the current
 * account, connect starts a ReconnectTask that connects and sends the request, and
 * handleSignInResponse turns a successful reply into the account list before a global data load
 * whose outcome SignInMessageHandler reports. Results go to two listeners: listener, set by
 * addRequest and cleared by pause, receives SignInResult values, and accountListener, set by
 * addEvent, receives the account list. Every error handler logs and reports a LoginResult; five
 * also drop the in-memory email and token plus the saved credentials, the network handler drops
 * only the in-memory ones, and the MAK handler keeps both.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class for Sign in manager. Contains data and methods that are common to all signin managers.
 */
public abstract class AbstractSignInManager implements ActivityCallbacks {

    /**
     * Assigned by ReconnectTask, which also sets it to null when a connect fails or the task is
     * cancelled.
     */
    protected MrpcService connectionState;
    protected ServiceHost context;
    protected String accountEmail;
    protected String sessionToken;

    protected SignInConnectTask localConnectTask;
    /**
     * The task started by connect, kept so that resume can cancel it while it is pending or
     * running.
     */
    private ReconnectTask reconnectTask;
    protected ItemActionCallback listener;
    protected ItemsListener accountListener;
    /**
     * Rebuilt from scratch on each handleSignInResponse call; entries follow the device order of
     * the response.
     */
    private List<ServiceEntry> signedInAccounts = new ArrayList<ServiceEntry>();
    /**
     * Account chosen for the next sign-in; in registerHandler its locked selection and transcoder
     * support decide between local and remote authentication.
     */
    protected ServiceEntry currentAccount;

    public AbstractSignInManager( ServiceHost context ) {
        this.context = context;
        this.currentAccount = null;
        this.accountEmail = PreferenceStore.getString( getContext(), "tivoEmail" );
        // Starts from whatever email and password were saved earlier, so a later sign-in can reuse
        // them.
        this.sessionToken = ApplicationPreferences.getPassword();
    }

    @Override
    public void clearAll() {
        Context context = getContext();
        if ( context != null ) {
            // The email is removed only when privacy is optional, whereas the saved password is
            // always cleared; both steps run only when a context exists.
            if ( AppGlobals.getSettings().isPrivacyOptional() ) {
                PreferenceStore.remove( context, "tivoEmail" );
            }

            ApplicationPreferences.clearEncryptedPassword();
        }
    }

    /**
     * removeSettings false drops just the in-memory email and token; true also clears the saved
     * values through clearAll.
     */
    private void clearCredentials( boolean removeSettings ) {
        accountEmail = null;
        sessionToken = null;
        if ( removeSettings ) {
            clearAll();
        }
    }

    @Override
    public void addRequest( ItemActionCallback callback ) {
        this.listener = callback;
    }

    @Override
    public void pause() {
        // After this, results are dropped, because every notification checks for a null listener.
        this.listener = null;
    }

    @Override
    public void addEvent( ItemsListener listener ) {
        this.accountListener = listener;
    }

    protected void handleSignInRequest( BodyAuthenticateResponse response ) {
        // Tell the global services to load everything
        final GlobalMindDataManager gms = AppGlobals.getServices();
        // The handler passes success or a mind error on to listener once the load finishes.
        gms.load( response, new SignInMessageHandler( this, gms ) );
    }

    protected void handleLanSignIn( BodyAuthenticateResponse response ) {
        String msg = "successful sign in LAN mode.";
        if ( listener != null ) {
            // LAN sign-in skips the global data load and reports success at once through
            // onItemRemoved.
            listener.onItemRemoved( new SignInResult( LoginResult.SUCCESS, "successful sign in.", msg ) );
        }
    }

    @Override
    public void resume() {
        // Only tasks that are still pending or running are cancelled; finished ones are left
        // alone.
        if ( localConnectTask != null ) {
            AsyncTask.Status status = localConnectTask.getStatus();
            if ( status == AsyncTask.Status.PENDING || status == AsyncTask.Status.RUNNING ) {
                localConnectTask.cancel( true );
            }
        }

        if ( reconnectTask != null ) {
            AsyncTask.Status status = reconnectTask.getStatus();
            if ( status == AsyncTask.Status.PENDING || status == AsyncTask.Status.RUNNING ) {
                reconnectTask.cancel( true );
            }
        }

        // Also cancels the callbacks of the global data load.
        final GlobalMindDataManager gms = AppGlobals.getServices();
        gms.cancelCallbacks();
    }

    /**
     * Handles the body authenticate response and builds the list of signed-in accounts from it
     */
    protected void handleSignInResponse( BodyAuthenticateResponse response, ServiceEntry prevAccount ) {
        // Clearing first keeps accounts from an earlier response from mixing with this one.
        if ( ( signedInAccounts != null ) && ( !signedInAccounts.isEmpty() ) ) {
            signedInAccounts.clear();
        }

        ResultStatus attr = response.getStatus();
        if ( attr == ResultStatus.SUCCESS ) {
            // Get the mediaAccessKey
            String mak = response.getMediaAccessKey();

            // Save the password
            ApplicationPreferences.setEncryptedPassword( sessionToken );

            // The password is saved only on success, and mak is shared by every TranscoderInfo
            // built below.
            ArrayList<AnyBody> devices = response.getDeviceIds();

            // Identity of the previous account, used to find the same device in the new list; both
            // values stay null when there was no previous account.
            String prevAlias = prevAccount == null ? null : prevAccount.getTranscoder().getAlias();
            String prevBodyId = prevAccount == null ? null : prevAccount.getTranscoderName();

            if ( devices != null && !devices.isEmpty() ) {
                for ( AnyBody id : devices ) {
                    // When the friendly name is missing or empty, the alias falls back to a suffix
                    // derived from the identifier.
                    String alias = id.hasFriendlyName() && ( id.getFriendlyName().length() != 0 ) ? id.getFriendlyName() : TivoSeriesUtils
                            .getDvrSuffix( id.getIdentifier() );

                    TranscoderInfo info = new TranscoderInfo( id.getIdentifier(), TivoSeriesUtils.getSeries( id.getIdentifier() ), mak, alias );

                    // A device that has its own service location gets its own key; all others use
                    // the partner's default remote config.
                    ChannelKey key = id.hasServiceLocation() ? new ChannelKey( id.getServiceLocation() ) : AppGlobals.getSettings().getRemoteConfig();

                    ServiceEntry entry = new ServiceEntry( info, new TranscoderSelection( key, false ) );
                    signedInAccounts.add( entry );

                    // A device matches when its friendly name equals the previous alias or its
                    // identifier equals the previous body id, ignoring case and skipping empty
                    // values; for example, a previous alias "Den" matches the friendly name "DEN".
                    if ( ( prevAlias != null && prevAlias.length() != 0 && prevAlias.equalsIgnoreCase( id.getFriendlyName() ) )
                            || ( prevBodyId != null && prevBodyId.length() != 0 && prevBodyId.equalsIgnoreCase( id.getIdentifier() ) ) ) {

                        // For the matching device the series mode and body id are saved, and the
                        // stored mind server and port are rewritten only when they differ from its
                        // service location.
                        setSeries3Mode( id.getIdentifier() );
                        String oldMind = PreferenceStore.getString( getContext(), "mindServer" );
                        int oldMindPort = PreferenceStore.getInt( getContext(), "mindPort" );

                        PreferenceStore.putString( getContext(), "bodyId", id.getIdentifier() );

                        if ( id.hasServiceLocation() ) {
                            String newMind = id.getServiceLocation().getServer();
                            int newMindPort = id.getServiceLocation().getPort();
                            if ( !oldMind.equals( newMind ) || oldMindPort != newMindPort ) {
                                PreferenceStore.putString( getContext(), "mindServer", newMind );
                                PreferenceStore.putInt( getContext(), "mindPort", newMindPort );
                            }
                        }
                    }
                }

                // accountListener must have been set through addEvent before a reply that lists
                // devices arrives.
                accountListener.onItemsLoaded( signedInAccounts );

                if ( !signedInAccounts.isEmpty() ) {
                    handleSignInRequest( response );
                }
                else {
                    sendNoTsnFound();
                }
            }
            else {
                // A successful reply with no devices is reported as no TSN found.
                sendNoTsnFound();
            }
        }
        else if ( listener != null ) {
            // A non-success status is reported as failed credentials, with the status text in the
            // message; nothing is sent when no listener is set.
            listener.onItemChanged( new SignInResult( LoginResult.CREDENTIALS_FAILED, "SignIn status is:" + attr.toString(), "sign In Failed" ) );
        }
    }

    private void sendNoTsnFound() {
        if ( listener != null ) {
            // onListCleared serves as the no-TSN signal.
            listener.onListCleared();
        }
        else {
            AppLogger.logInfo( "AbstractSignInManager", "sendNoTsnFound mSignInManagerListener is null. Can't send message" );
        }
    }

    private void setSeries3Mode( String bodyId ) {
        Context context = getContext();
        if ( TivoSeriesUtils.isSeries3( bodyId ) ) {
            PreferenceStore.putBoolean( context, "isSeries3Mode", true );
        }
        else {
            PreferenceStore.putBoolean( context, "isSeries3Mode", false );
        }
    }

    protected Context getContext() {
        // The host object passed to the constructor must also be a Context for this cast to
        // succeed.
        return ( Context )context;
    }

    protected void handleNetworkConnectivityError( String userMsg, String devMsg ) {
        AppLogger.logInfo( "AbstractSignInManager", "handleNetworkConnectivityError userMsg=" + userMsg + " devMsg=" + devMsg );

        /* Clear the credentials held in memory but keep the saved settings. */
        clearCredentials( false );

        /* There may not be a current selection. */
        if ( currentAccount != null && currentAccount.isSelectionLocked() ) {
            // A locked selection means a local-only attempt, so a separate local-mode error code
            // is reported.
            notifySignInListener( LoginResult.LOCAL_MODE_NETWORK_CONNECT_ERROR, userMsg, devMsg );
        }
        else {
            notifySignInListener( LoginResult.NETWORK_CONNECTION_ERROR, userMsg, devMsg );
        }
    }

    protected void handleSsoLoginError( String userMsg, String devMsg ) {
        AppLogger.logInfo( "AbstractSignInManager", "handleSsoLoginError userMsg=" + userMsg + " devMsg=" + devMsg );
        clearCredentials( true );
        notifySignInListener( LoginResult.SAVED_SSO_TOKEN_LOGIN_FAILED, userMsg, devMsg );
    }

    protected void handleGeneralError( String userMsg, String devMsg ) {
        AppLogger.logInfo( "AbstractSignInManager", "handleGeneralError userMsg=" + userMsg + " devMsg=" + devMsg );
        clearCredentials( true );
        notifySignInListener( LoginResult.GENERAL_ERROR, userMsg, devMsg );
    }

    protected void handleServerError( String userMsg, String devMsg ) {
        AppLogger.logInfo( "AbstractSignInManager", "handleServerError userMsg=" + userMsg + " devMsg=" + devMsg );
        clearCredentials( true );
        notifySignInListener( LoginResult.SERVER_ERROR, userMsg, devMsg );
    }

    protected void handleTrioError( String userMsg, String devMsg ) {
        AppLogger.logInfo( "AbstractSignInManager", "handleTrioError userMsg=" + userMsg + " devMsg=" + devMsg );
        clearCredentials( true );
        notifySignInListener( LoginResult.MIND_ERROR, userMsg, devMsg );
    }

    protected void handleLoginFailure( String userMsg, String devMsg ) {
        AppLogger.logInfo( "AbstractSignInManager", "handleLoginFailure userMsg=" + userMsg + " devMsg=" + devMsg );
        clearCredentials( true );
        notifySignInListener( LoginResult.CREDENTIALS_FAILED, userMsg, devMsg );
    }

    protected void handleMakLoginError( String userMsg, String devMsg ) {
        AppLogger.logInfo( "AbstractSignInManager", "handleMakLoginError userMsg=" + userMsg + " devMsg=" + devMsg );
        // Unlike the other error handlers, this one keeps the credentials.
        notifySignInListener( LoginResult.MAK_AUTHENTICATE_FAILED, userMsg, devMsg );
    }

    private void notifySignInListener( LoginResult status, String userMsg, String devMsg ) {
        // With no listener, for example after pause, the result is dropped.
        if ( listener != null ) {
            SignInResult signinResult = new SignInResult( status, userMsg, devMsg );
            listener.onItemChanged( signinResult );
        }
    }

    @Override
    public void registerHandler( Handler handler ) {
        // These defaults apply to a remote attempt; only the local branch changes them.
        boolean isLanMode = false;
        boolean useSeries3Handling = true;

        BodyAuthenticate prepareRequest = null;
        ChannelKey remoteConfig = null;

        // Local-only path: a locked selection on an account without transcoder support
        // authenticates directly against the active value.
        if ( currentAccount != null && currentAccount.isSelectionLocked() && !currentAccount.isTranscoderSupported() ) {

            // Local mind only
            prepareRequest = createLocalBodyAuthenticate();
            remoteConfig = currentAccount.getSelection().getActiveValue();
            isLanMode = true;
            useSeries3Handling = false;

            MrpcService.setConnectionMode( true, false );
        }
        else if ( currentAccount != null ) {

            prepareRequest = createBodyAuthenticate();
            // For a known account, the remote path uses the selection's fallback value.
            remoteConfig = currentAccount.getSelection().getFallbackValue();

            MrpcService.setConnectionMode( currentAccount.isSelectionLocked(), currentAccount.isTranscoderSupported() );
        }
        else {
            // With no account yet, the partner's default remote settings are used.
            prepareRequest = createBodyAuthenticate();
            remoteConfig = AppGlobals.getSettings().getRemoteConfig();

            MrpcService.setConnectionMode( false, false );
        }

        try {
            // The flag becomes ReconnectTask's reconnecting value. It is false only in LAN mode,
            // so only a failed local attempt is retried with remote settings, and remote attempts
            // end without a retry.
            connect( handler, prepareRequest, remoteConfig, isLanMode ? false : useSeries3Handling );
        }
        catch ( Exception e ) {
            AppLogger.logDebugWithError( "AbstractSignInManager", e.getMessage(), e );
        }
    }

    /**
     * Starts a task that connects to the mind and sends the given request.
     *
     * @param handler    Handler for the connection
     * @param request    The request to use
     * @param config     The configuration
     * @param series3Reg Whether no further reconnect is attempted when the connection fails
     */
    private void connect( Handler handler, BodyAuthenticate request, ChannelKey config, boolean series3Reg ) {
        // A fresh service is created for each attempt; ReconnectTask stores it in the
        // connectionState field.
        MrpcService connectionState = new MrpcService( handler, getContext() );

        // A missing config gives host null and port 0, and ReconnectTask treats a null host as a
        // failed connection.
        String host = (config == null) ? null : config.getName();
        int port = (config == null) ? 0 : config.getNumber();

        if ( request == null ) {
            AppLogger.logInfo( "AbstractSignInManager", "Reconnect failed: null bodyAuthenticate" );
            // An empty message tells the handler the attempt ended without a connection.
            handler.dispatchMessage( handler.obtainMessage() );
        }
        else {
            // set up ReconnectTask which attempts to reconnect if the connection fails
            try {
                // The GeneralSecurityException can only come from obtaining the store here, and
                // the handler then gets the same empty message.
                reconnectTask = new ReconnectTask( this, request, connectionState, host, port, context.getStore(), handler, series3Reg );
                reconnectTask.execute();
            }
            catch ( GeneralSecurityException e ) {
                AppLogger.logInfoWithError( "AbstractSignInManager", e.getMessage(), e );
                handler.dispatchMessage( handler.obtainMessage() );
            }
        }
    }

    /**
     * Creates local bodyAuth message
     */
    protected BodyAuthenticate createLocalBodyAuthenticate() {
        Context context = getContext();

        // Replaces RpcRequest's default schema version with the local-mind version from resources
        // before the request is built.
        String schema = context.getString( ResourceIds.partner_localMindSchemaVersion );
        RpcRequest.setDefaultSchemaVersion( schema );

        // Called only when currentAccount is set; the request carries that transcoder's label.
        ServiceEntry entry = currentAccount;
        return RequestBuilder.stringRequest( entry.getTranscoder().getLabel() );
    }

    /**
     * Creates remote bodyAuth message
     */
    protected abstract BodyAuthenticate createBodyAuthenticate();
}

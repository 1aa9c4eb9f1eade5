/*
 * Signs an account in through the Mind and prepares the state that linear streaming needs.
 * showError stores the credentials, clears earlier state and registers SignInReplyHandler. A
 * successful reply goes to onSignedIn, which reads the SAML attributes and requests the first
 * device's content management instructions. InstructionsHandler passes those to onInstructions,
 * which builds the TVAS client, stores the URLs and finishes the sign-in. TvaStreamingManager is
 * created lazily, reads these fields directly and receives every TVAS reply through onResponse.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import org.apache.commons.codec.binary.Base64;

/**
 * Virgin sign-in. The account credentials go to the Mind as a username and password credential;
 * the SAML assertion of the reply fills ssoParams. The content management instructions then give
 * the TVAS base URL, the device registration page and the device id discovery URL that
 * TvaStreamingManager uses for linear streaming.
 */
public class TvaDeviceManager extends AbstractSignInManager implements ResponseListener {

    /**
     * Signing key tables for the registration data: the project's own placeholders, not the
     * operator's. B (other environments) and C (production) hold the signing key encrypted with A;
     * both hold the placeholder key "project-sign-key", with which the TVAS stand-in reads the
     * registration page's query.
     */
    static final byte[] keyTableA = "project-wrap-key".getBytes();
    static final byte[] keyTableB = {0x77, (byte) 0x89, (byte) 0xbf, 0x72, 0x01, 0x08, 0x15, 0x2D,
            0x6a, 0x36, 0x27, 0x4C, 0x55, (byte) 0xf3, (byte) 0xe1, (byte) 0xd5};
    /**
     * This is the same array object as keyTableB, not a copy, so both branches in
     * TvaStreamingManager decrypt with identical bytes.
     */
    static final byte[] keyTableC = keyTableB;

    /** TVAS client; null until the content management instructions have arrived. */
    TvaClient syncAccountRequester;
    /** SAML attributes of the signed-in account. */
    VmSsoParams ssoParams;
    /** PlayReady client id of this device. */
    String pendingUrlA;
    /** Id under which TVAS knows this device, found by its PlayReady alias. */
    String pendingUrlB;
    /** True when the production Mind is in use, which selects the production signing key. */
    boolean productionServer;
    /** Device registration page. */
    String registrationServer;
    /** URL the DRM library is opened with to get the PlayReady client id. */
    String registerMediaUrl;
    BodyAuthenticateResponse deviceListResponse;
    private TvaStreamingManager streamingManager;

    public TvaDeviceManager(ServiceHost serviceHost) {
        super(serviceHost);
        // Production is the default environment, used while none has been chosen.
        String environment = PreferenceStore.getString(getContext(), "lastRemoteMindEnv");
        // A null or empty stored value selects production, as does "VMProduction". Any other
        // non-empty value turns production off.
        this.productionServer = environment == null || environment.length() == 0 || "VMProduction".equals(environment);
    }

    /**
     * Returns the streaming manager, made on the first call.
     */
    public StreamingCallback sendNoTsnFound() {
        // Created once and then reused, so TVAS replies and other callers share one instance and
        // its session state.
        if (this.streamingManager == null) {
            this.streamingManager = new TvaStreamingManager(this);
        }
        return this.streamingManager;
    }

    @Override
    protected BodyAuthenticate createBodyAuthenticate() {
        // Uses the email and session token that showError stored.
        return RequestBuilder.triStringRequest(this.accountEmail, this.sessionToken, "virgin");
    }

    @Override
    public void setStatus(String email, String sessionToken) {
        AppLogger.logWarning("VmTvaDeviceManager", "signIn start");
        // Delegates with a null device, so currentAccount becomes null for this sign-in.
        showError(email, sessionToken, null);
    }

    @Override
    public void showError(String email, String sessionToken, ServiceEntry device) {
        AppLogger.logWarning("VmTvaDeviceManager", "signInWithDevice start");
        this.accountEmail = email;
        this.sessionToken = sessionToken;
        this.currentAccount = device;
        // Drops the previous sign-in's TVAS client and URLs first, so state from an earlier
        // attempt cannot carry into this one.
        resetState();
        registerHandler(new SignInReplyHandler(this));
    }

    @Override
    public void resume() {
        super.resume();
        // Both reply handlers null connectionState when their reply arrives, so only an unanswered
        // sign-in or instructions request is cancelled here.
        if (this.connectionState != null) {
            AppLogger.logWarning("VmTvaDeviceManager", "Cancelling Sign In MRPC requests");
            this.connectionState.cancel(589824);
            this.connectionState = null;
        }
        if (this.syncAccountRequester != null) {
            // The TVAS client is kept and only its requests are cancelled, unlike resetState,
            // which also discards the client.
            this.syncAccountRequester.cancelAllRequests();
        }
    }

    private void resetState() {
        if (this.syncAccountRequester != null) {
            // The listener is detached first, so a late reply to a cancelled request cannot reach
            // onResponse.
            this.syncAccountRequester.setListener(null);
            this.syncAccountRequester.cancelAllRequests();
            this.syncAccountRequester = null;
        }
        this.ssoParams = null;
        this.pendingUrlB = null;
        this.registrationServer = null;
        this.registerMediaUrl = null;
        this.deviceListResponse = null;
    }

    /**
     * Reads the SAML attributes from the domain token of the sign-in reply, then asks for the
     * content management instructions of the first device.
     */
    final void onSignedIn(BodyAuthenticateResponse response) {
        this.deviceListResponse = response;
        // Without a domain token, ssoParams keeps the null set by resetState, and sign-in still
        // continues.
        if (response.hasDomainToken()) {
            // The assertion arrives Base64 encoded, as SAML bindings carry it.
            String saml = new String(Base64.decodeBase64(response.getDomainToken().getBytes()));
            SamlResponseParser parser = new SamlResponseParser();
            parser.parse(saml);
            VmSsoParams params = new VmSsoParams();
            // Params are kept only when parseAttributes reports success. Otherwise ssoParams stays
            // null, and TvaStreamingManager.onEvent later ends in STREAMING_NOT_AVAILABLE.
            if (params.parseAttributes(parser.getAttributes())) {
                this.ssoParams = params;
            }
        }
        if (this.ssoParams == null) {
            AppLogger.logInfo("VmTvaDeviceManager", "No vmAccountID in the sign-in reply");
        }
        String deviceId = null;
        // Only the first listed device is used for the instructions request.
        if (response.getDeviceIds() != null && !response.getDeviceIds().isEmpty()) {
            deviceId = response.getDeviceIds().get(0).getIdentifier();
        }
        // With no device id, the instructions step is skipped. syncAccountRequester stays null, so
        // streaming cannot start, but sign-in still completes.
        if (deviceId == null) {
            handleSignInResponse(response, this.currentAccount);
            return;
        }
        ContentManagementSystemInstructionsGet infoRequest = RequestBuilder.seasonRequest(deviceId, "AndroidAppCallId", this.context.getToken(), null);
        // Kept in connectionState so that resume can cancel it. InstructionsHandler clears it when
        // the reply arrives.
        this.connectionState = new MrpcService(new InstructionsHandler(this), getContext());
        this.connectionState.sendRequest(infoRequest, deviceId);
    }

    /**
     * Keeps the TVAS and registration URLs and completes the sign-in with the saved device list.
     */
    final void onInstructions(ContentManagementSystemInstructions instructions) {
        // A reply without a URL leaves syncAccountRequester null.
        if (instructions.getUrl() != null) {
            this.syncAccountRequester = new TvaClient(getContext(), instructions.getUrl(), this.accountEmail, this.sessionToken);
            this.syncAccountRequester.setListener(this);
        }
        if (instructions.hasDeviceRegistrationUrl()) {
            this.registrationServer = instructions.getDeviceRegistrationUrl();
        }
        // Stored unconditionally. A missing discovery URL leaves null here, and URI.create in
        // TvaStreamingManager.onEvent then throws, which ends that path in NO_CA_DEVICE_FOUND.
        this.registerMediaUrl = instructions.getDeviceIdDiscoveryUrl();
        // Completes the flow with the sign-in reply that onSignedIn saved, only after the
        // instructions have arrived.
        handleSignInResponse(this.deviceListResponse, this.currentAccount);
    }

    /**
     * TVAS replies go to the streaming manager.
     */
    @Override
    public void onResponse(RequestType requestType, TvaResponse response) {
        ((TvaStreamingManager) sendNoTsnFound()).dispatchAction(requestType, response);
    }

    /**
     * Handles the sign-in reply. Only a successful bodyAuthenticateResponse continues.
     */
    static class SignInReplyHandler extends Handler {
        final TvaDeviceManager manager;

        SignInReplyHandler(TvaDeviceManager manager) {
            super();
            this.manager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            String msgText = "Invalid response from Mind";
            this.manager.connectionState = null;
            // A null payload or a what of 1000 is handled as a connectivity error, not as a login
            // failure.
            if (msg.obj == null || msg.what == 1000) {
                this.manager.handleNetworkConnectivityError(msgText, msgText);
                return;
            }
            JsonModel reply = (JsonModel) msg.obj;
            if (reply instanceof BodyAuthenticateResponse) {
                BodyAuthenticateResponse response = (BodyAuthenticateResponse) reply;
                if (response.getStatus() == ResultStatus.SUCCESS) {
                    this.manager.onSignedIn(response);
                    return;
                }
                // For a non-success status, the reply's own message is used when present,
                // otherwise the status in text form.
                msgText = response.getMessage() != null ? response.getMessage() : "SignIn status is:" + response.getStatus();
            } else if (reply instanceof Error) {
                msgText = ((Error) reply).getText();
            }
            // Any other reply type keeps the generic text.
            this.manager.handleLoginFailure(msgText, msgText);
        }
    }

    /**
     * Handles the content management instructions reply.
     */
    static class InstructionsHandler extends Handler {
        final TvaDeviceManager manager;

        InstructionsHandler(TvaDeviceManager manager) {
            super();
            this.manager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            String msgText = "Invalid response from Mind";
            this.manager.connectionState = null;
            // Both the type and a what other than 1000 must hold. Anything else, including a Mind
            // error reply, ends in handleTrioError.
            if (msg.obj instanceof ContentManagementSystemInstructions && msg.what != 1000) {
                this.manager.onInstructions((ContentManagementSystemInstructions) msg.obj);
                return;
            }
            if (msg.obj instanceof Error) {
                msgText = ((Error) msg.obj).getText();
            }
            this.manager.handleTrioError(msgText, msgText);
        }
    }
}

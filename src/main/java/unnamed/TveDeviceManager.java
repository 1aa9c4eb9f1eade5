/*
 * Runs the sign-in chain for an account. showError resets state and connects to the server with an
 * authentication-configuration request, and AuthConfigHandler stores the returned URLs and calls
 * fetchCaDeviceId. That step resolves a DRM device id and starts login, either from a stored token
 * or from the user's credentials. The saved-token path calls authenticateBody directly, and
 * authenticateBodyAccess lets the login client's callback do the same. SignInHandler then stores,
 * filters and uses the device list for fetchCmsData. connectionState and loginTask hold in-flight
 * work that resume() cancels, and a locked account selection goes straight to a local authenticate
 * request.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;

import se.alterex.tivo.tve.login.v1.DeviceType;
import se.alterex.tivo.tve.login.v1.DomainTokenType;
import se.alterex.tivo.tve.login.v1.MobileDeviceType;
import se.alterex.tivo.tve.login.v1.TveLoginResponse;

public class TveDeviceManager extends AbstractSignInManager {
    private String caDeviceId;
    private AlteRexTveLoginClient loginTask;
    private String loginServerUrl;
    private String drmServiceUrl;
    private String drmServiceParameters;
    private String tivoSerialNumber;
    /**
     * Set by SignInHandler from the authenticate reply; filterDeviceList edits its list in place
     * and fetchCmsData reads it.
     */
    BodyAuthenticateResponse deviceListResponse;
    /**
     * Set in authenticateBody; SignInHandler saves its login reply to the token store on the
     * credentials path.
     */
    LoginResponseResult loginResponse;
    String serverHost;
    private String deviceManagementUrl;
    /**
     * Set true when login starts from the stored token, and false on the credentials path and in
     * resetState. SignInHandler reads it to pick the error handler and to skip re-saving the
     * token.
     */
    boolean usingSavedToken;
    /**
     * Receives can-I-play results; when the request throws, sendCanIPlayRequest passes it a result
     * holding only the exception message.
     */
    CanIPlayListener sessionCallback;
    private final DeviceAuthCallback internalListener = new DeviceAuthCallback(this);

    // Static accessors used by the callback classes to reach the private handlers
    static void authenticateBodyAccess(TveDeviceManager manager, LoginResponseResult loginResponse) {
        manager.authenticateBody(loginResponse);
    }

    static void applyAuthenticationConfigurationAccess(TveDeviceManager manager, AuthenticationConfiguration authenticationConfiguration) {
        manager.applyAuthenticationConfiguration(authenticationConfiguration);
    }

    public TveDeviceManager(ServiceHost serviceHost) {
        super(serviceHost);
    }

    /**
     * Returns the serial number from the last login reply, or null before login and after
     * resetState.
     */
    public String sendNoTsnFound() {
        return this.tivoSerialNumber;
    }

    public String getServerHost() {
        return this.serverHost;
    }

    @Override
    public void resume() {
        super.resume();
        if (this.connectionState != null) {
            AppLogger.logWarning("AlteRexTveDeviceManager", "Cancelling Sign In MRPC requests");
            // Both the server request and the login client are cancelled and dropped, so a resumed
            // manager holds no half-finished sign-in.
            this.connectionState.cancel(589824);
            this.connectionState = null;
        }
        if (this.loginTask != null) {
            this.loginTask.cancelSignIn();
            this.loginTask = null;
        }
    }

    @Override
    protected BodyAuthenticate createBodyAuthenticate() {
        // Builds the authenticate body from the stored login for this email. It returns null when
        // nothing is stored or the stored login has no domain token.
        TveLoginResponse serverResponse = SsoTokenStore.getSsoLogin(getContext(), this.accountEmail);
        BodyAuthenticate bodyAuthenticate = null;
        if (serverResponse != null) {
            LoginResponseResult loginResponse = new LoginResponseResult();
            loginResponse.setLoginResponse(serverResponse);
            DomainTokenType domainToken = loginResponse.getLoginResponse().getDomainToken();
            if (domainToken != null) {
                bodyAuthenticate = RequestBuilder.pairHolderRequest(domainToken.getDomain(), domainToken.getToken());
            }
        }
        return bodyAuthenticate;
    }

    @Override
    public void setStatus(String email, String sessionToken) {
        AppLogger.logWarning("AlteRexTveDeviceManager", "signIn start");
        // Signing in without a device delegates with a null device, which takes the
        // remote-configuration path.
        showError(email, sessionToken, null);
    }

    @Override
    public void showError(String email, String sessionToken, ServiceEntry device) {
        AppLogger.logWarning("AlteRexTveDeviceManager", "signInWithDevice start");
        this.accountEmail = email;
        this.sessionToken = sessionToken;
        this.currentAccount = device;
        ChannelKey channelKey = null;
        if (this.currentAccount != null) {
            // A locked selection skips the remote chain and authenticates directly against the
            // account's active host.
            if (this.currentAccount.isSelectionLocked()) {
                startLocalLogin();
                return;
            }
            channelKey = this.currentAccount.getSelection().getFallbackValue();
        }
        // The selection's fallback key is preferred; without a device or a fallback, the remote
        // configuration key from settings is used.
        ChannelKey key = channelKey == null ? AppGlobals.getSettings().getRemoteConfig() : channelKey;
        // State is cleared before connecting so values from an earlier sign-in cannot carry into
        // this one.
        resetState();
        startMindConnection(key);
    }

    public void setSessionCallback(CanIPlayListener callback) {
        this.sessionCallback = callback;
    }

    /**
     * Clears every value produced by a previous sign-in, including the serial number that
     * StreamingSessionManager reads. Account email and session token are kept, since showError
     * sets them before calling this.
     */
    private void resetState() {
        if (this.loginTask != null) {
            this.loginTask.setListener(null);
            this.loginTask = null;
        }
        this.usingSavedToken = false;
        this.deviceListResponse = null;
        this.loginResponse = null;
        this.loginServerUrl = null;
        this.tivoSerialNumber = null;
        this.serverHost = null;
        this.caDeviceId = null;
        this.deviceManagementUrl = null;
        this.drmServiceUrl = null;
        this.drmServiceParameters = null;
    }

    public void sendCanIPlayRequest() {
        try {
            // loginTask is only created in startSavedTokenLogin. Before that it is null, the call
            // throws, and the callback gets a result without a can-I-play body, which its handler
            // maps through handleCanIPlayError.
            this.loginTask.requestCanIPlay();
        } catch (Exception e) {
            AppLogger.logInfoWithError("AlteRexTveDeviceManager", "sendCanIPlayRequest " + e.getMessage(), e);
            if (this.sessionCallback != null) {
                CanIPlayResponseResult response = new CanIPlayResponseResult();
                response.setMessage(e.getMessage());
                this.sessionCallback.onCanIPlayResult(response);
            }
        }
    }

    private void startMindConnection(ChannelKey channelKey) {
        AppLogger.logWarning("AlteRexTveDeviceManager", "getAuthenticationConfiguration start");
        // Sets the remote schema version as the default for requests built afterwards;
        // startLocalLogin sets the local one the same way.
        RpcRequest.setDefaultSchemaVersion(getContext().getString(ResourceIds.partner_remoteMindSchemaVersion));
        AuthenticationConfigurationGet infoRequest = RequestBuilder.singleStringPayload("alterex");
        MrpcService authConfigService = new MrpcService(new AuthConfigHandler(this), getContext());
        try {
            String mindHost = channelKey.getName();
            int port = channelKey.getNumber();
            // Host and port are saved to preferences before the connection is attempted, so they
            // are stored even if connecting fails.
            PreferenceStore.putString(getContext(), "mindServer", mindHost);
            PreferenceStore.putInt(getContext(), "mindPort", port);
            // The connect task sends infoRequest through authConfigService, whose
            // AuthConfigHandler continues the chain.
            this.localConnectTask = new SignInConnectTask(this, infoRequest, authConfigService, mindHost, port, this.context.getStore());
            this.localConnectTask.execute(new Void[0]);
        } catch (GeneralSecurityException e) {
            AppLogger.logInfoWithError("AlteRexTveDeviceManager", e.getMessage(), e);
            handleGeneralError("Connection to server failed", e.getMessage());
        }
    }

    final void fetchCaDeviceId() {
        AppLogger.logWarning("AlteRexTveDeviceManager", "getCADeviceId start ");
        UrlResolver vmDrmHelper = CommonFactory.createServiceFromResource(getContext());
        if (vmDrmHelper != null) {
            // The DRM service URL and parameters written by applyAuthenticationConfiguration feed
            // the resolver, so that step must run first.
            this.caDeviceId = vmDrmHelper.resolve(getContext(), this.drmServiceUrl, this.drmServiceParameters);
            AppLogger.logWarning("AlteRexTveDeviceManager", "getCADeviceId mCaDeviceId=" + this.caDeviceId);
            AppLogger.logWarning("AlteRexTveDeviceManager", "getCADeviceId done");
            startSavedTokenLogin();
            return;
        }
        AppLogger.logInfo("AlteRexTveDeviceManager", "getCADeviceId vmDrmHelper is null");
        // Without a resolver the chain stops here and login never starts.
        handleGeneralError("Unable to load DRM library", "CommonFactory.createVerimatrixDrmHelper returned null");
    }

    private void startSavedTokenLogin() {
        AppLogger.logWarning("AlteRexTveDeviceManager", "startSavedTokenLoginOrAlteRexLogin start");
        // A new login client is built for every attempt, pointed at the login URL from the
        // configuration.
        this.loginTask = new AlteRexTveLoginClient(getContext(), this.loginServerUrl);
        this.loginTask.setListener(this.internalListener);
        TveLoginResponse savedToken = SsoTokenStore.getSsoLogin(getContext(), this.accountEmail);
        // The stored token is only used when it has a domain token with a non-null token value;
        // otherwise the user's credentials are sent.
        if (savedToken == null || savedToken.getDomainToken() == null || savedToken.getDomainToken().getToken() == null) {
            AppLogger.logWarning("AlteRexTveDeviceManager", "startSavedTokenLoginOrAlteRexLogin using user credentials for login");
            this.usingSavedToken = false;
            doTveLogin();
            return;
        }
        LoginResponseResult loginResponse = new LoginResponseResult();
        loginResponse.setLoginResponse(savedToken);
        this.usingSavedToken = true;
        this.loginTask.setLoginResponse(savedToken);
        this.loginTask.setDeviceId(this.caDeviceId);
        AppLogger.logWarning("AlteRexTveDeviceManager", "startSavedTokenLoginOrFullLogin using saved token for login");
        authenticateBody(loginResponse);
    }

    private void doTveLogin() {
        AppLogger.logWarning("AlteRexTveDeviceManager", "doTveLogin start ");
        try {
            if (this.loginServerUrl == null) {
                // A missing login URL becomes an exception, so it is reported through the same
                // handleGeneralError path as a failed sign-in call.
                throw new NullPointerException("mAlteRexLoginServerUrl is null");
            }
            MobileDeviceType type = buildMobileDeviceType();
            this.loginTask.signIn(this.accountEmail, this.sessionToken, this.caDeviceId, type);
        } catch (Exception e) {
            AppLogger.logInfoWithError("AlteRexTveDeviceManager", "doTveLogin Exception " + e.getMessage(), e);
            handleGeneralError(e.getMessage(), "sendAuthenticationRequest failed");
        }
    }

    private MobileDeviceType buildMobileDeviceType() {
        MobileDeviceType type = new MobileDeviceType();
        ClientDeviceType deviceType2 = this.context.getListener();
        // Phone is the default; a device type other than tablet or phone also leaves it as phone.
        DeviceType deviceType = DeviceType.androidPhone;
        if (deviceType2 == ClientDeviceType.ANDROID_TABLET) {
            deviceType = DeviceType.androidTablet;
        } else if (deviceType2 == ClientDeviceType.ANDROID_PHONE) {
            deviceType = DeviceType.androidPhone;
        } else {
            new IllegalArgumentException("Unknown StreamingDeviceType " + deviceType2.toString());
        }
        type.setDeviceType(deviceType);
        String friendlyName = Build.MODEL;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The Bluetooth adapter name replaces the model as the friendly name when the adapter
        // exists and has a name.
        if (adapter != null && adapter.getName() != null) {
            friendlyName = adapter.getName();
        }
        type.setFriendlyName(friendlyName);
        String macAddress = NetworkUtils.getWifiMacAddress(getContext());
        // The MAC address is only sent when non-empty.
        if (macAddress != null && macAddress.length() != 0) {
            type.setMacAddress(macAddress);
        }
        type.setManufacturer(Build.MANUFACTURER);
        type.setModel(Build.MODEL);
        type.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        type.setTveClientAppName(this.context.getLabel());
        type.setTveClientAppVersion(this.context.getToken());
        return type;
    }

    @Override
    public void clearAll() {
        super.clearAll();
        Context appContext = getContext();
        if (appContext != null) {
            // Signing out also clears the stored login token.
            SsoTokenStore.clearSsoToken(appContext);
        }
    }

    private void authenticateBody(LoginResponseResult loginResponse) {
        AppLogger.logWarning("AlteRexTveDeviceManager", "doBodyAuthenticate start ");
        this.loginResponse = loginResponse;
        if (this.loginResponse == null || this.loginResponse.getLoginResponse() == null) {
            new IllegalArgumentException("doBodyAuthenticate: mAlteRexTveAuthenticateResponse shouldn't be null");
        }
        // This serial number is what StreamingSessionManager later gets from sendNoTsnFound and
        // what findDeviceId falls back to.
        this.tivoSerialNumber = this.loginResponse.getLoginResponse().getTivoSerialNumber();
        DomainTokenType domainToken = loginResponse.getLoginResponse().getDomainToken();
        BodyAuthenticate bodyAuthenticate = RequestBuilder.pairHolderRequest(domainToken.getDomain(), domainToken.getToken());
        // connectionState holds the request until SignInHandler clears it, and it is what resume()
        // cancels.
        this.connectionState = new MrpcService(new SignInHandler(this), getContext());
        this.connectionState.sendRequest2(bodyAuthenticate);
    }

    final void fetchCmsData() {
        AppLogger.logWarning("AlteRexTveDeviceManager", "getCMSData start ");
        if (this.loginResponse == null || this.loginResponse.getLoginResponse() == null) {
            new IllegalArgumentException("getCMSData: mAlteRexTveAuthenticateResponse shouldn't be null");
        }
        // The first compatible device id is used, else the serial number. If both are null, no CMS
        // request is sent and the sign-in response is handled directly.
        String deviceId = findDeviceId(this.deviceListResponse.getDeviceIds());
        if (deviceId == null) {
            AppLogger.logWarning("AlteRexTveDeviceManager", "getCMSData no bodyId");
            handleSignInResponse(this.deviceListResponse, this.currentAccount);
            return;
        }
        ContentManagementSystemInstructionsGet infoRequest = RequestBuilder.seasonRequest(deviceId, "AndroidAppCallId", this.context.getToken(), null);
        this.connectionState = new MrpcService(new MindResponseHandler(this), getContext());
        this.connectionState.sendRequest(infoRequest, deviceId);
        AppLogger.logWarning("AlteRexTveDeviceManager", "getCMSData done");
    }

    final void filterDeviceList() {
        ArrayList<AnyBody> deviceIds = this.deviceListResponse.getDeviceIds();
        // Filtering only runs with more than one device and a known serial number, so a single
        // device is always kept.
        if (deviceIds != null && deviceIds.size() > 1 && this.tivoSerialNumber != null) {
            Iterator<AnyBody> itr = deviceIds.iterator();
            while (itr.hasNext()) {
                AnyBody deviceId = (AnyBody) itr.next();
                boolean remove = false;
                if (deviceId.hasServiceLocation()) {
                    String host = AppGlobals.getSettings().getRemoteHost();
                    // When the configured remote host equals a fixed host name, each device's
                    // service location is pointed at that host and the configured port.
                    if (host.equals("pdk01.providerdev1.example")) {
                        int port = AppGlobals.getSettings().getRemotePort();
                        ServiceLocationInstruction serviceLocation = deviceId.getServiceLocation();
                        serviceLocation.setServer(host);
                        serviceLocation.setPort(port);
                        deviceId.setServiceLocation(serviceLocation);
                    }
                }
                String tsn = TivoSeriesUtils.normalizeTsn(deviceId.getIdentifier());
                // A typed device is kept only if it is an STB, and an untyped one is dropped when
                // its normalized id starts with "a8f". E.g. an untyped "a8f0..." is removed, while
                // a typed STB stays.
                if (deviceId.hasDeviceType() && !ClientDeviceType.STB.equals(deviceId.getDeviceType())) {
                    remove = true;
                } else if (!deviceId.hasDeviceType() && tsn.startsWith("a8f")) {
                    remove = true;
                }
                if (remove) {
                    AppLogger.logWarning("AlteRexTveDeviceManager", "Removing %s", tsn);
                    // Removing through the iterator edits the list in place without a
                    // ConcurrentModificationException.
                    itr.remove();
                } else {
                    AppLogger.logWarning("AlteRexTveDeviceManager", "Not Removing %s", tsn);
                }
            }
        }
    }

    final void startLocalLogin() {
        RpcRequest.setDefaultSchemaVersion(getContext().getString(ResourceIds.partner_localMindSchemaVersion));
        // The local request authenticates with the account's transcoder id, goes to the active
        // selection's host and port, and is answered through BodyAuthResponseHandler.
        BodyAuthenticate infoRequest = RequestBuilder.stringRequest(this.currentAccount.getTranscoder().getId());
        MrpcService authenticateService = new MrpcService(new BodyAuthResponseHandler(this), getContext());
        try {
            String mindHost = this.currentAccount.getSelection().getActiveValue().getName();
            int port = this.currentAccount.getSelection().getActiveValue().getNumber();
            this.localConnectTask = new SignInConnectTask(this, infoRequest, authenticateService, mindHost, port, this.context.getStore());
            this.localConnectTask.execute(new Void[0]);
        } catch (GeneralSecurityException e) {
            AppLogger.logInfoWithError("AlteRexTveDeviceManager", e.getMessage(), e);
            handleGeneralError("Connection to server failed", e.getMessage());
        }
    }

    // Falls back to the TiVo serial number when no compatible body identifier is found
    private String findDeviceId(ArrayList<AnyBody> deviceIdList) {
        String deviceId = null;
        if (deviceIdList != null) {
            if (!deviceIdList.isEmpty()) {
                Iterator<AnyBody> itr = deviceIdList.iterator();
                while (itr.hasNext()) {
                    AnyBody body = (AnyBody) itr.next();
                    // Returns the first compatible identifier in list order; an empty identifier
                    // counts as none.
                    if (TivoSeriesUtils.isCompatibleTcd(body.getIdentifier())) {
                        deviceId = body.getIdentifier();
                        break;
                    }
                }
            }
        }
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = this.tivoSerialNumber;
        }
        return deviceId;
    }

    private void applyAuthenticationConfiguration(AuthenticationConfiguration authenticationConfiguration) {
        // The authentication URL is always stored; startSavedTokenLogin and doTveLogin use it
        // later.
        this.loginServerUrl = authenticationConfiguration.getAuthenticationUrl();
        if (authenticationConfiguration.hasDeviceManagementUrl()) {
            this.deviceManagementUrl = authenticationConfiguration.getDeviceManagementUrl();
        } else {
            AppLogger.logWarning("AlteRexTveDeviceManager", "Missing Device Management Url");
        }
        // Each missing DRM value reports an error through handleTrioError; the parameters are only
        // read when the URL is present.
        if (authenticationConfiguration.hasDrmServiceUrl()) {
            this.drmServiceUrl = authenticationConfiguration.getDrmServiceUrl();
            if (authenticationConfiguration.hasDrmServiceParameters()) {
                this.drmServiceParameters = authenticationConfiguration.getDrmServiceParameters();
                return;
            } else {
                AppLogger.logInfo("AlteRexTveDeviceManager", "Missing drmServiceParameters");
                handleTrioError("DRM Service Parameters missing", "authenticationConfiguration.hasDrmServiceParameters false");
                return;
            }
        }
        AppLogger.logInfo("AlteRexTveDeviceManager", "Missing drmServiceUrl");
        handleTrioError("DRM Service Url missing", "authenticationConfiguration.hasDrmServiceUrl false");
    }

    public String getDeviceManagementUrl() {
        return this.deviceManagementUrl;
    }
}

/*
 * Drives one linear stream session against TVAS, using the state kept on the owning
 * TvaDeviceManager. onEvent checks the inputs and the DRM client, then resolves a client id from
 * preferences or from the DRM library. onClientIdResolved asks TVAS for the account's devices.
 * Replies return through dispatchAction: a matching device leads to createLinearStream, and a good
 * create reply to notifySuccess with the resource attached. onTrack and onProgress send track and
 * delete notices for a running stream, and getSessionId builds the signed registration URL.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.virginmedia.tvas2.Alias;
import com.virginmedia.tvas2.CreateLinearStream;
import com.virginmedia.tvas2.CreateLinearStreamNotification;
import com.virginmedia.tvas2.DeleteLinearStream;
import com.virginmedia.tvas2.Device;
import com.virginmedia.tvas2.DeviceCollection;
import com.virginmedia.tvas2.LinearStream;
import com.virginmedia.tvas2.RegistrationData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.codec.binary.Base64;

/**
 * Client side of the TVAS streaming flow. For a linear stream it resolves the DRM client id, looks
 * up the registered device, creates the stream and reports track and end events. Outcomes go out
 * through notifyStatus or notifySuccess.
 */
public class TvaStreamingManager
        extends BaseNotifier {
    /**
     * Stream of the current session. It is set in onEvent after validation and read again when the
     * stream is created and when its reply arrives.
     */
    private StreamMetadata session;
    /**
     * Last parsed create-stream reply. It is null before a reply and after createLinearStream
     * clears it.
     */
    private LinearStream linearStream;
    /**
     * Its TVAS client, SSO params and device ids are read and written directly by this class.
     */
    final TvaDeviceManager owner;

    protected TvaStreamingManager(TvaDeviceManager manager) {
        super();
        owner = manager;
    }

    private String formatErrorMessage(TvaResponse response) {
        String errorMessage = "TVAS Error Code=" + response.getErrorCode() + " Message=" + response.getErrorMessage();
        return errorMessage;
    }

    /**
     * Routes each completed request to its handler by request type. STOP_LINEAR_STREAM responses
     * are only logged, and request types not listed are ignored.
     */
    protected void dispatchAction(RequestType action, TvaResponse response) {
        switch (action) {
            case GET_DEVICES:
                onGetDevicesResponse(response);
                break;
            case START_LINEAR_STREAM:
                onCreateStreamResponse(response);
                break;
            case TRACK_LINEAR_STREAM:
                onTrackResponse(response);
                break;
            case STOP_LINEAR_STREAM:
                AppLogger.logWarning("VmTvaDeviceManager", "STOP_LINEAR_STREAM received");
                break;
        }
    }

    private void requestDevices(String drmId) throws UnsupportedEncodingException {
        // onEvent checked syncAccountRequester, ssoParams and the account id before any lookup
        // started.
        owner.syncAccountRequester.sendGetDevices(this, owner.ssoParams.getAccountId(), drmId, "PlayReady2");
    }

    /**
     * Builds the encrypted, Base64-encoded and URL-encoded registration payload used as the sig
     * query value. Optional SSO fields are set only when present.
     */
    private String buildSignedQuery()
            throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        RegistrationData registrationData = new RegistrationData();
        if (owner.ssoParams.hasAccountId()) {
            registrationData.setVmTvaAccountId(owner.ssoParams.getAccountId());
        }
        if (owner.ssoParams.hasUserId()) {
            registrationData.setVmTvaUserId(owner.ssoParams.getUserId());
        }
        // Falls back to the stored client id when none is held in memory. The stored value may
        // also be absent, in which case the identifier is sent unset.
        if (!StringHelper.isNotBlank(owner.pendingUrlA)) {
            owner.pendingUrlA = PreferenceStore.getString(owner.getContext(), "PlayReadyClientId");
        }
        registrationData.setDeviceIdentifier(owner.pendingUrlA);
        if (owner.ssoParams.hasUserType()) {
            registrationData.setUserType(owner.ssoParams.getUserType());
        }
        // Seconds since the epoch, not milliseconds. For example, 12,345,678 ms becomes 12345.
        registrationData.setTimestamp(System.currentTimeMillis() / 1000L);

        // The signing key depends on whether the production server is in use
        byte[] keyA = owner.productionServer ? UiUtils.decryptAes(TvaDeviceManager.keyTableA, TvaDeviceManager.keyTableC) :
                UiUtils.decryptAes(TvaDeviceManager.keyTableA, TvaDeviceManager.keyTableB);

        // Serialize to JSON before encrypting, so the server receives encrypted JSON of the
        // registration fields.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The JSON goes to memory because the encryption step needs the whole byte array.
        ObjectMapper mapper = new ObjectMapper();
        mapper.writeValue(out, registrationData);

        byte[] encData = UiUtils.padAndEncryptAes(keyA, out.toByteArray(), (byte) 32, 32);
        // Base64 output is plain ASCII, so decoding it with the default charset of new String
        // keeps it unchanged.
        String signedQuery = new String(Base64.encodeBase64(encData));
        // Base64 output can contain '+', '/' and '=', which must be escaped to survive as a query
        // parameter.
        return URLEncoder.encode(signedQuery, "utf-8");
    }

    /**
     * Any failure while building the signature is logged, and the settings' default URL is
     * returned instead of a registration URL.
     */
    @Override
    public String getSessionId() {
        // Stays null when any listed exception is thrown, which selects the fallback below.
        String regUrl = null;
        try {
            String q = buildSignedQuery();
            regUrl = owner.registrationServer + "?sig=" + q;
            AppLogger.logWarning("VmTvaDeviceManager", "Registration URL=%s", regUrl);
        } catch (IOException e) {
            AppLogger.logInfoWithError("VmTvaDeviceManager", e.getMessage(), e);
        } catch (IllegalBlockSizeException e) {
            AppLogger.logInfoWithError("VmTvaDeviceManager", e.getMessage(), e);
        } catch (InvalidKeyException e) {
            AppLogger.logInfoWithError("VmTvaDeviceManager", e.getMessage(), e);
        } catch (NoSuchAlgorithmException e) {
            AppLogger.logInfoWithError("VmTvaDeviceManager", e.getMessage(), e);
        } catch (NoSuchPaddingException e) {
            AppLogger.logInfoWithError("VmTvaDeviceManager", e.getMessage(), e);
        } catch (BadPaddingException e) {
            AppLogger.logInfoWithError("VmTvaDeviceManager", e.getMessage(), e);
        }

        if (regUrl != null) {
            return regUrl;
        }
        // Reached only when building the signature threw one of the checked exceptions above.
        return AppGlobals.getSettings().getActivationUrl();
    }

    @Override
    public long getPosition() {
        // Always 120000, independent of any stream state.
        return 120000L;
    }

    /**
     * Starts a session for a linear stream. Non-linear streams, a missing requester, missing SSO
     * params, a missing account id or a missing station id all end in STREAMING_NOT_AVAILABLE.
     */
    @Override
    public void onEvent(StreamMetadata stream) {
        AppLogger.logWarning("VmTvaDeviceManager", "createSession isLinear " + stream.isLinear());

        // ssoParams is tested for null before getAccountId is called on it. The || short-circuit
        // is what keeps that call from throwing.
        if ((this.owner.syncAccountRequester == null) || (this.owner.ssoParams == null) ||
                (stream.getNamespacedStationId() == null) || (this.owner.ssoParams.getAccountId() == null) || (!stream.isLinear())) {
            AppLogger.logWarning("VmTvaDeviceManager", "createSession mTvaClient=" + this.owner.syncAccountRequester +
                    " mVmSsoParams=" + this.owner.ssoParams + " getVmTvaAccountId=" +
                    (this.owner.ssoParams != null ? this.owner.ssoParams.getAccountId() : null) +
                    " getNamespacedStationId=" + stream.getNamespacedStationId() + " isLinear=" + stream.isLinear());

            notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "Invalid Parameter");
            return;
        }

        // Kept here because createLinearStream and onCreateStreamResponse later read the station
        // id and set the resource on it.
        session = stream;
        // A fresh DRM source is built for each session. A null source ends the attempt with
        // NO_CA_DEVICE_FOUND before any network request.
        MediaSource drmClientSource = CommonFactory.createConfigFromResource(this.owner.getContext());
        if (drmClientSource == null) {
            notifyStatus(StreamStatus.NO_CA_DEVICE_FOUND, "");
            return;
        }
        // Checked before the client id is looked up, so an unsupported device never reaches TVAS.
        if (!drmClientSource.isSupported(this.owner.getContext())) {
            notifyStatus(StreamStatus.UNSECURED_DEVICE_DETECTED, "");
            return;
        }

        AppLogger.logWarning("VmTvaDeviceManager", "createSession trying to get partnerClientId");

        // A stored client id skips the DRM library round trip and goes straight to the device
        // lookup.
        String drmClientId = PreferenceStore.getString(this.owner.getContext(), "PlayReadyClientId");
        if (StringHelper.isNotBlank(drmClientId)) {
            AppLogger.logWarning("VmTvaDeviceManager", "createSession using partnerClientId=%s from pref", drmClientId);
            // Copied to the owner because buildSignedQuery and onGetDevicesResponse read it there.
            this.owner.pendingUrlA = drmClientId;
            onClientIdResolved(drmClientId);
            return;
        }

        AppLogger.logWarning("VmTvaDeviceManager", "createSession getting partnerClientId from DRM library");
        try {
            // The client id is reported back through ClientIdHandler, which then calls
            // onClientIdResolved. Only a failure to start the request is handled here.
            drmClientSource.open(this.owner.getContext(), URI.create(this.owner.registerMediaUrl), new ClientIdHandler(this));
        } catch (Exception e) {
            // Also catches the exception URI.create throws for a null or malformed
            // registerMediaUrl.
            AppLogger.logInfoWithError("VmTvaDeviceManager", e.getMessage(), e);
            notifyStatus(StreamStatus.NO_CA_DEVICE_FOUND, "");
        }
    }

    /**
     * Entry point for a resolved client id, reached directly or from ClientIdHandler. A null id
     * means no CA device. A failure to send the device request is reported as
     * DEVICE_NOT_REGISTERED.
     */
    void onClientIdResolved(String drmClientId) {
        try {
            if (drmClientId == null) {
                AppLogger.logInfo("VmTvaDeviceManager", "No CA Device");
                notifyStatus(StreamStatus.NO_CA_DEVICE_FOUND, "");
            } else {
                // requestDevices can only throw UnsupportedEncodingException, a subtype of
                // IOException, which the catch below handles.
                requestDevices(drmClientId);
            }
        } catch (IOException e) {
            AppLogger.logInfoWithError("VmTvaDeviceManager", e.getMessage(), e);
            notifyStatus(StreamStatus.DEVICE_NOT_REGISTERED, "");
        }
    }

    // Returns the id of the first device whose aliases or own alias match the given id
    private String findRegisteredDeviceId(DeviceCollection deviceCollection, String uniqueId) {
        // Never reassigned, so reaching the final return always yields null.
        String id = null;
        // Each device's alias list is checked before its own alias, and devices are checked in
        // collection order. Null input or no match yields null.
        if ((uniqueId != null) && (deviceCollection != null) && (deviceCollection.getItems() != null)) {
            for (Device device : deviceCollection.getItems()) {
                if (device != null) {
                    // getAliases is iterated directly, so a non-null device must return a non-null
                    // list.
                    for (Alias alias : device.getAliases()) {
                        if (uniqueId.equals(alias.getAlias())) {
                            return device.getId();
                        }
                    }
                    if (uniqueId.equals(device.getAlias())) {
                        return device.getId();
                    }
                }
            }
        } else {
            AppLogger.logWarning("VmTvaDeviceManager", "deviceCollection is " + deviceCollection);
        }
        return id;
    }

    /**
     * Only a 200 response without an error flag and with a body is parsed. Every other outcome,
     * including a parse failure or no matching device, counts as not registered.
     */
    private void onGetDevicesResponse(TvaResponse response) {
        DeviceCollection deviceCollection = null;

        // Only status 200 is parsed. Any other code, including other 2xx codes, counts as not
        // registered.
        if ((response.getStatus() == 200) && (!response.isError()) && (response.getBody() != null)) {
            ObjectMapper mapper = new ObjectMapper();
            try {
                // A JSON mismatch throws an IOException subtype from Jackson, which is logged and
                // then falls through to the not-registered path.
                deviceCollection = (DeviceCollection) mapper.readValue(response.getBody(), DeviceCollection.class);

                // The matched device id is kept on the owner. Stream creation, track and delete
                // requests all send it.
                this.owner.pendingUrlB = findRegisteredDeviceId(deviceCollection, this.owner.pendingUrlA);
                // The match compares against owner.pendingUrlA, not the id passed to
                // requestDevices.
                if (this.owner.pendingUrlB != null) {
                    AppLogger.logWarning("VmTvaDeviceManager", "getDevicesDone registered device found");
                    createLinearStream();
                    return;
                }
            } catch (IOException e) {
                AppLogger.logInfoWithError("VmTvaDeviceManager", e.getMessage(), e);
            }
        }

        AppLogger.logWarning("VmTvaDeviceManager", "getDevicesDone device not registered");
        // Dropping the stored client id forces the next session to ask the DRM library again
        // instead of reusing an id with no registered device.
        PreferenceStore.remove(this.owner.getContext(), "PlayReadyClientId");
        notifyStatus(StreamStatus.DEVICE_NOT_REGISTERED, "");
    }

    private void createLinearStream() {
        // Cleared first so a stream from an earlier session is never mistaken for the result of
        // this request.
        this.linearStream = null;

        AppLogger.logWarning("VmTvaDeviceManager", "streamingProfile " + this.owner.ssoParams.getExtraParam());
        CreateLinearStream newLinearStream = new CreateLinearStream();
        newLinearStream.setAccountId(this.owner.ssoParams.getAccountId());
        // The streaming profile is the SSO extra parameter.
        newLinearStream.setProfile(this.owner.ssoParams.getExtraParam());
        // pendingUrlB was set by onGetDevicesResponse just before this call.
        newLinearStream.setDeviceId(this.owner.pendingUrlB);
        // Removes every occurrence of the prefix pattern, for example "virgin.st.1234" becomes
        // "1234".
        newLinearStream.setServiceId(this.session.getNamespacedStationId().replaceAll("virgin.st.", ""));
        try {
            this.owner.syncAccountRequester.sendStartLinearStream(this, newLinearStream);
        } catch (IOException e) {
            AppLogger.logInfoWithError("VmTvaDeviceManager", e.getMessage(), e);
            notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "Can't send request to create streaming session");
        }
    }

    /**
     * A created stream must come back as 201 with both an id and a URL. Only then is the resource
     * attached to the session and success reported.
     */
    private void onCreateStreamResponse(TvaResponse response) {
        String body = response.getBody();
        // Only 201 counts. A 200 with a valid body still ends in STREAMING_NOT_AVAILABLE.
        if ((response.getStatus() == 201) && (!response.isError()) && (body != null)) {
            ObjectMapper mapper = new ObjectMapper();
            try {
                // Stored even when incomplete, so the field always reflects this reply rather than
                // an older stream.
                this.linearStream = ((LinearStream) mapper.readValue(body, LinearStream.class));
                if ((this.linearStream != null) && (this.linearStream.getUrl() != null) && (this.linearStream.getId() != null)) {
                    AppLogger.logWarning("VmTvaDeviceManager", "onStreamingSessionOpened sessionId=%s url=%s", this.linearStream.getId(), this.linearStream.getUrl());

                    // The location may be null, since only the id and URL are checked above.
                    ResourceId resourceId = new ResourceId(this.linearStream.getId(), this.linearStream.getUrl(), this.linearStream.getLocation());
                    // Changes the StreamMetadata passed to onEvent, so the caller's own object now
                    // carries the resource.
                    this.session.setStreamingSession(resourceId);
                    notifySuccess(this.session);

                    return;
                }

                AppLogger.logInfo("VmTvaDeviceManager", "onStreamingSessionOpened mLinearStream=" + this.linearStream);
                if (this.linearStream != null) {
                    AppLogger.logInfo("VmTvaDeviceManager", "onStreamingSessionOpened sessionId=%s url=%s", this.linearStream.getId(), this.linearStream.getUrl());
                }
            } catch (IOException e) {
                AppLogger.logInfoWithError("VmTvaDeviceManager", "onStreamingSessionOpened " + e.getMessage(), e);
            }

            // Reached for a 201 reply that failed to parse or lacked an id or URL.
            notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "onStreamingSessionOpened Can't get streaming URL");
        } else {
            // The HTTP status is appended to the user-facing code, for example a 404 gives "Error
            // Code:V:404".
            notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "onStreamingSessionOpened " + formatErrorMessage(response),
                    "Error Code:V:" + response.getStatus());
        }
    }

    /**
     * A successful track is answered with 202 and needs no action. Only failures are reported.
     */
    private void onTrackResponse(TvaResponse response) {
        String body = response.getBody();
        // A 202 without a body also counts as a failure, because the body must be non-null.
        if ((response.getStatus() != 202) || (response.isError()) || (body == null)) {
            notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "onStreamingSessionTrack " + formatErrorMessage(response));
        }
    }

    @Override
    public void onTrack(int position, ResourceId resourceId, int urlIndex) {
        // resourceId must be non-null, because this check already calls getNamespace on it.
        if ((this.owner.syncAccountRequester == null) || (this.owner.pendingUrlB == null) || (resourceId.getNamespace() == null) ||
                (this.owner.ssoParams == null) || (this.owner.ssoParams.getAccountId() == null)) {
            notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "Invalid Parameter");
            return;
        }

        CreateLinearStreamNotification notificationData = new CreateLinearStreamNotification();
        notificationData.setAccountId(this.owner.ssoParams.getAccountId());
        notificationData.setDeviceId(this.owner.pendingUrlB);
        // urlIndex selects which alternate id of the resource is reported as the location.
        notificationData.setLocation(resourceId.getAltId(urlIndex));
        notificationData.setType("TRACK");
        notificationData.setTimeOffset(position);
        try {
            this.owner.syncAccountRequester.sendTrackLinearStream(this, resourceId.getNamespace(), notificationData);
        } catch (IOException e) {
            AppLogger.logInfoWithError("VmTvaDeviceManager", "keepAlive " + e.getMessage(), e);
            notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "Can't send sendTrackLinearStream");
        }
    }

    @Override
    public void onProgress(ResourceId resourceId, int urlIndex, int position, int error) {
        // The same preconditions as onTrack, plus an explicit null check on resourceId.
        if ((this.owner.syncAccountRequester == null) || (this.owner.pendingUrlB == null) || (resourceId == null) ||
                (resourceId.getNamespace() == null) || (this.owner.ssoParams == null) || (this.owner.ssoParams.getAccountId() == null)) {
            notifyStatus(StreamStatus.STREAMING_NOT_AVAILABLE, "Invalid Parameter");
            return;
        }

        // The delete body carries the account, the position reached and the error code, with a
        // fixed description.
        DeleteLinearStream deleteLinearStream = new DeleteLinearStream();
        deleteLinearStream.setAccountId(this.owner.ssoParams.getAccountId());
        deleteLinearStream.setTimeOffset(position);
        deleteLinearStream.setCode(error);
        deleteLinearStream.setDescription("End of Stream");
        try {
            // The request is addressed by the resource namespace, the registered device id and the
            // alternate id at urlIndex. A send failure is only logged, and no status is reported.
            this.owner.syncAccountRequester.sendDeleteLinearStream(this, resourceId.getNamespace(), this.owner.pendingUrlB, resourceId.getAltId(urlIndex), deleteLinearStream);
        } catch (IOException e) {
            AppLogger.logInfoWithError("VmTvaDeviceManager", "deleteSession " + e.getMessage(), e);
        }
    }

    /**
     * Status and error callbacks are deliberately ignored by this manager.
     */
    @Override
    public void setStatus(int status) {
    }

    /**
     * Errors reported through this callback are ignored as well.
     */
    @Override
    public void onError(int status) {
    }
}

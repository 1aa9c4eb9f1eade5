/*
 * Builds request URLs for one transcoder and sends them through a TranscoderRequester, which
 * reports back through the handler given to each call. Every URL starts from a base chosen per
 * call. When the selected device is locked, it is a direct host and port. Otherwise it is a relay
 * path on the secure host carrying the device name plus a UTC timestamp and SHA-1 token. Session
 * calls use id-based endpoints for service-info version 6 and above and session-id endpoints below
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvatro.android.streaming.schema.SvcInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Formatter;
import java.util.TimeZone;

public class TranscoderClient {
    /**
     * Sent as keyver in acquire and session.dakt requests; interfaceVersion is sent as ifver.
     */
    private static final Object protocolVersion = "v2";
    private static final Object interfaceVersion = "1";

    private String host;
    private int httpPort;
    private int httpsPort;
    private String tsn;
    private Context context;
    /**
     * First part of the relay token. getStreamingUrl sets it to the session id, and on its
     * version-6 relay path clears it again. Later relay URLs use whatever value is left.
     */
    private String recordingId = "";
    private ObjectMapper mapper;
    private TranscoderRequester requester;
    /**
     * Starts false, so relay URLs are built until a selected device reports being locked.
     */
    private boolean localMode = false;
    /**
     * Third part of the relay token; null until a selected device has been seen by fetchMediaKey.
     */
    private String mediaKey = null;

    private TranscoderResponseHandler<TranscoderResponse> defaultCallback;

    /**
     * Falls back to the default proxy host on port 443 when the host is null or empty or the port
     * is 0. The given port becomes the HTTPS port, HTTP is fixed at 80, and the device name gets
     * its prefix added.
     */
    public TranscoderClient(String host2, int port, String tsn2, Context context2) {
        this.defaultCallback = new TimestampCallback(this);
        if (host2 == null || host2.isEmpty() || port == 0) {
            host2 = "oohproxy.example";
            port = 443;
        }
        this.host = host2;
        this.httpPort = 80;
        this.httpsPort = port;
        this.tsn = TivoSeriesUtils.addTsnPrefix(tsn2);
        this.context = context2;
        this.recordingId = "";
        this.mapper = new ObjectMapper();
        this.requester = new TranscoderRequester(context2);
    }

    /**
     * Uses the device's resolved name and number as host and HTTP port only when the device is
     * locked and the manager reports the current device as local. In every other case, including a
     * null device, the secure address and port come from preferences, replaced by the default host
     * or 443 when empty or 0.
     */
    public TranscoderClient(ServiceEntry device, Context context2) {
        this.defaultCallback = new TimestampCallback(this);
        this.context = context2;
        this.recordingId = "";
        boolean locallyConnected = false;
        if (device != null) {
            if (device.isSelectionLocked() && DeviceManager.getInstance().isCurrentDeviceLocal()) {
                locallyConnected = true;
            }
        }
        if (locallyConnected) {
            this.host = device.getSelection().resolveValue().getName();
            this.httpPort = device.getSelection().resolveValue().getNumber();
            this.httpsPort = 49151;
        } else {
            String str = PreferenceStore.getString(this.context, "secureAddress", "").isEmpty() ? "oohproxy.example" : PreferenceStore.getString(this.context, "secureAddress");
            this.host = str;
            this.httpsPort = PreferenceStore.getInt(this.context, "securePort") == 0 ? 443 : PreferenceStore.getInt(this.context, "securePort");
            this.httpPort = 80;
        }
        // Without a device, the name comes from the saved streaming-device preference with its
        // prefix added.
        if (device != null) {
            this.tsn = device.getTranscoderName();
        } else {
            this.tsn = TivoSeriesUtils.addTsnPrefix(ApplicationPreferences.getSelectedStreamingDevice());
        }
        this.mapper = new ObjectMapper();
        this.requester = new TranscoderRequester(context2);
    }

    public String getHost() {
        return this.host;
    }

    public int getHttpPort() {
        return this.httpPort;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Sends the first argument as tcdauth and the second as ip, both URL-encoded; acquireSession
     * passes the device name first and the DVR LAN IP second.
     */
    public void authorizeStream(String clientIp, String deviceTcdUri, TranscoderResponseHandler<TranscoderResponse> callback) {
        this.requester.sendRequest(buildSysInfoUrl("control?tcdauth=%s&ip=%s", urlEncode(clientIp), urlEncode(deviceTcdUri)), 15000, null, new TranscoderResponse(), callback);
    }

    public void releaseSession(String sessionId, TranscoderResponseHandler<TranscoderResponse> callback) {
        // The empty body makes the requester use POST, because only a null body selects GET.
        this.requester.sendRequest(buildSysInfoUrl("control?config=session&action=release&sessionid=%s", urlEncode(sessionId)), 15000, "", new TranscoderResponse(), callback);
    }

    public void fetchMainDyn(TranscoderResponseHandler<MainDynResponse> callback) {
        // Each fetch passes a fresh typed response object built on the shared mapper, and the
        // callback is typed to match.
        this.requester.sendRequest(buildSysInfoUrl("json/main-dyn", new Object[0]), 15000, null, new MainDynResponse(this.mapper), callback);
    }

    public void fetchSvcInfo(TranscoderResponseHandler<SvcInfoResponse> callback) {
        this.requester.sendRequest(buildSysInfoUrl("json/svcinfo", new Object[0]), 15000, null, new SvcInfoResponse(this.mapper), callback);
    }

    public void fetchOohInfo(TranscoderResponseHandler<OohInfoResponse> callback) {
        this.requester.sendRequest(buildSysInfoUrl("json/oohinfo", new Object[0]), 15000, null, new OohInfoResponse(this.mapper), callback);
    }

    // Keeps the last known mode when no device is selected.
    private boolean isLocalMode() {
        if (DeviceManager.getInstance().getCurrentSelectedDevice() != null) {
            this.localMode = DeviceManager.getInstance().getCurrentSelectedDevice().isSelectionLocked();
        }
        return this.localMode;
    }

    public void resetDeviceLimit(TranscoderResponseHandler<TranscoderResponse> callback) {
        // Puts the fixed placeholder from getDummyTsn in the path instead of the device name,
        // under the live-streaming base chosen by isLocalMode.
        String url = buildLiveStreamingUrl("%s/clientlist?cmd=reset", getDummyTsn());
        AppLogger.logError("Transcoder", "resetDeviceLimit URL = " + url);
        this.requester.sendRequest(url, 15000, null, new TranscoderResponse(), callback);
    }

    public void restartTranscoder(TranscoderResponseHandler<TranscoderResponse> callback) {
        this.requester.sendRequest(buildSysInfoUrl("control?restart", new Object[0]), 15000, null, new TranscoderResponse(), callback);
    }

    public void sendSvcDailyCall(TranscoderResponseHandler<TranscoderResponse> callback) {
        this.requester.sendRequest(buildSysInfoUrl("control?calltype=svcdaily", new Object[0]), 15000, null, new TranscoderResponse(), callback);
    }

    public void sendErrorLog(String errorDetails) {
        // A null message sends nothing. Otherwise the prefixed text goes as a POST body, and the
        // default callback only logs the outcome.
        if (errorDetails != null) {
            this.requester.sendRequest(buildSysInfoUrl("control?log=msg", new Object[0]), 15000, "ANDROID_APP_STREAM_ERROR: " + errorDetails, new TranscoderResponse(), this.defaultCallback);
        }
    }

    public void setOohGlideEnabled(boolean enabled, TranscoderResponseHandler<TranscoderResponse> callback) {
        Object[] objArr = new Object[1];
        // The flag is sent as the literal text "true" or "false".
        objArr[0] = enabled ? "true" : "false";
        this.requester.sendRequest(buildSysInfoUrl("control?config=oohglide&enabled=%s", objArr), 15000, null, new TranscoderResponse(), callback);
    }

    private String buildSysInfoUrl(String urlFormat, Object... args) {
        boolean local = isLocalMode();
        String urlBase;
        String sysInfo = local ? "sysinfo" : "si";
        if (local) {
            urlBase = String.format("http://%s:%d/%s/", this.host, Integer.valueOf(this.httpPort), sysInfo);
        } else {
            urlBase = buildBaseUrl(sysInfo, true);
        }
        AppLogger.logError("Transcoder", "Sys Info base = " + urlBase);
        return urlBase + String.format(urlFormat, args);
    }

    /**
     * Same scheme as buildSysInfoUrl, but local mode uses https with httpsPort under
     * live-streaming, and relay mode uses the ls type with a slash appended to the tokened base.
     */
    private String buildLiveStreamingUrl(String urlFormat, Object... args) {
        boolean local = isLocalMode();
        String urlBase;
        String live_streaming = local ? "live-streaming" : "ls";
        if (local) {
            urlBase = String.format("https://%s:%d/%s/", this.host, Integer.valueOf(this.httpsPort), live_streaming);
        } else {
            urlBase = String.format("%s/", buildBaseUrl(live_streaming, true));
        }
        AppLogger.logError("Transcoder", "Live Streaming base = " + urlBase);
        return urlBase + String.format(urlFormat, args);
    }

    /**
     * Hashes the UTF-8 text "vid:timestamp:key" with SHA-1 and returns 40 lowercase hex
     * characters. For example, an empty vid, timestamp 5 and key K hash the text ":5:K".
     */
    public static String computeSha1Token(long timestamp, String vid, String mediaKey2) {
        AppLogger.logWarning("Transcoder", "sha recordingId is " + vid);
        String token = String.format("%s:%s:%s", new Object[]{vid, Long.toString(timestamp), mediaKey2});
        MessageDigest m = null;
        try {
            m = MessageDigest.getInstance("SHA-1");
            m.reset();
            m.update(token.getBytes("utf8"));
        } catch (NoSuchAlgorithmException e) {
            AppLogger.logInfo("Transcoder", "getSha1TokenFromTimeStamp: NoSuchAlgorithm");
        } catch (UnsupportedEncodingException e2) {
            AppLogger.logInfo("Transcoder", "getSha1TokenFromTimeStamp: UnsupportedEncoding");
        }
        return toHex(m.digest());
    }

    /**
     * Session-streaming base used by fetchDaktSession: https with httpsPort under
     * session-streaming in local mode, and the tokened base with type ss in relay mode.
     */
    private String buildSessionStreamingUrl(String urlFormat, Object... args) {
        boolean local = isLocalMode();
        String urlBase;
        String session_streaming = local ? "session-streaming" : "ss";
        if (local) {
            urlBase = String.format("https://%s:%d/%s/", this.host, Integer.valueOf(this.httpsPort), session_streaming);
        } else {
            urlBase = String.format("%s/", buildBaseUrl(session_streaming, true));
        }
        AppLogger.logError("Transcoder", "Session Streaming base = " + urlBase);
        return urlBase + String.format(urlFormat, args);
    }

    /**
     * Writes two lowercase hex digits per byte, in order, so a 20-byte SHA-1 digest becomes 40
     * characters. Formatter prints a negative Byte as unsigned, so -1 gives ff.
     */
    private static String toHex(byte[] bytes) {
        Formatter fmt = new Formatter();
        for (byte b : bytes) {
            fmt.format("%02x", new Object[]{Byte.valueOf(b)});
        }
        String result = fmt.toString();
        fmt.close();
        return result;
    }

    /**
     * Form-encodes with UTF-8, so a space becomes +. The checked exception is rethrown unchecked
     * because every Java platform must support UTF-8.
     */
    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends an id request for the given device name through a new MrpcService bound to the
     * handler; this client's host, ports and requester are not involved.
     */
    public void dispatchRequest(Handler handler, String tsn2, Context context2) {
        new MrpcService(handler, context2).sendRequest(RequestBuilder.idRequest(tsn2), tsn2);
    }

    public void setTsn(String tsn2) {
        this.tsn = tsn2;
    }

    public String getTsn() {
        return this.tsn;
    }

    private String getDummyTsn() {
        return "XX_DUMMY_TSN_XX";
    }

    // Appends the UTC timestamp in seconds and its SHA-1 token to the base URL.
    private String buildAuthUrl(String urlBase) {
        // Integer division drops the milliseconds, so 5123 ms becomes timestamp 5.
        long timestamp = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000;
        String auth = computeSha1Token(timestamp, this.recordingId, fetchMediaKey());
        AppLogger.logError("Transcoder", "token = " + auth);
        // Appends "timestamp:token/", so base ".../si/" with timestamp 5 becomes ".../si/5:<40 hex
        // chars>/".
        return String.format("%s%s:%s/", urlBase, Long.toString(timestamp), auth);
    }

    /**
     * Refreshes the cached key from the selected device's transcoder label when a device is
     * selected; otherwise it returns the previous value.
     */
    private String fetchMediaKey() {
        if (DeviceManager.getInstance().getCurrentSelectedDevice() != null) {
            this.mediaKey = DeviceManager.getInstance().getCurrentSelectedDevice().getTranscoder().getLabel();
        }
        return this.mediaKey;
    }

    /**
     * Relay base: https with httpsPort when secure, or http with httpPort otherwise, followed by
     * OOHStream, the device name without its prefix and the type. buildAuthUrl then appends the
     * timestamp and token.
     */
    private String buildBaseUrl(String type, boolean secure) {
        return buildAuthUrl(secure ? String.format("https://%s:%s/OOHStream/%s/%s/", new Object[]{this.host, Integer.valueOf(this.httpsPort), getEncodedTsn(), type}) : String.format("http://%s:%s/OOHStream/%s/%s/", new Object[]{this.host, Integer.valueOf(this.httpPort), getEncodedTsn(), type}));
    }

    private String getEncodedTsn() {
        return TivoSeriesUtils.removeTsnPrefix(this.tsn);
    }

    /**
     * Version 6 and above sends one acquire request whose AcquireResponse carries the session
     * info. Lower versions instead authorize the stream with the DVR's LAN address and let
     * SessionAcquireForwarder copy the response code into a prepared AcquireResponse.
     */
    public void acquireSession(SvcInfo svcInfo, String clientId, String deviceTcdUri, TranscoderResponseHandler<AcquireResponse> callback) {
        TranscoderSessionInfo sessionInfo = new TranscoderSessionInfo(svcInfo, clientId, deviceTcdUri);
        if (svcInfo.getVersion().intValue() >= 6) {
            // connectiontype records isLocalMode at the moment of the call.
            String acquireUrl = buildSysInfoUrl("control?config=session&action=acquire&tsn=%s&fsid=%s&connectiontype=%s&keyver=%s&ifver=%s", urlEncode(deviceTcdUri), urlEncode(clientId), isLocalMode() ? "local" : "relay", protocolVersion, interfaceVersion);
            this.requester.sendRequest(acquireUrl, 15000, null, new AcquireResponse(this.mapper, sessionInfo), callback);
            return;
        }
        String dvrLanIP;
        ServiceEntry device = DeviceManager.getInstance().getTranscoderDeviceById(TivoSeriesUtils.addTsnPrefix(ApplicationPreferences.getSelectedStreamingDevice()));
        // A locked selected device supplies the LAN IP from its resolved name; otherwise it is
        // read from a preference keyed by dvrLanIp_ plus the prefixed device name.
        if (device == null || !device.isSelectionLocked()) {
            dvrLanIP = PreferenceStore.getString(this.context, "dvrLanIp_" + TivoSeriesUtils.addTsnPrefix(deviceTcdUri));
        } else {
            dvrLanIP = DeviceManager.getInstance().getCurrentSelectedDevice().getSelection().resolveValue().getName();
        }
        AcquireResponse acquireResponse2 = new AcquireResponse(this.mapper, sessionInfo);
        authorizeStream(deviceTcdUri, dvrLanIP, new SessionAcquireForwarder(this, acquireResponse2, callback));
    }

    public void extendSession(TranscoderSessionInfo transcoderSessionInfo, TranscoderResponseHandler<TranscoderResponse> callback) {
        // The version-6 URL is built for every version. Older versions then build and send a
        // second URL that extends the application's stored session with duration 60.
        String extendSessionURL = buildSysInfoUrl("control?config=session&action=extend&tsn=%s&id=%s&ifver=%s", urlEncode(transcoderSessionInfo.getTranscoderName()), transcoderSessionInfo.getStreamingUrl(), interfaceVersion);
        if (transcoderSessionInfo.getSvcInfo().getVersion().intValue() >= 6) {
            this.requester.sendRequest(extendSessionURL, 15000, null, new TranscoderResponse(), callback);
            return;
        }
        // The application context must implement ServiceHost or this cast throws
        // ClassCastException; its tag serves as the session id.
        String sessionId = ((ServiceHost) this.context.getApplicationContext()).getTag();
        this.requester.sendRequest(buildSysInfoUrl("control?config=session&action=extend&duration=%d&sessionid=%s", Integer.valueOf(60), sessionId), 15000, null, new TranscoderResponse(), callback);
    }

    public void releaseStreamSession(TranscoderSessionInfo transcoderSessionInfo, TranscoderResponseHandler<TranscoderResponse> callback) {
        // Version 6 and above release by streaming id. Older versions release the application's
        // stored session id through releaseSession, which sends an empty POST body.
        if (transcoderSessionInfo.getSvcInfo().getVersion().intValue() >= 6) {
            this.requester.sendRequest(buildSysInfoUrl("control?config=session&action=release&id=%s&ifver=%s", transcoderSessionInfo.getStreamingUrl(), interfaceVersion), 15000, null, new TranscoderResponse(), callback);
        } else {
            releaseSession(((ServiceHost) this.context.getApplicationContext()).getTag(), new ReleaseForwarder(this, callback));
        }
    }

    public void fetchDaktSession(TranscoderResponseHandler<WhiteBoxKeyResponse> callback) {
        // Adds &away=1 only in relay mode; the uuid is the application's stored session id.
        this.requester.sendRequest(buildSessionStreamingUrl("session.dakt?uuid=%s&keyver=%s%s", new Object[]{urlEncode(getSessionId()), protocolVersion, isLocalMode() ? "" : "&away=1"}), 15000, null, new WhiteBoxKeyResponse(this.mapper), callback);
    }

    /**
     * Returns the .m3u8 playlist URL for a session, or null when no endpoint host is known. The
     * host is the locked selected device's resolved name, else this client's host, and a non-blank
     * DebugSsIpAddress preference overrides both. Local URLs use http, that host and httpPort.
     * Relay URLs use the unsecured tokened base, which takes this.host instead of the override.
     * recordingId is set to the session id first so the relay token covers it.
     */
    public String getStreamingUrl(TranscoderSessionInfo sessionInfo) {
        String tConnection;
        int tPort;
        String tId;
        String vcPrefix;
        String txcoderHost = this.host;
        this.recordingId = sessionInfo.getSessionId();
        ServiceEntry device = DeviceManager.getInstance().getTranscoderDeviceById(TivoSeriesUtils.addTsnPrefix(ApplicationPreferences.getSelectedStreamingDevice()));
        if (!(device == null || !device.isSelectionLocked() || device.getSelection().resolveValue() == null)) {
            txcoderHost = device.getSelection().resolveValue().getName();
        }
        String tEndPoint = PreferenceStore.getString(this.context, "DebugSsIpAddress");
        if (StringHelper.isNotBlank(tEndPoint)) {
            AppLogger.logWarning("Transcoder", "Override trans-coder IP from Pref");
        } else {
            tEndPoint = txcoderHost;
        }
        String resultURL = null;
        if (tEndPoint == null) {
            AppLogger.logWarning("Transcoder", "No trans-coder IP found");
        } else {
            boolean local = isLocalMode();
            if (local) {
                tConnection = "http://";
            } else {
                tConnection = "https://";
            }
            if (local) {
                tPort = this.httpPort;
            } else {
                tPort = this.httpsPort;
            }
            if (sessionInfo.getSvcInfo().getVersion().intValue() >= 6) {
                if (local) {
                    tId = "session-streaming";
                } else {
                    tId = "ss";
                }
                if (local) {
                    resultURL = tConnection + tEndPoint + ":" + tPort + "/" + tId + "/" + sessionInfo.getStreamingUrl() + ".m3u8";
                } else {
                    this.recordingId = "";
                    resultURL = buildBaseUrl(tId, false) + sessionInfo.getStreamingUrl() + ".m3u8";
                }
            } else {
                if (local) {
                    vcPrefix = "live-streaming";
                } else {
                    vcPrefix = "ls";
                }
                if (local) {
                    resultURL = tConnection + tEndPoint + ":" + tPort + "/" + vcPrefix + "/" + sessionInfo.getTranscoderName() + "/" + sessionInfo.getSessionId() + ".m3u8";
                } else {
                    // Versions below 6 add relay/, the transcoder name and the session id after
                    // the ls base.
                    resultURL = buildBaseUrl(vcPrefix, false) + "relay/" + sessionInfo.getTranscoderName() + "/" + sessionInfo.getSessionId() + ".m3u8";
                }
            }
            AppLogger.logWarning("Transcoder", "getStreamingUrl url=" + resultURL);
        }
        return resultURL;
    }

    private String getSessionId() {
        return ((ServiceHost) this.context.getApplicationContext()).getTag();
    }

    /**
     * Builds a top.m3u8 URL on the bandwidth-test path, fires a request for it whose outcome is
     * only logged, and returns the same URL. A selected device must exist, because its lock state
     * is read unconditionally. A locked device with a non-null argument gets a direct http URL on
     * the device's resolved host and port under bwtest. Otherwise the relay URL uses the secure
     * address on port 80 under bw, tokened with an empty first part.
     */
    public static String requestBandwidthTest(String tcdId, ServiceEntry device, Context context2) {
        String bw;
        String url;
        String str = "";
        boolean locked = DeviceManager.getInstance().getCurrentSelectedDevice().isSelectionLocked();
        if (locked) {
            bw = "bwtest";
        } else {
            bw = "bw";
        }
        if (device == null || !locked) {
            String host2 = PreferenceStore.getString(context2, "secureAddress", "").isEmpty() ? "oohproxy.example" : PreferenceStore.getString(context2, "secureAddress");
            String baseUrl = String.format("http://%s:%s/OOHStream/%s/%s/", new Object[]{host2, Integer.valueOf(80), TivoSeriesUtils.removeTsnPrefix(tcdId), bw});
            long timestamp = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000;
            String mediaKey2 = DeviceManager.getInstance().getCurrentSelectedDevice().getTranscoder().getLabel();
            // Builds the same text computeSha1Token would for an empty recording id:
            // ":timestamp:label".
            String token = String.format("%s:%s:%s", new Object[]{str, Long.toString(timestamp), mediaKey2});
            MessageDigest m = null;
            try {
                MessageDigest m2 = MessageDigest.getInstance("SHA-1");
                m2.reset();
                m2.update(token.getBytes("utf8"));
                m = m2;
            } catch (NoSuchAlgorithmException e) {
                AppLogger.logInfo("Transcoder", "getSha1TokenFromTimeStamp: NoSuchAlgorithm");
            } catch (UnsupportedEncodingException e2) {
                AppLogger.logInfo("Transcoder", "getSha1TokenFromTimeStamp: UnsupportedEncoding");
            }
            str = toHex(m.digest());
            AppLogger.logError("Transcoder", "token = " + str);
            url = String.format("%s%s:%s/", new Object[]{baseUrl, Long.toString(timestamp), str});
        } else {
            url = String.format("http://%s:%d/%s/", new Object[]{device.getSelection().resolveValue().getName(), Integer.valueOf(device.getSelection().resolveValue().getNumber()), bw});
        }
        new TranscoderRequester(context2).sendRequest(url + "top.m3u8", 15000, null, new TranscoderResponse(), new ProxyEnableCallback());
        return url + "top.m3u8";
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.conviva.ConvivaContentInfo;
import com.conviva.LivePass;

import java.util.HashMap;
import java.util.Map;

/**
 * The adapter between convinca tracker and its usage.
 */
public class ConvivaAdapter extends TrackerAdapter {

    /** The apiKey to use. */
    private String apiKey;
    /** The conviva apiKey/customerkey. */
    private String customerKey;
    /** The network call sign. */
    private String networkCallSign;
    /** The current conviva session id. */
    private int sessionId;
    /** The current player we're using. */
    private Object player;
    /** The player name. */
    private String playerName;
    
    /**
     * Creates a new ConvivaAdapter.
     *
     * @param context
     *            The Android context to create the adapter within.
     * @param apiKey
     *            The API key.
     * @param customerKey
     * 		the conviva api key for this customer.
     */
    public ConvivaAdapter(Context context, String apiKey, String customerKey) {
        // Stays -1 until a session is created; endSession() only cleans up ids of 0 or more.
        super(context);
        this.apiKey = apiKey;
        this.customerKey = customerKey;
        this.playerName = "Example Android";
        this.sessionId= -1;
    }

    /**
     * Start the conviva session.
     */
    @Override
    public void start() {
        try {
        	// LivePass must be initialized before createSession, sendEvent or reportError. A
        	// failure here is logged and swallowed, so start() always returns normally.
        	LivePass.init(customerKey, getContext());
        	AppLogger.logError("SilverStreakConvivaAdapter", "Adpter registred");
        } catch (Exception exception) {
        	AppLogger.logInfoWithError(
        			"SilverStreakConvivaAdapter",
        			"Failed to initialize the Conviva API.", exception);
        }
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public void onResume(Activity activity) {
        // No implementation needed.
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public void onPause(Activity activity) {
        // No implementation needed.
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public void flush() {
        // No implementation needed.
    }

    /**
     * Gets the Params and process the event.
     **/
    @Override
    protected void onErrorEvent(final RequestParams requestParam) {

        // The event chosen here drives the switch below. Switching on a null enum value throws
        // NullPointerException.
        final PlayerEvent playerEvent = requestParam
                .getListener();

        // Built for every event, even those that never use it. Building it also runs the network
        // lookup, which updates the call sign.
        final ConvivaContentInfo parms = buildContentInfo(requestParam);

        switch (playerEvent) {
        case MEDIA_OPEN:
            // Kept until a close event clears it. Error events end the session but leave it set.
            player = requestParam.getPayload();
            if (player != null) {
                if (sessionId >= 0) {
                    endSession();
                }
                startSession(player, parms);
            } else {
                AppLogger
                        .logInfo("SilverStreakConvivaAdapter",
                                "Media Open event was passed a null player instance.");
            }
            break;
        case MEDIA_CLOSE_EOF:
        	// Sent before endSession(), and it is not tied to sessionId. Each send gets its own
        	// copy of the tags.
        	LivePass.sendEvent("streaming_session_end", 
        			new HashMap<String, String>(buildEventTags(requestParam)));
            endSession();
            player = null;
            break;
        case MEDIA_CLOSE:
            endSession();
            player = null;
            break;
        case MEDIA_ERROR:
        case MEDIA_DRM_ERROR:
            AppLogger.logWarning("SilverStreakConvivaAdapter",
                    "Media Error/DRM Error occurred: "
                            + requestParam.getToken());
            // Reports against the current sessionId, which is -1 when no session was created.
            LivePass.reportError(sessionId, requestParam
                    .getToken(), 1);
            endSession();
            break;
        case BUTTON_CLICK:
        	// A null location falls through to the generic "button_click" event.
        	String buttonName = requestParam.getLocation();
        	if (buttonName != null && buttonName.equals("switch_on_tv_button")) {
        		LivePass.sendEvent("switchToTv", 
        				new HashMap<String, String>(buildEventTags(requestParam)));
        	} else if (buttonName != null && buttonName.equals("play_button") && requestParam.isHidden() == true) {
        		// A play button only counts as a resume when isHidden() is true. Otherwise it is
        		// sent as "button_click".
        		LivePass.sendEvent("resumeFromPause", 
        				new HashMap<String, String>(buildEventTags(requestParam)));
        	} else if (buttonName != null && buttonName.equals("info_button")) {
        		LivePass.sendEvent("showInfo", 
        				new HashMap<String, String>(buildEventTags(requestParam)));
        	} else if (buttonName != null && buttonName.equals("captions_on_button")) {
        		// Both caption buttons send "captions". Only the caps_on/caps_off tags from
        		// buildEventTags tell them apart, and only when isActive() is true.
        		LivePass.sendEvent("captions", 
        				new HashMap<String, String>(buildEventTags(requestParam)));
        	} else if (buttonName != null && buttonName.equals("captions_off_button")) {
        		LivePass.sendEvent("captions", 
        				new HashMap<String, String>(buildEventTags(requestParam)));
        	} else {
        		LivePass.sendEvent("button_click", 
        				new HashMap<String, String>(buildEventTags(requestParam)));
        	}
        // BUTTON_CLICK has no break and falls into default, which only breaks.
        default:
            break;
        }
    }

    /**
     * Gets the Application Mode.
     *
     * @param params RequestParams instance.
     * @return Application Mode.
     */
    private String getAppMode(final RequestParams params) {
        // Requires a selected device. Local devices report the local mode string, all others the
        // away string.
        if (DeviceManager.getInstance().getCurrentSelectedDevice().isSelectionLocked()) {
            return params.getContext().getString(ResourceIds.APP_MODE_LOCAL);
        } else {
            return params.getContext().getString(ResourceIds.APP_MODE_AWAY);
        }
    }
    
    /**
     * Builds the device information.
     *
     * @return The device information.
     */
    private HashMap<String, String> buildDeviceInfo() {
        // Capture the device information
        final HashMap<String, String> deviceInfo =
                new HashMap<String, String>();
        // A fresh map is built on every call, so callers can add their own tags without touching
        // other events.
        final String deviceType = ProgramUtils.getDeviceTypeText(getContext());
        final String modelName = android.os.Build.MODEL;
        final String deviceManufacturerName =
                android.os.Build.MANUFACTURER;
        final String osVersion = android.os.Build.VERSION.RELEASE;
        // Sent as a decimal string, e.g. version 42 becomes "42".
        final String appVersion =
                Integer.toString(ApplicationPreferences.getAppVersion());

        deviceInfo.put("deviceType", deviceType);
        deviceInfo.put("deviceModel", modelName);
        deviceInfo.put("manufacturer", deviceManufacturerName);
        deviceInfo.put("os", "Android");
        deviceInfo.put("osVersion", osVersion);
        deviceInfo.put("appVersion", appVersion);

        return deviceInfo;

    }
    
    /**
     * Build the content info.
     *
     * @param requestParam the request params values.
     * @return the content info.
     */
    private ConvivaContentInfo buildContentInfo(final RequestParams requestParam) {
        final StreamMetadata metadata = requestParam.getHandler();
        /** The content info to construct. */
        final ConvivaContentInfo contentInfo = new ConvivaContentInfo(
                describeContent(metadata), buildEventTags(requestParam));

        // CDN name is required; our own CDN is reported as "INHOUSE".
        contentInfo.defaultReportingCdnName = "INHOUSE";

        // The stream URL is the first resource id, if there is one.
        contentInfo.streamUrl = "";
        // Only the first resource id is used. With no ids, streamUrl stays "".
        if (metadata != null && metadata.getStreamingSession() != null) {
        	
            final ResourceId resourceId = metadata.getStreamingSession();
            if (resourceId.hasIds() && resourceId.getIdCount() > 0) {
            	contentInfo.streamUrl = resourceId.getId(0);
            }
        }
        // Content with no metadata is reported as not live.
        if (metadata != null) {
            contentInfo.isLive = metadata.isLive();
        } else {
            contentInfo.isLive = false;
        }
        contentInfo.playerName = playerName;
        // The viewer id is the selected device's tsn after TivoSeriesUtils strips its prefix.
        contentInfo.viewerId = 
        		TivoSeriesUtils.removeTsnPrefix(DeviceManager.getInstance().getCurrentSelectedDevice().getTranscoderName());
        
        return contentInfo;
    }

    /**
     * Builds a map of optional tags (meta data) for later analysis.
     * @param requestParam the request params values.
     * @return The map of tags.
     */
    private Map<String, String> buildEventTags(final RequestParams requestParam) {
        // Each event carries the device fields plus the tags below.
        final HashMap<String, String> eventTags = buildDeviceInfo();
        
        eventTags.put("tsn", ApplicationPreferences.getSelectedStreamingDevice());
        // Must run before getNetworkCallSign(): getNetworkType() updates the call sign as a side
        // effect, so the two values describe the same network.
        eventTags.put("networkType", getNetworkType(requestParam));
        eventTags.put("networkCallSign", getNetworkCallSign());
        eventTags.put("collectionType", getCollectionType(requestParam));
        eventTags.put("appMode", getAppMode(requestParam));
        // When isActive() is true, a non-null location is required, because equals is called on it
        // directly.
        if (requestParam.isActive()) {
            String buttonName = requestParam.getLocation();
            eventTags.put("button_press", "true");
            eventTags.put("button_name", buttonName);
            if (buttonName.equals("info_button")) {
                eventTags.put("show_info", "true");
            }
            if (buttonName.equals("zoom_button")) {
                eventTags.put("zoom", "true");
            }
            if (buttonName.equals("switch_on_tv_button")) {
                eventTags.put("switch_to_tv", "true");
            }
            if (buttonName.equals("done_button")) {
                eventTags.put("done", "true");
            }
            if (buttonName.equals("play_button")) {
                eventTags.put("play", "true");
            }
            if (buttonName.equals("pause_button")) {
                eventTags.put("pause", "true");
            }
            if (buttonName.equals("skip_forward_button")) {
                eventTags.put("skip_forward", "true");
            }
            if (buttonName.equals("skip_backward_button")) {
                eventTags.put("skip_backward", "true");
            }
            if (buttonName.equals("captions_on_button")) {
                eventTags.put("caps_on", "true");
            }
            if (buttonName.equals("captions_off_button")) {
                eventTags.put("caps_off", "true");
            }
            // Sends "true" or "false". isReadOnly() must not return null.
            eventTags.put("caps", requestParam.isReadOnly().toString());
        }
        return eventTags;

    }

    /**
     * Gets the collection type.
     *
     * @param requestParam request param values
     * @return the collection type
     */
    private String getCollectionType(final RequestParams requestParam) {
        // Any nonzero movie year counts as "movie". A year of 0 or missing metadata counts as "series".
        if (requestParam.getHandler() != null && requestParam.getHandler().getMovieYear() != 0) {
            return "movie";
        } else {
            return "series";
        }
    }
    
    /**
     * Returns the network type, wifi or moible.
     *
     * @param requestParam the params send from event listener.
     * @return the type of network.
     */
    private String getNetworkType(final RequestParams requestParam) {
        // Always overwritten below. Every non-Wi-Fi network type is reported as mobile.
        String networkType = "";
        ConnectivityManager connectionManager =
                (ConnectivityManager) requestParam.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =
                connectionManager.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when there is no active network; that is reported as mobile.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType =
                    requestParam.getContext()
                    .getString(ResourceIds.APP_NETWORK_WIFI);

            final WifiManager wifiManager =
                    (WifiManager) requestParam.getContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    DetailedState state = WifiInfo.getDetailedStateOf(
                            wifiInfo.getSupplicantState());
                    // The call sign only changes while connected or obtaining an address.
                    // Otherwise the previous value is kept.
                    if (state == DetailedState.CONNECTED
                            || state == DetailedState.OBTAINING_IPADDR) {
                        setNetworkCallSign(wifiInfo.getSSID());
                    }
                }
            }
        } else {
            networkType = requestParam.getContext()
                    .getString(ResourceIds.APP_NETWORK_MOBILE);
            final TelephonyManager telephonyManager =
                    (TelephonyManager) requestParam.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // The carrier name can be empty, e.g. when no SIM is present.
            setNetworkCallSign(telephonyManager.getNetworkOperatorName());
        }
        return networkType;
    }
    
    /**
     * Convenience method to create a nice name for conviva to display.
     *
     * @param metadata
     *            the metadata to describe.
     * @return A human-friendly name for the content.
     */
    private String describeContent(final StreamMetadata metadata) {
        // Examples: series "News", episode "Monday" gives "News-Monday". Channel 7 titled "Film"
        // gives "[7] Film".
        if (metadata == null) {
            return "N/A";
        } else if (metadata.isRecordingSource() || metadata.isLive()) {
            return String.format("%s-%s", metadata.getTitle(),
                    metadata.getSubtitle());
        } else {
            return String.format("[%s] %s", metadata.getChannelNumber(),
                    metadata.getTitle());
        }
    }
    
    /**
     * Creates a new session.
     *
     * @param sender
     *            The updated player.
     * @param params
     *            The content parameters.
     */
    private void startSession(final Object sender, final ConvivaContentInfo params) {
            try {
            	// sender must be a PlayerControl. A failed cast or session error is logged and
            	// leaves sessionId unchanged.
            	PlayerControl player = (PlayerControl)sender;
            	sessionId = LivePass.createSession(player.getSession(), params);
                AppLogger.logWarning("SilverStreakConvivaAdapter",
                        "Created new session: " + sessionId);
            } catch (Exception exception) {
            	AppLogger.logInfoWithError("SilverStreakConvivaAdapter",
                        "Error occurred creating Conviva session", exception);
            }
    }

    /**
     * Ends the current session.
     */
    private void endSession() {
        // Safe to call repeatedly: with no active session it only logs.
        if (sessionId >= 0) {
            AppLogger.logWarning("SilverStreakConvivaAdapter", "Ending session: " + sessionId);
            LivePass.cleanupSession(sessionId);
            // Reset so later error or close events do not reuse an id that has been cleaned up.
            sessionId = -1;
        } else {
            AppLogger.logError("SilverStreakConvivaAdapter",
                    "End session was requested, but no session was active.");
        }
    }

    /**
     * Gets the network CallSign.
     * @return the networkCallSign
     */
    public String getNetworkCallSign() {
        return networkCallSign;
    }

    /**
     * Sets the network CallSign.
     * @param networkCallSign the networkCallSign to set
     */
    public void setNetworkCallSign(final String networkCallSign) {
        this.networkCallSign = networkCallSign;
    }

}

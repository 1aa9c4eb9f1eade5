/*
 * Decides whether a VOD offer or a linear station can be streamed to this client, and turns that
 * answer into a user-facing dialog. Both streamability checks first test the account's stored
 * streaming entitlement and the session's support flag, then compare each streaming-availability
 * entry's device type and connection type with the caller's, reporting the first failing reason as
 * a StreamableStatus. showStreamabilityDialog maps that status to a StreamingDialogs call, so a
 * caller computes the status first and hands a failing result to it. createVodStreamMetaData
 * gathers the current device type and network type to build playback metadata for an offer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.torvatro.android.application.BasicTivoApplication;

import java.util.ArrayList;

public class StreamHelper {

    /**
     * Returns true only when the station is found and its availability list is more than a single
     * set-top-box entry: [STB] gives false, while [STB, TABLET] or [TABLET] gives true; null
     * arguments, an unknown station or an empty list give false.
     */
    public static boolean hasNonStbStreaming(String providerId, String callSign) {
        boolean isAtMost = false;
        if (providerId != null && callSign != null) {
            Station station = AppGlobals.getServices().getStation(providerId, callSign);
            if (station != null) {
                if (station.getStreamingAvailableOn() == null || station.getStreamingAvailableOn().size() <= 0) {
                    isAtMost = false;
                } else {
                    isAtMost = station.getStreamingAvailableOn().size() != 1
                            || !ClientDeviceType.STB.equals(((StreamingAvailableOn) station.getStreamingAvailableOn().get(0)).getDeviceType());
                }
            }
        }
        return isAtMost;

    }

    /**
     * Checks run in a fixed order and the first failure wins: account entitlement, session VOD
     * support, a null offer, then offer entitlement; only after all of these pass does the device
     * and connection matching run.
     */
    public static StreamableStatus getOfferStreamability(ConnectionType deviceConnectionType, Offer offer, ClientDeviceType deviceType) {

        StreamableStatus result = StreamableStatus.STREAMABLE;
        if (!isAccountEntitled()) {
            return StreamableStatus.NOT_ENTITLED_TO_STREAM_FOR_ACCOUNT;
        } else if (!AppGlobals.getSessionManager().isVodStreamingSupported()) {
            AppLogger.logWarning("StreamHelper", "VOD Streaming not supported");
            return StreamableStatus.NOT_STREAMABLE_FOR_CONTENT;
        } else if (offer == null) {
            AppLogger.logInfo("StreamHelper", "getStationStreamability not streamable because offer is null");
            return StreamableStatus.NOT_STREAMABLE_FOR_CONTENT;
        } else if (!FormatUtils.isEntitled(offer)) {
            return StreamableStatus.NOT_ENTITLED_FOR_OFFER;
        }
        ArrayList<OfferStreamingAvailableOn> availableOn = offer.getStreamingAvailableOn();
        // An offer with no availability entries is treated as unrestricted, unlike a station,
        // where an empty list makes it unstreamable.
        if (availableOn == null || availableOn.isEmpty()) {
            return StreamableStatus.STREAMABLE;
        }

        boolean deviceTypeMatches = false;
        boolean connectionMatches = false;
        // Each flag stays true once set, so the device match and the connection match may come
        // from different entries; for example, entry one with device ANY and no connection type
        // plus entry two with a set-top-box device and the caller's connection type yields
        // STREAMABLE.
        for (OfferStreamingAvailableOn availOn : availableOn) {
            if (!deviceTypeMatches) {
                deviceTypeMatches = matchesDeviceType(availOn.getDeviceType(), deviceType);
            }

            if (!connectionMatches) {
                connectionMatches = matchesConnectionType(deviceConnectionType, availOn.getConnectionType());
            }
            if (deviceTypeMatches && connectionMatches) {
                break;
            }
        }

        result = StreamableStatus.STREAMABLE;
        // A device mismatch is reported ahead of a connection mismatch when both fail.
        if (!deviceTypeMatches) {
            AppLogger.logWarning("StreamHelper", "content not streamable for device");
            result = StreamableStatus.NOT_STREAMABLE_FOR_DEVICE;
        } else if (!connectionMatches) {
            AppLogger.logWarning("StreamHelper", "content not streamable for this deviceConnectionType");
            result = StreamableStatus.NOT_STREAMABLE_FOR_CONNECTION;
        } else {
            AppLogger.logWarning("StreamHelper", "content can be streamed");
        }
        return result;
    }

    /**
     * Follows the same order of checks as getOfferStreamability, but a null station or channel
     * falls into the unsupported-streaming branch, and there is no per-offer entitlement step.
     */
    public static StreamableStatus getChannelStreamability(ConnectionType deviceConnectionType, Station station,
            Channel channel, ClientDeviceType deviceType) {
        StreamableStatus result = StreamableStatus.STREAMABLE;
        if (!isAccountEntitled()) {
            return StreamableStatus.NOT_ENTITLED_TO_STREAM_FOR_ACCOUNT;
        } else if (!AppGlobals.getSessionManager().isLinearStreamingSupported() || station == null || channel == null) {
            AppLogger.logWarning("StreamHelper", "Linear Streaming not supported");
            return StreamableStatus.NOT_STREAMABLE_FOR_CONTENT;
        }

        ArrayList<StreamingAvailableOn> availableOn = station.getStreamingAvailableOn();
        if (availableOn == null || availableOn.size() == 0) {
            AppLogger.logWarning("StreamHelper", "getStationStreamability no  getStreamingAvailableOnArray size "
                    + (availableOn == null ? 0 : availableOn.size()));
            return StreamableStatus.NOT_STREAMABLE_FOR_CONTENT;
        }

        // a station streamable only to the set-top box cannot be streamed here
        if (station.getStreamingAvailableOn().size() == 1
                && ClientDeviceType.STB.equals(((StreamingAvailableOn) station.getStreamingAvailableOn().get(0)).getDeviceType())) {
            return StreamableStatus.NOT_STREAMABLE_FOR_CONTENT;
        }

        boolean deviceTypeMatches = false;
        boolean connectionMatches = false;
        // Connection types are examined only inside entries whose device type matches, and
        // connectionMatches is overwritten for each type tried, so both flags end true only when
        // one matching entry lists a matching connection; the loop stops at the first such entry.
        for (StreamingAvailableOn availOn : availableOn) {
            if (matchesDeviceType(availOn.getDeviceType(), deviceType)) {
                deviceTypeMatches = true;
                for (ConnectionType connection : availOn.getConnectionTypes()) {
                    connectionMatches = matchesConnectionType(deviceConnectionType, connection);
                    if (connectionMatches) {
                        break;
                    }
                }
            }
            if (deviceTypeMatches && connectionMatches) {
                break;
            }
        }

        result = StreamableStatus.STREAMABLE;
        if (!deviceTypeMatches) {
            AppLogger.logWarning("StreamHelper", "content not streamable for device");
            result = StreamableStatus.NOT_STREAMABLE_FOR_DEVICE;
        } else if (!connectionMatches) {
            AppLogger.logWarning("StreamHelper", "content not streamable for this deviceConnectionType");
            result = StreamableStatus.NOT_STREAMABLE_FOR_CONNECTION;
        } else {
            AppLogger.logWarning("StreamHelper", "content can be streamed");
        }
        return result;
    }

    private static boolean matchesConnectionType(ConnectionType desiredConnectioType, ConnectionType availableForConnectionType) {
        // A null offered connection type never matches; an offered ANY matches every requested
        // type, including null.
        return availableForConnectionType != null
                && (availableForConnectionType == desiredConnectioType || availableForConnectionType == ConnectionType.ANY);
    }

    /**
     * Arguments come in the opposite order from matchesConnectionType: offered type first,
     * requested type second. An offered ANY or MOBILE_DEVICE matches any requested type; otherwise
     * only an identical type matches, and a null offered type never does.
     */
    private static boolean matchesDeviceType(ClientDeviceType availableForDeviceType, ClientDeviceType desiredDeviceType) {
        boolean matches = false;
        if (availableForDeviceType != null) {
            if (availableForDeviceType == ClientDeviceType.ANY || availableForDeviceType == ClientDeviceType.MOBILE_DEVICE) {
                matches = true;
            } else if (desiredDeviceType == availableForDeviceType) {
                matches = true;
            }
        }
        return matches;
    }

    /**
     * Account-level entitlement comes from ApplicationPreferences and gates both streamability
     * checks before anything else is looked at.
     */
    private static boolean isAccountEntitled() {
        return ApplicationPreferences.isStreamingEntitled();
    }

    public static void showStreamabilityDialog(Context context, StreamableStatus streamability) {
        // NOT_STREAMABLE_FOR_CONNECTION and NOT_STREAMABLE_FOR_CONTENT both show the
        // network-unavailable dialog; STREAMABLE has no case and reaches the generic
        // problem-streaming dialog with no subscriber id or status.
        switch (streamability) {
            case NOT_ENTITLED_TO_STREAM_FOR_ACCOUNT:
                StreamingDialogs.showStreamingNotEntitledForAccount(context);
                break;
            case NOT_STREAMABLE_FOR_CONNECTION:
                StreamingDialogs.showChannelUnavailableForNetwork(context);
                break;
            case NOT_STREAMABLE_FOR_DEVICE:
                StreamingDialogs.showChannelUnavailableForDevice(context);
                break;
            case NOT_ENTITLED_FOR_OFFER:
                StreamingDialogs.showStreamingNotEntitledForOffer(context);
                break;
            case NOT_STREAMABLE_FOR_CONTENT:
                StreamingDialogs.showChannelUnavailableForNetwork(context);
                break;
            default:
                StreamingDialogs.showProblemStreamingChannel(context, null, null);
        }
    }

    public static StreamMetadata createVodStreamMetaData(Offer offer, Activity owner) {
        // The device type comes from the application's getListener and the connection type from
        // the currently active network, both read at call time.
        ClientDeviceType deviceType = ((BasicTivoApplication) owner.getApplication()).getListener();
        ConnectionType deviceConnectionType = NetworkUtils.getActiveNetworkType(owner);
        StreamMetadata metaData = null;
        // A DataException from the constructor is logged and swallowed, so callers receive null
        // and must check for it before playback.
        try {
            metaData = new StreamMetadata(offer, deviceConnectionType, deviceType);
        } catch (DataException e) {
            AppLogger.logInfoWithError("StreamHelper", "Unable to create Vod StreamMetaData", e);
        }
        return metaData;
    }
}

/*
 * Lists the activation types, each with a wire name used in JSON and a numeric value, and maps
 * wire names back to constants. toString yields the wire name and fromName reverses it, falling
 * back to _TRIO_UNKNOWN_ for any name it does not know.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ApplicationActivationType {

    /**
     * This is the fallback constant; its value Integer.MIN_VALUE lies outside the 1 to 39 range
     * that the other constants use, each value appearing once.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    APP_DEV("appDev", 28),
    AUTHOR_MODE("authorMode", 1),
    CALLER_ID("callerId", 2),
    CLIENT_VOD("clientVod", 24),
    CLIENT_VOD_PLAY("clientVodPlay", 25),
    CONTENT_DELIVERY_SERVICE("contentDeliveryService", 3),
    DISABLE_BEACON("disableBeacon", 4),
    DISABLE_LM_ACCESS("disableLmAccess", 26),
    DISABLE_RTT("disableRtt", 29),
    DISABLE_SIDE_LOAD_IN_HOME("disableSideLoadInHome", 36),
    DISABLE_SIDE_LOAD_OUT_OF_HOME("disableSideLoadOutOfHome", 37),
    DISABLE_STREAM_IN_HOME("disableStreamInHome", 38),
    DISABLE_STREAM_OUT_OF_HOME("disableStreamOutOfHome", 39),
    DLNA_MUSICPHOTOS("dlnaMusicphotos", 31),
    DLNA_VIDEO("dlnaVideo", 32),
    DTV_ATSC("dtvAtsc", 5),
    DTV_HD_ON_LOCAL("dtvHdOnLocal", 6),
    GAMEPAD("gamepad", 35),
    HDUI("hdui", 7),
    HIDE_ADULT("hideAdult", 8),
    HME("hme", 9),
    LIVE_TV_CLIENT("liveTvClient", 30),
    LTS_HOST("ltsHost", 27),
    MULTI_ROOM_STREAMING("multiRoomStreaming", 10),
    MULTI_ROOM_VIEWING("multiRoomViewing", 11),
    MUSIC_PHOTOS("musicPhotos", 12),
    PPV("ppv", 13),
    PURCHASE_PIN("purchasePin", 14),
    REFRESH_GUEST("refreshGuest", 15),
    SWITCHED_DIGITAL_VIDEO("switchedDigitalVideo", 16),
    TIVO_CENTRAL_ONLINE("tivoCentralOnline", 17),
    TIVO_TO_GO("tivoToGo", 18),
    TRIO("trio", 19),
    TUNE_TO_APP("tuneToApp", 20),
    USB_MUSICPHOTOS("usbMusicphotos", 33),
    USB_VIDEO("usbVideo", 34),
    VOD("vod", 21),
    VPN("vpn", 22),
    WATSON("watson", 23);

    private static final Map<String, ApplicationActivationType> byName  = new HashMap<>();
    private static final Map<Integer, ApplicationActivationType> byValue = new HashMap<>();

    static {
        for (ApplicationActivationType candidate : values()) {
            // Keys are wire names, so "callerId" maps to CALLER_ID; since all names are distinct,
            // no entry overwrites another.
            byName.put(candidate.toString(), candidate);
        }
        for (ApplicationActivationType candidate : values()) {
            byValue.put(candidate.getValue(), candidate);
        }
    }

    private String  name;
    private Integer value;

    private ApplicationActivationType(String name, Integer value) {
        this.name  = name;
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public static ApplicationActivationType fromName(String name) {
        ApplicationActivationType candidate = byName.get(name);

        // A null or unknown name, such as "CALLER_ID" in constant spelling, gives _TRIO_UNKNOWN_
        // rather than null or an exception.
        return (candidate != null) ? candidate : ApplicationActivationType._TRIO_UNKNOWN_;
    }
}

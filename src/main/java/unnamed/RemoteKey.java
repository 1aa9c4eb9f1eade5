/*
 * Lists remote-control keys, each pairing the text label used in JSON with an integer code. The
 * static block indexes every constant by label and by code once, at class load. It runs after all
 * constants are built, so values() is complete by then. fromLabel turns a label read from a
 * message back into a constant and falls back to the sentinel for any label it cannot match.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

// used in KeyEventMessage
public enum RemoteKey {
    /**
     * Sentinel returned by fromLabel for unmatched labels; its code, Integer.MIN_VALUE, differs
     * from the positive codes of all the real keys.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_",Integer.MIN_VALUE),
    ACTION_A("actionA",1),
    ACTION_B("actionB",2),
    ACTION_C("actionC",3),
    ACTION_D("actionD",4),
    ACTIVE("active",5),
    ADVANCE("advance",6),
    ASCII("ascii",7),
    ASPECT_CORRECTION_FULL("aspectCorrectionFull",8),
    ASPECT_CORRECTION_PANEL("aspectCorrectionPanel",9),
    ASPECT_CORRECTION_WIDE_ZOOM("aspectCorrectionWideZoom",10),
    ASPECT_CORRECTION_ZOOM("aspectCorrectionZoom",11),
    BACK("back",12),
    CC_OFF("ccOff",71),
    CC_ON("ccOn",14),
    CHANNEL_DOWN("channelDown",15),
    CHANNEL_UP("channelUp",16),
    CLEAR("clear",17),
    DELIMITER("delimiter",18),
    DIRECTV("directv",19),
    DISPLAY("display",20),
    DISPLAY_AND_DOWN("displayAndDown",21),
    DISPLAY_AND_LEFT("displayAndLeft",22),
    DISPLAY_AND_RIGHT("displayAndRight",23),
    DISPLAY_AND_UP("displayAndUp",24),
    DOWN("down",25),
    ENTER("enter",26),
    EXIT("exit",27),
    FORWARD("forward",28),
    GUIDE("guide",29),
    INFO("info",30),
    LEFT("left",31),
    LIVE_TV("liveTv",32),
    NOW_SHOWING("nowShowing",33),
    NUM_0("num0",34),
    NUM_1("num1",35),
    NUM_2("num2",36),
    NUM_3("num3",37),
    NUM_4("num4",38),
    NUM_5("num5",39),
    NUM_6("num6",40),
    NUM_7("num7",41),
    NUM_8("num8",42),
    NUM_9("num9",43),
    OPTIONS("options",44),
    PAUSE("pause",45),
    PIP("pip",46),
    PLAY("play",47),
    RECORD("record",48),
    REPLAY("replay",49),
    REVERSE("reverse",50),
    RIGHT("right",51),
    SELECT("select",52),
    SLOW("slow",53),
    STANDBY("standby",54),
    STOP("stop",72),
    SUBTITLES("subtitles",73),
    TEXT("text",74),
    THUMBS_DOWN("thumbsDown",55),
    THUMBS_UP("thumbsUp",56),
    TIVO("tivo",57),
    TUNER_SWITCH("tunerSwitch",58),
    UP("up",59),
    VIDEO_FORMAT("videoFormat",60),
    VIDEO_MODE_FIXED_1080I("videoModeFixed1080i",61),
    VIDEO_MODE_FIXED_480I("videoModeFixed480i",62),
    VIDEO_MODE_FIXED_480P("videoModeFixed480p",63),
    VIDEO_MODE_FIXED_720P("videoModeFixed720p",64),
    VIDEO_MODE_HYBRID("videoModeHybrid",65),
    VIDEO_MODE_HYBRID_1080I("videoModeHybrid1080i",66),
    VIDEO_MODE_HYBRID_720P("videoModeHybrid720p",67),
    VIDEO_MODE_NATIVE("videoModeNative",68),
    VIDEO_ON_DEMAND("videoOnDemand",69),
    ZOOM("zoom",70),
    ;

    /**
     * Keyed by toString, which returns the label, so lookups use strings such as "channelUp", not
     * constant names.
     */
    private static final Map<String, RemoteKey> BY_LABEL = new HashMap<String, RemoteKey>();
    private static final Map<Integer, RemoteKey> BY_CODE = new HashMap<Integer, RemoteKey>();

    static {
        // Values placed in these maps are the constants themselves, keyed by their label and their
        // code.
        for (RemoteKey e: values()) {
            BY_LABEL.put(e.toString(), e);
        }
        for (RemoteKey e: values()) {
            BY_CODE.put(e.getCode(), e);
        }
    }

    private String label;
    /**
     * The code is stored boxed but is never null, since each constant passes a literal; getCode
     * unboxes it to int.
     */
    private Integer code;

    private RemoteKey(String label, Integer code) {
        this.label = label;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
    /**
     * Overrides the default name-based toString, so JSON output and BY_LABEL both use the label.
     */
    public final String toString() {
        return this.label;
    }

    public static RemoteKey fromLabel(String label) {
        RemoteKey x = BY_LABEL.get(label);
        // Matching is exact and case-sensitive: "channelUp" gives CHANNEL_UP, but "CHANNEL_UP"
        // gives _TRIO_UNKNOWN_. A null label also gives the sentinel, because HashMap.get(null)
        // returns null here.
        return x != null ? x : _TRIO_UNKNOWN_;
    }
}

/*
 * Names the groups that settings are organised into, each with a wire name such as
 * "parentalControls" and an integer code from 1 to 7. Static blocks build the lookup tables when
 * the enum loads, and fromName uses them to decode names read from JSON.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum SettingGroup {

    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", -2147483648),
    AUDIO("audio", 1),
    DISPLAY("display", 2),
    PARENTAL_CONTROLS("parentalControls", 3),
    RECORDING("recording", 4),
    STANDBY_MODE("standbyMode", 5),
    SYSTEM_INFO("systemInfo", 6),
    VIDEO("video", 7);

    private static final Map<String, SettingGroup> byName = new HashMap<String, SettingGroup>();

    static {
        for(SettingGroup item : SettingGroup.values()) byName.put(item.toString(), item);
    }

    private static final Map<Integer, SettingGroup> byValue = new HashMap<Integer, SettingGroup>();

    static {
        for(SettingGroup item : SettingGroup.values()) byValue.put(item.getCode(), item);
    }

    private String wireName;
    private Integer code;

    SettingGroup(String wireName, Integer code) {
        this.wireName = wireName;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final String toString() {
        return wireName;
    }

    /**
     * Returns _TRIO_UNKNOWN_ for any name not in the table, so callers such as
     * SettingsGet.populate never receive null.
     */
    public static SettingGroup fromName(String name) {
        SettingGroup item = byName.get(name);
        if(item == null) item = _TRIO_UNKNOWN_;
        return item;
    }
}

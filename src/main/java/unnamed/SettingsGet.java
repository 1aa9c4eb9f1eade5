/*
 * Requests settings for a body or user, optionally limited to one setting group or to default
 * values. The fields are filled only through populate, and toJson writes those that are non-null,
 * so an empty request serialises to just its type entry.
 */
package unnamed;

public class SettingsGet extends JsonModel {

    private String bodyId;
    /**
     * Boxed so that null means the flag was never given; an explicit false is still written, as
     * "defaults":"false".
     */
    private Boolean defaults;
    private SettingGroup settingGroup;
    private String userId;

    @Override
    void populate(Dict dict) {
        if(dict.countOf("bodyId") > 0) this.bodyId = dict.getString("bodyId", 0); ;
        if(dict.countOf("defaults") > 0) this.defaults = dict.getBoolean("defaults", 0);
        // An unmatched group name becomes SettingGroup._TRIO_UNKNOWN_, which toJson would then
        // send as that literal wire name.
        if(dict.countOf("settingGroup") > 0) this.settingGroup = SettingGroup.fromName(dict.getString("settingGroup", 0)); ;
        if(dict.countOf("userId") > 0) this.userId = dict.getString("userId", 0); ;
    }

    @Override
    String toJson() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("{\"type\":" + "\"" + getType() + "\"");
        if(bodyId != null) {
            buffer.append(",");
            buffer.append("\"bodyId\":" + "\"" + bodyId + "\"");
        }
        if(defaults != null) {
            buffer.append(",");
            buffer.append("\"defaults\":" + "\"" + defaults + "\"");
        }
        if(settingGroup != null) {
            buffer.append(",");
            buffer.append("\"settingGroup\":" + "\"" + settingGroup + "\"");
        }
        if(userId != null) {
            buffer.append(",");
            buffer.append("\"userId\":" + "\"" + userId + "\"");
        }
        buffer.append("}");
        return buffer.toString();
    }

    public SettingsGet() {
        super("settingsGet");
    }

    @Override
    public String toString() {
        return "settingsGet";
    }
}

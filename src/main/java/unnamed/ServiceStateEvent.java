/*
 * Carries a snapshot of service status: three flags, a host availability value and a ServiceState.
 * populate reads each one from a Dict when present and toJson writes them back. There are no
 * accessors, so the fields are reached only through these two methods.
 */
package unnamed;

public class ServiceStateEvent extends JsonModel {

    /**
     * The three flags are primitives, so a missing key leaves them false and toJson always writes
     * them, unlike mindAvailability and serviceState, which are skipped when null.
     */
    private boolean easModeEnabled;
    private boolean hardDriveFunctional;
    private HostStatus mindAvailability;
    private boolean serviceEnabled;
    private ServiceState serviceState;

    @Override
    void populate(Dict dict) {
        if(dict.countOf("easModeEnabled") > 0) this.easModeEnabled = dict.getBoolean("easModeEnabled", 0);
        if(dict.countOf("hardDriveFunctional") > 0) this.hardDriveFunctional = dict.getBoolean("hardDriveFunctional", 0);
        if(dict.countOf("mindAvailability") > 0) this.mindAvailability = HostStatus.fromString(dict.getString("mindAvailability", 0)); ;
        if(dict.countOf("serviceEnabled") > 0) this.serviceEnabled = dict.getBoolean("serviceEnabled", 0);
        // An unknown state name maps to ServiceState._TRIO_UNKNOWN_ rather than null, so toJson
        // then writes "serviceState":"_TRIO_UNKNOWN_".
        if(dict.countOf("serviceState") > 0) this.serviceState = ServiceState.fromName(dict.getString("serviceState", 0)); ;
    }

    @Override
    String toJson() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("{\"type\":" + "\"" + getType() + "\"");
        buffer.append(",");
        // Flags are written as quoted strings, e.g. "easModeEnabled":"false".
        buffer.append("\"easModeEnabled\":" + "\"" + easModeEnabled + "\"");
        buffer.append(",");
        buffer.append("\"hardDriveFunctional\":" + "\"" + hardDriveFunctional + "\"");
        if(mindAvailability != null) {
            buffer.append(",");
            buffer.append("\"mindAvailability\":" + "\"" + mindAvailability + "\"");
        }
        buffer.append(",");
        buffer.append("\"serviceEnabled\":" + "\"" + serviceEnabled + "\"");
        if(serviceState != null) {
            buffer.append(",");
            buffer.append("\"serviceState\":" + "\"" + serviceState + "\"");
        }
        buffer.append("}");
        return buffer.toString();
    }

    public ServiceStateEvent() {
        super("serviceStateEvent");
    }

    @Override
    public String toString() {
        return "serviceStateEvent";
    }
}

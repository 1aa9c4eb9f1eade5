/*
 * Holds one JSON object of port-forwarding and tunnel status values as a Jackson data-binding
 * bean. When reading, Jackson fills each named field through its annotated setter. When writing,
 * it reads the fields back through the annotated getters, emits keys in the order the class-level
 * list gives and skips any that are null. Keys the class does not name are not rejected: the
 * any-setter puts them into one map and the any-getter writes them back out, so a read-then-write
 * round trip keeps them. No field is checked or converted, and values are kept exactly as parsed.
 */
package com.torvatro.android.streaming.schema;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Because of NON_NULL, a bean whose fields were never set serializes to an empty object plus
 * whatever sits in the extra-property map, and a key that arrived as JSON null is dropped on
 * output rather than written as null. The order list below affects output only, so input keys may
 * come in any order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "majorVersion",
    "minorVersion",
    "portForwardFEnabled",
    "portForwardNextUpdate",
    "portForwardLastUpdate",
    "portForwardLastStatus",
    "port49151ExternalPort",
    "port49152ExternalPort",
    "port1413ExternalPort",
    "port49151TestStatus",
    "port49152TestStatus",
    "port1413TestStatus",
    "routerConfigType",
    "glideFEnabled",
    "glideFHaveInstructions",
    "glideTunnelStatus"
})
public class OohInfo {
    // Every field is a boxed type, so a key missing from the input leaves null, which callers can
    // tell apart from a real 0. Unboxing one of these getters' results into an int without a null
    // check throws NullPointerException.
    @JsonProperty("majorVersion")
    private Integer majorVersion;
    @JsonProperty("minorVersion")
    private Integer minorVersion;
    @JsonProperty("portForwardFEnabled")
    private Integer portForwardFEnabled;
    // Long rather than Integer, so a value beyond the 32-bit range, for example 4294967296, is
    // stored intact instead of failing to bind with a numeric range error; portForwardLastUpdate
    // below is handled the same way.
    @JsonProperty("portForwardNextUpdate")
    private Long portForwardNextUpdate;
    @JsonProperty("portForwardLastUpdate")
    private Long portForwardLastUpdate;
    @JsonProperty("portForwardLastStatus")
    private Integer portForwardLastStatus;
    // The same key string is named on the field, the getter, the setter and in the order list.
    // Keep all four in step when renaming, or Jackson will no longer treat them as one property.
    @JsonProperty("port49151ExternalPort")
    private Integer port49151ExternalPort;
    @JsonProperty("port49152ExternalPort")
    private Integer port49152ExternalPort;
    @JsonProperty("port1413ExternalPort")
    private Integer port1413ExternalPort;
    @JsonProperty("port49151TestStatus")
    private Integer port49151TestStatus;
    @JsonProperty("port49152TestStatus")
    private Integer port49152TestStatus;
    @JsonProperty("port1413TestStatus")
    private Integer port1413TestStatus;
    @JsonProperty("routerConfigType")
    private Integer routerConfigType;
    @JsonProperty("glideFEnabled")
    private Integer glideFEnabled;
    @JsonProperty("glideFHaveInstructions")
    private Integer glideFHaveInstructions;
    @JsonProperty("glideTunnelStatus")
    private Integer glideTunnelStatus;
    // Created together with the bean, so the any-setter can put into it without a null check. It
    // is a plain HashMap: it is not synchronized, and its iteration order, which decides the order
    // extra keys are written in, is unspecified.
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The majorVersion
     */
    @JsonProperty("majorVersion")
    public Integer getMajorVersion() {
        // Returns the stored Integer itself, or null when the key was absent; every getter in this
        // class works the same way.
        return majorVersion;
    }

    /**
     * 
     * @param majorVersion
     *     The majorVersion
     */
    @JsonProperty("majorVersion")
    public void setMajorVersion(Integer majorVersion) {
        // Setters accept null and store it as is; with NON_NULL in force, a null passed here
        // removes the key from the next serialized output.
        this.majorVersion = majorVersion;
    }

    /**
     * 
     * @return
     *     The minorVersion
     */
    @JsonProperty("minorVersion")
    public Integer getMinorVersion() {
        return minorVersion;
    }

    /**
     * 
     * @param minorVersion
     *     The minorVersion
     */
    @JsonProperty("minorVersion")
    public void setMinorVersion(Integer minorVersion) {
        this.minorVersion = minorVersion;
    }

    /**
     * 
     * @return
     *     The portForwardFEnabled
     */
    @JsonProperty("portForwardFEnabled")
    public Integer getPortForwardFEnabled() {
        return portForwardFEnabled;
    }

    /**
     * 
     * @param portForwardFEnabled
     *     The portForwardFEnabled
     */
    @JsonProperty("portForwardFEnabled")
    public void setPortForwardFEnabled(Integer portForwardFEnabled) {
        this.portForwardFEnabled = portForwardFEnabled;
    }

    /**
     * 
     * @return
     *     The portForwardNextUpdate
     */
    @JsonProperty("portForwardNextUpdate")
    public Long getPortForwardNextUpdate() {
        return portForwardNextUpdate;
    }

    /**
     * 
     * @param portForwardNextUpdate
     *     The portForwardNextUpdate
     */
    @JsonProperty("portForwardNextUpdate")
    public void setPortForwardNextUpdate(Long portForwardNextUpdate) {
        this.portForwardNextUpdate = portForwardNextUpdate;
    }

    /**
     * 
     * @return
     *     The portForwardLastUpdate
     */
    @JsonProperty("portForwardLastUpdate")
    public Long getPortForwardLastUpdate() {
        return portForwardLastUpdate;
    }

    /**
     * 
     * @param portForwardLastUpdate
     *     The portForwardLastUpdate
     */
    @JsonProperty("portForwardLastUpdate")
    public void setPortForwardLastUpdate(Long portForwardLastUpdate) {
        this.portForwardLastUpdate = portForwardLastUpdate;
    }

    /**
     * 
     * @return
     *     The portForwardLastStatus
     */
    @JsonProperty("portForwardLastStatus")
    public Integer getPortForwardLastStatus() {
        return portForwardLastStatus;
    }

    /**
     * 
     * @param portForwardLastStatus
     *     The portForwardLastStatus
     */
    @JsonProperty("portForwardLastStatus")
    public void setPortForwardLastStatus(Integer portForwardLastStatus) {
        this.portForwardLastStatus = portForwardLastStatus;
    }

    /**
     * 
     * @return
     *     The port49151ExternalPort
     */
    @JsonProperty("port49151ExternalPort")
    public Integer getPort49151ExternalPort() {
        return port49151ExternalPort;
    }

    /**
     * 
     * @param port49151ExternalPort
     *     The port49151ExternalPort
     */
    @JsonProperty("port49151ExternalPort")
    public void setPort49151ExternalPort(Integer port49151ExternalPort) {
        this.port49151ExternalPort = port49151ExternalPort;
    }

    /**
     * 
     * @return
     *     The port49152ExternalPort
     */
    @JsonProperty("port49152ExternalPort")
    public Integer getPort49152ExternalPort() {
        return port49152ExternalPort;
    }

    /**
     * 
     * @param port49152ExternalPort
     *     The port49152ExternalPort
     */
    @JsonProperty("port49152ExternalPort")
    public void setPort49152ExternalPort(Integer port49152ExternalPort) {
        this.port49152ExternalPort = port49152ExternalPort;
    }

    /**
     * 
     * @return
     *     The port1413ExternalPort
     */
    @JsonProperty("port1413ExternalPort")
    public Integer getPort1413ExternalPort() {
        return port1413ExternalPort;
    }

    /**
     * 
     * @param port1413ExternalPort
     *     The port1413ExternalPort
     */
    @JsonProperty("port1413ExternalPort")
    public void setPort1413ExternalPort(Integer port1413ExternalPort) {
        this.port1413ExternalPort = port1413ExternalPort;
    }

    /**
     * 
     * @return
     *     The port49151TestStatus
     */
    @JsonProperty("port49151TestStatus")
    public Integer getPort49151TestStatus() {
        return port49151TestStatus;
    }

    /**
     * 
     * @param port49151TestStatus
     *     The port49151TestStatus
     */
    @JsonProperty("port49151TestStatus")
    public void setPort49151TestStatus(Integer port49151TestStatus) {
        this.port49151TestStatus = port49151TestStatus;
    }

    /**
     * 
     * @return
     *     The port49152TestStatus
     */
    @JsonProperty("port49152TestStatus")
    public Integer getPort49152TestStatus() {
        return port49152TestStatus;
    }

    /**
     * 
     * @param port49152TestStatus
     *     The port49152TestStatus
     */
    @JsonProperty("port49152TestStatus")
    public void setPort49152TestStatus(Integer port49152TestStatus) {
        this.port49152TestStatus = port49152TestStatus;
    }

    /**
     * 
     * @return
     *     The port1413TestStatus
     */
    @JsonProperty("port1413TestStatus")
    public Integer getPort1413TestStatus() {
        return port1413TestStatus;
    }

    /**
     * 
     * @param port1413TestStatus
     *     The port1413TestStatus
     */
    @JsonProperty("port1413TestStatus")
    public void setPort1413TestStatus(Integer port1413TestStatus) {
        this.port1413TestStatus = port1413TestStatus;
    }

    /**
     * 
     * @return
     *     The routerConfigType
     */
    @JsonProperty("routerConfigType")
    public Integer getRouterConfigType() {
        return routerConfigType;
    }

    /**
     * 
     * @param routerConfigType
     *     The routerConfigType
     */
    @JsonProperty("routerConfigType")
    public void setRouterConfigType(Integer routerConfigType) {
        this.routerConfigType = routerConfigType;
    }

    /**
     * 
     * @return
     *     The glideFEnabled
     */
    @JsonProperty("glideFEnabled")
    public Integer getGlideFEnabled() {
        return glideFEnabled;
    }

    /**
     * 
     * @param glideFEnabled
     *     The glideFEnabled
     */
    @JsonProperty("glideFEnabled")
    public void setGlideFEnabled(Integer glideFEnabled) {
        this.glideFEnabled = glideFEnabled;
    }

    /**
     * 
     * @return
     *     The glideFHaveInstructions
     */
    @JsonProperty("glideFHaveInstructions")
    public Integer getGlideFHaveInstructions() {
        return glideFHaveInstructions;
    }

    /**
     * 
     * @param glideFHaveInstructions
     *     The glideFHaveInstructions
     */
    @JsonProperty("glideFHaveInstructions")
    public void setGlideFHaveInstructions(Integer glideFHaveInstructions) {
        this.glideFHaveInstructions = glideFHaveInstructions;
    }

    /**
     * 
     * @return
     *     The glideTunnelStatus
     */
    @JsonProperty("glideTunnelStatus")
    public Integer getGlideTunnelStatus() {
        return glideTunnelStatus;
    }

    /**
     * 
     * @param glideTunnelStatus
     *     The glideTunnelStatus
     */
    @JsonProperty("glideTunnelStatus")
    public void setGlideTunnelStatus(Integer glideTunnelStatus) {
        this.glideTunnelStatus = glideTunnelStatus;
    }

    // Jackson calls this while writing and emits each map entry as a top-level key beside the
    // named properties, not as a nested object called additionalProperties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so a caller that adds or removes entries
        // changes what this bean serializes next.
        return this.additionalProperties;
    }

    // Jackson calls this once for each input key that matches no named property, which is why
    // unknown keys do not make deserialization fail.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value, so if the input holds the same unknown key
        // twice, only the last value survives. The value is whatever Jackson built for that JSON
        // node, such as a Map for a nested object or an Integer for a small whole number.
        this.additionalProperties.put(name, value);
    }

}

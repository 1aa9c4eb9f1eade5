/*
 * Binds one JSON object of twenty-three known keys to typed fields for Jackson. Text values become
 * Strings and most numbers become Integers; sysTime is a Long. svcTcdCallStatus is a nested
 * SvcTcdCallStatus object, read and written through that type's own mapping. Output follows the
 * listed key order and omits null fields, and undeclared keys survive a round trip through the
 * additional-properties map. The class only carries values and does not convert, validate or
 * combine any of them.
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
 * Because of NON_NULL, an object read from a payload that lacked some keys is written back without
 * them rather than with nulls. The order list only affects output, since reading accepts keys in
 * any order. It names MRVCertState by its JSON key, not by the field name mRVCertState.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"majorVersion","sysTime","swVer","swBuildDate","netAddr","mac","tsn","mak","fHasMRVCert",
                    "fRestarting","idle","powerState","powerStateTime","sysTemp","fanSpeed","svcTcdCallStatus",
                    "svcStreamingState","svcStreamingStateExt","MRVCertState","version","svcCallStatus","swUpdateStatus",
                    "swUpdatePercent"})
public class MainDyn {

    @JsonProperty("majorVersion")
    private Integer majorVersion;
    
    // This is the only Long here; every other number is an Integer and holds only values from
    // -2147483648 to 2147483647.
    @JsonProperty("sysTime")
    private Long sysTime;
    
    @JsonProperty("swVer")
    private String swVer;
    
    @JsonProperty("swBuildDate")
    private String swBuildDate;
    
    @JsonProperty("netAddr")
    private String netAddr;
    
    @JsonProperty("mac")
    private String mac;
    
    @JsonProperty("tsn")
    private String tsn;
    
    @JsonProperty("mak")
    private String mak;
    
    // fHasMRVCert, fRestarting and idle are Strings rather than Booleans, so their text is kept as
    // received and any comparison is on strings.
    @JsonProperty("fHasMRVCert")
    private String fHasMRVCert;
    
    @JsonProperty("fRestarting")
    private String fRestarting;
    
    @JsonProperty("idle")
    private String idle;
    
    @JsonProperty("powerState")
    private Integer powerState;
    
    @JsonProperty("powerStateTime")
    private Integer powerStateTime;
    
    @JsonProperty("sysTemp")
    private Integer sysTemp;
    
    @JsonProperty("fanSpeed")
    private Integer fanSpeed;
    
    // Jackson builds a SvcTcdCallStatus from the JSON object under this key, and the field stays
    // null when the key is absent.
    @JsonProperty("svcTcdCallStatus")
    private SvcTcdCallStatus svcTcdCallStatus;
    
    @JsonProperty("svcStreamingState")
    private Integer svcStreamingState;
    
    @JsonProperty("svcStreamingStateExt")
    private Integer svcStreamingStateExt;
    
    // The field is named mRVCertState but bound to the key MRVCertState. Without the annotations
    // here and on the accessors, Jackson would derive mrvcertState from getMRVCertState, and the
    // key would not match.
    @JsonProperty("MRVCertState")
    private Integer mRVCertState;
    
    // version and majorVersion are separate keys with separate fields, so setting one leaves the
    // other unchanged.
    @JsonProperty("version")
    private Integer version;
    
    @JsonProperty("svcCallStatus")
    private Integer svcCallStatus;
    
    @JsonProperty("swUpdateStatus")
    private Integer swUpdateStatus;
    
    // No range is enforced, so any int the payload holds is stored as is.
    @JsonProperty("swUpdatePercent")
    private Integer swUpdatePercent;
    // Collects only undeclared top-level keys; keys inside svcTcdCallStatus are handled by that
    // type.
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("majorVersion")
    public Integer getMajorVersion() {
        return majorVersion;
    }


    @JsonProperty("majorVersion")
    public void setMajorVersion(Integer majorVersion) {
        this.majorVersion = majorVersion;
    }


    @JsonProperty("sysTime")
    public Long getSysTime() {
        return sysTime;
    }


    @JsonProperty("sysTime")
    public void setSysTime(Long sysTime) {
        this.sysTime = sysTime;
    }


    @JsonProperty("swVer")
    public String getSwVer() {
        return swVer;
    }


    @JsonProperty("swVer")
    public void setSwVer(String swVer) {
        this.swVer = swVer;
    }


    @JsonProperty("swBuildDate")
    public String getSwBuildDate() {
        return swBuildDate;
    }


    @JsonProperty("swBuildDate")
    public void setSwBuildDate(String swBuildDate) {
        this.swBuildDate = swBuildDate;
    }


    @JsonProperty("netAddr")
    public String getNetAddr() {
        return netAddr;
    }


    @JsonProperty("netAddr")
    public void setNetAddr(String netAddr) {
        this.netAddr = netAddr;
    }


    @JsonProperty("mac")
    public String getMac() {
        return mac;
    }


    @JsonProperty("mac")
    public void setMac(String mac) {
        this.mac = mac;
    }


    @JsonProperty("tsn")
    public String getTsn() {
        return tsn;
    }


    @JsonProperty("tsn")
    public void setTsn(String tsn) {
        this.tsn = tsn;
    }


    @JsonProperty("mak")
    public String getMak() {
        return mak;
    }


    @JsonProperty("mak")
    public void setMak(String mak) {
        this.mak = mak;
    }


    // The annotation keeps the key as fHasMRVCert, because the default name from getFHasMRVCert
    // would be fhasMRVCert.
    @JsonProperty("fHasMRVCert")
    public String getFHasMRVCert() {
        return fHasMRVCert;
    }


    @JsonProperty("fHasMRVCert")
    public void setFHasMRVCert(String fHasMRVCert) {
        this.fHasMRVCert = fHasMRVCert;
    }


    // The annotation is needed for the same reason as above: getFRestarting alone would map to
    // frestarting.
    @JsonProperty("fRestarting")
    public String getFRestarting() {
        return fRestarting;
    }


    @JsonProperty("fRestarting")
    public void setFRestarting(String fRestarting) {
        this.fRestarting = fRestarting;
    }


    @JsonProperty("idle")
    public String getIdle() {
        return idle;
    }


    @JsonProperty("idle")
    public void setIdle(String idle) {
        this.idle = idle;
    }


    @JsonProperty("powerState")
    public Integer getPowerState() {
        return powerState;
    }


    @JsonProperty("powerState")
    public void setPowerState(Integer powerState) {
        this.powerState = powerState;
    }


    @JsonProperty("powerStateTime")
    public Integer getPowerStateTime() {
        return powerStateTime;
    }


    @JsonProperty("powerStateTime")
    public void setPowerStateTime(Integer powerStateTime) {
        this.powerStateTime = powerStateTime;
    }


    @JsonProperty("sysTemp")
    public Integer getSysTemp() {
        return sysTemp;
    }


    @JsonProperty("sysTemp")
    public void setSysTemp(Integer sysTemp) {
        this.sysTemp = sysTemp;
    }


    @JsonProperty("fanSpeed")
    public Integer getFanSpeed() {
        return fanSpeed;
    }


    @JsonProperty("fanSpeed")
    public void setFanSpeed(Integer fanSpeed) {
        this.fanSpeed = fanSpeed;
    }


    // Returns the stored nested object itself, so changes made to it also change this object's
    // output.
    @JsonProperty("svcTcdCallStatus")
    public SvcTcdCallStatus getSvcTcdCallStatus() {
        return svcTcdCallStatus;
    }


    @JsonProperty("svcTcdCallStatus")
    public void setSvcTcdCallStatus(SvcTcdCallStatus svcTcdCallStatus) {
        this.svcTcdCallStatus = svcTcdCallStatus;
    }


    @JsonProperty("svcStreamingState")
    public Integer getSvcStreamingState() {
        return svcStreamingState;
    }


    @JsonProperty("svcStreamingState")
    public void setSvcStreamingState(Integer svcStreamingState) {
        this.svcStreamingState = svcStreamingState;
    }


    @JsonProperty("svcStreamingStateExt")
    public Integer getSvcStreamingStateExt() {
        return svcStreamingStateExt;
    }


    @JsonProperty("svcStreamingStateExt")
    public void setSvcStreamingStateExt(Integer svcStreamingStateExt) {
        this.svcStreamingStateExt = svcStreamingStateExt;
    }


    @JsonProperty("MRVCertState")
    public Integer getMRVCertState() {
        return mRVCertState;
    }


    @JsonProperty("MRVCertState")
    public void setMRVCertState(Integer mRVCertState) {
        this.mRVCertState = mRVCertState;
    }


    @JsonProperty("version")
    public Integer getVersion() {
        return version;
    }


    @JsonProperty("version")
    public void setVersion(Integer version) {
        this.version = version;
    }


    @JsonProperty("svcCallStatus")
    public Integer getSvcCallStatus() {
        return svcCallStatus;
    }


    @JsonProperty("svcCallStatus")
    public void setSvcCallStatus(Integer svcCallStatus) {
        this.svcCallStatus = svcCallStatus;
    }


    @JsonProperty("swUpdateStatus")
    public Integer getSwUpdateStatus() {
        return swUpdateStatus;
    }


    @JsonProperty("swUpdateStatus")
    public void setSwUpdateStatus(Integer swUpdateStatus) {
        this.swUpdateStatus = swUpdateStatus;
    }


    @JsonProperty("swUpdatePercent")
    public Integer getSwUpdatePercent() {
        return swUpdatePercent;
    }


    @JsonProperty("swUpdatePercent")
    public void setSwUpdatePercent(Integer swUpdatePercent) {
        this.swUpdatePercent = swUpdatePercent;
    }


    // Returns the live map, so changes made through it appear as extra top-level keys in the next
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }


    // A repeated unknown key overwrites the earlier value, so only the last one survives.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

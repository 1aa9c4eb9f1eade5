/*
 * Binds one client entry to and from JSON through Jackson, with eighteen named fields. Each field
 * uses a wrapper type, so a missing key stays null rather than becoming zero. Output follows the
 * fixed key order and skips null fields. Keys the class does not declare are collected by the
 * any-setter and written back out by the any-getter. Instances are the elements of
 * Clients.clients, and nothing here checks ranges or combinations of values.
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
 * NON_NULL leaves unset fields out of the output, so a consumer sees a missing key rather than
 * null, while an Integer set to 0 is still written. The order list below fixes the output order of
 * these keys whatever the field order, and a new field left off the list is written after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"context","type","sessionId","serverTSN","recordingId","targetBitrate","hres","vres","h264Profile",
                    "h264Level","curseg","ehls","securehls","tLastReq","cp","cci","maxCci","rttStatus"})
public class Client {

    @JsonProperty("context")
    private Integer context;
    
    @JsonProperty("type")
    private String type;
    
    @JsonProperty("sessionId")
    private String sessionId;
    
    @JsonProperty("serverTSN")
    private String serverTSN;
    
    @JsonProperty("recordingId")
    private String recordingId;
    
    @JsonProperty("targetBitrate")
    private Integer targetBitrate;
    
    @JsonProperty("hres")
    private Integer hres;
    
    @JsonProperty("vres")
    private Integer vres;
    
    @JsonProperty("h264Profile")
    private Integer h264Profile;
    
    @JsonProperty("h264Level")
    private Integer h264Level;

    @JsonProperty("curseg")
    private Integer curseg;
    
    @JsonProperty("ehls")
    private Integer ehls;
    
    @JsonProperty("securehls")
    private Integer securehls;
    
    // This is a Long, so it reads values above 2147483647 without overflow, unlike the Integer
    // fields in this class.
    @JsonProperty("tLastReq")
    private Long tLastReq;
    
    @JsonProperty("cp")
    private Integer cp;
    
    @JsonProperty("cci")
    private Integer cci;
    
    @JsonProperty("maxCci")
    private Integer maxCci;
    
    @JsonProperty("rttStatus")
    private Integer rttStatus;
    
    // Holds every key not declared above, in unspecified HashMap order; a key seen twice keeps the
    // later value because put overwrites.
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Getters return null for any key absent from the input, so callers that unbox to int must
    // check for null first.
    @JsonProperty("context")
    public Integer getContext() {
        return context;
    }


    @JsonProperty("context")
    public void setContext(Integer context) {
        this.context = context;
    }


    @JsonProperty("type")
    public String getType() {
        return type;
    }


    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }


    @JsonProperty("sessionId")
    public String getSessionId() {
        return sessionId;
    }


    @JsonProperty("sessionId")
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    @JsonProperty("serverTSN")
    public String getServerTSN() {
        return serverTSN;
    }


    @JsonProperty("serverTSN")
    public void setServerTSN(String serverTSN) {
        this.serverTSN = serverTSN;
    }


    @JsonProperty("recordingId")
    public String getRecordingId() {
        return recordingId;
    }


    @JsonProperty("recordingId")
    public void setRecordingId(String recordingId) {
        this.recordingId = recordingId;
    }


    @JsonProperty("targetBitrate")
    public Integer getTargetBitrate() {
        return targetBitrate;
    }


    @JsonProperty("targetBitrate")
    public void setTargetBitrate(Integer targetBitrate) {
        this.targetBitrate = targetBitrate;
    }


    @JsonProperty("hres")
    public Integer getHres() {
        return hres;
    }


    @JsonProperty("hres")
    public void setHres(Integer hres) {
        this.hres = hres;
    }


    @JsonProperty("vres")
    public Integer getVres() {
        return vres;
    }


    @JsonProperty("vres")
    public void setVres(Integer vres) {
        this.vres = vres;
    }


    @JsonProperty("h264Profile")
    public Integer getH264Profile() {
        return h264Profile;
    }


    @JsonProperty("h264Profile")
    public void setH264Profile(Integer h264Profile) {
        this.h264Profile = h264Profile;
    }


    @JsonProperty("h264Level")
    public Integer getH264Level() {
        return h264Level;
    }


    @JsonProperty("h264Level")
    public void setH264Level(Integer h264Level) {
        this.h264Level = h264Level;
    }


    @JsonProperty("curseg")
    public Integer getCurseg() {
        return curseg;
    }


    @JsonProperty("curseg")
    public void setCurseg(Integer curseg) {
        this.curseg = curseg;
    }


    @JsonProperty("ehls")
    public Integer getEhls() {
        return ehls;
    }


    @JsonProperty("ehls")
    public void setEhls(Integer ehls) {
        this.ehls = ehls;
    }


    @JsonProperty("securehls")
    public Integer getSecurehls() {
        return securehls;
    }


    @JsonProperty("securehls")
    public void setSecurehls(Integer securehls) {
        this.securehls = securehls;
    }


    // The explicit name matters because Jackson's default naming would turn getTLastReq into
    // tlastReq, which no longer matches the tLastReq field and key.
    @JsonProperty("tLastReq")
    public Long getTLastReq() {
        return tLastReq;
    }


    @JsonProperty("tLastReq")
    public void setTLastReq(Long tLastReq) {
        this.tLastReq = tLastReq;
    }


    @JsonProperty("cp")
    public Integer getCp() {
        return cp;
    }


    @JsonProperty("cp")
    public void setCp(Integer cp) {
        this.cp = cp;
    }


    @JsonProperty("cci")
    public Integer getCci() {
        return cci;
    }


    @JsonProperty("cci")
    public void setCci(Integer cci) {
        this.cci = cci;
    }


    @JsonProperty("maxCci")
    public Integer getMaxCci() {
        return maxCci;
    }


    @JsonProperty("maxCci")
    public void setMaxCci(Integer maxCci) {
        this.maxCci = maxCci;
    }


    @JsonProperty("rttStatus")
    public Integer getRttStatus() {
        return rttStatus;
    }


    @JsonProperty("rttStatus")
    public void setRttStatus(Integer rttStatus) {
        this.rttStatus = rttStatus;
    }


    // Returns the live map, not a copy, so entries a caller adds here are written as extra
    // top-level keys on the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }


    // Jackson calls this once per unknown key during deserialization, passing whatever untyped
    // value it built for that key, such as a Map, List, String or number.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

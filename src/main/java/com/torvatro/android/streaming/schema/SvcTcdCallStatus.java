/*
 * Models a status object with major, minor and percentage integers that Jackson reads and writes.
 * Each known key binds to a boxed field, so an absent key leaves that field null. NON_NULL drops
 * null fields from the output, which follows the listed key order. Keys with no field are
 * collected by the any-setter and written back by the any-getter.
 */
package com.torvatro.android.streaming.schema;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "svcStatusMajor",
        "svcStatusMinor",
        "svcStatusPercentage"
})
public class SvcTcdCallStatus {

    @JsonProperty("svcStatusMajor")
    private Integer svcStatusMajor;
    @JsonProperty("svcStatusMinor")
    private Integer svcStatusMinor;
    @JsonProperty("svcStatusPercentage")
    private Integer svcStatusPercentage;
    // Holds the keys that no field declares; a HashMap keeps no order, so extra keys may come out
    // in a different order than they were read.
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The svcStatusMajor
     */
    @JsonProperty("svcStatusMajor")
    public Integer getSvcStatusMajor() {
        return svcStatusMajor;
    }

    /**
     * @param svcStatusMajor The svcStatusMajor
     */
    @JsonProperty("svcStatusMajor")
    public void setSvcStatusMajor(Integer svcStatusMajor) {
        this.svcStatusMajor = svcStatusMajor;
    }

    /**
     * @return The svcStatusMinor
     */
    @JsonProperty("svcStatusMinor")
    public Integer getSvcStatusMinor() {
        return svcStatusMinor;
    }

    /**
     * @param svcStatusMinor The svcStatusMinor
     */
    @JsonProperty("svcStatusMinor")
    public void setSvcStatusMinor(Integer svcStatusMinor) {
        this.svcStatusMinor = svcStatusMinor;
    }

    /**
     * @return The svcStatusPercentage
     */
    @JsonProperty("svcStatusPercentage")
    public Integer getSvcStatusPercentage() {
        return svcStatusPercentage;
    }

    /**
     * @param svcStatusPercentage The svcStatusPercentage
     */
    @JsonProperty("svcStatusPercentage")
    public void setSvcStatusPercentage(Integer svcStatusPercentage) {
        this.svcStatusPercentage = svcStatusPercentage;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key overwrites its earlier value, because put replaces the existing
    // entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

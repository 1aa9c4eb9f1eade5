/*
 * Maps a JSON object holding two counters and two reset fields with Jackson, where each known key
 * binds to a boxed field through @JsonProperty. NON_NULL leaves null fields out of the output, and
 * the four known keys are written in the listed order. Any key without a matching field goes
 * through setAdditionalProperty into a map and is written back out by the any-getter, so unknown
 * data survives a read and write.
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
        "Max",
        "Num",
        "lastResetDate",
        "resetWaitingPeriod"
})
public class SvcStreamingClients {

    // The JSON keys Max and Num are capitalized but the fields are not, so the annotations, not
    // the field names, fix the JSON spelling, and renaming a field leaves the JSON unchanged.
    @JsonProperty("Max")
    private Integer max;
    @JsonProperty("Num")
    private Integer num;
    // Boxed types let an absent key stay null rather than becoming 0, and a null field is then
    // omitted on output.
    @JsonProperty("lastResetDate")
    private Long lastResetDate;
    @JsonProperty("resetWaitingPeriod")
    private Integer resetWaitingPeriod;
    // Created once and never replaced, and the any-getter returns this same map, so entries added
    // through it appear in the next serialization.
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The max
     */
    @JsonProperty("Max")
    public Integer getMax() {
        return max;
    }

    /**
     * @param max The Max
     */
    @JsonProperty("Max")
    public void setMax(Integer max) {
        this.max = max;
    }

    /**
     * @return The num
     */
    @JsonProperty("Num")
    public Integer getNum() {
        return num;
    }

    /**
     * @param num The Num
     */
    @JsonProperty("Num")
    public void setNum(Integer num) {
        this.num = num;
    }

    /**
     * @return The lastResetDate
     */
    @JsonProperty("lastResetDate")
    public Long getLastResetDate() {
        return lastResetDate;
    }

    /**
     * @param lastResetDate The lastResetDate
     */
    @JsonProperty("lastResetDate")
    public void setLastResetDate(Long lastResetDate) {
        this.lastResetDate = lastResetDate;
    }

    /**
     * @return The resetWaitingPeriod
     */
    @JsonProperty("resetWaitingPeriod")
    public Integer getResetWaitingPeriod() {
        return resetWaitingPeriod;
    }

    /**
     * @param resetWaitingPeriod The resetWaitingPeriod
     */
    @JsonProperty("resetWaitingPeriod")
    public void setResetWaitingPeriod(Integer resetWaitingPeriod) {
        this.resetWaitingPeriod = resetWaitingPeriod;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

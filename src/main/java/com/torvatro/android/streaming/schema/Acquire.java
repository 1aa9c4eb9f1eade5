/*
 * Binds a JSON object with one known key, contextid, through Jackson; any other keys go into a map
 * so they survive reading and writing back. Nothing filters nulls here, so an unset contextid is
 * written as an explicit null.
 */
package com.torvatro.android.streaming.schema;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonPropertyOrder({"contextid"})
public class Acquire {

    @JsonProperty("contextid")
    private String contextid;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("contextid")
    public String getContextid() {
        return contextid;
    }


    @JsonProperty("contextid")
    public void setContextid(String contextid) {
        this.contextid = contextid;
    }


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }


    @JsonAnySetter
    public void setAdditionalProperties(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

/*
 * Wraps a list of Client entries with two version numbers; Jackson reads the clients array element
 * by element into Client instances. Output omits null fields and follows the order versionMajor,
 * versionMinor, clients. Unknown keys pass through the additional-properties map.
 */
package com.torvatro.android.streaming.schema;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"versionMajor","versionMinor","clients"})
public class Clients {

    @JsonProperty("versionMajor")
    private Integer versionMajor;
    
    @JsonProperty("versionMinor")
    private Integer versionMinor;
    
    // Starts as an empty list, so a payload without a clients key yields an empty list that
    // serializes as []. An explicit JSON null goes through setClients and leaves the field null.
    @JsonProperty("clients")
    private List<Client> clients = new ArrayList<Client>();
    
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("versionMajor")
    public Integer getVersionMajor() {
        return versionMajor;
    }


    @JsonProperty("versionMajor")
    public void setVersionMajor(Integer versionMajor) {
        this.versionMajor = versionMajor;
    }


    @JsonProperty("versionMinor")
    public Integer getVersionMinor() {
        return versionMinor;
    }


    @JsonProperty("versionMinor")
    public void setVersionMinor(Integer versionMinor) {
        this.versionMinor = versionMinor;
    }


    @JsonProperty("clients")
    public List<Client> getClients() {
        return clients;
    }


    // Stores the caller's list itself, so later changes to that list show up here.
    @JsonProperty("clients")
    public void setClients(List<Client> clients) {
        this.clients = clients;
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

/*
 * Holds an error payload of three String fields bound by Jackson, with unknown keys kept in the
 * additional-properties map. There is no NON_NULL rule here, so unset fields are written as
 * explicit nulls. Within this package the simple name Error means this class rather than
 * java.lang.Error, so code here that needs the JDK type must use its full name.
 */
package com.torvatro.android.streaming.schema;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonPropertyOrder({"eTranscoderError","strTranscoderError","httpErrCode"})
public class Error {

    @JsonProperty("eTranscoderError")
    private String eTranscoderError;
    
    @JsonProperty("strTranscoderError")
    private String strTranscoderError;
    
    @JsonProperty("httpErrCode")
    private String httpErrCode;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    // The annotation pins the key to eTranscoderError, because Jackson's default name for
    // getETranscoderError would be etranscoderError.
    @JsonProperty("eTranscoderError")
    public String getETranscoderError() {
        return eTranscoderError;
    }


    @JsonProperty("eTranscoderError")
    public void setETranscoderError(String eTranscoderError) {
        this.eTranscoderError = eTranscoderError;
    }


    @JsonProperty("strTranscoderError")
    public String getStrTranscoderError() {
        return strTranscoderError;
    }


    @JsonProperty("strTranscoderError")
    public void setStrTranscoderError(String strTranscoderError) {
        this.strTranscoderError = strTranscoderError;
    }


    @JsonProperty("httpErrCode")
    public String getHttpErrCode() {
        return httpErrCode;
    }


    @JsonProperty("httpErrCode")
    public void setHttpErrCode(String httpErrCode) {
        this.httpErrCode = httpErrCode;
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

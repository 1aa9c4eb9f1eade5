/*
 * Carries a key string, a session id and a session secret as a Jackson-mapped object, following
 * the same pattern as the other schema classes. Capitalized JSON keys are bound through
 * @JsonProperty, null fields are omitted on output, and a map keeps any extra keys for the round
 * trip.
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
		"ArxanKey",
		"RttSessionId",
		"RttSessionSecret"
})
public class WhiteBoxKey {

	// The fields keep the capitalized JSON spellings, so each setter parameter shadows its field
	// and the this. prefix is what writes the field.
	@JsonProperty("ArxanKey")
	private String ArxanKey;
	@JsonProperty("RttSessionId")
	private String RttSessionId;
	@JsonProperty("RttSessionSecret")
	private String RttSessionSecret;
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@JsonProperty("ArxanKey")
	public String getArxanKey() {
		return ArxanKey;
	}

	/**
	 * @param ArxanKey The ArxanKey
	 */
	@JsonProperty("ArxanKey")
	public void setArxanKey(String ArxanKey) {
		this.ArxanKey = ArxanKey;
	}

	@JsonProperty("RttSessionId")
	public String getRttSessionId() {
		return RttSessionId;
	}

	@JsonProperty("RttSessionId")
	public void setRttSessionId(String RttSessionId) {
		this.RttSessionId = RttSessionId;
	}

	@JsonProperty("RttSessionSecret")
	public String getRttSessionSecret() {
		return RttSessionSecret;
	}

	@JsonProperty("RttSessionSecret")
	public void setRttSessionSecret(String RttSessionSecret) {
		this.RttSessionSecret = RttSessionSecret;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// This method is named in the plural unlike its siblings; Jackson finds it through
	// @JsonAnySetter, not by its name.
	@JsonAnySetter
	public void setAdditionalProperties(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}

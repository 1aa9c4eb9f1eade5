/*
 * Binds one JSON object of streaming-service status values to a Jackson bean. Most values are
 * plain Integer codes, sg is kept as a String and svcNextCall as a Long, and two keys hold nested
 * objects that Jackson converts into the SvcStreamingClients and SvcTcdCallStatus types. Jackson
 * reads each key through the matching annotated setter and writes through the getters in the
 * listed order, omitting nulls. Any key not named here is captured in a map and written back out,
 * so unknown keys survive a round trip. Nothing is validated: codes are kept as received and left
 * for callers to interpret.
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
 * The order list is sorted by character code, which puts the capitalized keys before the lowercase
 * ones, and it controls only output order. NON_NULL drops absent or null values, including either
 * nested object when the input lacked it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "MAKState",
    "MRVCertState",
    "SecureHLSState",
    "ServiceLevel",
    "ServiceStreamingAllowed",
    "fHasMAK",
    "fHasMRVCert",
    "fHasSSLClientCert",
    "fHasSecureHLSData",
    "guidedSetupInProgress",
    "httpsCertState",
    "majorVersion",
    "minorVersion",
    "sg",
    "svcLastCallStatus",
    "svcNextCall",
    "svcStreamingClients",
    "svcStreamingState",
    "svcStreamingStateExt",
    "svcTcdCallStatus",
    "version"
})
public class SvcInfo {
    // The JSON key starts with a capital letter while the field does not, so the explicit name on
    // the field, getter and setter is what links them. Keys match case-sensitively under Jackson's
    // defaults, so an input key spelled mAKState would not bind here and would land in the
    // extra-property map instead.
    @JsonProperty("MAKState")
    private Integer mAKState;
    @JsonProperty("MRVCertState")
    private Integer mRVCertState;
    @JsonProperty("SecureHLSState")
    private Integer secureHLSState;
    @JsonProperty("ServiceLevel")
    private Integer serviceLevel;
    @JsonProperty("ServiceStreamingAllowed")
    private Integer serviceStreamingAllowed;
    // These flags are held as Integer codes like the other status values; null means the key was
    // absent and is distinct from 0.
    @JsonProperty("fHasMAK")
    private Integer fHasMAK;
    @JsonProperty("fHasMRVCert")
    private Integer fHasMRVCert;
    @JsonProperty("fHasSSLClientCert")
    private Integer fHasSSLClientCert;
    @JsonProperty("fHasSecureHLSData")
    private Integer fHasSecureHLSData;
    @JsonProperty("guidedSetupInProgress")
    private Integer guidedSetupInProgress;
    @JsonProperty("httpsCertState")
    private Integer httpsCertState;
    @JsonProperty("majorVersion")
    private Integer majorVersion;
    @JsonProperty("minorVersion")
    private Integer minorVersion;
    // The only text-valued field. A JSON string binds as is, and since no check is made, an empty
    // string is stored rather than treated as absent.
    @JsonProperty("sg")
    private String sg;
    @JsonProperty("svcLastCallStatus")
    private Integer svcLastCallStatus;
    // Long, so a value above 2147483647, the int maximum, binds without a range error.
    @JsonProperty("svcNextCall")
    private Long svcNextCall;
    // Jackson converts the nested JSON object under this key into a SvcStreamingClients instance.
    // A missing key leaves this null, so callers must check before reading into it.
    @JsonProperty("svcStreamingClients")
    private SvcStreamingClients svcStreamingClients;
    // Stored as received, since nothing here maps the number to named states; a code outside any
    // known set is kept without error.
    @JsonProperty("svcStreamingState")
    private Integer svcStreamingState;
    @JsonProperty("svcStreamingStateExt")
    private Integer svcStreamingStateExt;
    // Like svcStreamingClients, this is a nested object built by Jackson, and it is null when the
    // key is missing.
    @JsonProperty("svcTcdCallStatus")
    private SvcTcdCallStatus svcTcdCallStatus;
    @JsonProperty("version")
    private Integer version;
    // Created with the bean so the any-setter never sees null. HashMap keeps no insertion order,
    // so extra keys are written out in an unspecified order.
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The mAKState
     */
    @JsonProperty("MAKState")
    public Integer getMAKState() {
        // Getters hand back the stored reference directly; for the two nested objects this means
        // callers receive the bean's own instance, not a copy.
        return mAKState;
    }

    /**
     * 
     * @param mAKState
     *     The MAKState
     */
    @JsonProperty("MAKState")
    public void setMAKState(Integer mAKState) {
        // The parameter name differs in case from the JSON key; only the annotation decides which
        // key this setter binds.
        this.mAKState = mAKState;
    }

    /**
     * 
     * @return
     *     The mRVCertState
     */
    @JsonProperty("MRVCertState")
    public Integer getMRVCertState() {
        return mRVCertState;
    }

    /**
     * 
     * @param mRVCertState
     *     The MRVCertState
     */
    @JsonProperty("MRVCertState")
    public void setMRVCertState(Integer mRVCertState) {
        this.mRVCertState = mRVCertState;
    }

    /**
     * 
     * @return
     *     The secureHLSState
     */
    @JsonProperty("SecureHLSState")
    public Integer getSecureHLSState() {
        return secureHLSState;
    }

    /**
     * 
     * @param secureHLSState
     *     The SecureHLSState
     */
    @JsonProperty("SecureHLSState")
    public void setSecureHLSState(Integer secureHLSState) {
        this.secureHLSState = secureHLSState;
    }

    /**
     * 
     * @return
     *     The serviceLevel
     */
    @JsonProperty("ServiceLevel")
    public Integer getServiceLevel() {
        return serviceLevel;
    }

    /**
     * 
     * @param serviceLevel
     *     The ServiceLevel
     */
    @JsonProperty("ServiceLevel")
    public void setServiceLevel(Integer serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    /**
     * 
     * @return
     *     The serviceStreamingAllowed
     */
    @JsonProperty("ServiceStreamingAllowed")
    public Integer getServiceStreamingAllowed() {
        return serviceStreamingAllowed;
    }

    /**
     * 
     * @param serviceStreamingAllowed
     *     The ServiceStreamingAllowed
     */
    @JsonProperty("ServiceStreamingAllowed")
    public void setServiceStreamingAllowed(Integer serviceStreamingAllowed) {
        this.serviceStreamingAllowed = serviceStreamingAllowed;
    }

    /**
     * 
     * @return
     *     The fHasMAK
     */
    @JsonProperty("fHasMAK")
    public Integer getFHasMAK() {
        return fHasMAK;
    }

    /**
     * 
     * @param fHasMAK
     *     The fHasMAK
     */
    @JsonProperty("fHasMAK")
    public void setFHasMAK(Integer fHasMAK) {
        this.fHasMAK = fHasMAK;
    }

    /**
     * 
     * @return
     *     The fHasMRVCert
     */
    @JsonProperty("fHasMRVCert")
    public Integer getFHasMRVCert() {
        return fHasMRVCert;
    }

    /**
     * 
     * @param fHasMRVCert
     *     The fHasMRVCert
     */
    @JsonProperty("fHasMRVCert")
    public void setFHasMRVCert(Integer fHasMRVCert) {
        this.fHasMRVCert = fHasMRVCert;
    }

    /**
     * 
     * @return
     *     The fHasSSLClientCert
     */
    @JsonProperty("fHasSSLClientCert")
    public Integer getFHasSSLClientCert() {
        return fHasSSLClientCert;
    }

    /**
     * 
     * @param fHasSSLClientCert
     *     The fHasSSLClientCert
     */
    @JsonProperty("fHasSSLClientCert")
    public void setFHasSSLClientCert(Integer fHasSSLClientCert) {
        this.fHasSSLClientCert = fHasSSLClientCert;
    }

    /**
     * 
     * @return
     *     The fHasSecureHLSData
     */
    @JsonProperty("fHasSecureHLSData")
    public Integer getFHasSecureHLSData() {
        return fHasSecureHLSData;
    }

    /**
     * 
     * @param fHasSecureHLSData
     *     The fHasSecureHLSData
     */
    @JsonProperty("fHasSecureHLSData")
    public void setFHasSecureHLSData(Integer fHasSecureHLSData) {
        this.fHasSecureHLSData = fHasSecureHLSData;
    }

    /**
     * 
     * @return
     *     The guidedSetupInProgress
     */
    @JsonProperty("guidedSetupInProgress")
    public Integer getGuidedSetupInProgress() {
        return guidedSetupInProgress;
    }

    /**
     * 
     * @param guidedSetupInProgress
     *     The guidedSetupInProgress
     */
    @JsonProperty("guidedSetupInProgress")
    public void setGuidedSetupInProgress(Integer guidedSetupInProgress) {
        this.guidedSetupInProgress = guidedSetupInProgress;
    }

    /**
     * 
     * @return
     *     The httpsCertState
     */
    @JsonProperty("httpsCertState")
    public Integer getHttpsCertState() {
        return httpsCertState;
    }

    /**
     * 
     * @param httpsCertState
     *     The httpsCertState
     */
    @JsonProperty("httpsCertState")
    public void setHttpsCertState(Integer httpsCertState) {
        this.httpsCertState = httpsCertState;
    }

    /**
     * 
     * @return
     *     The majorVersion
     */
    @JsonProperty("majorVersion")
    public Integer getMajorVersion() {
        return majorVersion;
    }

    /**
     * 
     * @param majorVersion
     *     The majorVersion
     */
    @JsonProperty("majorVersion")
    public void setMajorVersion(Integer majorVersion) {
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
     *     The sg
     */
    @JsonProperty("sg")
    public String getSg() {
        return sg;
    }

    /**
     * 
     * @param sg
     *     The sg
     */
    @JsonProperty("sg")
    public void setSg(String sg) {
        this.sg = sg;
    }

    /**
     * 
     * @return
     *     The svcLastCallStatus
     */
    @JsonProperty("svcLastCallStatus")
    public Integer getSvcLastCallStatus() {
        return svcLastCallStatus;
    }

    /**
     * 
     * @param svcLastCallStatus
     *     The svcLastCallStatus
     */
    @JsonProperty("svcLastCallStatus")
    public void setSvcLastCallStatus(Integer svcLastCallStatus) {
        this.svcLastCallStatus = svcLastCallStatus;
    }

    /**
     * 
     * @return
     *     The svcNextCall
     */
    @JsonProperty("svcNextCall")
    public Long getSvcNextCall() {
        return svcNextCall;
    }

    /**
     * 
     * @param svcNextCall
     *     The svcNextCall
     */
    @JsonProperty("svcNextCall")
    public void setSvcNextCall(Long svcNextCall) {
        this.svcNextCall = svcNextCall;
    }

    /**
     * 
     * @return
     *     The svcStreamingClients
     */
    @JsonProperty("svcStreamingClients")
    public SvcStreamingClients getSvcStreamingClients() {
        // Returns the same instance this bean holds; null means the input had no such key or
        // carried it as null.
        return svcStreamingClients;
    }

    /**
     * 
     * @param svcStreamingClients
     *     The svcStreamingClients
     */
    @JsonProperty("svcStreamingClients")
    public void setSvcStreamingClients(SvcStreamingClients svcStreamingClients) {
        // Replacing the nested object here changes what the next serialization writes, and passing
        // null removes the key from output.
        this.svcStreamingClients = svcStreamingClients;
    }

    /**
     * 
     * @return
     *     The svcStreamingState
     */
    @JsonProperty("svcStreamingState")
    public Integer getSvcStreamingState() {
        return svcStreamingState;
    }

    /**
     * 
     * @param svcStreamingState
     *     The svcStreamingState
     */
    @JsonProperty("svcStreamingState")
    public void setSvcStreamingState(Integer svcStreamingState) {
        this.svcStreamingState = svcStreamingState;
    }

    /**
     * 
     * @return
     *     The svcStreamingStateExt
     */
    @JsonProperty("svcStreamingStateExt")
    public Integer getSvcStreamingStateExt() {
        return svcStreamingStateExt;
    }

    /**
     * 
     * @param svcStreamingStateExt
     *     The svcStreamingStateExt
     */
    @JsonProperty("svcStreamingStateExt")
    public void setSvcStreamingStateExt(Integer svcStreamingStateExt) {
        this.svcStreamingStateExt = svcStreamingStateExt;
    }

    /**
     * 
     * @return
     *     The svcTcdCallStatus
     */
    @JsonProperty("svcTcdCallStatus")
    public SvcTcdCallStatus getSvcTcdCallStatus() {
        return svcTcdCallStatus;
    }

    /**
     * 
     * @param svcTcdCallStatus
     *     The svcTcdCallStatus
     */
    @JsonProperty("svcTcdCallStatus")
    public void setSvcTcdCallStatus(SvcTcdCallStatus svcTcdCallStatus) {
        this.svcTcdCallStatus = svcTcdCallStatus;
    }

    /**
     * 
     * @return
     *     The version
     */
    @JsonProperty("version")
    public Integer getVersion() {
        return version;
    }

    /**
     * 
     * @param version
     *     The version
     */
    @JsonProperty("version")
    public void setVersion(Integer version) {
        this.version = version;
    }

    // On output, the extra entries appear as top-level keys next to the named ones, not wrapped in
    // a separate object.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // The live map is returned, so edits by callers show up in later output, and no locking
        // guards it.
        return this.additionalProperties;
    }

    // Called for each input key that no named property claims, so unknown keys are kept instead of
    // failing the read.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // For a repeated name the last write wins. Values arrive in Jackson's generic forms, such
        // as a Map for a nested object or a List for an array.
        this.additionalProperties.put(name, value);
    }

}

package se.alterex.tivo.tve.login.v1;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Default(DefaultType.FIELD)
@Order(elements = {"tivoSerialNumber", "partnerCustomerId", "streamingEntitled", "adultContentEntitled", "transactionsEntitled", "domainToken", "userFriendlyName", "playToken"})
@Root(name = "tve-login-response", strict=false)
public class TveLoginResponse {

    /**
     * The TiVo serial number
     * 
     */
    @Element(required = false)
    protected String tivoSerialNumber;
    // partnerCustomerId and domainToken must be present; the other elements may be left out.
    @Element(required = true)
    protected String partnerCustomerId;
    // Entitlement flags are primitives, so they are never null and read false unless set.
    protected boolean streamingEntitled;
    protected boolean adultContentEntitled;
    protected boolean transactionsEntitled;
    // domainToken is a nested DomainTokenType rather than a plain string.
    @Element(required = true)
    protected DomainTokenType domainToken;
    @Element(required = false)
    protected String userFriendlyName;
    // playToken is optional, so callers must expect null when a response omits it.
    @Element(required = false)
    protected String playToken;

    /**
     * Gets the value of the tivoSerialNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTivoSerialNumber() {
        return tivoSerialNumber;
    }

    /**
     * Sets the value of the tivoSerialNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTivoSerialNumber(String value) {
        this.tivoSerialNumber = value;
    }

    /**
     * Gets the value of the partnerCustomerId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartnerCustomerId() {
        return partnerCustomerId;
    }

    /**
     * Sets the value of the partnerCustomerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartnerCustomerId(String value) {
        this.partnerCustomerId = value;
    }

    /**
     * Gets the value of the streamingEntitled property.
     * 
     */
    public boolean isStreamingEntitled() {
        return streamingEntitled;
    }

    /**
     * Sets the value of the streamingEntitled property.
     * 
     */
    public void setStreamingEntitled(boolean value) {
        this.streamingEntitled = value;
    }

    /**
     * Gets the value of the adultContentEntitled property.
     * 
     */
    public boolean isAdultContentEntitled() {
        return adultContentEntitled;
    }

    /**
     * Sets the value of the adultContentEntitled property.
     * 
     */
    public void setAdultContentEntitled(boolean value) {
        this.adultContentEntitled = value;
    }

    /**
     * Gets the value of the transactionsEntitled property.
     * 
     */
    public boolean isTransactionsEntitled() {
        return transactionsEntitled;
    }

    /**
     * Sets the value of the transactionsEntitled property.
     * 
     */
    public void setTransactionsEntitled(boolean value) {
        this.transactionsEntitled = value;
    }

    /**
     * Gets the value of the domainToken property.
     * 
     * @return
     *     possible object is
     *     {@link DomainTokenType }
     *     
     */
    public DomainTokenType getDomainToken() {
        return domainToken;
    }

    /**
     * Sets the value of the domainToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link DomainTokenType }
     *     
     */
    public void setDomainToken(DomainTokenType value) {
        this.domainToken = value;
    }

    /**
     * Gets the value of the userFriendlyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserFriendlyName() {
        return userFriendlyName;
    }

    /**
     * Sets the value of the userFriendlyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserFriendlyName(String value) {
        this.userFriendlyName = value;
    }

    /**
     * Gets the value of the playToken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlayToken() {
        return playToken;
    }

    /**
     * Sets the value of the playToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlayToken(String value) {
        this.playToken = value;
    }
}

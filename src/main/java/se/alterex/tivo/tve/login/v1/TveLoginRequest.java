package se.alterex.tivo.tve.login.v1;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Default(DefaultType.FIELD)
@Namespace(reference="http://www.alterex.se/tivo/tve/login/v1", prefix="login")
@Root(name = "tve-login-request", strict=false)
@Order(elements = {"caDeviceId", "username", "password"})
public class TveLoginRequest {

    // caDeviceId may be left out, but username and password must be present.
    @Element(required = false)
    protected String caDeviceId;
    @Element(required = true)
    protected String username;
    @Element(required = true)
    protected String password;
    // Both device kinds share this one field, so it holds at most one of them. The element name
    // tells which type is read.
    @ElementUnion( {@Element(name = "mobileDevice", type = MobileDeviceType.class), @Element(name="browserClient", type = BrowserClientType.class)})
    protected Object device;

    /**
     * Gets the value of the caDeviceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCaDeviceId() {
        return caDeviceId;
    }

    /**
     * Sets the value of the caDeviceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCaDeviceId(String value) {
        this.caDeviceId = value;
    }

    /**
     * Gets the value of the username property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsername(String value) {
        this.username = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }
    
    // Casting the shared field throws ClassCastException when a BrowserClientType is stored.
    public MobileDeviceType getMobileDevice() {
    	return (MobileDeviceType) this.device;
    }
    
    // Replaces any browser client set earlier, since both kinds share one field.
    public void setMobileDevice(@Element(name="mobileDevice") MobileDeviceType mobileDevice) {
    	this.device = mobileDevice;
    }
    
    // Casting throws ClassCastException when a MobileDeviceType is stored.
    public BrowserClientType getBrowserClient() {
    	return (BrowserClientType) this.device;
    }
    
    public void setBrowserClient(@Element(name="mobileDevice") BrowserClientType browserClient) {
    	this.device = browserClient;
    }

}

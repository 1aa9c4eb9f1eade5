/*
 * The caller fills in the device facts for a login request through the setters. Simple XML then
 * writes the fields as mobileDevice child elements in the order given by @Order and leaves out
 * optional ones that are null. The accessors are plain field reads and writes with no checks.
 */
package se.alterex.tivo.tve.login.v1;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The phone or tablet that signs in; sent as the mobileDevice element of a login request.
 */
@Default(DefaultType.FIELD)
@Order(elements = {"deviceType", "friendlyName", "macAddress", "manufacturer", "model", "osVersion", "tveClientAppName", "tveClientAppVersion"})
@Root(name = "mobileDevice", strict=false)
public class MobileDeviceType {

    // The one required element: Simple XML will not write the object while it is null, so
    // setDeviceType must be called before the request is sent.
    @Element(required = true)
    protected DeviceType deviceType;
    // The remaining elements are optional and left out of the XML when null.
    @Element(required = false)
    protected String friendlyName;
    // Left out when the device reports no MAC address.
    @Element(required = false)
    protected String macAddress;
    @Element(required = false)
    protected String manufacturer;
    @Element(required = false)
    protected String model;
    @Element(required = false)
    protected String osVersion;
    @Element(required = false)
    protected String tveClientAppName;
    @Element(required = false)
    protected String tveClientAppVersion;

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType value) {
        this.deviceType = value;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String value) {
        this.friendlyName = value;
    }

    public String getMacAddress() {
        return macAddress;
    }

    // Passing null removes the macAddress element from the request.
    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String value) {
        this.manufacturer = value;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String value) {
        this.model = value;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String value) {
        this.osVersion = value;
    }

    public String getTveClientAppName() {
        return tveClientAppName;
    }

    public void setTveClientAppName(String value) {
        this.tveClientAppName = value;
    }

    public String getTveClientAppVersion() {
        return tveClientAppVersion;
    }

    public void setTveClientAppVersion(String value) {
        this.tveClientAppVersion = value;
    }

}

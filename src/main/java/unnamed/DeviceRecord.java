/*
 * Serializable holder for a device's details. Most fields are write-only through setters, and only
 * name and id can be read back. Equality and hashing depend on id alone.
 */
package unnamed;

import java.io.Serializable;

public class DeviceRecord implements Serializable {
    private String address;
    private String id;
    private String locale;
    private String model;
    private String name;
    private int port;
    private String tsn;
    private String platform = null;
    private String version = null;
    /**
     * state starts at 0 and priority at -1 until they are set.
     */
    private int state = 0;
    private int priority = -1;

    public void setPort(int i) {
        this.port = i;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setAddress(String str) {
        this.address = str;
    }

    public void setTsn(String str) {
        this.tsn = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DeviceRecord) {
            DeviceRecord deviceRecord = (DeviceRecord) obj;
            if (this.id == null || !this.id.equals(deviceRecord.id)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal non-null ids give equal sums, which keeps this consistent with equals. A null id
        // falls back to the identity hash.
        if (this.id != null) {
            return this.id.hashCode() + 629;
        }
        return super.hashCode();
    }

    public void setModel(String str) {
        this.model = str;
    }

    public void setVersion(String str) {
        this.version = str;
    }

    public void setPlatform(String str) {
        this.platform = str;
    }

    public void setLocale(String str) {
        this.locale = str;
    }

    public void setState(int i) {
        this.state = i;
    }
}

/*
 * Holds what one probe learned about a host: its address and TSN, plus the reachable, verified,
 * flagged and added flags. ProbeTask fills it in and hands it to the scan listener.
 */
package unnamed;

import java.net.InetAddress;

public class ProbeResult 
{
    // Class Member Variables
    private boolean flagged;
    private boolean verified;
    private boolean reachable;
    private InetAddress address;
    private String hostAddress;
    private String hostName;
    private String tsn;
    private boolean added;

    /**
     * Defaults are empty strings, a null address and all flags false, so the getters never return
     * null strings unless a setter is passed null.
     */
    public ProbeResult()
    {
        setVerified(false);
        setFlagged(false);
        setReachable(false);
        setTsn("");
        setHostName("");
        setAddress((InetAddress)null);
        setHostAddress("");
        setAdded(false);
    }

    public void setTsn(String tsn) {
        this.tsn = tsn;
    }

    public String getTsn() {
        return tsn;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public boolean isReachable() {
        return reachable;
    }

    public void setAddress(InetAddress address) {
        this.address = address;
        // A null address leaves hostAddress unchanged, so the constructor's empty host address
        // stays.
        if (address != null) {
            setHostAddress(address.getHostAddress());
        }
    }

    public void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setAdded(boolean added) {
        // ProbeTask sets this only when it also records the TSN in the scanner's known set.
        this.added = added;	
    }

    public boolean isAdded(){	
        return added;
    }
}

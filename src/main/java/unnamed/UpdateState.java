/*
 * Update status values, each with an int code from getCode, running from 0 for None to 6 for
 * ThermalShutdown.
 */
package unnamed;

public enum UpdateState {
    None(0), Updating(1), Ready(2), NotSupportedYet(3), Failed(4), Reboot(5), ThermalShutdown(6);

    private UpdateState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    private int code;
}

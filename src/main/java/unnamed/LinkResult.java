/*
 * Outcome codes stored in LinkDeviceStep.status; getCode yields the int, e.g. Failed gives 2.
 */
package unnamed;

public enum LinkResult {
    None(0),
    Failed_Box_Not_Found(1),
    Failed(2),
    Start(3);

    private LinkResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    private int code;
}

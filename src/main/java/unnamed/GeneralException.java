/*
 * Checked exception with a message and, optionally, a wrapped cause.
 */
package unnamed;

public class GeneralException extends Exception {

    public GeneralException(String message) {
        super(message);
    }

    public GeneralException(String sMessage, Throwable cause) {
        super(sMessage, cause);
    }
}

/*
 * A checked exception raised when a struct name has no registry entry.
 */
package unnamed;

public class UnknownStructException extends Exception {
    public UnknownStructException(String message) {
        super(message);
    }
}

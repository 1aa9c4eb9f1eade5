/*
 * Checked AppException that carries only a message from either constructor.
 */
package unnamed;

public class DataException extends AppException
{
    public DataException(String sMessage) {
        super(sMessage);
    }

    public DataException(String sMessage, JsonModel model) {
        super("" + sMessage);
    }
}

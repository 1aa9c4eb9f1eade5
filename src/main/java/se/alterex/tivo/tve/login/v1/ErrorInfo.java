/*
 * Read by Simple XML from an error-info element. Every element is optional and unknown ones are
 * skipped, so a partial error body still parses.
 */
package se.alterex.tivo.tve.login.v1;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Error body returned by the login service in place of a normal response.
 */
@Default(DefaultType.FIELD)
@Order(elements = {"status", "code", "message", "developerMessage", "moreInfo"})
@Root(name = "error-info", strict=false)
public class ErrorInfo {

    // HTTP status the service reports for this error.
    @Element(required = false)
    protected int status;
    // Service error code, for example "403001".
    @Element(required = false)
    protected String code;
    // message, developerMessage and moreInfo stay null when their elements are absent.
    @Element(required = false)
    protected String message;
    @Element(required = false)
    protected String developerMessage;
    @Element(required = false)
    protected String moreInfo;

    // Returns 0 when the status element was absent, since an int field cannot stay null.
    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDeveloperMessage() {
        return developerMessage;
    }

    // The only setter in the class, so developerMessage alone can be changed after parsing.
    public void setDeveloperMessage(String value) {
        this.developerMessage = value;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

}

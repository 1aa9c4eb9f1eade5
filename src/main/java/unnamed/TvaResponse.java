/*
 * Holds a request result: a payload given at construction, a status starting at 800, a URL and a
 * body. An error-flagged body is parsed with Jackson into an Error whose code and message replace
 * the defaults.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class TvaResponse {
    private int status = 800;
    private String body;
    private boolean error;
    /**
     * Copied from status when the object is built, so it starts at 800 and stays there unless an
     * error body parses. setStatus later never changes it.
     */
    private int errorCode = this.status;
    private String errorMessage;
    private String url;
    private Object payload;

    public Object getPayload() {
        return this.payload;
    }

    public TvaResponse(Object payload) {
        this.payload = payload;
    }

    public int getStatus() {
        return this.status;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
        // The URL doubles as the error message. A failed parse afterwards appends the exception
        // text to it rather than replacing it.
        this.errorMessage = this.url;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body, boolean error) {
        this.body = body;
        this.error = error;
        // A non-error body, or a null one, is only stored. The error flag is kept either way.
        if ((error) && (this.body != null)) {
            ObjectMapper mapper = new ObjectMapper();
            try {
                com.virginmedia.tvas2.Error errObj = (com.virginmedia.tvas2.Error) mapper.readValue(this.body, com.virginmedia.tvas2.Error.class);
                if (errObj != null) {
                    this.errorCode = errObj.getCode();
                    this.errorMessage = errObj.getMessage();
                }
            } catch (IOException e) {
                AppLogger.logInfoWithError("AppDefaultTag", "VmTvaGenericResponse " + e.getMessage(), e);
                if (this.errorMessage != null) {
                    this.errorMessage += e.getMessage();
                } else {
                    this.errorMessage = e.getMessage();
                }
            }
        }
    }

    public boolean isError() {
        return this.error;
    }
}

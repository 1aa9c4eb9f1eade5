/*
 * A NanoHTTPD response with no content of its own, which the caller completes through the
 * inherited status, MIME type and data setters before returning it.
 */
package unnamed;

import fi.iki.elonen.NanoHTTPD;

import java.util.Map;

/**
 * body and headers are never assigned in this class, so both getters return null here.
 */
public class DownloadedFileResponse
        extends NanoHTTPD.Response {
    private String body;
    private Map<String, String> headers;

    public String getBody() {
        return this.body;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    protected DownloadedFileResponse() {
        // The response is created with a null status.
        super(null);
    }
}

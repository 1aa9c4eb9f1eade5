/*
 * Holds the result of one transcoder request. TranscoderHttpTask first sets the status code and
 * reason phrase, then passes a 2xx body to consumeStream, which subclasses override to parse.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reply of one transcoder request: the HTTP status and reason phrase, plus whatever a subclass
 * reads from the body in consumeStream. This base class keeps only the status; control calls need
 * nothing else.
 */
public class TranscoderResponse
{
    /** -1 until an HTTP status has been read. */
    private int responseCode = -1;
    /** The HTTP reason phrase, null until one has been read. */
    private String status;

    public TranscoderResponse()
    {
    }

    public int getResponseCode()
    {
        return responseCode;
    }

    /**
     * TranscoderHttpTask sets this before any body is read, so an overriding consumeStream can
     * already read the code.
     */
    public void setResponseCode(int responseCode)
    {
        this.responseCode = responseCode;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Reads the reply body. The plain reply has no content the app uses, so the body is skipped.
     */
    public void consumeStream(InputStream input) throws IOException
    {
    }
}

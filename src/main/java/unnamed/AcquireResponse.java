/*
 * Parses an acquire response and passes its context id to the session listener given at
 * construction, through setStreamingUrl. The whole body is buffered first. If it does not parse as
 * an acquire object, the same bytes are parsed again as an error body through the base class.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvatro.android.streaming.schema.Acquire;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AcquireResponse extends BaseResponse
{
    private Acquire acquire;
    private TranscoderSessionInfo listener;

    public TranscoderSessionInfo getListener()
    {
        return listener;
    }

    public AcquireResponse(ObjectMapper mapper, TranscoderSessionInfo listener)
    {
        super(mapper);
        this.listener = listener;
    }

    @Override
    public void consumeStream(InputStream input) throws IOException
    {
        byte[] body = readFully(input);
        try {
            acquire = getMapper().readValue(body, Acquire.class);
            // Reached only after a successful parse. The listener is dereferenced here, so it must
            // not be null.
            listener.setStreamingUrl(acquire.getContextid());
        } catch (IOException err) {
            // On a parse failure the same body is read again as an error body. An error there
            // propagates.
            parseError(new ByteArrayInputStream(body));
        }
    }
}

/*
 * Common base for JSON responses: it holds the Jackson mapper that subclasses parse with, and the
 * error object that parseError reads. readFully lets a subclass buffer a body so it can be parsed
 * twice: once as the expected type, then as an error.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseResponse extends TranscoderResponse
{
    private ObjectMapper mapper;
    /**
     * Null until parseError succeeds.
     */
    private com.torvatro.android.streaming.schema.Error error;

    public BaseResponse(ObjectMapper mapper)
    {
        super();
        this.mapper = mapper;
    }

    protected ObjectMapper getMapper()
    {
        return mapper;
    }

    public void parseError(InputStream input) throws IOException
    {
        error = getMapper().readValue(input, com.torvatro.android.streaming.schema.Error.class);
    }

    /**
     * Reads in 8 KB chunks until read returns -1 and leaves the stream open. An empty stream
     * yields a zero-length array.
     */
    protected static byte[] readFully(InputStream input) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public com.torvatro.android.streaming.schema.Error getError()
    {
        return error;
    }
}

/*
 * Parses the whole response stream into an SvcInfo kept for getSvcInfo, which returns null until
 * that succeeds. A parse failure is not retried as an error body; the IOException propagates.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvatro.android.streaming.schema.SvcInfo;

import java.io.IOException;
import java.io.InputStream;

public class SvcInfoResponse extends BaseResponse
{
    private SvcInfo svcInfo;

    public SvcInfoResponse(ObjectMapper mapper)
    {
        super(mapper);
    }

    @Override
    public void consumeStream(InputStream input) throws IOException
    {
        svcInfo = getMapper().readValue(input, SvcInfo.class);
    }

    public SvcInfo getSvcInfo()
    {
        return svcInfo;
    }

}

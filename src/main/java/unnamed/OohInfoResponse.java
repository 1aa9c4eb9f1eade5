/*
 * Parses the whole response stream into an OohInfo kept for getOohInfo, which returns null until
 * that succeeds. A parse failure is not retried as an error body; the IOException propagates.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvatro.android.streaming.schema.OohInfo;

import java.io.IOException;
import java.io.InputStream;

public class OohInfoResponse extends BaseResponse
{

    private OohInfo oohInfo;

    public OohInfoResponse(ObjectMapper mapper)
    {
        super(mapper);
    }

    @Override
    public void consumeStream(InputStream input) throws IOException
    {
        oohInfo = getMapper().readValue(input, OohInfo.class);
    }

    public OohInfo getOohInfo()
    {
        return oohInfo;
    }
}

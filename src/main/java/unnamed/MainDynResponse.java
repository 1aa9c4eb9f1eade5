/*
 * Parses the whole response stream into a MainDyn kept for getMainDyn, which returns null until
 * that succeeds. A parse failure is not retried as an error body; the IOException propagates.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvatro.android.streaming.schema.MainDyn;

import java.io.IOException;
import java.io.InputStream;

public class MainDynResponse extends BaseResponse
{
    private MainDyn mainDyn;

    public MainDynResponse(ObjectMapper mapper)
    {
        super(mapper);
    }

    @Override
    public void consumeStream(InputStream input) throws IOException
    {
        mainDyn = getMapper().readValue(input, MainDyn.class);
    }

    public MainDyn getMainDyn()
    {
        return mainDyn;
    }
}

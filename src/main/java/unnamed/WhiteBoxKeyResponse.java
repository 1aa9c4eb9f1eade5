package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvatro.android.streaming.schema.WhiteBoxKey;

import java.io.IOException;
import java.io.InputStream;

public class WhiteBoxKeyResponse extends BaseResponse
{
    private WhiteBoxKey key;

    public WhiteBoxKeyResponse(ObjectMapper mapper)
    {
        super(mapper);
    }

    @Override
    public void consumeStream(InputStream input) throws IOException
    {
        try {
            // On a parse failure key stays null, and the error body is read from the same stream
            // instead.
            key = getMapper().readValue(input, WhiteBoxKey.class);
        } catch (IOException err) {
            AppLogger.logInfo("TivoDefaultTag", "DAKTResponse parsing error");
            parseError(input);
        }
    }

    public WhiteBoxKey getKey()
    {
        return key;
    }
}

package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvatro.android.streaming.schema.WhiteBoxKey;

import java.io.ByteArrayInputStream;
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
        byte[] body = readFully(input);
        try {
            // On a parse failure key stays null, and the same body is read as an error body
            // instead.
            key = getMapper().readValue(body, WhiteBoxKey.class);
        } catch (IOException err) {
            AppLogger.logInfo("TivoDefaultTag", "DAKTResponse parsing error");
            parseError(new ByteArrayInputStream(body));
        }
    }

    public WhiteBoxKey getKey()
    {
        return key;
    }
}

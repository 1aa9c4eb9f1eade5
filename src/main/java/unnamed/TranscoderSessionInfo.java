/*
 * Holds one transcoder streaming session. The service info, session id and transcoder name are
 * fixed at construction. The streaming URL is the only mutable value and stays null until
 * setStreamingUrl is called.
 */
package unnamed;

import com.torvatro.android.streaming.schema.SvcInfo;

/**
 * One streaming session on the transcoder. The transcoder name is the DVR TSN the session is for
 * (the tsn of the acquire call) and the session id is the client's id (fsid). The streaming URL
 * part is the context id returned by acquire.
 */
public class TranscoderSessionInfo
{
    private final SvcInfo svcInfo;
    private final String sessionId;
    private final String transcoderName;
    /**
     * Null until setStreamingUrl runs, so readers must allow for a session without a URL.
     */
    private String streamingUrl;

    public TranscoderSessionInfo(SvcInfo svcInfo, String sessionId, String transcoderName)
    {
        this.svcInfo = svcInfo;
        this.sessionId = sessionId;
        this.transcoderName = transcoderName;
    }

    public SvcInfo getSvcInfo()
    {
        return svcInfo;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getTranscoderName()
    {
        return transcoderName;
    }

    public String getStreamingUrl()
    {
        return streamingUrl;
    }

    public void setStreamingUrl(String streamingUrl)
    {
        this.streamingUrl = streamingUrl;
    }
}

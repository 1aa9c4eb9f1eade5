/*
 * Pairs a transcoder's device name with the service info it reported. Both values are set once in
 * the constructor and never change.
 */
package unnamed;

import com.torvatro.android.streaming.schema.SvcInfo;

/**
 * A streaming transcoder found for a session: the device name and the service info it reported.
 */
public class TranscoderEndpoint {
    private final String name;
    private final SvcInfo svcInfo;

    public TranscoderEndpoint(String name, SvcInfo svcInfo) {
        this.name = name;
        this.svcInfo = svcInfo;
    }

}

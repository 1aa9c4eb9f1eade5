/*
 * Starts or stops a given NanoHTTPD server and logs it. An IOException from start reaches the
 * caller before the log line is written.
 */
package unnamed;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

public class ServerRunner {
    public static void startServer(NanoHTTPD server)
            throws IOException {
        server.start();
        AppLogger.logInfo("ServerRunner", "started server:\n");
    }

    public static void stopServer(NanoHTTPD server) {
        server.stop();
        AppLogger.logInfo("ServerRunner", "Server stopped.\n");
    }
}

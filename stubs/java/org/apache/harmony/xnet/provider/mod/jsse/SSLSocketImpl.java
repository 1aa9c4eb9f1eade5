// Stand-in for the Harmony JSSE provider's client socket class on old platforms, which the
// platform library does not include. The app only tests for it and starts its handshake.
package org.apache.harmony.xnet.provider.mod.jsse;

import javax.net.ssl.SSLSocket;

/**
 * Abstract and empty, unlike Harmony's socket.
 */
public abstract class SSLSocketImpl extends SSLSocket {
}

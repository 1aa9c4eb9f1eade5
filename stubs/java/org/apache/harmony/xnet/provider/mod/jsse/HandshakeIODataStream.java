// Stand-in for the Harmony JSSE provider's handshake stream, which the platform library does
// not include. The app's messages only pass it along.
package org.apache.harmony.xnet.provider.mod.jsse;

/**
 * Empty, unlike Harmony's stream.
 */
public class HandshakeIODataStream {
}

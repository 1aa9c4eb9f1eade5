// Stand-in for the Harmony JSSE provider's handshake constants, which the platform library does
// not include; only the message type the app uses (TLS numbering).
package org.apache.harmony.xnet.provider.mod.jsse;

public class Handshake {

    public static final byte SERVER_HELLO_DONE = 14;
}

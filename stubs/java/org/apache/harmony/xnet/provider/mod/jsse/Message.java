// Stand-in for the Harmony JSSE provider's handshake message base class, which the platform
// library does not include; only the members the app's handshake messages use.
package org.apache.harmony.xnet.provider.mod.jsse;

import javax.net.ssl.SSLProtocolException;

public abstract class Message {

    /** Writes the message body. */
    public abstract void send(HandshakeIODataStream out);

    /** Returns the length of the message body. */
    public abstract int length();

    /** Returns the handshake message type. */
    public abstract int getType();

    /** Ends the handshake with a fatal alert of the given description. */
    protected void fatalAlert(byte description, String reason) {
        // Throws IllegalStateException here, whereas Harmony throws its AlertException, which
        // carries the alert description.
        throw new IllegalStateException("alert " + description, new SSLProtocolException(reason));
    }
}

// Stand-in for the Harmony JSSE provider's alert constants, which the platform library does not
// include; only the alert the app uses (TLS numbering).
package org.apache.harmony.xnet.provider.mod.jsse;

public class AlertProtocol {

    public static final byte DECODE_ERROR = 50;
}

/*
 * Trust manager for the IP scan's TLS handshakes. It rejects no client or server chain, and each
 * server check is only logged through the scanner it was built with.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Accepts any certificate chain. The IP scan uses it only to finish the handshake with a host and
 * read the TSN from the certificate's CN; nothing is sent over that connection.
 */
class TrustAllManager implements X509TrustManager {
    final IpScanner scanner;

    TrustAllManager(IpScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
        scanner.log("checkServerTrusted " + authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}

// Stand-in for the Harmony JSSE provider's context class on old platforms, which the platform
// library does not include. It hands the work to the platform's TLS context.
package org.apache.harmony.xnet.provider.mod.jsse;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Not an SSLContextSpi here, unlike Harmony's class; it passes all work to the platform's TLS
 * SSLContext.
 */
public class SSLContextImpl {
    private final SSLContext context;

    public SSLContextImpl() throws NoSuchAlgorithmException {
        context = SSLContext.getInstance("TLS");
    }

    public void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom sr) throws KeyManagementException {
        context.init(km, tm, sr);
    }

    public SSLSocketFactory engineGetSocketFactory() {
        return context.getSocketFactory();
    }
}

package unnamed;

import android.os.Build;

import com.torvatro.android.utils.TivoTvConfig;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;

import org.apache.harmony.xnet.provider.mod.jsse.SSLContextImpl;
import org.apache.harmony.xnet.provider.mod.jsse.SSLSocketImpl;

/**
 * Below SDK 9 it builds sockets on the Harmony provider classes. Otherwise it defers to
 * MindSocketFactory.
 */
public class LegacySSLSocketFactory extends MindSocketFactory {
    private Socket cachedSocket = null;
    /**
     * Read on every getOrCreateSocket call to choose the path.
     */
    protected int sdkVersion = Build.VERSION.SDK_INT;

    public LegacySSLSocketFactory(KeyStore truststore) {
        super(truststore);
    }

    @Override
    public Socket connect(Socket sock, String host, int port) throws IOException {
        Socket connectedSock = super.connect(sock, host, port);
        // Starts the handshake straight after connect, so handshake errors are thrown from connect
        // rather than on first use.
        if (connectedSock instanceof SSLSocketImpl) {
            ((SSLSocketImpl)connectedSock).startHandshake();
        }

        return connectedSock;
    }

    protected Socket createLegacySocket() {
        Socket sock = null;

        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(this.keyStore, TivoTvConfig.getDefaultChannelLineUp().toCharArray());
            DelegatingTrustManager tm = new DelegatingTrustManager(null);
            SSLContextImpl sslContext = new SSLContextImpl();
            sslContext.engineInit(kmf.getKeyManagers(), new TrustManager[]{ tm }, null);
            sock = sslContext.engineGetSocketFactory().createSocket();
        } catch (Exception e) {
            AppLogger.logInfo("LegacySSLSocketFactory", "Problem making SSL connection: " + e.getMessage());
        }

        return sock;
    }

    // old platforms (SDK < 9) reuse a socket built on the Harmony provider until it is connected
    @Override
    protected Socket getOrCreateSocket() {
        Socket sock;

        if (this.sdkVersion < 9) {
            // Created once and returned until it is connected or closed; then a new one is made. A
            // failed creation leaves it null, so the next call tries again.
            if (this.cachedSocket == null || this.cachedSocket.isConnected() || this.cachedSocket.isClosed()) {
                this.cachedSocket = this.createLegacySocket();
            }

            sock = this.cachedSocket;
        } else {
            sock = super.getOrCreateSocket();
        }

        return sock;
    }
}

package unnamed;

import com.torvatro.android.utils.TivoTvConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Creates SSL sockets that present a client key from the given keystore.
 */
public class MindSocketFactory {
    /**
     * Static, so every instance uses the keystore passed to the most recently constructed factory,
     * not the one it was built with.
     */
    protected static KeyStore keyStore = null;
    private Socket mSocket = null;

    public MindSocketFactory( KeyStore keyStore ) {
        MindSocketFactory.keyStore = keyStore;
    }

    /**
     * Connects the given socket, or the socket created by this factory, to the host
     */
    public Socket connect( Socket socket, String host, int port ) throws IOException {
        InetSocketAddress address = new InetSocketAddress( host, port );
        // If no socket available create one.
        SSLSocket sslSocket = ( SSLSocket )( socket != null ? socket : getOrCreateSocket() );

        sslSocket.setNeedClientAuth( true );
        sslSocket.setEnableSessionCreation( true );
        // The connect times out after 15000 ms (15 seconds).
        sslSocket.connect( address, 15000 );

        return sslSocket;
    }

    /**
     * Builds a TLS socket. Its client key comes from keyStore, and server checks use the platform
     * default trust store. Any failure is logged and null is returned.
     */
    protected Socket createSocket2() {
        Socket sock = null;

        try {
            /* Create key manager */
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance( KeyManagerFactory.getDefaultAlgorithm() );
            keyManagerFactory.init( keyStore, TivoTvConfig.getDefaultChannelLineUp().toCharArray() );
            KeyManager[] km = keyManagerFactory.getKeyManagers();

            /* Create trust manager */
            DelegatingTrustManager tm = new DelegatingTrustManager( null );

            /* Initialize SSL context */
            SSLContext sslContext = SSLContext.getInstance( "TLS" );
            sslContext.init( km, new TrustManager[] { tm }, null );

            SSLSocketFactory sslsf = sslContext.getSocketFactory();
            sock = sslsf.createSocket();
        }
        catch ( Exception e ) {
            AppLogger.logInfo( "TivoSSLSocketFactory", e.getMessage() );
        }

        return sock;
    }

    /**
     * Once created, the same socket is returned until it is connected or closed; then a new one is
     * made. A null result is not cached, so creation is tried again on the next call.
     */
    protected Socket getOrCreateSocket() {
        if ( mSocket == null || mSocket.isConnected() || mSocket.isClosed() ) {
            mSocket = createSocket2();
        }

        return mSocket;
    }
}

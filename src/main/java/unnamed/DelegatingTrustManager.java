package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that delegates client checks, server checks and accepted issuers to the default trust manager.
 */
public class DelegatingTrustManager implements X509TrustManager {
    /**
     * The default trust manager to which checks are delegated
     */
    private X509TrustManager m_delegate = null;

    /**
     * Constructor
     * @param keyStore the keystore to be used
     * @throws KeyStoreException can throw this exception if there is a problem with the keystore
     * @throws NoSuchAlgorithmException if no trust manager is available
     */
    public DelegatingTrustManager( KeyStore keyStore ) throws KeyStoreException, NoSuchAlgorithmException {
        // With a null keyStore, init uses the platform's default trust anchors. MindSocketFactory
        // passes null here.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance( TrustManagerFactory.getDefaultAlgorithm() );
        tmf.init( keyStore );
        TrustManager[] tms = tmf.getTrustManagers();
        if ( tms.length == 0 ) {
            throw new NoSuchAlgorithmException( "no trust manager found" );
        }
        // Only the first trust manager is used. The cast throws ClassCastException if that manager
        // is not an X509TrustManager.
        this.m_delegate = (X509TrustManager)tms[0];
    }

    @Override
    public void checkClientTrusted( X509Certificate[] chain, String authType ) throws CertificateException {
        this.m_delegate.checkClientTrusted( chain, authType );
    }

    @Override
    public void checkServerTrusted( X509Certificate[] chain, String authType ) throws CertificateException {
        this.m_delegate.checkServerTrusted( chain, authType );
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return this.m_delegate.getAcceptedIssuers();
    }
}

/*
 * Runs transcoder HTTP requests on a small thread pool and holds a TLS context built from a
 * bundled PKCS12 store. sendRequest chooses POST or GET from the body, then queues a
 * TranscoderHttpTask that receives this requester together with the URL, timeout, body, response
 * object and handler. Setup failures during construction are logged instead of thrown, which can
 * leave sslContext null.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

class TranscoderRequester {
    /**
     * Stays null if setup fails before the context is created.
     */
    SSLContext sslContext = null;
    private Context context;
    private ExecutorService executor;

    public TranscoderRequester(Context context2) {
        this.context = context2;
        // With zero core threads, one worker runs queued tasks in order. Extra workers, up to
        // five, start only after 128 tasks are waiting, and idle workers end after 10 seconds.
        // With five busy and 128 queued, the 134th pending request is rejected by the default
        // policy with RejectedExecutionException.
        this.executor = new ThreadPoolExecutor(0, 5, 10, TimeUnit.SECONDS, new ArrayBlockingQueue(128));
        try {
            initSsl();
        } catch (CertificateException e) {
            AppLogger.logInfo("TranscoderHttpRequester", "" + e.getMessage());
        } catch (NoSuchAlgorithmException e2) {
            AppLogger.logInfo("TranscoderHttpRequester", "" + e2.getMessage());
        } catch (IOException e3) {
            AppLogger.logInfo("TranscoderHttpRequester", "" + e3.getMessage());
        } catch (UnrecoverableKeyException e4) {
            AppLogger.logInfo("TranscoderHttpRequester", "" + e4.getMessage());
        } catch (KeyStoreException e5) {
            AppLogger.logInfo("TranscoderHttpRequester", "" + e5.getMessage());
        } catch (KeyManagementException e6) {
            AppLogger.logInfo("TranscoderHttpRequester", "" + e6.getMessage());
        } catch (RuntimeException e7) {
            // The store's password key is absent from this tree, so its decryption fails here.
            AppLogger.logInfo("TranscoderHttpRequester", "" + e7.getMessage());
        }
    }

    public <T extends TranscoderResponse> void sendRequest(String url, int timeoutMillis, String body, T response, TranscoderResponseHandler<T> callback) {
        // A null body selects GET; any other body, even an empty string, selects POST.
        String method = body != null ? "POST" : "GET";
        AppLogger.logError("TranscoderHttpRequester", "Fetching (timeout=%d, method=%s): %s", Integer.valueOf(timeoutMillis), method, url);
        this.executor.execute(new TranscoderHttpTask(this, url, timeoutMillis, body, response, callback));
    }

    private void initSsl() throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        // The store is opened with a password decrypted at runtime, and the same store supplies
        // both the client key managers and, through DelegatingTrustManager, the trust decision.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        InputStream ksStream = this.context.getResources().openRawResource(RawRes.transcoder_cert);
        char[] password = ApplicationPreferences.decryptPassword("Mj3uelVO2Jtu1sVVa9a4SoMx8MaVP50dAhxlqJ1vc8M=").toCharArray();
        keyStore.load(ksStream, password);
        KeyManager[] keyManagers = createKeyManagers(keyStore, password);
        TrustManager[] trustManagers = {new DelegatingTrustManager(keyStore)};
        this.sslContext = SSLContext.getInstance("TLS");
        this.sslContext.init(keyManagers, trustManagers, new SecureRandom());
    }

    /**
     * The key entries must open with the store password, or UnrecoverableKeyException is thrown.
     */
    private KeyManager[] createKeyManagers(KeyStore keyStore, char[] certPass) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
        keyManagerFactory.init(keyStore, certPass);
        return keyManagerFactory.getKeyManagers();
    }
}

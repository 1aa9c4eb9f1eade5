/*
 * Runs one blocking HTTP exchange with a transcoder and hands the filled response object to a
 * handler on the main thread. The constructor fixes the URL, timeout, optional body, response
 * object and callback. run sends a POST when a body is given and a GET otherwise, records the
 * status, and lets the response read the body. It then posts the outcome. The response object is
 * filled completely before the post, so the callback sees every value set here.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Performs one transcoder request on the requester's pool. HTTPS requests use the requester's SSL
 * context when it was built. The status goes into the response and a 2xx body is read by
 * consumeStream; any other body is read as an error where the response can hold one. The callback
 * then runs on the main thread: onSuccess for a 2xx reply without an error, onFailure otherwise,
 * also when the connection failed (the status then stays -1).
 */
class TranscoderHttpTask<T extends TranscoderResponse> implements Runnable
{
    private final TranscoderRequester requester;
    private final String url;
    private final int timeoutMillis;
    private final String body;
    private final T response;
    private final TranscoderResponseHandler<T> callback;

    TranscoderHttpTask(TranscoderRequester requester, String url, int timeoutMillis, String body, T response, TranscoderResponseHandler<T> callback)
    {
        this.requester = requester;
        this.url = url;
        this.timeoutMillis = timeoutMillis;
        this.body = body;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // Stays false unless a 2xx body was consumed without error, so every exception path below
        // ends in onFailure.
        boolean success = false;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Without an SSL context, the platform's default socket factory stays in place.
            if (conn instanceof HttpsURLConnection && requester.sslContext != null) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(requester.sslContext.getSocketFactory());
            }
            // The same value bounds the connect and each read, so a stalled reply fails after
            // timeoutMillis instead of holding the thread indefinitely.
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                // The length is counted in UTF-8 bytes, not chars. For example, "é" is one char
                // but two bytes, and a fixed-length stream rejects a count that differs from what
                // is written.
                byte[] bytes = body.getBytes("UTF-8");
                conn.setFixedLengthStreamingMode(bytes.length);
                conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            } else {
                conn.setRequestMethod("GET");
            }
            // getResponseCode sends the request and waits for the reply. A connection or timeout
            // failure up to here throws before setResponseCode, so the response code keeps its
            // initial -1.
            int code = conn.getResponseCode();
            response.setResponseCode(code);
            response.setStatus(conn.getResponseMessage());
            if (code >= 200 && code < 300) {
                InputStream in = conn.getInputStream();
                try {
                    response.consumeStream(in);
                } finally {
                    in.close();
                }
                // A response that is not a BaseResponse succeeds on any 2xx. A BaseResponse must
                // also have recorded no error while reading the body.
                success = !(response instanceof BaseResponse) || ((BaseResponse) response).getError() == null;
            } else if (response instanceof BaseResponse) {
                // getErrorStream can return null when the server sent no body, in which case
                // parsing is skipped.
                InputStream err = conn.getErrorStream();
                if (err != null) {
                    try {
                        ((BaseResponse) response).parseError(err);
                    } catch (IOException e) {
                        AppLogger.logInfo("TranscoderHttpRequester", "Unreadable error body: " + e.getMessage());
                    } finally {
                        err.close();
                    }
                }
            }
            AppLogger.logError("TranscoderHttpRequester", "Response %d for %s", Integer.valueOf(code), url);
        } catch (IOException e) {
            AppLogger.logInfo("TranscoderHttpRequester", "Request failed: " + url + " " + e.getMessage());
        } catch (RuntimeException e) {
            AppLogger.logInfo("TranscoderHttpRequester", "Request failed: " + url + " " + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Copied into a final local because the anonymous Runnable can only capture effectively
        // final values.
        final boolean ok = success;
        // A new Handler bound to the main looper makes the callback run on the UI thread whatever
        // thread ran this task. The post happens on every path, including after an exception.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(response);
                }
            }
        });
    }
}

/*
 * Runs one XML-over-HTTP request on an AsyncTask background thread and returns a generic response
 * for subclasses to handle on the UI thread. Subclass constructors set url, httpMethod and headers
 * before execute. doInBackground then wraps the body in an XML declaration, configures and opens
 * the connection, writes the body, records status and message, and reads the reply from the input
 * or error stream. handleErrorResponse lets subclasses turn an XML error body into error details.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import se.alterex.tivo.tve.login.v1.ErrorInfo;

abstract class AlteRexHttpTask extends AsyncTask
{

    /**
     * The first client is held strongly; the second only through clientRef, whose get() can return
     * null once nothing else holds that client. headers is created here so subclass constructors
     * can add to it.
     */
    public AlteRexHttpTask(AlteRexTveLoginClient alteRexTveLoginClient, AlteRexTveLoginClient client, String requestBody)
    {

        headers = new HashMap<>();
        this.client = alteRexTveLoginClient;
        clientRef = new WeakReference<>(client);
        this.requestBody = requestBody;
    }

    /**
     * If the body parses as error XML, the request URL and request XML are appended to its
     * developer message before it is stored. Storing it also copies its status and message into
     * the response. Parse failures are only logged and leave the response unchanged.
     */
    protected void handleErrorResponse(String errorResponse, AlteRexGenericResponse alteRexTveGenericResponse)
    {
        AppLogger.logDebug("AlteRexTveLoginClient", "handleErrorResponse");
        try
        {
            ErrorInfo errorInfo = XmlUtils.fromXml(ErrorInfo.class, errorResponse);
            if(errorInfo != null)
            {
                AppLogger.logInfo("AlteRexTveLoginClient", (new StringBuilder()).append("error info ").append(XmlUtils.toXml(errorInfo)).toString());
                errorInfo.setDeveloperMessage((new StringBuilder()).append(errorInfo.getDeveloperMessage()).append("\n    RequestUrl:").append(url).append("\n    RequestXml:").append(requestBody).toString());
                alteRexTveGenericResponse.setErrorInfo(errorInfo);
            }
        }
        catch(Exception e) {
            AppLogger.logInfoWithError("AlteRexTveLoginClient", e.getMessage(), e);
        }
    }

    @Override
    protected Object doInBackground(Object args[])
    {
        AlteRexGenericResponse alteRexTveGenericResponse = null;
        HttpURLConnection conn = null;
        // Every exception after this point is caught, so the caller always gets a non-null
        // response. A failure before the status is read, such as a malformed URL, leaves status at
        // 800 and body null.
        alteRexTveGenericResponse = new AlteRexGenericResponse();
        String param = null;
        try{
            try {
                AppLogger.logDebug("AlteRexTveLoginClient", "Request URL %s", url);
                conn = (HttpURLConnection)((new URL(url)).openConnection());
                conn.setRequestMethod(httpMethod);
                if(requestBody != null) {
                    // A null requestBody leaves param null, so no content headers are set and
                    // nothing is written.
                    param = (new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")).append("\r\n").append(requestBody).append("\r\n").toString();
                }
                // Must run before connect, because request properties and doOutput can't be
                // changed once the connection is open.
                configureConnection(conn, param);
                AppLogger.logDebug("AlteRexTveLoginClient", "connecting... %s", conn.getURL().toString());
                conn.connect();
                if(param != null)
                {
                    AppLogger.logDebug("AlteRexTveLoginClient", "sending request");
                    BufferedOutputStream out = new BufferedOutputStream(conn.getOutputStream());
                    // getBytes() uses the same charset that configureConnection used for
                    // Content-Length, so the header matches the bytes sent.
                    out.write(param.getBytes());
                    out.flush();
                }
                try{
                    int responseCode = conn.getResponseCode();
                    AppLogger.logDebug("AlteRexTveLoginClient", (new StringBuilder()).append("got the responseCode  ")
                            .append(responseCode).append("responseMessage ")
                            .append(conn.getResponseMessage()).toString());
                    alteRexTveGenericResponse.setStatus(responseCode);
                    alteRexTveGenericResponse.setMessage(conn.getResponseMessage());
                }
                catch(SocketTimeoutException socketTimeoutException) {
                    AppLogger.logInfoWithError("AlteRexTveLoginClient", "Server Timeout ", socketTimeoutException);
                    // The early return still passes through finally, so the connection is
                    // disconnected and responseBody stays null.
                    alteRexTveGenericResponse.setStatus(408);
                    alteRexTveGenericResponse.setMessage("Timeout");
                    // on timeout the body is not read
                    return alteRexTveGenericResponse;
                }
                catch(Exception e) {
                    AppLogger.logInfoWithError("AlteRexTveLoginClient", "Exception getting ResponseCode ", e);
                    // Execution falls through to read the body even after this.
                    alteRexTveGenericResponse.setStatus(401);
                    alteRexTveGenericResponse.setMessage("Authentication failed");
                }
                // If this throws IOException, the status and message already set are kept and the
                // body stays null.
                String responseFromAlteRexTveLginServer = readResponse(conn);
                AppLogger.logDebug("AlteRexTveLoginClient", (new StringBuilder()).append("responseFromAlteRexTveLginServer length = ").append(responseFromAlteRexTveLginServer.length()).toString());
                alteRexTveGenericResponse.setResponseBody(responseFromAlteRexTveLginServer);
            } catch(ProtocolException e) {
                AppLogger.logInfoWithError("AlteRexTveLoginClient", "ProtocolException ", e);
            }
            catch(MalformedURLException e) {
                AppLogger.logInfoWithError("AlteRexTveLoginClient", "MalformedURLException ", e);
            }
            catch(IOException e) {
                AppLogger.logInfoWithError("AlteRexTveLoginClient", "IOException ", e);
            }
            catch(Exception e) {
                AppLogger.logInfoWithError("AlteRexTveLoginClient", "Exception ", e);
            }

        } finally {
            if(conn != null) {
                conn.disconnect();
            }
        }

        return alteRexTveGenericResponse;

    }

    /**
     * Falls back to the error stream when getInputStream throws, which is how HttpURLConnection
     * exposes bodies of error replies. Each line gets a trailing newline, so a one-line body of 8
     * characters comes back as 9. An interrupt from cancel(true) stops the read after the current
     * line.
     */
    private String readResponse(HttpURLConnection conn) throws IOException
    {
        StringBuffer responseFromAlteRexTveLginServer = new StringBuffer();
        InputStreamReader in = null;
        try{
            AppLogger.logDebug("AlteRexTveLoginClient", "trying input stream ");
            in = new InputStreamReader(conn.getInputStream());
            AppLogger.logDebug("AlteRexTveLoginClient", "got input stream ");
        } catch(IOException ioe) {
            AppLogger.logDebug("AlteRexTveLoginClient", "trying error stream ");
            in = new InputStreamReader(conn.getErrorStream());
            AppLogger.logDebug("AlteRexTveLoginClient", "got error stream ");
        }
        BufferedReader bufferedReader = new BufferedReader(in);
        String str = null;
        while((str = bufferedReader.readLine()) != null) {
            responseFromAlteRexTveLginServer.append((new StringBuilder()).append(str).append("\n").toString());
            if(Thread.interrupted())
                break;
        }
        return responseFromAlteRexTveLginServer.toString();
    }

    /**
     * Receives the wrapped body, so Content-Length counts the declaration and line breaks too.
     * Custom headers are applied last, so one with the key Content-Type or Content-Length replaces
     * the value set here.
     */
    private void configureConnection(HttpURLConnection conn, String requestBody)
    {
        boolean doOutput = false;
        conn.setDoInput(true);
        if(requestBody != null)
        {
            doOutput = true;
            conn.setRequestProperty("Content-Type", "application/xml");
            conn.setRequestProperty("Content-Length", String.valueOf(requestBody.getBytes().length));
        }
        conn.setDoOutput(doOutput);
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(60000);
        for (String key : headers.keySet())
        {
            conn.setRequestProperty(key, headers.get(key));
        }
    }

    final AlteRexTveLoginClient client;
    protected String url;
    protected String httpMethod;
    protected Map<String, String> headers;
    private String requestBody;
    protected WeakReference<AlteRexTveLoginClient> clientRef;
}

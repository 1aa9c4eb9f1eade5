/*
 * Runs one HTTP request on its own thread and hands the result back to the client that created it.
 * run calls doRequest, which opens the connection, applies the headers, writes any body, records
 * the status and reads the response text into the TvaResponse made at construction. run then calls
 * sendResponse unless cancel was called. doRequest logs every exception and does not rethrow it,
 * so the same response object is still returned with whatever fields were set before the failure.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class TvaRequestTask extends Thread
{
	final TvaClient owner;
	protected WeakReference<TvaClient> clientRef;
	protected String url;
	protected String httpMethod;
	protected RequestType requestType;
	protected String body;
	protected Map<String, String> headers;
	/**
	 * Wraps the caller's payload and is filled in place, and the same object is delivered to the
	 * listener.
	 */
	protected TvaResponse response;
	/**
	 * Written by cancel on the caller's thread and read by run after the request returns.
	 */
	private boolean cancelled = false;

	public TvaRequestTask(TvaClient owner, TvaClient clientRef, String httpMethod, String url, String body, String authorization, RequestType requestType, Object payload )
	{
		this.owner = owner;
		this.clientRef = new WeakReference<TvaClient>( clientRef );
		this.httpMethod = httpMethod;
		this.url = url;
		this.body = body;
		this.requestType = requestType;
		this.response = new TvaResponse( payload );
		headers = new HashMap<String, String>();
		// All headers share one map, so addHeader can replace this entry.
		headers.put( "Authorization", "Basic " + authorization );
	}

	@Override
	public void run()
	{
		TvaResponse resp = doRequest();
		// A cancelled task finishes its request but never calls back.
		if ( resp != null && ! cancelled )
		{
			sendResponse( resp );
		}
	}

	/**
	 * Can only be called once per task, because Thread.start throws IllegalThreadStateException on
	 * a second call.
	 */
	public void execute()
	{
		start();
	}

	public void addHeader( String key, String value )
	{
		headers.put(key, value);
	}

	protected TvaResponse doRequest( )
	{
		
		HttpURLConnection httpConnection = null;
		AppLogger.logWarning("VmTvaClient", "doInBackground ");

		try {
			AppLogger.logWarning("VmTvaClient", "Request URL %s", url);

			URL urlObject = new URL(url);
			httpConnection = (HttpURLConnection) urlObject.openConnection();
			httpConnection.setRequestMethod(httpMethod);
			applyRequestHeaders(httpConnection, body);
			AppLogger.logWarning("VmTvaClient", "connecting... %s",
					httpConnection.getURL().toString());
			// Headers are applied before connect because request properties cannot be set once the
			// connection is open.
			httpConnection.connect();

			if (body != null) {
				AppLogger.logWarning("VmTvaClient", "sending request \n " + body);
				BufferedOutputStream wr2 = new BufferedOutputStream(
						httpConnection.getOutputStream());
				wr2.write(body.getBytes());
				wr2.flush();
			}

			try {
				// When reading the status throws, the status is forced to 401 and the message to
				// "Authentication failed", whatever the cause. The response's url field receives
				// the status message, not a URL.
				int responseCode = httpConnection.getResponseCode();
				AppLogger.logWarning("VmTvaClient", "got the responseCode  "
						+ responseCode + "responseMessage "
						+ httpConnection.getResponseMessage());
				response.setStatus(responseCode);
				response.setUrl(httpConnection.getResponseMessage());
			} catch (Exception exception) {
				AppLogger.logInfoWithError("VmTvaClient",
   					"Exception getting ResponseCode " + exception.getMessage(), exception);
				response.setStatus(HttpURLConnection.HTTP_UNAUTHORIZED);
				response.setUrl("Authentication failed");
			}

			// Also reached after the 401 fallback. readResponse then falls back to the error
			// stream if the input stream fails.
			readResponse(httpConnection, response);

			AppLogger.logWarning("VmTvaClient","responseFromVmTvaLginServer =%s",
					response.getBody());

		} catch (ProtocolException protocolException) {
			AppLogger.logInfoWithError("VmTvaClient",
					"ProtocolException " + protocolException.getMessage(), protocolException);
		} catch (MalformedURLException malformedException) {
			AppLogger.logInfoWithError("VmTvaClient",
					"MalformedURLException " + malformedException.getMessage(), malformedException);
		}
		catch (IOException iOException) {
			AppLogger.logInfoWithError("VmTvaClient",
					"IOException " + iOException.getMessage(), iOException);
    	}
		catch ( Exception e)
		{
			AppLogger.logInfoWithError("VmTvaClient", "Exception " + e.getMessage(), e);
		}
		finally {
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
		}

		return response;
	}

	protected void sendResponse(TvaResponse resp)
	{
		AppLogger.logWarning("VmTvaClient", "VmTvaClientTask sendResponse VmTvaGenericResponse");
		// If the client has been garbage-collected, the response is dropped.
		if (clientRef.get() != null)
		{
			AppLogger.logWarning("VmTvaClient", "VmTvaClientTask sending response ");
			clientRef.get().onTaskDone(this, resp);
		}
	}

	/**
	 * For an error status, getInputStream throws IOException, so the body is read from the error
	 * stream and flagged as an error. If there is no error stream, the body is set to "" with the
	 * error flag. Each line gets "\n" appended, so a non-empty body always ends with a newline.
	 */
	private void readResponse(HttpURLConnection httpConnection, TvaResponse response)
		throws IOException
	{
		boolean   isError = false;
		InputStreamReader inp = null;
		StringBuffer strBuf = new StringBuffer();
		String line;

		try {
			AppLogger.logWarning("VmTvaClient", "trying input stream ");
			inp = new InputStreamReader(httpConnection.getInputStream());
			AppLogger.logWarning("VmTvaClient", "got input stream ");
		} catch (IOException e) {
			isError = true;
			AppLogger.logWarning("VmTvaClient", "trying error stream ");
			if (httpConnection.getErrorStream() == null) {
				response.setBody(strBuf.toString(), isError);
				return;
			}
			inp = new InputStreamReader(httpConnection.getErrorStream());
			AppLogger.logWarning("VmTvaClient", "got error stream ");
		}

		BufferedReader buff = new BufferedReader(inp);
		while (true) {
			line = buff.readLine();
			AppLogger.logWarning("VmTvaClient", "line: %s", line);
			if (line == null) {
				break;
			} else {
				strBuf.append(line + "\n");
			}
			// Checked after each appended line. A cancel stops the read early, keeps the lines
			// read so far, and clears the interrupt flag.
			if (Thread.interrupted()) {
				break;
			}

		}

		response.setBody(strBuf.toString(), isError);
	}

	private void applyRequestHeaders(HttpURLConnection httpConnection, String body)
	{
		httpConnection.setDoInput(true);

		boolean doOutput = false;

		// Content-Length counts the default-charset bytes, the same encoding doRequest uses when
		// it writes the body.
		if (body != null) {
			doOutput = true;
			httpConnection.setRequestProperty("Content-Type", "application/json");
			httpConnection.setRequestProperty("Content-Length",
					String.valueOf(body.getBytes().length));
		}

		httpConnection.setRequestProperty("User-Agent", "TVA_ANDROID");
		httpConnection.setDoOutput(doOutput);
		// Waits 30 s to connect and 60 s for each read.
		httpConnection.setConnectTimeout(30*1000);
		httpConnection.setReadTimeout(60*1000);
		httpConnection.setRequestProperty("Accept", "application/json");

		// Applied last, so any header in the map overrides a default set above with the same name.
		for (String key : headers.keySet()) {
			httpConnection.setRequestProperty(key, headers.get(key));
		}
	}

	/**
	 * The flag is set before the interrupt, so run sees cancelled once an interrupted read
	 * returns.
	 */
	public void cancel()
	{
		cancelled = true;
		this.interrupt();
	}
}

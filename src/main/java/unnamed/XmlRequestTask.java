/*
 * Runs one XML-over-HTTP request on a background thread and turns the reply into a
 * ServiceResponse. url and requestMethod are read only when the task runs, so they must be
 * assigned beforehand. doInBackground prepends an XML declaration, lets the session client
 * configure the connection and read the body, and records the HTTP status and message. It then
 * parses the body as a SessionType and, if that fails, as an Error. A parsed session id is stored
 * on the weakly held client only when that client has none yet.
 */
package unnamed;

import android.os.AsyncTask;

import eventis.traxisweb._1.Error;
import eventis.traxisweb._1.SessionType;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

abstract class XmlRequestTask extends AsyncTask<Void, String, ServiceResponse> {

	final SeaChangeClient session;
	/**
	 * Held weakly, so this task does not keep the client alive; this client receives the parsed
	 * session id.
	 */
	protected WeakReference<SeaChangeClient> sessionRef;
	
	protected String requestMethod;
	protected String url;
	private String requestXml;
	
	public XmlRequestTask(SeaChangeClient session, SeaChangeClient sessionRef, String requestXml) {
		super();
		this.session = session;
		this.sessionRef = new WeakReference<>(sessionRef);
		this.requestXml = requestXml;
	}

	@Override
	protected ServiceResponse doInBackground(Void... params) {
		ServiceResponse serviceResponse = new ServiceResponse();
		String responseFromSeaChange = null;
		HttpURLConnection connection = null;
		
		try {
			String requestXmlWithXmsVersion = this.requestXml;
			String xmlRequest = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + requestXmlWithXmsVersion + "\r\n";
							
			URL urlObj = new URL(url);
			connection = (HttpURLConnection) urlObj.openConnection();
			connection.setRequestMethod(requestMethod);
			session.configureConnection(connection);
			// Content-Length is the UTF-8 byte count, not the character count, so a non-ASCII body
			// is sized correctly.
			byte[] xmlRequestBytes = xmlRequest.getBytes("UTF-8");
			connection.setRequestProperty("Content-Length", String.valueOf(xmlRequestBytes.length));
							
			AppLogger.logWarning("SeaChange", "connecting... " + connection.getURL().toString());
							
			connection.connect();
			
			AppLogger.logWarning("SeaChange", "sending request \n " + xmlRequest);
			
			BufferedOutputStream out = new BufferedOutputStream(connection.getOutputStream());
			out.write(xmlRequestBytes);
			out.flush();
			int	responseCode = connection.getResponseCode();
			
			AppLogger.logWarning("SeaChange", "got the responseCode  " + responseCode + "responseMessage " + connection.getResponseMessage());
			
			serviceResponse.setResponseCode(responseCode);
			// The HTTP status message, when present, goes into the response's sessionId field in
			// place of its empty default.
			String responseMessage = connection.getResponseMessage();
			if(responseMessage != null){
				serviceResponse.setSessionId(responseMessage);
			}
			responseFromSeaChange = session.readResponse(connection);
			
			AppLogger.logWarning("SeaChange","responseFromSeaChange = " + responseFromSeaChange);
		
		} catch (ProtocolException e) {
			// Protocol, URL and I/O failures are only logged. The code stays 800 unless the status
			// was already recorded, and the body stays null, so no parsing follows.
			AppLogger.logDebugWithError("SeaChange", "ProtocolException here ", e);
		} catch (MalformedURLException e) {
			AppLogger.logDebugWithError("SeaChange", "MalformedURLException: ", e);
		} catch (IOException e) {
			AppLogger.logDebugWithError("SeaChange", "IOException ", e);
		} catch (Exception e) {
			// Any other exception is reported as status 401 with "Authentication failed" in the
			// sessionId field, replacing any status already set.
			serviceResponse.setResponseCode(401);
			serviceResponse.setSessionId("Authentication failed");
			AppLogger.logDebugWithError("SeaChange", "Exception ", e);
		} finally {
			// The connection is released on every path, including after failures.
			if (connection != null) {
				connection.disconnect();
			}
		}
		
		// Bodies of 8 characters or fewer are not parsed, which leaves the session type and error
		// null.
		if(responseFromSeaChange != null && responseFromSeaChange.length() > 8){
			try {
				SessionType session = (SessionType) XmlUtils.fromXml(SessionType.class, responseFromSeaChange);
				AppLogger.logWarning("SeaChange", "toObject done");	
				serviceResponse.setSessionType(session);
				if(session != null){
					// Only the first session id is kept; an id already on the client is not
					// replaced.
					if(session.getId() != null && sessionRef.get().getSessionId() == null){
						AppLogger.logWarning("SeaChange", "setting sessionId " + session.getId());
						sessionRef.get().setSessionId(session.getId());
					}
				}
			}
			catch (Exception e) {
				AppLogger.logInfoWithError("SeaChange", e.getMessage(), e);
				// Any failure in the session parsing block leads to a second attempt that reads
				// the body as an Error document.
				handleErrorResponse(responseFromSeaChange, serviceResponse);
			}
		}
		return serviceResponse;
	}

	/**
	 * Attaches the request URL, request XML and raw reply as details next to the parsed error. If
	 * the reply is not an Error document either, the failure is only logged and the response keeps
	 * a null error.
	 */
	protected void handleErrorResponse(String xmlResponse, ServiceResponse response) {
		AppLogger.logWarning("SeaChange", "handleErrorResponse");
		try {
			String details = "\n  RequestUrl:" + url  
					+ "\n  RequestXml:" + requestXml 
					+ "\n  xmlResponse:" + xmlResponse;
						
			Error error = (Error) XmlUtils.fromXml(Error.class, xmlResponse);
			response.setError(error, details);
        } catch (Exception e) {
        	AppLogger.logInfoWithError("SeaChange", e.getMessage(), e);
        }
	}
}

/*
 * Builds authenticated HTTP requests against a base URL, with one public send method per request
 * type, and runs each request on its own background thread. Each send method serializes a JSON
 * body with Jackson where one is needed, builds the URL from URL-encoded parts, adds the task to a
 * shared pending list under the client's lock, and then starts it. When a task finishes it calls
 * onTaskDone, which removes the task from the list and posts the response through a Handler, so
 * the listener runs on that Handler's thread and not on the worker thread. cancelAllRequests
 * cancels every pending task and empties the list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.virginmedia.tvas2.CreateLinearStream;
import com.virginmedia.tvas2.CreateLinearStreamNotification;
import com.virginmedia.tvas2.CreateSyncAccountRequest;
import com.virginmedia.tvas2.DeleteLinearStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public class TvaClient {
	/**
	 * Package-private so that ResponseHandler can read it. While it is null, responses are not
	 * posted, and a posted response is not delivered.
	 */
	ResponseListener listener;
	private String baseUrl;
	private String authorization;
	/**
	 * Created during construction, so Android's no-argument Handler binds to the looper of the
	 * thread that builds the client. Building the client on a thread without a looper throws.
	 */
	private Handler responseHandler = new ResponseHandler(this);
	/**
	 * Guarded by this client's monitor: the send methods add to it inside synchronized(this), and
	 * onTaskDone and cancelAllRequests are synchronized.
	 */
	private List<TvaRequestTask> pendingTasks;

	public TvaClient(final Context context, String baseUrlParam, String tvUsername, String tvPassword) {
		AppLogger.logWarning("VmTvaClient", "VmTvaClient...");
		baseUrl = baseUrlParam;
		// Makes sure the base ends with a slash, so relative paths such as "linear-streams" append
		// cleanly: "host/api" becomes "host/api/".
		if (!baseUrl.endsWith("/")) {
			baseUrl = baseUrl + "/";
		}
		listener = null;
		// Username and password are joined by a colon and Base64-encoded, the HTTP Basic
		// credential form. TvaRequestTask adds the "Basic " prefix. getBytes uses the platform
		// default charset.
		String userPassword = tvUsername + ":" + tvPassword;
		authorization = new String(Base64.encodeBase64(userPassword.getBytes()));
		pendingTasks = new ArrayList<TvaRequestTask>();
	}

	public void setListener(ResponseListener value)
	{
		listener = value;
	}
	
	/**
	 * Runs on the finished task's worker thread. Tasks are compared by identity, and the loop
	 * breaks as soon as it removes the task, so iteration never continues after the list has
	 * changed, which would throw ConcurrentModificationException.
	 */
	protected synchronized void onTaskDone( TvaRequestTask task, TvaResponse response )
	{
		
		Bundle b; Message msg;
		for ( TvaRequestTask t : pendingTasks ) {
			if ( t == task ) {
				AppLogger.logWarning("VmTvaClient", "taskDone removing " + task.requestType);
				pendingTasks.remove( task );
				break;
			}
		}
		
		if ( listener != null )
		{
			// The request type travels as its enum name so that ResponseHandler can restore it,
			// and the response object travels in msg.obj.
			b = new Bundle();
			b.putString( "requestType", task.requestType.toString() );		
			msg = new Message();
			msg.obj = response;
			msg.setData( b );
			responseHandler.sendMessage( msg );	
		}
	}
	
	/**
	 * Sets each task's cancelled flag and interrupts its thread, so a task that still completes
	 * its request does not call back. Because the lock is held, no send method can add a task
	 * during the sweep.
	 */
	public synchronized void cancelAllRequests()
	{
		AppLogger.logWarning( "VmTvaClient", "cancelAllRequests start" );
		for ( TvaRequestTask task : pendingTasks ) {
			if ( task != null ) {
				AppLogger.logWarning( "VmTvaClient", "cancelAllRequests requesting close of threads" );
				task.cancel();				
			}
		}
		pendingTasks.clear();
		AppLogger.logWarning( "VmTvaClient", "cancelAllRequests done" );
	}
	
	/**
	 * Posts the serialized request to sync-account-request/ followed by accountId, which is
	 * appended as given. A Jackson serialization failure surfaces as an IOException before any
	 * task is created.
	 */
	public void sendSyncAccount(String accountId, CreateSyncAccountRequest syncRequest ) throws IOException {
		TvaRequestTask task;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.writeValue(bos, syncRequest);
		String body = bos.toString();
		String urlPath = "sync-account-request/" + accountId;
		String url = getBaseUrl() + urlPath;
		AppLogger.logWarning("VmTvaClient", "sendSyncAccount %s", url );
		
		task = new TvaRequestTask( this, this, "POST", url, body, authorization, RequestType.SYNC_ACCOUNT, null );
		// The task is added before it starts, so it is already in the list when its thread can
		// reach onTaskDone. In the reverse order, a fast completion could miss the task, and it
		// would stay in the list.
		synchronized ( this ) { pendingTasks.add( task ); }
		task.execute();
	}

	/**
	 * property is opaque to the client and is stored in the response so that the listener can
	 * match the reply. For example, alias "my box" and drmType "x" give
	 * accounts/{id}/devices?alias=my+box&drmType=x, because URLEncoder encodes a space as "+".
	 */
	public void sendGetDevices(Object property, String accountId,
			String alias, String drmType ) throws UnsupportedEncodingException {
		TvaRequestTask task;
		// GET /accounts/{accountId}/devices?alias={alias}&drmType={drmType}
		String paramAlias = "alias=" + URLEncoder.encode(alias, "utf-8");
		String paramDrmType = "drmType="
				+ URLEncoder.encode(drmType, "utf-8");
		String urlPath = "accounts/" + URLEncoder.encode(accountId, "utf-8")
				+ "/devices?" + paramAlias + "&" + paramDrmType;
		String url = getBaseUrl() + urlPath;
		AppLogger.logWarning("VmTvaClient", "sendGetDevices %s", url );
		
		task = new TvaRequestTask( this, this, "GET", url, null, authorization, RequestType.GET_DEVICES, property );
		synchronized ( this ) { pendingTasks.add( task ); }
		task.execute();
	}

	/**
	 * Each non-null argument adds one query parameter. The separator changes from "?" to "&" once
	 * the first parameter is added. Width is sent as screenSize and height as screenDpi. For
	 * example, make null, model "A" and width "720" give
	 * device-stream-profile?model=A&screenSize=720, and all nulls give the bare path.
	 */
	public void sendGetStreamProfile(String devMake, String devModel, String devWidth, String devHeight ) throws UnsupportedEncodingException {
		TvaRequestTask task;

		String urlPath = "device-stream-profile";
		String separator = "?";

		if (devMake != null) {
			urlPath = urlPath + "?make="
					+ URLEncoder.encode(devMake, "utf-8");
			separator = "&";
		}

		if (devModel != null) {
			urlPath = urlPath + separator + "model="
					+ URLEncoder.encode(devModel, "utf-8");
			separator = "&";
		}

		if (devWidth != null) {
			urlPath = urlPath + separator + "screenSize="
					+ URLEncoder.encode(devWidth, "utf-8");
			separator = "&";
		}

		if (devHeight != null) {
			urlPath = urlPath + separator + "screenDpi="
					+ URLEncoder.encode(devHeight, "utf-8");
		}

		String url = getBaseUrl() + urlPath;
		AppLogger.logWarning("VmTvaClient", "sendGetStreamProfile %s", url );
		
		task = new TvaRequestTask( this, this, "GET", url, null, authorization, RequestType.GET_STREAMING_PROFILE, null );
		synchronized ( this ) { pendingTasks.add( task ); }
		task.execute();
		
	}

	public void sendStartLinearStream(Object property, CreateLinearStream linearStream) throws IOException {
		TvaRequestTask task;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.writeValue ( bos, linearStream );
        String body = bos.toString();
		String urlPath = "linear-streams";
		String url = getBaseUrl() + urlPath;
		AppLogger.logWarning("VmTvaClient", "sendStartLinearStream %s", url );
		
		task = new TvaRequestTask( this, this, "POST", url, body, authorization, RequestType.START_LINEAR_STREAM, property );
		synchronized ( this ) { pendingTasks.add( task ); }
		task.execute();
	}

	public void sendTrackLinearStream(Object property, String sessionId,
			CreateLinearStreamNotification Notification) throws IOException {
		TvaRequestTask task;
		// Checked before serialization, so a null id fails with IllegalArgumentException instead
		// of a NullPointerException from URLEncoder.
		if (sessionId == null) {
			throw new IllegalArgumentException(
					"sendTrackLinearStream received sessionId is null");
		}
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.writeValue ( bos, Notification );
        String body = bos.toString();
        // Only the literal "{sessionId}" placeholder is replaced, with the encoded id, for example
        // linear-streams/abc/notification.
        String urlPathTemplate = "linear-streams/{sessionId}/notification";
        String urlPath = urlPathTemplate.replace(
                "{" + "sessionId" + "}", URLEncoder.encode(sessionId, "utf-8"));
		String url = getBaseUrl() + urlPath;
		AppLogger.logWarning("VmTvaClient", "sendTrackLinearStream %s", url );
		
		task = new TvaRequestTask( this, this, "POST", url, body, authorization, RequestType.TRACK_LINEAR_STREAM, property );
		synchronized ( this ) { pendingTasks.add( task ); }
		task.execute();
	}

	/**
	 * Sends a POST whose X-HTTP-METHOD-OVERRIDE header asks the server to treat it as a DELETE
	 * while the JSON body still goes out. streamURL is fully percent-encoded, so each "/" in it
	 * becomes %2F inside the location parameter.
	 */
	public void sendDeleteLinearStream(Object property, String accountId,
			String deviceId, String streamURL,
			DeleteLinearStream DeleteLinearStreamBody) throws IOException {
		TvaRequestTask task;
		if (deviceId == null || accountId == null || streamURL == null) {
			throw new IllegalArgumentException(
					"sendTrackLinearStream received deviceId/Account/streamUrl as null");
		}

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.writeValue(bos, DeleteLinearStreamBody);
		String body = bos.toString();
		
		String urlPathTemplate = "linear-streams/{accountId}";
		String urlPath = urlPathTemplate.replace("{" + "accountId" + "}", // accountId
				URLEncoder.encode(accountId, "utf-8"));
		String paramDeviceId = "deviceId="
				+ URLEncoder.encode(deviceId, "utf-8");
		String paramStreamURL = "location="
				+ URLEncoder.encode(streamURL, "utf-8");

		urlPath = urlPath + "?" + paramDeviceId + "&" + paramStreamURL;
		String url = getBaseUrl() + urlPath;
		AppLogger.logWarning("VmTvaClient", "sendDeleteLinearStream %s", url );

		task = new TvaRequestTask( this, this, "POST", url, body, authorization, RequestType.STOP_LINEAR_STREAM, property );
		// Must be added before execute, because the worker thread copies the headers onto the
		// connection.
		task.addHeader( "X-HTTP-METHOD-OVERRIDE", "DELETE");
		synchronized ( this ) { pendingTasks.add( task ); }
		task.execute();
	
	}

	
	public String getBaseUrl() {
		return baseUrl;
	}

}

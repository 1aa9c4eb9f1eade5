/*
 * Holds the base URL, CPE id and current session id for one device, and turns each session call
 * into an XML body run by its own task class. Create, keep-alive and delete calls only start their
 * task and return at once. Results reach the registered listener from each task's completion,
 * using the getters for URL parts. readResponse and configureConnection are package-level HTTP
 * helpers.
 */
package unnamed;

import android.content.Context;

import eventis.traxisweb._1.CreateSession;
import eventis.traxisweb._1.DeleteSession;
import eventis.traxisweb._1.KeepAliveNotification;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;

import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.convert.ConvertException;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.stream.NodeException;
import org.xmlpull.v1.XmlPullParserException;

public class SeaChangeClient {
	/**
	 * Null means no open session. finalize checks this value, and the delete task sets it back to
	 * null after each delete response.
	 */
	private String sessionId = null;
	private String baseUrl;
	private String cpeId;
	private Context context;
	/**
	 * The task classes read this field directly and check it for null, so clearing it just drops
	 * notifications.
	 */
	SessionListener listener = null;
	
	public SeaChangeClient(Context ctx, String cpeId, String baseUrl) {
		// Ensures exactly one trailing slash so task paths append directly; for example, "x/api"
		// becomes "x/api/".
		if (!baseUrl.endsWith("/"))
			baseUrl += "/";
		
		this.baseUrl = baseUrl;
		this.context = ctx;
		this.cpeId = cpeId;
		AppLogger.logWarning("SeaChange", "SeaChange5JClient baseUrl=" + baseUrl);
	}
	
	@Override
	protected void finalize() throws Throwable {
		// A session still open at collection time gets a delete with offset 0 and track 0. The
		// delete is only started here, and this method does not wait for it.
		if (sessionId != null)
			deleteSession(0, 0);
		listener = null;
		super.finalize();
	}

	protected String getCpeId() {
		return cpeId;
	}
	
	protected String getBaseUrl() {
		return baseUrl;
	}
	
	protected String getSessionId() {
		return sessionId;
	}

	protected void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setListener(SessionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Serializes a CreateSession holding only the channel id and starts the linear task. The
	 * method returns before any response, which arrives through onLinearSessionCreated.
	 */
	public void createLinearSession2(String channelId) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException,
		InvocationTargetException, XMLStreamException, ConvertException, PersistenceException, NodeException, XmlPullParserException {
		AppLogger.logWarning("SeaChange", "createLinearSession(channelID)" + channelId);
		CreateSession session = new CreateSession();
		session.setChannelId(channelId);
		String requestXml = XmlUtils.toXml(session);
		new CreateLinearSessionTask(this, this, requestXml).execute();
	}
	
	/**
	 * Works like the linear call but sets the content id instead, and the result arrives through
	 * onVodSessionCreated.
	 */
	public void createVodSession(String partnerAssetId) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException,
		InvocationTargetException, XMLStreamException, ConvertException, PersistenceException, NodeException, XmlPullParserException {
		AppLogger.logWarning("SeaChange", "createVoDSession(partnerAssetId)" + partnerAssetId);
		CreateSession session = new CreateSession();
		session.setContentId(partnerAssetId);
		String requestXml = XmlUtils.toXml(session);
		new CreateVodSessionTask(this, this, requestXml).execute();
	}

	public void keepAlive(long timeOffset, int trackId) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException,
		InvocationTargetException, XMLStreamException, ConvertException, PersistenceException, NodeException, XmlPullParserException {
		KeepAliveNotification notification = new KeepAliveNotification();
		// The offset goes into the XML as decimal text; for example, 1500 becomes "1500".
		notification.setTimeOffset(String.valueOf(timeOffset));
		notification.setTrackId(trackId);
		String requestXml = XmlUtils.toXml(notification);
		new SeaChangeKeepAliveTask(this, this, requestXml).execute();
	}
	
	public void deleteSession(long timeOffset, int trackId) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException,
		InvocationTargetException, XMLStreamException, ConvertException, PersistenceException, NodeException, XmlPullParserException {
		DeleteSession delete = new DeleteSession();
		delete.setTrackId(trackId);
		delete.setTimeOffset(String.valueOf(timeOffset));
		// The end code is fixed at 0 for every delete. The session id travels in the task's URL,
		// not in this body.
		delete.setSessionEndCode(0);
		String requestXml = XmlUtils.toXml(delete);
		new DeleteSessionTask(this, this, requestXml).execute();
	}
	
	/**
	 * Both status checks are null-safe, exact, case-sensitive matches: null or any other text
	 * yields false.
	 */
	public static boolean isEntitlementTimedOut(String status) {
		if (status == null)
			return false;
		return "EntitlementTimedOut".equals(status);
	}
	
	public static boolean isUnauthorized(String status) {
		if (status == null)
			return false;
		return "Unauthorized".equals(status);
	}
	
	// Reads the response body, falling back to the error stream when the request failed.
	String readResponse(HttpURLConnection conn) throws IOException {
		final StringBuffer sb = new StringBuffer();
		InputStreamReader reader;
		try {
			AppLogger.logWarning("SeaChange", "trying input stream ");
			reader = new InputStreamReader(conn.getInputStream());
			AppLogger.logWarning("SeaChange", "got input stream ");
		} catch (IOException e) {
			AppLogger.logWarning("SeaChange", "trying error stream ");
			InputStream errorStream = conn.getErrorStream();
			// Without an error stream there is nothing to read, so the original exception is
			// rethrown.
			if (errorStream == null)
				throw e;
			reader = new InputStreamReader(errorStream);
			AppLogger.logWarning("SeaChange", "got error stream ");
		}
		final BufferedReader br = new BufferedReader(reader);
		while (true) {
			final String line = br.readLine();
			if (line == null) {
				break;
			}
			// Each line gets "\n" appended, so "a\r\nb" reads back as "a\nb\n", with a trailing
			// newline.
			sb.append(line + "\n");
			// An interrupt stops reading and returns what was read so far; Thread.interrupted also
			// clears the flag.
			if (Thread.interrupted()) {
				break;
			}
		}
		return sb.toString();
	}

	void configureConnection(HttpURLConnection conn) {
		conn.setDoInput(true);
		conn.setDoOutput(true);
		// The connect attempt gives up after 30 s and each read after 60 s. doOutput is set so a
		// request body can be written.
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(60000);
		conn.setRequestProperty("User-Agent", "TiVo VOD Client/Android");
		conn.setRequestProperty("Content-Type", "text/xml");
	}
}

/*
 * startListening stores the session's id, secret and transcoder, opens a fresh socket and packet,
 * and starts a UdpResponderThread that is given this instance. Because buildRttResponse takes its
 * length and offset from the shared packet, it only works after startListening has created one.
 */
package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Answers the round-trip-time pings a transcoder sends during a streaming session. One shared
 * instance listens on a UDP socket in its own thread and echoes every ping back to its sender.
 */
public class RttUdpResponder {

	private static final String TAG = "TranscoderUdpResponder";

	/** Receive timeout, so the listener thread rechecks its stop conditions. */
	private static final int RECEIVE_TIMEOUT_MS = 5000;

	private static RttUdpResponder instance;

	/**
	 * Volatile because startListening writes these fields under the lock while another thread
	 * reads them without it.
	 */
	volatile Thread listenerThread;
	volatile DatagramSocket socket;
	DatagramPacket packet;
	/** True until the first ping of the current session has been handled. */
	volatile boolean running;

	private String sessionId;
	private String sessionSecret;
	private TranscoderClient transcoder;

	public static synchronized RttUdpResponder getInstance() {
		if (instance == null) {
			instance = new RttUdpResponder();
		}
		return instance;
	}

	public boolean isSocketBound() {
		// Read into a local once, so a concurrent reset of the field cannot null it between the
		// check and isBound.
		DatagramSocket s = socket;
		return s != null && s.isBound();
	}

	/**
	 * Opens the socket and starts the listener thread for the given session.
	 */
	public synchronized void startListening(String sessionId, String sessionSecret, TranscoderClient transcoder) {
		this.sessionId = sessionId;
		this.sessionSecret = sessionSecret;
		this.transcoder = transcoder;
		try {
			socket = new DatagramSocket();
			socket.setSoTimeout(RECEIVE_TIMEOUT_MS);
		} catch (SocketException e) {
			AppLogger.logInfoWithError(TAG, "could not open the RTT socket", e);
			// On failure no thread starts and socket stays null, so isSocketBound reports false;
			// the session fields have already been replaced.
			socket = null;
			return;
		}
		// DatagramSocket.receive drops anything past this buffer, so a longer ping is echoed
		// truncated to 1500 bytes.
		byte[] buffer = new byte[1500];
		packet = new DatagramPacket(buffer, buffer.length);
		running = true;
		listenerThread = new UdpResponderThread(this);
		listenerThread.start();
	}

	/**
	 * @return the reply to a received ping: the ping's own bytes
	 */
	byte[] buildRttResponse(byte[] data) {
		int length = packet.getLength();
		byte[] response = new byte[length];
		// Copies only the packet's valid bytes: with offset 0 and length 48, the reply is
		// data[0..47].
		System.arraycopy(data, packet.getOffset(), response, 0, length);
		return response;
	}

	/**
	 * Reports the first ping of the session to the log and to the transcoder.
	 */
	void handleRttPing(byte[] data, boolean answered) {
		StringBuffer sb = new StringBuffer();
		sb.append("(RTT): Received first ping for sessionId ");
		sb.append(sessionId);
		sb.append(answered ? ", answered" : ", not answered");
		AppLogger.logError("911TimeStamp", sb.toString());
		if (transcoder != null) {
			transcoder.sendErrorLog(sb.toString());
		}
	}
}

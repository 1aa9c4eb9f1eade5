/*
 * Transcoder response handler that casts each response to a WhiteBoxKeyResponse and routes it to
 * success or error handling. On success, when both a session id and a secret are present, it logs
 * the session, reports it to the transcoder, and starts the session manager listening unless its
 * socket is already bound. On failure it logs the error and reports it to the transcoder.
 */
package unnamed;

import com.torvatro.android.view.AbstractBasicActivity;

/*
 * Handles the DAKT key response from the Transcoder for a session.
 * On success it starts listening for the session, on failure it logs the error.
 *
 */
public class SessionResponseHandler extends TranscoderResponseHandler {
	final AbstractBasicActivity activity;
	final TranscoderClient transcoder;
	final RttUdpResponder sessionManager;
	public SessionResponseHandler(AbstractBasicActivity activity, TranscoderClient transcoder, RttUdpResponder sessionManager) {
		this.activity = activity;
		this.transcoder = transcoder;
		this.sessionManager = sessionManager;
	}


	@Override
	public void onFailure(TranscoderResponse response) {
		// The cast throws ClassCastException if any other response type arrives here.
		handleSessionError((WhiteBoxKeyResponse)response);
	}

	@Override
	public void onSuccess(TranscoderResponse response) {
		handleSessionSuccess((WhiteBoxKeyResponse)response);		
	}
	/**
	 * @param resp
	 */
	public void handleSessionSuccess(WhiteBoxKeyResponse resp) {
		String offer = resp.getKey().getRttSessionId();
		
		String secret = resp.getKey().getRttSessionSecret();

		// If either value is null, nothing is logged, reported or started.
		if((offer != null) && (secret != null)) {
			StringBuffer sb = new StringBuffer();
			
			sb.append("(RTT): Received session.dakt response for sessionId ");
			sb.append(offer);
			sb.append("for transcoder: ");
			sb.append(transcoder.getTsn());
			AppLogger.logError("911TimeStamp", sb.toString());
			transcoder.sendErrorLog(sb.toString());
 
			//start receiving P2P data packets
			if(!sessionManager.isSocketBound()) {
				// Skipped when the socket is already bound, so a repeated success response does
				// not call startListening a second time.
				sessionManager.startListening(offer, secret, transcoder);
			}
		}
	}
    /**
     * @param resp
     */
    public void handleSessionError(WhiteBoxKeyResponse resp) {
        
    	AppLogger.logInfo("AbstractBasicActivity", "DAKT Key request failed with error = "+ resp.getError());
		StringBuffer sb = new StringBuffer();
		sb.append("Unable to get DAKT Key for transcoder ");
		sb.append(transcoder.getTsn());
		sb.append("error ");
		sb.append(resp.getError());
		transcoder.sendErrorLog(sb.toString());

    }
}

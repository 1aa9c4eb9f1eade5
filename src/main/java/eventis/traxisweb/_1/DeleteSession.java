/*
 * Written by Simple XML in the traxisweb namespace, its elements in the order TrackId, TimeOffset,
 * SessionEndCode.
 */
package eventis.traxisweb._1;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Request body that ends a session, with the last play position, the track and the end code.
 */
@Root(name = "DeleteSession")
@Namespace(reference = "urn:eventis:traxisweb:1.0")
@Order(elements = {"TrackId", "TimeOffset", "SessionEndCode"})
public class DeleteSession {

	// The int elements are required and always written, as 0 when never set; only TimeOffset is
	// dropped when null.
	@Element(name = "TrackId")
	protected int trackId;
	@Element(name = "TimeOffset", required = false)
	protected String timeOffset;
	@Element(name = "SessionEndCode")
	protected int sessionEndCode;

	public void setTrackId(int value) {
		this.trackId = value;
	}

	public void setTimeOffset(String value) {
		this.timeOffset = value;
	}

	public void setSessionEndCode(int value) {
		this.sessionEndCode = value;
	}
}

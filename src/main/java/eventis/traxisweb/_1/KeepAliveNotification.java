/*
 * Written by Simple XML in the traxisweb namespace with TimeOffset before TrackId, the reverse of
 * DeleteSession's order.
 */
package eventis.traxisweb._1;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Request body that keeps a session open, telling the play position and the track played.
 */
@Root(name = "KeepAliveNotification")
@Namespace(reference = "urn:eventis:traxisweb:1.0")
@Order(elements = {"TimeOffset", "TrackId"})
public class KeepAliveNotification {

	@Element(name = "TimeOffset", required = false)
	protected String timeOffset;
	// Required, so it is always written, as 0 if never set; TimeOffset is dropped when null.
	@Element(name = "TrackId")
	protected int trackId;

	public void setTimeOffset(String value) {
		this.timeOffset = value;
	}

	public void setTrackId(int value) {
		this.trackId = value;
	}
}

/*
 * Written by Simple XML as a CreateSession element in the traxisweb namespace, with ChannelId
 * before ContentId.
 */
package eventis.traxisweb._1;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Request body that opens a session for a channel (linear) or a content item (VOD); only one of
 * the two is set.
 */
@Root(name = "CreateSession")
@Namespace(reference = "urn:eventis:traxisweb:1.0")
@Order(elements = {"ChannelId", "ContentId"})
public class CreateSession {

	// Both elements are optional, so whichever one is left null is left out of the XML.
	@Element(name = "ChannelId", required = false)
	protected String channelId;
	@Element(name = "ContentId", required = false)
	protected String contentId;

	public void setChannelId(String value) {
		this.channelId = value;
	}

	public void setContentId(String value) {
		this.contentId = value;
	}
}

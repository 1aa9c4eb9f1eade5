/*
 * Read by Simple XML; strict=false skips every element except AdditionalInfo, which stays null
 * when absent.
 */
package eventis.traxisweb._1;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Error body of the session service; additionalInfo names the policy that refused the request.
 */
@Root(name = "Error", strict = false)
public class Error {

	@Element(name = "AdditionalInfo", required = false)
	protected String additionalInfo;

	public String getAdditionalInfo() {
		return additionalInfo;
	}
}

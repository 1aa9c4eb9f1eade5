// Stand-in for the Conviva content description class, which is not available; only the members
// the app uses.
package com.conviva;

import java.util.Map;

public class ConvivaContentInfo {

	public String defaultReportingCdnName;
	public String defaultReportingResource;
	public String streamUrl;
	public boolean isLive;
	public String playerName;
	public String viewerId;

	public final String assetName;
	public final Map tags;

	public ConvivaContentInfo(String assetName, Map tags) {
		this.assetName = assetName;
		this.tags = tags;
	}
}

/*
 * Browse screen for video-on-demand entries. resetNavIcons sends a summary search for the
 * "vodRoot" root and delivers the reply to BrowseResultHandler. fetchEntry requests one mix by its
 * entry point with "displayRank" and replies to the given handler. Both requests pass the value of
 * onStepCancelled, 262144, as their second argument.
 */
package com.jaltetec.android.view.browse;

import android.os.Handler;

import unnamed.BrowseResultHandler;
import unnamed.Mix;
import unnamed.MixMappingSearch;
import unnamed.MixSearchParams;
import unnamed.MrpcService;
import unnamed.RequestFactory;
import unnamed.ResourceIds;

/**
 * Displays the list of VOD entries.
 */
public class VodBrowseActivity extends BrowseActivity {

	@Override
	public String getScreenName() {
		return "vodBrowse";
	}

	@Override
	protected int onStepCancelled() {
		return 262144;
	}

	@Override
	public boolean refreshDiskUsage() {
		return true;
	}

	@Override
	protected void resetNavIcons() {
		MixSearchParams searchParams = RequestFactory
				.newSearchRequestSummary(getSubtitle(),
						"vodRoot");
		new MrpcService(new BrowseResultHandler(this), this).sendRequest(searchParams,
				onStepCancelled(), getSubtitle());
	}

	@Override
	protected String getTitleText() {
		return getString(ResourceIds.VOD_BROWSE_TITLE);
	}

	@Override
	protected void fetchEntry(Mix mix, Handler handler) {
		MixMappingSearch mappingSearch = RequestFactory.newMixRequest(getSubtitle(),
				mix.getEntryPoint(), "displayRank");
		new MrpcService(handler, this).sendRequest(mappingSearch, onStepCancelled(), getSubtitle());

	}
}

/*
 * Shows the seasons of one collection as a list, taken from the disk cache when an entry exists
 * and otherwise requested from the server through a handler built with this activity. initContent
 * reads the collection id and title from the launching intent, sets the no-data text and then
 * calls loadEpisodes. showSeason either fills the list with a SeasonAdapter and click listener or
 * reveals the no-data view. Static helpers let code outside the class read the cache and hand in a
 * season list for display.
 */
package com.jaltetec.android.view.info;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrowseRequests;
import unnamed.DiskCache;
import unnamed.EpisodeActivityHandler;
import unnamed.EpisodeItemClickListener;
import unnamed.PreferenceStore;
import unnamed.SeasonAdapter;
import unnamed.ContentGroup;
import unnamed.ContentGroupList;
import unnamed.JsonModel;
import unnamed.ResourceIds;

public class EpisodeActivity extends AbstractActivity {

	private TextView noDataView;
	private DiskCache cache;

	@Override
	public String getScreenName() {
		return "episode";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.episode_listview ;
	}

	@Override
    protected void initContent() {
		initNavigation();
		setupSlidingMenu();
		selectedTab = PreferenceStore.getInt(EpisodeActivity.this, "tabSelected");
		// Progress is shown before loading starts; on a cache hit loadEpisodes hides it again
		// before the list is built.
		setProgressVisible(true);
		cache = DiskCache.getInstance(getCacheDir());
		final TextView title =  (TextView) findViewById(R.id.episode_title);
		final Intent intent = getIntent();
		final String collectionId = (String) intent.getSerializableExtra("collectionId");
		final String season = (String) intent.getSerializableExtra("collectionTitle");
		title.setText(translate(season));
		
		noDataView = (TextView) findViewById(R.id.episode_no_data);
		noDataView.setText(getString(ResourceIds.NO_DATA_AVAILABLE));
		loadEpisodes(collectionId);
    }

	private void loadEpisodes(final String collectionId) {
		// The cache key is the collection id plus "season", so id "c1" uses "c1season". On a hit
		// whose entry is not a ContentGroupList, nothing is shown and no request is sent.
		if (!cache.containsKey(collectionId + "season")) {
			final EpisodeActivityHandler seasonsHandler = new EpisodeActivityHandler(this, collectionId);
			BrowseRequests.sendChannelRequest(getSubtitle(), seasonsHandler, this, collectionId);
		} else {
			final JsonModel seasonsResult = cache.getEntry(collectionId+"season");
			if (seasonsResult instanceof ContentGroupList) {
				final ContentGroupList season = (ContentGroupList) seasonsResult;
				setProgressVisible(false);
				showSeason(season);
			}
		}
	}

	private void showSeason(final ContentGroupList season) {
		final ArrayList<ContentGroup> items = season.getContentGroups();
		// An empty group list shows the no-data view instead of an empty ListView.
		if (items.size() > 0) {
			showEpisodeList(items);
		} else {
			noDataView.setVisibility(View.VISIBLE);
		}
	}

	private void showEpisodeList(final List<ContentGroup> items) {
		final SeasonAdapter adapter = new SeasonAdapter(this, items);
		final ListView listview = (ListView) findViewById(R.id.listview_episode);
		listview.setSelector(R.drawable.action_menu_focus);
		listview.setAdapter(adapter);
		final EpisodeItemClickListener listener = new EpisodeItemClickListener(this, adapter);
		listview.setOnItemClickListener(listener);
	}

	@Override
	protected String getTitleText() {
		return getString(ResourceIds.INFO);
	}

	/**
	 * Static accessor that gives code outside the class the cache this activity opened in
	 * initContent.
	 */
	public static DiskCache getCache(final EpisodeActivity os) {
		return os.cache;
	}

	/**
	 * Entry point for a season list obtained outside the cache path; it goes through the same
	 * empty check as a cached result.
	 */
	public static void applySeason(final EpisodeActivity os, final ContentGroupList season) {
		os.showSeason(season);
	}
	
}

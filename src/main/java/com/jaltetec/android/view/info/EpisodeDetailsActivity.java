/*
 * Lists the episodes of one season of a collection. initContent reads the collection id, season
 * number and title from the intent and fills the title and season labels. loadEpisodes then reads
 * a cached ContentList or sends an episode request through a handler built with this activity.
 * showEpisodes keeps only items that carry episode numbers and shows them, or shows the no-data
 * text when none remain. Static helpers expose the season number and cache, and let a list
 * obtained elsewhere go through showEpisodes.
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
import unnamed.Content;
import unnamed.DiskCache;
import unnamed.EpisodeDetailsAdapter;
import unnamed.EpisodeDetailsHandler;
import unnamed.EpisodeDetailsItemClickListener;
import unnamed.ContentList;
import unnamed.PreferenceStore;
import unnamed.JsonModel;
import unnamed.ResourceIds;

public class EpisodeDetailsActivity extends AbstractActivity {

	private TextView noDataView;
	private DiskCache cache;
	/**
	 * Read once in initContent; it is part of the cache key and of the request, so one instance
	 * always lists a single season.
	 */
	private int seasonNumber;
	
    @Override
    public String getScreenName() {
        return "episodeDetails";
    }

    @Override
	protected int getLayoutId() {
		return R.layout.episode_content_listview;
	}
    
    @Override
    protected void initContent() {
		selectedTab = PreferenceStore.getInt(EpisodeDetailsActivity.this, "tabSelected");
		initNavigation();
		setupSlidingMenu();
		cache = DiskCache.getInstance(getCacheDir());
		
		final Intent intent = getIntent();
		final String collectionId = (String) intent.getSerializableExtra("collectionId");
		// Defaults to 0 when the launching intent has no season number.
		seasonNumber = intent.getIntExtra("seasonNumber", 0);
		final String title = (String) intent.getSerializableExtra("titleContent");
		
		final TextView txtTitle = (TextView) findViewById(R.id.episode_details_title);
		txtTitle.setText(translate(title));
		
		final TextView txtSeasonNumber = (TextView) findViewById(R.id.episode_details_season_number);
		// String.replace swaps every "%d" in the resource text for the number, so season 3 turns
		// each "%d" into "3".
		txtSeasonNumber.setText(getString(ResourceIds.SEASON_NUMBER_TWO).replace("%d", ""+seasonNumber));

		noDataView = (TextView) findViewById(R.id.episode_detail_no_data);
		noDataView.setText(getString(ResourceIds.NO_EPISODE_INFO));
		loadEpisodes(collectionId);
    }
    
	private void loadEpisodes(final String collectionId) {
		// The key joins the id, "episode" and the season number, so "c1" and season 2 give
		// "c1episode2". Progress is shown only on the request path. A cached entry that is not a
		// ContentList shows nothing.
		if(! (cache.containsKey(collectionId + "episode" + seasonNumber))) {
			setProgressVisible(true);
			final EpisodeDetailsHandler seasonsHandler = new EpisodeDetailsHandler(this, collectionId);
			// Sends bodyId, the handler, the collection id, the season number and a fixed 50 to
			// the request builder.
			BrowseRequests.sendEpisodeRequest(bodyId, seasonsHandler, this, collectionId, seasonNumber, 50);
		} else {
			final JsonModel seasonsResult =  cache.getEntry(collectionId + "episode" + seasonNumber);
			if(seasonsResult instanceof ContentList) {
				final ContentList episodes = (ContentList) seasonsResult;
				showEpisodes(episodes);
			}
		}
	}
	
	private void showEpisodes(final ContentList episodes) {
		final ArrayList<Content> items = episodes.getContent();
		final ArrayList<Content> itemsNoSpecial = new ArrayList<Content>();
		if(!items.isEmpty()) {
			for(Content item1 : items) {
				// Items whose episode number list is null or empty are left out. With three items
				// and one lacking numbers, two are listed; if every item lacks them, the no-data
				// view is shown.
				if(item1.getEpisodeNums() != null && !item1.getEpisodeNums().isEmpty()) {
					itemsNoSpecial.add(item1);
				}
			}
		}
		if (!itemsNoSpecial.isEmpty()) {
			showEpisodeList(itemsNoSpecial);
		} else {
			noDataView.setVisibility(View.VISIBLE);
		}
	}
	
	private void showEpisodeList(final List<Content> items) {
		// Progress is hidden here, so it goes away whenever a list of episodes is built, on both
		// the cache and the request path.
		setProgressVisible(false);
		final EpisodeDetailsAdapter adapter = new EpisodeDetailsAdapter(this, items);
		final ListView listview = (ListView) findViewById(R.id.listview_episode_details);
		listview.setSelector(R.drawable.action_menu_focus);
		listview.setAdapter(adapter);
		final EpisodeDetailsItemClickListener listener = new EpisodeDetailsItemClickListener(this);
		listview.setOnItemClickListener(listener);
	}

	@Override
	protected String getTitleText() {
		return getString(ResourceIds.INFO);
	}

	public static int getSeasonNumber(final EpisodeDetailsActivity os) {
		return os.seasonNumber;
	}

	/**
	 * Lets a ContentList obtained outside the cache path go through the same filtering as a cached
	 * one.
	 */
	public static void applyEpisodes(final EpisodeDetailsActivity os, final ContentList episodes) {
		os.showEpisodes(episodes);
	}
	
	public static DiskCache getCache(final EpisodeDetailsActivity os) {
		return os.cache;
	}
}

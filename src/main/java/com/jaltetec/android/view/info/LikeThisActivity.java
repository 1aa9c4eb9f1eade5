/*
 * Shows recommendations for either a collection or a single content item. initContent sets the
 * title, then loads by collection id when that extra is present, or by content id otherwise. Each
 * load reads a cached result keyed by the id plus "ifYouLikeThis", or sends a request through a
 * handler built with this activity. isRingerNormal builds the list with click and long-click
 * listeners and starts a fresh image loader. updateDeviceName shows the no-data text. onPause
 * tears the list down and clears isInitialized, so onResume rebuilds the layout and reruns
 * initContent. onStepCancelled opens a ProgramPopup for the item at selectedIndex.
 */
package com.jaltetec.android.view.info;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torvatro.android.widget.TivoTextView;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrowseRequests;
import unnamed.Content;
import unnamed.Collection2;
import unnamed.DrawableIds;
import unnamed.DiskCache;
import unnamed.ContentList;
import unnamed.PreferenceStore;
import unnamed.UiUtils;
import unnamed.ImageLoadHandler;
import unnamed.ImageLoader;
import unnamed.LikeThisAdapter;
import unnamed.LikeThisItemClickListener;
import unnamed.LikeThisItemLongClickListener;
import unnamed.LikeThisResultHandler;
import unnamed.LikeThisSeriesHandler;
import unnamed.CollectionList;
import unnamed.ProgramPopup;
import unnamed.JsonModel;
import unnamed.ServiceHost;
import unnamed.ResourceIds;

public class LikeThisActivity extends AbstractActivity {

	private ListView listView;
	private int selectedIndex;
	private ImageLoader imageLoader;
	private LikeThisAdapter adapter;
	private Intent intent;
	/**
	 * Set from the first cached result's correlated collections, or through setItems. Both the
	 * list adapter and onStepCancelled read it.
	 */
	private List<Collection2> items = null;
	private DiskCache cache;
	private ProgramPopup popupDialog;
	/**
	 * onResume calls initContent only while this is false; initContent sets it to true and onPause
	 * clears it.
	 */
	private boolean isInitialized = false;
    
	@Override
    public String getScreenName() {
        return "likeThis";
    }

    @Override
	protected int getLayoutId() {
		return R.layout.if_you_like_this_listview;
	}
    
    @Override
    protected void initContent() {
    	selectedTab = PreferenceStore.getInt(LikeThisActivity.this, "tabSelected");
    	initNavigation();
    	setupSlidingMenu();
    	final TextView title =  (TextView) findViewById(R.id.like_this_movie_title);
    	final TextView ifUlikeThis = (TextView) findViewById(R.id.title_ifulikethis);
	    ifUlikeThis.setText(getString(ResourceIds.IF_YOU_LIKE_THIS));
  	    cache = DiskCache.getInstance(getCacheDir());
    	intent  = getIntent();
    	final String collectionTitle  = (String) intent.getSerializableExtra("collectionTitle");
    	// Titles longer than 45 characters get text size 17. Both branches show the same decoded
    	// text.
    	if (collectionTitle.length()>45) {
	        title.setText(UiUtils.decodeHtmlText(collectionTitle));
	        title.setTextSize(17);
    	} else {
	        title.setText(UiUtils.decodeHtmlText(collectionTitle));
    	}
    	
    	// The collection id wins when both extras exist. A collection id extra holding null loads
    	// nothing and shows no no-data message.
    	if(intent.hasExtra("collectionId")) {
    		final String collectionId = (String) intent.getSerializableExtra("collectionId"); 
    		if(collectionId != null)
    		loadCollectionRecommendations(collectionId);
    	} else if(intent.hasExtra("contentId")) {
    		resetNavIcons();
    	}
    	isInitialized = true;
    }

    @Override
	public void onDestroy() {
		// Fetching is cancelled before the loader is released; the adapter's caches are cleared
		// next, before the base class is destroyed.
		if (imageLoader != null && imageLoader.getFetcher() != null) {
			imageLoader.getFetcher().cancel();
			imageLoader.release();
		}
		if (adapter != null) {
			adapter.clearCaches();
		}
    super.onDestroy();
	}
    
    @Override
	public void onPause() {
	    super.onPause();
	    if(listView != null) {
	    	// Removes the list's views and its parent's children. That is why onResume must call
	    	// setContentView and initContent again, reloading data from the cache when present.
	    	listView.removeAllViewsInLayout();
	    	ViewGroup parentView = (ViewGroup) listView.getParent();
	    	if(parentView != null)
	    		parentView.removeAllViews();
	    }
	    isInitialized = false; 
	}

    @Override
    public void onResume() {
    	super.onResume();
    	if(!isInitialized) {
	        setContentView(getLayoutId());
	        initContent();
    	}
    }
    
    
	private void resetNavIcons() {
		final String contentId = (String) intent.getSerializableExtra("contentId");
		// A missing content id shows the no-data text instead of sending a request.
		if(contentId != null)
			loadMovieRecommendations(contentId);
		else
		  	updateDeviceName();
	}
	
	private void loadMovieRecommendations(final String movieContentId) {
		// Example key: content id "m5" gives "m5ifYouLikeThis". A cached entry of another type
		// shows nothing.
		if(! (cache.containsKey(movieContentId+"ifYouLikeThis") ) ) {
	    	setProgressVisible(true);
			BrowseRequests.sendBodyLineupRequest(movieContentId, new LikeThisResultHandler(this, 
						movieContentId), this, bodyId);
		} else {
			final JsonModel contentDetails = cache.getEntry(movieContentId+"ifYouLikeThis");
			if(contentDetails instanceof ContentList) {
				final ContentList episodeResponse = (ContentList) contentDetails;
				final ArrayList <Content> content = episodeResponse.getContent();
				if(!content.isEmpty()) {
					// Only the first content item's correlated collections are listed; later items
					// are ignored.
					final Content castItem = content.get(0);
					if( castItem.getCorrelatedCollections() != null && !castItem.getCorrelatedCollections().isEmpty()) {
						items = content.get(0).getCorrelatedCollections();
						isRingerNormal();
					} else {
						updateDeviceName();
					}
				} else {
					updateDeviceName();
				}
			}
		}
	}
	
	private void loadCollectionRecommendations(final String collectionId) {
		if(! (cache.containsKey(collectionId+"ifYouLikeThis") ) ) { 
			setProgressVisible(true); 
			BrowseRequests.sendBodyLineupMessage(collectionId, new LikeThisSeriesHandler(this, 
					collectionId), this, bodyId);
		} else {
			final JsonModel contentDetails = cache.getEntry(collectionId+"ifYouLikeThis");
			if(contentDetails instanceof CollectionList) {
				final CollectionList listResponse = (CollectionList) contentDetails;
				final ArrayList<Collection2> content = listResponse.getCollection();
				if(!content.isEmpty()) {
					final Collection2 contentItem = content.get(0);
					if( contentItem.getCorrelatedCollections() != null && !contentItem.getCorrelatedCollections().isEmpty()) {
						items = content.get(0).getCorrelatedCollections();
						isRingerNormal();
					} else {
						updateDeviceName();
					}
				} else {
					// An empty cached collection list falls back to the content-id path, unlike
					// the movie path, which shows no-data directly.
					resetNavIcons();
				}
			}
		}
	}
	
	private void isRingerNormal() {
		setProgressVisible(false);
		adapter = new LikeThisAdapter(this, items);
		listView = (ListView) findViewById(R.id.listview_like_this);
		listView.setSelector(R.drawable.action_menu_focus);
		listView.setAdapter(adapter);
		final LikeThisItemClickListener listener = new LikeThisItemClickListener(this);
		listView.setOnItemClickListener(listener);	
		final LikeThisItemLongClickListener longListener = new LikeThisItemLongClickListener(this);
		listView.setOnItemLongClickListener(longListener);
		final ServiceHost app = (ServiceHost) getApplication(); 
		// Any earlier loader is cancelled and released before a new one is started, so the field
		// holds only the current loader.
		if (imageLoader != null && imageLoader.getFetcher() != null) {
			imageLoader.getFetcher().cancel();
			imageLoader.release();
		}
		// The loader is given the adapter through an ImageLoadHandler, along with a TV and a movie
		// default drawable.
		imageLoader = app.startRequest(getSubtitle(), com.jaltetec.android.R.drawable.default_tv_200x150_70,
				                         DrawableIds.default_movie_87x130_70, new ImageLoadHandler(adapter)); 
	}
	
	public void onStepCancelled() {
		// A fresh adapter over items is used only to look up the entry at selectedIndex.
		final LikeThisAdapter likeThisAdapter = new LikeThisAdapter(this,  items);
		final JsonModel item = (JsonModel) likeThisAdapter.getItem(selectedIndex);
			popupDialog = new ProgramPopup(this);
			dispatchEvent(R.raw.updown_2);
			popupDialog.sessionKey = bodyId;
			popupDialog.isRecordingOnly= true;
			// A collection opens the popup without options, keyed by its token; any other item is
			// cast to Content and opens with options, keyed by its content id.
			if (item instanceof Collection2) {
				final Collection2 p = (Collection2) item;
				popupDialog.collectionId= p.getToken();
				popupDialog.headerTitle = p.getTitle();
				popupDialog.showOptions = false;
			} else {
				final Content castItem = (Content) item;
				popupDialog.contentId = castItem.getContentId();
				popupDialog.headerTitle = castItem.getTitle();
				popupDialog.showOptions = true;
			}
			popupDialog.show();
	}	
	
	/**
	 * Shows the no-data message
	 */
	private void updateDeviceName() {
		setProgressVisible(false);
		final TivoTextView noData = (TivoTextView) findViewById(R.id.like_this_no_data);
		noData.setText(getString(ResourceIds.NO_DATA_AVAILABLE));
		noData.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected String getTitleText() {
		return getString(ResourceIds.INFO);
	}

	/**
	 * Returns the current image loader, which is null until a list has been shown.
	 */
	public ImageLoader refreshDiskUsage() {
		return imageLoader;
	}
	
	public static void invokeShowList(final LikeThisActivity os) {
		os.isRingerNormal();
	}

	public static void invokeShowNoData(final LikeThisActivity os) {
		os.updateDeviceName();
	}

	public static int setSelectedIndex(final LikeThisActivity os, final int selectedIndex) {
		os.selectedIndex = selectedIndex;
		return selectedIndex;
	}
	
	public static DiskCache getCache(final LikeThisActivity os) {
		return os.cache;
	}
	
	public static List setItems(final LikeThisActivity os, final List items) {
		os.items = items;
		return items;
	}
	
	public static void invokeLoadContent(final LikeThisActivity os) {
		os.resetNavIcons();
	}
	
	public static LikeThisAdapter getAdapter(final LikeThisActivity os) {
		return os.adapter;
	}
	
}

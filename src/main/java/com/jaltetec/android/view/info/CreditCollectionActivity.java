/*
 * Lists one kind of credit for one person: TV, movie or production, chosen by the "position"
 * intent extra. The credits come from the disk cache under personId + "collection" or from a
 * request answered by CreditCollectionHandler. indexCredits sorts the collection into static lists
 * and stores them per person in static maps. bindCredits then picks the list by position and binds
 * it with an adapter and an image loader. onPause tears the list down and clears loaded, and
 * onResume rebuilds the layout and content when loaded is false.
 */
package com.jaltetec.android.view.info;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.widget.ListViewFadingEdge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BitmapHandler;
import unnamed.BrowseRequests;
import unnamed.UiUtils;
import unnamed.Collection2;
import unnamed.CollectionType;
import unnamed.Credit;
import unnamed.CreditCollectionAdapter;
import unnamed.CreditCollectionHandler;
import unnamed.CreditItemClickListener;
import unnamed.DrawableIds;
import unnamed.DiskCache;
import unnamed.PreferenceStore;
import unnamed.ImageLoader;
import unnamed.CollectionList;
import unnamed.JsonModel;
import unnamed.ServiceHost;
import unnamed.ResourceIds;

public class CreditCollectionActivity extends AbstractActivity
{
    /**
     * These lists and the maps below are static, shared by every instance; resetNavIcons clears
     * them all at each initContent.
     */
    private static List<Collection2> tvCredits = new ArrayList();
    private static List<Collection2> movieCredits = new ArrayList();
    private static List<Collection2> prodCredits = new ArrayList();
    /**
     * Holds references to the static lists, not copies, so items added to those lists later also
     * show up through these map entries.
     */
    private static Map<String, List<Collection2>> tvCreditsByPerson = new HashMap();

    private static Map<String, List<Collection2>> movieCreditsByPerson = new HashMap();

    private static Map<String, List<Collection2>> prodCreditsByPerson = new HashMap();

    /**
     * The roles that make an item count as a production credit; refilled with localized labels by
     * refreshDiskUsage.
     */
    private static Map<String, String> roleNames = new HashMap();
    /**
     * Stays empty; it is the fallback list when no per-person list matches position.
     */
    private List<Collection2> credits = new ArrayList();
    private ListViewFadingEdge listView;
    private ImageLoader imageLoader;
    private CreditCollectionAdapter adapter;
    private String personId;
    /**
     * 0 selects TV, 1 movies and 2 production credits.
     */
    private int position;
    private String offerId;
    private TextView noDataView;
    /**
     * Set at the end of initContent and cleared in onPause, so onResume rebuilds the content after
     * every pause.
     */
    private boolean loaded = false;

    public static DiskCache getCache(CreditCollectionActivity acmActivityPortraitDefine)
    {
        return acmActivityPortraitDefine.diskCache;
    }

    /**
     * Lets outside code hand a fetched collection to indexCredits, which then binds the list.
     */
    public static void loadCollection(CreditCollectionActivity acmActivityPortraitDefine, String paramString, CollectionList paramListResponse)
    {
        acmActivityPortraitDefine.indexCredits(paramString, paramListResponse);
    }

    public static CreditCollectionAdapter getAdapter(CreditCollectionActivity acmActivityPortraitDefine)
    {
        return acmActivityPortraitDefine.adapter;
    }

    public static String getOfferId(CreditCollectionActivity acmActivityPortraitDefine)
    {
        return acmActivityPortraitDefine.offerId;
    }

    @Override
    public String getScreenName()
    {
        return "creditCollection";
    }

    private void refreshDiskUsage()
    {
        roleNames.put("director", getString(ResourceIds.DIRECTOR));
        roleNames.put("executiveProducer", getString(ResourceIds.EXECUTIVE_PRODUCER));
        roleNames.put("producer", getString(ResourceIds.PRODUCER));
        roleNames.put("writer", getString(ResourceIds.WRITER));
    }

    @Override
    protected int getLayoutId()
    {

        return R.layout.info_actor_film;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (!this.loaded)
        {
            // The layout is inflated again because onPause removed the list's parent views.
            setContentView(getLayoutId());
            initContent();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Cancels pending image fetches and releases the loader. The field still holds the
        // released loader afterwards.
        if ((this.imageLoader != null) && (this.imageLoader.getFetcher() != null))
        {
            this.imageLoader.getFetcher().cancel();
            this.imageLoader.release();
        }
        if (this.adapter != null) this.adapter.clearCaches();


        if (this.listView != null)
        {
            this.listView.removeAllViewsInLayout();
            ((ViewGroup) this.listView.getParent()).removeAllViews();
            this.listView = null;
        }
        this.loaded = false;
    }

    @Override
    protected void initContent()
    {
        refreshDiskUsage();
        // Clears the static credits of any earlier instance before new ones are indexed.
        resetNavIcons();
        
        selectedTab = (PreferenceStore.getInt(this, "tabSelected"));
        initNavigation();
        
        setupSlidingMenu();
        
        Intent intent = getIntent();
        offerId = ((String) intent.getSerializableExtra("offerId"));
        String str1 = (String) intent.getSerializableExtra("personName");
        TextView actorText = (TextView) findViewById(R.id.actor_name_title_page);
        String newStr1 = UiUtils.decodeHtmlText(str1);
        actorText.setText(newStr1);

        String str2 = (String) intent.getSerializableExtra("collectionTitle");
        TextView titleTextView = (TextView) findViewById(R.id.collection_title);
        titleTextView.setText(str2);
        noDataView = (TextView) findViewById(R.id.person_no_data);
        noDataView.setText(getString(ResourceIds.NO_DATA_AVAILABLE));
        setProgressVisible(true);
        personId = ((String) intent.getSerializableExtra("personId"));
        // Unboxed without a check, so the "position" extra must be present.
        position = ((Integer) intent.getSerializableExtra("position")).intValue();
        // The person id goes into both the cache key and the request.
        fetchCredits(personId);
        loaded = true;
    }

    @Override
    public void onDestroy()
    {
        if ((this.imageLoader != null) && (this.imageLoader.getFetcher() != null))
        {
            this.imageLoader.getFetcher().cancel();
            this.imageLoader.release();
        }
        if (this.adapter != null) this.adapter.clearCaches();

        super.onDestroy();
    }

    private void fetchCredits(String id)
    {
        // On a miss the progress bar stays visible until the handler's response is processed; a
        // cached entry of another type than CollectionList leaves the screen loading.
        if (!this.diskCache.containsKey(id + "collection"))
        {
                CreditCollectionHandler creditCollectionHandler = new CreditCollectionHandler(this, id);
                BrowseRequests.sendPersonCollectionRequest(id, creditCollectionHandler, this, this.bodyId);
        }
        else
        {
            JsonModel mle = this.diskCache.getEntry(id + "collection");
            if ((mle instanceof CollectionList))
            {
                indexCredits(id, (CollectionList) mle);
                setProgressVisible(false);
            }
        }
    }

    // Sorts the items into TV, movie and production credits of the given person.
    private void indexCredits(String personId, CollectionList listResponse)
    {
        for (Collection2 contentItem : listResponse.getCollection())
        {
            if (CollectionType.MOVIE.equals(contentItem.getContext()))
                movieCredits.add(contentItem);
            else
                tvCredits.add(contentItem);
           
            List<Credit> creditList = contentItem.getMixApplicationInfos();
           
            boolean stillLooking = true;
            for (int i = 0; i < creditList.size(); i++){          
                if(!stillLooking)
                    break;
                String personIds = "";
                Credit credit = (Credit) creditList.get(i);
                if(credit.hasPersonId()){
                    personIds = credit.getPersonId();
                }
                String str = credit.hasRole() ? credit.getRole().toString() : "";
                if(((personIds.equals(personId)) && (roleNames.containsKey(str)))){
                    stillLooking = false;
                    prodCredits.add(contentItem);
                }
            }
         }
            // The maps point at the shared lists, so each call replaces this person's entries with
            // the same list objects.
            tvCreditsByPerson.put(personId, tvCredits);
            movieCreditsByPerson.put(personId, movieCredits);
            prodCreditsByPerson.put(personId, prodCredits);
            // Passes the empty credits field; the per-person lists just stored are picked from the
            // maps by position.
            bindCredits(credits);
     }   

    private void resetNavIcons()
    {

        tvCreditsByPerson.clear();
        movieCreditsByPerson.clear();
        prodCreditsByPerson.clear();

        tvCredits.clear();
        movieCredits.clear();
        prodCredits.clear();
    }

    private void bindCredits(List<Collection2> credits2)
    {
        List<Collection2> selectCreditByPersonId = selectCreditByPosition(credits2);
        // The old adapter is told its data changed before a new one replaces it.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        adapter = new CreditCollectionAdapter(this, selectCreditByPersonId);

        listView = ((ListViewFadingEdge) findViewById(R.id.listview_like_this));

        listView.setSelector(R.drawable.action_menu_focus);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CreditItemClickListener(this));

        ServiceHost serviceHost = (ServiceHost) getApplication();
        // Starts image loading with the TV and movie placeholders; decoded bitmaps are delivered
        // to the new adapter through BitmapHandler.
        this.imageLoader = serviceHost.startRequest(getSubtitle(), R.drawable.default_tv_200x150_70, DrawableIds.default_movie_87x130_70, new BitmapHandler(adapter));
    }

    /**
     * Replaces credits only when the map holds this person. If the map lacks the person, or
     * position is not 0 to 2, the argument comes back unchanged and text stays "". An empty result
     * shows noDataView with text, e.g. position 1 with no movies shows the no-movie-credits
     * message, while an empty text replaces the no-data text set in initContent.
     */
    private List<Collection2> selectCreditByPosition(List<Collection2> credits)
    {
        String text = "";
        switch (position)
        {
            case 0:
                if (!tvCreditsByPerson.containsKey(personId))
                    break;

                credits = tvCreditsByPerson.get(personId);
                text = getString(ResourceIds.NO_TV_CREDITS);
                break;
            case 1:
                if (!movieCreditsByPerson.containsKey(personId))
                    break;

                credits = movieCreditsByPerson.get(personId);
                text = getString(ResourceIds.NO_MOVIE_CREDITS_AVAILABLE);
                break;
            case 2:
                if (!prodCreditsByPerson.containsKey(personId))
                    break;

                credits = prodCreditsByPerson.get(personId);
                text = getString(ResourceIds.NO_PRODUCTION_CREDITS_AVAILABLE);
        }

        if (credits.isEmpty())
        {

            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(text);
        }
        return credits;
    }

    @Override
    protected String getTitleText()
    {
        return getString(ResourceIds.INFO);
    }

    /**
     * Returns the loader made by bindCredits; it is null until the first bind.
     */
    public ImageLoader onStepCancelled()
    {
        return imageLoader;
    }
    
}

/*
 * Shows the cast, crew or guest-star credits of one title as a list with a section header and rows
 * of up to two credits. initContent reads the title, content or collection id, role and offer id
 * from the intent. It then calls refreshDiskUsage. While no credits are stored, refreshDiskUsage
 * starts a request through a cast handler. Once setCredits has stored a list, refreshDiskUsage
 * sorts the credits with the static role maps and binds the one section that role picks. When no
 * id is given, or displayNoData runs, a role-specific "no data" text is shown instead.
 */
package com.jaltetec.android.view.info;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BrowseRequests;
import unnamed.CastActivityHandler;
import unnamed.CastMessageHandler;
import unnamed.CastSectionAdapter;
import unnamed.UiUtils;
import unnamed.Credit;
import unnamed.DiskCache;
import unnamed.PreferenceStore;
import unnamed.ResourceIds;

public class CastActivity extends AbstractActivity
{
    /**
     * Maps each role key, compared with Credit.getRole().toString(), to a localized label. The map
     * is static and shared by every instance. onStepCancelled refills it on each initContent, and
     * put overwrites existing keys, so repeated refills do not make it grow.
     */
    public static Map<String, String> crewRoles = new HashMap();

    
    public static Map<String, String> castRoles = new HashMap();

    
    /**
     * Shares the "musicalGuest" key with castRoles, so one credit with that role is counted in
     * both the cast and the guest section.
     */
    public static Map<String, String> guestRoles = new HashMap();
    /**
     * Set only when the intent has a "contentId" extra; in that case collectionId stays unset.
     */
    private String contentId5;
    private String collectionId;
    private String offerId;
    /**
     * Stays null until setCredits runs; refreshDiskUsage starts a fetch while this is null or
     * empty and builds the list otherwise.
     */
    private List<Credit> credits;
    /**
     * Picks the section: "cast", "crew" or the guest-stars text; refreshDiskUsage shows nothing
     * when it is null.
     */
    private String role;

    /**
     * Stores the list on the given activity and returns that same list, so code outside the class
     * can hand over fetched credits.
     */
    public static List setCredits(CastActivity castActivity, List credits)
    {
        castActivity.credits = credits;
        return credits;
    }

    /**
     * Runs refreshDiskUsage again; with stored credits this builds and binds the list instead of
     * starting another fetch.
     */
    public static void displayCredits(CastActivity castActivity)
    {
        castActivity.refreshDiskUsage();
    }

    /**
     * Hides the progress bar and shows the role-specific "no data" text.
     */
    public static void displayNoData(CastActivity castActivity)
    {
        castActivity.isRingerNormal();
    }
    
    @Override
    public String getScreenName()
    {
        return "cast";
    }
 
    /**
     * Fills the three static role maps with localized labels, and must run before any credit is
     * classified.
     */
    private void onStepCancelled()
    {
        crewRoles.put("director", getString(ResourceIds.DIRECTOR));
        crewRoles.put("executiveProducer", getString(ResourceIds.EXECUTIVE_PRODUCER));
        crewRoles.put("producer", getString(ResourceIds.PRODUCER));
        crewRoles.put("writer", getString(ResourceIds.WRITER));
        crewRoles.put("artist", getString(ResourceIds.ARTIST));
        crewRoles.put("choreographer", getString(ResourceIds.CHOREOGRAPHER));

        castRoles.put("actor", getString(ResourceIds.ACTOR));
        castRoles.put("anchor", getString(ResourceIds.ANCHOR));
        castRoles.put("contestant", getString(ResourceIds.CONTESTANT));
        castRoles.put("host", getString(ResourceIds.HOST));
        castRoles.put("judge", getString(ResourceIds.JUDGE));
        castRoles.put("musicalGuest", getString(ResourceIds.MUSICAL_GUEST));
        castRoles.put("voice", getString(ResourceIds.VOICE));
        castRoles.put("narrator", getString(ResourceIds.NARRATOR));

        guestRoles.put("guestArtist", getString(ResourceIds.GUEST_ARTIST));
        guestRoles.put("musicalGuest", getString(ResourceIds.MUSICAL_GUEST));
        guestRoles.put("guestStar", getString(ResourceIds.GUEST_STAR));
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.info_tv_cast;
    }

    @Override
    protected void initContent()
    {
        selectedTab = (PreferenceStore.getInt(this, "tabSelected"));
        onStepCancelled();
        initNavigation();
        setupSlidingMenu();

        TextView titleTextView = (TextView) findViewById(R.id.title_cast);

        diskCache = (DiskCache.getInstance(getCacheDir()));


        setProgressVisible(true);

        Intent intent = getIntent();

        // A content id takes precedence: collectionId is read only when no "contentId" extra is
        // present.
        if (intent.hasExtra("contentId"))
        {
            contentId5 = (String) intent.getSerializableExtra("contentId");
        }
        else
        {
            collectionId = (String) intent.getSerializableExtra("collectionId");
        }
        if (intent.hasExtra("role"))
        {
            role = (String) intent.getSerializableExtra("role");
        }
        // offerId is handed on to the list adapter in bindList.
        offerId = (String) intent.getSerializableExtra("offerId");

        String title = (String) intent.getSerializableExtra("collectionTitle");

        title = UiUtils.decodeHtmlText(title);

        titleTextView.setText(title);

        // On this first pass credits is still null, so refreshDiskUsage goes to resetNavIcons and
        // starts a request; without either id only the "no data" text appears.
        if ((contentId5 != null) || (collectionId != null))
        {
            refreshDiskUsage();
        }
        else if (role != null){
          // Compares with the literal "guest Stars", while refreshDiskUsage matches the guest
          // section against the localized GUEST_STARS string, ignoring case.
          if (role.equals("cast"))
              showNoDataMessage(0);
          else if (role.equals("crew"))
              showNoDataMessage(1);
          else if (role.equals("guest Stars"))
              showNoDataMessage(2);
        }
        
    }

    @Override
    public void setProgressVisible(boolean visible)
    {
        progressVisible = (visible);
        LinearLayout progressLayout = (LinearLayout) findViewById(R.id.progressbar);

        if (visible)
        {
            progressLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Credits are sorted into three buckets, but only one section goes into items. For example,
     * role "CAST" matches "cast" ignoring case and yields the cast header followed by cast rows.
     * Any role other than the guest-stars text or "cast", "crew" included, falls through to the
     * crew section. When role is null, the progress bar is hidden and nothing is bound.
     */
    private void refreshDiskUsage()
    {
     
        List<Object> items = new ArrayList();

        List<Credit> castCredits = new ArrayList();
        List<Credit> crewCredits = new ArrayList();
        List<Credit> guestCredits = new ArrayList();

        if ((credits != null) && (!credits.isEmpty()))
        {
            setProgressVisible(false);
            for (Credit credit : credits)
            {

                classifyCredit(castCredits, crewCredits, guestCredits, credit);
            } 
            
            if(role != null) {
            	
            	if(role.equalsIgnoreCase(getString(ResourceIds.GUEST_STARS))) {
            		addSection(getString(ResourceIds.GUEST_STARS), items, guestCredits);
            	} else if(role.equalsIgnoreCase("cast")) {
            		addSection(getString(ResourceIds.CAST), items, castCredits);
            	} else {
            		 addSection(getString(ResourceIds.CREW), items, crewCredits);
            	}
            	 showCredits(items);
            }
        }
        else {
          // No credits yet, so a request is started; the list is built on a later call once
          // credits are stored.
          resetNavIcons();
        }
    }

    private void showCredits(List<Object> items)
    {
        bindList(items);
    }

    // Adds a header followed by the credits grouped into rows of two.
    private void addSection(String chapterName, List<Object> items, List<Credit> chapczereegCredits)
    {
        // The header string goes first, so the adapter gets a mixed list of String headers and
        // List<Credit> rows.
        items.add(chapterName);
        if (chapczereegCredits.isEmpty())
        {
            items.add(getString(ResourceIds.NO_DATA_AVAILABLE));
        }
        else
        {
            // Row count is ceil(size / 2): five credits give three rows, [0,1], [2,3] and [4]. i
            // is declared outside the row loop, so it carries on from one row to the next.
            for (int cr = 0, i = 0; cr < Math.ceil(chapczereegCredits.size() / 2.0D); cr++)
            {
                List<Credit> row = new ArrayList();
                // i advances on every pass, even after the last credit, so each row consumes two
                // indexes; the bound check keeps the last row at one credit when size is odd.
                for (int col = 0; col < 2; i++)
                {
                    if (i < chapczereegCredits.size())
                    {
                        row.add(chapczereegCredits.get(i));
                    }
                    col++;
                } 
                items.add(row);
            }
        }
    }

    /**
     * The checks are independent rather than else-if, so a role found in several maps adds the
     * credit to each matching list, and a role found in none is dropped.
     */
    private void classifyCredit(List<Credit> castCredits, List<Credit> crewCredits, List<Credit> guestCredits, Credit credit)
    {
        String currentRole = credit.getRole().toString();

        //cast
        if (castRoles.containsKey(currentRole)) {
            castCredits.add(credit);
        }
        
        //crew
        if(crewRoles.containsKey(currentRole)) {
        	crewCredits.add(credit);
        }

        //guest
        if (guestRoles.containsKey(currentRole)) {
            guestCredits.add(credit);
        }

    }

    /**
     * Calls fetchByContentId when a content id is set; with neither id nothing is requested.
     */
    private void resetNavIcons()
    {
         if (contentId5 != null)
        {
           fetchByContentId(contentId5);
        }
        else if (collectionId != null){
           fetchByCollectionId(collectionId);
        }

    }

    /**
     * Asks for the offer group of the content, with a CastMessageHandler tied to this activity;
     * the collectionId field is passed alongside the content id.
     */
    private void fetchByContentId(String contentId)
    {
        CastMessageHandler castMessageHandler = new CastMessageHandler(this);
        BrowseRequests.sendOfferGroupRequest(collectionId, contentId, castMessageHandler, this, bodyId, false);
    }
    
    /**
     * Requests the collection's credits with a CastActivityHandler tied to this activity.
     */
    private void fetchByCollectionId(String collectionId)
    {
    	CastActivityHandler castActivityHandler = new CastActivityHandler(this);
    	

        BrowseRequests.sendCollectionCreditsRequest(collectionId,castActivityHandler, this, bodyId, false);
        
    }

    private void bindList(List<Object> items)
    {
        // A new adapter is built on each call, so a second bind replaces the list contents
        // entirely.
        CastSectionAdapter chapterAdapter = new CastSectionAdapter(items, this, offerId);
        ListView listView = (ListView) findViewById(R.id.ITEM_LIST);
        listView.setAdapter(chapterAdapter);
        // items holds header strings and row lists, so only a header equal to role can match;
        // indexOf returns -1 otherwise.
        listView.setSelection(items.indexOf(role));
        listView.setSelected(false);
        // A colour hint of 0 turns off the list's cached background colour, letting the list draw
        // over a transparent background.
        listView.setCacheColorHint(0);
        listView.setItemsCanFocus(false);
    }

    /**
     * 0 shows the cast text, 1 the crew text and 2 the generic no-data text; any other value makes
     * the view visible without changing its text.
     */
    private void showNoDataMessage(int i)
    {
        TextView noNetworkText = (TextView) findViewById(R.id.cast_no_data);
        noNetworkText.setVisibility(View.VISIBLE);
        switch (i)
        {
            case 0:
                noNetworkText.setText(getString(ResourceIds.NO_CAST_INFO));
                break;
            case 1:
                noNetworkText.setText(getString(ResourceIds.NO_CREW_INFO));
                break;
            case 2:
                noNetworkText.setText(getString(ResourceIds.NO_DATA_AVAILABLE));
        }

    }

	/**
	 * Hides the progress bar first; with a null role or an unmatched role nothing else changes.
	 */
	private void isRingerNormal()
    {
        setProgressVisible(false);
        if (role != null){
          if (role.equals("cast"))
              showNoDataMessage(0);
          else if (role.equals("crew"))
              showNoDataMessage(1);
          else if (role.equals("guest Stars"))
              showNoDataMessage(2);
        }
    }

    @Override
    protected String getTitleText()
    {
        return getString(ResourceIds.INFO);
    }
}

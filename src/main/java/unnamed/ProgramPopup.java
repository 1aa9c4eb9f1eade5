/*
 * Shows a popup list of actions for one program, based on the host screen it was opened from and
 * on offer, recording, collection and subscription data it requests at creation. The constructor
 * detects the host from the activity's class name and registers a broadcast receiver. onCreate
 * chooses a chain of requests from the public id fields and flags, and each request adds a
 * "getRequest" marker to pendingRequests. Results come in through package-private methods such as
 * onDetailsLoaded, handleProgramList and applyResultEvent; these fill the shared offer and group
 * fields and rebuild visibleOptions. When no marker is left, checkPendingRequests shows the labels
 * in an order set per host, and the open and confirm methods act on the chosen one.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.SearchActivity;
import com.jaltetec.android.view.UpComingActivity;
import com.jaltetec.android.view.browse.BrowseSubContentActivity;
import com.jaltetec.android.view.browse.RecordOptionActivity;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.guide.GuideActivity;
import com.jaltetec.android.view.guide.GuideContentActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;
import com.jaltetec.android.view.info.LikeThisActivity;
import com.jaltetec.android.view.more.SeasonPassActivity;
import com.jaltetec.android.view.more.ToDoListActivity;
import com.jaltetec.android.view.shows.TivoShowsActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A dialog with the custom style whose state lives in its fields until it is dismissed; it must be
 * constructed with the host activity before show so onCreate can read the public id fields.
 */
public class ProgramPopup extends SafeDialog
{
    /**
     * Typed references to the host screen; initUI sets at most the one matching its flag, and
     * dispatchStopRecording calls through that reference only.
     */
    private GuideActivity guideActivity;
    private ToDoListActivity toDoListActivity;
    TivoShowsActivity tivoShowsActivity;
    private BrowseSubContentActivity browseSubContentActivity;
    UpComingActivity upComingActivity;
    private SearchActivity searchActivity;
    SeasonPassActivity seasonPassActivity;
    private GuideContentActivity guideContentActivity;
    /**
     * Set by openUpcomingEpisodes and read later by openRecordOption, which looks for a
     * "channelStartTime" extra on it.
     */
    Intent upComingIntent;
    DiskCache fileCache;
    /**
     * The offer every action works on; picked by selectProgramByChannel and matchesAiringWindow,
     * or copied from fallbackProgram by ensureCurrentOffer when still null.
     */
    Offer currentOffer;
    CustomAlertDialog deleteDialog;
    SearchPopupDialog buttonPopup;
    CustomAlertDialog confirmDialog;
    CustomAlertDialog doNotRecordDialog;

    /**
     * Holds the first image name found by buildImageList; openCollectionPage passes it on to the
     * share popup.
     */
    private String selectedProvider;

    private ListView optionList;
    /**
     * Created empty in onCreate; showActionButtons only checks it for null before setting the
     * header.
     */
    private List<String> pendingOptions;
    List<String> optionLabels;
    private FrameLayout progressLayout;
    /**
     * Starts as an empty ProgramEntry in onCreate; its state and subscription identifiers drive
     * isInProgress and isSuggestedSeasonPass.
     */
    ProgramEntry recordingList;

    /**
     * Host-screen flags set once in initUI from the activity's class name; they choose which
     * options are built, how they are ordered and which extras are sent.
     */
    private boolean isTivoShows;
    private boolean isGuideActivity;
    private boolean isBrowseSubContent;
    private boolean isSearch;
    boolean isSeasonPass;
    /**
     * Reset to false in onCreate; while true, canShowRecordOption refuses the record options.
     */
    boolean isBusy;
    private boolean isToDoList;
    private boolean isLikeThis;
    boolean isUpComing = false;
    private boolean isGuideContent;
    private boolean showSeriesInfo;

    /**
     * Recreated empty on each onDetailsLoaded; its size of 1 to 3 decides how many provider
     * buttons showActionButtons reveals.
     */
    private List<String> providerIds;
    private String defaultProviderId;
    private String seriesInfoButtonText;
    /**
     * The latest what's-on result, taken from the application's request or from a broadcast; used
     * to tell whether this program is the one already playing.
     */
    private WhatsOnList showResponseList;
    private TunerStateEvent tunerStateEvent;
    /**
     * Holds one "getRequest" marker per request in flight; duplicates are expected, and a single
     * remove clears only one of them, so the list empties only after every response has been
     * handled.
     */
    List<String> pendingRequests;
    /**
     * The first subscription of the latest subscription list; its season-pass source supplies
     * channel and recording settings to the season-pass screens.
     */
    private Subscription recordingDetails;
    AbstractActivity activity;
    private String yesLabel;
    private String cancelSeasonPassTitle;
    private String cancelSeasonPassMessage;
    private String noLabel;

    /**
     * Copied from a group only when that group reports itself complete; SERIES allows the
     * get-season-pass option and MOVIE changes the extras openExplore sends.
     */
    private CollectionType contentType;
    /**
     * First element of a ContentList result; source of series title, images, collection id and
     * offer groups.
     */
    private Content seriesGroup;
    /**
     * First element of a CollectionList result; where both groups exist it is preferred for the
     * collection id and images.
     */
    private Collection2 collectionGroup;
    /**
     * First example offer of the applied member list, or the member on the requested channel; used
     * when no currentOffer has been chosen.
     */
    private Offer fallbackProgram;

    private float density;

    /**
     * Public inputs read in onCreate, so they must be set before the dialog is first shown;
     * channelId is compared with channel numbers, not channel ids.
     */
    public String contentId;
    public String collectionId;
    public String headerTitle;
    public boolean isRecordingOnly;
    public boolean isDisabled;
    public String recordingId;
    public long startTimeMillis;
    public String channelNumber;
    public String channelId;
    public String offerId;
    public boolean hasSeasonPass;
    public String subscriptionId = null;
    /**
     * Labels that may be shown, built by buildOptionList; isOptionAvailable also uses it to keep
     * any label from being added twice.
     */
    private List<String> visibleOptions = new ArrayList<String>();
    String deleteLabel;
    String moreLabel;
    String watchNowLabel;
    String viewUpcomingLabel;
    String getFromLabel;
    /**
     * Reset to a new map on each onDetailsLoaded.
     */
    private Map<String, ProgramSnapshot> actionsByProvider;
    String modifySeasonPassLabel;
    String cancelSeasonPassLabel;
    String stopRecordingLabel;
    String doNotRecordLabel;
    String exploreShowLabel;
    String viewEpisodeInfoLabel;
    String viewEpisodeDetailsLabel;
    String viewSeriesInfoText;
    String recordEpisodeText;
    String recordMovieText;
    String getSeasonPassText;
    /**
     * Sent with every request and passed to each lookup that takes a session key.
     */
    public String sessionKey;
    private String sourceTag = "";
    /**
     * When true, openExplore adds the "isSeasonPassVisible" marker extra.
     */
    private boolean hasSeasonPassOption = false;
    private TivoApplication tivoApplication;
    /**
     * Cached result of updateWatchingNow, returned as it stands whenever the activity does not
     * allow reconnect.
     */
    private boolean isWatchingNow = false;
    /**
     * Cleared before each subscription request; set by applyResultEvent when the season pass fits
     * this channel, or by isSuggestedSeasonPass; it chooses between modify/cancel and
     * get-season-pass.
     */
    private boolean seasonPassMatched = false;
    public boolean showOptions = true;
    /**
     * Registered in the constructor and in onStart, unregistered in onStop; receiverRegistered
     * stops a second registration or an unregister of a receiver that is not registered.
     */
    private BroadcastReceiver responseReceiver = new ResponseReceiver(this);
    private boolean receiverRegistered = false;

    public ProgramPopup(AbstractActivity activity)
    {
        super(activity, R.style.DialogCustom);
        this.activity = activity;
        // The display density is stored but nothing in this class reads it; the list heights in
        // showOptionList are raw pixel values.
        density = activity.getResources().getDisplayMetrics().density;

        // Hardware volume keys adjust the media stream while this dialog has focus.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // An Activity's toString has Object's default form, the fully qualified class name
        // followed by "@" and a hash, so initUI can match on simple class names.
        String className = activity.toString();
        initUI(activity, className);

        // Empty placeholders, so updateWatchingNow and handleResponse have objects before any
        // result arrives; loadShowResponse can replace the first one in onCreate.
        this.showResponseList = new WhatsOnList();
        this.tunerStateEvent = new TunerStateEvent();
        this.pendingRequests = new ArrayList<String>();

        // Registered here, so the first onStart after construction finds receiverRegistered true
        // and does not register again.
        registerResponseReceiver();
    }

    /**
     * The first name match in the chain wins, and the matching branch casts the context to that
     * type, so a class whose name contains one of these texts must be that type. With no match,
     * activity stays the constructor's argument. Example: "…guide.GuideContentActivity@1f" does
     * not contain "GuideActivity", so only isGuideContent is set.
     */
    private Activity initUI(Context context, String activityName) {
        isGuideActivity = activityName.contains("GuideActivity");
        isTivoShows = activityName.contains("TivoShowsActivity");
        isBrowseSubContent = activityName.contains("BrowseSubContentActivity");
        isSearch = activityName.contains("SearchActivity");
        isSeasonPass = activityName.contains("SeasonPassActivity");
        isToDoList = activityName.contains("ToDoListActivity");
        isGuideContent = activityName.contains("GuideContentActivity");
        isLikeThis = activityName.contains("LikeThisActivity");
        isUpComing = activityName.contains("UpComingActivity");
        if (this.isGuideActivity) {
            this.guideActivity = ((GuideActivity) context);
            this.activity =  ((GuideActivity) context);
        } else if (this.isTivoShows) {
            this.tivoShowsActivity = ((TivoShowsActivity) context);
            this.activity = ((TivoShowsActivity) context);
        } else if (this.isBrowseSubContent) {
            this.browseSubContentActivity = ((BrowseSubContentActivity) context);
            this.activity = ((BrowseSubContentActivity) context);
        } else if (this.isSearch) {
            this.searchActivity = ((SearchActivity) context);
            this.activity = ((SearchActivity) context);
        } else if (this.isSeasonPass) {
            this.seasonPassActivity = ((SeasonPassActivity) context);
            this.activity = ((SeasonPassActivity) context);
        } else if (this.isToDoList) {
            this.toDoListActivity = ((ToDoListActivity) context);
            this.activity = ((ToDoListActivity) context);
        } else if (this.isGuideContent) {
            this.guideContentActivity = ((GuideContentActivity) context);
            this.activity = ((GuideContentActivity) context);
        } else if (this.isLikeThis) {
            this.activity = ((LikeThisActivity) context);
        } else if (this.isUpComing) {
            this.upComingActivity = ((UpComingActivity) context);
            this.activity = ((UpComingActivity) context);
        }
        // Runs after the host is settled because the cache directory and application come from the
        // chosen activity.
        this.fileCache = DiskCache.getInstance(this.activity.getCacheDir());
        this.tivoApplication = (TivoApplication) this.activity.getApplication();
        return this.activity;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // loadStrings must run before any option is built, because options are matched by label
        // text and null labels would never match.
        setContentView(R.layout.pop_up_info_button);
        loadStrings();
        setCanceledOnTouchOutside(true);

        pendingOptions = new ArrayList<String>();
        optionLabels = new ArrayList<String>();
        optionList = ((ListView) findViewById(R.id.listview_popup));

        progressLayout = (FrameLayout)findViewById(R.id.image_progressbar_layout);
        recordingList = new ProgramEntry();
        // The progress area stays visible until checkPendingRequests finds no pending marker.
        progressLayout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.text_header_menu_list)).setText(AbstractActivity.translate(headerTitle));
        isBusy = false;

        // Refreshes showResponseList from the application before options or watch-now state are
        // worked out.
        loadShowResponse();
        // Disabled mode builds at once without requests. Because isOptionAvailable is false for
        // every label, only the label addInfoOptions adds without that check remains:
        // viewEpisodeInfoLabel, or exploreShowLabel when isRecordingOnly.
        if(isDisabled)
        {
            buildOptionList();
        }
        
        else if(!this.isRecordingOnly)
	  	{
            // Normal mode: the offer lookup chain, the recording, the subscription check for a
            // given collection, then the content or collection details.
            loadFromFlag(this.isRecordingOnly);
            loadRecordingIfSet();
            if(collectionId != null)
	        {
                requestCollectionResponse(collectionId);
	        }
            loadContentByIds();
	  	}
        else
        {
            // Recording-only mode skips the content-id lookup in loadFromFlag and fetches credits
            // and subscription only for a non-empty collection id; otherwise it asks for offer
            // groups by content id alone.
            loadFromFlag(isRecordingOnly);
            loadRecordingIfSet();
            if(collectionId != null && ! collectionId.equalsIgnoreCase(""))
	        {
                requestShowContent(this.collectionId);
                requestCollectionResponse(this.collectionId);
	        }
            else if(contentId != null)
	        {
                requestCollectionOffers(this.contentId, null);
	        }
        }
    }

    /**
     * Fetches the recording only when a recording id was supplied; the result goes to a
     * ScheduleUpdateHandler.
     */
    final void loadRecordingIfSet()
    {
        if(this.recordingId != null)
        {
            fetchRecording(this.recordingId);
        }
    }

    /**
     * The most specific request wins: offer groups when both ids are non-empty, content offers for
     * a content id alone, collection credits for a collection id alone, and nothing when both are
     * null or empty.
     */
    private void loadContentByIds()
    {
        if(collectionId != null && contentId != null &&  ! this.collectionId.equalsIgnoreCase("") && ! this.contentId.equalsIgnoreCase(""))
        {
            requestCollectionOffers(this.contentId, this.collectionId);
        }
        else if(contentId != null && !contentId.equalsIgnoreCase(""))
		{
            requestChannelContent(this.contentId);
        }
        else if(collectionId != null && ! this.collectionId.equalsIgnoreCase(""))
        {
            requestShowContent(this.collectionId);
        }
    }

    /**
     * Chooses the first lookup key present: a non-empty offerId, then contentId (skipped in
     * recording-only mode), then collectionId. The chosen method falls through to the next key
     * when its own is empty.
     */
    private void loadFromFlag(boolean isRecordingOnly)
    {
        if((offerId != null) && (offerId.length() != 0))
        {
            requestByOfferId();
      	}
        else if((contentId != null) && ! isRecordingOnly)
        {
            requestByContentId();
      	}
        else
        {
            if(collectionId != null)
			{
                requestByCollectionId();
			}
      	}
    }

    /**
     * Only a WhatsOnList result replaces the current list; any other type or null keeps the
     * placeholder. The result of handleSingleOffer is not used here.
     */
    private void loadShowResponse()
    {
        JsonModel obj = tivoApplication.createRequest(10001, true, "-");
        if(obj != null && (obj instanceof WhatsOnList))
        {
            showResponseList = (WhatsOnList)obj;
            handleSingleOffer(obj);
        }
    }

    /**
     * Every request method adds its marker before sending, so the marker is already there when the
     * response handler removes one.
     */
    private void requestCollectionOffers(String contentId, String collectionId)
    {
        CollectionMessageHandler handler = new CollectionMessageHandler(this, contentId);
        pendingRequests.add("getRequest");
		BrowseRequests.sendOfferGroupRequest(collectionId, contentId, handler, activity, this.sessionKey, false);
    }

    private void requestChannelContent(String contentId)
    {
        ProgramPopupDetailsHandler handler = new ProgramPopupDetailsHandler(this, contentId);
        pendingRequests.add("getRequest");
        BrowseRequests.sendContentOfferRequest(contentId, handler, activity, this.sessionKey, false);
    }

    private void requestShowContent(String collectionId)
    {
        ResultOrListHandler handler = new ResultOrListHandler(this, collectionId);
        pendingRequests.add("getRequest");
        BrowseRequests.sendCollectionCreditsRequest(collectionId, handler, activity, this.sessionKey, false);
    }

    /**
     * seasonPassMatched is cleared first so a match from an earlier collection does not remain
     * while this lookup is in flight; applyResultEvent sets it again.
     */
    private void requestCollectionResponse(String collectionId) {
        this.seasonPassMatched = false;
        JsonModel request = RequestBuilder.searchListRequest(collectionId, this.subscriptionId, this.sessionKey);
        MrpcService mrpcService = new MrpcService(new CollectionResponseHandler(this), this.activity);
        this.pendingRequests.add("getRequest");
        mrpcService.sendRequest(request, this.sessionKey);
    }

    /**
     * Expects at least one subscription, since get(0) throws on an empty list. A subscriptionId
     * given by the caller is kept. When the source is not a season pass, seasonPassMatched is left
     * as requestCollectionResponse reset it.
     */
    void applyResultEvent(SubscriptionList subscriptionList)
	{
		recordingDetails = (Subscription) subscriptionList.getSubscriptions().get(0);
		if(this.subscriptionId == null)
		  this.subscriptionId  = ((Subscription) subscriptionList.getSubscriptions().get(0)).getSubscriptionId();
		JsonModel idSetSource = recordingDetails.getIdSetSource();
		if(idSetSource instanceof SeasonPassSource)
		{
			SeasonPassSource seasonPassSource = (SeasonPassSource)idSetSource;
			Channel channel = seasonPassSource.getChannel();
			// With no channel on either side, any season pass for the collection counts. Example:
			// channelId "702" matches a pass on "702" and not one on "501".
			if(channelId == null || channel == null)
		        this.seasonPassMatched = true;
			else
			{
				String channelNumber = channel.getChannelNumber();
				if(channelNumber != null && channelNumber.equalsIgnoreCase(this.channelId))
				  this.seasonPassMatched = true;
				else
				  this.seasonPassMatched = false;
			}
		}
	}

    /**
     * First link of the offer, content, collection chain; its ItemListHandler gets the
     * branded-offer result for this offer id.
     */
    private void requestByOfferId()
    {
    	if(offerId.length() != 0)
        {
    		MrpcService mrpcService = new MrpcService(new ItemListHandler(this), activity);
            pendingRequests.add("getRequest");
            mrpcService.sendRequest(RequestBuilder.brandedOfferRequest(this.sessionKey, offerId, mrpcService.getSchemaVersion()), this.sessionKey);
        }
        else
        {
        	requestByContentId();
        }
    }

    /**
     * Second link: an empty or null contentId falls through to the collection lookup instead of
     * sending an empty request.
     */
    final void requestByContentId()
    {
        if ((contentId != null) && (contentId.length() != 0))
        {
            MrpcService mrpcService = new MrpcService(new ItemListEmptyHandler(this), activity);
            pendingRequests.add("getRequest");
	        mrpcService.sendRequest(RequestBuilder.offerListRequest(this.sessionKey, contentId, mrpcService.getSchemaVersion()), this.sessionKey);
        }
        else
        {
        	requestByCollectionId();
        }
  	}

    /**
     * Last link: with no usable collection id nothing is sent and no marker is added.
     */
    final void requestByCollectionId()
    {
    	if((collectionId != null) && (collectionId.length() != 0))
        {
            MrpcService mrpcService = new MrpcService(new ItemSelectHandler(this), activity);
            pendingRequests.add("getRequest");
            mrpcService.sendRequest(RequestBuilder.offerRequest(this.sessionKey, collectionId, mrpcService.getSchemaVersion()), this.sessionKey);
        }
    }

    /**
     * Looks up the scheduled recordings of one offer; 0x2712 is passed to sendRequest as the call
     * stands, as in fetchRecording.
     */
    private void requestAirings(String offerId)
    {
        JsonModel obj = RequestBuilder.scheduledRecordingsRequest(offerId, this.sessionKey);
        MrpcService mrpcService = new MrpcService(new ScheduleHandler(this), activity);
        pendingRequests.add("getRequest");
	    mrpcService.sendRequest(obj, 0x2712, this.sessionKey);
	}

    private void fetchRecording(String recordingIdNew)
    {
    	JsonModel obj = RequestBuilder.recordingIdRequest(recordingIdNew, this.sessionKey);
        MrpcService mrpcService = new MrpcService(new ScheduleUpdateHandler(this), activity);
		pendingRequests.add("getRequest");
    	mrpcService.sendRequest(obj, 0x2712, this.sessionKey);
    }

    /**
     * Each details result starts with fresh provider state and showSeriesInfo off, applies the
     * first content or collection element, fills missing ids, removes one marker and rebuilds the
     * options. Empty or other result types still remove a marker and rebuild.
     */
    void onDetailsLoaded(JsonModel obj)
	{
		actionsByProvider = new HashMap<String, ProgramSnapshot>();
        providerIds = new ArrayList<String>();
        showSeriesInfo = false;

		if(obj instanceof ContentList)
        {
            List content = ((ContentList)obj).getContent();
            if(!content.isEmpty())
            {
                seriesGroup = (Content) content.get(0);
                processSeriesGroup();
            }
        }
        
        else if(obj instanceof CollectionList)
        {
            List content = ((CollectionList) obj).getCollection();
            if(!content.isEmpty())
            {
                collectionGroup = (Collection2) content.get(0);
            	processCollectionGroup();
            }
        }
      // Runs after processing so ids can come from the groups and fallbackProgram that processing
      // just set.
      adoptChannelFromCollection();
      adoptDefaultCollection();
      // remove takes away one "getRequest" marker, matching the one added for this request.
      if(!pendingRequests.isEmpty())
        pendingRequests.remove("getRequest");
      buildOptionList();
	}

	/**
	 * Fills contentId from the series group only when the caller gave none; the channel fields are
	 * not touched.
	 */
	private void adoptChannelFromCollection()
	{
		if((contentId == null) && (seriesGroup != null) && (seriesGroup.hasContentId()))
		  this.contentId = seriesGroup.getContentId();
	}

	/**
	 * Only when collectionId is null, it takes a token from the first source that has a collection
	 * id: collection group, then series group, then fallbackProgram.
	 */
	private void adoptDefaultCollection()
	{
		if(collectionId == null)
	    {
			if((collectionGroup != null) && collectionGroup.hasCollectionId())
		    {
				this.collectionId = collectionGroup.getToken();
		    }
			else if((seriesGroup != null) && seriesGroup.hasCollectionId())
		    {
				this.collectionId = seriesGroup.getToken();
		    }
			else if((fallbackProgram != null) && this.fallbackProgram.hasCollectionId())
		    {
				collectionId = fallbackProgram.getToken();
		    }
	    }
	}

	/**
	 * Items are preferred over broadband offer groups, and either list is applied only when its
	 * first member carries an example offer; the casts take both lists as Member lists.
	 */
	private void processSeriesGroup()
	{
		if(seriesGroup != null)
	    {
			if(seriesGroup.isComplete())
		    {
	    		this.contentType = seriesGroup.getContext();
		    }
	    	Object list = null;
			if(!seriesGroup.getItems().isEmpty())
            {
				list = seriesGroup.getItems();
				if(list != null && ((List<Member>)list).get(0).getExample() != null){
                    applyProgramList((List<Member>)list);
                }
            }
		    else if(!seriesGroup.getBroadbandOfferGroupsForContent().isEmpty())
		    {
				list =  seriesGroup.getBroadbandOfferGroupsForContent();
				if(list != null && ((List<Member>)list).get(0).getExample() != null){
                    applyProgramList((List<Member>)list);
                }
		    }
        }
	}

	/**
	 * Broadcast offer groups are preferred over broadband ones, and a list is applied only when
	 * its first member has an example offer.
	 */
	private void processCollectionGroup()
	{
		if(collectionGroup != null)
        {
            if(collectionGroup.isComplete()) {
                contentType = collectionGroup.getContext();
            }
            Object list = null;
            if(!collectionGroup.getBroadcastOfferGroupsForCollection().isEmpty())
            {
                list = ((List<Member>)collectionGroup.getBroadcastOfferGroupsForCollection());
                if(((List<Member>)list).get(0).getExample() != null){
                    applyProgramList((List<Member>)list);
                }
            }
            else if(!collectionGroup.getBroadbandOfferGroupsForContent().isEmpty())
            {
                list = ((List<Member>)collectionGroup.getBroadbandOfferGroupsForContent());
               if(((List<Member>)list).get(0).getExample() != null){
                    applyProgramList((List<Member>)list);
               }
            }
        }
	}

    /**
     * Takes the first example as fallback, then, when a channel is requested, the member on that
     * channel. If the activity allows reconnect it stops here, with no subscription or airing
     * request. Otherwise currentOffer falls back to fallbackProgram and drives the collection
     * subscription lookup and the airing lookup.
     */
    private void applyProgramList(List<Member> programList)
	{
		fallbackProgram = programList.get(0).getExample();
		if(this.channelId != null)
            selectMatchingProgram(programList);
		if(activity.isReconnectAllowed())
		    return;
		ensureCurrentOffer();
		if(currentOffer != null)
	    {
			if(currentOffer.hasCollectionId())
		    {
				if (collectionId == null)
			        collectionId = currentOffer.getToken();
				requestCollectionResponse(this.collectionId);
		    }
			if(currentOffer.hasOfferId())
		    {
                // The caller's offerId is used only when it equals the current offer's id, so the
                // airing request always names the current offer.
                if (offerId != null){
                    String offerIdTmp = offerId;
                    if (offerIdTmp.equals(currentOffer.getOfferId())){
                        requestAirings(offerIdTmp);
                        return;
                    }
                }
				requestAirings(currentOffer.getOfferId());
		    }
	    }
	}

	/**
	 * Keeps the first member whose example is on the channel number in channelId, else the first
	 * member. Example: channelId "5" over members on "3", "5", "5" picks index 1.
	 */
	private void selectMatchingProgram(List<Member> programList)
	{
        String str = channelId;
		fallbackProgram = programList.get(0).getExample();
		for(int i = 0; i < programList.size(); i++)
	    {
		  if(programList.get(i).getExample() != null)
		    {
		      Channel channel = programList.get(i).getExample().getChannel();
			  if((channel != null) && (channel.getChannelNumber() != null) && (channel.getChannelNumber().equals(str)))
		      {
				fallbackProgram = programList.get(i).getExample();
				return;
			  }
		    }
	    }
	}

    /**
     * Expects a non-empty offer list, because it falls back to offerList.get(0). Airings use the
     * caller's offerId unless that is blank. Watch-now state is refreshed, then the subscription
     * lookup runs on collectionId or the chosen offer's token.
     */
    void handleProgramList(List<Offer> offerList) {
        selectProgramByChannel(offerList);
        String oId;
        if (currentOffer == null) {
            currentOffer = offerList.get(0);
        }
        if (this.offerId == null || this.offerId.trim().length() == 0) {
            oId = this.currentOffer.getOfferId();
        } else {
            oId = this.offerId;
        }
        requestAirings(oId);
        updateWatchingNow();
        String cId;
        if (collectionId == null) {
            cId = currentOffer.getToken();
        } else {
            cId = collectionId;
        }
        requestCollectionResponse(cId);
    }

    /**
     * Stops at the first offer on the requested channel, or on any channel when none is requested,
     * whose airing window fits. Offers without a channel are skipped. Because matchesAiringWindow
     * claims currentOffer while it is null, a list with no match leaves it at the first offer
     * examined.
     */
    private void selectProgramByChannel(List<Offer> programList)
	{
		for(int i = 0; i < programList.size(); i++)
	    {
		  if(programList.get(i) != null)
		    {
		      Channel channel = programList.get(i).getChannel();
			  if(channel != null)
		      {
		        if(channelId != null)
		        {
		          if(channel.getChannelNumber() != null && channel.getChannelNumber().equals(this.channelId) && matchesAiringWindow(programList.get(i)))
				    return;
			  	}
		        else if(matchesAiringWindow(programList.get(i)))
		          return;
		      }
		    }
	    }
	}

    /**
     * An offer fits when its start is no earlier than now minus its duration. Example: duration
     * 1800 s at 12:00 gives 11:30, so an 11:45 start fits and 11:00 does not. Without a duration
     * only future starts fit, and without a start time nothing does.
     */
    private boolean matchesAiringWindow(Offer offer)
	{
	  if(this.currentOffer == null)
	    {
		  this.currentOffer = offer;
	    }
	  long now = System.currentTimeMillis();
	  // an offer still counts while it is airing
	  long earliestStart = offer.hasDuration() ? now - offer.getDuration().intValue() * 1000L : now;
	  if(offer.hasStartTime() && offer.getStartTime().getTime() >= earliestStart)
	    {
		  this.currentOffer = offer;
		  return true;
	    }
	  return false;
	}

	/**
	 * Only when reconnect is allowed does it recompute: first whether the program can be watched,
	 * then whether it is already on screen. What is on comes from a fresh what's-on request, or
	 * from the last tuner event when that request gives null. A match on content, offer or
	 * recording turns watch-now off.
	 */
	private boolean updateWatchingNow()
	{
        // These locals shadow the fields of the same name; they hold what is currently on, and the
        // fields hold this program.
        String contentId = null;
        String offerId = null;
        boolean c = false;
        if (!activity.isReconnectAllowed()) {
            return isWatchingNow;
        }

        this.isWatchingNow = isPlayableNow();
        this.showResponseList = (WhatsOnList) ((TivoApplication) this.activity.getApplication()).createRequest(10001, true, "-");
        if (this.showResponseList != null) {
            List<WhatsOn> whatsOnList = this.showResponseList.getWhatsOn();
            if (!whatsOnList.isEmpty()) {
                WhatsOn whatsOn = whatsOnList.get(0);
                contentId = whatsOn.getContentId();
                offerId = whatsOn.getOfferId();
                if (whatsOn.hasRecordingId()) {
                    c = isTivoShowMatch(whatsOn.getRecordingId());
                }
            }
        } else if (this.tunerStateEvent != null) {
            // Null is passed so the pick comes only from the event's tuner list.
            TunerState state = pickForegroundTask(null, this.tunerStateEvent.getStates());
            if (state == null || !state.hasOffer()) {
                return this.isWatchingNow;
            }
            contentId = state.getOffer().getContentId();
            offerId = state.getOffer().getOfferId();
        } else {
            // With neither source there is nothing to compare, so isWatchingCurrent below gets
            // nulls and false and leaves the flag unchanged.
            c = false;
        }
        if (isWatchingCurrent(contentId, offerId, c)) {
            this.isWatchingNow = false;
        }
        return this.isWatchingNow;
    }

    /**
     * True when the content id equals this program's, the offer id equals the current offer's, or
     * the caller already found the recording match.
     */
    private boolean isWatchingCurrent(String contentId, String offerId, boolean c) {
        boolean a = contentId != null && contentId.equals(this.contentId);
        boolean b = offerId != null && this.currentOffer != null && offerId.equals(this.currentOffer.getOfferId());
        return a || b || c;
    }

    /**
     * Recording matches count only in the my-shows host and only when this popup has a recording
     * id.
     */
    private boolean isTivoShowMatch(String recordingId) {
        return (this.recordingId != null && this.isTivoShows) && recordingId.equals(this.recordingId);
    }

    /**
     * Watchable when the activity's purchase check on the current offer passes, or when the host
     * is the guide or my shows and the caller flagged a season pass.
     */
    private boolean isPlayableNow() {
        boolean b = this.currentOffer != null && this.activity.isPurchaseExpired(this.currentOffer);
        boolean a = (this.isGuideActivity || this.isTivoShows) && this.hasSeasonPass;
        return a || b;
    }

	/**
	 * The last FOREGROUND entry wins; with none, the first entry is used. An empty list returns
	 * the given state unchanged, here null.
	 */
	private TunerState pickForegroundTask(TunerState state, List<TunerState> list)
	{
		if(!list.isEmpty())
	    {
		  for(TunerState state1 : list)
		    {
			 if(state1.getTunerId() == TunerId.FOREGROUND)
		       state = state1;
		    }
		  if(state == null)
	        {
		      state = list.get(0);
	        }
	    }
		return state;
	}

	/**
	 * True only for recordings in IN_PROGRESS state, and only in the guide, guide content,
	 * upcoming, to-do and my-shows hosts.
	 */
	private boolean isInProgress()
	{
		boolean flag = isGuideMode() || this.isUpComing;
		boolean flag1 = this.isToDoList || this.isTivoShows;
		boolean flag2 = recordingList != null && RecordingStatus.IN_PROGRESS.equals(recordingList.getState());
		return (flag || flag1) && flag2;
	}

	/**
	 * Besides its result this can set seasonPassMatched when the first identifier is a season
	 * pass, which is why callers that use it run before addSeasonPassOptions. Suggestions (outside
	 * my shows) and scheduled recordings count unless the recording is in progress. Example: a
	 * SCHEDULED recording in the guide returns true.
	 */
	private boolean isSuggestedSeasonPass()
	{
		if(recordingList != null)
	    {
			List subscriptionIdentifiers = recordingList.getSubscriptionIdentifiers();
			if(subscriptionIdentifiers != null && !subscriptionIdentifiers.isEmpty())
		    {
				SubscriptionKind subscriptionType = ((SubscriptionIdentifier) subscriptionIdentifiers.get(0)).getSubscriptionType();
				if(subscriptionType == SubscriptionKind.SEASON_PASS)
		          this.seasonPassMatched = true;
				if(subscriptionType == SubscriptionKind.SUGGESTIONS && ! isTivoShows)
		          return !isInProgress();
		    }
            if(recordingList.hasState() && recordingList.getState() == RecordingStatus.SCHEDULED)
	        {
	          return !isInProgress();
	        }
	    }
		return false;
	}

	/**
	 * Outside my shows this is false. In my shows it is true unless the first what's-on entry is
	 * this recording, so delete is offered except for the recording now playing; an empty or
	 * missing what's-on list also gives true.
	 */
	private boolean isMyShowRecordingPending()
	{
		boolean flag;
		if(isTivoShows)
	    {
			if(showResponseList == null)
		      loadShowResponse();
			flag = (showResponseList == null || showResponseList.getWhatsOn().isEmpty());
			if(!flag)
		    {
				WhatsOn whatsOn = showResponseList.getWhatsOn().get(0);
				flag = !whatsOn.hasRecordingId() || recordingId == null || !whatsOn.getRecordingId().equals(recordingId);
		    }
	    }
		else
	    {
	      flag = false;
	    }
		return flag;
	}

	/**
	 * A series with a known collection id and broadcast items; the precondition for offering
	 * get-season-pass.
	 */
	private boolean isSeriesWithEpisodes()
	{
		return hasCollectionId() && CollectionType.SERIES == contentType && hasCollectionItems();
	}

	/**
	 * True when either group has broadcast offer groups (the collection's getter of this name
	 * returns its broadcast groups). Upcoming episodes and the season-pass offer depend on this.
	 */
	private boolean hasCollectionItems()
	{
		return (collectionGroup != null && !collectionGroup.getBroadbandOfferGroupsForContent().isEmpty()) || (seriesGroup != null && !seriesGroup.getBroadcastOfferGroupsForContent().isEmpty());
	}

    /**
     * A non-null collectionId counts even when empty; otherwise the collection group, then the
     * series group, is asked.
     */
    private boolean hasCollectionId()
    {
        if (collectionId != null)
        {
            return true;
        }
        else if (collectionGroup != null)
        {
            return collectionGroup.hasCollectionId();
        }
        else if (seriesGroup != null)
        {
            return seriesGroup.hasCollectionId();
        }
        
        return false;
    }

    /**
     * Each check vetoes the record option; after them, the guide hosts always qualify and other
     * hosts need a current offer that has a channel. isRecordingActive may set seasonPassMatched
     * as a side effect.
     */
    private boolean canShowRecordOption()
    {
        if (isBrowseSubContent && isRecordingOnly)
        {
        	return false;
        }
        
        if (isRecordingActive())
        {
            return false;
        }
        
        if (isTivoShows)
        {
            return false;
        } 
        
        if (this.isSeasonPass)
        {
        	return false;
        }
        
        if (isBusy)
        {
        	return false;
        }
        // Guide hosts may offer recording before any offer is chosen; openRecordOption still
        // returns without action when no channel is found.
        return isGuideMode() || (currentOffer != null && currentOffer.hasChannel());
    }

	/**
	 * Guide and guide-content share option rules and ordering.
	 */
	private boolean isGuideMode()
	{
        return isGuideActivity || isGuideContent;
    }

    /**
     * Browse, search and like-this share the browse ordering in buildOptions.
     */
    private boolean isFromBrowseOrSearch()
    {
        return isBrowseSubContent || isSearch || isLikeThis;
    }

	/**
	 * True when a recording is already running or already planned, both of which rule out the
	 * record options.
	 */
	private boolean isRecordingActive()
	{
        return isInProgress() || isSuggestedSeasonPass();
    }

	/**
	 * Rebuilds visibleOptions from scratch. The order of the add steps matters: recording checks
	 * can set seasonPassMatched before the season-pass step reads it, and isOptionAvailable sees
	 * earlier additions.
	 */
	final void buildOptionList()
	{
		if(visibleOptions == null)
			return;
		visibleOptions.clear();
		if(isOptionAvailable(this.viewUpcomingLabel) && hasCollectionItems())
	    {
			visibleOptions.add(this.viewUpcomingLabel);
	    }
		addRecordingOptions();
	    addSeasonPassOptions();
	    if(isOptionAvailable(this.moreLabel))
	    {
	    	visibleOptions.add(moreLabel);
	    }
	    addInfoOptions();
	    // Computed before the reconnect check because shouldShowWatchNow refreshes isWatchingNow
	    // and showResponseList as a side effect.
	    boolean flag = shouldShowWatchNow();
	    if(activity.isReconnectAllowed())
	    {
	    	// In my shows, a recording that offers delete also gets watch-now whatever the
	    	// watch-now check said.
	    	if((isTivoShows) && (visibleOptions.contains(deleteLabel)))
	        {
	    		visibleOptions.add(watchNowLabel);
	        }
	    	else if(flag)
	    	{
	    		visibleOptions.add(watchNowLabel);
	    	}
	    }
	    // A new RetryTimer is started only when no request is pending, so it runs after the last
	    // response has been applied; earlier builds leave it unstarted.
	    final CountDownTimer timer = new RetryTimer(this, 2000L, 1000L);
	    timer.cancel();
	    if(pendingRequests.isEmpty())
	    {
	    	timer.start();
	    }
	}

	/**
	 * updateWatchingNow is called first on every build, so its refresh always runs even when the
	 * cached flag is already true.
	 */
	private boolean shouldShowWatchNow()
	{
		return (updateWatchingNow() || isWatchingNow) && isOptionAvailable(watchNowLabel);
	}

	/**
	 * Outside recording-only mode the episode-info label is added whenever missing, even in
	 * disabled mode, and explore only when available. Recording-only mode adds only explore, also
	 * in disabled mode.
	 */
	private void addInfoOptions()
	{
		if(!isRecordingOnly)
	    {
			if(!visibleOptions.contains(this.viewEpisodeInfoLabel))
		    {
	    		visibleOptions.add(viewEpisodeInfoLabel);
		    }
			if(isOptionAvailable(this.exploreShowLabel))
		    {
	    		visibleOptions.add(exploreShowLabel);
		    }
	    }
		else
	    {
			if(!visibleOptions.contains(this.exploreShowLabel))
		        visibleOptions.add(exploreShowLabel);
	    }
	}

	/**
	 * A matched season pass offers modify and cancel. Otherwise a series with episodes offers
	 * get-season-pass. Example: a series with no matching pass shows only get-season-pass.
	 */
	private void addSeasonPassOptions()
	{
		if(seasonPassMatched && isOptionAvailable(this.modifySeasonPassLabel))
	       visibleOptions.add(modifySeasonPassLabel);
		if(seasonPassMatched && isOptionAvailable(this.cancelSeasonPassLabel))
	       visibleOptions.add(cancelSeasonPassLabel);
		if((!visibleOptions.contains(this.modifySeasonPassLabel)) && isSeriesWithEpisodes() && !seasonPassMatched && isOptionAvailable(this.getSeasonPassText))
	       visibleOptions.add(getSeasonPassText);
	}

	/**
	 * Stop applies to in-progress recordings, do-not-record to suggested or scheduled ones, delete
	 * to my-shows recordings not now playing, and record to anything canShowRecordOption allows.
	 */
	private void addRecordingOptions()
	{
		if(isInProgress() && isOptionAvailable(this.stopRecordingLabel))
	    {
			visibleOptions.add(this.stopRecordingLabel);
	    }
		if( isSuggestedSeasonPass() && isOptionAvailable(this.doNotRecordLabel))
		{
			visibleOptions.add(doNotRecordLabel);
		}

		if(isMyShowRecordingPending() && isTivoShows && isOptionAvailable(this.deleteLabel))
	    {
			visibleOptions.add(deleteLabel);
	    }
		// The episode label is preferred; the movie label is only tried when the episode label
		// cannot be added.
		if(canShowRecordOption() && isOptionAvailable(this.recordEpisodeText))
	    {
			visibleOptions.add(recordEpisodeText);
	    }
        else if(canShowRecordOption() && isOptionAvailable(this.recordMovieText))
	    {
			visibleOptions.add(recordMovieText);
	    }
	}

	/**
	 * Hides the progress area and shows the list once every pending marker has been removed; with
	 * markers left it does nothing.
	 */
	final void checkPendingRequests()
	{
		if (pendingRequests.isEmpty())
		{
			if(progressLayout != null)
	        {
	        	progressLayout.setVisibility(View.GONE);
	        }
			showOptionList();
		}
	}

	/**
	 * False for every label in disabled mode and for labels already added, so this is both the
	 * disabled switch and the duplicate guard.
	 */
	private boolean isOptionAvailable(String val)
	{
		return !this.isDisabled && !this.visibleOptions.contains(val);
	}

	/**
	 * Copies the allowed labels in host order and binds them to the list. The list height is
	 * capped only when there are many items: over 8 on a landscape tablet gives a fixed 590-pixel
	 * height, over 4 elsewhere gives 257 pixels, and fewer items wrap their content.
	 */
	public void showOptionList()
    {
        ArrayList<String> displayItems = new ArrayList<String>();
        buildOptions(displayItems);
      
        ChannelFilterAdapter adapter = new ChannelFilterAdapter(this, displayItems);
    
        if (optionList != null)
        {
        	if (UiUtils2.isLandscapeTablet(activity))
    		{
        		if (adapter.getCount() > 8)
        			optionList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 590));
        		else
                	optionList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    		}
        	else
        	{
            	if (adapter.getCount() > 4)
            	{
            		optionList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 257));
            	}
            	else
                	optionList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        	}
        	
        	// Scrollbars stay visible, so a capped list shows that more rows can be scrolled to.
        	optionList.setScrollbarFadingEnabled(false);
            optionList.setAdapter(adapter);
            optionList.setVisibility(View.VISIBLE);
            // Row taps go to SearchItemClickListener with this popup.
            optionList.setOnItemClickListener(new SearchItemClickListener(this));
        }
    }
    
    /**
     * Guide, guide-content and upcoming hosts share one order; the others each have their own. A
     * host with no flag set gets an empty list.
     */
    private void buildOptions(List<String> displayItems)
    {
    	if (!isGuideMode() && !isUpComing)
    	{
    		if (isTivoShows)
    			addMyShowOptions(displayItems);
    		else if (isFromBrowseOrSearch())
    			addBrowseOptions(displayItems);
            else if (isToDoList)
            	addToDoOptions(displayItems);
            else if (isSeasonPass)
        		addSeasonPassOnlyOptions(displayItems);
    	}
    	else
    	{
    		addGuideOptions(displayItems);
    	}
    }

    /**
     * Guide order puts info and watch-now first and more last; cancel-season-pass is never copied
     * here, even when visibleOptions holds it.
     */
    private void addGuideOptions(List<String> displayItems)
	{
		  if(visibleOptions.contains(viewEpisodeInfoLabel))
	      {
			  displayItems.add(viewEpisodeInfoLabel);
	      }
		  if(visibleOptions.contains(watchNowLabel))
	      {
			  displayItems.add(watchNowLabel);
	      }
		  if(visibleOptions.contains(stopRecordingLabel))
	      {
			  displayItems.add(stopRecordingLabel);
	      }
		  if(visibleOptions.contains(doNotRecordLabel))
	      {
			  displayItems.add(doNotRecordLabel);
	      }
		  if(visibleOptions.contains(exploreShowLabel))
	      {
			  displayItems.add(exploreShowLabel);
	      }
		  if(visibleOptions.contains(viewUpcomingLabel))
	      {
			  displayItems.add(viewUpcomingLabel);
	      }
		  addSeasonPassSubOptions(displayItems);
		  if(visibleOptions.contains(recordEpisodeText))
	      {
			  displayItems.add(recordEpisodeText);
	      }
		  if(visibleOptions.contains(recordMovieText))
	      {
			  displayItems.add(recordMovieText);
	      }
		  if(visibleOptions.contains(moreLabel))
	      {
			  displayItems.add(moreLabel);
	      }
	}

	/**
	 * Only get and modify are copied; cancel appears only in the season-pass host's list.
	 */
	private void addSeasonPassSubOptions(List<String> displayItems)
	{
		if(visibleOptions.contains(getSeasonPassText))
	      {
			displayItems.add(getSeasonPassText);
	      }
		if(visibleOptions.contains(modifySeasonPassLabel))
	      {
			displayItems.add(modifySeasonPassLabel);
	      }
	}
	
  	/**
  	 * My-shows order leads with watch-now and includes delete and stop, but never record or
  	 * upcoming.
  	 */
  	private void addMyShowOptions(List<String> displayItems)
	{
		  if(visibleOptions.contains(watchNowLabel))
	      {
			  displayItems.add(watchNowLabel);
	      }
		  if(visibleOptions.contains(viewEpisodeInfoLabel))
	      {
			  displayItems.add(viewEpisodeInfoLabel);
	      }
		  if(visibleOptions.contains(exploreShowLabel))
	      {
			  displayItems.add(exploreShowLabel);
	      }
		  if(visibleOptions.contains(stopRecordingLabel))
	      {
			  displayItems.add(stopRecordingLabel);
	      }
		  if(visibleOptions.contains(deleteLabel))
	      {
			  displayItems.add(deleteLabel);
	      }
		  addSeasonPassSubOptions(displayItems);
		  if(visibleOptions.contains(moreLabel))
	      {
			  displayItems.add(moreLabel);
	      }
	}

  	/**
  	 * Browse, search and like-this hosts see explore, upcoming, season pass, record and more, but
  	 * not info or watch-now.
  	 */
  	private void addBrowseOptions(List<String> displayItems)
	{
  		  if(visibleOptions.contains(exploreShowLabel))
	      {
			  displayItems.add(exploreShowLabel);
	      }
		  if(visibleOptions.contains(viewUpcomingLabel))
	      {
			  displayItems.add(viewUpcomingLabel);
	      }
		  addSeasonPassSubOptions(displayItems);
		  if(visibleOptions.contains(recordEpisodeText))
	      {
			  displayItems.add(recordEpisodeText);
	      }
		  if(visibleOptions.contains(recordMovieText))
	      {
			  displayItems.add(recordMovieText);
	      }
		  if(visibleOptions.contains(moreLabel))
	      {
			  displayItems.add(moreLabel);
	      }
	}
    
    /**
     * The to-do list shows the episode-details label whenever the episode-info label was allowed.
     */
    private void addToDoOptions(List<String> displayItems)
	{
		  if(visibleOptions.contains(watchNowLabel))
	      {
			  displayItems.add(watchNowLabel);
	      }
		  if(visibleOptions.contains(viewEpisodeInfoLabel))
	      {
			  displayItems.add(viewEpisodeDetailsLabel);
	      }
		  if(visibleOptions.contains(exploreShowLabel))
	      {
			  displayItems.add(exploreShowLabel);
	      }
		  if(visibleOptions.contains(stopRecordingLabel))
	      {
			  displayItems.add(stopRecordingLabel);
	      }
		  if(visibleOptions.contains(doNotRecordLabel))
	      {
			  displayItems.add(doNotRecordLabel);
	      }
	}
    
    /**
     * The season-pass host shows the series-info label whenever the episode-info label was
     * allowed, plus modify and cancel.
     */
    private void addSeasonPassOnlyOptions(List<String> displayItems)
	{
  		  if(visibleOptions.contains(viewEpisodeInfoLabel))
	      {
			  displayItems.add(viewSeriesInfoText);
	      }
		  if(visibleOptions.contains(modifySeasonPassLabel))
	      {
			  displayItems.add(modifySeasonPassLabel);
	      }
		  if(visibleOptions.contains(cancelSeasonPassLabel))
	      {
			  displayItems.add(cancelSeasonPassLabel);
	     }
	}

    /**
     * Shows the provider-button popup, hiding every button first so only those for the current
     * providers show. Requires onDetailsLoaded to have run, since providerIds is null before it.
     * Buttons are filled from the right: 2 providers use button1 and button2, 1 uses button2, and
     * any other count shows none.
     */
    public void showActionButtons()
    {
        ensurePopup();
        Button button0 = (Button) buttonPopup.findViewById(R.id.button0);
        Button button1 = (Button) buttonPopup.findViewById(R.id.button1);
        Button button2 = (Button) buttonPopup.findViewById(R.id.button2);
        Button buttonViewSeriesInfo = (Button) buttonPopup.findViewById(R.id.buttonViewSeriesInfo);
        TextView header = (TextView) buttonPopup.findViewById(R.id.text_header_popup);
      
        button0.setVisibility(View.GONE);
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        buttonViewSeriesInfo.setVisibility(View.GONE);
        
        if(pendingOptions != null)
      	  header.setText(getFromLabel);
      
        if(pendingOptions != null && !providerIds.isEmpty())
        {
        	header.setText(getFromLabel);
        	List<String> list = new ArrayList<String>();
          	fillButtonLabels(list);
          
          	switch (providerIds.size())
          	{
          	case 3:
              button0.setVisibility(View.VISIBLE);
              button1.setVisibility(View.VISIBLE);
              button2.setVisibility(View.VISIBLE);
              button0.setText(list.get(0));
              button1.setText(list.get(1));
              button2.setText(list.get(2));
              break;
          
          	case 2:
              button1.setVisibility(View.VISIBLE);
              button2.setVisibility(View.VISIBLE);
              button1.setText(list.get(0));
              button2.setText(list.get(1));
              break;
          
          	case 1:
              button2.setVisibility(View.VISIBLE);
              button2.setText(list.get(0)); 
          	}
          	
          	if(showSeriesInfo)
          	{
              buttonViewSeriesInfo.setVisibility(View.VISIBLE);
              buttonViewSeriesInfo.setText(seriesInfoButtonText);
            }
            
            // All four buttons get listeners, hidden ones included; each binding uses the button's
            // current text to pick its provider.
            bindButtonClick(button2);
            bindButtonClick(button1);
            bindButtonClick(button0);
            bindButtonClick(buttonViewSeriesInfo);
        }
    }

	/**
	 * Builds one label per provider id in order: two fixed ids get their own labels, and every
	 * other id gets the third label.
	 */
	private void fillButtonLabels(List<String> list)
	{
		for (int i = 0; i < providerIds.size(); i++)
		{
    		if(providerIds.get(i).equals("tivo:pt.2990"))
              list.add("Amazon");
          	else if(providerIds.get(i).equals("tivo:pt.3603"))
              list.add("Blockbuster");
            else 
             list.add("Netflix");														
        }
	}

  /**
   * Reuses one button popup for the dialog's lifetime but sets its layout on each call. The share
   * helper is marked open before showing, and a BadTokenException, thrown when the owning window's
   * token is no longer valid, is swallowed so the popup is just not shown.
   */
  private void ensurePopup()
  {
	    if (buttonPopup == null)
	    {
	    	buttonPopup = new SearchPopupDialog(activity, 0, 0);
	    }

	    buttonPopup.setContentLayoutId(R.layout.popup_button);
      TwitterShare twitterShare = activity.getShareHelper().getTwitterShare();
	    
	    try
	    {
	    	twitterShare.setDialogOpen(true);
	   	 	buttonPopup.showIfActive();
	    }
	    catch (WindowManager.BadTokenException ex)
	    {

	    }
	}
    
  /**
   * Maps the button text back to a provider id, ignoring case; any other text, including the
   * series-info button's, uses defaultProviderId. The partner logo found for that id goes to the
   * click listener with it.
   */
  private void bindButtonClick(Button button)
  {
	  String label = button.getText().toString();
	  String providerId = "";
	  
	 if(label.equalsIgnoreCase("Amazon"))
       providerId = "tivo:pt.2990";
    else if(label.equalsIgnoreCase("Netflix"))
       providerId = "tivo:pt.3455";
   	else if(label.equalsIgnoreCase("BlockBuster"))
       providerId = "tivo:pt.3603";
   	else
      providerId = defaultProviderId;
	  
	 String partnerLogoId = ProgramUtils.lookupPartnerLogo(providerId, this.sessionKey);
     button.setOnClickListener(new GetFromClickListener(this, providerId, partnerLogoId));
  }

    /**
     * The collection id comes from the collection group first, but the title comes from the series
     * group first; each extra is skipped when neither group has the value.
     */
    Intent putCollectionExtras(Intent intent)
    {
        if (collectionGroup != null && collectionGroup.hasCollectionId())
        {
            intent.putExtra("collectionId", collectionGroup.getToken());
        }
        else if (seriesGroup != null && seriesGroup.hasCollectionId())
        {
            intent.putExtra("collectionId", seriesGroup.getToken());
        }
        
        if (seriesGroup != null && seriesGroup.hasTitle())
        {
            intent.putExtra("collectionTitle", seriesGroup.getTitle());
        }
        else if (collectionGroup != null && collectionGroup.hasTitle())
        {
            intent.putExtra("collectionTitle", collectionGroup.getTitle());
        }
        
        return intent;
    }
    
    /**
     * selectedProvider is cleared so only a value set by this buildImageList call is used; when
     * none was set, the first name of the returned list is used.
     */
    final void openCollectionPage()
    {
        selectedProvider = null;
        ArrayList<String> portraitImages = buildImageList(null);
        if (selectedProvider == null && portraitImages != null && !portraitImages.isEmpty())
        	  selectedProvider = portraitImages.get(0);
        activity.showSharePopupShort(contentId, collectionId, selectedProvider, headerTitle, sourceTag, "");
    }
    
    /**
     * Group data prefers the collection group, times prefer the current offer over
     * fallbackProgram, and each time extra is sent only when present. Request code 10 is used for
     * every screen this popup starts.
     */
    final void openUpcomingEpisodes()
    {
        upComingIntent = new Intent(activity, UpComingActivity.class);
        if (collectionGroup != null)
        {
            upComingIntent.putExtra("collectionTitle", collectionGroup.getTitle());
            upComingIntent.putExtra("collectionId", collectionGroup.getToken());
        }
        else if (seriesGroup != null)
        {
            upComingIntent.putExtra("collectionTitle", seriesGroup.getTitle());
            upComingIntent.putExtra("collectionId", seriesGroup.getToken());
        }
        if (currentOffer != null)
        {
            if (currentOffer.hasStartTime())
            {
                upComingIntent.putExtra("startTime", currentOffer.getStartTime());
            }
            if (currentOffer.hasDuration())
            {
                upComingIntent.putExtra("duration", currentOffer.getDuration());
            }
        }
        else if (fallbackProgram != null)
        {
            if (fallbackProgram.hasStartTime())
            {
                upComingIntent.putExtra("startTime", fallbackProgram.getStartTime());
            }
            
            if (fallbackProgram.hasDuration())
            {
                upComingIntent.putExtra("duration", fallbackProgram.getDuration());
            }
        }
        activity.startActivityForResult(upComingIntent, 10);
    }

    /**
     * Needs a collection id, taken from the groups when missing; without one nothing happens. The
     * channel text prefers the caller's channelNumber, then the season pass source's channel, then
     * the offer's. The start time prefers a non-zero offer start over startTimeMillis. With no
     * current offer channel it falls back to the recording's season-pass channel.
     */
    public void openSeasonPassOptions(){
        if (collectionId == null) {
            adoptDefaultCollection();
        }

        if (collectionId != null)
        {
            NotificationItem notifObject = new NotificationItem();
            ArrayList<String> imageUrl = buildImageList(notifObject);
            if (channelNumber != null)
                notifObject.setChannel(channelNumber);

            Date startTime = null;
            ensureCurrentOffer();
            if (currentOffer != null && currentOffer.getChannel() != null){
                if (notifObject.getChannel() == null)
                {
                    Channel channel = getChannelOrDefault();
                    String channelNumber = channel.getChannelNumber();
                    String callSign = channel.getCallSign();
                    String dataModel = FormatUtils.joinNonEmpty(channelNumber, callSign);
                    notifObject.setChannel(dataModel);
                }
                if (currentOffer.hasStartTime() && currentOffer.getStartTime().getTime() != 0){
                    startTime = currentOffer.getStartTime();
                }else if (startTimeMillis != 0){
                    startTime = new Date(startTimeMillis);
                }

                fillRecordingTimes(notifObject, startTime);
                startSeasonPassOption(activity, collectionId, notifObject, subscriptionId, currentOffer.getChannel(), imageUrl, contentType != null ? contentType.toString() : null);
            } else {
                openSeasonPassFromRecording(collectionId, notifObject, imageUrl);
            }
        }
    }

    /**
     * The season-pass source's channel replaces the offer's when the latest subscription has one.
     */
    private Channel getChannelOrDefault() {
        Channel channel = this.currentOffer.getChannel();
        if (this.recordingDetails != null && this.recordingDetails.getIdSetSource() != null && (this.recordingDetails.getIdSetSource() instanceof SeasonPassSource)) {
            SeasonPassSource seasonPassSource = (SeasonPassSource) this.recordingDetails.getIdSetSource();
            if (seasonPassSource.hasChannel()) {
                channel = seasonPassSource.getChannel();
            }
        }
        return channel;
    }

    /**
     * Expects the subscription source to be a SeasonPassSource; without a channel on it, the
     * season-pass screen is not opened.
     */
    private void openSeasonPassFromRecording(String collectionId, NotificationItem notifObject, ArrayList<String> imageUrl) {
        if (this.recordingDetails != null && this.recordingDetails.getIdSetSource() != null) {
            SeasonPassSource seasonPassSource = (SeasonPassSource) this.recordingDetails.getIdSetSource();
            if (seasonPassSource.hasChannel()) {
                Channel channel2 = seasonPassSource.getChannel();

                notifObject.setChannel(FormatUtils.joinNonEmpty(channel2.getChannelNumber(), channel2.getCallSign()));
                startSeasonPassOption(activity, collectionId, notifObject, subscriptionId, channel2, imageUrl, contentType != null ? contentType.toString() : null);
            }
        }
    }

    /**
     * Lets actions run on the fallback example offer when no offer was chosen from a list.
     */
    private void ensureCurrentOffer() {
        if (this.currentOffer == null && this.fallbackProgram != null) {
            this.currentOffer = this.fallbackProgram;
        }
    }

    /**
     * Sends the collection, channel and subscription ids with a modify marker. The subscription's
     * keep, padding, status, count and quality settings are added only when a subscription was
     * loaded, and so are imageUrl and typeObject.
     */
    private void startSeasonPassOption(Activity activity, String collectionId, NotificationItem notifObject,
                                       String subscription, Channel channel, ArrayList<String> imageUrl, String contentTypeObj) {
        Intent intent = new Intent(activity, SeasonPassOptionActivity.class);
        intent.putExtra("className", activity.getClass().toString());
        intent.putExtra("isModifySeason", "isModifySeason");
        intent.putExtra("collectionId", collectionId);
        intent.putExtra("channel", channel);
        intent.putExtra("subscriptionId", subscription);
        if (channel.hasIsDigital()) {
            intent.putExtra("isDigital", channel.getIsDigital());
        }

        if (offerId != null) {
            intent.putExtra("offerId", offerId);
        }

        if (recordingDetails != null) {
            Subscription subscription1 = recordingDetails;
            if (subscription1.hasKeepBehavior()) {
                intent.putExtra("keepUntil", subscription1.getKeepBehavior().toString());
            }

            if (subscription1.hasStartTimePadding()) {
                intent.putExtra("startRec", subscription1.getStartTimePadding());
            }
            if (subscription1.hasEndTimePadding()) {
                intent.putExtra("endRec", subscription1.getEndTimePadding());
            }
            if (subscription1.hasShowStatus()) {
                intent.putExtra("paramRecord", subscription1.getShowStatus().toString());
            }

            if (subscription1.hasMaxRecordings()) {
                intent.putExtra("keepAtMost", subscription1.getMaxRecordings());
            }
            if (subscription1.hasRecordingQuality()) {
                intent.putExtra("quality", subscription1.getRecordingQuality().toString());
            }

            intent.putExtra("imageUrl", imageUrl);
            intent.putExtra("typeObject", contentTypeObj);
        }

        intent.putExtra("notifObject", notifObject);
        activity.startActivityForResult(intent, 10);
    }
    
    /**
     * The left (OK) button cancels the season pass through its listener and the right one
     * dismisses.
     */
    final void confirmCancelSeasonPass()
    {
        showConfirmDialog(cancelSeasonPassTitle, cancelSeasonPassMessage, activity.getString(ResourceIds.OK), activity.getString(ResourceIds.CANCEL), activity);
    }
    
    /**
     * The dialog cannot be cancelled with back, so one of the two buttons must close it; listeners
     * are bound after show, on the dialog's own buttons.
     */
    private CustomAlertDialog showConfirmDialog(String title, String message, String leftbutton, String rightbutton, Activity activity)
    {
    	confirmDialog = new CustomAlertDialog(activity, title, message, leftbutton, rightbutton);
    	confirmDialog.getWindow();
    	confirmDialog.setCancelable(false);
    	confirmDialog.show();
    	confirmDialog.getLeftButton().setOnClickListener(new ProgramPopupCancelSeasonPassListener(this, activity));
    	confirmDialog.getRightButton().setOnClickListener(new ProgramPopupConfirmDismissListener(this));
    	
    	return confirmDialog;
    }

    /**
     * Opens season-pass setup for a new pass; here startTimeMillis is preferred over the offer's
     * start, and nothing opens when no offer with a channel is known.
     */
    public void openSeasonPassSettings()
    {
        NotificationItem notifObject = new NotificationItem();
        ArrayList<String> imageUrl = buildImageList(notifObject);
        Date startTime = null;

        ensureCurrentOffer();
        if (currentOffer != null && currentOffer.getChannel() != null){
            if (startTimeMillis != 0){
                startTime = new Date(startTimeMillis);
            }else if (currentOffer.hasStartTime() && currentOffer.getStartTime().getTime() != 0){
                startTime = currentOffer.getStartTime();
            }

            fillRecordingTimes(notifObject, startTime);
            String dataModel = channelNumber;
            if (dataModel == null){
                String channelNumber = currentOffer.getChannel().getChannelNumber();
                String callSign = currentOffer.getChannel().getCallSign();
                dataModel = FormatUtils.joinNonEmpty(channelNumber, callSign);
            }
            notifObject.setChannel(dataModel);
            Intent intent = new Intent(activity, SeasonPassOptionActivity.class);
            if (fallbackProgram != null && fallbackProgram.hasChannel() && fallbackProgram.getChannel().hasIsDigital()){
                intent.putExtra("isDigital", fallbackProgram.getChannel().getIsDigital());
            }
            intent.putExtra("className", activity.getClass().toString());
            intent.putExtra("notifObject", notifObject);
            intent.putExtra("channelNumber", channelNumber);
            intent.putExtra("offerId", offerId);
            intent.putExtra("channel", currentOffer.getChannel());
            intent.putExtra("collectionId", collectionId);
            intent.putExtra("imageUrl", imageUrl);
            intent.putExtra("typeObject", contentType != null ? contentType.toString() : null);
            activity.startActivityForResult(intent, 10);
        }
    }

    /**
     * A null start time leaves day, date and time unset on the notification item.
     */
    private void fillRecordingTimes(NotificationItem notifObject, Date startTime) {
        if (startTime != null) {
            notifObject.setDay(DateTimeUtils.formatWeekdayShort(startTime));
            notifObject.setDate(DateTimeUtils.formatDayMonth(startTime));
            notifObject.setTime(DateTimeUtils.formatTime(startTime));
        }
    }

	/**
	 * The dialog is built once, and its no-title feature is requested only then, before its first
	 * show; listeners are rebound on every show.
	 */
	public void confirmDoNotRecord()
    {
    	if(doNotRecordDialog == null)
    	{
	    	 doNotRecordDialog = new CustomAlertDialog(activity, activity.getString(ResourceIds.DO_NOT_RECORD), activity.getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_RECORDING), activity.getString(ResourceIds.YES), activity.getString(ResourceIds.NO));
	     	 doNotRecordDialog.getWindow();
             doNotRecordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	}    
     	 doNotRecordDialog.show();
     	 doNotRecordDialog.getLeftButton().setOnClickListener(new CancelRecordingListener(this));
     	 doNotRecordDialog.getRightButton().setOnClickListener(new StopRecordingListener(this)); 
    }

	/**
	 * Movies get host-dependent extras from putMovieExtras, and other types always get
	 * collectionId. The offer id prefers the caller's value over the current offer's.
	 */
	public void openExplore()
    {
        Intent intent = new Intent(activity, ExploreActivity.class);
        if (CollectionType.MOVIE == contentType)
        {
            putMovieExtras(intent);
        }
        else
        {
            intent.putExtra("collectionId", collectionId);
        }
        putContentExtras(intent);
        if (offerId != null)
        {
            intent.putExtra("offerId", offerId);
        }
        else if (currentOffer != null && currentOffer.hasOfferId())
        {
            intent.putExtra("offerId", currentOffer.getOfferId());
        }
        if (this.hasSeasonPassOption)
        {
            intent.putExtra("isSeasonPassVisible", "isSeasonPassVisible");
        }
        activity.startActivityForResult(intent, 10);
    }
	
	/**
	 * Guide, upcoming and to-do hosts in recording-only mode send the guide marker, watch-now flag
	 * and recording id. Browse, search, like-this, season-pass and my-shows hosts send only the
	 * collection id.
	 */
	private void putMovieExtras(Intent intent)
	{
		if (((isGuideMode() || isUpComing) || isToDoList) && isRecordingOnly)
        {
            intent.putExtra("fromGuideToInfo", "fromGuideToInfo");
            intent.putExtra("isWatchNow", isWatchingNow);
            if (recordingId != null)
            {
                intent.putExtra("recordingId", recordingId);
            }
        }
        else if (isFromBrowseOrSearch() || isSeasonPass || isTivoShows)
        {
            if (collectionId != null)
            {
                intent.putExtra("collectionId", collectionId);
            }
        }
	}
    
    /**
     * channelNumber goes under "channel" and channelId under "channelNumber"; the watch-now extra
     * is the activity's purchase check on the current offer.
     */
    public void openInfo()
    {
        Intent intent = new Intent(activity, InfoActivity.class);
        intent.putExtra("collectionId", collectionId);
        if (collectionId != null)
        {
            intent.putExtra("collectionId", collectionId);
        }
        
        putContentExtras(intent);
        if (offerId != null)
        {
            intent.putExtra("offerId", offerId);
        }
        if (recordingId != null)
        {
            intent.putExtra("recordingId", recordingId);
        }
        if (channelNumber != null)
        {
            intent.putExtra("channel", channelNumber);
        }
        if (channelId != null)
        {
            intent.putExtra("channelNumber", channelId);
        }
        if (currentOffer != null)
        {
            intent.putExtra("isWatchNow", activity.isPurchaseExpired(currentOffer));
            if (currentOffer.hasDuration())
            {
                intent.putExtra("duration", currentOffer.getDuration());
            }
        }
        
        putInfoSourceExtras(intent);
        activity.startActivityForResult(intent, 10);
    }

    /**
     * Marks the host so the info screen knows its source; search, like-this and season-pass hosts
     * send no marker.
     */
    private void putInfoSourceExtras(Intent intent)
    {
        if (isGuideMode() || isUpComing)
        {
            intent.putExtra("fromGuideToInfo", "fromGuideToInfo");
        }
        else if (this.isBrowseSubContent)
        {
            intent.putExtra("isFromBrowse", "isFromBrowse");
        }
        else if (this.isToDoList)
        {
            intent.putExtra("fromTodolistToInfo", "fromTodolistToInfo");
        }
        else if (this.isTivoShows)
        {
            intent.putExtra("fromMyShowToInfo", "fromMyShowToInfo");
        }
    }

    /**
     * Each extra is added only when set; a zero startTimeMillis counts as unset.
     */
    private void putContentExtras(Intent intent)
    {
        if (startTimeMillis != 0)
        {
            intent.putExtra("startTime", startTimeMillis);
        }
        if (contentId != null)
        {
            intent.putExtra("contentId", contentId);
        }
        if (subscriptionId != null)
        {
            intent.putExtra("subscriptionId", subscriptionId);
        }
    }

    /**
     * Builds an indeterminate progress dialog, ignoring any failure while creating it, and a
     * completed-recording request whose handler gets the dialog. The host screen shows the
     * confirmation and sends the request.
     */
    public void confirmStopRecording()
    {
        ProgressDialog progressDialog = null;
        try
        {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getResources().getString(ResourceIds.STOP_RECORDING));
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setTitle("");
        }
        catch (Exception ex)
        {

        }
        
        JsonModel obj = RequestBuilder.completedRecordingRequest(recordingId, this.sessionKey);
        MrpcService mrpcService = new MrpcService(new DialogTimeoutHandler(this, progressDialog), activity.getApplicationContext());
        this.dispatchStopRecording(obj, mrpcService, progressDialog);
    }

   /**
    * Only the matching host reference is used; the season-pass and like-this hosts have no branch,
    * so nothing happens there. The guide display is reset to Auto in the guide and, when a guide
    * reference is held, in the to-do branch.
    */
   private void dispatchStopRecording(JsonModel obj, MrpcService mrpcService, ProgressDialog progressDialog)
   {
        if (this.isGuideActivity)
        {
            guideActivity.showStopRecordingDialog(activity, recordingId, obj, mrpcService, progressDialog);
            guideActivity.setDisplay(ContentState.Auto);
        }
        else if (isBrowseSubContent)
        {
        	browseSubContentActivity.showStopRecordingDialog(activity, recordingId, obj, mrpcService, progressDialog);
        }
        else if (this.isTivoShows)
        {
        	tivoShowsActivity.showStopRecordingDialog(activity, recordingId, obj, mrpcService, progressDialog);
        }
        else if (this.isSearch)
        {
        	searchActivity.showStopRecordingDialog(activity, recordingId, obj, mrpcService, progressDialog);
        }
        else if (this.isGuideContent)
        {
        	guideContentActivity.showStopRecordingDialog(activity, recordingId, obj, mrpcService, progressDialog);
        }
        else if (this.isUpComing)
        {
        	upComingActivity.showStopRecordingDialog(activity, recordingId, obj, mrpcService, progressDialog);
        }
        else if (this.isToDoList)
        {
        	toDoListActivity.showStopRecordingDialog(activity, recordingId, obj, mrpcService, progressDialog);
        	if (guideActivity != null)
        		guideActivity.setDisplay(ContentState.Auto);
        }
   }

    /**
     * The content id is given to the activity before the request is sent; the toast shows whether
     * or not a request was built.
     */
    final void watchNow()
    {
    	activity.setContentId(contentId);
        sendWatchNowRequest();
        Toast.makeText(activity, "         " + activity.getString(ResourceIds.WATCHING_NOW) + "         ", Toast.LENGTH_SHORT).show();
    }

    /**
     * My-shows items and in-progress recordings play the recording; everything else tunes live TV.
     * When no live channel can be found, nothing is sent or tracked.
     */
    private void sendWatchNowRequest()
    {
        UiNavigate request;
        if (!isTivoShows && !isInProgress())
        {
        	request = buildWatchNowRequest();
        }
        else
        {
        	request = RequestBuilder.playbackPageRequest(recordingId);
        }
      
        if (request != null)
        {
        	AnalyticsTracker.getInstance().track2(new ButtonEvent("watchnow"));
	        MrpcService mrpcService = new MrpcService(new Handler(), activity);
	        mrpcService.sendRequest(request, this.sessionKey);
        }
    }
    
    /**
     * Falls back to fallbackProgram for both the offer and the channel, and keeps the fallback as
     * currentOffer afterwards; returns null when no channel is known.
     */
    protected UiNavigate buildWatchNowRequest()
    {
    	UiNavigate result = null;
      	if (currentOffer == null)
        {
        	currentOffer = fallbackProgram;
        }
        if (currentOffer != null)
        {
          Channel channel = currentOffer.getChannel();
          
          if (channel == null && fallbackProgram != null)
          {
        	  channel = fallbackProgram.getChannel();
          }
          
          if (channel != null)
          {
        	  result = RequestBuilder.liveTvPageRequest(channel);
          }
        }
        return result;
    }

    /**
     * Does nothing without an offer that has a channel. The channel text prefers the caller's
     * channelNumber, and the start time comes from a non-zero offer start.
     */
    protected void openRecordOption()
    {
        NotificationItem notifObject = new NotificationItem();
        ArrayList<String> imageUrl = buildImageList(notifObject);
        ensureCurrentOffer();
        if (currentOffer == null || currentOffer.getChannel() == null){
            return;
        }
        String dataModel = channelNumber;
        if (dataModel == null){
            String channelNumber = currentOffer.getChannel().getChannelNumber();
            String callSign = currentOffer.getChannel().getCallSign();
            dataModel = FormatUtils.joinNonEmpty(channelNumber, callSign);
        }
        notifObject.setChannel(dataModel);
        Date startTime = null;
        if (currentOffer.hasStartTime() && currentOffer.getStartTime().getTime() != 0){
            startTime = currentOffer.getStartTime();
        }else if (upComingIntent != null && upComingIntent.hasExtra("channelStartTime") && currentOffer.hasStartTime() && currentOffer.getStartTime().getTime() != 0){
            Object channelStartTimeExtra = upComingIntent.getExtras().get("channelStartTime");
            startTime = (Date) channelStartTimeExtra;
        }

        fillRecordingTimes(notifObject, startTime);
        final Intent intent = new Intent(activity, RecordOptionActivity.class);
        intent.putExtra("className", activity.getClass().toString());
        intent.putExtra("contentId", contentId);
        intent.putExtra("offerId", offerId);
        intent.putExtra("channel", currentOffer.getChannel());
        intent.putExtra("notifObject", notifObject);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("typeObject", contentType != null ? contentType.toString() : null);
        // A recording that starts soon in local mode goes through the warning dialog instead of
        // starting the screen here.
        if(!launchIfImmediate(intent))
            activity.startActivityForResult(intent, 10);
    }

    /**
     * Only offers with a start time in local mode are checked. Any start at or before now plus
     * 129600000 ms qualifies, past starts included. Example: a start 10 hours ahead shows the
     * warning; one 40 hours ahead does not.
     */
    private boolean launchIfImmediate(Intent intent) {
        if (currentOffer.hasStartTime() && activity.isLocalMode()) {
            long start = 0;
            if (currentOffer.hasStartTime())
                start = currentOffer.getStartTime().getTime();
            // starts within the next 36 hours
            if (start <= System.currentTimeMillis() + 129600000L) {
                UiUtils2.showRecordWarning(activity, intent);
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the recording this popup was opened for, after confirmation.
     */
    protected void confirmDeleteRecording()
    {
        showDeleteDialog(activity, recordingId);
    }

    /**
     * The dialog is built once, with the first activity given; the listeners are rebound on each
     * call so the delete uses the id passed this time.
     */
    public void showDeleteDialog(Activity activity, String id)
    {
    	if (deleteDialog == null)
    	{
     		deleteDialog = new CustomAlertDialog(activity, deleteLabel, activity.getString(ResourceIds.DO_YOU_WANT_TO_DELETE_THIS_RECORDING), yesLabel, noLabel);        
    	}
     	 deleteDialog.getWindow();
     	 deleteDialog.show();
     	 deleteDialog.getLeftButton().setOnClickListener(new DeleteRecordingListener(this, id, activity));
     	 deleteDialog.getRightButton().setOnClickListener(new PlaySoundClickListener(this));
    }
    
    /**
     * Plays the selection sound through the activity's event dispatch; used by the dialogs'
     * dismissing buttons.
     */
    final void playSelectSound()
    {
    	activity.dispatchEvent(R.raw.select_2);
    }
    
    /**
     * Runs only for keys the dialog did not handle. A printable key closes the popup and is
     * consumed. The search key opens search but leaves the result false, so the key still passes
     * on.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) 
	{
        boolean flag = super.onKeyDown(i, keyevent);
        if(!flag) 
        {
            if(keyevent.isPrintingKey()) 
            {
                cancel();
            	flag = true;
            }
            
           else if (keyevent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)
	       {
				Intent intent = new Intent(activity, SearchActivity.class);
				intent.putExtra("searchActivity", "searchActivity");
				activity.startActivityForResult(intent, 10);
	       }
        }
        
        return flag;
    }

    /**
     * Listens for the repeating response action; handleResponse is where the results it carries
     * are applied.
     */
    private void registerResponseReceiver()
    {
        activity.registerReceiver(responseReceiver, new IntentFilter("com.torvatro.android.response.repeating"));
        receiverRegistered = true;
    }

    /**
     * Re-registers after a stop; the flag keeps the registration from the constructor from being
     * doubled.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        if (!receiverRegistered)
            registerResponseReceiver();
    }

    /**
     * Unregisters before the superclass stops so the receiver does not outlive the visible dialog.
     */
    @Override
    protected void onStop()
    {
        if (receiverRegistered)
        {
            activity.unregisterReceiver(responseReceiver);
            receiverRegistered = false;
        }
        super.onStop();
    }

	/**
	 * A what's-on update rebuilds the options at once; a tuner event is only stored for the next
	 * updateWatchingNow that has no what's-on list.
	 */
	void handleResponse(JsonModel obj)
	{
        if(obj instanceof WhatsOnList)
	    {
		  WhatsOnList showResponseList = (WhatsOnList)obj;
		  this.showResponseList = showResponseList;
		  buildOptionList();
	    }
	    else if(obj instanceof TunerStateEvent)
	    {
		  TunerStateEvent tunerStateEvent = (TunerStateEvent)obj;
		  this.tunerStateEvent = tunerStateEvent;
	    }
	}

    /**
     * True when the first what's-on entry has a channel identifier with a channel number; false
     * for other types and for empty lists.
     */
    protected boolean handleSingleOffer(JsonModel obj)
    {
        if((obj instanceof WhatsOnList))
            {
                WhatsOnList showResponseList = (WhatsOnList)obj;
                ArrayList<WhatsOn> whatsOns = showResponseList.getWhatsOn();
                if (!whatsOns.isEmpty()){
                    WhatsOn whatsOn = whatsOns.get(0);
                    if (whatsOn.hasChannelIdentifier() && whatsOn.getChannelIdentifier().hasChannelNumber()){
                        whatsOn.getChannelIdentifier().getChannelNumber();
                        return true;
                    }
                }
            }
        return false;
    }

    /**
     * Every option label comes from resources; options are compared by this text, so two labels
     * with the same text would count as one option.
     */
    private void loadStrings()
    {
        deleteLabel = activity.getString(ResourceIds.DELETE);
        moreLabel = activity.getString(ResourceIds.MORE);
        watchNowLabel = activity.getString(ResourceIds.WATCH_NOW);
        viewUpcomingLabel = activity.getString(ResourceIds.VIEW_UPCOMING_EPISODES);
        getFromLabel = activity.getString(ResourceIds.GET_FROM);
        modifySeasonPassLabel = activity.getString(ResourceIds.MODIFY_SEASON_PASS);
        cancelSeasonPassLabel = activity.getString(ResourceIds.CANCEL_SEASON_PASS);
        stopRecordingLabel = activity.getString(ResourceIds.STOP_RECORDING);
        doNotRecordLabel = activity.getString(ResourceIds.DO_NOT_RECORD);
        exploreShowLabel = activity.getString(ResourceIds.EXPLORE_SHOW);
        viewEpisodeInfoLabel = activity.getString(ResourceIds.VIEW_EPISODE_INFO);
        viewEpisodeDetailsLabel = activity.getString(ResourceIds.VIEW_EPISODE_DETAILS);
        viewSeriesInfoText = activity.getString(ResourceIds.VIEW_SERIES_INFO);
        recordEpisodeText = activity.getString(ResourceIds.RECORD_EPISODE);
        recordMovieText = activity.getString(ResourceIds.RECORD_MOVIE);
        getSeasonPassText = activity.getString(ResourceIds.GET_A_SEASON_PASS);
        noLabel = activity.getString(ResourceIds.NO);
        yesLabel = activity.getString(ResourceIds.YES);
        cancelSeasonPassMessage = activity.getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_SEASON_PASS);
        cancelSeasonPassTitle = activity.getString(ResourceIds.CANCEL_SEASON_PASS_TWO);
    }

    /**
     * The collection group wins over the series group. Its images give the name list and set
     * selectedProvider to the first; without images, names come from its items and
     * selectedProvider is left alone. A null notifObject skips the title and subtitle, and the
     * result is null when neither group exists.
     */
    private ArrayList<String> buildImageList(NotificationItem notifObject)
	{
    	ArrayList<String> imageList = null;
    	if (collectionGroup != null)
    	{
			if(notifObject != null)
			    notifObject.setTitle(collectionGroup.getTitle());
			if(!collectionGroup.getImages().isEmpty())
		    {
		    	imageList = UiUtils.namesOf(collectionGroup.getImages());
		    	selectedProvider = imageList.get(0);
		    }
		    else if(!collectionGroup.getItems().isEmpty())
		    {
		    	imageList = (ArrayList<String>) UiUtils.firstNonEmptyNames((List) collectionGroup.getItems());
		    }
    	}
    	else if (seriesGroup != null)
        {
	      if(notifObject != null)
            {
		           notifObject.setTitle(seriesGroup.getTitle());
		           if(seriesGroup.hasSubtitle())
		              notifObject.setDetail(seriesGroup.getSubtitle());
                }
		        if(!seriesGroup.getImages().isEmpty())
                {
		           imageList = UiUtils.namesOf(seriesGroup.getImages());
		           selectedProvider = imageList.get(0);
                }
                else if (!seriesGroup.getItems().isEmpty())
                {
		          imageList = (ArrayList<String>) UiUtils.firstNonEmptyNames((List) seriesGroup.getItems());
                }
        }
        return imageList;
    }
}

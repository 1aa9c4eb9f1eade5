/*
 * Backs the guide's channel list. Each row finds its channel through ChannelManager under the
 * current filter and binds it into a GuideRowViewHolder. It then shows the offer on air at the
 * selected date from the static channel cache, or a loading state while that schedule is missing.
 * requestRow sends a grid-rows request for one GuidePage and records it under the pendingTasks
 * monitor. processResponse hands each reply to a RowProcessingThread that fills the cache and
 * tells listener2. pause and resume gate runSerialized work, and refresh drops pending requests
 * and, when deep, the cache and pages.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class GuideGridAdapter extends ImageCachingAdapter implements SectionIndexer, DataSetChangeListener {
	
	/**
	 * Static, so all adapter instances share one page manager; each deep refresh replaces it with
	 * one bound to the refreshing adapter.
	 */
	private static PageManager rowLoader;
	private final static int overlayColor = Color.argb(64, 0, 0, 0);
	/**
	 * Static and shared by all instances; readers in this class synchronize on it, and
	 * RowProcessingThread adds rows to it.
	 */
	static ChannelGridCache channelCache = new ChannelGridCache();
	private LayoutInflater inflater;
	GuideActivity activity;
    float textSize;
    static String tbaText;
    private Map<String, Integer> channelPositions = new TreeMap<String, Integer>();
    /**
     * Compared with offer ids in bindProgram: a row whose offer id is listed here shows the
     * checklist icon.
     */
    private List<String> channelIds = new ArrayList<String>();	
    private Handler uiHandler;
    final Set<String> pendingChannels = new HashSet<String>();
	int channelFilterId;
	private int currentPosition = 0;
    private String[] sectionLabels = new String[0];
    boolean refreshing = false;
    Set<String> loadingImageUrls = new HashSet<String>();
    GuideUpdateListener listener2;
    Handler handler =new Handler();
	
    /**
     * Holds sent requests in send order, and tasksById holds the same requests by rpc id. addTask,
     * removeTask and refresh change both, together with pendingChannels, only under this list's
     * monitor.
     */
    final LinkedList<ServiceRequest> pendingTasks = new LinkedList<ServiceRequest>();
	final Map<Integer, ServiceRequest> tasksById = new HashMap<Integer, ServiceRequest>();

	/**
	 * SerializedRunnable holds this monitor while it runs an action and waits on it while paused
	 * is true. resume clears the flag and wakes those waiters.
	 */
	final Object lock = new Object();
	boolean paused = false;

	/**
	 * Set once a missing row has requested a data set change, so getView asks only once until the
	 * next refresh.
	 */
	private boolean changeRequested = false;

	/**
	 * The pool has ten threads, but each SerializedRunnable holds the adapter's lock while its
	 * action runs, so runSerialized actions still run one at a time.
	 */
	private final Executor executor = Executors.newFixedThreadPool(10);

	/**
	 * init runs first, and uiHandler is built around this adapter so service replies can reach it.
	 * Text size is 18 on an exact tablet display and 15 otherwise. The closing refresh(true)
	 * always empties the cache, replaces the page manager and prefetches from channel index 0.
	 */
	public GuideGridAdapter(GuideActivity activity, int channelFilterId, List<String> channelIds,GuideUpdateListener listener) {
		this.activity = activity;
		this.channelFilterId=channelFilterId;
		this.init(this.activity,this);
		this.inflater = LayoutInflater.from(this.activity.getApplicationContext());
		this.channelIds=channelIds;
		this.uiHandler = new ServiceResponseHandler(this);
		this.listener2=listener;
		if (tbaText==null){
			tbaText = this.activity.getString(ResourceIds.TO_BE_ANNOUNCED);
		}
		
		if(UiUtils2.isExactTabletDisplay(this.activity)){
			textSize=18f;
		}
		else{
			textSize=15f;
		}
		
		if (rowLoader == null) 
		{
			rowLoader = new PageManager(this, getPageSize());
			
		}
		refresh(true);
	}

	/**
	 * Inflates guide_content only when no recycled row is given. If the remapped index has no
	 * channel, the row is returned unbound and notifyDataSetChanged is called once;
	 * changeRequested then blocks further calls until refresh. A row with a cached offer is bound
	 * and its neighbour pages are prefetched. A row without one shows loading and asks for the
	 * pages around its channel.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parentView) {
	
		if (view == null) 
		{
			view = this.inflater.inflate(R.layout.guide_content, parentView, false);	
		}
		// position counts list rows, while the remapped value is the channel index under
		// channelFilterId. bindProgram and the click listener get that index; the logo load and
		// the holder's row tag keep the list position.
		this.currentPosition = ChannelManager.remapChannelIndex(getBodyId(), position,channelFilterId, 0);
		Channel aChannel = ChannelManager.getChannelAt(getBodyId(), this.currentPosition);
		if (aChannel != null) {
			GuideRowViewHolder viewHolder;
			  if (view.getTag() == null) 
			  { 
				  viewHolder = new GuideRowViewHolder(this,view);
				  view.setTag(viewHolder); 
			  } 
			  else viewHolder = (GuideRowViewHolder)view.getTag();
				  // textSize holds the row position. ChannelLogoLoadTask compares against it to drop
				  // logos for rows this view no longer shows.
				  viewHolder.textSize=position;
				  viewHolder.bind(aChannel);
				
				
				loadChannelLogo(aChannel,viewHolder,position);    

			 
			 Offer program = findProgram(aChannel.getChannelNumber(), getNow());
			 if (program != null) 
			 {
					bindProgram(this.currentPosition, viewHolder, program, aChannel);
					rowLoader.prefetchNeighborsOfChannel(aChannel, getReloadCount());
				}
				else {
					viewHolder.showLoading();
					
						rowLoader.prefetchAroundChannel(aChannel, getPreloadCount());
				}	 
		}
		else if (!this.changeRequested)
		{	this.changeRequested = true;
			this.notifyDataSetChanged();
			
		}

		return view;
	}

	/**
	 * Holds the cache monitor for the whole lookup. With no schedule for the channel the result is
	 * null, and the caller shows loading. A schedule with nothing at the given time yields a
	 * placeholder titled tbaText, starting then, with duration 1800.
	 */
	public Offer findProgram(String channelName, long time) 
	{
        Offer localProgram=null;
        
		synchronized (this.channelCache) 
		{
			ChannelSchedule scheduleProgram = this.channelCache.getChannelRows(channelName);
			if (scheduleProgram != null)
			{	localProgram = scheduleProgram.programAt(time);
				if (localProgram == null) 
				{
					Channel channel = ChannelManager.findChannelByName(getBodyId(), channelName);
					localProgram = createPlaceholderProgram(channel, tbaText, time, 1800);
				}
				
			}
				
			return localProgram;
		}
	}
    /**
     * index goes straight to ChannelManager, without getView's filter remap. The result is null
     * when there is no channel or no cached schedule.
     */
    public Offer getProgramAt(int index, long time)
    {
        Offer program = null;
        Channel channel = ChannelManager.getChannelAt(getBodyId(), index);
        if (channel != null)
            program = findProgram(channel.getChannelNumber(), time);
        return program;
    }
    public Offer getCurrentProgramAt(int index) 
    {
        return getProgramAt(index, getNow());

    }

    final String getBodyId()
    {
        return activity.getSubtitle();
    }
    public Date getCurrentDate() {
        return new Date(getNow());
    }

    /**
     * The date picked in preferences, in epoch milliseconds, as new Date(getNow()) shows. All
     * program lookups here use it in place of the clock.
     */
    protected long getNow() {
		return ApplicationPreferences.getSelectedDate();
	}

	/**
	 * Passing the current filter again does nothing. A different one triggers a deep refresh.
	 */
	public void setChannelFilter(int channelFilter) {
		if (channelFilter != channelFilterId) {
			channelFilterId = channelFilter;
			refresh(true);
		}
	}

    @Override
    public int getCount() 
    {
        return Math.max(0, ChannelManager.getChannelCount(getBodyId(), this.channelFilterId));
    }

    @Override
    public Object getItem(int position) {
        return ChannelManager.getChannelAt(getBodyId(), position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	/**
	 * Collects visibility flags first and applies them after hideLoading (8 is View.GONE, 0 is
	 * View.VISIBLE). For example, subtitle "Part Two" splits into two words, so the split title is
	 * set and both the subtitle frame and the last-subtitle line show. "Finale" shows the frame
	 * only.
	 */
	private void bindProgram(int position,GuideRowViewHolder viewHolder,Offer program, Channel channel)
	{
		boolean showBody = false;
		boolean showFooter = false;
		boolean checklisted = false;
		boolean topics = false;
		
		if (program != null) {
			showBody = bindSubtitle(viewHolder,showBody, program);
			viewHolder.subtitleFrame.setVisibility(8);
			if (program.hasSubtitle() && (0 != program.getSubtitle().trim().length())) {
				String subtitle = program.getSubtitle();
				viewHolder.titleText.setSingleLine(true);
				
				boolean desiredCheck = computeDesiredCheck(channel, program);
				viewHolder.titleText.setTextColor(getTextColor(desiredCheck));
				viewHolder.subtitleText.setText(subtitle);
				String[] parts = subtitle.split(" ");
				showFooter = bindTitle(viewHolder,false, subtitle, parts);
				topics = true;
				viewHolder.lastSubtitleText.setVisibility(8);
			}
			else
				viewHolder.titleText.setSingleLine(false);

			viewHolder.checklistIcon.setVisibility(8);
			viewHolder.checklistTwoIcon.setVisibility(8);
			if (UiUtils.isNotEmpty(this.channelIds) && this.channelIds.contains(program.getOfferId())) {
				checklisted = true;
			}
		}

		viewHolder.hideLoading();
		if (showBody) {viewHolder.titleText.setVisibility(0);}
		if (topics) {viewHolder.subtitleFrame.setVisibility(0);}
		if (showFooter) {viewHolder.lastSubtitleText.setVisibility(0);}
		if (checklisted) {viewHolder.checklistIcon.setVisibility(0);}
		if (program != null) {bindIcons(viewHolder,channel, program);}
		
		bindClick(viewHolder,position);
	}


	

	private int getTextColor(boolean defaultTextColor) {
		return defaultTextColor ? -1 : -7829368;
	}

	int resolveTextColor(Channel channel) {
		boolean desiredCheck = isAvailable(channel);
		return getTextColor(desiredCheck);
	}

	private static boolean isAvailable(Channel channel) {
		return ChannelFilters.passesFilterPolicy(channel, true);
	}



	/**
	 * Sets the split title and returns true only when the subtitle splits on single spaces into
	 * more than one part; otherwise showBody comes back unchanged. Doubled spaces give empty
	 * parts, so "A  B" counts as three.
	 */
	private boolean bindTitle(GuideRowViewHolder vholder,boolean showBody, String subtitle, String[] parts) 
	{
		if (parts.length > 1) {
			UiUtils2.setSplitTitle(subtitle, parts, vholder.lastSubtitleText, vholder.subtitleText);
			vholder.lastSubtitleText.setVisibility(8);
			showBody = true;
		}
		return showBody;
	}
	
	private boolean bindSubtitle(GuideRowViewHolder vholder,boolean showBody, Offer program) 
	{
		boolean body = showBody;
		if (program.hasTitle()) {
			body = true;
			vholder.titleText.setText(program.getTitle());
		}
		return body;
	}

	/**
	 * Rounds section down to a multiple of 25, using 1 in place of 0, then maps that label through
	 * channelPositions. Example: section 30 gives index 25, and section 10 gives 0 and so 1. Any
	 * failure, such as an index past sectionLabels or a missing label, returns 0.
	 */
	@Override
	public int getPositionForSection(int section) {
		int result = 0;
		try {
            int index = 25 * (section / 25);
            if (0 == index) {index = 1;}
            String label = this.sectionLabels[index];
            result = this.channelPositions.get(label).intValue();
			}
		catch (Throwable t){}
		return result;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return this.sectionLabels;
	}

	public void pause() {
		if (!this.paused) {
			synchronized (this.lock) {
				this.paused = true;
			}
		}
	}

	/**
	 * Wakes every waiting SerializedRunnable. notifyDataSetChanged runs even when not paused, so
	 * rows rebind and logos skipped during the pause are requested again.
	 */
	public void resume() {
		if (this.paused) {
			synchronized (this.lock) {
				this.paused = false;
				this.lock.notifyAll();
			}
		}
		notifyDataSetChanged();
	}
	
	private int getPageSize() {
		return 16;
	}

	private int getPreloadCount() {
		return 1;
	}

	private int getReloadCount() {
		return 1;
	}

	/**
	 * A null start falls back to DateTimeUtils.now(). The new MrpcService is tied to uiHandler, so
	 * the reply comes back through ServiceResponseHandler. The returned rpc id becomes the key of
	 * the recorded ServiceRequest.
	 */
	void requestRow(GuidePage guidePageManager, Date aStartTimeDate) {
		GridRowSearch request;
		if (aStartTimeDate == null) {
			aStartTimeDate = DateTimeUtils.now();
		}
		Channel aChannel = guidePageManager.getFirstChannel();
		 // The page's first channel and the page size go into the request, for the offers on air at
		 // the start time.
		 request = (GridRowSearch) RequestBuilder.gridRowsRequest(0,
				getBodyId(), aChannel.getChannelNumber(),
				aChannel.hasSourceType() ? aChannel.getSourceType().toString() : null,
				null, guidePageManager.getPageSize(), aStartTimeDate.getTime());
		 
		MrpcService localService = new MrpcService(uiHandler,activity.getApplicationContext());
		int rpcId = localService.sendRequest(request, getBodyId());
		addTask(new ServiceRequest(this, localService, Integer.valueOf(rpcId), guidePageManager));
	}

	private void addTask(ServiceRequest request) {
		synchronized (this.pendingTasks) {
			this.tasksById.put(request.rpcId, request);
			this.pendingTasks.addLast(request);
			this.pendingChannels.addAll(request.page.getChannelNumbers());
		}
	}

	/**
	 * Returns false when the request is no longer pending, as after refresh cleared the lists.
	 * Only a successful removal frees its page's channels from pendingChannels.
	 */
	boolean removeTask(ServiceRequest request) {
		synchronized (this.pendingTasks) {
			if (this.pendingTasks.remove(request)) {
				this.tasksById.remove(request.rpcId);
				this.pendingChannels.removeAll(request.page.getChannelNumbers());
				return true;
			} else {
				return false;
			}
		}
		
	}

	void processResponse(ServiceRequest request, JsonModel jsonModel) {
		new RowProcessingThread(this, "ProcessingGridRowListThread", request, jsonModel).start();
		
	}
	
	/**
	 * Pending requests are forgotten on every call. reset is true when deep or when no page
	 * manager exists: it empties the cache under the cache's own monitor, nested inside the
	 * pendingTasks monitor, and swaps in a new page manager. The prefetch runs after both monitors
	 * are released, and changeRequested is cleared so getView may ask again.
	 */
	public void refresh(boolean deep) {
		boolean reset;
		synchronized (this.pendingTasks) {
			this.tasksById.clear();
			this.pendingTasks.clear();
			this.pendingChannels.clear();
			reset = deep || rowLoader == null;
			this.changeRequested = false;
			if (reset) {
				synchronized (this.channelCache) {
					this.channelCache.clear();
				}
				if (rowLoader != null) {rowLoader.clearPages();}
				rowLoader = new PageManager(this, getPageSize());
			}
		}
		
		if (reset) {
			rowLoader.prefetchRange(this.currentPosition, getPreloadCount());
		}
		
		notifyDataSetChanged();
	}

	/**
	 * True only when primary is false and secondary is true. bindIcons passes cc and isNew, so
	 * cc=false with isNew=true shows the new badge.
	 */
	private boolean computeFlag(boolean primary, boolean secondary) {
		return !primary && secondary;
	}
	
	

    /**
     * The URL is marked before execute, so a rebind during the download starts no second task. If
     * the executor rejects the task, the mark is removed and the task cancelled, so a later bind
     * can retry.
     */
    public void loadImage(String url, GuideRowViewHolder viewHolder, int position) {
        if (!this.loadingImageUrls.contains(url)) 
        {

            BitmapLoadTask loadTask = new ChannelLogoLoadTask(this, this.activity.getCacheDir(), url, viewHolder, position);
            try {
                this.loadingImageUrls.add(url);
                loadTask.execute(new String[]{url});
            } catch (RejectedExecutionException e) {
                this.loadingImageUrls.remove(url);
                loadTask.cancel(true);
            }
        }
    }

    /**
     * Only the low 16 bits of the logo index count; for example, 65541 (0x10005) becomes 5. An
     * absent or zero index skips the logo. A cached bitmap shows at once; otherwise a download
     * starts unless paused, and resume's rebind tries again.
     */
    private void loadChannelLogo(Channel channel,GuideRowViewHolder viewHolder,int position) 
    {
		ImageView imgLogo = viewHolder.channelLogo;
		int logoIndex = channel.hasLogoIndex() ? channel.getLogoIndex().intValue() & 65535 : 0;
	
		if (logoIndex > 0)
		{
            String logoUrl = AppGlobals.getSettings().getImageUrl(getBodyId(), logoIndex);
            Bitmap logoBitmap = this.imageDownloader.getCachedBitmap(logoUrl);
            if (logoBitmap != null) {
            	imgLogo.destroyDrawingCache();
                imgLogo.setImageBitmap(logoBitmap);
                viewHolder.showLogo(channel);
            } else if (!this.paused) 
            {
                loadImage(logoUrl,viewHolder,position);
            }
        }
    }
    
    
	
	GuidePage getRow(String channelName) {
		
		return this.rowLoader.findPageWithChannel(channelName);
	}
	
	void runSerialized(Runnable runnable) {
		Runnable localSerializedRunnable = new SerializedRunnable(this, runnable);
		executor.execute(localSerializedRunnable);
	}

	/**
	 * Fills a schedule gap with an offer whose id is the string of its own hash code. Release and
	 * original air date are both startTime, duration and total duration both take the given value,
	 * and entitlement is UNKNOWN.
	 */
	static Offer createPlaceholderProgram(Channel aChannel, String subtitle, long startTime, int duration) {
		Offer program = new Offer();
		program.setOfferId("" + program.hashCode());
		program.setChannel(aChannel);
		program.setTitle(subtitle);
		Date startTimeDate = new Date(startTime);
		program.setReleaseDate(startTimeDate);
		program.setDuration(Integer.valueOf(duration));
		program.setTotalDuration(Integer.valueOf(duration));
		program.setEntitlement(Entitlement.UNKNOWN);
		program.setOriginalAirdate(startTimeDate);
		return program;
	}
	/**
	 * Each badge (catchup, new, HD) goes to its bottom slot when subtitleText is not blank and to
	 * its center slot otherwise, so this must run after the subtitle is set. Catchup uses the
	 * unavailable icon for channels failing the filter policy. HD shows only when hasHdtv and
	 * getHdtv are both true.
	 */
	private void bindIcons(GuideRowViewHolder aGuideRowViewHolder,Channel channel, Offer program){
		
		boolean cc = program.hasCc() ? program.getCc().booleanValue() : false;
		boolean hd = program.hasIsNew() ? program.getIsNew().booleanValue() : false;
		int icon;
		if (ChannelFilters.getOfferFlagOrDefault(program, false)) {
			if (isAvailable(channel)) {
				icon = R.drawable.catchup_icon;
			}
			else {
				icon = R.drawable.catchup_unavailable_icon;
			}
			aGuideRowViewHolder.catchupBottomIcon.setImageResource(icon);
			aGuideRowViewHolder.catchupCenterIcon.setImageResource(icon);
			if (StringHelper.isNotBlank(aGuideRowViewHolder.subtitleText.getText())) {
				aGuideRowViewHolder.catchupBottomIcon.setVisibility(0);
				aGuideRowViewHolder.catchupCenterIcon.setVisibility(View.GONE);
			}
			else {
				aGuideRowViewHolder.catchupBottomIcon.setVisibility(8);
				aGuideRowViewHolder.catchupCenterIcon.setVisibility(View.VISIBLE);
			}
		}
		else {
			aGuideRowViewHolder.catchupBottomIcon.setVisibility(8);
			aGuideRowViewHolder.catchupCenterIcon.setVisibility(8);
		}
		
		if (computeFlag(cc, hd)) {
			if (StringHelper.isNotBlank(aGuideRowViewHolder.subtitleText.getText())) {
				aGuideRowViewHolder.newBottomIcon.setVisibility(0);
				aGuideRowViewHolder.newCenterIcon.setVisibility(8);
			}
			else {
				aGuideRowViewHolder.newBottomIcon.setVisibility(8);
				aGuideRowViewHolder.newCenterIcon.setVisibility(View.VISIBLE);
			}
		} 
		else {
			aGuideRowViewHolder.newBottomIcon.setVisibility(8);
			aGuideRowViewHolder.newCenterIcon.setVisibility(8);
		}
		

		if (program.hasHdtv()) {
			if (program.getHdtv()) {
				if (StringHelper.isNotBlank(aGuideRowViewHolder.subtitleText.getText())) {
					aGuideRowViewHolder.hdBottomIcon.setVisibility(0);
					aGuideRowViewHolder.hdCenterIcon.setVisibility(8);
				}
				else {
					aGuideRowViewHolder.hdBottomIcon.setVisibility(8);
					aGuideRowViewHolder.hdCenterIcon.setVisibility(View.VISIBLE);
				}
			}
			else {
				aGuideRowViewHolder.hdBottomIcon.setVisibility(8);
				aGuideRowViewHolder.hdCenterIcon.setVisibility(8);
			}
		}else {
			aGuideRowViewHolder.hdBottomIcon.setVisibility(8);
			aGuideRowViewHolder.hdCenterIcon.setVisibility(8);
		}
	
		
	}

	/**
	 * Binding clears GuideActivity.initialized and a click sets it again. The listener gets the
	 * remapped channel index.
	 */
	private void bindClick(GuideRowViewHolder aGuideRowViewHolder,int aPosition) {	
		GuideActivity.initialized=false;
		aGuideRowViewHolder.channelFrame.setOnClickListener(new GuideItemClickListener(this,aPosition));
	
	}
	
	private boolean computeDesiredCheck(Channel channel, Offer program) {
		return isAvailable(channel) && ChannelFilters.isOfferEntitled(program, true);
	}
	
}

package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter that is used to create the list of items in the ToDo List.
 *
 */
public class ToDoListAdapter extends BaseAdapter {

	/**
	 * Static, so every adapter instance and every call to clearCache or trimCache share one cache
	 * keyed by episode id. It outlives any single adapter.
	 */
	private static final Map<Long, ProgramEntry> episodeCache = new HashMap<Long, ProgramEntry>();
	private LayoutInflater inflater;
	private List<Long> episodeIds;
	/**
	 * Kept in step with selectedKeys: an id is in this list exactly when its string form is a key
	 * there.
	 */
	private List<Long> selectedIds = new ArrayList<Long>();
	private Context context;
	private boolean checkboxVisible = false;
	private boolean hasInProgress = false;
	private boolean loadEnabled = true;
	private boolean forceInflate = false;
	private View templateView;
	private String seasonPassDesc = null;
	private String singleOfferDesc = null;
	private String wishListDesc = null;
	private String bodyId;
	/**
	 * Holds the string form of each selected id and is used to restore checkbox state when a row
	 * is rebound.
	 */
	private Map<String, Boolean> selectedKeys = new HashMap<String, Boolean>();
	private LinearLayout selectionBar;

	/**
	 * The ToDoListAdapter constructor.
	 *
	 * @param context the context
	 * @param episodeIds the list of EpisodeIds
	 * @param checkboxVisible
	 *            checkbox visibility with true or false value (true means
	 *            visible & false means hidden)
	 * @param bodyId the bodyId of the box
	 * @param selectionBar the bar that is shown while episodes are selected
	 */
	public ToDoListAdapter(Context context, List<Long> episodeIds, boolean checkboxVisible,
			String bodyId, LinearLayout selectionBar) {
		this.episodeIds = episodeIds;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.checkboxVisible = checkboxVisible;
		this.context = context;
		this.bodyId = bodyId;
		this.selectionBar = selectionBar;
		// Inflated once with no parent and returned unbound to callers other than
		// ListView.makeAndAddView, so they can measure a row without binding it.
		templateView = inflater.inflate(R.layout.todolist_content, null, false);
		// Looked up once here, then appended to the title's content description in bindIcon.
		seasonPassDesc = context.getString(R.string.SEASON_PASS_RECORD_DESC);
		singleOfferDesc = context.getString(R.string.SINGLE_RECORD_DESC);
		wishListDesc = context.getString(R.string.WISH_LIST_RECORD_DESC);
	}

	/**
	 * Only the list reference is swapped. The selections and the static cache are kept, so ids
	 * still present stay checked.
	 */
	public void updateData(List<Long> episodeIds, boolean checkboxVisible,
			LinearLayout sbarToDoList) {
		this.episodeIds = episodeIds;
		this.checkboxVisible = checkboxVisible;
		this.selectionBar = sbarToDoList;
		notifyDataSetChanged();
	}

	/**
	 * When the episodes are loaded the details will be bonded to the views.
	 * @param holder the view holder
	 * @param episodes the loaded recordings
	 */
	public void onEpisodesLoaded(ToDoItemHolder holder, List<ProgramEntry> episodes) {
		// Only the first recording is used. An empty list or a first recording with no object id
		// leaves the row showing its progress bar.
		if (!episodes.isEmpty() && episodes.get(0).hasObjectIdAndType()) {
			Long episodeId = episodes.get(0).getObjectIdAndType();
			ProgramEntry episode = episodes.get(0);
			// Cached before binding, so later rebinds of this id skip the network request.
			ToDoListAdapter.episodeCache.put(episodeId, episode);
			bindEpisodeDetails(holder, episode);
		}
	}
	
	/**
	 * Clears the cache for all adapters, because the map is static.
	 */
	public static void clearCache() {
		if(!ToDoListAdapter.episodeCache.isEmpty()) {
			ToDoListAdapter.episodeCache.clear();
		}
	}

	@Override
	public int getCount() {
		return episodeIds.size();
	}

	@Override
	public Object getItem(int position) {
		return getEpisodeIdAt(position);
	}

	/**
	 * Help method to retrieve the episode id that is at the given position.
	 * @param position of the episode
	 * @return episode id at the given position
	 */
	public Long getEpisodeIdAt(int position) {
		return episodeIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so they are not stable across updateData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

		// Only rows requested by ListView.makeAndAddView are inflated; other callers get the template view.
		RuntimeException e = new RuntimeException();
		StackTraceElement[] elements = e.getStackTrace();
		boolean isStacked1 = false;
		for (int index = 0; index < elements.length && isStacked1 == false; index++) {
			StackTraceElement element = elements[index];
			if (isStacked1 == false && !"makeAndAddView".equals(element.getMethodName())) {
				isStacked1 = false;
			}
			else {
				isStacked1 = true;
			}
		}

		// With forceInflate set, every caller gets a freshly inflated, bound row instead of the
		// template.
		if (!isStacked1 && !forceInflate) {
			view = templateView;
		}
		else {
			view = inflater.inflate(R.layout.todolist_content, parent, false);
			if (view == null || view.getTag() == null) {
				ToDoItemHolder holder = new ToDoItemHolder();
				holder.signIcon = (ImageView)view.findViewById(R.id.signsimbol);
				holder.titleView = (TextView)view.findViewById(R.id.title_todolist);
				holder.channelNumberView = (TextView)view.findViewById(R.id.channel_no);
				holder.channelView = (TextView)view.findViewById(R.id.channel);
				holder.dayView = (TextView)view.findViewById(R.id.todolist_day);
				holder.dateView = (TextView)view.findViewById(R.id.todolist_date);
				holder.timeView = (TextView)view.findViewById(R.id.time);
				holder.newIcon = (ImageView)view.findViewById(R.id.newsimbol);
				holder.hdIcon = (ImageView)view.findViewById(R.id.hdsimbol);
				holder.selectionBox = (CheckBox)view.findViewById(R.id.to_do_list_selection);
				holder.lineOneView = (LinearLayout)view.findViewById(R.id.todolist_line_one);
				holder.lineTwoView = (LinearLayout)view.findViewById(R.id.todolist_line_two);
				holder.progressBarView = (LinearLayout)view.findViewById(R.id.todolist_progress_bar);
				view.setTag(holder);
			}

			ToDoItemHolder holder = (ToDoItemHolder)view.getTag();
			Long episodeId = episodeIds.get(position);

			// The detail lines stay hidden behind the progress bar until bindEpisodeDetails runs,
			// either at once from the cache or later from the response handler.
			holder.lineOneView.setVisibility(View.GONE);
			holder.lineTwoView.setVisibility(View.GONE);
			holder.progressBarView.setVisibility(View.VISIBLE);

			// Hide the sign icon, will be shown when episode data is obtained.
			holder.signIcon.setVisibility(ImageView.INVISIBLE);
			// The checkbox is set up after binding. When the episode is cached, binding has
			// already finished by this point.
			bindEpisode(holder, episodeId);
			holder.selectionBox.setVisibility(checkboxVisible ? View.VISIBLE : View.GONE);
			// bind the selection checkbox of the row
			if (holder.selectionBox != null) {
				bindCheckBox(position, holder);
			}
		}
		return view;
	}

	/**
	 * Binds the checkbox to the listener.
	 *
	 * @param position the pos of the checkbox
	 * @param holder the view holder
	 */
	private void bindCheckBox(int position, ToDoItemHolder holder) {
		// The tag carries the episode id for SelectionClickListener.onClick. A new listener is
		// attached on every bind.
		holder.selectionBox.setTag(episodeIds.get(position));
		String key = episodeIds.get(position).toString();
		holder.selectionBox.setChecked(selectedKeys.containsKey(key));
		holder.selectionBox.setOnClickListener(new SelectionClickListener(this, key));
	}
	
	/**
	 * Toggle between selecting/deselecting an episode.
	 * @param key the key associated with the episode
	 * @param selectionBox on the UI 
	 * @param id the id of the episode
	 */
	void toggleSelection(String key, CheckBox selectionBox, Long id) {
		// CheckBox toggles its checked state before its click listener runs, so isChecked here is
		// the state after the click.
		if (selectionBox.isChecked()) {
			selectEpisode(key, id);
		} 
		else {
			deselectEpisode(key, id);
		}
	}

	/**
	 * Removed the episode from the selected episodes list.
	 * @param key for the id of the epsiode 
	 * @param id of the episode
	 */
	private void deselectEpisode(String key, Long id) {
		if (selectedIds.contains(id)) {
			// id is a Long, so List.remove(Object) is called and the matching value is removed,
			// not the element at an index.
			selectedIds.remove(id);
			if (selectedKeys.containsKey(key)) {
				selectedKeys.remove(key);
			}
		}
	}

	/**
	 * Adds the episode to the selected episode list.
	 * @param key of the episode
	 * @param id of the episode
	 */
	private void selectEpisode(String key, Long id) {
		// Selecting an id that is already selected changes nothing, so neither collection gets
		// duplicates.
		if (!selectedIds.contains(id)) {
			selectedIds.add(id);
			if (!selectedKeys.containsKey(key)) {
				selectedKeys.put(key, true);
			}
		}
	}
	
	/**
	 * Toggle between showing/hiding the selection bar.
	 */
	final void updateSelectionBar() {
		// With a null bar this does nothing. Otherwise the bar is shown while at least one id is
		// selected.
		if (selectionBar != null) {
			if (!selectedIds.isEmpty()) {
				selectionBar.setVisibility(View.VISIBLE);
			}
			else {
				selectionBar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Binds the episode's content onto the view screen.
	 * @param holder the ToDoItemHolder to be populated
	 * @param episodeId the episode id
	 */
	private void bindEpisode(ToDoItemHolder holder, Long episodeId) {
		//check if episode is in cache based on it's episode id
		if (episodeCache.containsKey(episodeId)) {
			// A cache hit binds synchronously. A miss binds later, through ListResponseHandler and
			// onEpisodesLoaded.
			bindEpisodeDetails(holder, episodeCache.get(episodeId));
		} 
		//episode not fetched already, load from network
		else {
			loadImage(episodeId, holder);
		}
	}

	/**
	 * Binds the episode details to the row and hides the progress bar.
	 * @param holder the ToDoItemHolder
	 * @param episode the recording episode
	 * */

	private void bindEpisodeDetails(ToDoItemHolder holder, ProgramEntry episode) {
		holder.lineOneView.setVisibility(View.VISIBLE);
		holder.lineTwoView.setVisibility(View.VISIBLE);
		holder.progressBarView.setVisibility(View.GONE);
		Channel channel = episode.getChannel();

		// Stays 0 when the recording has no start time, so formatting then uses the epoch.
		long startTime = 0;

		if (episode.hasRequestedStartPadding()) {
			if (episode.hasStartTime()) {
				// Padding is in seconds. For example, a start of 20:00:00 with padding 60 is shown
				// as 19:59:00, which is 60,000 ms earlier.
				startTime = episode.getStartTime().getTime()
						- episode.getRequestedStartPadding() * 1000;
			}


		}
		else {
			if (episode.hasStartTime()) {
				startTime = episode.getStartTime().getTime();
			}
		}

		String displayName = AbstractActivity.translate(episode.getTitle());
		// A null or empty translated title falls back to the TO_BE_ANNOUNCED text.
		if (displayName == null || displayName.equals("")) {
			displayName = context.getString(ResourceIds.TO_BE_ANNOUNCED);
		}


		// The title text has to be set before bindIcon, which builds the content description from
		// it.
		holder.titleView.setText(displayName);
		holder.channelNumberView.setText(channel.getChannelNumber() + " ");
		holder.channelView.setText(channel.getCallSign());

		// Today is detected by comparing the formatted full dates of the start and of now. For
		// today the date field is hidden but keeps its space.
		if(DateTimeUtils.formatFullDate(new Date(startTime)).equals(
				DateTimeUtils.formatFullDate(new Date(System.currentTimeMillis())))){
			holder.dayView.setText(ResourceIds.TODAY);
			holder.dateView.setVisibility(View.INVISIBLE);
		}
		else{
			holder.dayView.setText(DateTimeUtils.formatWeekdayShortMillis(startTime));
			holder.dayView.setContentDescription(DateTimeUtils.formatWeekdayLongMillis(startTime));
			holder.dateView.setText(DateTimeUtils.formatDayMonthMillis(startTime));
			holder.dateView.setContentDescription(DateTimeUtils.formatMonthDayMillis(startTime));
		}
		String time = DateTimeUtils.formatClockMillis(startTime);

		// Lowercases the last two characters of the time, so "8:30 PM" becomes "8:30 pm". This
		// expects the formatted time to have at least two characters.
		if(!DateFormat.is24HourFormat(context)){
			String appendValue = time.substring(time.length() - 2, time.length());
			String finalTime = time.substring(0, time.length() - 2) + appendValue.toLowerCase();
			holder.timeView.setText(finalTime);
		}
		else
		{
			holder.timeView.setText(time);
		}

		holder.signIcon.setBackgroundDrawable(null);

		// An in-progress recording gets the recording-now icon instead of a subscription icon.
		if(episode.getState().toString().equals("inProgress")){
			holder.signIcon.setImageResource(R.drawable.recording_now_icon);
			holder.signIcon.setVisibility(ImageView.VISIBLE);
			hasInProgress = true;
		}
		else {
			List<SubscriptionIdentifier> subIdentifiers = episode.getSubscriptionIdentifiers();
			// The subscription icon is only set when there is exactly one identifier. With zero or
			// several, the icon keeps the invisibility set in getView.
			if (subIdentifiers != null && subIdentifiers.size() == 1) {
				bindIcon(holder, subIdentifiers);
			}
		}

		bindBadges(holder, episode);
	}

	/**
	 * Binds the HD and NEW badges
	 * @param holder the ToDoItemHolder
	 * @param episode the recording episode
	 */
	private void bindBadges(ToDoItemHolder holder, ProgramEntry episode) {
		// HD is GONE when absent, but NEW is INVISIBLE, so the NEW slot keeps its width.
		holder.hdIcon.setVisibility(episode.hasHdtv() ? ImageView.VISIBLE : ImageView.GONE);
		// A missing repeat or episodic flag counts as false.
		boolean repeat = episode.hasRepeat() ? episode.getRepeat().booleanValue() : false;
		boolean episodic = episode.hasEpisodic() ? episode.getEpisodic().booleanValue() : false;

		holder.newIcon.setVisibility(resolveHdFlag(repeat,episodic)?ImageView.VISIBLE:ImageView.INVISIBLE);
	}

	/**
	 * Sets the icon onto the content_list screen.
	 * @param holder the ToDoItemHolder
	 * @param subIdentifiers the subscription identifiers of the episode
	 */
	private void bindIcon(ToDoItemHolder holder, List<SubscriptionIdentifier> subIdentifiers) {
		holder.signIcon.setVisibility(ImageView.VISIBLE);
			// Display icon and description based on subscription type.
		if("seasonPass".equals(subIdentifiers.get(0).getSubscriptionType().toString())){
			holder.signIcon.setImageResource(R.drawable.season_pass_icon);
			holder.titleView.setContentDescription(holder.titleView.getText()+" "+seasonPassDesc);
		}
		else if("wishList".equals(subIdentifiers.get(0).getSubscriptionType().toString())){
			holder.signIcon.setImageResource(R.drawable.wishlist_icon);
			holder.titleView.setContentDescription(holder.titleView.getText()+" "+wishListDesc);
		}
		else if("singleOffer".equals(subIdentifiers.get(0).getSubscriptionType().toString())){
			holder.signIcon.setImageResource(R.drawable.single_offer_icon);
			holder.titleView.setContentDescription(holder.titleView.getText()+" "+singleOfferDesc);
		}
		else if("mix".equals(subIdentifiers.get(0).getSubscriptionType().toString())){
			holder.signIcon.setImageResource(R.drawable.season_pass_icon);
			holder.titleView.setContentDescription(holder.titleView.getText()+" "+seasonPassDesc);
		}
		else {
			holder.signIcon.setVisibility(ImageView.INVISIBLE);
			holder.titleView.setContentDescription(holder.titleView.getText());
		}

	}

	public void setLoadEnabled(boolean flag) {
		this.loadEnabled = flag;
	}
	
	/**
	 * Sends a request to the mrpc Service in order to fetch an episode based on its id.
	 * @param episodeId the episode id
	 * @param holder the view holder to be populated from the service call
	 */
	private void loadImage(Long episodeId, ToDoItemHolder holder) {
		// The handler is bound to this holder, so the response fills in the row that made the
		// request.
		JsonModel episodeRequest = RequestBuilder.recordingListRequest(bodyId, episodeId); 
		MrpcService service = new MrpcService(new ListResponseHandler(this, holder), context.getApplicationContext());
		// When loading is disabled, nothing is sent and the row keeps its progress bar.
		if (loadEnabled) {
			service.sendRequest(episodeRequest, bodyId);
		}
	}

	/**
	 * Get the content id of the episode that is at position
	 * @param position the position of the row whose content id is to be fetched
	 * @return the content id of the episode that is at position
	 */
	public String getTitleAt(int position) {
		Long episodeId = getEpisodeIdAt(position);
		String programId = null;
		if (episodeCache.containsKey(episodeId)) {
			ProgramEntry episode = episodeCache.get(episodeId);
			programId = episode.getContentId();
		}
		return programId;
	}

	/**
	 * Get the recording id of the episode that is at given position
	 * @param position the position of the row whose recording id is to be fetched
	 * @return the recording id of the episode
	 */
	public String getSubtitleAt(int position) {
		Long episodeId = getEpisodeIdAt(position);
		String recordingId = null;
		if (episodeCache.containsKey(episodeId)) {
			ProgramEntry episode = episodeCache.get(episodeId);
			recordingId = episode.getRecordingId();
		}
		return recordingId;
	}

	/**
	 * Get the displayname of the episode that is at given position
	 * @param position the position of the row whose displayname is to be fetched
	 * @return the displayname of the episode
	 */
	public String getDisplayNameAt(int position) {
		Long episodeId = getEpisodeIdAt(position);
		String name = null;
		if (episodeCache.containsKey(episodeId)) {
			ProgramEntry episode = episodeCache.get(episodeId);
			name = episode.getTitle();
		}
		return name;
	}

	/**
	 * Get the channel number of the episode that is at given position
	 * @param position the position of the row whose channel number is to be fetched
	 * @return the channel number of the episode
	 */
	public String getChannelNameAt(int position) {
		Long episodeId = getEpisodeIdAt(position);
		String channelNumber = null;
		if (episodeCache.containsKey(episodeId)) {
			ProgramEntry episode = episodeCache.get(episodeId);
			channelNumber = episode.getChannel().getChannelNumber();
		}
		return channelNumber;
	}

	/**
	 * Get the start time of the episode that is at given position
	 * @param position the position of the row whose start time is to be fetched
	 * @return the start time of the episode
	 */
	public Long getStartTimeAt(int position) {
		Long startTime = null;
		Long episodeId = getEpisodeIdAt(position);
		if (episodeCache.containsKey(episodeId)) {
			ProgramEntry episode = episodeCache.get(episodeId);
			// Returns null when the episode is not cached, and 0 when it is cached but has no
			// start time.
			startTime = episode.hasStartTime() ? episode.getStartTime().getTime() : 0;
		}
		return startTime;
	}

	/**
	 * Get the offer id of the episode that is at given position
	 * @param position the position of the row whose offer id is to be fetched
	 * @return offer id of the episode
	 */
	public String getDescriptionAt(int position) {
		String offerId = null;
		Long episodeId = getEpisodeIdAt(position);
		if (episodeCache.containsKey(episodeId)) {
			ProgramEntry episode = episodeCache.get(episodeId);
			offerId = episode.getOfferId();
		}
		return offerId;
	}
	
	/**
	 * Helper function to determine the identifier.
	 * @param position of the row whose value are to be determined 
	 * @return the identifier of the episode
	 */
	public String getIdentifierAt(int position) {
		Long episodeId = getEpisodeIdAt(position);
		String identifier = null;
		if (episodeCache.containsKey(episodeId)) {
			ProgramEntry episode = episodeCache.get(episodeId);
			identifier = episode.getCollectionId();
		}
		return identifier;
	}
	
	/**
	 * Helper method to decide whether the NEW badge is shown.
	 * @param repeat if episode is repeat
	 * @param episodic if episode is episodic
	 * @return true if the episode is episodic and not a repeat
	 */
	private boolean resolveHdFlag(boolean repeat, boolean episodic) {
		// Works out as episodic && !repeat. A repeat never shows the NEW badge.
		boolean hdflag = episodic;
		if (repeat) {
			if (!repeat) {
				hdflag = true;
			}
			else {
				hdflag = false;
			}
		}
		return hdflag;
	}
	
	/**
	 * Checks the status of the episode.
	 * @param position the position of the episode in the row
	 * @return the status of the episode
	 */
	public String getStatusAt(int position) {
		String status = null;
		Long episodeId = getEpisodeIdAt(position);
		if (episodeCache.containsKey(episodeId)) {
			JsonModel episode = episodeCache.get(episodeId);
			// The in-progress state takes priority, then the first subscription's type. Returns
			// null when neither applies.
			if (((ProgramEntry)episode).getState() == RecordingStatus.IN_PROGRESS) {
				return ((ProgramEntry)episode).getState().toString();
			}
			else if (((ProgramEntry)episode).getSubscriptionIdentifiers() !=
				null && !((ProgramEntry)episode).getSubscriptionIdentifiers().isEmpty()) {
					SubscriptionIdentifier identifier =
								((ProgramEntry)episode).getSubscriptionIdentifiers().get(0);
					status = identifier.getSubscriptionType().toString();
					return status;
			}
		}
		return status;
	}

	/**
	 * Accessor for the selected episode ids.
	 * @return episode ids selected by the user
	 */
	public List<Long> getSelectedIds() {
		return selectedIds;
	}

	/**
	 * Accessor for the cache of fetched episodes.
	 * @return the map that contains episodes fetched from network
	 */
	public Map<Long, ProgramEntry> getEpisodeCache() {
		// Returns the shared static map itself, so changes made by callers affect every adapter.
		return episodeCache;
	}

	/**
	 * Forces the Layout to be inflated instead of being cached.
	 * @param forceInflate the flag to force inflating the Layout
	 */
	public void setForceInflate(boolean forceInflate) {
		this.forceInflate = forceInflate;
	}

	/**
	 * Get the episodes info at the position.
	 * @param position the position of the episodes
	 * @return the episodes info of the program
	 */
	public CollectionType getEpisodeInfoAt(int position) {
		Long episodeId = getEpisodeIdAt(position);
		return episodeCache.containsKey(episodeId) ? episodeCache.get(episodeId).getCollectionType() : null;
	}

	/**
	 * Removes the first two episodes of the list from the cache.
	 */
	public void trimCache() {
		// Removes the ids at positions 0 and 1, when present and not null, from the shared cache.
		// Shorter lists are handled.
		if (episodeCache != null && episodeIds != null) {
			for (int index = 0; index < episodeIds.size() && index < 2; index++) {
				if (episodeIds.size() > index && episodeIds.get(index) != null) {
					Long episodeId = episodeIds.get(index);
					episodeCache.remove(episodeId);
				}
			}
		}
	}
}

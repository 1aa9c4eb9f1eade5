/*
 * Supplies the rows of the season pass list. Each row is a subscription id. Its details are
 * fetched from the server the first time the row is shown and kept in a static cache keyed by the
 * id's string form. getView binds a recycled or new row from that cache, or starts a request whose
 * SeasonPassResultHandler calls onSeasonPassLoaded later. The ids and labels lists are parallel,
 * and removeItem and moveItem keep them in step. The position getters and the selection methods
 * serve the activity's click handlers and delete flow.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.more.SeasonPassActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

/**
 * getItem returns the subscription id at a position, while getItemId returns the position itself.
 */
public final class SeasonPassAdapter extends ArrayAdapter {

	private LayoutInflater inflater;
	/**
	 * Resource ids of the row's child views; indices 0 to 6 are read, so seven entries are needed
	 * when a row is inflated.
	 */
	private int[] viewIds;
	SeasonPassActivity activity;
	List<Long> ids;
	/**
	 * Ids the user has checked. They are kept in step with checkedKeys by select and deselect.
	 */
	List<Long> selectedIds = new ArrayList<Long>();
	LinearLayout container;
	/**
	 * A single unbound row, inflated once per layout, that getView returns whenever it is not
	 * actually placing a row.
	 */
	private View cachedView;
	private int layoutResId;
	private List<Long> channelIds;
	private List<String> labels;
	/**
	 * String form of each checked id; bindCheckBox reads it to restore the check state on recycled
	 * rows.
	 */
	private Map<String, Boolean> checkedKeys;

	/**
	 * Holder of the row most recently bound; bindItem and bindCheckBox work on it, so they must
	 * follow inflateOrReuseView.
	 */
	SettingRowViewHolder viewHolder = null;
	/**
	 * When false, loadFromServer builds the request but does not send it.
	 */
	private boolean loadEnabled = true;
	/**
	 * When true, every getView call binds a real row, even outside makeAndAddView.
	 */
	private boolean forceRefresh = false;

	/**
	 * Static, so it is shared by every adapter instance and survives them until clearCache. A null
	 * value marks an id whose lookup returned no subscription.
	 */
	static final Map<String, Subscription> cache = 
			new HashMap<String, Subscription>();

	public SeasonPassAdapter(SeasonPassActivity activity, int resId,
			int[] viewIds, List<Long> rowIds, LinearLayout container) {
		super( activity, resId, rowIds );
		initialize( activity, resId, viewIds, rowIds, container );
	}

	@Override
	public Object getItem(int pos) {
		return getIdAt(pos);
	}

	private void initialize(SeasonPassActivity activity, int resId,
			int[] viewIds, List<Long> rowIds, LinearLayout container) {
		this.checkedKeys = new HashMap<String, Boolean>();
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (viewIds == null) {
			this.viewIds = new int[0];
		} else {
			// The array is copied, so later changes to the caller's array do not affect row
			// binding.
			this.viewIds = viewIds.clone();
		}
		this.layoutResId = resId;
		this.ids = rowIds;
		this.activity = activity;
		this.container = container;
		channelIds = new ArrayList<Long>();
		cachedView = inflater.inflate(layoutResId, null, false);
		labels = new ArrayList<String>();
	}

	/**
	 * Switches to another layout and id list. Labels restart empty and the placeholder row is
	 * inflated again for the new layout.
	 */
	public void updateLayout(int resId, List<Long> rowIds,
			LinearLayout container) {
		this.layoutResId = resId;
		this.ids = rowIds;
		this.container = container;
		this.labels = new ArrayList<String>();
		cachedView = inflater.inflate(resId, null, false);
		notifyDataSetChanged();
	}

	public void addLabels(List<String> labels) {
		this.labels.addAll(labels);
	}

	public static void clearCache() {
		if (!cache.isEmpty()) {
			cache.clear();
		}
	}

	/**
	 * Copies the labels without any "UNKNOWN" entries; the loop removes every occurrence, not just
	 * the first.
	 */
	public List<String> getKnownLabels(List<String> list) {
		List<String> tempList = new ArrayList<String>();
		tempList.addAll(labels);
		while (tempList.contains("UNKNOWN")) {
			tempList.remove("UNKNOWN");
		}
		return tempList;
	}

	/**
	 * True once a lookup for the row's id has finished, including lookups that found nothing.
	 */
	public boolean isCached(int position) {
		return cache.containsKey(ids.get(position).toString());
	}

	@Override
	public int getCount() {
		return ids.size();
	}

	public Long getIdAt(int position) {
		return ids.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		boolean skipCache = false;
		RuntimeException rt = new RuntimeException();
		StackTraceElement[] stackArray = rt.getStackTrace();
		// The loop stops at the first stack frame named makeAndAddView; if there is none,
		// skipCache stays false.
		for (int i = 0; i < stackArray.length && !skipCache; i++) {
			StackTraceElement entry = stackArray[i];
			// Hack: inspect the stack trace to determine when the row is being
			// added to the current view.
			if (!skipCache
					&& "makeAndAddView".equals(entry.getMethodName())) {
				skipCache = true;
			}
		}
		View rowView;
		if (skipCache || forceRefresh) {
			rowView = inflateOrReuseView( viewGroup, convertView );
			bindItem( position, ids.get( position ), ids.get( position ).toString() );
			if (viewHolder.checkBox != null) {
				bindCheckBox(position);
			}
			// The row click listener is attached only when resetNavIcons returns false and
			// refreshDiskUsage returns true.
			if (!activity.resetNavIcons() && activity.refreshDiskUsage()) {
				setRowClickListener( position, rowView );
			}

		} else {
			// The shared unbound row is returned, so these calls are cheap and never start a
			// server request.
			rowView = cachedView;
		}
		return rowView;
	}

	private View inflateOrReuseView(ViewGroup viewGroup, View convertView) {
		View rowView;
		// A convertView without a tag was not built here, so a new row and holder are made instead
		// of reusing it.
		if (convertView == null || convertView.getTag() == null) {
			viewHolder = new SettingRowViewHolder();
			rowView = inflater.inflate(layoutResId, viewGroup, false);
			viewHolder.titleView = (TextView) rowView
					.findViewById(viewIds[0]);
			viewHolder.subtitleView = (TextView) rowView
					.findViewById(viewIds[1]);
			viewHolder.priceView = (TextView) rowView
					.findViewById(viewIds[2]);
			viewHolder.iconView = (ImageView) rowView
					.findViewById(viewIds[6]);
			viewHolder.detailView = (TextView) rowView
					.findViewById(viewIds[3]);
			viewHolder.thumbView = (ImageView) rowView
					.findViewById(R.id.season_pass_icon);
			viewHolder.dateView = (TextView) rowView
					.findViewById(viewIds[4]);
			viewHolder.checkBox = (CheckBox) rowView
					.findViewById(R.id.season_pass_selection);
			viewHolder.arrowView = (ImageView) rowView
					.findViewById(R.id.season_pass_new);
			viewHolder.container = (LinearLayout) rowView
					.findViewById(R.id.season_pass_line_one);
			viewHolder.footerContainer = (LinearLayout) rowView
					.findViewById(R.id.season_pass_line_two);
			viewHolder.actionContainer = (LinearLayout) rowView
					.findViewById(R.id.season_pass_progress_bar);
			viewHolder.badgeView = (ImageView) rowView
					.findViewById(R.id.season_pass_reorder);
			viewHolder.statusView = (TextView) rowView
					.findViewById( viewIds[5] );
			// The holder is stored as the tag so that a recycled row skips the findViewById calls.
			rowView.setTag(viewHolder);

		} else {
			rowView = convertView;
			viewHolder = (SettingRowViewHolder) rowView.getTag();
		}
		return rowView;
	}

	private void bindItem(int position, Long id, String key) {
		// The id is tagged on the row so that an answer arriving later can check that the row
		// still shows this id.
		viewHolder.container.setTag(id);
		if (cache.containsKey(key)) {
			bindCachedItem(position, key);
		} else if (channelIds.indexOf(id) == -1) {
			// Until the answer arrives, the two text lines are hidden but keep their space, and
			// the action container is shown in their place.
			viewHolder.container.setVisibility(View.INVISIBLE);
			viewHolder.footerContainer.setVisibility(View.INVISIBLE);
			viewHolder.actionContainer.setVisibility(View.VISIBLE);
			loadFromServer(id, position, viewHolder);
		}
	}

	private void bindCheckBox(int position) {
		viewHolder.checkBox.setTag(ids.get(position));
		String key = ids.get(position).toString();
		// The check state comes from checkedKeys, not from the recycled view, so a reused row does
		// not carry another row's check.
		viewHolder.checkBox.setChecked(checkedKeys.containsKey(key));
		viewHolder.checkBox.setOnClickListener(new SeasonPassCheckListener(
				this, position, key));
	}

	private void bindCachedItem(int position, String key) {
		// A null entry means the lookup found no subscription, so a numbered placeholder is shown
		// instead.
		if (cache.get(key) != null) {
			Subscription entry = cache.get(key);
			bindSeasonPass( viewHolder, position, entry );
		} else {
			bindPlaceholder( viewHolder, position );
		}

	}

	private void setRowClickListener(int position, View rowView) {
		rowView.setOnClickListener( new ExploreClickListener(this, position) );

	}

	/**
	 * Does nothing when the id is not selected; otherwise it clears the id and its key together.
	 */
	final void deselect(String key, Long id) {
		if (selectedIds.contains(id)) {
			selectedIds.remove(id);
			if (checkedKeys.containsKey(key)) {
				checkedKeys.remove(key);
			}
		}
	}

	/**
	 * Adding an id that is already selected changes nothing, so neither list gets duplicates.
	 */
	final void select(String key, Long id) {
		if (!selectedIds.contains(id)) {
			selectedIds.add(id);
			if (!checkedKeys.containsKey(key)) {
				checkedKeys.put(key, true);
			}
		}
	}

	private void bindPlaceholder(SettingRowViewHolder holder, int position) {
		holder.container.setVisibility( View.VISIBLE );
		holder.footerContainer.setVisibility( View.VISIBLE );
		holder.actionContainer.setVisibility( View.GONE );
		// Rows are numbered from 1; position 0 shows "1".
		holder.titleView.setText( String.valueOf( position + 1) );
		holder.subtitleView.setText( ResourceIds.UNKNOWN_SEASON_PASS );
		holder.priceView.setText( "" );
		holder.statusView.setText( "" );
	}
	
	private void bindSeasonPass(SettingRowViewHolder holder, int position,
			Subscription entry) {
		holder.container.setVisibility( View.VISIBLE );
		holder.footerContainer.setVisibility( View.VISIBLE );
		holder.actionContainer.setVisibility( View.GONE );
		holder.titleView.setText( String.valueOf(position + 1) );
		holder.subtitleView.setText(entry.hasTitle() ? AbstractActivity.translate(entry.getTitle())
				: activity.getString(ResourceIds.UNKNOWN_SEASON_PASS));
		holder.priceView.setText( "" );
		holder.statusView.setText( "" );
		String detailMsg = "";
		int maxRecordings = entry.getMaxRecordings();
		// A maximum of 0 means keep all; for example 3 gives the KEEP_NUMBER text formatted with
		// 3.
		switch (maxRecordings) {
		case 0:
			detailMsg = activity.getString(
					R.string.KEEP_ALL);
			break;
		default:
			detailMsg = activity.getString(
					R.string.KEEP_NUMBER,
					maxRecordings);
			break;
		}
		holder.detailView.setText( detailMsg );

		// Only the status "firstRunOnly" maps to a visible word, "only"; other statuses give empty
		// or missing text.
		HashMap<String, String> map = new HashMap<String, String>();

		map.put("RERUNS_ALLOWED", "");
		map.put("firstRunOnly", "only");
		map.put("everyEpisode", "");
		holder.dateView.setText(map.get(String.valueOf(entry.getShowStatus())));

		holder.arrowView.setVisibility( View.GONE );
		// For first-run-only passes the arrow is shown and a comma is added after the detail text.
		if (holder.dateView.getText().toString().equalsIgnoreCase("only")) {
			holder.arrowView.setVisibility( View.VISIBLE );
			holder.detailView.setText(detailMsg + ",");
		}
		// Channel details are shown only for SeasonPassSource and RepeatingTimeChannelSource;
		// other sources leave the number and call sign empty.
		if (entry.hasIdSetSource()) {
			holder.iconView.setVisibility( View.GONE );
			if (entry.getIdSetSource() instanceof SeasonPassSource) {
				bindChannel( holder, ( (SeasonPassSource) entry.getIdSetSource() ).getChannel());
			} else if (entry.getIdSetSource() instanceof RepeatingTimeChannelSource) {
				bindChannel( holder, ((RepeatingTimeChannelSource) entry.getIdSetSource()).getChannel() );
			}
		}

		holder.thumbView.setVisibility( View.GONE );
		if( entry.hasKeepBehavior() ) {
			// The thumb icon is shown only when the keep behavior is exactly "forever", compared
			// case-sensitively.
			holder.thumbView.setVisibility( ( entry.getKeepBehavior().equals("forever") ) ? View.VISIBLE : View.GONE );
		}
	}

	private void bindChannel(SettingRowViewHolder holder, Channel channel) {

		if (channel != null) {
			holder.priceView.setText( channel.getChannelNumber() );
			// Long call signs get a smaller font: five or more characters use size 9, so "ABCDE"
			// gets 9 and "ABCD" gets 11.
			holder.statusView.setTextSize( (channel.getCallSign().length() >= 5) ? 9 : 11 );
			holder.statusView.setText( channel.getCallSign() );
			holder.iconView.setVisibility( View.GONE );
			holder.statusView.setVisibility( View.VISIBLE );
			
			// The call sign stays visible as text; loadImage replaces it with the logo once a
			// bitmap is available.
			if (channel.hasLogoIndex() && !holder.iconView.isShown() ) {
				loadChannelLogo( channel, holder.iconView, holder.statusView );
			}
		}
	}

	public void loadChannelLogo(Channel channel, ImageView iconView, TextView statusView) {
		int logoId = 0;
		if (channel.hasLogoIndex()) {
			// Only the low 16 bits of the index are used; for example 70000 becomes 4464. A result
			// of 0 loads nothing.
			logoId = (channel.getLogoIndex().intValue() & 0xffff);
		}
		if (logoId > 0) {
			loadImage(AppGlobals.getSettings().getImageUrl(AbstractActivity.a(activity),
					logoId), iconView, 30, statusView);
		}
	}

	private void loadImage(String url,
			ImageView iconView, int bitmapMaxSize, TextView statusView) {
		BitmapLoadTask task = new BitmapLoadTask(
				activity.getCacheDir(), iconView);
		try {
			task.setMaxBitmapSize( bitmapMaxSize );
			// A bitmap already held by the task is shown at once; otherwise an asynchronous load
			// is started for the icon view.
			if (!task.hasBitmap(url)) {
				task.execute(url);
			} else {
				iconView.setImageBitmap(task.getBitmap(url));
				if (task.getBitmap(url) != null) {
					iconView.setVisibility( View.VISIBLE );
					statusView.setVisibility( View.GONE );
				} else {
					iconView.setVisibility( View.GONE );
					statusView.setVisibility( View.VISIBLE );
				}
			}
		} catch (RejectedExecutionException ex) {
			// If the executor refuses the task, the task is cancelled and the call sign text stays
			// in place.
			task.cancel(true);
		}
	}

	// SEND SUBSCRIPTION REQUEST FOR THE ID TO THE SERVER; THE RESULT
	// HANDLER PASSES THE RESPONSE BACK TO THIS ADAPTER
	private void loadFromServer(Long id, int position,
			SettingRowViewHolder holder) {
		JsonModel request = RequestBuilder.subscriptionRequest(AbstractActivity.a(activity), id);
		MrpcService mrpc = new MrpcService(new SeasonPassResultHandler(this, holder,
				position, id), activity.getApplicationContext());
		// The handler is still created when loading is disabled, but no request is sent, so the
		// row keeps showing its loading state.
		if (loadEnabled)
			mrpc.sendRequest(request, AbstractActivity.a(activity));
	}

	/**
	 * Called with the server's answer for one id. The holder may by now belong to another row, so
	 * it is rebound only if its tag still equals the id.
	 */
	public void onSeasonPassLoaded(SettingRowViewHolder viewHolder,
			List<Subscription> subList, int position, Long id) {
		if (subList != null && !subList.isEmpty()) {

			// Only the first subscription is used. It is cached under the requested id, as the
			// rows, the selection and the delete look it up.
			if (subList.get(0).getSubscriptionId() != null) {

				// The key is the id's decimal string, the same form toString gives everywhere else
				// in the adapter.
				String key = "" + id;
				Subscription entry = subList.get(0);
				cache.put(key, entry);
				if (id.equals(viewHolder.container.getTag())) {
					bindSeasonPass(viewHolder, position, entry);
				}
			}
		} else {
			if (!cache.containsKey(id)) {
				// Storing null records that the lookup finished, so isCached becomes true and the
				// row shows a placeholder instead of loading again.
				cache.put(String.valueOf(id), null);
				if (id.equals(viewHolder.container.getTag())) {
					bindPlaceholder(viewHolder, position);
				}
			}
		}
	}

	public void setLoadEnabled(boolean enabled) {
		this.loadEnabled = enabled;
	}

	/**
	 * Returns a channel only for cached SeasonPassSource entries that have one; repeating-time
	 * sources give null here.
	 */
	public Channel getChannelAt(int position) {
		Long id = getIdAt(position);
		if (id != null && cache.containsKey(id.toString())
				&& cache.get(id.toString()) != null
				&& cache.get(id.toString()).hasIdSetSource() ) {
			JsonModel model = cache.get(id.toString()).getIdSetSource();
			if (model instanceof SeasonPassSource) {
				if (((SeasonPassSource) model).hasChannel()) {
					return ((SeasonPassSource) model).getChannel();
				}
			}
		}
		return null;
	}

	/**
	 * Out-of-range positions are ignored. The cache entry, label and id at that index are removed
	 * together, so the parallel lists stay aligned.
	 */
	public void removeItem(int position) {
		if (position < 0 || position >= ids.size()) {
			return;
		}
		if (cache.containsKey(ids.get(position).toString())) {
			cache.remove(ids.get(position).toString());
		}
		labels.remove(position);
		ids.remove(position);
	}

	/**
	 * Moves one row. For example, start 0 and end 2 on [A, B, C] removes A to give [B, C], then
	 * inserts it at 2, giving [B, C, A].
	 */
	public void moveItem(int start, int end) {
		if (start >= ids.size() || start >= labels.size() || end >= ids.size()
				|| end >= labels.size()) {
			return;
		}
		Long tId = ids.get(start);
		String tLabel = labels.get(start);
		ids.remove(start);
		labels.remove(start);
		ids.add(end, tId);
		labels.add(end, tLabel);
		notifyDataSetChanged();
	}

	public String getDescriptionAt(int position) {
		Long id = getIdAt(position);
		if (id != null && cache.get(id.toString()) != null) {
			JsonModel model = cache.get(id.toString()).getIdSetSource();
			if (model instanceof SeasonPassSource) {
				return ((SeasonPassSource) model).getCollectionId();
			}
		}
		return null;
	}

	/**
	 * Null both for ids whose lookup found nothing and for subscriptions without an id set source;
	 * the click listeners use this to choose which extras to add.
	 */
	public JsonModel getProgramAt(int position) {
		Long id = getIdAt(position);
		if (cache.containsKey(id.toString())) {
			Subscription subscription = cache.get(id.toString());
			if(subscription != null) {
				return subscription.getIdSetSource();
			}
		}
		return null;
	}

	public String getNameAt(int position) {
		Long id = getIdAt(position);

		if (cache.containsKey(id.toString())
				&& cache.get(id.toString()) != null) {
			return AbstractActivity.translate(cache.get(id.toString()).getTitle());
		}
		return null;
	}

	/**
	 * Returns the translated subscription id, which the long-click listener passes to the cancel
	 * popup.
	 */
	public String getDetailAt(int position) {
		Long id = getIdAt(position);
		if (cache.containsKey(id.toString())
				&& cache.get(id.toString()) != null) {
			return AbstractActivity.translate(cache.get(id.toString()).getSubscriptionId());
		}
		return null;
	}

	/**
	 * The live list is returned, so callers see later selections and their changes affect the
	 * adapter.
	 */
	public List<Long> getSelectedIds() {
		return selectedIds;
	}

	public Map<String, Subscription> getCache() {
		return cache;
	}

	public void setForceRefresh(boolean refresh) {
		this.forceRefresh = refresh;
	}
}

/*
 * Feeds an expandable list of recording folders and their recordings, with one group per id from
 * an IdSequence plus a trailing empty slot when the session has a rental library. Rows are drawn
 * from DiskCache entries keyed by id strings. When an entry is missing, or paging defers it, a
 * request goes out through MrpcService with a handler, and the key is noted in requestedKeys and
 * requestKeys so later binds don't resend it. Bound groups are kept by position in groupCache,
 * where their duration field doubles as the child count, and child ids arrive through putChildIds.
 * In selection mode, checked groups, checked child keys and selectedKeys are kept in step, and
 * updateEmptyState shows or hides stateLayout.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.shows.TivoShowsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

/**
 * Expandable list adapter for recording folders and their recordings.
 */
public class ShowsExpandableAdapter extends BaseGroupedAdapter implements DataSetChangeListener {

    /** The selected child. */
    public int selectedChild = 0;
    
    /** The selected group index. */
    public int selectedGroupIndex = 0;
    
    /** The paging enabled. */
    private boolean pagingEnabled = false;
    
    /** The group limit. */
    int groupLimit = 0;
    
    /** The child limit. */
    int childLimit = 0;
    
    /** The checked group ids. */
    // Selection tracking
    List<Long> checkedGroupIds = new ArrayList<Long>();
    
    /** The groups by key. */
    // Delete selection tracking
    public Map<String, MediaEntry> groupsByKey = new HashMap<String, MediaEntry>();
    
    /** The children by key. */
    public Map<String, RecordingFolderItem> childrenByKey = new HashMap<String, RecordingFolderItem>();
    
    /** The selected keys. */
    public List<String> selectedKeys = new ArrayList<String>();
    
    /** The checked child keys. */
    Map<Long, ArrayList<String>> checkedChildKeys = new HashMap<Long, ArrayList<String>>();
    
    /** The selected group. */
    private Integer selectedGroup;
    
    /** The pending keys. */
    private List<String> pendingKeys = new ArrayList<String>();
    
    /** The selection enabled. */
    private boolean selectionEnabled = false;
    
    /** The extra count. */
    public int extraCount = 0;
    
    /** The expanded keys. */
    public List<String> expandedKeys = new ArrayList<String>();
    
    /** The loaded. */
    boolean loaded = false;
    
    /** The season short. */
    private String seasonShort = null;
    
    /** The season. */
    private String season = null;
    
    /** The episode short. */
    private String episodeShort = null;
    
    /** The episode. */
    private String episode = null;

    /** The activity. */
    TivoShowsActivity activity;
    
    /** The state layout. */
    private LinearLayout stateLayout;
    
    /** The inflater. */
    private LayoutInflater inflater;
    
    /** The cache. */
    DiskCache cache;
    
    /** The group cache. */
    private Map<Integer, MediaEntry> groupCache;
    
    /** The child ids by group. */
    private Map<Long, List<Long>> childIdsByGroup;
    
    /** The group ids. */
    private List<Long> groupIds;
    
    /** The group entries. */
    private ArrayList<FlaggedLong> groupEntries;
    
    /** The requested keys. */
    List<String> requestedKeys;
    
    /** The request keys. */
    Map<String, String> requestKeys;

    /**
     * @see android.widget.ExpandableListAdapter#getChild(int, int).
     * 
     * @param groupPosition the group position
     * 
     * @param childPosition the child position
     * 
     * @return the object
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Gives null until the child's recording list has been cached and its group bound.
        return findChildItem(groupPosition, childPosition);
    }

    /* (non-Javadoc)
     * @see android.widget.BaseExpandableListAdapter#getGroup(int)
     */
    /**
     * Gets the group.
     * 
     * @param groupPosition the group position
     * 
     * @return the group
     */
    @Override
    public Object getGroup(int groupPosition) {
        // Null when the group at this position has not been bound yet.
        return getGroupData(groupPosition);
    }

    /**
     * Instantiates a new shows expandable adapter.
     * 
     * @param activity the activity
     * 
     * @param groupIds the group ids
     * 
     * @param stateLayout the state layout
     */
    public ShowsExpandableAdapter(TivoShowsActivity activity, IdSequence groupIds,
            LinearLayout stateLayout) {
        super();

        bindActivity(activity, this);
        requestedKeys = new ArrayList<String>();
        this.activity = activity;
        this.activity = activity;
        this.stateLayout = stateLayout;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every row lookup reads this DiskCache, rooted at the activity's cache directory.
        this.cache = DiskCache.getInstance(this.activity.getCacheDir());
        groupCache = new HashMap<Integer, MediaEntry>();
        childIdsByGroup = new HashMap<Long, List<Long>>();
        // Must be set before buildGroupEntries, which turns these ids into group slots.
        this.groupIds = groupIds.getObjectIdAndType();
        groupEntries = buildGroupEntries(this.groupIds);
        inflater.inflate(R.layout.expandable_group_list, null);
        inflater.inflate(R.layout.expandable_child_list, null, false);
        requestKeys = new HashMap<String, String>();

        // Looked up once so that binding each child row needs no resource lookup.
        seasonShort = this.activity.getString(R.string.SEASON_SHORT);
        season = this.activity.getString(R.string.SEASON);
        episodeShort = this.activity.getString(R.string.EP_SHORT);
        episode = this.activity.getString(R.string.EPISODE);
    }

    /**
     * Finds a child in two steps. First it looks in the bound group's own entries map under the
     * key childId_label_CHILDREN (child 42 in group label F1 gives 42_F1_CHILDREN). If it misses,
     * it reads the same key from the disk cache, copies the first item of that list into the
     * entries map, and calls itself again so the first step then hits. The group at groupPosition
     * must already be in groupCache, since its label is read on each path. It gives null when
     * neither place has a non-empty list.
     */
    public RecordingFolderItem findChildItem(int groupPosition, int childPosition) {
        long childId = 0;
        // Only taken when the group's id list exists and childPosition is inside it, so the get
        // below can't go out of range.
        if (getGroupIdAt(groupPosition) != null  && childIdsByGroup.containsKey(getGroupIdAt(groupPosition)) && childIdsByGroup.get(getGroupIdAt(groupPosition)) != null && childPosition < childIdsByGroup.get(getGroupIdAt(groupPosition)).size()) {
            childId = childIdsByGroup.get(getGroupIdAt(groupPosition)).get(childPosition);
            String cacheKey = childId + "_" + getGroupData(groupPosition).getLabel() + "_CHILDREN";
            if (getGroupData(groupPosition).getEntries().containsKey(cacheKey)) {
                return (RecordingFolderItem) getGroupData(groupPosition).getEntries().get(cacheKey);
            }
        }
        // Get the child id
        if (getGroupIdAt(groupPosition) != null
                && childIdsByGroup.containsKey(getGroupIdAt(groupPosition))) {
            // Bad positions leave childId at 0, which gives a key that requestChildren never
            // sends.
            try {
                childId = childIdsByGroup.get(getGroupIdAt(groupPosition)).get(
                        childPosition);

            } catch (Exception e) {
                // Index out of bounds. Move on.
            }
        }

        String cacheKey = childId + "_" + getGroupData(groupPosition).getLabel()
                + "_CHILDREN";
        // Check if the cache holds the children list
        if (cache.containsKey(cacheKey)) {
            RecordingFolderItemList childRecordings = (RecordingFolderItemList) cache
                    .getEntry(cacheKey);
            // An empty or missing list returns null rather than recursing, so the recursion ends.
            if (childRecordings.getRecordingFolderItems() != null
                    && !childRecordings.getRecordingFolderItems().isEmpty()) {
                getGroupData(groupPosition).getEntries().put(cacheKey,
                        childRecordings.getRecordingFolderItems().get(0));
                return findChildItem(groupPosition, childPosition);
            }

        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ExpandableListAdapter#getChildId(int,
     * int)
     */
    /**
     * Gets the child id.
     * 
     * @param groupPosition the group position
     * 
     * @param childPosition the child position
     * 
     * @return the child id
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position inside its group, so it changes when children are reordered.
        return childPosition;
    }

    /**
     * Reset.
     * 
     * @param selectionEnabled whether or not to enable selection mode.
     * 
     * @param stateLayout the state layout
     */
    public void reset(boolean selectionEnabled, LinearLayout stateLayout) {
        // Puts in fresh collections rather than clearing, so lists already handed to listeners or
        // the activity keep their contents; the rebind then redraws every checkbox from the empty
        // state.
        this.selectionEnabled = selectionEnabled;
        this.stateLayout = stateLayout;
        checkedGroupIds = new ArrayList<Long>();
        checkedChildKeys = new HashMap<Long, ArrayList<String>>();
        selectedKeys = new ArrayList<String>();
        groupsByKey = new HashMap<String, MediaEntry>();
        childrenByKey = new HashMap<String, RecordingFolderItem>();
        notifyDataSetChanged();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean,
     * android.view.View, android.view.ViewGroup)
     */
    /**
     * Gets the child view.
     * 
     * @param groupPosition the group position
     * 
     * @param childPosition the child position
     * 
     * @param isLastChild the is last child
     * 
     * @param convertView the convert view
     * 
     * @param parent the parent
     * 
     * @return the child view
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            // Inflated with the parent for layout params but not attached, as the list adds it
            // itself.
            v = inflater.inflate(R.layout.expandable_child_list, parent, false);
        }
        ChildRowHolder rowHolder;
        // The holder is built once per inflated row and stored in the tag, so recycled rows skip
        // findViewById.
        if (v.getTag() == null) {
            rowHolder = new ChildRowHolder();
            rowHolder.switcher = (ViewSwitcher) v.findViewById(R.id.child_details_switcher);
            rowHolder.newIcon = (ImageView) v.findViewById(R.id.child_indicator);
            rowHolder.hdIcon = (ImageView) v.findViewById(R.id.news);
            rowHolder.dvrIcon = (ImageView) v.findViewById(R.id.hd);
            rowHolder.subtitleText = (TextView) v.findViewById(R.id.child_subtitle);
            rowHolder.titleText = (TextView) v.findViewById(R.id.child_title);
            rowHolder.dateText = (TextView) v.findViewById(R.id.program_date);
            rowHolder.timeText = (TextView) v.findViewById(R.id.program_time);
            rowHolder.selectionBox = (CheckBox) v.findViewById(R.id.myshows_child_selection);
            rowHolder.channelIcon = (ImageView) v.findViewById(R.id.myshows_channel_icon);
            v.setTag(rowHolder);
        } else {
            rowHolder = (ChildRowHolder) v.getTag();
        }
        // Starts on the placeholder pane; bindChildView switches to the details pane only when the
        // recording has a title.
        rowHolder.switcher.setDisplayedChild(0);
        // Stays 0 if the group has no child ids yet or the position is out of range.
        long childId = 0;
        if (getGroupIdAt(groupPosition) != null
                && childIdsByGroup.containsKey(getGroupIdAt(groupPosition))) {
            try {
                childId = childIdsByGroup.get(getGroupIdAt(groupPosition)).get(
                        childPosition);

            } catch (Exception e) {
                // Index out of bounds. Move on.
            }
        }
        String groupTitle = getGroupData(groupPosition).getLabel();

        // See if title can be retrieved from cache
        String cacheKey = childId + "_" + groupTitle + "_CHILDREN";
        JsonModel modelEntry = cache.getEntry(cacheKey);
        // A deferred child is requested again even when cached; requestedKeys keeps repeated binds
        // from sending a second request while one is pending.
        if (modelEntry == null || isChildDeferred(groupPosition, childPosition)) {
            if (!requestedKeys.contains(cacheKey)) {
                requestChildren(new ExpandableChildQueryHandler(this, groupPosition), childId,
                        groupTitle);
            }
        } else {
            RecordingFolderItemList childRecordings = (RecordingFolderItemList) modelEntry;
            // just need the recording info from group info item
            if (!childRecordings.getRecordingFolderItems().isEmpty()) {
                // Seeds the group's entries map so that findChildItem below finds the item without
                // another cache read.
                getGroupData(groupPosition).getEntries().put(cacheKey,
                        childRecordings.getRecordingFolderItems().get(0));
            }
            RecordingFolderItem recordingFolderItem = findChildItem(groupPosition, childPosition);
            if (recordingFolderItem != null) {
                bindChildView(rowHolder, recordingFolderItem, childPosition, groupPosition);
            }
        }

        return v;
    }

    /**
     * Bind child view.
     * 
     * @param rowHolder the row holder
     * 
     * @param recordingFolderItem the recording folder item
     * 
     * @param childPosition the child position
     * 
     * @param groupPosition the group position
     */
    private void bindChildView(ChildRowHolder rowHolder,
            RecordingFolderItem recordingFolderItem, int childPosition, int groupPosition) {
        // Default on-disk icon; a status type not listed below keeps it.
        int newIconSrc = R.drawable.icon_ondisk;
        RecordingStatusType recordingType = recordingFolderItem.getRecordingStatusType();

        if (recordingType != null) {
            if (recordingType == RecordingStatusType.IN_PROGRESS_RECORDING) {
                newIconSrc = R.drawable.recording_now_icon;
            } else if (recordingType == RecordingStatusType.KEEP_FOREVER) {
                newIconSrc = R.drawable.icon_kuid;
            } else if (recordingType == RecordingStatusType.EXPIRED) {
                newIconSrc = R.drawable.icon_24hr;
            } else if (recordingType == RecordingStatusType.EXPIRES_SOON) {
                newIconSrc = R.drawable.icon_72hr;
            } else if (recordingType == RecordingStatusType.SUGGESTION) {
                newIconSrc = R.drawable.tivo_suggestion;
            } else if (recordingType == RecordingStatusType.COPY_PROTECTED_EXPIRED) {
                newIconSrc = R.drawable.icon_24hrforced;
            } else if (recordingType == RecordingStatusType.COPY_PROTECTED_EXPIRES_SOON) {
                newIconSrc = R.drawable.icon_72hrforced;
            } else if (recordingType == RecordingStatusType.IN_PROGRESS_DOWNLOAD) {
                newIconSrc = R.drawable.icon_downloadingnow;
            }

            if (newIconSrc > 0) {
                rowHolder.newIcon.setBackgroundResource(newIconSrc);
            } else {
                rowHolder.newIcon.setBackgroundDrawable(null);
            }
        } else {
            rowHolder.newIcon.setBackgroundResource(R.drawable.icon_ondisk);
        }
        // Read before the has-check because the channel logo and checkbox code below also use it.
        ProgramEntry recording = recordingFolderItem.getRecordingForChildRecordingId();
        if (recordingFolderItem.hasRecordingForChildRecordingId()) {
            boolean repeat = false;
            if (recording.hasRepeat()) {
                repeat = recording.getRepeat();
            }
            boolean episodic = false;
            if (recording.hasEpisodic()) {
                episodic = recording.getEpisodic();
            }
            boolean hdtv = false;
            if (recording.hasHdtv()) {
                hdtv = recording.getHdtv();
            }
            // The hdIcon view is shown only for an episodic recording that is not a repeat; the
            // dvrIcon view follows the HDTV flag.
            if (resolveStatus(repeat, episodic)) {
                rowHolder.hdIcon.setVisibility(View.VISIBLE);
            } else {
                rowHolder.hdIcon.setVisibility(View.GONE);
            }
            if (hdtv) {
                rowHolder.dvrIcon.setVisibility(View.VISIBLE);
            } else {
                rowHolder.dvrIcon.setVisibility(View.GONE);
            }
            rowHolder.subtitleText.setVisibility(View.GONE);

            // subtitle is the short visible text and subtitleDesc the spoken content description.
            // Season 3 with episode 7 gives seasonShort 3, episodeShort 7; with no season it gives
            // episodeShort 7 alone.
            String subtitle = "";
            String subtitleDesc = "";
            if (recording.hasSeasonNumber()) {
                subtitle = seasonShort + " " + recording.getSeasonNumber();
                subtitleDesc = season + " " + recording.getSeasonNumber();
            }
            if (recording.getEpisodeNums().isEmpty() || recording.getEpisodeNums().get(0) == null) {
                // nothing to do since there are not episode numbers
            } else {
                // A length above 2 is taken to mean the season part was written, so the episode is
                // appended after a comma instead of replacing it.
                if (subtitle.length() > 2) {
                    subtitle += ", " + episodeShort + " " + recording.getEpisodeNums().get(0);
                    subtitleDesc += ", " + episode + " " + recording.getEpisodeNums().get(0);
                } else {
                    subtitle = episodeShort + " " + recording.getEpisodeNums().get(0);
                    subtitleDesc = episode + " " + recording.getEpisodeNums().get(0);
                }
            }
            // Hidden when neither a season nor an episode number was found.
            if (!subtitle.equalsIgnoreCase("")) {
                rowHolder.subtitleText.setVisibility(View.VISIBLE);

                rowHolder.subtitleText.setText(subtitle);
                rowHolder.subtitleText.setContentDescription(subtitleDesc);
            } else {
                rowHolder.subtitleText.setVisibility(View.GONE);
            }
        }
        // Hidden first, so isShown is false and the check reduces to a channel with a logo index;
        // loadImage makes it visible again once a bitmap is ready.
        rowHolder.channelIcon.setVisibility(View.INVISIBLE);
        if (recording.hasChannel() && recording.getChannel().hasLogoIndex()
                && !rowHolder.channelIcon.isShown()) {
            loadChannelLogo(recording.getChannel(), rowHolder.channelIcon);
        }

        String title = AbstractActivity.translate(recordingFolderItem.getTitle());
        rowHolder.titleText.setText(title);

        // Without a start time the date and time views are left as they are.
        if (recordingFolderItem.hasStartTime()) {
            rowHolder.dateText.setText(DateTimeUtils.formatWeekdayAbbrev(recordingFolderItem
                    .getStartTime()));
            rowHolder.dateText.setContentDescription(DateTimeUtils
                    .formatWeekdayLong(recordingFolderItem.getStartTime()));
            rowHolder.timeText.setText(formatDate(recordingFolderItem.getStartTime()));
            rowHolder.timeText.setContentDescription(DateTimeUtils
                    .formatMonthDayMillis(recordingFolderItem.getStartTime().getTime()));
        }

        if (rowHolder.selectionBox != null) {
            if (selectionEnabled) {
                // Refreshes stateLayout on each bind so it matches selectedKeys even when nothing
                // changes below.
                updateEmptyState();
                // Set the visibility of the box to checked if in the group checked list or if in
                // the individual checked list AND the checked list isn't empty
                if (checkedGroupIds.contains(getGroupIdAt(groupPosition))) {
                    rowHolder.selectionBox.setChecked(true);
                    // Then add the checked items to the
                    // checked list
                    ArrayList<String> checklist;
                    if (checkedChildKeys.containsKey(getGroupIdAt(groupPosition))) {
                        checklist = checkedChildKeys.get(getGroupIdAt(groupPosition));
                        if (!checklist.contains(recording.getRecordingId())) {
                            checklist.add(recording.getRecordingId());

                            if (!selectedKeys.contains(recording.getRecordingId())) {
                                recordSelection(recording.getRecordingId(), groupPosition,
                                        childPosition);
                                updateEmptyState();
                            }
                        }
                        checkedChildKeys.put(getGroupIdAt(groupPosition), checklist);
                    } else {
                        // First child bound for this group: an empty checklist is made before
                        // adding to it.
                        checkedChildKeys.put(getGroupIdAt(groupPosition), new ArrayList<String>());
                        checklist = checkedChildKeys.get(getGroupIdAt(groupPosition));
                        if (!checklist.contains(recording.getRecordingId())) {
                            checklist.add(recording.getRecordingId());
                            if (!selectedKeys.contains(recording.getRecordingId())) {
                                recordSelection(recording.getRecordingId(), groupPosition,
                                        childPosition);
                                updateEmptyState();
                            }
                        }
                        checkedChildKeys.put(getGroupIdAt(groupPosition), checklist);
                    }
                } else {
                    // Other check boxes reset in case one has checked it off
                    // and then deselected it
                    if (checkedChildKeys.containsKey(getGroupIdAt(groupPosition))) {
                        // Group not checked: the child box follows the group's checklist, and
                        // selectedKeys is brought into line by adding a listed id or dropping an
                        // unlisted one.
                        if (checkedChildKeys.get(getGroupIdAt(groupPosition)).contains(
                                recording.getRecordingId())) {
                            if (!selectedKeys.contains(recording.getRecordingId())) {
                                recordSelection(recording.getRecordingId(), groupPosition,
                                        childPosition);
                                updateEmptyState();
                            }
                            rowHolder.selectionBox.setChecked(true);
                        } else {
                            if (selectedKeys.contains(recording.getRecordingId())) {
                                selectedKeys.remove(recording.getRecordingId());
                                updateEmptyState();
                            }
                            rowHolder.selectionBox.setChecked(false);
                        }
                    } else {
                        rowHolder.selectionBox.setChecked(false);
                    }
                }
                // The box is shown only in selection mode and is otherwise unchecked and hidden.
                rowHolder.selectionBox.setVisibility(View.VISIBLE);
            } else {
                rowHolder.selectionBox.setChecked(false);
                rowHolder.selectionBox.setVisibility(View.GONE);
            }
            // Replaced on each bind so a recycled row's listener carries the current positions and
            // recording.
            rowHolder.selectionBox.setOnClickListener(new ChildCheckboxListener(this,
                    groupPosition, recording, childPosition));
        }

        // Null and empty titles both keep the placeholder pane.
        if (recordingFolderItem.getTitle() == null) {
            rowHolder.switcher.setDisplayedChild(0);
        } else if (recordingFolderItem.getTitle().length() == 0) {
            rowHolder.switcher.setDisplayedChild(0);
        } else {
            rowHolder.switcher.setDisplayedChild(1);
        }
    }

    /**
     * Resolve status.
     * 
     * @param repeat the repeat
     * 
     * @param episodic the episodic
     * 
     * @return false for repeats, otherwise the episodic flag
     */
    private boolean resolveStatus(boolean repeat, boolean episodic) {
        // A repeat gives false; otherwise the episodic flag is returned. For example repeat false
        // with episodic true gives true, and repeat true gives false whatever episodic is.
        boolean showStatus = false;
        if (repeat) {
            showStatus = false;
        } else {
            showStatus = episodic;
        }
        return showStatus;
    }

    /**
     * Update empty state.
     */
    final void updateEmptyState() {

        // if nothing is selected, then make sure the bottom containers are not visible
        if (selectedKeys.isEmpty()) {
            // With nothing selected the bar is hidden and disk usage refreshed; with any selection
            // it is shown and the nav icons reset. Nothing happens while stateLayout is null.
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
                activity.refreshDiskUsage();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                activity.resetNavIcons();
            }
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.BaseExpandableListAdapter#getChildrenCount(int)
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // The duration field holds the folder item count set in buildGroup; unbound groups report
        // 0, so no child rows are asked for before group data exists.
        if (groupCache.containsKey(groupPosition)) {
            return getGroupData(groupPosition).getDuration();

        }
        return 0;
    }

    public MediaEntry getGroupData(int position) {
        return groupCache.get(position);
    }

    /**
     * @see android.widget.ListAdapter#isEmpty().
     * 
     * @return true, if successful
     */
    @Override
    public boolean isEmpty() {
        // Counts slots, so a list holding only the rental slot is not empty.
        return groupEntries.isEmpty();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ExpandableListAdapter#getGroupCount()
     */
    @Override
    public int getGroupCount() {
        // Includes the trailing rental slot when there is one.
        return groupEntries.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ExpandableListAdapter#getGroupId(int)
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ExpandableListAdapter#hasStableIds()
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.BaseExpandableListAdapter#isChildSelectable(int, int)
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * @see android.widget.ExpandableListAdapter#getGroupView.
     * 
     * @param groupPosition the group position
     * 
     * @param isExpanded the is expanded
     * 
     * @param convertView the convert view
     * 
     * @param parent the parent
     * 
     * @return the group view
     */

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            // Inflated without a parent, unlike child rows.
            v = inflater.inflate(R.layout.expandable_group_list, null);
        }
        GroupRowHolder rowHolder;
        // Same holder-in-tag scheme as child rows.
        if (v.getTag() == null) {
            rowHolder = new GroupRowHolder();
            rowHolder.switcher = (ViewSwitcher) v.findViewById(R.id.group_details_switcher);
            rowHolder.newIcon = (ImageView) v.findViewById(R.id.news);
            rowHolder.indicatorText = (TextView) v.findViewById(R.id.group_indicator);
            rowHolder.indicatorSecondText = (TextView) v.findViewById(R.id.group_indicator_second);
            rowHolder.channelIcon = (ImageView) v.findViewById(R.id.myshows_channel_icon);
            rowHolder.titleText = (TextView) v.findViewById(R.id.title);
            rowHolder.subtitleText = (TextView) v.findViewById(R.id.subtitle);
            rowHolder.dateText = (TextView) v.findViewById(R.id.date);
            rowHolder.timeText = (TextView) v.findViewById(R.id.time);
            rowHolder.subtitleFrame = (LinearLayout) v.findViewById(R.id.frame_subtitle);
            rowHolder.selectionBox = (CheckBox) v.findViewById(R.id.myshows_group_selection);
            rowHolder.groupListLayout = (LinearLayout) v.findViewById(R.id.group_list_layout);
            v.setTag(rowHolder);
        } else {
            rowHolder = (GroupRowHolder) v.getTag();
        }
        FlaggedLong value = groupEntries.get(groupPosition);
        if (value != null) {
            // The empty slot is the rental folder and is bound without cache data.
            if (value.isEmpty()) {
                bindGroupView(v, rowHolder, groupPosition, null, true);
            } else if (value.isPresent()) {
                Long recordingKey = value.getValue();
                if (recordingKey != null) {
                    // The id goes out as a one-element list; the cache key is its plain string, so
                    // id 12345 gives 12345.
                    ArrayList<Long> recordingIds = new ArrayList<Long>();
                    recordingIds.add(recordingKey);
                    String cacheKey = recordingIds.get(0) + "";
                    JsonModel modelEntry = cache.getEntry(cacheKey);
                    // Placeholder pane until bindGroup switches to details.
                    rowHolder.switcher.setDisplayedChild(0);
                    // Same duplicate guard and paging rule as child rows.
                    if (modelEntry == null || isGroupDeferred(groupPosition)) {
                        if (!requestedKeys.contains(cacheKey)) {
                            requestGroups(new ExpandableQueryHandler(this), recordingIds);
                        }
                    } else {
                        bindGroupView(v, rowHolder, groupPosition, modelEntry, false);
                    }
                }
            }
        }
        return v;
    }

    private void bindGroupView(View v, GroupRowHolder rowHolder, int groupPosition, JsonModel modelEntry, Boolean isEmpty) {
        MediaEntry cachedEntry = null;
        rowHolder.newIcon.setVisibility(View.GONE);
        // A stored entry is reused as is unless a recording list is passed, in which case the icon
        // logic below runs again.
        if (groupCache.containsKey(groupPosition) && !(modelEntry instanceof RecordingFolderItemList)) {
            cachedEntry = groupCache.get(groupPosition);
        } else {
            // The rental slot gets a made-up enabled entry with the localized folder name;
            // bindGroup draws enabled entries as plain folders with no count.
            if (isEmpty) {
                cachedEntry = new MediaEntry();
                cachedEntry.setEnabled(true);
                cachedEntry.setName(activity.getString(ResourceIds.RENTAL_FOLDER_NAME));
            } else if (modelEntry instanceof RecordingFolderItemList) {
                RecordingFolderItemList recordingGroupItem = (RecordingFolderItemList) modelEntry;
                // Keeps an entry that is already bound rather than rebuilding it from the list.
                cachedEntry = groupCache.containsKey(groupPosition) ? groupCache.get(groupPosition)
                        : buildGroup(recordingGroupItem);
                rowHolder.newIcon.setVisibility(View.GONE);
                if ((recordingGroupItem != null)
                        && (recordingGroupItem.getRecordingFolderItems() != null)
                        && !recordingGroupItem.getRecordingFolderItems().isEmpty()) {
                    RecordingFolderItem recordingItem = recordingGroupItem.getRecordingFolderItems()
                            .get(0);
                    if (recordingItem.hasRecordingForChildRecordingId()) {
                        ProgramEntry recording = recordingItem.getRecordingForChildRecordingId();
                        boolean repeat = false;
                        if (recording.hasRepeat()) {
                            repeat = recording.getRepeat();
                        }
                        boolean episodic = false;
                        if (recording.hasEpisodic()) {
                            episodic = recording.getEpisodic();
                        }
                        
                        // The new-episode icon is set only for single recordings (count 0 or
                        // less), on every bind from a recording list. It stays hidden for
                        // repeats, non-episodic items, unnamed entries and the welcome entry
                        // matched by name.
                        if (cachedEntry.getDuration() <= 0) {
                            if (resolveStatus(repeat, episodic)) {
                                if (cachedEntry.getName() != null) {
                                    rowHolder.newIcon
                                            .setVisibility(cachedEntry.getName()
                                                    .equalsIgnoreCase("Welcome to TiVo") ? View.GONE
                                                    : View.VISIBLE);
                                } else {
                                    rowHolder.newIcon.setVisibility(View.GONE);
                                }
                            } else {
                                rowHolder.newIcon.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // Stored so getGroupData, getChildrenCount and later binds see this entry.
            if (cachedEntry != null) {
                groupCache.put(groupPosition, cachedEntry);
            }
        }
        bindGroup(v, cachedEntry, groupPosition, rowHolder);
    }
    
    private String formatTimestamp(long timestamp) {
        return formatDate(new Date(timestamp));
    }

    /**
     * The calendar round trip gives the same millis as the Date; DateTimeUtils does the
     * formatting.
     */
    private String formatDate(Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return DateTimeUtils.formatDayMonthMillis(calendar.getTimeInMillis());
    }

    /**
     * True only with paging on and the position at or past groupLimit. For example, with
     * groupLimit 20 position 25 is deferred and position 5 is not; if groupLimit equals the group
     * count, the non-deferred path turns paging off.
     */
    private boolean isGroupDeferred(int position) {

        boolean result = false;
        if (pagingEnabled && groupLimit <= position) {
            result = true;
        } else if (groupLimit == getGroupCount()) {
            pagingEnabled = false;
        }
        return result;
    }

    /**
     * Same rule per child using childLimit and the group's child count. putChildIds resets
     * childLimit to 0, so with paging on every child position counts as deferred until childLimit
     * is raised.
     */
    private boolean isChildDeferred(int groupPosition, int position) {
        boolean result = false;
        if (pagingEnabled && childLimit <= position) {
            result = true;
        } else if (childLimit == getChildrenCount(groupPosition)) {
            pagingEnabled = false;
        }
        return result;
    }

    private void bindGroup(View v, MediaEntry cachedEntry, int groupPosition,
            GroupRowHolder rowHolder) {
        // The url field carries the recording status type string written by buildGroup.
        String iconSrcString = cachedEntry.getUrl();
        int newIconSrc = 0;
        // Visibility is reset each bind because rows are recycled and the branches below change
        // it.
        rowHolder.indicatorText.setVisibility(View.VISIBLE);
        rowHolder.indicatorSecondText.setVisibility(View.GONE);

        // Enabled entries (the rental slot) get a folder icon with no number.
        if (cachedEntry.getEnabled()) {
            newIconSrc = R.drawable.folder;
            
            applyBadge(newIconSrc, -1, rowHolder, cachedEntry);
            
        } else if (cachedEntry.getDuration() > 0 || isSuggestion(cachedEntry)) {
            newIconSrc = R.drawable.folder;
            if (cachedEntry.getFavorite()) {
                newIconSrc = R.drawable.icon_downloadingnowfolder;
                for (int s = 0; s < cachedEntry.getTags().size(); s++) {
                    String tag = (String) cachedEntry.getTags().get(s);
                    if ("stream".equals(tag)) {
                        newIconSrc = R.drawable.folder_rec;
                        rowHolder.indicatorText.setVisibility(View.GONE);
                        rowHolder.indicatorSecondText.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else if ("wishlist".equals(cachedEntry.getImageUrl())) {
                newIconSrc = R.drawable.folder_wishlist;
                rowHolder.indicatorText.setVisibility(View.GONE);
                rowHolder.indicatorSecondText.setVisibility(View.VISIBLE);
            }
            // The count passed is the item count, so applyBadge prints it.
            applyBadge(newIconSrc, cachedEntry.getDuration(), rowHolder, cachedEntry);
        } else {
            // A single recording gets its icon from the status string; unknown values and a
            // missing string fall back to on-disk.
            if (iconSrcString != null) {
                if (cachedEntry.getUrl().equals("inProgressRecording")) {
                    newIconSrc = R.drawable.recording_now_icon;
                } else if (cachedEntry.getUrl().equals("keepForever")) {
                    newIconSrc = R.drawable.icon_kuid;
                } else if (cachedEntry.getUrl().equals("expired")) {
                    newIconSrc = R.drawable.icon_24hr;
                } else if (cachedEntry.getUrl().equals("expiresSoon")) {
                    newIconSrc = R.drawable.icon_72hr;
                } else if (iconSrcString.equals("copyProtectedExpired")) {
                    newIconSrc = R.drawable.icon_24hrforced;
                } else if (iconSrcString.equals("copyProtectedExpiresSoon")) {
                    newIconSrc = R.drawable.icon_72hrforced;
                } else if (iconSrcString.equals("inProgressDownload")) {
                    newIconSrc = R.drawable.icon_downloadingnow;
                } else {
                    newIconSrc = R.drawable.icon_ondisk;
                }
                applyBadge(newIconSrc, -1, rowHolder, cachedEntry);
            } else {
                applyBadge(R.drawable.icon_ondisk, -1, rowHolder, cachedEntry);
            }
        }

        // A logo is loaded only for single recordings whose rule has a channel with a logo index;
        // isShown is false here after the INVISIBLE call.
        boolean logoText = false;
        rowHolder.channelIcon.setVisibility(View.INVISIBLE);
        if (cachedEntry.getRule() != null && cachedEntry.getRule().getChannel() != null) {
            logoText = true;
        }
        boolean logoImage = false;
        if (logoText && cachedEntry.getRule().getChannel().hasLogoIndex()
                && !rowHolder.channelIcon.isShown()) {
            logoImage = true;
        }

        if (logoText && cachedEntry.getDuration() <= 0 && logoImage) {
            loadChannelLogo(cachedEntry.getRule().getChannel(), rowHolder.channelIcon);
        }
        rowHolder.subtitleText.setVisibility(View.GONE);
        rowHolder.subtitleFrame.setVisibility(View.GONE);
        // Only single, non-suggestion recordings show a subtitle. One of 25 characters or more is
        // cut to its first 25 with ... added, so a 30-character subtitle shows 25 characters then
        // ...; decoding happens after the cut.
        if (cachedEntry.getRule() != null && cachedEntry.getRule().hasSubtitle()
                && cachedEntry.getDuration() <= 0 && !isSuggestion(cachedEntry)) {
            String subTitle = cachedEntry.getRule().getSubtitle();

            rowHolder.subtitleText.setVisibility(View.VISIBLE);
            rowHolder.subtitleFrame.setVisibility(View.VISIBLE);
            if (subTitle.length() >= 25) {
                String adjustedSubTitle = subTitle.substring(0, 25);
                rowHolder.subtitleText
                        .setText(UiUtils.decodeHtmlText(adjustedSubTitle) + "...");
            } else {
                rowHolder.subtitleText.setText(UiUtils.decodeHtmlText(subTitle));
            }
        }
        rowHolder.titleText.setText(UiUtils.decodeHtmlText(cachedEntry.getName()));

        // A timestamp of 0 means none was set, so both texts are blanked for recycled rows.
        if (cachedEntry.getTimestamp() != 0) {
            rowHolder.dateText.setText(DateTimeUtils.formatWeekdayAbbrevMillis(cachedEntry
                    .getTimestamp()));
            rowHolder.dateText.setContentDescription(DateTimeUtils
                    .formatWeekdayLongFromMillis(cachedEntry.getTimestamp()));
            rowHolder.timeText.setText(formatTimestamp(cachedEntry
                    .getTimestamp()));
            rowHolder.timeText.setContentDescription(DateTimeUtils
                    .formatMonthDayMillis(cachedEntry.getTimestamp()));
        } else {
            rowHolder.dateText.setText("");
            rowHolder.timeText.setText("");
        }

        // Overrides the decoded title for unnamed entries.
        if (cachedEntry.getName() == null || cachedEntry.getName().length() == 0) {
            rowHolder.titleText.setText("N/A");
        }

        // getGroupIdAt gives null for the rental slot, which HashMap takes as a key.
        if (!checkedChildKeys.containsKey(getGroupIdAt(groupPosition))) {
            checkedChildKeys.put(getGroupIdAt(groupPosition), new ArrayList<String>());
        }

        ProgramEntry rule = cachedEntry.getRule();
        // If selection is enabled, then set up the group checkboxes.
        if (selectionEnabled) {
            // In selection mode a tap on the whole row goes to GroupToggleListener.
            updateEmptyState();

            rowHolder.selectionBox.setVisibility(View.VISIBLE);
            v.setOnClickListener(new GroupToggleListener(this, groupPosition, cachedEntry));
        } else {
            // Track the expanded bundle group.
            if (activity.expandableList.isGroupExpanded(groupPosition)
                    && cachedEntry.getDuration() > 0) {

                expandedKeys.clear();

                if (!expandedKeys.contains(groupPosition + "")) {
                    expandedKeys.add(groupPosition + "");
                }
            } else {
                if (expandedKeys.contains(groupPosition + "")) {
                    expandedKeys.remove(groupPosition + "");
                }
            }
        }

        // The checkbox is only wired when the entry has a rule; its state follows checkedGroupIds.
        if ((rowHolder.selectionBox != null) && (rule != null)) {
            if (checkedGroupIds.contains(getGroupIdAt(groupPosition))) {
                rowHolder.selectionBox.setChecked(true);
            } else {
                rowHolder.selectionBox.setChecked(false);
            }
            rowHolder.selectionBox.setOnClickListener(new GroupCheckListener(this, groupPosition,
                    rule, cachedEntry));
        }
        rowHolder.groupListLayout.setBackgroundResource(R.drawable.action_menu_focus);
        // The selected group, if it has children, is highlighted and expanded once; refreshGroup
        // then passes it to the activity.
        if ((getSelectedGroup() != null) && (groupPosition == getSelectedGroup())
                && (cachedEntry != null) && (cachedEntry.getDuration() > 0)) {
            rowHolder.groupListLayout.setBackgroundResource(R.drawable.lowlight);
            if (activity.expandableList != null
                    && !activity.expandableList.isGroupExpanded(groupPosition)) {
                activity.expandableList.expandGroup(groupPosition);
                refreshGroup(groupPosition);
            }
        }
        // Details pane shown last, after every view has been filled.
        rowHolder.switcher.setDisplayedChild(1);
    }

    /**
     * Load channel logo.
     * 
     * @param channel the channel
     * 
     * @param newIcon the new icon
     */
    public void loadChannelLogo(Channel channel, ImageView newIcon) {
        // Only the low 16 bits of the logo index are used; for example 0x0001002A becomes 0x2A,
        // that is 42. A result of 0 loads nothing, leaving the view as the caller set it.
        Integer iconId = 0;
        
        if (channel.hasLogoIndex()) {
            iconId = channel.getLogoIndex();
            iconId = Integer.valueOf(iconId & 0xFFFF);
        }
        if (iconId > 0) {
            // The URL comes from the app settings, given the value from AbstractActivity.a and the
            // icon id; 30 is the largest bitmap size asked for.
            String imagePath = AppGlobals.getSettings().getImageUrl(AbstractActivity.a(activity), iconId);
            loadImage(imagePath, newIcon, 30);
        }
    }

    /**
     * Load image.
     * 
     * @param imageUri the image uri
     * 
     * @param imageView the image view
     * 
     * @param thumbnailSize the maximum bitmap size
     */
    private void loadImage(String imageUri, ImageView imageView, int thumbnailSize) {
        // A new task is made per call. A bitmap the task already holds is set at once and the view
        // made visible; otherwise the task runs in the background. If execution is rejected, the
        // task is cancelled and the view keeps its current state.
        BitmapLoadTask dlt = new BitmapLoadTask(activity.getCacheDir(), imageView);
        try {
            dlt.setMaxBitmapSize(thumbnailSize);
            if (!dlt.hasBitmap(imageUri)) {
                dlt.execute(imageUri);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(dlt.getBitmap(imageUri));
            }
        } catch (RejectedExecutionException ex) {
            dlt.cancel(true);
        }
    }
    
    /**
     * Checks if is suggestion.
     * 
     * @param cachedEntry the cached entry
     * 
     * @return true, if is suggestion
     */
    private boolean isSuggestion(MediaEntry cachedEntry) {
        // Needs both a zero item count and the folder type suggestion, in any letter case.
        return cachedEntry.getDuration() == 0
                && "suggestion".equalsIgnoreCase(cachedEntry.getImageUrl());
    }
    
    /**
     * Sets the icon as the background of both indicators, then the text. A count of 10 or more
     * with the recording-folder icon moves the text to the second indicator at size 12, so count
     * 12 shows 12 there. A count of 0 to 9 shows the number. A negative count, which callers pass
     * for plain icons, blanks both. The text printed is the entry's duration, not the count
     * argument.
     */
    private void applyBadge(int newIconSrc, int count, GroupRowHolder rowHolder, MediaEntry entry) {
        if (newIconSrc != 0) {
            rowHolder.indicatorText.setBackgroundResource(newIconSrc);
            rowHolder.indicatorSecondText.setBackgroundResource(newIconSrc);
        }
        if (rowHolder.indicatorText != null && rowHolder.indicatorSecondText != null) {
            if (count >= 10) {
                if (newIconSrc == R.drawable.folder_rec) {
                    rowHolder.indicatorText.setVisibility(View.GONE);
                    rowHolder.indicatorSecondText.setVisibility(View.VISIBLE);
                    rowHolder.indicatorSecondText.setTextSize(12);
                }
                rowHolder.indicatorSecondText.setText(entry.getDuration() + "");
                rowHolder.indicatorText.setText(entry.getDuration() + "");

            } else if (count >= 0) {
                rowHolder.indicatorText.setText(entry.getDuration() + "");
                rowHolder.indicatorSecondText.setText(entry.getDuration() + "");
            } else {
                rowHolder.indicatorText.setText("");
                rowHolder.indicatorSecondText.setText("");
            }
        }
        rowHolder.indicatorText.setTextColor(activity.getResources().getColor(R.color.black));
        rowHolder.indicatorSecondText.setTextColor(activity.getResources().getColor(R.color.black));
    }
    
    /**
     * Builds the group.
     * 
     * @param recordingGroup the recording group
     * 
     * @return the media entry
     */
    private MediaEntry buildGroup(RecordingFolderItemList recordingGroup) {
        // Each non-null item overwrites every field, so the last non-null item in the list decides
        // the result. The label is the folder item id used in child cache keys, and the fresh
        // entries map is where findChildItem stores children. A missing folder item count gives
        // duration 0, which bindGroup treats as a single recording.
        ArrayList<RecordingFolderItem> recordingItems = recordingGroup.getRecordingFolderItems();
        MediaEntry item = new MediaEntry();
        for (RecordingFolderItem recordingItem : recordingItems) {
            if (recordingItem != null) {
                item.setName(recordingItem.getTitle());
                item.setDuration(recordingItem.hasFolderItemCount() ? recordingItem.getFolderItemCount() : 0);
                if (recordingItem.hasStartTime()) {
                    item.setTimestamp(recordingItem.hasStartTime() ? recordingItem.getStartTime().getTime() : 0);
                }
                if (recordingItem.hasFolderInProgress()) {
                    item.setFavorite(recordingItem.getFolderInProgress());
                }
                if (recordingItem.hasRecordingStatusType()) {
                    item.setUrl(recordingItem.getRecordingStatusType().toString());
                }
                if (recordingItem.hasFolderType()) {
                    item.setImageUrl(recordingItem.getFolderType().toString());
                }
                List<String> folderTransportTypes = new ArrayList<String>();
                for (TransportType offerType : recordingItem.getFolderTransportTypes()) {
                    // Null transport types stay as null tags, so bindGroup's stream check compares
                    // them with equals on the literal.
                    folderTransportTypes.add(offerType != null ? offerType.toString() : null);
                }
                item.setTags(folderTransportTypes);
                ProgramEntry recording = recordingItem.getRecordingForChildRecordingId();
                if (recording != null) {
                    item.setRule(recording);
                }
                item.setLabel(recordingItem.getRecordingFolderItemId());
                item.setEntries(new HashMap<String, RecordingFolderItem>());
            }
        }
        return item;
    }

    /**
     * Select group.
     * 
     * @param selectedGroup the selected group
     */
    public void selectGroup(int selectedGroup) {
        // -1 marks no child selected; unlike selectChild this does not trigger a rebind.
        this.selectedChild = -1;
        this.selectedGroupIndex = selectedGroup;
    }

    /**
     * Select child.
     * 
     * @param selectedChild the selected child
     */
    public void selectChild(int selectedChild) {
        this.selectedGroupIndex = -1;
        this.selectedChild = selectedChild;
        notifyDataSetChanged();
    }

    /**
     * Request groups.
     * 
     * @param downloadHandler the download handler
     * 
     * @param recordingIds the recording ids
     */
    private void requestGroups(Handler downloadHandler, List<Long> recordingIds) {

        // Sends only while activeGroupRequests is 10 or less, so at most 11 can be counted at
        // once. A skipped call records nothing, so a later bind retries.
        if (recordingIds != null && recordingIds.size() > 0 && activeGroupRequests <= 10) {
            JsonModel request = null;
            // The request's sort field follows the activity: startTime when selected, title
            // otherwise.
            if (activity.sortField.equals("startTime")) {
                request = RecordingRequests.createRecordingListRequest(recordingIds, "startTime", AbstractActivity.a(activity));
            } else {
                request = RecordingRequests.createRecordingListRequest(recordingIds, "title", AbstractActivity.a(activity));
            }
            activeGroupRequests++;
            int requestId = new MrpcService(downloadHandler,
                    activity.getApplicationContext()).sendRequest(request,
                    786432, AbstractActivity.a(activity));

            // The key is the first id as a string, matching getGroupView's lookup; an existing
            // mapping for a reused request id is kept.
            String cacheKey = recordingIds.get(0) + "";
            if (!requestKeys.containsKey(requestId + "")) {
                requestKeys.put(requestId + "", cacheKey);
            }
            requestedKeys.add(cacheKey);
        }
    }

    final void refreshGroup(int position) {
        // The group must already be bound, since its label and entry are read from groupCache.
        activity.playShow(getGroupData(position).getLabel(), getGroupData(position), position);
    }

    private ArrayList<FlaggedLong> buildGroupEntries(List<Long> ids) {
        ArrayList<FlaggedLong> returnedIds = new ArrayList<FlaggedLong>();
        // Order is kept, so group position i matches groupIds index i.
        for (Long idObject : ids) {
            returnedIds.add(FlaggedLong.of(idObject));
        }
        // The rental slot is appended last, one position past the ids, where getGroupIdAt gives
        // null.
        if (AppGlobals.getSessionManager().hasRentalLibrary()) {
            returnedIds.add(FlaggedLong.empty());
        }
        return returnedIds;
    }

    /**
     * Request children.
     * 
     * @param downloadHandler the download handler
     * 
     * @param currentRecordingKey the current recording key
     * 
     * @param groupTitle the group title
     */
    private void requestChildren(Handler downloadHandler,
            long currentRecordingKey, String groupTitle) {
        // Key 0 means no child id was found and is not sent; the same cap of 10 counted requests
        // applies as for groups.
        if (currentRecordingKey != 0 && activeChildRequests <= 10) {
            ArrayList<Long> keys = new ArrayList<Long>();
            keys.add(currentRecordingKey);
            JsonModel request = null;

            activeChildRequests++;
            if (activity.sortField.equals("startTime")) {
                request = RecordingRequests.createRecordingBatchRequest(keys, groupTitle,
                        "startTime", AbstractActivity.a(activity));
            } else {
                request = RecordingRequests.createRecordingBatchRequest(keys, groupTitle, "title", AbstractActivity.a(activity));
            }
            MrpcService service = new MrpcService(downloadHandler,
                    activity.getApplicationContext());
            // Same key format as getChildView and findChildItem, so the response can be matched
            // back to the row.
            String cacheKey = currentRecordingKey + "_" + groupTitle + "_CHILDREN";
            int requestId = service.sendRequest(request, 786432, AbstractActivity.a(activity));
            if (!requestKeys.containsKey(requestId + "")) {
                requestKeys.put(requestId + "", cacheKey);
            }
            requestedKeys.add(cacheKey);
        }
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    /**
     * Gets the group id at.
     * 
     * @param groupPosition the group position
     * 
     * @return the group id at
     */
     public Long getGroupIdAt(int groupPosition) {
         // Null for any position outside groupIds, including the rental slot; with 3 ids, position
         // 3 gives null.
         return !groupIds.isEmpty()
                 && (groupPosition >= 0 && groupPosition < groupIds.size()) ? groupIds
                 .get(groupPosition)
                 : null;
     }

     public void setSelectedGroup(Integer position) {
         this.selectedGroup = position;
     }

     public Integer getSelectedGroup() {
         return selectedGroup;
     }

     /**
     * Put child ids.
     * 
     * @param groupId the group id
     * 
     * @param response the response
     */
     public void putChildIds(Long groupId, List<Long> response) {
         // Replaces any earlier list for the group and resets childLimit, so paged children start
         // from 0 again.
         childIdsByGroup.put(groupId, response);
         childLimit = 0;
     }
     
     final void recordSelection(String recordingId, int groupPosition, int childPosition) {
         // Added with no duplicate check; the callers in this class check selectedKeys first.
         selectedKeys.add(recordingId);
       
         // For a deletable recording, position 0 stores the group entry and clears the child map,
         // and other positions store the child item and clear the group map. A non-deletable id is
         // removed from both maps but stays in selectedKeys.
         if (activity.isShowDeletable(recordingId)) {
             if (childPosition == 0) {
                 groupsByKey.put(recordingId, getGroupData(groupPosition));
                 childrenByKey.clear();
             } else {
                 childrenByKey
                         .put(recordingId, findChildItem(groupPosition, childPosition));
                 groupsByKey.clear();
             }
         } else {
             if (groupsByKey.containsKey(recordingId)) {
                 groupsByKey.remove(recordingId);
             }
             if (childrenByKey.containsKey(recordingId)) {
                 childrenByKey.remove(recordingId);
             }

         }
     }
}

/*
 * Channel search screen. Text typed into the search field filters the current channel list, and
 * recent searches from the database are listed when the screen opens. Listener classes attached in
 * initContent call back through the static accessors, for example filterChannelsFor from the text
 * watcher. The static lastChannelKeys outlives each instance and holds the previous and current
 * selected device, so the recent-name cache is cleared after a device switch. The soft keyboard is
 * forced up when the window gains focus with the drawer closed, and is hidden on pause and stop.
 */
package com.jaltetec.android.view.guide;

import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.widget.ListViewFadingEdge;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.ChannelManager;
import unnamed.Channel;
import unnamed.UiUtils;
import unnamed.DeliveryType;
import unnamed.DeviceInfo;
import unnamed.DeviceRecord;
import unnamed.FontManager;
import unnamed.ResourceIds;
import unnamed.SearchChannelFocusListener;
import unnamed.SearchChannelItemClickListener;
import unnamed.ChannelSearchClearClickListener;
import unnamed.ChannelSearchKeyListener;
import unnamed.ChannelSearchScrollListener;
import unnamed.SearchTextClickListener;
import unnamed.SearchChannelTextWatcher;
import unnamed.RecentChannelItemClickListener;
import unnamed.RecentChannelItemLongClickListener;
import unnamed.SearchChannelItemLongClickListener;
import unnamed.ChannelSearchAdapter;
import unnamed.MainDatabase;
import unnamed.UiUtils2;

public class SearchChannelActivity extends AbstractActivity {
    /**
     * Window of exactly two entries once resetNavIcons has run: index 0 is the previously selected
     * device and index 1 the current one.
     */
    private static final List<DeviceRecord> lastChannelKeys = new ArrayList<DeviceRecord>();
    private EditText searchInput;
    private ChannelSearchAdapter resultAdapter;
    private ListViewFadingEdge resultList;
    private TextView notFoundText;
    private TextView recentLabel;
    private LinkedList<DeviceInfo> recentSearches;
    private ImageView clearButton;
    private int channelFilterId;
    private ImageView divider;
    private InputMethodManager inputManager;
    private MultiDirectionSlidingDrawer drawer;
    /**
     * Names of recent searches used by isRecent; cleared by refreshDiskUsage only when the
     * selected device changed.
     */
    private List<String> recentNames = new ArrayList<String>();

    /**
     * Static accessors let listener classes outside this class read and drive its private state.
     */
    public static EditText getSearchInput(SearchChannelActivity activity) {
        return activity.searchInput;
    }

    public static ImageView getClearButton(SearchChannelActivity activity) {
        return activity.clearButton;
    }

    public static TextView getNotFoundText(SearchChannelActivity activity) {
        return activity.notFoundText;
    }

    public static InputMethodManager getInputManager(SearchChannelActivity activity) {
        return activity.inputManager;
    }

    public static int getFilterId(SearchChannelActivity activity) {
        return activity.channelFilterId;
    }

    public static LinkedList<DeviceInfo> getRecentSearches(SearchChannelActivity activity) {
        return activity.recentSearches;
    }

    public static boolean containsRecent(SearchChannelActivity activity, DeviceInfo di) {
        return activity.isRecent(di);
    }

    public static void filterChannelsFor(SearchChannelActivity activity, String filter) {
        activity.filterChannels(filter);
    }

    /**
     * Lists the recent searches again.
     */
    public static void callOnDestroy(SearchChannelActivity activity) {
        activity.refreshDiskUsage();
    }

    @Override
    public String getScreenName() {
        return "searchChannel";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.find_channel;
    }

    @Override
    protected void initContent() {
        initNavigation();
        setupSlidingMenu();
        // Without this extra, channelFilterId stays 0, the unfiltered list.
        if(getIntent().hasExtra("channelFilterId")) {
            channelFilterId = getIntent().getExtras().getInt("channelFilterId");
        }
        selectedTab = R.layout.find_channel;
        notFoundText = (TextView) findViewById(R.id.search_not_found);
        notFoundText.setText(getString(ResourceIds.NO_SEARCH_RESULTS_FOUND));
        searchInput = (EditText) findViewById(R.id.auto_complete_text);
        searchInput.setHint(getString(ResourceIds.SEARCH_BY_FILTER));
        Typeface typeface = Typeface.create(FontManager.getStandardTypeface(), Typeface.NORMAL);
        searchInput.setTypeface(typeface);
        searchEditText = searchInput;
        resultList = (ListViewFadingEdge) findViewById(R.id.listview_search);
        resultList.setSelector(R.drawable.action_menu_focus);
        resultList.setDivider(null);
        clearButton = (ImageView) findViewById(R.id.x_icon_channel);
        recentLabel = (TextView) findViewById(R.id.recent_text);
        recentLabel.setText(getString(ResourceIds.RECENT_SEARCHES));
        divider = (ImageView) findViewById(R.id.hr_divider);
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.setOnFocusChangeListener(new SearchChannelFocusListener(this));
        searchInput.addTextChangedListener(new SearchChannelTextWatcher(this));
        searchInput.setOnClickListener(new SearchTextClickListener(this));
        searchInput.setOnKeyListener(new ChannelSearchKeyListener(this));
        // resetNavIcons must run before refreshDiskUsage, which reads both entries of
        // lastChannelKeys.
        UiUtils2.checkDeviceNameChange(this);
        resetNavIcons();
        refreshDiskUsage();
    }

    /**
     * Shows the clear button with its listener while the field has text; when the field is empty,
     * hides the button and the progress indicator.
     */
    public void onStepCancelled() {
        if(searchInput.getText().toString().length() != 0) {
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setOnClickListener(new ChannelSearchClearClickListener(this));
        } else {
            clearButton.setVisibility(View.INVISIBLE);
            setProgressVisible(false);
        }
    }

    /**
     * Matches case-insensitive substrings of the call sign, number or name, or the exact "number
     * callsign" form. Example: "abc" matches call sign WABC, and "7 wabc" matches number 7 with
     * call sign WABC. A blank or whitespace-only filter hides the results. The not-found text is
     * hidden on the first match and shown when nothing matches or no channels exist.
     */
    private void filterChannels(final String filter) {
        recentLabel.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        searchInput.setCursorVisible(true);
        final List<Channel> filtered = new ArrayList<Channel>();
        if (filter.trim().length() != 0) {
                if (ChannelManager.hasChannels(getSubtitle(),channelFilterId)) {
                    for (final Channel c : ChannelManager.getChannelList(getSubtitle(), channelFilterId)) {
                        final String callSign = c.getCallSign();
                        final String channelNumber = c.getChannelNumber();
                        final String name = c.getName();
                        final String shortChannel = channelNumber + " " + callSign;
                        if ((callSign != null && callSign.toLowerCase().contains(filter.toLowerCase()))
                                || (channelNumber != null && channelNumber.toLowerCase().contains(filter.toLowerCase()))
                                || (name != null && name.toLowerCase().contains(filter.toLowerCase()))
                                || shortChannel.equalsIgnoreCase(filter)) {
                            filtered.add(c);
                            notFoundText.setVisibility(View.GONE);
                        }
                    }
                    if (!filtered.isEmpty()) {
                        resultAdapter = new ChannelSearchAdapter(SearchChannelActivity.this, filtered);
                        resultList.setAdapter(resultAdapter);
                        resultList.setVisibility(View.VISIBLE);
                        resultList.setOnScrollListener(new ChannelSearchScrollListener(this));
                        resultList.setOnItemClickListener(new SearchChannelItemClickListener(this));
                        resultList.setLongClickable(true);
                        resultList.setOnItemLongClickListener(new SearchChannelItemLongClickListener(this));
                    } else {
                        resultList.setVisibility(View.GONE);
                        notFoundText.setVisibility(View.VISIBLE);
                    }
                } else {
                    notFoundText.setVisibility(View.VISIBLE);
                }
        } else {
            resultList.setVisibility(View.GONE);
            setProgressVisible(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the keyboard from reappearing when the screen returns.
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Gaining focus with the drawer closed sets the always-visible input mode and forces the
     * keyboard up; losing focus sets the hidden mode.
     */
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        if (hasFocus) {
            if (!drawer.isOpened()) {
                getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                inputManager.showSoftInputFromInputMethod(searchInput.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED);
            }
        } else {
            getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (inputManager.isActive() == true) {
                inputManager.showSoftInputFromInputMethod(searchInput.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * Turns each stored recent search into a Channel: name to number, port to logo index, serial
     * to name, model to call sign, and address to source type through DeliveryType.fromName.
     * addFirst reverses the stored order, so the last stored search is listed first.
     */
    private void refreshDiskUsage() {
        recentSearches = MainDatabase.getExistingInstance().getSearchChannels();
        // Clears the cached names when the selected device differs between this and the previous
        // initContent.
        if (lastChannelKeys.get(0) != null && lastChannelKeys.get(1) != null) {
            if (!lastChannelKeys.get(0).equals(lastChannelKeys.get(1))) {
                recentNames.clear();
            }
        }
        if (UiUtils.isNotEmpty(recentSearches)) {
            recentLabel.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            searchInput.setCursorVisible(false);
            fitRecentText(ResourceIds.RECENT_SEARCHES);
            final LinkedList<Channel> list = new LinkedList<Channel>();
            for (final DeviceInfo chanSearch : recentSearches) {
                final Channel chan = new Channel();
                chan.setChannelNumber(chanSearch.getName());
                chan.setLogoIndex(chanSearch.getPort());
                chan.setName(chanSearch.getSerial());
                chan.setCallSign(chanSearch.getModel());
                if (chanSearch.getAddress() != null) {
                    chan.setSourceType(DeliveryType.fromName(chanSearch.getAddress()));
                }
                list.addFirst(chan);
                recentNames.add(chanSearch.getName());
            }
            resultAdapter = new ChannelSearchAdapter(SearchChannelActivity.this, list, true);
            resultList.setAdapter(resultAdapter);
            resultList.setVisibility(View.VISIBLE);
            resultList.setOnItemClickListener(new RecentChannelItemClickListener(SearchChannelActivity.this, list));
            resultList.setLongClickable(true);
            resultList.setOnItemLongClickListener(new RecentChannelItemLongClickListener(SearchChannelActivity.this));
        } else {
            resultList.destroyDrawingCache();
            resultList.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the recent searches and adds their names to recentNames before checking whether di's
     * name is among them.
     */
    private boolean isRecent(final DeviceInfo di){
        recentSearches = MainDatabase.getExistingInstance().getSearchChannels();
        for (int i = 0; i < recentSearches.size(); i++) {
                recentNames.add(recentSearches.get(i).getName());
        }
        return recentNames.contains(di.getName()) ;
    }

    /**
     * Shifts the two-entry window: the first call stores the current device twice, and later calls
     * drop the oldest entry and append the current device.
     */
    private void resetNavIcons() {
        final MainDatabase database = MainDatabase.getInstance(this);
        if (lastChannelKeys.isEmpty()) {
            lastChannelKeys.add(database.getSelectedDevice());
            lastChannelKeys.add(database.getSelectedDevice());
        } else {
            lastChannelKeys.remove(0);
            lastChannelKeys.add(database.getSelectedDevice());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.CHANNEL_SEARCH);
    }
}

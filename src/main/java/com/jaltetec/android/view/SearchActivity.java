/*
 * Runs the search screen: a text field whose keyword is sent as a search request, and one list
 * that shows either results or recent searches. initContent finds the views, loads saved recent
 * searches from the main database, and installs the list adapter and listeners. A search first
 * checks a static keyword cache. A miss sends a request through a lazily created service, and a
 * hit goes straight to handleResults, which shows the items or falls back to the recent list.
 * Opening a program, person or series builds a SearchCriteria entry that is prepended to the
 * stored recent list. Listener and handler classes reach the private state through the static
 * accessors.
 */
package com.jaltetec.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.widget.ListViewFadingEdge;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.Category;
import unnamed.Collection2;
import unnamed.CollectionType;
import unnamed.Content;
import unnamed.FontManager;
import unnamed.JsonModel;
import unnamed.MaxLengthDialogClickListener;
import unnamed.MrpcService;
import unnamed.Member;
import unnamed.Person;
import unnamed.PreferenceStore;
import unnamed.ProgramPopup;
import unnamed.ProgramUtils;
import unnamed.RequestBuilder;
import unnamed.ResourceIds;
import unnamed.SearchButtonClickListener;
import unnamed.SearchClearClickListener;
import unnamed.SearchCriteria;
import unnamed.SearchFocusClickListener;
import unnamed.SearchEnterKeyListener;
import unnamed.SearchPopupDialog;
import unnamed.SearchResultAdapter;
import unnamed.SearchResultClickListener;
import unnamed.RecentSearchClickListener;
import unnamed.SearchResultHandler;
import unnamed.SearchResultLongClickListener;
import unnamed.RecentSearchLongClickListener;
import unnamed.SearchScrollListener;
import unnamed.SearchTextWatcher;
import unnamed.MainDatabase;
import unnamed.UiUtils;
import unnamed.UiUtils2;
import unnamed.UnifiedItemList;
import unnamed.WishListClickListener;

public class SearchActivity extends AbstractActivity {

    /**
     * Static and keyed by keyword, so it outlives any single activity instance. performSearch only
     * reads it, and this class adds no entries itself.
     */
    private static Map<String, JsonModel> searchCache = new HashMap<String, JsonModel>();

    private EditText searchEdit;
    private String keyword;
    private ListViewFadingEdge programList;
    /**
     * Index into the adapter that resetNavIcons uses to pick the recent search to reopen. It is
     * set from outside through setSelectedPosition.
     */
    private int selectedPosition;
    /**
     * Created on the first cache miss and reused afterwards, so its SearchResultHandler keeps the
     * keyword it was built with.
     */
    private MrpcService searchTask;
    private SearchResultAdapter resultAdapter;

    private ImageView clearButton;
    private ImageView searchButton2;
    private InputMethodManager inputMethodManager;
    private TextView notFoundText;

    private MultiDirectionSlidingDrawer drawer;
    /**
     * Id returned by the last sendRequest call, exposed through getRequestId.
     */
    private int requestId;
    private ImageView progressIcon;

    /**
     * Newest entry first. initContent and each addRecentSearch replace it with the database's
     * list, so this empty list remains only when the database supplies none.
     */
    private LinkedList<SearchCriteria> recentSearches = new LinkedList<SearchCriteria>();
    private boolean searchSubmitted = false;

    /**
     * Titles and ids collected for isDuplicate. showRecentList and addRecentSearch append to them
     * on every call, and nothing here clears them, so they can hold repeats.
     */
    private List<String> recentKeywords = new ArrayList<String>();
    private List<String> recentIds = new ArrayList<String>();

    /**
     * Channel number of the last result whose first offer group had an example. A later result
     * without one reuses this value as its age rating.
     */
    private String lastImageUrl = "";
    private TextView recentText;
    private ImageView hrDivider;

    private boolean ready = false;
    /**
     * Set when a popup opens. While it is true, regaining window focus does not force the keyboard
     * up, and this class never sets it back to false.
     */
    private boolean popupShowing = false;
    private boolean blockBack = false;

    /**
     * performSearch sets this to true, and onResume sets it to false before restoring the saved
     * keyword. performSearch moves and hides the cursor only while it is still false.
     */
    private boolean ignoreTextChange;

    /**
     * Static accessors let listener, handler and timer classes outside this class read and drive
     * its private state.
     */
    public static Map<String, JsonModel> getSearchCache() {
        return searchCache;
    }

    public static EditText getSearchEdit(SearchActivity activity) {
        return activity.searchEdit;
    }

    public static String getKeyword(SearchActivity activity) {
        return activity.keyword;
    }

    public static void setKeyword(SearchActivity activity, String keyword) {
        activity.keyword = keyword;
    }

    public static ListViewFadingEdge getProgramList(SearchActivity activity) {
        return activity.programList;
    }

    public static int getSelectedPosition(SearchActivity activity) {
        return activity.selectedPosition;
    }

    public static void setSelectedPosition(SearchActivity activity, int position) {
        activity.selectedPosition = position;
    }

    public static SearchResultAdapter getResultAdapter(SearchActivity activity) {
        return activity.resultAdapter;
    }

    public static ImageView getClearButton(SearchActivity activity) {
        return activity.clearButton;
    }

    public static InputMethodManager getInputMethodManager(SearchActivity activity) {
        return activity.inputMethodManager;
    }

    public static TextView getNotFoundText(SearchActivity activity) {
        return activity.notFoundText;
    }

    public static TextView getRecentText(SearchActivity activity) {
        return activity.recentText;
    }

    public static ImageView getHrDivider(SearchActivity activity) {
        return activity.hrDivider;
    }

    public static int getRequestId(SearchActivity activity) {
        return activity.requestId;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers show up in
     * showOfflineNav.
     */
    public static LinkedList<SearchCriteria> getRecentSearches(SearchActivity activity) {
        return activity.recentSearches;
    }

    public static boolean isReady(SearchActivity activity) {
        return activity.ready;
    }

    public static void setReady(SearchActivity activity, boolean ready) {
        activity.ready = ready;
    }

    public static boolean isIgnoreTextChange(SearchActivity activity) {
        return activity.ignoreTextChange;
    }

    public static void performSearchFor(SearchActivity activity, String keyword) {
        activity.performSearch(keyword);
    }

    public static void showSearchResults(SearchActivity activity, UnifiedItemList result) {
        activity.handleResults(result);
    }

    public static void showRecentSearches(SearchActivity activity, List<SearchCriteria> recentSearchList) {
        activity.showRecentList(recentSearchList);
    }

    /**
     * Redraws the result list.
     */
    public static void refreshResults(SearchActivity activity) {
        activity.clearGuideState();
    }

    public static AlertDialog showAlertDialog(SearchActivity activity, int title, int message, Editable editable) {
        return activity.buildAlertDialog(title, message, editable);
    }

    /**
     * These record the opened result as a recent search.
     */
    public static void showProgramResult(SearchActivity activity, Collection2 result) {
        activity.buildProgramEntry(result);
    }

    public static void showPersonResult(SearchActivity activity, Person person) {
        activity.buildPersonEntry(person);
    }

    public static void showSeriesResult(SearchActivity activity, Content result) {
        activity.buildSeriesEntry(result);
    }

    @Override
    public String getScreenName() {
        return "search";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search;
    }

    @Override
    protected void initContent() {
        // Order matters. findViews must run before any view field is touched, and
        // registerRingerReceiver installs the adapter that showRecentList may later replace.
        selectedTab = R.id.layout_search;
        initNavigation();
        setupSlidingMenu();
        findViews();
        searchButton2.setImageResource(R.drawable.icon_search_off);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        UiUtils2.checkDeviceNameChange(this);

        // Saved searches are used only when a database instance exists and it returns a list.
        if (null != MainDatabase.getExistingInstance()
                && null != MainDatabase.getExistingInstance().getSearchKeys()) {
            recentSearches = MainDatabase.getExistingInstance().getSearchKeys();
        }

        registerRingerReceiver();
        if (null != recentSearches) {
            // With saved entries, the recent list is shown and the cursor is parked at the end of
            // the text and hidden.
            if (recentSearches.size() != 0) {
                showRecentList(recentSearches);
                searchEdit.setSelection(searchEdit.getText().length());
                searchEdit.setCursorVisible(false);
            }
        } else {
            searchEdit.setCursorVisible(true);
        }
        // Adds the text watcher, the enter-key listener and the click listener to the field. The
        // next call wires the search icon.
        requestBackgroundUpdates();
        unregisterReceivers();
    }

    /**
     * Starts with an adapter that has no items, then binds the result listeners to it.
     */
    private void registerRingerReceiver() {
        resultAdapter = new SearchResultAdapter(this, null);
        programList.setAdapter(resultAdapter);

        onStepCancelled();
    }

    /**
     * Binds the result-list scroll, click and long-click listeners and the clear button's
     * listener. displayResults calls this again so these listeners replace the recent-search ones
     * set by showRecentList.
     */
    public void onStepCancelled() {

        programList.setOnScrollListener(new SearchScrollListener(this));
        programList.setOnItemClickListener(new SearchResultClickListener(this));
        programList.setOnItemLongClickListener(new SearchResultLongClickListener(this));

        clearButton.setOnClickListener(new SearchClearClickListener(this));
    }

    private void unregisterReceivers() {
        progressIcon.setOnClickListener(new SearchButtonClickListener(this));
    }

    private void requestBackgroundUpdates() {
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        searchEdit.setOnKeyListener(new SearchEnterKeyListener(this));

        searchEdit.setOnClickListener(new SearchFocusClickListener(this));
    }

    /**
     * Shows the dialog at once. It cannot be cancelled, and its only button is OK, handled by
     * MaxLengthDialogClickListener with the given editable.
     */
    private AlertDialog buildAlertDialog(int title, int message, Editable editable) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(
                false).setNegativeButton(android.R.string.ok,
                new MaxLengthDialogClickListener(this, editable)).show();
    }

    private void findViews() {
        notFoundText = (TextView) findViewById(R.id.search_not_found);
        recentText = (TextView) findViewById(R.id.recent_text);
        searchEdit = (EditText) findViewById(R.id.search_edit_text);

        Typeface type1 = Typeface.create(FontManager.getStandardTypeface(), Typeface.NORMAL);
        searchEdit.setTypeface(type1);

        // Assigns the same field to searchEditText, which is not declared in this class.
        searchEditText = searchEdit;
        // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard offers a Done action.
        searchEdit.setImeOptions(6);
        programList = (ListViewFadingEdge) findViewById(R.id.listview_search_program);
        programList.setSelector(R.drawable.action_menu_focus);
        clearButton = (ImageView) findViewById(R.id.x_icon_search);
        searchButton2 = (ImageView) findViewById(R.id.button_search);
        drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);
        progressIcon = (ImageView) findViewById(R.id.icon_searchProgram);
        hrDivider = (ImageView) findViewById(R.id.hr_divider);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On gaining focus, the keyboard is forced up only while the drawer is closed and no popup
        // is showing.
        if (hasFocus) {
            if (!drawer.isOpened()) {
                if (!popupShowing) {
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    inputMethodManager.showSoftInputFromInputMethod(searchEdit
                            .getApplicationWindowToken(), InputMethodManager.SHOW_FORCED);
                }
            }
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (inputMethodManager.isActive()) {
                inputMethodManager.showSoftInputFromInputMethod(searchEdit
                        .getApplicationWindowToken(), InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * The clear button is visible whenever the field has text. An empty field hides both the clear
     * button and the progress indicator.
     */
    public void refreshDiskUsage() {
        if (searchEdit.getText().toString().length() != 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.INVISIBLE);
            setProgressVisible(false);
        }
    }

    /**
     * Example: a first search for "news" misses the cache, creates the service, sends the request
     * and shows progress. A keyword already in the cache skips the network and renders the cached
     * list, but only if the cached value is a UnifiedItemList; other JsonModel types are ignored.
     */
    private void performSearch(String keyword) {
        searchSubmitted = true;
        if (!ignoreTextChange) {
            searchEdit.setSelection(searchEdit.getText().length());
            searchEdit.setCursorVisible(false);
        }
        // Stays true until onResume clears it, so the cursor step above runs only on the first
        // search after a resume.
        ignoreTextChange = true;

        if (!searchCache.containsKey(keyword)) {
            if (null == searchTask) {
                searchTask = new MrpcService(new SearchResultHandler(this, keyword),
                        SearchActivity.this);
            }
            startSearch(keyword);
            setProgressVisible(true);
        } else {
            JsonModel cachedimjson = searchCache.get(keyword);
            if (cachedimjson instanceof UnifiedItemList) {
                handleResults((UnifiedItemList) cachedimjson);
            }
        }
    }

    public void startSearch(String keywrd) {
        // Requests up to 50 results for the keyword on the current bodyId, and keeps the id of the
        // sent request.
        JsonModel request = RequestBuilder.searchRequest(keywrd, bodyId, 50);
        requestId = searchTask.sendRequest(request, 983040, getSubtitle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void createWatchNowItem() {
        // Uses the same request code as startSearch, then redraws the list.
        sendSimpleRequest(983040);
        clearGuideState();
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void clearGuideState() {
        // The adapter is null only before registerRingerReceiver has run.
        if (null != resultAdapter) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides progress, the not-found text and the recent header, then loads the items into
     * resultAdapter. resultAdapter is whichever adapter registerRingerReceiver or showRecentList
     * assigned last. Finally it shows the list and rebinds the result listeners.
     */
    private void displayResults(UnifiedItemList result) {
        setProgressVisible(false);
        notFoundText.setVisibility(View.GONE);
        recentText.setVisibility(View.GONE);
        hrDivider.setVisibility(View.GONE);
        resultAdapter.setMovies(result.getUnifiedItems());
        createWatchNowItem();
        programList.setVisibility(View.VISIBLE);
        onStepCancelled();
    }

    /**
     * Opens the popup that matches the clicked item's type and records the item as a recent
     * search. A Collection2 gets a recording-only program popup without options. A Person gets the
     * wishlist popup, shown only when reconnect is allowed. A Content gets a program popup with
     * options. Any other type only sets popupShowing.
     */
    public void updateDiskUsageUi(JsonModel msg) {
        popupShowing = true;
        if (msg instanceof Collection2) {
            popupDialog = new ProgramPopup(this);
            popupDialog.sessionKey = bodyId;
            dispatchEvent(R.raw.updown_2);
            popupDialog.isRecordingOnly = true;
            Collection2 collection = (Collection2) msg;
            popupDialog.collectionId = collection.getToken();
            popupDialog.headerTitle = collection.getTitle();
            popupDialog.showOptions = false;
            // The channel comes from the first offer group's example, and only when such an
            // example exists.
            if (!collection.getBroadbandOfferGroupsForContent().isEmpty()
                    && ((Member) collection.getBroadbandOfferGroupsForContent().get(0))
                            .hasExample()) {
                popupDialog.channelId = ((Member) collection.getBroadbandOfferGroupsForContent()
                        .get(0)).getExample().getChannel().getChannelNumber();
            }
            buildProgramEntry(collection);
            popupDialog.show();
        } else if (msg instanceof Person) {
            Person person = (Person) msg;
            String fullName = buildPersonName(person);
            if (isReconnectAllowed()) {
                showPopup(fullName, this, person, bodyId, null);
            }
            // The person is recorded even when the popup was not shown.
            buildPersonEntry((Person) msg);
        } else if (msg instanceof Content) {
            popupDialog = new ProgramPopup(this);
            popupDialog.sessionKey = bodyId;
            dispatchEvent(R.raw.updown_2);
            popupDialog.isRecordingOnly = false;
            Content content = (Content) msg;
            popupDialog.contentId = content.getContentId();
            popupDialog.headerTitle = content.getTitle();
            popupDialog.showOptions = true;
            if (!content.getBroadcastOfferGroupsForContent().isEmpty()
                    && ((Member) ((Content) msg).getBroadcastOfferGroupsForContent().get(0))
                            .hasExample()) {
                popupDialog.channelId = ((Member) ((Content) msg)
                        .getBroadcastOfferGroupsForContent().get(0)).getExample().getChannel()
                        .getChannelNumber();
            }
            buildSeriesEntry(content);
            popupDialog.show();
        }
    }

    /**
     * Missing name parts become empty strings but both separating spaces stay. For example, first
     * "Ann" and last "Lee" with no middle name give "Ann", two spaces, then "Lee".
     */
    private String buildPersonName(Person msg) {
        String firstName = "";
        String midName = "";
        String lastName = "";
        if (msg.hasFirst()) {
            firstName = msg.getFirst();
        }
        if (msg.hasMiddle()) {
            midName = msg.getMiddle();
        }
        if (msg.hasLast()) {
            lastName = msg.getLast();
        }
        return new StringBuffer().append(firstName).append(" ").append(midName).append(" ").append(
                lastName).toString();
    }

    /**
     * Reopens a recent search. The item at selectedPosition is read as a SearchCriteria. Its
     * channel field holds the kind ("Collection", "person" or "series", matched ignoring case), as
     * written by the build entry methods. Its network field holds the collection or content id.
     */
    public void resetNavIcons() {
        popupShowing = true;
        SearchCriteria searchElement = (SearchCriteria) resultAdapter
                .getItem(this.selectedPosition);
        if (searchElement.getChannel().equalsIgnoreCase("Collection")) {
            popupDialog = new ProgramPopup(this);
            popupDialog.sessionKey = bodyId;
            dispatchEvent(R.raw.updown_2);
            popupDialog.collectionId = searchElement.getNetwork();
            popupDialog.headerTitle = searchElement.getTitle();
            popupDialog.showOptions = false;
            popupDialog.show();
        } else if (searchElement.getChannel().equalsIgnoreCase("person")) {
            if (isReconnectAllowed()) {
                showPopup(searchElement.getTitle(), tivoApplication, null, bodyId, searchElement);
            }
        } else if (searchElement.getChannel().equalsIgnoreCase("series")) {
            popupDialog = new ProgramPopup(this);
            popupDialog.sessionKey = bodyId;
            dispatchEvent(R.raw.updown_2);
            popupDialog.contentId = searchElement.getNetwork();
            popupDialog.headerTitle = searchElement.getTitle();
            popupDialog.showOptions = true;
            popupDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Otherwise back goes to the base class unless blockBack
        // is set. The keyboard is asked to hide in every case.
        if (searchSubmitted) {
            if (drawer.isOpened()) {
                drawer.close();
            } else {
                if (!blockBack) {
                    super.onBackPressed();
                }
            }
        } else {
            if (drawer.isOpened()) {
                drawer.close();
            } else {
                if (!blockBack) {
                    super.onBackPressed();
                }
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onResume() {

        isSearchScreen = true;
        super.onResume();
        // Restore the last search keyword in the text field
        String key = PreferenceStore.getString(this, "lastKeyword");
        // A missing or blank saved keyword leaves the field unchanged. ignoreTextChange is cleared
        // before setText, so the text watcher, which fires during setText, reads it as false.
        if (null != key && !"".equals(key.trim()) && null != searchEdit) {
            this.ignoreTextChange = false;
            searchEdit.setText(key);
        }
    }

    @Override
    public void onPause() {
        isSearchScreen = false;
        super.onPause();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.SEARCH);
    }

    /**
     * Reloads the stored list, collects its titles and ids, prepends the entry unless it is a
     * duplicate, and saves the list. Example: with 8 stored entries, the new one goes to the front
     * and the oldest is dropped, leaving 8; with 5 stored, the list becomes 6.
     */
    protected void addRecentSearch(SearchCriteria search) {

        recentSearches = MainDatabase.getExistingInstance().getSearchKeys();

        for (int i = 0; i < recentSearches.size(); i++) {
            recentKeywords.add(recentSearches.get(i).getTitle());
            // An entry without an id contributes only its title.
            if (null != recentSearches.get(i).getNetwork()) {
                recentIds.add(recentSearches.get(i).getNetwork());
            }
        }
        if (!isDuplicate(search)) {
            if (recentSearches.size() < 8) {
                recentSearches.addFirst(search);
            } else {
                recentSearches.addFirst(search);
                recentSearches.removeLast();
            }
        }
        MainDatabase.getExistingInstance().saveSearchKeys(recentSearches);
    }

    private void showRecentList(List<SearchCriteria> recentSearchList) {
        searchEdit.setCursorVisible(true);

        // A non-empty list gets a new adapter in recent mode, the recent header, and the
        // recent-search click and long-click listeners. A null or empty list hides both the list
        // and progress.
        if (recentSearchList != null && recentSearchList.size() != 0) {
            for (int i = 0; i < recentSearchList.size(); i++) {
                recentKeywords.add(recentSearchList.get(i).getTitle());
                if (null != recentSearchList.get(i).getNetwork()) {
                    recentIds.add(recentSearchList.get(i).getNetwork());
                }
            }

            resultAdapter = new SearchResultAdapter(this, recentSearchList, true);

            this.recentText.setVisibility(View.VISIBLE);
            this.hrDivider.setVisibility(View.VISIBLE);
            fitRecentText(ResourceIds.RECENT_SEARCHES);
            programList.setVisibility(View.VISIBLE);
            programList.setAdapter(resultAdapter);
            programList.setOnItemClickListener(new RecentSearchClickListener(this,
                    recentSearchList));
            programList.setOnItemLongClickListener(new RecentSearchLongClickListener(this));
        } else {
            programList.destroyDrawingCache();
            programList.setVisibility(View.GONE);
            setProgressVisible(false);
        }
    }

    /**
     * The id and the title are looked up independently in the collected lists. A match needs each
     * to appear somewhere, not necessarily in the same entry.
     */
    private boolean isDuplicate(SearchCriteria search) {
        if (recentIds.contains(search.getNetwork()) && recentKeywords.contains(search.getTitle())) {
            return true;
        }

        return false;
    }

    /**
     * Turns an opened collection into a recent entry. The title includes the movie year, e.g.
     * "Title (1999)". A star rating is added only outside a series context and only when it parses
     * to non-zero. The description combines the MPAA rating and the first credit. The channel
     * number becomes the age rating, image names become genres, and the token becomes the network.
     */
    private void buildProgramEntry(Collection2 result) {
        SearchCriteria search = new SearchCriteria();

        search.setTitle(result.getTitle());
        if (result.hasMovieYear()) {
            search.setTitle(result.getTitle() + " (" + result.getMovieYear() + ")");
        }
        if (CollectionType.SERIES != result.getContext()) {
            if (result.hasStarRating()) {
                float starRating = ProgramUtils.parseStarRating(result.getStarRating().toString());
                if (starRating != 0)
                    search.setRating(starRating);
            }
        }

        StringBuilder description = new StringBuilder();

        if (result.hasMpaaRating()) {
            description.append(result.getMpaaRating().toString().toUpperCase()).append(", ");
        }
        appendCredits(description, result.getItems());
        search.setDescription(description.toString());
        if (!result.getBroadbandOfferGroupsForContent().isEmpty()
                && ((Member) result.getBroadbandOfferGroupsForContent().get(0)).hasExample()) {
            lastImageUrl = ((Member) result.getBroadbandOfferGroupsForContent().get(0))
                    .getExample().getChannel().getChannelNumber();
        }
        search.setAgeRating(lastImageUrl);

        ArrayList<String> genres = new ArrayList<String>();
        // Image names are preferred. With no images, names from the items are used, and with
        // neither the genre list stays empty.
        if (!result.getImages().isEmpty()) {
            genres = UiUtils.namesOf(result.getImages());
        } else if (!result.getItems().isEmpty()) {
            genres = (ArrayList<String>) UiUtils.firstNonEmptyNames(result.getItems());
        }
        search.setGenres(genres);

        search.setNetwork(result.getToken());

        // resetNavIcons matches on this string to reopen a program popup.
        search.setChannel("Collection");

        if (result.isComplete()) {
            search.setImageUrl(result.getContext().toString().trim());
        }
        addRecentSearch(search);
    }

    /**
     * Appends the first credit's label, then cuts the final comma-space. Example: "PG, " plus
     * credit "Drama" gives "PG, Drama, ", and removing from the last comma through the last space
     * leaves "PG, Drama". A builder of length 1 or less is left unchanged.
     */
    private void appendCredits(StringBuilder builder, List<Category> credits) {
        if (!credits.isEmpty()) {
            builder.append(credits.get(0).getLabel()).append(", ");
        }
        if (builder.length() > 1) {
            builder.replace(builder.lastIndexOf(","), builder.lastIndexOf(" ") + 1, "");
        }
    }

    /**
     * Has the same shape as buildProgramEntry but for a Content. A quoted subtitle, when present,
     * replaces the rating-and-credits description. The content id becomes the network and "series"
     * the kind.
     */
    private void buildSeriesEntry(Content result) {
        SearchCriteria search = new SearchCriteria();

        if (result.hasTitle()) {
            search.setTitle(result.getTitle());
        }
        if (CollectionType.SERIES != result.getContext()) {
            if (result.hasStarRating()) {
                float starRating = ProgramUtils.parseStarRating(result.getStarRating().toString());
                if (starRating != 0)
                    search.setRating(starRating);
            }
        }

        StringBuilder description = new StringBuilder();

        if (result.hasSubtitle()) {
            search.setDescription("\"" + result.getSubtitle() + "\"");
        } else {
            appendSeriesCredits(result, search, description);
        }
        if (!result.getBroadcastOfferGroupsForContent().isEmpty()
                && ((Member) result.getBroadcastOfferGroupsForContent().get(0)).hasExample()) {
            lastImageUrl = ((Member) result.getBroadcastOfferGroupsForContent().get(0))
                    .getExample().getChannel().getChannelNumber();
        }
        search.setAgeRating(lastImageUrl);

        ArrayList<String> genres = new ArrayList<String>();
        if (!result.getImages().isEmpty()) {
            genres = UiUtils.namesOf(result.getImages());
        } else if (!result.getItems().isEmpty()) {
            genres = (ArrayList<String>) UiUtils.firstNonEmptyNames(result.getItems());
        }
        search.setGenres(genres);

        search.setNetwork(result.getContentId());

        search.setChannel("series");

        if (result.isComplete()) {
            search.setImageUrl(result.getContext().toString().trim());
        }
        addRecentSearch(search);
    }

    private void appendSeriesCredits(Content result, SearchCriteria search,
            StringBuilder description) {
        if (result.hasMpaaRating()) {
            description.append(result.getMpaaRating().toString().toUpperCase()).append(", ");
        }
        appendCredits(description, result.getItems());
        search.setDescription(description.toString());
    }

    /**
     * A person entry has no rating or description. Its image names become genres and the person id
     * becomes the network. Both its kind and its image URL are "person".
     */
    private void buildPersonEntry(Person person2) {
        SearchCriteria searchCriteria = new SearchCriteria();
        String newString = buildPersonName(person2);
        ArrayList<String> tempArray = UiUtils.namesOf(person2.getImages());
        searchCriteria.setTitle(newString);
        searchCriteria.setGenres(tempArray);
        searchCriteria.setNetwork(person2.getPersonId());
        searchCriteria.setChannel("person");
        searchCriteria.setImageUrl("person");
        addRecentSearch(searchCriteria);
    }

    /**
     * Reuses one SearchPopupDialog across calls and shows it before looking up its views. Two of
     * its three buttons are hidden, leaving the one with id button2 as the wishlist button. That
     * button is wired with either the person or the recent-search criteria, whichever the caller
     * passed.
     */
    public void showPopup(String header, Context context, Person msg, String bodyId,
            SearchCriteria searchCriteria) {
        if (null == whatsOnPopup) {
            whatsOnPopup = new SearchPopupDialog(this, 0, 0);
        }

        whatsOnPopup.setContentLayoutId(R.layout.popup_button);

        // A BadTokenException while showing is ignored, and setup of the views continues.
        try {
            whatsOnPopup.showIfActive();
        } catch (WindowManager.BadTokenException badToken) {
            // the popup could not be attached to the window
        }

        TextView header1 = (TextView) whatsOnPopup.findViewById(R.id.text_header_popup);
        Button button1 = (Button) whatsOnPopup.findViewById(R.id.button1);
        button1.setVisibility(View.GONE);
        header1.setText(header);
        Button button2 = (Button) whatsOnPopup.findViewById(R.id.button0);
        Button button0 = (Button) whatsOnPopup.findViewById(R.id.button2);
        button2.setVisibility(View.GONE);
        button0.setText(ResourceIds.GET_A_WISHLIST);

        button0.setOnClickListener(new WishListClickListener(this, msg, header, searchCriteria));
    }

    /**
     * Looks the search button up again and resets it to the off icon.
     */
    public void isRingerNormal() {
        ((ImageView) findViewById(R.id.button_search))
                .setImageResource(R.drawable.icon_search_off);
    }

    /**
     * Shows the no-results state. Any recent searches are listed. The not-found text appears only
     * when the field holds non-blank text, so clearing the field shows recents without the
     * message.
     */
    private void showOfflineNav() {
        recentText.setVisibility(View.GONE);
        hrDivider.setVisibility(View.GONE);
        if (!recentSearches.isEmpty()) {
            showRecentList(recentSearches);
            recentText.setVisibility(View.VISIBLE);
            hrDivider.setVisibility(View.VISIBLE);
        }
        if (0 == searchEdit.getText().toString().trim().length()) {
            notFoundText.setVisibility(View.GONE);
        } else {
            notFoundText.setVisibility(View.VISIBLE);
        }
        setProgressVisible(false);
    }

    /**
     * A null or empty result goes to the no-results view, and so does a field that is blank when
     * the result arrives. For example, results that arrive after the field was cleared are not
     * shown.
     */
    private void handleResults(UnifiedItemList result) {
        if (null == result || result.getUnifiedItems().isEmpty()
                || 0 == searchEdit.getText().toString().trim().length()) {
            showOfflineNav();
        } else {
            displayResults(result);
        }
    }

}

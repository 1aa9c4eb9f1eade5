/*
 * Runs the season pass manager screen, which lists season passes and lets the user open, cancel,
 * delete or reorder them. A load starts in updateDeviceName, and each network request goes through
 * MrpcService with its own handler object. One adapter is moved between three layouts: the normal
 * list, a selection list for deleting (requestBackgroundUpdates) and a drag list for reordering
 * (registerRingerReceiver). editMode, deleteMode and reorderMode record which layout is active.
 * Deletes send one request per selected pass, chained through onDeleteStepDone, and end with a
 * fresh load. The many static methods let the separate listener and handler classes reach this
 * activity's private fields and methods.
 */
package com.jaltetec.android.view.more;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvatro.android.widget.TivoTextView;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.SearchActivity;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.OrderChangeListener;
import unnamed.SelectionCallback;
import unnamed.SeasonPassReorderHandler;
import unnamed.SeasonPassScrollListener;
import unnamed.ReprioritizeClickListener;
import unnamed.ReorderCancelClickListener;
import unnamed.ReprioritizeTimer;
import unnamed.CustomAlertDialog;
import unnamed.SeasonPassDeleteHandler;
import unnamed.SeasonPassProgressListener;
import unnamed.SeasonPassItemListener;
import unnamed.SeasonPassDeleteClickListener;
import unnamed.SeasonPassEditClickListener;
import unnamed.DismissAndShowListClickListener;
import unnamed.SeasonPassUpdateHandler;
import unnamed.ReorderSaveClickListener;
import unnamed.EditToggleClickListener;
import unnamed.ToggleOrBackClickListener;
import unnamed.ToggleOrAddClickListener;
import unnamed.SeasonPassLoadHandler;
import unnamed.SeasonPassItemClickListener;
import unnamed.SeasonPassItemLongClickListener;
import unnamed.SeasonPassSelectItemClickListener;
import unnamed.CancelWishlistClickListener;
import unnamed.DeleteConfirmClickListener;
import unnamed.SeasonPassConfirmDismissListener;
import unnamed.DeleteCompleteHandler;
import unnamed.SeasonPassAdapter;
import unnamed.MrpcService;
import unnamed.RequestBuilder;
import unnamed.PreferenceStore;
import unnamed.ResourceIds;
import unnamed.Error;
import unnamed.JsonModel;
import unnamed.Subscription;
import unnamed.SubscriptionList;
import unnamed.UiUtils2;
import unnamed.SearchPopupDialog;
import unnamed.ProgramPopup;

public class SeasonPassActivity extends AbstractActivity {
    private MultiDirectionSlidingDrawer drawer;
    /**
     * Number of passes in the current delete run. onDeleteStepDone ends the run when a step index
     * plus one reaches it, and initContent resets it to zero.
     */
    private int pendingDeleteCount;
    private LinearLayout reorderLayout;
    private DragNDropListView reorderListView;
    private LinearLayout deleteLayout;
    /**
     * selectionListView and seasonPassListView are looked up from the same id, so both refer to
     * one view, and whichever setVisibility call runs last decides whether it shows.
     */
    private ListView selectionListView;
    private ListView seasonPassListView;
    private Intent launchIntent;
    /**
     * Saved order of season pass ids, assigned from outside through setSeasonPassIds. It stays
     * null until then, and the reorder and delete modes both read it.
     */
    private List<Long> seasonPassIds;
    private Map<Long, String> seasonPassTitles = new HashMap<Long, String>();
    /**
     * Working copies filled from seasonPassIds and seasonPassTitles when reorder mode starts. The
     * reorder adapter is handed these copies, not the saved list.
     */
    private List<Long> reorderedIds = new ArrayList<Long>();
    private Map<Long, String> reorderedTitles = new HashMap<Long, String>();
    /**
     * editMode is set together with deleteMode by requestBackgroundUpdates, or with reorderMode by
     * registerRingerReceiver. onResume and onKeyDown read these flags to decide which list to
     * rebuild.
     */
    private boolean editMode = false;
    private boolean deleteMode = false;
    private boolean reorderMode = false;
    /**
     * When set, a later onResume outside edit mode skips initContent and so does not reload the
     * list.
     */
    private boolean skipReload = false;
    /**
     * First visible row, set from outside through setScrollPosition. The selection and drag lists
     * scroll to it when they open.
     */
    private int scrollPosition = 0;
    private ProgressDialog progressDialog;
    private boolean isLoading = false;
    private boolean optionsHidden = false;
    /**
     * When true, onPrepareOptionsMenu hides menu item 2.
     */
    private boolean hideReorderOption = false;
    /**
     * Set from outside while reordering. Together with reorderMode it makes back and the main menu
     * item ask whether to save before leaving.
     */
    private boolean hasUnsavedChanges = false;
    private CustomAlertDialog confirmDialog;
    private CustomAlertDialog discardDialog;
    private boolean backDisabled = false;
    /**
     * Lets onResume skip its reload on the first call only.
     */
    private boolean firstResume = true;
    /**
     * Timer of the current delete step, replaced on each step that sends a request.
     */
    private CountDownTimer deleteTimer;
    private Button reorderButton;
    private Button reorderCancelButton;
    private Button deleteButton;
    private Button deleteCancelButton;
    private LinearLayout noDataLayout;
    private SeasonPassAdapter seasonPassAdapter;
    private TivoTextView noDataTextView;
    private GestureDetector gestureDetector;
    private SearchPopupDialog searchPopup;

    /**
     * Listener objects made once and shared: the scroll listener goes on whichever list is shown,
     * and the drop and remove listeners go on the drag list.
     */
    private AbsListView.OnScrollListener scrollListener = new SeasonPassScrollListener(this);
    private OrderChangeListener dropListener = new SeasonPassProgressListener(this);
    private SelectionCallback removeListener = new SeasonPassItemListener(this);

    /**
     * These static methods let the separate listener and handler classes call private methods and
     * read or write private fields of a given activity. Each setter returns the value it stored.
     */
    public static void invokeToggleMainMenu(SeasonPassActivity activity) {
        activity.toggleMainMenu();
    }

    public static CustomAlertDialog setConfirmDialog(SeasonPassActivity activity, CustomAlertDialog dialog) {
        activity.confirmDialog = dialog;
        return dialog;
    }

    public static ProgressDialog setProgressDialog(SeasonPassActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
        return dialog;
    }

    public static Intent setLaunchIntent(SeasonPassActivity activity, Intent intent) {
        activity.launchIntent = intent;
        return intent;
    }

    public static List setSeasonPassIds(SeasonPassActivity activity, List list) {
        activity.seasonPassIds = list;
        return list;
    }

    public static Map setSeasonPassTitles(SeasonPassActivity activity, Map map) {
        activity.seasonPassTitles = map;
        return map;
    }

    public static void invokeUpdateDeviceName(SeasonPassActivity activity) {
        activity.updateDeviceName();
    }

    public static void invokePutSeasonPassExtras(SeasonPassActivity activity, int position) {
        activity.putSeasonPassExtras(position);
    }

    public static void invokeDeleteSelected(SeasonPassActivity activity, SeasonPassAdapter adapter, ProgressDialog dialog) {
        activity.deleteSelected(adapter, dialog);
    }

    public static void invokeOnDeleteStepDone(SeasonPassActivity activity, ProgressDialog dialog, int index, List list) {
        activity.onDeleteStepDone(dialog, index, list);
    }

    public static void invokeCancelSeasonPass(SeasonPassActivity activity, String subscriptionId) {
        activity.cancelSeasonPass(subscriptionId);
    }

    public static void invokeMapTitlesFromResponse(SeasonPassActivity activity, List list, SubscriptionList subList) {
        activity.mapTitlesFromResponse(list, subList);
    }

    public static void invokeOpenRemoteOrShowError(SeasonPassActivity activity, Error err, Activity act) {
        activity.openRemoteOrShowError(err, act);
    }

    public static boolean setSkipReload(SeasonPassActivity activity, boolean value) {
        activity.skipReload = value;
        return value;
    }

    public static CustomAlertDialog setDiscardDialog(SeasonPassActivity activity, CustomAlertDialog dialog) {
        activity.discardDialog = dialog;
        return dialog;
    }

    public static ProgressDialog getProgressDialog(SeasonPassActivity activity) {
        return activity.progressDialog;
    }

    public static void invokePutCollectionExtras(SeasonPassActivity activity, int position) {
        activity.putCollectionExtras(position);
    }

    public static void invokeFetchSeasonPassDetails(SeasonPassActivity activity, List list) {
        activity.fetchSeasonPassDetails(list);
    }

    public static boolean setHideReorderOption(SeasonPassActivity activity, boolean value) {
        activity.hideReorderOption = value;
        return value;
    }

    public static int setScrollPosition(SeasonPassActivity activity, int value) {
        activity.scrollPosition = value;
        return value;
    }

    public static List getSeasonPassIds(SeasonPassActivity activity) {
        return activity.seasonPassIds;
    }

    public static void invokeBuildSeasonPassList(SeasonPassActivity activity, List list) {
        activity.buildSeasonPassList(list);
    }

    public static boolean setOptionsHidden(SeasonPassActivity activity, boolean value) {
        activity.optionsHidden = value;
        return value;
    }

    public static int setPendingDeleteCount(SeasonPassActivity activity, int value) {
        activity.pendingDeleteCount = value;
        return value;
    }

    public static ListView getSeasonPassListView(SeasonPassActivity activity) {
        return activity.seasonPassListView;
    }

    public static void invokeRequestSeasonPassTitles(SeasonPassActivity activity, List list) {
        activity.requestSeasonPassTitles(list);
    }

    public static boolean setLoading(SeasonPassActivity activity, boolean value) {
        activity.isLoading = value;
        return value;
    }

    public static ListView getSelectionListView(SeasonPassActivity activity) {
        return activity.selectionListView;
    }

    public static boolean setEditMode(SeasonPassActivity activity, boolean value) {
        activity.editMode = value;
        return value;
    }

    public static LinearLayout getNoDataLayout(SeasonPassActivity activity) {
        return activity.noDataLayout;
    }

    public static boolean setReorderMode(SeasonPassActivity activity, boolean value) {
        activity.reorderMode = value;
        return value;
    }

    public static SeasonPassAdapter getSeasonPassAdapter(SeasonPassActivity activity) {
        return activity.seasonPassAdapter;
    }

    public static boolean setHasUnsavedChanges(SeasonPassActivity activity, boolean value) {
        activity.hasUnsavedChanges = value;
        return value;
    }

    public static Intent getLaunchIntent(SeasonPassActivity activity) {
        return activity.launchIntent;
    }

    public static boolean setDeleteMode(SeasonPassActivity activity, boolean value) {
        activity.deleteMode = value;
        return value;
    }

    public static void invokeSetStateFlag(SeasonPassActivity activity, boolean value) {
        activity.toggleSearchMenu(value);
    }

    public static boolean hasUnsavedChanges(SeasonPassActivity activity) {
        return activity.hasUnsavedChanges;
    }

    public static void invokeShowSaveChangesDialog(SeasonPassActivity activity) {
        activity.showSaveChangesDialog();
    }

    public static SearchPopupDialog getSearchPopup(SeasonPassActivity activity) {
        return activity.searchPopup;
    }

    public static int getScrollPosition(SeasonPassActivity activity) {
        return activity.scrollPosition;
    }

    /**
     * This getter and the two other key listener getters below all return the same inherited
     * keyListener field.
     */
    public static DialogInterface.OnKeyListener getDialogKeyListener(SeasonPassActivity activity) {
        return activity.keyListener;
    }

    public static LinearLayout getReorderLayout(SeasonPassActivity activity) {
        return activity.reorderLayout;
    }

    public static CountDownTimer getDeleteTimer(SeasonPassActivity activity) {
        return activity.deleteTimer;
    }

    public static void invokeClearGuideState(SeasonPassActivity activity) {
        activity.clearGuideState();
    }

    public static boolean isLoading(SeasonPassActivity activity) {
        return activity.isLoading;
    }

    public static DragNDropListView getReorderListView(SeasonPassActivity activity) {
        return activity.reorderListView;
    }

    public static int getPendingDeleteCount(SeasonPassActivity activity) {
        return activity.pendingDeleteCount;
    }

    public static CustomAlertDialog getConfirmDialog(SeasonPassActivity activity) {
        return activity.confirmDialog;
    }

    public static DialogInterface.OnKeyListener fetchDialogKeyListener(SeasonPassActivity activity) {
        return activity.keyListener;
    }

    public static LinearLayout getDeleteLayout(SeasonPassActivity activity) {
        return activity.deleteLayout;
    }

    public static CustomAlertDialog getDiscardDialog(SeasonPassActivity activity) {
        return activity.discardDialog;
    }

    public static DialogInterface.OnKeyListener dialogKeyListenerOf(SeasonPassActivity activity) {
        return activity.keyListener;
    }

    public static List invokeUnregisterReceivers(SeasonPassActivity activity) {
        return activity.unregisterReceivers();
    }

    public static void invokeOnClickRemote(SeasonPassActivity activity) {
        activity.onClickRemote();
    }

    @Override
    public String getScreenName() {
        return "seasonPass";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.season_pass_manager_listview;
    }

    /**
     * Builds the screen and starts a load. isRingerNormal must bind the views before
     * createWatchNowItem labels them, and the spinner is shown before updateDeviceName sends the
     * request. Later resumes call this again, which repeats the whole load.
     */
    @Override
    protected void initContent() {
        drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);
        pendingDeleteCount = 0;
        selectedTab = R.id.layout_seasonpass;
        // The tab index stored under tabSelected replaces the constant assigned on the line
        // before.
        selectedTab = PreferenceStore.getInt(this, "tabSelected");
        initNavigation();
        setupSlidingMenu();
        isRingerNormal();
        createWatchNowItem();
        setProgressVisible(true);
        updateDeviceName();
    }

    /**
     * Binds every list, bar, button and no-data field, then labels the buttons. Each mode switch
     * calls this first, so the fields are filled before they are used.
     */
    private void isRingerNormal() {
        deleteLayout = (LinearLayout) findViewById(R.id.delete_layout);
        deleteButton = (Button) findViewById(R.id.delete_button);
        deleteCancelButton = (Button) findViewById(R.id.delete_cancel);
        selectionListView = (ListView) findViewById(R.id.season_pass_listview);
        seasonPassListView = (ListView) findViewById(R.id.season_pass_listview);
        reorderListView = (DragNDropListView) findViewById(R.id.season_pass_listview_drag);
        reorderLayout = (LinearLayout) findViewById(R.id.reorder_layout);
        reorderButton = (Button) findViewById(R.id.reorder_button);
        reorderCancelButton = (Button) findViewById(R.id.reorder_cancel);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_available);
        noDataTextView = (TivoTextView) findViewById(R.id.no_data_available_text_view);
        createWatchNowItem();
    }

    /**
     * Sends a request built from the ids that the adapter's getKnownLabels returns for the given
     * string ids. SeasonPassReorderHandler receives the reply, and the schema version is set on
     * the service before sendRequest runs.
     */
    private void requestSeasonPassTitles(List<String> seasonPassStringIds) {
        List<String> fetchIds = seasonPassAdapter.getKnownLabels(seasonPassStringIds);
        JsonModel request = RequestBuilder.stringListRequest(fetchIds, bodyId);
        MrpcService mrpcService = new MrpcService(new SeasonPassReorderHandler(this), getApplicationContext());
        mrpcService.setSchemaVersion(RequestBuilder.getMajorVersion());

        mrpcService.sendRequest(request, bodyId);
    }

    /**
     * Restarts the full list load.
     */
    public void onStepCancelled() {
        updateDeviceName();
    }

    /**
     * Main reload path. It shows the spinner if it is not already up, clears the adapter's static
     * cache so passes from an earlier load are dropped, and sends one recording request for
     * bodyId, whose reply goes to SeasonPassUpdateHandler. initContent, onStepCancelled and the
     * end of a delete run all come through here.
     */
    private void updateDeviceName() {

        if (!isProgressShown()) {
            setProgressVisible(true);
        }
        SeasonPassAdapter.clearCache();
        JsonModel json;

        json = RequestBuilder.recordingRequestByOffer(bodyId);

        MrpcService service = new MrpcService(new SeasonPassUpdateHandler(this, this), getApplicationContext());
        service.sendRequest(json, bodyId);

    }

    /**
     * Sends one request for the subscriptions of the given offer keys. The same key list is handed
     * to SeasonPassLoadHandler along with it.
     */
    private void fetchSeasonPassDetails(List<Long> offerKeys) {
        JsonModel request = RequestBuilder.subscriptionIdsRequest(offerKeys);
        MrpcService service = new MrpcService(new SeasonPassLoadHandler(this, offerKeys, this), getApplicationContext());
        service.sendRequest(request, bodyId);
    }

    /**
     * Pairs each offer key with the subscription at the cursor position and stores the
     * subscription id as the map value. The cursor moves only after a match, so an unmatched key
     * gets UNKNOWN and the next key is tried against the same subscription. Example: keys [A, B,
     * C] with subscriptions [A, C]. A matches and the cursor moves to 1. B differs from C and maps
     * to UNKNOWN. C matches and the cursor moves to 2. Keys left once the cursor passes the end
     * get no entry, so both lists must be in the same order.
     */
    private void mapTitlesFromResponse(List<Long> offerKeys, SubscriptionList subList) {
        int counter = 0;
        boolean titleFound = false;
        for (Long currentKey : offerKeys) {
            if (counter < subList.getSubscriptions().size() && counter != subList.getSubscriptions().size()) {
                Subscription gotSubs = (Subscription) subList.getSubscriptions().get(counter);
                if (currentKey.equals(gotSubs.getObjectIdAndType())) {
                    seasonPassTitles.put(currentKey, gotSubs.getSubscriptionId());
                    titleFound = true;
                } else {
                    seasonPassTitles.put(currentKey, "UNKNOWN");
                    titleFound = false;
                }

            }
            if (titleFound) {
                counter++;
            }

        }
    }

    /**
     * Shows the normal list. It builds a fresh adapter over the given ids, restores the first
     * visible row from preferences, and wires click and long-click handling. Because the selection
     * and normal lists are one view, the VISIBLE call after the GONE calls is the one that sticks.
     */
    private void buildSeasonPassList(List<Long> seasonPassIds) {
        isRingerNormal();
        if (isProgressShown()) {
            setProgressVisible(false);
        }
        selectionListView.setVisibility(View.GONE);
        reorderListView.setVisibility(View.GONE);
        seasonPassListView.setVisibility(View.VISIBLE);

        seasonPassAdapter = new SeasonPassAdapter(this,
                R.layout.season_pass_manager_content, new int[]{R.id.season_pass_number, R.id.season_pass_title, R.id.season_pass_channel, R.id.season_pass_keep, R.id.season_pass_only, R.id.season_pass_callsign, R.id.season_pass_logo},
                seasonPassIds, null);

        seasonPassListView.setAdapter(seasonPassAdapter);
        seasonPassListView.setSelector(R.drawable.action_menu_focus);
        // A stored index of 0 selects row 0. Any other stored index selects the row after it, but
        // only when that row number does not exceed the count. Example: stored 4 with 10 rows
        // selects row 5; stored 12 with 10 rows leaves the selection alone.
        int pos = PreferenceStore.getInt(this, "firstSeasonPassVisibilityIndex");
        if (pos == 0) {
            seasonPassListView.setSelection(pos);
        } else if ((pos + 1) <= seasonPassListView.getCount()) {
            seasonPassListView.setSelection(pos + 1);
        }
        seasonPassListView.setOnScrollListener(scrollListener);
        seasonPassListView.setOnItemClickListener(new SeasonPassItemClickListener(this));
        seasonPassListView.setOnItemLongClickListener(new SeasonPassItemLongClickListener(this));
        // The drag list gets its click listener here, before reorder mode ever shows it.
        reorderListView.setOnItemClickListener(new SeasonPassSelectItemClickListener(this));
    }

    /**
     * Fills launchIntent for opening a pass. With a detail at the row it adds the title, the
     * wishlist flag and that detail as subscriptionId. Without one it only marks the target
     * unknown. launchIntent must already be set through setLaunchIntent.
     */
    private void putSeasonPassExtras(int mPosition) {
        if (seasonPassAdapter.getDetailAt(mPosition) != null) {
            launchIntent.putExtra("title", seasonPassAdapter.getNameAt(mPosition));
            launchIntent.putExtra("fromSeasonPassWishlist", true);
            launchIntent.putExtra("subscriptionId", seasonPassAdapter.getDetailAt(mPosition));
        } else {
            launchIntent.putExtra("isUnknown", true);
        }

    }

    /**
     * Fills launchIntent according to the row's program type, compared ignoring case. Types other
     * than wishListSource and repeatingTimeChannelSource get the row's description as
     * collectionId. The two source types instead get title and the wishlist flag, and
     * repeatingTimeChannelSource is also marked manualRecording. Every type then gets
     * subscriptionId and fromSeasonPassToExplore, and the static adapter cache is cleared
     * afterwards.
     */
    private void putCollectionExtras(int mPosition) {
        if (!seasonPassAdapter.getProgramAt(mPosition).getType().equalsIgnoreCase("wishListSource") && !seasonPassAdapter.getProgramAt(mPosition).getType().equalsIgnoreCase("repeatingTimeChannelSource")) {
            launchIntent.putExtra("collectionId", seasonPassAdapter.getDescriptionAt(mPosition));
        } else {
            if (seasonPassAdapter.getProgramAt(mPosition).getType().equalsIgnoreCase("repeatingTimeChannelSource")) {
                launchIntent.putExtra("manualRecording", "manualRecording");
            }
            // Prefixing with an empty string turns a null name into the text null, so a wishlist
            // row whose name is null or empty is marked isUnknown.
            if ((seasonPassAdapter.getProgramAt(mPosition).getType().equalsIgnoreCase("wishListSource")) && (("" + seasonPassAdapter.getNameAt(mPosition)).equalsIgnoreCase("") || ("" + seasonPassAdapter.getNameAt(mPosition)).equalsIgnoreCase("null"))) {
                this.launchIntent.putExtra("isUnknown", true);
            }
            this.launchIntent.putExtra("title", seasonPassAdapter.getNameAt(mPosition));
            this.launchIntent.putExtra("fromSeasonPassWishlist", true);
        }
        this.launchIntent.putExtra("subscriptionId", seasonPassAdapter.getDetailAt(mPosition));
        launchIntent.putExtra("fromSeasonPassToExplore", "fromSeasonPassToExplore");
        SeasonPassAdapter.clearCache();
    }

    /**
     * Shows a popup with the given title and a single cancel button, and hides the other two
     * buttons. The popup is created on first use and then reused. The button's listener gets the
     * question text, chosen by isWishList, and the subscription id.
     */
    public void showCancelPopup(String title, final Activity activity, final String subId, final boolean isWishList) {
        final String msg = isWishList ? getString(ResourceIds.CANCEL_WISHLIST_QUESTION) : getString(ResourceIds.DO_YOU_WANT_TO_CANCEL_THIS_SEASON_PASS);
        if (this.searchPopup == null) {
            this.searchPopup = new SearchPopupDialog(this, 0, 0);
        }
        this.searchPopup.setContentLayoutId(R.layout.popup_button);
        // showIfActive can throw BadTokenException when the window cannot be attached. The
        // exception is caught, and the method carries on to set up the buttons.
        try {
            this.searchPopup.showIfActive();
        } catch (WindowManager.BadTokenException bte) {

        }
        TextView textView = (TextView) this.searchPopup.findViewById(R.id.text_header_popup);
        Button button0 = (Button) this.searchPopup.findViewById(R.id.button0);
        button0.setVisibility(View.GONE);
        textView.setText(title);
        Button button2 = (Button) this.searchPopup.findViewById(R.id.button2);
        button2.setText(ResourceIds.CANCEL_SEASON_PASS);
        button2.setOnClickListener(new CancelWishlistClickListener(this, msg, subId));
        Button button1 = (Button) this.searchPopup.findViewById(R.id.button1);
        button1.setVisibility(View.GONE);
    }


    /**
     * Builds and shows a confirm dialog that back cannot cancel, with its key presses sent to the
     * shared keyListener. The dialog is shown before its buttons get listeners. The left button
     * runs DeleteConfirmClickListener for subId, and the right one dismisses the dialog.
     */
    public Dialog createConfirmDialog(int id, String title, String msg, String firstAnswer, String secondAnswer, final String subId) {
        CustomAlertDialog dialog = new CustomAlertDialog(this, title, msg, firstAnswer, secondAnswer);
        dialog.getWindow();
        dialog.setCancelable(false);
        dialog.setOnKeyListener(keyListener);
        dialog.show();
        dialog.getLeftButton().setOnClickListener(new DeleteConfirmClickListener(this, dialog, subId));
        dialog.getRightButton().setOnClickListener(new SeasonPassConfirmDismissListener(this, dialog));
        return dialog;
    }

    /**
     * Cancels one pass. It shows an indeterminate progress dialog that cannot be cancelled, sends
     * the delete request for subscriptionId, and hands the dialog to DeleteCompleteHandler with
     * the reply.
     */
    private void cancelSeasonPass(String subscriptionId) {
        ProgressDialog dialog = ProgressDialog.show(this, "", getString(ResourceIds.CANCELING_SEASON_PASS), true, false);
        dialog.setOnKeyListener(keyListener);
        JsonModel json = RequestBuilder.setStringPairRequest(subscriptionId, bodyId);
        MrpcService service = new MrpcService(new DeleteCompleteHandler(this, dialog), this);

        service.sendRequest(json, bodyId);
    }

    /**
     * Opens the settings popup for a row. Position -10 opens it disabled, with the header UNKNOWN
     * and no ids. Any other position fills collectionId, subscriptionId and headerTitle from the
     * row's description, detail and name.
     */
    public void showSeasonPassSettings(int mPosition) {
        programPopup = new ProgramPopup(this);
        dispatchEvent(R.raw.updown_2);
        programPopup.sessionKey = bodyId;
        if (mPosition != -10) {
            programPopup.collectionId = seasonPassAdapter.getDescriptionAt(mPosition);
            programPopup.subscriptionId = seasonPassAdapter.getDetailAt(mPosition);
            programPopup.headerTitle = seasonPassAdapter.getNameAt(mPosition);
            programPopup.show();
        } else {
            programPopup.isDisabled = true;
            programPopup.headerTitle = "UNKNOWN";
            programPopup.show();
        }
    }

    /**
     * Enters reorder mode. It copies the saved ids and titles into the working copies, clearing
     * them first so a second entry (for example from onResume) does not append duplicates. It then
     * points the adapter at the reorder row layout and swaps the normal list for the drag list.
     * seasonPassIds must be set, since addAll reads it. The save button's listener gets the titles
     * in saved order.
     */
    private void registerRingerReceiver() {
        isRingerNormal();
        editMode = true;
        reorderMode = true;
        if (isProgressShown()) {
            setProgressVisible(false);
        }
        if (this.reorderedIds.isEmpty() == false) {
            this.reorderedIds.clear();
        }
        if (this.reorderedTitles.isEmpty() == false) {
            this.reorderedTitles.clear();
        }
        this.reorderedIds.addAll(this.seasonPassIds);
        this.reorderedTitles.putAll(this.seasonPassTitles);
        List<String> titles = this.unregisterReceivers();
        if (this.seasonPassAdapter != null) {
            this.seasonPassAdapter.updateLayout(R.layout.season_pass_manager_content_reorder, this.reorderedIds, null);
            this.seasonPassAdapter.addLabels(titles);
        } else {
            this.seasonPassAdapter = new SeasonPassAdapter(this, R.layout.season_pass_manager_content_reorder,
                    new int[]{R.id.season_pass_number, R.id.season_pass_title, R.id.season_pass_channel, R.id.season_pass_keep, R.id.season_pass_only, R.id.season_pass_callsign, R.id.season_pass_logo},
                    this.reorderedIds, null);
            this.seasonPassAdapter.addLabels(titles);
        }
        this.reorderListView.setAdapter(this.seasonPassAdapter);
        this.reorderListView.setSelector(R.drawable.action_menu_focus);
        this.seasonPassListView.setVisibility(View.GONE);
        this.reorderListView.setVisibility(View.VISIBLE);
        // The drag list opens at scrollPosition, the last recorded first visible row.
        this.reorderListView.setSelection(this.scrollPosition);
        this.reorderListView.setOnScrollListener(this.scrollListener);
        this.reorderListView.setDropListener(this.dropListener);
        this.reorderListView.setRemoveListener(this.removeListener);
        // A cache colour hint of 0 makes the list background transparent while scrolling.
        this.reorderListView.setCacheColorHint(0);
        this.reorderButton.setOnClickListener(new ReprioritizeClickListener(this, titles));
        this.reorderCancelButton.setOnClickListener(new ReorderCancelClickListener(this));
    }

    private void deleteSelected(SeasonPassAdapter sadapter, ProgressDialog progressDialog) {
        List<Long> selectedIds = sadapter.getSelectedIds();
        // onDeleteStepDone compares against the step count, so it must hold the full selection
        // size before the first step reports back, which a skipped pass does at once.
        pendingDeleteCount = selectedIds.size();
        // The chain starts at index 0, so the selection must not be empty: get(0) throws on an
        // empty list.
        deleteSeasonPassAt(selectedIds, 0, progressDialog);
    }

    /**
     * Deletes one selected pass per call, and each step is chained from the response handler
     * through onDeleteStepDone. The id is looked up as a string key in the adapter cache. An id
     * that is not in the cache sends no request and starts no timer; it is skipped and the next
     * step follows at once.
     */
    private void deleteSeasonPassAt(List<Long> selectedIds, int wichDelete, ProgressDialog progressDialog) {
        if (seasonPassAdapter.getCache().containsKey(selectedIds.get(wichDelete).toString())) {
            // The timer runs for 15 s in 1 s ticks and gets the same step index and list as the
            // delete handler. It is kept in deleteTimer, which getDeleteTimer exposes, and is
            // started only after the request is sent.
            deleteTimer = new ReprioritizeTimer(this, 15000L, 1000L, progressDialog, wichDelete, selectedIds);
            String subId = ((Subscription) seasonPassAdapter.getCache().get(selectedIds.get(wichDelete).toString())).getSubscriptionId();
            JsonModel json = RequestBuilder.setStringPairRequest(subId, bodyId);
            MrpcService mrpcService = new MrpcService(new SeasonPassDeleteHandler(this, progressDialog, wichDelete, selectedIds), getApplicationContext());
            mrpcService.sendRequest(json, bodyId);
            deleteTimer.start();
        } else {
            onDeleteStepDone(progressDialog, wichDelete, selectedIds);
        }
    }

    /**
     * Called after each step with its index. The run ends when index plus one equals
     * pendingDeleteCount; otherwise the next index is deleted. Example with 3 selected: step 0
     * gives 1 and step 1 gives 2, so both continue; step 2 gives 3 and ends the run. The end
     * dismisses any progress dialog, hides the delete bar, leaves edit and delete mode, starts a
     * full reload and shows a success toast.
     */
    private void onDeleteStepDone(ProgressDialog progressDialog, int index, List<Long> selectedIds) {
        if (pendingDeleteCount == (index + 1)) {
            if (progressDialog != null)
                progressDialog.dismiss();
            deleteLayout.setVisibility(View.GONE);
            editMode = false;
            updateDeviceName();
            deleteMode = false;
            Toast.makeText(this, this.getString(ResourceIds.SEASON_PASS_SUCCESSFULLY_DELETED), Toast.LENGTH_SHORT).show();
        } else {
            deleteSeasonPassAt(selectedIds, (index + 1), progressDialog);
        }
    }

    /**
     * Trackball input turns adapter loading on. The method returns false, so the event is not
     * consumed here.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        if (seasonPassAdapter != null) {
            seasonPassAdapter.setLoadEnabled(true);
        }
        return false;
    }

    /**
     * Lists the titles of the saved ids in saved order, skipping ids that have no map entry, so
     * the result can be shorter than the id list. Example: ids [1, 2, 3] with entries only for 1
     * and 3 give those two values in that order.
     */
    private List<String> unregisterReceivers() {
        List<String> result = new ArrayList<String>();

        for (Long key : this.seasonPassIds) {
            if (this.seasonPassTitles.containsKey(key)) {
                result.add(this.seasonPassTitles.get(key));
            }
        }
        return result;
    }

    /**
     * Enters delete mode. It switches the adapter to the selection row layout, reusing the adapter
     * when one exists, and passes deleteLayout to it. It then shows the selection list and wires
     * the Delete and Cancel buttons. notifyDataSetChanged makes a reused adapter redraw its rows
     * with the new layout.
     */
    private void requestBackgroundUpdates() {
        isRingerNormal();
        editMode = true;
        deleteMode = true;
        if (isProgressShown()) {
            setProgressVisible(false);
        }
        seasonPassListView.setVisibility(View.GONE);
        reorderListView.setVisibility(View.GONE);
        selectionListView.setVisibility(View.VISIBLE);
        if (seasonPassAdapter != null) {
            seasonPassAdapter.updateLayout(R.layout.season_pass_manager_content_selection, seasonPassIds, deleteLayout);
        } else {
            seasonPassAdapter = new SeasonPassAdapter(this,
                    R.layout.season_pass_manager_content_selection, new int[]{R.id.season_pass_number, R.id.season_pass_title, R.id.season_pass_channel, R.id.season_pass_keep, R.id.season_pass_only, R.id.season_pass_callsign, R.id.season_pass_logo},
                    seasonPassIds, deleteLayout);
        }


        selectionListView.setAdapter(seasonPassAdapter);
        seasonPassAdapter.notifyDataSetChanged();
        selectionListView.setSelector(R.drawable.action_menu_focus);
        selectionListView.setSelection(scrollPosition);
        selectionListView.setOnScrollListener(scrollListener);

        deleteButton.setOnClickListener(new SeasonPassDeleteClickListener(this));
        deleteCancelButton.setOnClickListener(new SeasonPassEditClickListener(this));
    }

    /**
     * Shows or hides menu items 1 and 2 by their position in the inflated menu. Both are hidden
     * while the spinner is up, while optionsHidden is set, or while the drawer is open. Otherwise
     * both show, except that hideReorderOption hides item 2 and leaves item 1 as it was. When
     * isProgressShown returns null, nothing changes.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (isProgressShown() != null) {
            if (!isProgressShown() && !optionsHidden && !drawer.isOpened()) {
                if (hideReorderOption) {
                    menu.getItem(2).setVisible(false);
                } else {
                    menu.getItem(1).setVisible(true);
                    menu.getItem(2).setVisible(true);
                }
            } else {
                menu.getItem(1).setVisible(false);
                menu.getItem(2).setVisible(false);
            }
        }
        return true;
    }

    /**
     * The menu titles are set here from ResourceIds.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.season_pass_menu, menu);
        menu.findItem(R.id.delete).setTitle(ResourceIds.EDIT);
        menu.findItem(R.id.reprioritize).setTitle(ResourceIds.REORDER);
        menu.findItem(R.id.new_tivo_menu).setTitle(ResourceIds.MENU);
        menu.findItem(R.id.exit_app).setTitle(ResourceIds.EXIT);
        return true;
    }

    /**
     * Edit opens delete mode and reprioritize opens reorder mode. The main menu item first asks to
     * save when a reorder has unsaved changes. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = true;
        switch (item.getItemId()) {
            case R.id.new_tivo_menu:
                if (hasUnsavedChanges) {
                    showSaveChangesDialog();
                } else {
                    toggleMainMenu();
                }
                break;
            case R.id.exit_app:
                UiUtils2.showExitDialog(this);
                break;
            case R.id.delete:
                requestBackgroundUpdates();
                break;
            case R.id.reprioritize:
                registerRingerReceiver();
                break;
            default: {
                success = super.onOptionsItemSelected(item);
            }
        }
        return success;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode the menu key is swallowed. Back leaves edit mode by hiding both action bars
        // and clearing deleteMode. If a reorder has unsaved changes, it asks whether to save.
        // Otherwise it rebuilds the normal list from the saved ids.
        if (editMode) {
            // Menu key is consumed while editing
            if (keyCode == 82) {
                return true;
            } else if (keyCode == 4) {
                reorderLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
                editMode = false;
                deleteMode = false;
                if (this.reorderMode && this.hasUnsavedChanges) {
                    showSaveChangesDialog();
                } else {
                    buildSeasonPassList(this.seasonPassIds);
                    reorderMode = false;
                    hasUnsavedChanges = false;
                }
            }
        } else {
            handleBackKey(keyCode);
        }
        // Search-key handling runs after either branch. Every path except the swallowed menu key
        // returns false.
        handleSearchKey(event);
        return false;

    }

    /**
     * Back (key code 4) closes the drawer when it is open. Otherwise it opens the main menu unless
     * backDisabled is set.
     */
    private void handleBackKey(int keyCode) {
        if (keyCode == 4) {
            if ((this.drawer == null) || !this.drawer.isOpened()) {
                if (!backDisabled) onMainMenuRequest();
            } else {
                this.drawer.close();
            }
        }
    }

    /**
     * Key code 84 is the search key. When the inherited searchKeyEnabled flag allows it,
     * SearchActivity starts with request code 10.
     */
    private void handleSearchKey(KeyEvent event) {
        if ((searchKeyEnabled) && (event.getKeyCode() == 84)) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("searchActivity", "searchActivity");
            startActivityForResult(intent, 10);
        }
    }

    /**
     * The first resume only clears firstResume. Later resumes rebuild the mode that was active,
     * with delete mode taking precedence when both flags are set. Outside edit mode they run a
     * full initContent reload unless skipReload is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume == false) {
            if (editMode) {
                if (this.deleteMode) {
                    requestBackgroundUpdates();
                } else if (this.reorderMode) {
                    registerRingerReceiver();
                }
            } else {
                if (!skipReload)
                    initContent();
            }
        } else {
            firstResume = false;
        }
    }

    /**
     * Touches go to the gesture detector when one is set; otherwise they are reported as not
     * handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            if (!gestureDetector.equals("")) {
                return gestureDetector.onTouchEvent(ev);
            }
        }
        return false;
    }

    /**
     * Each request in this class passes its own handler to MrpcService, and this inherited
     * callback does nothing.
     */
    @Override
    public void onResponse(int requestType, JsonModel jsonModel) {
    }

    /**
     * Asks whether to keep reordered changes. The dialog is built once and reused. Its message has
     * literal backslash-n pairs turned into line breaks, and feature 1, Window.FEATURE_NO_TITLE,
     * removes the title bar. The button listeners are set on every call: left discards through
     * DismissAndShowListClickListener, right saves through ReorderSaveClickListener.
     */
    private void showSaveChangesDialog() {

        if (this.discardDialog == null) {
            this.discardDialog = new CustomAlertDialog(this, getString(ResourceIds.KEEP_CHANGES), getString(ResourceIds.WARNING_NOT_APPLIED_CHANGES_OF_SEASON_PASS).replace("\\n", "\n"), getString(ResourceIds.DISCARD), getString(ResourceIds.SAVE));
            this.discardDialog.getWindow();
            this.discardDialog.requestWindowFeature(1);
        }
        this.discardDialog.show();
        this.discardDialog.getLeftButton().setOnClickListener(new DismissAndShowListClickListener(this));
        this.discardDialog.getRightButton().setOnClickListener(new ReorderSaveClickListener(this));
    }

    /**
     * A trackball move turns the adapter's forced refresh on, and a touch move in the method below
     * turns it off. Both events still go on to the superclass.
     */
    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (seasonPassAdapter != null) {
                    seasonPassAdapter.setForceRefresh(true);
                }
                break;
            }
        }
        return super.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (seasonPassAdapter != null) {
                    seasonPassAdapter.setForceRefresh(false);
                }
                break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Labels the bar buttons and the no-data text. isRingerNormal must bind these views first.
     */
    private void createWatchNowItem() {

        deleteButton.setText(ResourceIds.DELETE);
        deleteCancelButton.setText(ResourceIds.CANCEL);
        reorderButton.setText(ResourceIds.SAVE);
        reorderCancelButton.setText(ResourceIds.CANCEL);
        noDataTextView.setText(ResourceIds.NO_SEASON_PASSES);
    }

    /**
     * Reports whether delete mode is on, for other classes.
     */
    public boolean refreshDiskUsage() {
        return deleteMode;
    }

    /**
     * Reports whether reorder mode is on, for other classes.
     */
    public boolean resetNavIcons() {
        return reorderMode;
    }


    /**
     * The title text is fixed. The layout's large_mdpi_marker view only picks the font size: 30 sp
     * when it exists and 18 sp when it does not.
     */
    @Override
    protected String getTitleText() {
        String title = getString(ResourceIds.SEASON_PASS_MANAGER);
        ImageView marker = (ImageView) findViewById(R.id.large_mdpi_marker);
        TextView tittle = (TextView) findViewById(R.id.title);
        if (marker == null) {
            tittle.setTextSize(18);
        } else {
            tittle.setTextSize(30);
        }
        return title;
    }

    /**
     * Points the inherited search, remote and header menu buttons at this screen's own listeners.
     */
    private void clearGuideState() {
        this.searchButton.setOnClickListener(new EditToggleClickListener(this));
        this.remoteButton.setOnClickListener(new ToggleOrBackClickListener(this));
        this.headerMenu.setOnClickListener(new ToggleOrAddClickListener(this));
    }

    /**
     * When reconnecting is allowed, the error is shown in a dialog on the given activity.
     * Otherwise the no-data panel shows the box-not-found text.
     */
    private void openRemoteOrShowError(Error err, Activity act) {
        if (this.isReconnectAllowed()) {
            UiUtils2.showErrorDialog(err, act);
        } else {
            showOfflineNav();
        }
    }


    /**
     * Replaces the no-data text with the box-not-found message. createWatchNowItem, which runs on
     * the next isRingerNormal, sets the text back.
     */
    private void showOfflineNav() {
        setProgressVisible(false);
        this.noDataTextView.setText(this.getString(R.string.BOX_NOT_FOUND_MSG));
        this.noDataTextView.setVisibility(View.VISIBLE);
        this.noDataLayout.setVisibility(View.VISIBLE);
    }

}

package com.jaltetec.android.view.more;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torvatro.android.widget.TivoTextView;
import com.jaltetec.android.R;
import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.SearchActivity;
import com.jaltetec.android.widget.ListViewFadingEdge;
import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

import java.util.List;

import unnamed.MrpcService;
import unnamed.CustomAlertDialog;
import unnamed.CollectionType;
import unnamed.DelayedRefreshTimer;
import unnamed.ToDoDeleteClickListener;
import unnamed.DeleteProgressHandler;
import unnamed.DeleteResultHandler;
import unnamed.UiUtils2;
import unnamed.Error;
import unnamed.ProgramPopup;
import unnamed.RequestBuilder;
import unnamed.ProgramEntry;
import unnamed.JsonModel;
import unnamed.ResourceIds;
import unnamed.ToDoItemClickListener;
import unnamed.ToDoItemLongClickListener;
import unnamed.ToDoListAdapter;
import unnamed.ToDoListHandler;
import unnamed.IdSequence;
import unnamed.ToDoResetListener;
import unnamed.ToDoScrollListener;

/**
 * Shows the to-do list of upcoming recordings.
 */
public class ToDoListActivity extends AbstractActivity {

    /** selected position in the list. */
    private int listPosition;
    /** flag for viewing list in edit mode. */
    private boolean editMode = false;
    /** when set, the back key does not open the main menu. */
    private boolean listBusy = false;
    /** List of all recording Ids. */
    private List<Long> recordingIds;
    /** recording id of deleting recording. */
    private String currentRecordingId;
    /** number of recordings to delete. */
    private int deleteCount;
    /** Timer started for each deletion step. */
    private CountDownTimer deleteTimer;
    /** Flag to note that the to-do list is empty. */
    private boolean listEmpty = false;
    /**
     * Null until showRecordings builds it, so every use outside that method checks for null first.
     */
    private ToDoListAdapter adapter;
    private LinearLayout deleteLayout;
    private LinearLayout listLayout;
    private Button deleteButton;
    private Button keepButton;
    private LinearLayout noDataLayout;
    private TivoTextView emptyMessageView;
    private ListViewFadingEdge listView;
    /**
     * Read only by getLayoutId to choose between the two list layouts.
     */
    private String deviceModel = Build.MODEL;
    /**
     * Only read in onTouchEvent; while it is null every touch there returns false.
     */
    private GestureDetector gestureDetector;
    private MultiDirectionSlidingDrawer drawer;
    /**
     * Assigned at the end of initContent and used by onResume to fetch the 5001 data.
     */
    private TivoApplication application;
    private CustomAlertDialog confirmDialog;
    /**
     * Set in onPause and never cleared, so after the first pause every resume reloads the list;
     * the first resume after creation does not reload, because initContent already sent the
     * request.
     */
    private boolean paused = false;

    // Accessors used by the listener and handler classes
    public static int setListPosition(ToDoListActivity activity, int position) {
        // Each of these setters returns the value it stored, so the caller can use the assignment
        // inline.
        activity.listPosition = position;
        return position;
    }

    public static CustomAlertDialog setConfirmDialog(ToDoListActivity activity, CustomAlertDialog dialog) {
        activity.confirmDialog = dialog;
        return dialog;
    }

    public static List getRecordingIds(ToDoListActivity activity) {
        return activity.recordingIds;
    }

    public static List setRecordingIds(ToDoListActivity activity, List list) {
        activity.recordingIds = list;
        return list;
    }

    public static void runDeleteSelected(ToDoListActivity activity, ToDoListAdapter listAdapter) {
        activity.deleteSelected(listAdapter);
    }

    /**
     * The run methods give outside listener, handler and timer classes access to this activity's
     * private steps.
     */
    public static void runDeleteStep(ToDoListActivity activity, ProgressDialog dialog, int index,
            List list) {
        activity.onDeleteStep(dialog, index, list);
    }

    public static void runDeleteRecording(ToDoListActivity activity, String recordingId,
            ProgressDialog dialog, int index, List list) {
        activity.deleteRecording(recordingId, dialog, index, list);
    }

    public static void runHandleLaunch(ToDoListActivity activity, Error errorResponse,
            Activity target) {
        activity.handleLaunch(errorResponse, target);
    }

    public static boolean setListEmpty(ToDoListActivity activity, boolean empty) {
        activity.listEmpty = empty;
        return empty;
    }

    public static int setDeleteCount(ToDoListActivity activity, int count) {
        activity.deleteCount = count;
        return count;
    }

    public static LinearLayout getNoDataLayout(ToDoListActivity activity) {
        return activity.noDataLayout;
    }

    public static void runShowRecordings(ToDoListActivity activity, List list) {
        activity.showRecordings(list);
    }

    public static boolean setEditMode(ToDoListActivity activity, boolean mode) {
        activity.editMode = mode;
        return mode;
    }

    public static ToDoListAdapter getAdapter(ToDoListActivity activity) {
        return activity.adapter;
    }

    public static int getDeleteCount(ToDoListActivity activity) {
        return activity.deleteCount;
    }

    public static CustomAlertDialog getConfirmDialog(ToDoListActivity activity) {
        return activity.confirmDialog;
    }

    public static void runOnStepCancelled(ToDoListActivity activity) {
        activity.onStepCancelled();
    }

    public static LinearLayout getDeleteLayout(ToDoListActivity activity) {
        return activity.deleteLayout;
    }

    public static void runRefreshDiskUsage(ToDoListActivity activity) {
        activity.refreshDiskUsage();
    }

    public static String getCurrentRecordingId(ToDoListActivity activity) {
        return activity.currentRecordingId;
    }

    public static CountDownTimer getDeleteTimer(ToDoListActivity activity) {
        return activity.deleteTimer;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the activity has been paused so that onResume reloads the list.
        paused = true;
    }

    /**
     * listener the items of the list.
     */
    private android.widget.AdapterView.OnItemClickListener itemClickListener =
            new ToDoItemClickListener(this);


    @Override
    protected void initContent() {
        // The drawer is found first because onKeyDown and onPrepareOptionsMenu read it.
        drawer = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer);
        selectedTab = R.id.layout_todolist;
        initNavigation();
        setupSlidingMenu();
        // Views must be found before resetNavIcons sets their text.
        onStepCancelled();
        resetNavIcons();
        refreshDiskUsage();
        setProgressVisible(true);
        setTitle(R.string.TO_DO_LIST_TITLE);
        application = (TivoApplication) this.getApplication();
    }


    /**
     * initialize view components.
     */
    private void onStepCancelled() {
        // Only looks the views up again; several methods call it first so the fields point at the
        // current views before they are shown or hidden.
        deleteLayout = (LinearLayout) findViewById(R.id.delete_layout);
        deleteButton = (Button) findViewById(R.id.delete_button);
        listView = (ListViewFadingEdge) findViewById(R.id.todolist_listview);
        listView.setSelector(com.jaltetec.android.R.drawable.action_menu_focus);
        keepButton = (Button) findViewById(R.id.delete_keep);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_available);
        emptyMessageView = (TivoTextView) findViewById(R.id.no_data_available_text_view);
        listLayout = (LinearLayout) findViewById(R.id.todolist_listview_layout);
    }

    // Reload the to-do list from the box.
    private void refreshDiskUsage() {
        ToDoListAdapter.clearCache();
        setProgressVisible(true);
        JsonModel request = RequestBuilder.inProgressRequest(bodyId);
        MrpcService raptor = new MrpcService(new ToDoListHandler(this), getApplicationContext());
        raptor.sendRequest(request, bodyId);
    }

    /**
     * show the recordings.
     * @param stringList the list of recording id's of all recordings.
     */
    private void showRecordings(List<Long> stringList) {
        // Rebuilds the list from scratch: it finds the views again, hides progress and the empty
        // view, and creates a new adapter in normal (non-edit) mode.
        onStepCancelled();
        setProgressVisible(false);
        noDataLayout.setVisibility(View.GONE);
        setListVisibility(View.VISIBLE);
        listView.setSelector(com.jaltetec.android.R.drawable.action_menu_focus);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(new ToDoItemLongClickListener(this));
        adapter = new ToDoListAdapter(getApplicationContext(), stringList, false,
                bodyId, deleteLayout);
        listView.setAdapter(adapter);
        // Restores the row last stored through setListPosition.
        listView.setSelection(listPosition);
        listView.setOnScrollListener(new ToDoScrollListener(this));
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        if (adapter != null) {
            adapter.setLoadEnabled(true);
        }
        return false;
    }

    /**
     * show the action menu of the recording.
     * @param position the position of currently selected recording.
     */
    public void showRecordingMenu(final int position) {
        programPopup = new ProgramPopup(this);
        programPopup.sessionKey = bodyId;
        // Movie entries open the popup as recording-only with no collectionId; every other entry
        // passes its collection identifier.
        if (CollectionType.MOVIE.equals(adapter.getEpisodeInfoAt(position))) {
            programPopup.isRecordingOnly = true;
        } else {
            programPopup.isRecordingOnly = false;
            programPopup.collectionId = adapter.getIdentifierAt(position);
        }
        // Every popup field is filled from the adapter row at the same position.
        programPopup.headerTitle = adapter.getDisplayNameAt(position);
        programPopup.contentId = adapter.getTitleAt(position);
        programPopup.offerId = adapter.getDescriptionAt(position);
        programPopup.channelId = adapter.getChannelNameAt(position);
        programPopup.recordingId = adapter.getSubtitleAt(position);
        programPopup.show();
    }

    /**
     * Shows the received to-do list, or the empty view when it has no entries.
     */
    private void handleRecordingStatus(final JsonModel dataObject) {
        // Responses of any other type are ignored and change nothing on screen.
        if (dataObject instanceof IdSequence) {
            IdSequence iListResponse = (IdSequence) dataObject;
            if (!iListResponse.getObjectIdAndType().isEmpty()) {
                recordingIds = iListResponse.getObjectIdAndType();
                noDataLayout.setVisibility(View.GONE);
                setListVisibility(View.VISIBLE);
                if (adapter != null) {
                    // Passing false keeps rows in normal mode; updateDiskUsageUi passes true for
                    // edit mode.
                    adapter.updateData(recordingIds, false, deleteLayout);
                    adapter.trimCache();
                } else {
                    // With no adapter yet, initContent runs again, which finds the views again and
                    // sends a fresh request through refreshDiskUsage.
                    initContent();
                }
                listEmpty = false;
            } else {
                listEmpty = true;
                setListVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResponse(final int requestCode, final JsonModel dataObject) {
        // Only responses with request code 5001 and a non-null body are handled; the mode then
        // decides how the data is shown.
        if (null != dataObject && requestCode == 5001) {
            if (editMode) {
                updateDiskUsageUi(dataObject);
            } else {
                handleRecordingStatus(dataObject);
            }
        }
    }

    /**
     * switch the list into edit mode for selecting recordings to delete.
     */
    public void updateDiskUsageUi(final JsonModel iListResponse) {
        // Called with null from the Edit menu item; then only the mode changes and the list
        // already held in recordingIds is shown with selection.
        onStepCancelled();
        if (iListResponse != null && iListResponse instanceof IdSequence) {
            IdSequence diskInfo = (IdSequence) iListResponse;
            // Unlike handleRecordingStatus, a null id list is also treated as empty here.
            if (diskInfo.getObjectIdAndType() == null || diskInfo.getObjectIdAndType().isEmpty()) {
                listEmpty = true;
                setListVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                recordingIds = diskInfo.getObjectIdAndType();
                setListVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                listEmpty = false;
            }
        }
        // Edit mode is set even when the list turned out empty.
        editMode = true;
        // The Delete and Keep buttons get their listeners only when an adapter exists; otherwise
        // they stay as they were.
        if (adapter != null) {
            adapter.updateData(recordingIds, true, deleteLayout);
            listView.setSelection(listPosition);
            deleteButton.setOnClickListener(new ToDoDeleteClickListener(this));
            keepButton.setOnClickListener(new ToDoResetListener(this));
        }
    }

    /**
     * delete the multiple selected recordings.
     * @param iRview the adapter holding the selected recordings.
     */
    private void deleteSelected(ToDoListAdapter iRview) {
        // Ids the user ticked in edit mode; their count becomes deleteCount, which ends the
        // deletion loop.
        final List<Long> lstRecordingIds = iRview.getSelectedIds();
        ProgressDialog dialog = null;
        // Any failure while showing the dialog is ignored and dialog stays null; onDeleteStep
        // checks for null before dismissing it.
        try {
            dialog = ProgressDialog.show(this, "", getString(ResourceIds.PLEASE_WAIT) + "...",
                    true, false);
            dialog.setOnKeyListener(keyListener);
        } catch (Exception ex) {
        }
        deleteCount = lstRecordingIds.size();
        deleteNext(lstRecordingIds, 0, dialog);
    }

    /**
     * delete the next recording.
     * @param lstRecordingIds the list of recording to be deleted.
     * @param index index of deleting recording id.
     * @param dialog the progress while deleting.
     */
    private void deleteNext(final List<Long> lstRecordingIds, final int index,
            final ProgressDialog dialog) {
        // An id missing from the episode cache sends no request and starts no timer; it is skipped
        // and the next step follows at once.
        if (adapter.getEpisodeCache().containsKey(lstRecordingIds.get(index))) {
            // A 15000 ms timer ticking every 1000 ms, created for this step and started only after
            // the request below is sent.
            deleteTimer =
                    new DelayedRefreshTimer(this, 15000L, 1000L, dialog, index, lstRecordingIds);
            ProgramEntry crid =
                    (ProgramEntry) adapter.getEpisodeCache().get(lstRecordingIds.get(index));
            currentRecordingId = crid.getRecordingId();
            // A recording whose state is "inProgress" first gets a completed-recording request
            // handled by DeleteProgressHandler; any other state goes straight to deleteRecording.
            if (crid.getState().toString().equals("inProgress")) {
                JsonModel request = RequestBuilder.completedRecordingRequest(currentRecordingId,
                        bodyId);
                MrpcService raptor = new MrpcService(new DeleteProgressHandler(this, dialog,
                        index, lstRecordingIds), getApplicationContext());
                raptor.sendRequest(request, bodyId);
            } else {
                deleteRecording(currentRecordingId, dialog, index, lstRecordingIds);
            }
            deleteTimer.start();
        } else {
            onDeleteStep(dialog, index, lstRecordingIds);
        }
    }

    /**
     * delete a recording.
     * @param recordingId id of the recording.
     * @param dialog the dialog indicating progressStep.
     * @param index the index of current recordingid in the list
     * @param lstRecordingIds the list of ids to be deleted.
     */
    private void deleteRecording(final String recordingId, final ProgressDialog dialog,
            final int index, final List<Long> lstRecordingIds) {
        // Sends the cancelled-recording request; DeleteResultHandler receives the dialog, index
        // and list it needs to continue the loop.
        JsonModel request = RequestBuilder
               .cancelledRecordingRequest(recordingId, bodyId);
        MrpcService raptor = new MrpcService(new DeleteResultHandler(this, dialog, index,
                lstRecordingIds), getApplicationContext());
        raptor.sendRequest(request, bodyId);
    }

    /**
     * do the necessary on each step of deletion.
     * @param dialog the dialog indicating progressStep.
     * @param index index of the last deleted recording id.
     * @param lstRecordingIds the list of ids to be deleted.
     */
    private void onDeleteStep(final ProgressDialog dialog, final int index,
            final List<Long> lstRecordingIds) {
        // index is the step just finished, so with three ids selected (deleteCount 3) indices 0
        // and 1 give steps 1 and 2 and move on, while index 2 gives step 3 and ends the loop.
        int step = index + 1;
        if (deleteCount == step) {
            // Once the last id is done, the screen leaves edit mode, reloads the list, closes the
            // progress dialog and shows a success message.
            onStepCancelled();
            setListVisibility(View.GONE);
            refreshDiskUsage();
            deleteLayout.setVisibility(View.GONE);
            editMode = false;
            if (dialog != null) {
                dialog.dismiss();
            }
            Toast.makeText(this, getString(ResourceIds.TO_DO_LIST_SUCCESSFULLY_DELETED),
                    Toast.LENGTH_SHORT).show();
        } else {
            deleteNext(lstRecordingIds, step, dialog);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.todolist_menu, menu);
        // Titles are replaced with ResourceIds strings; the delete item is shown as "Edit" because
        // it opens edit mode rather than deleting.
        menu.findItem(R.id.delete).setTitle(getString(ResourceIds.EDIT));
        menu.findItem(R.id.new_tivo_menu).setTitle(getString(ResourceIds.MENU));
        menu.findItem(R.id.exit_app).setTitle(getString(ResourceIds.EXIT));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(
            final MenuItem item) {
        boolean  result = true;
        switch (item.getItemId()) {
            case R.id.new_tivo_menu:
                toggleMainMenu();
                break;
            case R.id.exit_app:
                UiUtils2.showExitDialog(this);
                break;
            case R.id.delete:
                // Enters edit mode on the list already loaded without sending a request.
                updateDiskUsageUi(null);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * handles pressed key.
     * @param keyCode the keycode
     * @param event the key event value
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // result is never changed, so the method returns false except for the early return on the
        // menu key in edit mode.
        boolean  result = false;
        if (editMode) {
            // if menu key pressed, return true so that menu won't be shown
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                return true;
            }
            // Back in edit mode hides the delete bar, reloads the list and returns to normal mode.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                deleteLayout.setVisibility(View.GONE);
                refreshDiskUsage();
                editMode = false;
            }
            handleSearchKey(event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Outside edit mode, Back closes an open drawer first; only with the drawer closed
            // does it open the main menu, and then only while listBusy is false.
            if (drawer.isOpened()) {
                drawer.close();
            } else {
                if (!listBusy) {
                    onMainMenuRequest();
                }
            }
        }
        handleSearchKey(event);
        return result;
    }

    /**
     * handle the search key press.
     *
     * @param event the key event value
     */
    private void handleSearchKey(final KeyEvent event) {
        // Opens the search screen with request code 10, only when searchKeyEnabled is set.
        if (searchKeyEnabled && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
            Intent i = new Intent(this, SearchActivity.class);
            i.putExtra("searchActivity", "searchActivity");
            startActivityForResult(i, 10);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // A non-null result is routed exactly as a 5001 response in onResponse.
        JsonModel serverResponse = application.createRequest(
                5001,
                isRemoteOnly(), bodyId);
        if (null != serverResponse) {
            if (editMode) {
                updateDiskUsageUi(serverResponse);
            } else {
                handleRecordingStatus(serverResponse);
            }
        }
        // Reloads only after a real pause, so the first start does not send the in-progress
        // request twice.
        if (paused) {
            refreshDiskUsage();
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Returns true only when a detector exists and consumes the event.
        return (gestureDetector != null) && !gestureDetector.equals("")
                && gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // hide the second item while loading, when the list is empty or the drawer is open
        if (isProgressShown() != null) {
            if (isProgressShown() || listEmpty || drawer.isOpened()) {
                menu.getItem(1).setVisible(false);
            } else {
                menu.getItem(1).setVisible(true);
            }
        }
        return true;
    }

    /**
     * Sets the adapter's flag on trackball movement.
     */
    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (adapter != null) {
                    // A trackball move sets the adapter's force-inflate flag and a touch move
                    // clears it; either way the event is then dispatched as usual.
                    adapter.setForceInflate(true);
                }
                break;
            default:
                break;
        }
        return super.dispatchTrackballEvent(event);
    } // End of dispatchTrackballEvent

    /**
     * Clears the adapter's flag on touch movement.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
            if (adapter != null) {
                adapter.setForceInflate(false);
            }
            break;
        default:
            break;
        }
        return super.dispatchTouchEvent(event);
    } // End of dispatchTouchEvent

    private void resetNavIcons() {
        // Depends on onStepCancelled having found these views; initContent calls it right after.
        deleteButton.setText(getString(ResourceIds.DELETE));
        keepButton.setText(getString(ResourceIds.CANCEL));
        emptyMessageView.setText(getString(ResourceIds.NO_UPCOMING_RECORDINGS));
    }

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.TODO_LIST);
    }

    @Override
    public String getScreenName() {
        return "todoList";
    }

    @Override
    protected int getLayoutId() {
        // The "YP-G70" model, compared without regard to case, gets the player layout; every other
        // model gets the standard one.
        return deviceModel.equalsIgnoreCase("YP-G70") ? R.layout.todolist_list_view_player :
            R.layout.todolist_list_view;
    }

    public void setListVisibility(final int visibility) {
        // Both views may still be null when this runs before onStepCancelled, so each is checked
        // on its own.
        if (listLayout != null) {
            listLayout.setVisibility(visibility);
        }
        if (listView != null) {
            listView.setVisibility(visibility);
        }
    }

    private void handleLaunch(final Error errorResponse, final Activity activity) {
        // In remote-only mode the error goes to a dialog on the given activity; otherwise the
        // screen shows the box-not-found message in place of the list.
        if (isRemoteOnly()) {
            UiUtils2.showErrorDialog(errorResponse, activity);
        } else {
            isRingerNormal();
        }
    }
    private void isRingerNormal() {
        // Hides progress and the list, then reuses the empty-list view to show the box-not-found
        // text.
        setProgressVisible(false);
        setListVisibility(View.GONE);
        emptyMessageView.setText(getString(R.string.BOX_NOT_FOUND_MSG));
        emptyMessageView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.VISIBLE);
    }
}

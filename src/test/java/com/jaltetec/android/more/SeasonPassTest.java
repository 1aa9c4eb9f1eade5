/*
 * Robolectric tests of the Season Pass manager, all starting from openSeasonPasses, which signs
 * in, opens the screen from the menu and waits until the titles have loaded. Each test drives the
 * screen through menu items, touches, taps and dialogs. It then checks both what is shown and the
 * subscriptions stored for the first DVR in AppDriver.standIn()'s data, whose order is read by
 * titles(). row() finds a title's row by polling the list's laid-out children while idling the
 * main looper. touch() feeds synthetic motion events to a view for the drag test.
 */
package com.jaltetec.android.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.browse.SeasonPassOptionActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.more.SeasonPassActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CustomAlertDialog;

/** The Season Pass manager: the DVR's passes in priority order, opening, editing, reordering by drag, deleting. */
@RunWith(RobolectricTestRunner.class)
public class SeasonPassTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    /**
     * Waiting for Deep Sea Giants, the last of the three stored passes, means the list has its
     * details before any test reads rows.
     */
    private static Activity openSeasonPasses() throws Exception {
        Activity home = AppDriver.signIn();
        AppDriver.tapMenuRow(home, R.id.layout_seasonpass);
        Activity passes = AppDriver.awaitStarted(5000);
        assertEquals(SeasonPassActivity.class, passes.getClass());
        AppDriver.awaitText(passes, "Deep Sea Giants", 3000);
        return passes;
    }

    @Test
    public void dragsThePassToTheTop() throws Exception {
        Activity passes = openSeasonPasses();
        List<String> texts = AppDriver.texts(passes);
        assertTrue(texts.toString(), texts.indexOf("Evening News") < texts.indexOf("Garden Hour"));
        assertTrue(texts.toString(), texts.indexOf("Garden Hour") < texts.indexOf("Deep Sea Giants"));

        // The reprioritize menu item brings up the drag list, season_pass_listview_drag, a
        // different view from the season_pass_listview the other tests use. The wait makes sure
        // that list is shown and has rows before any touch.
        Shadows.shadowOf(passes).clickMenuItem(R.id.reprioritize);
        ViewGroup list = (ViewGroup) passes.findViewById(R.id.season_pass_listview_drag);
        AppDriver.await(() -> list.isShown() && list.getChildCount() > 0, 1000);
        View from = row(list, "Deep Sea Giants", R.id.season_pass_title);
        View to = row(list, "Evening News", R.id.season_pass_title);
        // Every event uses the same x, seven eighths of the list's width (420 for a 480-pixel
        // list), so the gesture moves only vertically.
        float x = list.getWidth() * 7 / 8f;
        // The press lands on the vertical middle of the Deep Sea Giants row. The move and the
        // release land one pixel below the top of the Evening News row, so the dragged row is
        // dropped into the first place.
        touch(list, MotionEvent.ACTION_DOWN, x, from.getTop() + from.getHeight() / 2f);
        touch(list, MotionEvent.ACTION_MOVE, x, to.getTop() + 1);
        touch(list, MotionEvent.ACTION_UP, x, to.getTop() + 1);
        // The new order reaches the data only after reorder_button; the wait then polls titles()
        // for up to 3000 ms until the first subscription changes.
        AppDriver.click(passes, R.id.reorder_button);
        AppDriver.await(() -> titles().get(0).equals("Deep Sea Giants"), 3000);
        assertEquals("[Deep Sea Giants, Evening News, Garden Hour]", titles().toString());
    }

    @Test
    public void deletesAPass() throws Exception {
        Activity passes = openSeasonPasses();
        Shadows.shadowOf(passes).clickMenuItem(R.id.delete);
        ViewGroup list = (ViewGroup) passes.findViewById(R.id.season_pass_listview);
        // The delete menu item makes the check boxes appear; waiting on isShown keeps the click
        // from landing on a hidden box. The left button of the dialog confirms.
        AppDriver.await(() -> row(list, "Garden Hour", R.id.season_pass_title).findViewById(R.id.season_pass_selection).isShown(), 1000);
        ((CheckBox) row(list, "Garden Hour", R.id.season_pass_title).findViewById(R.id.season_pass_selection)).performClick();
        AppDriver.click(passes, R.id.delete_button);
        ((CustomAlertDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
        AppDriver.await(() -> !AppDriver.texts(passes).contains("Garden Hour"), 3000);
        // The two remaining passes keep their relative order in the data.
        assertEquals("[Evening News, Deep Sea Giants]", titles().toString());
        assertTrue(!AppDriver.texts(passes).contains("Garden Hour"));
    }

    @Test
    public void opensAPass() throws Exception {
        Activity passes = openSeasonPasses();
        ListView list = (ListView) passes.findViewById(R.id.season_pass_listview);
        View row = row(list, "Garden Hour", R.id.season_pass_title);
        // getPositionForView maps the laid-out row back to its adapter position, which is then
        // passed as both the position and the id of the click.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
        Activity explore = AppDriver.awaitStarted(5000);
        assertEquals(ExploreActivity.class, explore.getClass());
        AppDriver.awaitText(explore, "Have a season pass on", 3000);
        List<String> texts = AppDriver.texts(explore);
        assertTrue(texts.toString(), texts.contains("Garden Hour"));
        assertTrue(texts.toString(), texts.toString().contains("Gardeners visit a garden each week."));
        assertTrue(texts.toString(), texts.contains("You have a Season Pass on 101 NEWS1."));
    }

    /** A long press offers to modify the pass; a new choice of episodes changes it on the DVR. */
    @Test
    public void editsAPass() throws Exception {
        Activity passes = openSeasonPasses();
        ListView list = (ListView) passes.findViewById(R.id.season_pass_listview);
        View row = row(list, "Garden Hour", R.id.season_pass_title);
        AppDriver.longPress(row);
        // Polls until a dialog is open whose window shows the MODIFY_SEASON_PASS text. The next
        // line clicks that text view, which opens the option screen.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null && AppDriver.shownTextViewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), passes.getString(R.string.MODIFY_SEASON_PASS)) != null, 3000);
        AppDriver.shownTextViewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), passes.getString(R.string.MODIFY_SEASON_PASS)).performClick();
        Activity options = AppDriver.awaitStarted(5000);
        assertEquals(SeasonPassOptionActivity.class, options.getClass());
        AppDriver.awaitText(options, options.getString(R.string.NEW_ONLY), 3000);
        assertTrue(AppDriver.texts(options).contains(options.getString(R.string.NEW_ONLY)));

        AppDriver.click(options, R.id.seasonpass_option_record);
        // The record choice opens a popup whose list has NEW_RERUN as its first item; tapping row
        // 0 picks it.
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_popup);
        assertEquals(options.getString(R.string.NEW_RERUN), choices.getAdapter().getItem(0));
        AppDriver.tapRow(choices, 0);
        AppDriver.click(options, R.id.seasonpass_option_ok);
        // the confirmation screen, which sends the change
        AppDriver.awaitStarted(3000);
        // Subscription index 1 is Garden Hour in the stored order, so its showStatus turning
        // rerunsAllowed shows that the change was sent. The order itself stays the same.
        AppDriver.await(() -> AppDriver.standIn().getData().path("dvrs").path(0).path("subscription").path(1).path("showStatus").asText().equals("rerunsAllowed"), 3000);
        assertEquals("[Evening News, Garden Hour, Deep Sea Giants]", titles().toString());
        assertEquals("rerunsAllowed", AppDriver.standIn().getData().path("dvrs").path(0).path("subscription").path(1).path("showStatus").asText());
    }

    /**
     * Builds a fresh list from the first DVR's subscriptions on every call, so the wait lambdas
     * see the data as it is at that moment.
     */
    private static List<String> titles() throws Exception {
        List<String> titles = new ArrayList<String>();
        for (JsonNode pass : AppDriver.standIn().getData().path("dvrs").path(0).path("subscription")) {
            titles.add(pass.path("title").asText());
        }
        return titles;
    }

    /**
     * Each event has its down time and event time both set to now and no meta state. It is
     * dispatched to the view in the view's own coordinates, then recycled back to the MotionEvent
     * pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The row of the title, once the passes' details have arrived (up to 10 s). */
    private static View row(ViewGroup list, String title, int titleId) throws InterruptedException {
        // Polls every 20 ms for up to 10000 ms. Only laid-out children are searched, so a row
        // scrolled out of view is not found. contentEquals compares the CharSequence from getText
        // without turning it into a String.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = (TextView) list.getChildAt(i).findViewById(titleId);
                if (text != null && title.contentEquals(text.getText())) {
                    return list.getChildAt(i);
                }
            }
            // Idling the main looper for 100 ms lets posted work run between scans, so the passes'
            // details can arrive.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError(title + " has no row");
    }
}

package com.jaltetec.android.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.jaltetec.android.view.more.SeasonPassActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomAlertDialog;

/** The Season Pass manager: the DVR's passes in priority order, reordering by drag, deleting. */
@RunWith(RobolectricTestRunner.class)
public class SeasonPassTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    private static Activity openSeasonPasses() throws Exception {
        AbstractActivity home = (AbstractActivity) AppDriver.signIn();
        home.onClickSeason(null);
        Activity passes = AppDriver.awaitStarted(5000);
        assertEquals(SeasonPassActivity.class, passes.getClass());
        AppDriver.awaitStarted(3000);
        return passes;
    }

    @Test
    public void dragsThePassToTheTop() throws Exception {
        Activity passes = openSeasonPasses();
        List<String> texts = AppDriver.texts(passes);
        assertTrue(texts.toString(), texts.indexOf("Evening News") < texts.indexOf("Garden Hour"));
        assertTrue(texts.toString(), texts.indexOf("Garden Hour") < texts.indexOf("Deep Sea Giants"));

        Shadows.shadowOf(passes).clickMenuItem(R.id.reprioritize);
        AppDriver.awaitStarted(1000);
        ViewGroup list = (ViewGroup) passes.findViewById(R.id.season_pass_listview_drag);
        View from = row(list, "Deep Sea Giants", R.id.season_pass_title);
        View to = row(list, "Evening News", R.id.season_pass_title);
        float x = list.getWidth() * 7 / 8f;
        touch(list, MotionEvent.ACTION_DOWN, x, from.getTop() + from.getHeight() / 2f);
        touch(list, MotionEvent.ACTION_MOVE, x, to.getTop() + 1);
        touch(list, MotionEvent.ACTION_UP, x, to.getTop() + 1);
        AppDriver.click(passes, R.id.reorder_button);
        AppDriver.awaitStarted(3000);
        assertEquals("[Deep Sea Giants, Evening News, Garden Hour]", titles().toString());
    }

    @Test
    public void deletesAPass() throws Exception {
        Activity passes = openSeasonPasses();
        Shadows.shadowOf(passes).clickMenuItem(R.id.delete);
        AppDriver.awaitStarted(1000);
        ViewGroup list = (ViewGroup) passes.findViewById(R.id.season_pass_listview);
        ((CheckBox) row(list, "Garden Hour", R.id.season_pass_title).findViewById(R.id.season_pass_selection)).performClick();
        AppDriver.click(passes, R.id.delete_button);
        ((CustomAlertDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
        AppDriver.awaitStarted(3000);
        assertEquals("[Evening News, Deep Sea Giants]", titles().toString());
        assertTrue(!AppDriver.texts(passes).contains("Garden Hour"));
    }

    private static List<String> titles() throws Exception {
        List<String> titles = new ArrayList<String>();
        for (JsonNode pass : AppDriver.standIn().getData().path("dvrs").path(0).path("subscription")) {
            titles.add(pass.path("title").asText());
        }
        return titles;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static View row(ViewGroup list, String title, int titleId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(titleId);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " has no row");
    }
}

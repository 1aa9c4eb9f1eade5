package com.jaltetec.android.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import standin.LanDvr;

/** The guide, opened from the menu after sign-in: a row per channel with the program on now. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    /**
     * A single-slot holder: a static helper can't set an instance field, so signInAtHome writes
     * the started LanDvr into slot 0 and stop() reads it back. The slot stays null for tests that
     * never sign in at home.
     */
    private final LanDvr[] den = new LanDvr[1];

    @After
    public void stop() throws Exception {
        // In this class only programBeingRecordedIsMarked fills the slot.
        if (den[0] != null) {
            den[0].stop();
        }
        AppDriver.stopStandIn();
    }

    /** Puts an hour-long program on the channel, started half an hour ago, in the service's data. */
    static void airingNow(String channelNumber, String offerId, String title, String subtitle) throws Exception {
        // Times are written in GMT in "yyyy-MM-dd HH:mm:ss" form, so a run at 12:00 GMT stores a
        // start ending in "11:30:00".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        ObjectNode data = AppDriver.standIn().getData();
        // The "offer" array is created on first use and appended to afterwards, so several airings
        // can be added in any order.
        ArrayNode offers = data.has("offer") ? (ArrayNode) data.get("offer") : data.putArray("offer");
        ObjectNode offer = offers.addObject();
        offer.put("type", "offer");
        offer.put("offerId", offerId);
        offer.put("title", title);
        offer.put("subtitle", subtitle);
        // 1,800,000 ms is 30 minutes and the duration is 3600 s, an hour. The program therefore
        // runs from half an hour ago to half an hour ahead, and is on now for about 30 minutes of
        // test time.
        offer.put("startTime", format.format(new java.util.Date(System.currentTimeMillis() - 1800000L)));
        offer.put("duration", 3600);
        // The offer names its channel only by number, so the number must match a channel added
        // with addChannel or one already in the lineup.
        offer.putObject("channel").put("type", "channel").put("channelNumber", channelNumber);
    }

    /**
     * Adds a channel at the head of the first DVR's lineup, which is in channel number order. The
     * guide keeps the programs it has loaded per channel number for a while, so a test that
     * checks them uses channels no other test showed.
     */
    static void addChannel(String channelNumber, String callSign) throws Exception {
        // Takes the first entry of "dvrs". The data must hold at least one DVR, or get(0) gives
        // null and the cast then fails.
        addChannel((ObjectNode) AppDriver.standIn().getData().path("dvrs").get(0), channelNumber, callSign);
    }

    static void addChannel(ObjectNode dvr, String channelNumber, String callSign) {
        ArrayNode lineup = dvr.has("channel") ? (ArrayNode) dvr.get("channel") : dvr.putArray("channel");
        // Inserting at index 0 puts the channel at the head of the lineup, so callers add channels
        // in descending order. Adding 99 then 98 leaves 98, 99 ahead of the channels already
        // there.
        ObjectNode channel = lineup.insertObject(0);
        channel.put("type", "channel");
        // The id is built from the number, e.g. "tivo:ch.94" for channel 94.
        channel.put("channelId", "tivo:ch." + channelNumber);
        channel.put("channelNumber", channelNumber);
        channel.put("callSign", callSign);
        channel.put("sourceType", "cable");
        // Every added channel is marked received and entitled.
        channel.put("isReceived", true);
        channel.put("isEntitled", true);
    }

    /** The DVR of the stand-in's data with the given name. */
    public static ObjectNode dvrNamed(String name) throws Exception {
        for (JsonNode dvr : AppDriver.standIn().getData().path("dvrs")) {
            if (dvr.path("name").asText().equals(name)) {
                return (ObjectNode) dvr;
            }
        }
        // An unknown name fails the test instead of returning null.
        throw new AssertionError("no DVR " + name);
    }

    /**
     * Signs in as family@example.com and picks the Den, found on the home network (the DVR of
     * the LanDvr given, which the caller stops); returns the screen the app lands on.
     */
    public static Activity signInAtHome(LanDvr[] den) throws Exception {
        // The LanDvr is started and stored before sign-in, so the app can find it on the home
        // network while DVRs are being chosen.
        den[0] = AppDriver.startLanDvr("tsn:746000190000003");
        Activity select = AppDriver.signIn("family@example.com", "secret2");
        // Waits for the DVR with that id to show on the selection screen before picking it.
        AppDriver.awaitDvrOnHomeNetwork(select, "746000190000003");
        Activity home = AppDriver.pickDvr(select, "Den");
        // A null screen fails here with a message.
        assertTrue("nothing after choosing the Den", home != null);
        return home;
    }

    /** Signs in and opens the guide from the menu, as the user does; waits for its rows. */
    static Activity openGuide() throws Exception {
        // Uses AppDriver's default sign-in; this helper makes no DVR choice of its own.
        return openGuide(AppDriver.signIn());
    }

    static Activity openGuide(Activity screen) throws Exception {
        // Skips the menu when the screen is already the guide, so a caller already there can pass
        // it in.
        if (!(screen instanceof GuideActivity)) {
            AppDriver.tapMenuRow(screen, R.id.layout_guide);
            // Allows 20 seconds for the guide activity to start.
            screen = AppDriver.awaitStarted(20000);
        }
        assertTrue("not the guide: " + screen, screen instanceof GuideActivity);
        ListView rows = (ListView) screen.findViewById(R.id.guide_listview);
        // Returns only once the list is shown and has child views, so rowOf and texts see rows.
        AppDriver.await(() -> rows.isShown() && rows.getChildCount() > 0, 10000);
        return screen;
    }

    @Test
    public void guideShowsWhatIsOnEachChannel() throws Exception {
        // Adding 99 then 98 makes the lineup begin 98 LOCAL, 99 WEATHR, then the channels already
        // in the data.
        addChannel("99", "WEATHR");
        addChannel("98", "LOCAL");
        airingNow("98", "tivo:of.98.1", "Evening News", "Headlines Tonight");
        airingNow("99", "tivo:of.99.1", "The Long Voyage", "Part Two");
        Activity screen = openGuide();
        List<String> texts = AppDriver.texts(screen);
        assertTrue(AppDriver.standIn().getReceived().contains("channelSearch"));
        assertTrue(AppDriver.standIn().getReceived().contains("gridRowSearch"));
        assertTrue(texts.toString(), texts.contains("Evening News"));
        assertTrue(texts.toString(), texts.contains("The Long Voyage"));
        assertTrue(texts.toString(), texts.contains("LOCAL"));
        assertTrue(texts.toString(), texts.contains("NEWS1"));
    }

    /** The view of the guide row that shows the title. */
    static View rowOf(Activity guide, String title) {
        // Looks only at the list's child views, which are the rows laid out on screen. A title
        // scrolled out of view fails with the visible texts, and the first matching row wins.
        ListView list = (ListView) guide.findViewById(R.id.guide_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.textsOf(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + AppDriver.texts(guide));
    }

    /**
     * On the Den, at home: the guide asks the DVR for its in-progress and scheduled recordings
     * through the background service and marks the program being recorded now.
     */
    @Test
    public void programBeingRecordedIsMarked() throws Exception {
        // Seeds the Den, the DVR reached on the home network, not the first DVR that the
        // one-argument addChannel uses.
        ObjectNode dvr = dvrNamed("Den");
        addChannel(dvr, "97", "ARENA");
        addChannel(dvr, "96", "QUIZ");
        airingNow("97", "tivo:of.97.1", "Cup Final", "Second Half");
        airingNow("96", "tivo:of.96.1", "Quiz Night", "Round One");
        // putArray replaces any recordings the Den already had, so these three are its only ones.
        ArrayNode recordings = dvr.putArray("recording");
        // Only this recording is in progress, and its offerId matches Cup Final's airing offer.
        recordings.addObject().put("type", "recording").put("recordingId", "tivo:rc.9701").put("objectIdAndType", 9701)
                .put("state", "inProgress").put("offerId", "tivo:of.97.1").put("title", "Cup Final");
        // The scheduled Quiz Night recordings name offers tivo:of.96.2 and tivo:of.96.3, not the
        // airing offer tivo:of.96.1, so Quiz Night's row must stay unmarked.
        recordings.addObject().put("type", "recording").put("recordingId", "tivo:rc.9702").put("objectIdAndType", 9702)
                .put("state", "scheduled").put("offerId", "tivo:of.96.2").put("title", "Quiz Night");
        recordings.addObject().put("type", "recording").put("recordingId", "tivo:rc.9703").put("objectIdAndType", 9703)
                .put("state", "scheduled").put("offerId", "tivo:of.96.3").put("title", "Quiz Night");
        Activity guide = openGuide(signInAtHome(den));
        // Starts the services the app queued, so the recording request runs.
        AppDriver.runStartedServices();
        AppDriver.await(() -> rowOf(guide, "Cup Final").findViewById(R.id.circle_or_checklist).getVisibility() == View.VISIBLE, 6000);
        assertTrue(den[0].getService().getReceived().toString(), den[0].getService().getReceived().contains("recordingSearch"));
        assertEquals(View.VISIBLE, rowOf(guide, "Cup Final").findViewById(R.id.circle_or_checklist).getVisibility());
        assertEquals(View.GONE, rowOf(guide, "Quiz Night").findViewById(R.id.circle_or_checklist).getVisibility());
    }

    /** Puts a program on the channel a day after the one airing now, in the service's data. */
    static void airingTomorrow(String channelNumber, String offerId, String title) throws Exception {
        // Appends the airing through airingNow and then rewrites its start; the appended offer is
        // the array's last element.
        airingNow(channelNumber, offerId, title, "Next Day");
        JsonNode offers = AppDriver.standIn().getData().get("offer");
        // 86,400,000 ms is a day, less the 1,800,000 ms half hour, so the start lands in the same
        // slot one day on: a run at 12:00 GMT gives 11:30:00 the next day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        ((ObjectNode) offers.get(offers.size() - 1)).put("startTime",
                format.format(new java.util.Date(System.currentTimeMillis() + 86400000L - 1800000L)));
    }

    /** Opens the guide's time picker, presses the step button (if any) and taps the confirm button. */
    static void pickTime(Activity guide, int step, int confirm) {
        // Tapping the time label opens the picker dialog, which is read back as the latest dialog.
        AppDriver.click(guide, R.id.schedule_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // A step of 0 means no step button is pressed, only the confirm button.
        if (step != 0) {
            View button = picker.findViewById(step);
            // The step button gets a raw press and a raw release, with the main looper idled in
            // between so work posted on the press runs before the release.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            ShadowLooper.idleMainLooper();
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        AppDriver.tap(picker.findViewById(confirm));
    }

    /** A day ahead in the time picker shows tomorrow's program; "now" brings back today's. */
    @Test
    public void movesByDayAndBackToNow() throws Exception {
        addChannel("95", "ARTS");
        airingNow("95", "tivo:of.95.1", "Morning Gallery", "Portraits");
        airingTomorrow("95", "tivo:of.95.2", "Sculpture Garden");
        Activity guide = openGuide();
        // Starts from today: the time label begins with the TODAY string.
        String today = ((TextView) guide.findViewById(R.id.schedule_time)).getText().toString();
        assertTrue(today, today.startsWith(guide.getString(R.string.TODAY)));
        assertTrue(AppDriver.texts(guide).toString(), AppDriver.texts(guide).contains("Morning Gallery"));

        // Moves one day ahead and confirms with the select button.
        pickTime(guide, R.id.add_by_day, R.id.select_schedule);
        AppDriver.awaitText(guide, "Sculpture Garden", 3000);
        String tomorrow = ((TextView) guide.findViewById(R.id.schedule_time)).getText().toString();
        assertTrue(tomorrow, !tomorrow.startsWith(guide.getString(R.string.TODAY)));
        assertTrue(AppDriver.texts(guide).toString(), AppDriver.texts(guide).contains("Sculpture Garden"));
        // Today's program must be gone, so the list was replaced and not added to.
        assertTrue(AppDriver.texts(guide).toString(), !AppDriver.texts(guide).contains("Morning Gallery"));

        // No step, and the device_schedule button confirms, which brings the guide back to today.
        pickTime(guide, 0, R.id.device_schedule);
        AppDriver.awaitText(guide, "Morning Gallery", 3000);
        String now = ((TextView) guide.findViewById(R.id.schedule_time)).getText().toString();
        assertTrue(now, now.startsWith(guide.getString(R.string.TODAY)));
        assertTrue(AppDriver.texts(guide).toString(), AppDriver.texts(guide).contains("Morning Gallery"));
    }
}

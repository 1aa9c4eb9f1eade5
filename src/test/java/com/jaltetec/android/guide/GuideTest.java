package com.jaltetec.android.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.guide.GuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

/** The guide, opened from the menu after sign-in: a row per channel with the program on now. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @After
    public void stop() throws Exception {
        AppDriver.stopStandIn();
    }

    /** Puts an hour-long program on the channel, started half an hour ago, in the service's data. */
    static void airingNow(String channelNumber, String offerId, String title, String subtitle) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        ObjectNode data = AppDriver.standIn().getData();
        ArrayNode offers = data.has("offer") ? (ArrayNode) data.get("offer") : data.putArray("offer");
        ObjectNode offer = offers.addObject();
        offer.put("type", "offer");
        offer.put("offerId", offerId);
        offer.put("title", title);
        offer.put("subtitle", subtitle);
        offer.put("startTime", format.format(new java.util.Date(System.currentTimeMillis() - 1800000L)));
        offer.put("duration", 3600);
        offer.putObject("channel").put("type", "channel").put("channelNumber", channelNumber);
    }

    /**
     * Adds a channel at the head of the first DVR's lineup, which is in channel number order. The
     * guide keeps the programs it has loaded per channel number for a while, so a test that
     * checks them uses channels no other test showed.
     */
    static void addChannel(String channelNumber, String callSign) throws Exception {
        ArrayNode lineup = (ArrayNode) AppDriver.standIn().getData().path("dvrs").get(0).get("channel");
        ObjectNode channel = lineup.insertObject(0);
        channel.put("type", "channel");
        channel.put("channelId", "tivo:ch." + channelNumber);
        channel.put("channelNumber", channelNumber);
        channel.put("callSign", callSign);
        channel.put("sourceType", "cable");
        channel.put("isReceived", true);
        channel.put("isEntitled", true);
    }

    /** Signs in and opens the guide from the menu, as the user does; waits for its rows. */
    static Activity openGuide() throws Exception {
        Activity screen = AppDriver.signIn();
        if (!(screen instanceof GuideActivity)) {
            AppDriver.click(screen, R.id.layout_guide);
            screen = AppDriver.awaitStarted(20000);
        }
        assertTrue("not the guide: " + screen, screen instanceof GuideActivity);
        AppDriver.awaitStarted(5000);
        return screen;
    }

    @Test
    public void guideShowsWhatIsOnEachChannel() throws Exception {
        addChannel("99", "WEATHR");
        addChannel("98", "LOCAL");
        airingNow("98", "tivo:of.98.1", "Evening News", "Headlines Tonight");
        airingNow("99", "tivo:of.99.1", "The Long Voyage", "Part Two");
        Activity screen = openGuide();
        List<String> texts = AppDriver.texts(screen);
        System.out.println("W4 GUIDE " + texts + " " + AppDriver.standIn().getReceived());
        assertTrue(AppDriver.standIn().getReceived().contains("channelSearch"));
        assertTrue(AppDriver.standIn().getReceived().contains("gridRowSearch"));
        assertTrue(texts.toString(), texts.contains("Evening News"));
        assertTrue(texts.toString(), texts.contains("The Long Voyage"));
        assertTrue(texts.toString(), texts.contains("LOCAL"));
        assertTrue(texts.toString(), texts.contains("NEWS1"));
    }
}

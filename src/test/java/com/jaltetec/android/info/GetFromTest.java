package com.jaltetec.android.info;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.view.info.GetFromActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** "Get it from" a partner lists the partner's offers of the episode. */
@RunWith(RobolectricTestRunner.class)
public class GetFromTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void partnerOffersOfTheEpisode() throws Exception {
        Activity home = AppDriver.signIn();
        // as the partner row of Explore's Get from popup opens it
        Intent intent = new Intent(home, GetFromActivity.class);
        intent.putExtra("partnerId", "tivo:pt.1");
        intent.putExtra("partnerDisplayName", "Example Movies");
        intent.putExtra("collectionId", "tivo:cl.w6.1");
        intent.putExtra("collectionTitle", "Orbit Patrol");
        ArrayList<String> contentIds = new ArrayList<String>();
        contentIds.add("tivo:ct.w6.1");
        intent.putExtra("contentIdArr", contentIds);
        Activity getFrom = AppDriver.start(intent);
        AppDriver.awaitStarted(3000);
        List<String> texts = AppDriver.texts(getFrom);
        assertTrue(texts.toString(), texts.contains("Example Movies"));
        assertTrue(texts.toString(), texts.contains("$1.99"));
    }
}

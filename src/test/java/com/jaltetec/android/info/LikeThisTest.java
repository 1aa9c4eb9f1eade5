package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.LikeThisActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "If you like this" from Explore lists the series correlated with the one explored. */
@RunWith(RobolectricTestRunner.class)
public class LikeThisTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void likeThisListsCorrelatedSeries() throws Exception {
        Activity home = AppDriver.signIn();
        Intent intent = new Intent(home, ExploreActivity.class);
        intent.putExtra("collectionId", "tivo:cl.w6.1");
        Activity explore = AppDriver.start(intent);
        AppDriver.awaitStarted(3000);
        assertTrue(explore.findViewById(R.id.likethis_layout).isShown());
        AppDriver.click(explore, R.id.likethis_layout);
        Activity likeThis = AppDriver.awaitStarted(3000);
        assertEquals(LikeThisActivity.class, likeThis.getClass());
        AppDriver.awaitStarted(2000);
        // the row's title is laid out over two text views
        String shown = String.join("", AppDriver.texts(likeThis));
        assertTrue(shown, shown.contains("Star Haulers"));
    }
}

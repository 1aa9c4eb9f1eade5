package com.jaltetec.android.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.info.CastDetailsActivity;
import com.jaltetec.android.view.info.CreditCollectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A person found by search: TV opens the shows that credit the person. */
@RunWith(RobolectricTestRunner.class)
public class CreditCollectionTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void tvCreditsOfAPerson() throws Exception {
        Activity search = AppDriver.searchAfterSignIn("ada", 5000);
        Activity person = AppDriver.openSearchResult(search, unnamed.Person.class);
        assertEquals(CastDetailsActivity.class, person.getClass());
        AppDriver.awaitStarted(2000);
        AppDriver.click(person, R.id.cast_actor_TV);
        Activity credits = AppDriver.awaitStarted(3000);
        assertEquals(CreditCollectionActivity.class, credits.getClass());
        AppDriver.awaitStarted(2000);
        // the row's title is laid out over two text views
        String shown = String.join("", AppDriver.texts(credits));
        assertTrue(shown, shown.contains("Orbit Patrol"));
        assertTrue(AppDriver.standIn().getReceived().contains("collectionSearch"));
    }
}

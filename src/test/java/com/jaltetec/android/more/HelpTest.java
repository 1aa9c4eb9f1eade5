package com.jaltetec.android.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jaltetec.android.AppDriver;
import com.jaltetec.android.R;
import com.jaltetec.android.view.HelpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.AppGlobals;

/**
 * Help: the menu row is there only when the session enables help (the retail session does not),
 * and the screen, as the menu row opens it, loads the help pages of the configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @After
    public void tearDown() throws Exception {
        AppDriver.stopStandIn();
    }

    @Test
    public void helpShowsTheHelpPages() throws Exception {
        Activity landing = AppDriver.signIn();
        assertEquals(View.GONE, landing.findViewById(R.id.layout_help).getVisibility());

        // What the Help row does when shown (AbstractActivity.onClickHelp).
        Intent intent = new Intent(landing, HelpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Activity help = AppDriver.start(intent);
        assertTrue(AppDriver.texts(help).contains("Help"));
        WebView page = (WebView) help.findViewById(R.id.help_menu);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(AppGlobals.getSettings().getHelpUrl(), Shadows.shadowOf(page).getLastLoadedUrl());
    }
}

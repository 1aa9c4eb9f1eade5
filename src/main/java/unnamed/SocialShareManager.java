/*
 * Gathers the Facebook and Twitter share objects for one activity behind a single interface: it
 * sends the same share data to both and forwards Twitter dialog requests and clicks to the
 * matching object.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.jaltetec.android.view.AbstractActivity;

public class SocialShareManager {
    private FacebookShare facebookShare;
    private TwitterShare twitterShare;

    public SocialShareManager(AbstractActivity activity)
    {
        facebookShare = new FacebookShare(activity);
        twitterShare = new TwitterShare(activity);
    }
    
    public void setShareData(String caption, String link, String title, String subtitle, String description, String picture)
    {
        // Only title, subtitle and description are HTML-decoded; caption, link and picture go
        // through as given.
        title = UiUtils.decodeHtmlText(title);
        subtitle = UiUtils.decodeHtmlText(subtitle);
        description = UiUtils.decodeHtmlText(description);

        facebookShare.setShareData(caption, link, title, subtitle, description, picture);
        // TwitterShare keeps just the first three arguments: caption, link and title.
        twitterShare.setShareData(caption, link, title, subtitle, description, picture);
    }

    public void showTwitterAuth(boolean postAfterLogin, TextView statusText)
    {
        // postAfterLogin and statusText go to the sign-in listener of the auth dialog.
        twitterShare.showAuthDialog(postAfterLogin, statusText);
    }

    public void postToTwitter()
    {
        twitterShare.postSavedTweet();
    }

    /**
     * This calls restoreSession, which loads the saved session so it can be resumed.
     */
    public void restoreFacebookSession()
    {
        facebookShare.restoreSession();
    }

    public void dismissTwitterDialogs()
    {
        twitterShare.dismissDialogs();
    }

    public FacebookShare getFacebookShare()
    {
        return facebookShare;
    }

    public TwitterShare getTwitterShare()
    {
        return twitterShare;
    }
    
    public void onClick(View v)
    {
        // Clicks go to Facebook only, whose client exists once restoreFacebookSession has run.
        facebookShare.onClick(v);
    }
}

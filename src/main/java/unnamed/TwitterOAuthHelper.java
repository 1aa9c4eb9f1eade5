/*
 * Runs Twitter's PIN-based OAuth sign-in. fetchRequestToken must come first. Its token and the PIN
 * the user enters go to fetchAccessToken, which stores the resulting access token in a static
 * field shared by all instances and notifies the callback. Subclasses decide how request token
 * failures are shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.apache.http.HttpStatus;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

public abstract class TwitterOAuthHelper
{

   private TwitterAuthCallback listener = null;

   /**
    * Static, so one token serves every instance until clearAccessToken runs.
    */
   private static AccessToken accessToken;

   private Twitter twitter;

   public TwitterOAuthHelper(TwitterAuthCallback callback)
   {
      twitter = TwitterClientFactory.getTwitter();
      listener = callback;
   }

   public RequestToken fetchRequestToken(Context context)
   {
      RequestToken requestToken = null;
      try
      {
         // "oob" asks for the out-of-band flow, in which the user gets a PIN instead of a callback
         // redirect.
         requestToken = twitter.getOAuthRequestToken("oob");
      }
      catch (TwitterException e)
      {
         // The context must be an Activity, or the cast throws ClassCastException. After a
         // failure, null is returned.
         handleAuthError((Activity) context);
      }
      return requestToken;
   }

   /**
    * Returns 200 when a token was obtained, or else the status code carried by the
    * TwitterException.
    */
   public int fetchAccessToken(RequestToken requestToken, String pin)
   {
      try
      {
         AccessToken token = null;
         int statusCode = HttpStatus.SC_OK;
         try
         {
            token = twitter.getOAuthAccessToken(requestToken, pin);
         }
         catch (TwitterException e)
         {
            token = null;
            statusCode = e.getStatusCode();
         }
         if (token != null)
         {
            // Save to a static access token
            TwitterOAuthHelper.accessToken = token;
            // The listener is told only when a token was stored, and a missing listener is
            // skipped.
            if (listener != null)
            {
               listener.onAuthorized();
            }
         }
         return statusCode;
      }
      catch (Exception e)
      {
         // Exceptions other than the inner TwitterException, such as one thrown by the listener,
         // come out wrapped in an unchecked exception.
         throw new WrappedRuntimeException(e);
      }
   }

   public static AccessToken getAccessToken()
   {
      return accessToken;
   }

   public static void clearAccessToken()
   {
      accessToken = null;
   }

   abstract public void handleAuthError(Activity context);

}

/*
 * Callback interface with one method, onAuthorized, which takes no arguments and returns nothing.
 */
package unnamed;

/**
 * Told by TwitterOAuthHelper when an access token has been obtained and stored.
 */
public interface TwitterAuthCallback
{
   void onAuthorized();
}

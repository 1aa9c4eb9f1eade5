package unnamed;

import com.torvatro.android.application.BasicTivoApplication;

import twitter4j.auth.AccessToken;

public final class TwitterAuthStore {
    /**
     * Clears stored Twitter credentials.
     */
    public static void clearTwitterAuth() {
        BasicTivoApplication app = AppGlobals.getApplication();

        PreferenceStore.remove(app, "TwitterConsumerKey");

        PreferenceStore.remove(app, "TwitterAccessKey");

        PreferenceStore.remove(app, "TwitterAccessSecret");
    }

    public static void saveTwitterAuth(AccessToken authInfo) {
        if (authInfo != null) {
            BasicTivoApplication app = AppGlobals.getApplication();
            AppConfig settings = AppGlobals.getSettings();

            PreferenceStore.putString(app, "TwitterConsumerKey",
                    settings.getTwitterConsumerKey());

            PreferenceStore.putString(app, "TwitterAccessKey", authInfo.getToken());

            PreferenceStore.putString(app, "TwitterAccessSecret",
                    authInfo.getTokenSecret());

        } else
            clearTwitterAuth();
    }

    /**
     * Load in information required for authorization with Twitter.
     * 
     * @return The stored access token, or null if credentials are missing or
     *         were saved for a different consumer key.
     */
    public static AccessToken loadTwitterAuth() {
        BasicTivoApplication app = AppGlobals.getApplication();
        AppConfig settings = AppGlobals.getSettings();
        AccessToken token = null;

        String consumerKey = settings.getTwitterConsumerKey();
        String cachedKey1 = PreferenceStore.getString(app,
                "TwitterConsumerKey");
        String accessKey = PreferenceStore.getString(app,
                "TwitterAccessKey");
        String accessSecret = PreferenceStore.getString(app,
                "TwitterAccessSecret");

        while (true) {
            // Abort if we're missing credentials.
            if (accessKey == null || accessKey.length() <= 0)
                break;

            if (accessSecret == null || accessSecret.length() <= 0)
                break;

            // Abort if consumer keys that exist do not match.
            if (!consumerKey.equals(cachedKey1))
                break;

            // If we made it all the way here, then all is well.
            token = new AccessToken(accessKey, accessSecret);
            break;
        }

        return token;
    }

    public static boolean isTwitterLinked() {
        return (loadTwitterAuth() != null);
    }
}

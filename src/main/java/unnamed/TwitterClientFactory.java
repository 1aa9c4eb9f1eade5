/*
 * Builds a Twitter client configured with the app's consumer key and a consumer secret decoded
 * from settings.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;

public final class TwitterClientFactory {
    /**
     * Return an initialized Twitter instance that can be used to publish
     * Tweets.
     * 
     * @return An initialized Twitter client.
     */
    public static Twitter getTwitter() {
        Twitter twitter = null;
        AppConfig appConfig = AppGlobals.getSettings();

        String consumerKey = appConfig.getTwitterConsumerKey();
        String consumerSecret = decrypt(appConfig.getTwitterConsumerSecret());
        // Each call creates a new instance from a new TwitterFactory.
        twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(consumerKey, consumerSecret);

        return twitter;
    }

    /**
     * Return an decrypted string.
     * 
     * @param encryptedString
     *            encrypted string
     * @return the decrypted string.
     */
    private static String decrypt(final String encryptedString) {
        // Decoding reverses two layers. The string's UTF-8 bytes are Base64-decoded, then each
        // byte is XORed with key, whose index wraps by key.length; e.g. with a 3-byte key, byte 4
        // uses key[1].
        String decryptedString = "";
        try {
            byte[] base64 = encryptedString.getBytes("UTF-8");
            base64 = Base64.decodeBase64(base64);
            byte[] decoded = new byte[base64.length];

            for (int i = 0, j = 0; i < base64.length; i++) {

                decoded[i] = (byte) (base64[i] ^ key[j]);
                j++;
                j %= key.length;
            }
            decryptedString = new String(decoded, "UTF-8");

        } catch (UnsupportedEncodingException x) {
            // On UnsupportedEncodingException, the error is logged and the initial value is
            // returned.
            AppLogger.logInfoWithError("", "Missing UTF-8 encoding", x);
        }

        return decryptedString;
    }

    private static byte[] key = new byte[] {};
}

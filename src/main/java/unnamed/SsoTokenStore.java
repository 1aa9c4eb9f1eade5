/*
 * Keeps one saved login response in preferences, tied to one username. saveSsoLogin turns the
 * response into XML, encrypts it with a key made by XOR-ing KeyMaterial.BASE_KEY with keyBytes,
 * Base64-encodes the result and stores it next to the username. getSsoLogin reverses these steps,
 * but only for the same username. Both directions must use the same key derivation and the
 * platform default charset for a saved token to read back.
 */
package unnamed;

import android.content.Context;

import org.apache.commons.codec.binary.Base64;

import se.alterex.tivo.tve.login.v1.TveLoginResponse;

public class SsoTokenStore {

	private static final String DEVICE_ID_KEY = "ssoToken";
	private static final String DEVICE_ID_USER = "SsoTokenUser";

    private static final int[] keyBytes = new int[]{};

	
	/**
	 * Returns null when the username is null or differs from the stored one, when the stored token
	 * is blank, or when any step throws. Errors are logged and never passed on to the caller.
	 */
	public static TveLoginResponse getSsoLogin(Context context, String username) {
		try {
			String tokenUser = PreferenceStore.getString(context, DEVICE_ID_USER);
			if (username != null && username.equals(tokenUser)) {
				String encodedToken = PreferenceStore.getString( context, DEVICE_ID_KEY );
				if (StringHelper.isNotBlank(encodedToken)) {
					byte[] encryptedData = Base64.decodeBase64(encodedToken.getBytes());
					byte[] decryptedData = UiUtils.decryptAes(UiUtils.xorBytes(KeyMaterial.BASE_KEY, keyBytes), encryptedData);
					String xmlData = new String(decryptedData);
					return XmlUtils.fromXml(TveLoginResponse.class, xmlData);
				}
			}
		} catch (Exception e) {
			AppLogger.logInfoWithError("", e.getMessage(), e);
		}
		return null;
	}



    public static void clearSsoToken(Context context) {
        // Removes only the token; the stored username stays, so a later read for that user has no
        // token to decode.
        PreferenceStore.remove(context, DEVICE_ID_KEY);
    }
	
	public static void saveSsoLogin(Context context, String username, TveLoginResponse response) {
		try {
			String xmlData = XmlUtils.toXml(response);
			// Nothing is stored when serialisation yields null or no username is given, and any
			// earlier entries then stay as they were.
			if (xmlData != null && username != null) {
				// The token is stored encrypted and Base64-encoded, together with the user it belongs to.
				byte[] encryptedData = UiUtils.padAndEncryptAes(UiUtils.xorBytes(KeyMaterial.BASE_KEY, keyBytes), xmlData.getBytes(), (byte) 32, 32);
				byte[] base64Encoded = Base64.encodeBase64(encryptedData);
				String encodedToken = new String(base64Encoded);			
				PreferenceStore.putString(context, DEVICE_ID_KEY, encodedToken);
				PreferenceStore.putString( context, DEVICE_ID_USER, username);
			}
		} catch (Exception e) {
			AppLogger.logInfoWithError("", e.getMessage(), e);
		}
	}
}

/*
 * Shows the app's custom alert dialogs and provides small display and text helpers. The OK dialog
 * and the record warning are kept in the static fields dialog and recordDialog, and the click
 * listeners in this package dismiss whatever those fields hold. Each new dialog therefore replaces
 * the one those listeners act on. Other helpers check screen size, fit text into a width, split a
 * title across two views, track device name changes in preferences and load a cached PKCS12 key
 * store.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.torvatro.android.utils.TivoTvConfig;

import java.io.InputStream;
import java.security.KeyStore;

public final class UiUtils2 {

	/**
	 * Most recent OK dialog from showDialogWithOk; isDialogShowing and SplashRedirectListener read
	 * it.
	 */
	static CustomAlertDialog dialog;
	/**
	 * Most recent record warning; both record button listeners dismiss it.
	 */
	static CustomAlertDialog recordDialog;
	/**
	 * Cached key store, null until a load succeeds.
	 */
	private static Object keyStore = null;

	/**
	 * Always passes true, so pressing OK opens the splash screen before the activity finishes.
	 */
	public static CustomAlertDialog showDialog(String paramString1, String paramString2, Activity paramActivity) {
		return UiUtils2.showDialogWithOk(paramString1, paramString2, paramActivity, true);
	}

	/**
	 * The error itself is only logged: it is serialized to JSON, or, if that throws a
	 * RuntimeException, formatted from its type, text and code. The dialog always shows the fixed
	 * box-not-found title and message.
	 */
	public static CustomAlertDialog showErrorDialog(Error paramError, Activity paramActivity) {
		String str = null;
		try {
			str = JsonModel.serialize(paramError);
		} catch (RuntimeException localRuntimeException) {
			String str1 = paramError.getType();
			String str2 = paramError.getText();
			String str3 = String.valueOf(paramError.getCode());
			str = String.format("{Type: %s \n Text: %s \n Code: %s}", new Object[] { str1, str2, str3 });
		}
		AppLogger.logInfo("PhoneUtils", "Error: " + str);
		return UiUtils2.showDialog(paramActivity.getString(ResourceIds.BOX_NOT_FOUND_TITLE), paramActivity.getString(ResourceIds.BOX_NOT_FOUND_MSG), paramActivity);
	}

	/**
	 * Exit runs ExitConfirmListener, which shuts the app down, and Cancel only dismisses. Because
	 * the dialog is not cancelable, the back key cannot close it.
	 */
	public static void showExitDialog(Activity paramActivity) {
		CustomAlertDialog localCustomAlertDialog = new CustomAlertDialog(paramActivity, paramActivity.getString(ResourceIds.LEAVING_THE_APP), paramActivity.getString(ResourceIds.DO_YOU_WANT_TO_LEAVE_THE_APP),
				paramActivity.getString(ResourceIds.EXIT), paramActivity.getString(ResourceIds.CANCEL));
		localCustomAlertDialog.getWindow();
		localCustomAlertDialog.setCancelable(false);
		localCustomAlertDialog.show();
		localCustomAlertDialog.getLeftButton().setOnClickListener(new ExitConfirmListener(localCustomAlertDialog, paramActivity));
		localCustomAlertDialog.getRightButton().setOnClickListener(new DismissListener(localCustomAlertDialog));
	}

	/**
	 * Stores the dialog in the static field so the listener and isDialogShowing see it, and hides
	 * the right button so OK is the only choice. paramBoolean decides whether OK restarts the
	 * splash screen.
	 */
	public static CustomAlertDialog showDialogWithOk(String paramString1, String paramString2, Activity paramActivity, boolean paramBoolean) {
		// 17039370 is android.R.string.ok
		dialog = new CustomAlertDialog(paramActivity, paramString1, paramString2, paramActivity.getResources().getString(17039370), null);
		dialog.getWindow();
		dialog.setCancelable(false);
		dialog.setSearchEnabled(false);
		dialog.show();
		dialog.getLeftButton().setOnClickListener(new SplashRedirectListener(paramBoolean, paramActivity));
		dialog.getRightButton().setVisibility(View.GONE);
		return dialog;
	}

	public static boolean isDialogShowing() {
		return (dialog != null) && (dialog.isShowing());
	}

	/**
	 * Detects a device name change by comparing DeviceName with the copy kept in DeviceNameTemp.
	 * The first call only stores the copy. On later calls, a different name clears the search
	 * channels, refreshes the copy and resets firstVisiblePositon to 0. Example: copy "Den" and
	 * current "Lounge" deletes the channels and sets the copy to "Lounge".
	 */
	public static void checkDeviceNameChange(Activity paramActivity) {
		String str1 = PreferenceStore.getString(paramActivity, "DeviceName");
		String str2 = PreferenceStore.getString(paramActivity, "DeviceNameTemp");
		if (str2 != null) {
			if (!str1.equals(PreferenceStore.getString(paramActivity, "DeviceNameTemp"))) {
				MainDatabase.getInstance(paramActivity).deleteSearchChannels();
				PreferenceStore.putString(paramActivity.getApplicationContext(), "DeviceNameTemp", str1);
				PreferenceStore.putInt(paramActivity.getApplicationContext(), "firstVisiblePositon", 0);
			}
		} else
			PreferenceStore.putString(paramActivity.getApplicationContext(), "DeviceNameTemp", str1);
	}

	/**
	 * Returns true for a large screen in either orientation: wider than tall needs at least 1024
	 * by 600, otherwise at least 600 by 1024. For example, 1280x800 and 800x1280 both give true,
	 * and 960x540 gives false.
	 */
	public static boolean isLandscapeTablet(Activity paramActivity) {
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		paramActivity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		boolean localBoolean = localDisplayMetrics.widthPixels > localDisplayMetrics.heightPixels;
		if (localBoolean) {
			if ((localDisplayMetrics.widthPixels >= 1024) && (localDisplayMetrics.heightPixels >= 600))
				localBoolean = true;
			else
				localBoolean = false;
		} else {
			if ((localDisplayMetrics.widthPixels >= 600) && (localDisplayMetrics.heightPixels >= 1024))
				localBoolean = true;
			else
				localBoolean = false;
		}
		return localBoolean;
	}

	public static Bitmap loadBitmap(Context paramContext, int paramInt) {
		// Delegates with 1650 as the size argument.
		return UiUtils2.loadBitmapSized(paramContext, paramInt, 1650);
	}

	public static Bitmap loadBitmapSized(Context paramContext, int paramInt1, int paramInt2) {
		return UiUtils.decodeSampledBitmap(paramContext, paramInt1, paramInt2, 5);
	}

	/**
	 * Record anyway launches the intent with request code 10 through RecordConfirmListener, and
	 * Cancel only dismisses.
	 */
	public static void showRecordWarning(Activity paramActivity, Intent paramIntent) {
		recordDialog = new CustomAlertDialog(paramActivity, "Record",
				"Warning: Requests made less than an hour before the start time may not record (36 hours if the DVR uses a phone line to connect).", "Record anyway", "Cancel");
		recordDialog.getWindow();
		recordDialog.setCancelable(false);
		if (!recordDialog.isShowing())
			recordDialog.show();
		recordDialog.getLeftButton().setOnClickListener(new RecordConfirmListener(paramActivity, paramIntent));
		recordDialog.getRightButton().setOnClickListener(new RecordDismissListener());
	}

	// Shows the last word (joined with the one before it if shorter than 4 chars) in one view and the rest in the other
	public static void setSplitTitle(String title, String[] words, TextView lastView, TextView firstView) {
		// words must be non-empty; its last word, possibly joined below, goes to lastView.
		String str = words[words.length - 1];
		int splitIndex = words.length - 1;
		// A last word under four characters is joined with the word before it, but only when that
		// word is not the first. For [The, Big, Cat], lastView gets "Big Cat" and firstView gets
		// "The ". For [Up, Go], nothing is joined.
		if (str.length() < 4) {
			if (words.length - 2 > 0) {
				str = words[(words.length - 2)] + " " + str;
				splitIndex = words.length - 2;
			}
		}
		lastView.setVisibility(View.VISIBLE);
		lastView.setText(str);
		int i = 0;
		str = "";
		// Each word before splitIndex is followed by a space, so firstView keeps a trailing space
		// and is empty for a one-word title.
		while ((i < splitIndex) && (i < words.length)) {
			if (i <= splitIndex) {
				str = str + words[i] + " ";
			} else {
				str = str + words[i];
			}
			i += 1;
		}
		firstView.setText(str);
	}

	/**
	 * True only for a 600 by 1024 display at exactly 160 dpi; any other size or density gives
	 * false.
	 */
	public static boolean isExactTabletDisplay(Activity paramActivity) {
		Display localDisplay = paramActivity.getWindowManager().getDefaultDisplay();
		int i = localDisplay.getWidth();
		int j = localDisplay.getHeight();
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		localDisplay.getMetrics(localDisplayMetrics);
		return (i == 600) && (j == 1024) && (localDisplayMetrics.densityDpi == 160);
	}

	/**
	 * Shrinks paramString1 until it plus the suffix paramString2 measures under paramFloat pixels,
	 * then sets the text. Each pass removes any "...", cuts the last quarter of the characters
	 * when the suffix is empty, drops one more character, appends "..." and recurses. Example: 12
	 * characters with no suffix keep 9, then 8, followed by "...".
	 */
	public static void setEllipsizedText(TextView paramTextView, String paramString1, float paramFloat, String paramString2) {
		float f = paramTextView.getPaint().measureText(paramString1 + paramString2);
		if (f >= paramFloat) {
			String str1 = paramString1.replace("...", "");
			if (paramString2.equals("")) {
				int i = str1.length();
				int j = i / 4;
				int k = str1.length();
				String str4 = str1.substring(k - j, str1.length());
				String str5 = str1.substring(0, k - str4.length());
				str1 = str5;
			}
			// Stops once the trimmed text is empty, leaving the view's previous text unchanged.
			if (str1.length() - 1 != -1) {
				String str2 = str1.substring(0, str1.length() - 1);
				String str3 = str2 + "...";
				UiUtils2.setEllipsizedText(paramTextView, str3, paramFloat, paramString2);
			}
		} else {
			paramTextView.setText(paramString1 + paramString2);
		}
	}

	/**
	 * Loads the PKCS12 store once from the stream_config raw resource, using the string from
	 * getPhoneBasicChannel as the password, and caches it. On any exception it logs and returns
	 * null, and the next call tries again because the field is still null.
	 */
	public static Object getKeyStore(Context paramContext) {
		if (keyStore == null)
			try {
				KeyStore localKeyStore = KeyStore.getInstance("PKCS12");
				Resources localResources = paramContext.getResources();
				int i = com.jaltetec.android.R.raw.stream_config;
				InputStream localInputStream = localResources.openRawResource(i);
				String str = TivoTvConfig.getPhoneBasicChannel();
				char[] arrayOfChar = str.toCharArray();
				localKeyStore.load(localInputStream, arrayOfChar);
				keyStore = localKeyStore;
			} catch (Exception localException) {
				AppLogger.logInfo("AppDefaultTag", localException.getMessage() + localException.getStackTrace());
			}
		return keyStore;
	}
}

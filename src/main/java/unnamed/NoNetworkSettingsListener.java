/*
 * Click handler that dismisses its dialog and then opens the system wireless settings screen
 * through the owning PhoneNoNetworkActivity.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.jaltetec.android.setup.PhoneNoNetworkActivity;

public class NoNetworkSettingsListener implements View.OnClickListener
{
	final PhoneNoNetworkActivity activity;
	final CustomAlertDialog dialog;
	
	public NoNetworkSettingsListener (final PhoneNoNetworkActivity owner, final CustomAlertDialog d)
	{
		activity = owner;
		dialog = d;
	}
	
	@Override
	public void onClick(final View v) 
	{
		dialog.dismiss();
		// ACTION_WIRELESS_SETTINGS is the platform intent for the wireless and network settings
		// screen.
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}

/*
 * Click handler for a PhoneNoNetworkActivity dialog that only dismisses the CustomAlertDialog
 * passed to its constructor.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.setup.PhoneNoNetworkActivity;

public class NoNetworkDismissListener implements View.OnClickListener
{
	final PhoneNoNetworkActivity activity;
	final CustomAlertDialog dialog;
	
	public NoNetworkDismissListener (final PhoneNoNetworkActivity owner, final CustomAlertDialog d)
	{
		activity = owner;
		dialog = d;
	}
	
	@Override
	public void onClick(final View v) 
	{
		dialog.dismiss();
	}
}

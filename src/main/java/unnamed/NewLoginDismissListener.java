/*
 * Click handler that only dismisses the CustomAlertDialog it was built with; it also holds the
 * owning NewLoginActivity.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.setup.NewLoginActivity;

public class NewLoginDismissListener implements View.OnClickListener
{
	final NewLoginActivity activity;
	final CustomAlertDialog dialog;
	
	public NewLoginDismissListener (final NewLoginActivity owner, final CustomAlertDialog d)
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

/*
 * Click handler that dispatches the R.raw.select_2 event to its NewLoginActivity and then
 * dismisses the dialog it was built with.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.setup.NewLoginActivity;

public class NewLoginSelectListener implements View.OnClickListener
{
	final NewLoginActivity activity;
	final CustomAlertDialog dialog;
	
	public NewLoginSelectListener (final NewLoginActivity owner, final CustomAlertDialog d)
	{
		activity = owner;
		dialog = d;
	}
	
	@Override
	public void onClick(final View v) 
	{
		// Dispatch runs before dismiss, so the activity receives the event while the dialog is
		// still showing.
		activity.dispatchEvent(R.raw.select_2);
		
		dialog.dismiss();
	}
}

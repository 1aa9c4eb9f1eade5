/*
 * Click handler that dispatches the R.raw.select_2 event to its PhoneDVRSelectActivity and then
 * dismisses its dialog, in the same order as NewLoginSelectListener.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.setup.PhoneDVRSelectActivity;

public class PhoneDVRSelectListener implements View.OnClickListener
{
	final PhoneDVRSelectActivity activity;
	final CustomAlertDialog dialog;
	
	public PhoneDVRSelectListener (final PhoneDVRSelectActivity owner, final CustomAlertDialog d)
	{
		activity = owner;
		dialog = d;
	}
	
	@Override
	public void onClick(final View v) 
	{
		activity.dispatchEvent(R.raw.select_2);
		
		dialog.dismiss();
	}
}

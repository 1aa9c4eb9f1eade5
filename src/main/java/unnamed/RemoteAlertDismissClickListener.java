/*
 * Click handler for an alert shown by RemoteActivity. It fetches the dialog from the activity at
 * click time, so it dismisses whichever dialog the activity holds at that moment.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.widget.RemoteActivity;

public class RemoteAlertDismissClickListener implements View.OnClickListener
{
    final RemoteActivity outer;

    public RemoteAlertDismissClickListener(RemoteActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v)
    {
        // Closes the activity's current alert dialog. Nothing else happens on click.
        RemoteActivity.getAlertDialog(outer).dismiss();
    }
}

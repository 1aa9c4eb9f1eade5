/*
 * Click listener that closes the dialog that GetFromActivity.getDialog returns for the given
 * activity.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.GetFromActivity;

public class DismissGetFromClickListener implements View.OnClickListener{
    final GetFromActivity activity;

    public DismissGetFromClickListener(GetFromActivity getfromactivity) {
        activity = getfromactivity;
    }

    @Override
    public void onClick(View view) {
        GetFromActivity.getDialog(activity).dismiss();
    }
}

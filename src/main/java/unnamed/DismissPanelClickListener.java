/*
 * Click listener that closes the activity's thank-you dialog and does nothing else.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.GetFromActivity;

public class DismissPanelClickListener  implements View.OnClickListener{
    final GetFromActivity activity;

    public DismissPanelClickListener(GetFromActivity getfromactivity) {
        activity = getfromactivity;
    }

    @Override
    public void onClick(View view) {
        GetFromActivity.getThankYouDialog(activity).dismiss();
    }
}

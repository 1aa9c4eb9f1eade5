/*
 * Click listener that closes the thank-you dialog and opens RemoteActivity with request code 10.
 * It passes the extra "remoteControl", with the same string as its value.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.GetFromActivity;
import com.jaltetec.android.widget.RemoteActivity;

public class RemoteControlClickListener implements View.OnClickListener {
    final GetFromActivity activity;

    public RemoteControlClickListener(GetFromActivity getfromactivity) {
        activity = getfromactivity;
    }

    @Override
    public void onClick(View view) {
        GetFromActivity.getThankYouDialog(activity).dismiss();
        Intent intent = new Intent(activity, RemoteActivity.class);
        intent.putExtra("remoteControl", "remoteControl");
        activity.startActivityForResult(intent, 10);
    }
}

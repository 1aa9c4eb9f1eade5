/*
 * Opens a TCP connection to the given host on a background thread, then, back on the UI thread,
 * sends the stored token over it and closes it. A failed open and a failed send both end in the
 * same lost-connection dialog on the given activity. Both steps go through the shared connection
 * singleton, so the socket opened in doInBackground is the one that onPostExecute writes to and
 * closes.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.jaltetec.android.widget.RemoteActivity;

public final class ConnectTask
    extends AsyncTask<Void, Void, Boolean>
{
    final RemoteActivity activity;

    private String lostConnectionText;

    private String token;

    private Activity context;

    private String host;

    /**
     * The watcher argument is accepted but not stored; the private constructor does all the setup.
     */
    public ConnectTask(RemoteActivity activity, String token, String host, Activity context, RemoteTextWatcher watcher) {
        this(activity, token, host, context);
    }

    private ConnectTask(RemoteActivity activity, String token, String host, Activity context) {
        this.activity = activity;
        // The text is resolved once here, so it is ready when the result comes back.
        this.lostConnectionText = activity.getString(ResourceIds.LOST_CONNECTION);
        this.token = token;
        this.context = context;
        this.host = host;
    }

    @Override
    protected Boolean doInBackground(Void... params) { return openConnection(params); }

    @Override
    protected void onPostExecute(Boolean result) { handleResult(result); }

    protected Boolean openConnection(Void... params)
    {
        // Starts true and flips to false only if openSocket throws, so an exception of any type
        // counts as a failed open.
        boolean rval = true;
        try
        {
            TcpConnection.getInstance().openSocket(host, 31339);
        } catch (Exception e) {
            rval = false;
        }

        return Boolean.valueOf(rval);
    }

    protected void handleResult(Boolean result)
    {
        if (result.booleanValue()) {
            try {
                TcpConnection.getInstance().sendIrCode(token);
            }
            catch (Exception e) {
                UiUtils2.showDialog("Lost Connection", lostConnectionText, context);
            } finally {
                // Runs whether the send succeeded or threw, so the socket is closed in both cases;
                // when the open failed, nothing is closed.
                TcpConnection.getInstance().closeAsync();
            }
        } else {
            UiUtils2.showDialog("Lost Connection", lostConnectionText, context);
        }
    }
}

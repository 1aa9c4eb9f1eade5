package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the Mind reply for TveDeviceManager. connectionState is cleared first, so every outcome
 * frees the manager for a new request.
 */
class MindResponseHandler extends Handler
{
    final TveDeviceManager manager;

    MindResponseHandler(TveDeviceManager tvedevicemanager)
    {
        super();
        manager = tvedevicemanager;
    }

    @Override
    public void handleMessage(Message message)
    {
        JsonModel jsonmodel;
        boolean flag;
        String s;
        manager.connectionState = null;

        // set when Mind returned a new server host and the request should be retried
        flag = false;
        // A null payload or what == 1000 counts as an invalid response.
        if (message.obj == null || message.what == 1000)
            s = "Invalid response from Mind";
        else
        if ((jsonmodel = (JsonModel) message.obj) instanceof ContentManagementSystemInstructions){
            // This reply carries a new server host. It is stored and the request is retried, so no
            // status is set for it.
            manager.serverHost = ((ContentManagementSystemInstructions) jsonmodel).getUrl();
            s = "Invalid response from Mind";
            flag = true;
        } else
        if (jsonmodel instanceof Error)
            s = ((Error) jsonmodel).getText();
        else
            s = "Invalid response from Mind";
        if (!flag)
            manager.setStatus(s, s);
        if (flag)
        {

            // A locked selection restarts local login. Otherwise handleSignInResponse gets the saved
            // device list.
            if (manager.currentAccount != null && manager.currentAccount.isSelectionLocked())
            {
                manager.startLocalLogin();
                return;
            }
            manager.handleSignInResponse(manager.deviceListResponse, manager.currentAccount);
        }
    }
}

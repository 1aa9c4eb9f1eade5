/*
 * Processes a message on its Looper's thread and routes the body authentication reply to the
 * manager. A successful reply goes to handleLanSignIn and another status to handleMakLoginError.
 * An Error model, a null payload or code 1000 goes to setStatus. Other model types only clear
 * connectionState.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the body authentication reply. connectionState is cleared before any branch, so every
 * outcome frees the manager.
 */
class BodyAuthResponseHandler extends Handler
{
    final TveDeviceManager manager;

    BodyAuthResponseHandler(TveDeviceManager tvedevicemanager)
    {
        super();
        manager = tvedevicemanager;
    }

    @Override
    public void handleMessage(Message message)
    {
        JsonModel jsonmodel;
        manager.connectionState = null;
        // Code 1000 is handled like a missing payload, and the same text is passed for both
        // setStatus arguments.
        if (message.obj == null || message.what == 1000)
        {
            manager.setStatus("Invalid response from Mind", "Invalid response from Mind");
            return;
        }
        jsonmodel = (JsonModel) message.obj;
        if (jsonmodel instanceof BodyAuthenticateResponse)
        {
            BodyAuthenticateResponse bodyAuthenticateResponse = (BodyAuthenticateResponse) jsonmodel;
            // Only SUCCESS continues. Any other status goes to handleMakLoginError with the
            // server's message.
            if (bodyAuthenticateResponse.getStatus() == ResultStatus.SUCCESS)
                manager.handleLanSignIn((BodyAuthenticateResponse) jsonmodel);
            else
                manager.handleMakLoginError(bodyAuthenticateResponse.getMessage(), "Error from BodyAuthenticateResponse");
        } else
        if (jsonmodel instanceof Error)
        {
            AppLogger.logInfo("AlteRexTveDeviceManager", (new StringBuilder()).append("doMakAuthentication Error Response ").append(((Error) jsonmodel).getText()).toString());
            // The Error text is used for both status arguments.
            String s = ((Error) jsonmodel).getText();
            manager.setStatus(s, s);
        }
    }
}
